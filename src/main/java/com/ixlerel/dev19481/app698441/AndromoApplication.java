package com.ixlerel.dev19481.app698441;

import android.app.Application;

/**
 * The app's Application, which the manifest names; getInstance gives it to code that has no
 * Context of its own.
 */
public class AndromoApplication extends Application {

    private static AndromoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AndromoApplication getInstance() {
        return instance;
    }
}
