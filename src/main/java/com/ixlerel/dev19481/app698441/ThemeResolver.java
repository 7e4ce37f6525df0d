/*
 * Returns the activity's manifest theme, where getThemeResource falls back to the application
 * theme; a component that can't be found goes to the application theme directly.
 */
package com.ixlerel.dev19481.app698441;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Gives the theme resource id that a screen runs with. */
public final class ThemeResolver {

    private ThemeResolver() {
    }

    public static int resolve(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            return activity.getApplicationInfo().theme;
        }
    }
}
