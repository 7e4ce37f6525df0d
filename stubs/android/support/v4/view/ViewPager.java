package android.support.v4.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's ViewPager: shows one page of its adapter at a time, keeps the
 * pages beside it ready, moves a page on a swipe and reports to its OnPageChangeListener. It saves its current
 * page with the view hierarchy and goes back to it when that state is restored.
 */
public class ViewPager extends ViewGroup {

    public interface OnPageChangeListener {
        /**
         * The support library's listener also gets the offset in pixels as a third argument; here
         * only the page and the fraction are passed.
         */
        void onPageScrolled(int position, float positionOffset);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    /** The page object last selected; a listener may clear it once it has handled the selection. */
    public Object selectedPage;

    private PagerAdapter adapter;
    private final SparseArray<Object> pages = new SparseArray<Object>();
    private int current;
    private int pageMargin;
    private OnPageChangeListener listener;
    private float downX;
    private int dragX;
    private final int touchSlop;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        populate();
    }

    public void setPageMargin(int margin) {
        pageMargin = margin;
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Goes to page item; the move is made at once, smoothScroll or not. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        dragX = 0;
        populate();
        if (changed && listener != null) {
            listener.onPageSelected(item);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("viewState", super.onSaveInstanceState());
        state.putInt("currentItem", current);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle saved = (Bundle) state;
        super.onRestoreInstanceState(saved.getParcelable("viewState"));
        // A state restored before setAdapter is lost here, since setCurrentItem returns without an
        // adapter; the support ViewPager keeps the restored page and applies it once the adapter
        // is set.
        setCurrentItem(saved.getInt("currentItem"), false);
    }

    /** Makes the current page and its neighbours, and lets go of the others. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        for (int i = pages.size() - 1; i >= 0; i--) {
            int position = pages.keyAt(i);
            if (Math.abs(position - current) > 1) {
                adapter.destroyItem(this, position, pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        for (int position = current - 1; position <= current + 1; position++) {
            if (position >= 0 && position < adapter.getCount() && pages.get(position) == null) {
                pages.put(position, adapter.instantiateItem(this, position));
            }
        }
        adapter.finishUpdate(this);
        selectedPage = pages.get(current);
        requestLayout();
    }

    private int positionOf(View child) {
        for (int i = 0; i < pages.size(); i++) {
            if (adapter.isViewFromObject(child, pages.valueAt(i))) {
                return pages.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = positionOf(child);
            int left = position < 0 ? -2 * width : (position - current) * (width + pageMargin) + dragX;
            child.layout(left, 0, left + width, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragX == 0 && listener != null) {
                    listener.onPageScrollStateChanged(1);
                }
                dragX = (int) (ev.getX() - downX);
                if (listener != null && getWidth() > 0) {
                    // Offsets count from the left one of the two pages in view.
                    float offset = -dragX / (float) getWidth();
                    int left = offset < 0 ? current - 1 : current;
                    listener.onPageScrolled(left, offset < 0 ? 1 + offset : offset);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = current;
                int distance = (int) (ev.getX() - downX);
                // The support ViewPager also weighs fling velocity; here only the drag distance
                // counts, past a quarter of the width, so a 300 drag on a 1080-wide pager (limit
                // 270) turns the page.
                if (Math.abs(distance) > getWidth() / 4) {
                    target = distance < 0 ? current + 1 : current - 1;
                }
                if (listener != null) {
                    // State 0 is idle and 1 dragging; the settling state 2 that the support
                    // ViewPager reports is never sent, as the page jumps at once.
                    listener.onPageScrollStateChanged(0);
                }
                setCurrentItem(target, true);
                return true;
            default:
                return false;
        }
    }
}
