/*
 * Launcher screen that passes the main layout, the HOME navigation action and true to the
 * inherited four-argument onCreate.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

public class MainActivity extends MobifitnessActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_main, NavigationActionInfo.HOME, true);
    }
}
