/*
 * Holds a navigation item's display title; the Action annotation limits annotated strings to the
 * NONE and HOME constants.
 */
package com.elsanor.mobifitnessdemo.database;

import androidx.annotation.StringDef;

public class NavigationActionInfo {
    public static final String NONE = "none";
    public static final String HOME = "home";

    @StringDef({NONE, HOME})
    public @interface Action {
    }

    public final String title;

    public NavigationActionInfo(String title) {
        this.title = title;
    }
}
