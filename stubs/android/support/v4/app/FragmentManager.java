package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager: wraps the framework's fragment manager of
 * the activity, which does the work.
 */
@SuppressWarnings("deprecation")
public class FragmentManager {
    final android.app.FragmentManager framework;

    FragmentManager(android.app.FragmentManager framework) {
        this.framework = framework;
    }
}
