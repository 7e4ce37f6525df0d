/*
 * A ViewPager with both standard constructors; the second is the one layout inflation uses when it
 * passes XML attributes.
 */
package com.ixlerel.dev19481.app698441;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The photo viewer's pager. */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
