package com.ixlerel.dev19481.app698441;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, its host here: runs LauncherScreen, which prints what the
 * launcher shows and writes a PNG of it (system property screen.png), and with -Dtap=N taps entry N.
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LauncherScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
