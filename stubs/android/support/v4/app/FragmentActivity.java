package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity: the framework's Activity, whose fragment
 * manager getSupportFragmentManager hands on.
 */
public class FragmentActivity extends Activity {
    @SuppressWarnings("deprecation")
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
