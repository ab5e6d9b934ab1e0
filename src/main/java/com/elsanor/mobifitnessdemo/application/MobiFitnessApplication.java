/*
 * Exposes the running Application through a static getter, which returns null until onCreate
 * stores the instance.
 */
package com.elsanor.mobifitnessdemo.application;

import android.app.Application;

public class MobiFitnessApplication extends Application {
    private static MobiFitnessApplication instance;

    public static MobiFitnessApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
