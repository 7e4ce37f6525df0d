package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: the framework's fragment, which the activity's
 * getSupportFragmentManager hands on to.
 */
@SuppressWarnings("deprecation")
public class Fragment extends android.app.Fragment {
}
