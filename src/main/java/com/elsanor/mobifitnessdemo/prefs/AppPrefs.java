/*
 * Reads the display height in pixels and the stored unread notification count through the given
 * Context.
 */
package com.elsanor.mobifitnessdemo.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppPrefs {
    public static final String UNREAD_NOTIFICATION_COUNT = "unread_notification_count";

    private final Context context;

    public AppPrefs(Context context) {
        this.context = context;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getUnreadNotificationCount() {
        // Reads the default shared preferences, so a count that was never written comes back as 0.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(UNREAD_NOTIFICATION_COUNT, 0);
    }
}
