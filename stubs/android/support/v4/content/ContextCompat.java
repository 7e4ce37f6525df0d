package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the support library's ContextCompat, under the name the app calls: hands the
 * permission check on to the framework's Context.
 */
public class ContextCompat {
    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
