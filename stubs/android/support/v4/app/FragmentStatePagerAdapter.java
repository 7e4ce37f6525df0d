package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentStatePagerAdapter: each page is a fragment that the
 * framework's fragment manager adds to the pager while the page is live and removes after.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final android.app.FragmentManager fragmentManager;
    private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    private android.app.FragmentTransaction transaction;
    private boolean restoredPagesRemoved;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm.framework;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            return fragment;
        }
        android.app.FragmentTransaction transaction = transaction();
        if (!restoredPagesRemoved) {
            // Pages that a recreated activity restored are made again by getItem.
            restoredPagesRemoved = true;
            for (android.app.Fragment old : fragmentManager.getFragments()) {
                if (old.getId() == container.getId()) {
                    transaction.remove(old);
                }
            }
        }
        fragment = getItem(position);
        fragments.put(position, fragment);
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        transaction().remove((Fragment) object);
    }

    /** The transaction that the next finishUpdate commits. */
    private android.app.FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
