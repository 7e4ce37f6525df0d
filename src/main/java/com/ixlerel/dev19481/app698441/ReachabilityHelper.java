package com.ixlerel.dev19481.app698441;

import android.app.Activity;

/**
 * Finds a screen's parent: the first of its parent class names that is another screen of the app.
 */
public class ReachabilityHelper {

    /** design names the look of the Up arrow; every design leads to the same parent. */
    public boolean isReachable(AndromoActivity activity, String design) {
        return parentOf(activity) != null;
    }

    static Class<?> parentOf(AndromoActivity activity) {
        for (String name : activity.getParentClassNamesArray()) {
            try {
                Class<?> parent = Class.forName(name);
                if (Activity.class.isAssignableFrom(parent) && parent != activity.getClass()) {
                    return parent;
                }
            } catch (ClassNotFoundException e) {
                // not a screen of this build
            }
        }
        return null;
    }
}
