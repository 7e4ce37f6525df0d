/*
 * Builds one viewer page from three bundle arguments and two plain fields, captionVisible and
 * viewerHelper, which newInstance sets directly outside the bundle. onCreateView inflates the
 * layout, decodes the photo through the ViewerHelper, fills in the title and caption, then applies
 * the stored caption state. setCaptionVisible may be called before or after the view exists.
 */
package com.ixlerel.dev19481.app698441;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** One page of the photo viewer: the photo, with its title and caption over it. */
public class PhotoViewerFragment extends Fragment {

    private static final String PATH = "path";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";

    private ViewerHelper viewerHelper;
    private boolean captionVisible;
    private View captionArea;

    public static PhotoViewerFragment newInstance(String path, String title, String caption,
            boolean captionVisible, ViewerHelper viewerHelper) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        fragment.setArguments(args);
        // These two fields are not in the arguments, so a page the system rebuilds starts with
        // captionVisible false and viewerHelper null.
        fragment.captionVisible = captionVisible;
        fragment.viewerHelper = viewerHelper;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_viewer, container, false);
        if (viewerHelper == null) {
            // a page that the system restored; the pager replaces it
            viewerHelper = ViewerHelper.from(getActivity());
        }
        ImageView photo = view.findViewById(R.id.photo);
        // The decode runs synchronously on this thread, at about screen size.
        viewerHelper.show(getArguments().getString(PATH), photo);
        // The viewer's context menu acts on the photo shown.
        getActivity().registerForContextMenu(photo);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.caption)).setText(getArguments().getString(CAPTION));
        captionArea = view.findViewById(R.id.caption_area);
        // No animation here, so a freshly created page shows the caption's final state at once.
        setCaptionVisible(captionVisible, false);
        return view;
    }

    /**
     * The state is stored first, so a call made before onCreateView still takes effect once the
     * view is created.
     */
    public void setCaptionVisible(final boolean visible, boolean animate) {
        captionVisible = visible;
        if (captionArea == null) {
            return;
        }
        // Cancelling a running fade stops its end action from running, so an older fade can't
        // change the visibility after this newer call.
        captionArea.animate().cancel();
        if (animate) {
            // The area is made visible before fading so that a fade-in from GONE can be seen; GONE
            // is set only when a fade-out ends.
            captionArea.setVisibility(View.VISIBLE);
            captionArea.animate().alpha(visible ? 1f : 0f).withEndAction(new Runnable() {
                @Override
                public void run() {
                    captionArea.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            captionArea.setAlpha(visible ? 1f : 0f);
            captionArea.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
