package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView on the framework's GridView, which scrolls and
 * recycles the item views: the adapter's view holders ride on the recycled views, the layout
 * manager gives the column count and each item decoration pads the items.
 */
public class RecyclerView extends GridView {
    public static final int NO_POSITION = -1;

    private final List<ItemDecoration> decorations = new ArrayList<ItemDecoration>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Every item of a GridView row has the same size already. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidateViews();
    }

    public void setAdapter(Adapter<?> adapter) {
        swapAdapter(adapter, false);
    }

    /** With no adapter the grid removes its item views; the recycled ones are dropped either way. */
    public void swapAdapter(Adapter<?> adapter, boolean removeAndRecycleExistingViews) {
        super.setAdapter(adapter == null ? (ListAdapter) null : new HolderAdapter(adapter));
    }

    private final class HolderAdapter extends BaseAdapter {
        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        HolderAdapter(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = convertView == null
                    ? adapter.onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
            holder.itemView.setTag(holder);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, holder.itemView, RecyclerView.this);
            }
            holder.itemView.setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
            return holder.itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Says how many columns the grid has. */
    public abstract static class LayoutManager {
        final int spanCount;

        LayoutManager(int spanCount) {
            this.spanCount = spanCount;
        }
    }

    public abstract static class ItemDecoration {
        /** Sets the space to leave around the item's view. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }
}
