/*
 * Holds static app settings: fixed constants, job ids, Android version checks, and feature
 * switches read from boolean resources. The switch and user-agent methods look up resources
 * through the application instance returned by MobiFitnessApplication.getInstance on every call,
 * so they can only run once that instance exists. The user-agent strings are formatted from
 * BuildConfig values into string resource templates.
 */
package com.elsanor.mobifitnessdemo.application;

import android.content.Context;
import android.os.Build;

import com.elsanor.mobifitnessdemo.BuildConfig;
import com.elsanor.mobifitnessdemo.R;

public class Config {
    /**
     * Mirrors BuildConfig.DEBUG, which is false in this build config.
     */
    public static final boolean DEBUG = BuildConfig.DEBUG;

    public static final String PLATFORM_URL = "http://platform.example";

    public static final String NOTIFICATION_CHANNEL_GENERAL_ID = "general_channel";

    public static final int DEFAULT_PAGE_SIZE = 20;

    public static final float TRAINER_NEWS_IMAGE_PROPORTION = 0.75f;
    public static final float MAP_DEFAULT_ZOOM_LEVEL = 15f;

    /**
     * Distinct integer ids, one per scheduled job kind.
     */
    public static final int JOB_SCHEDULE = 1;
    public static final int JOB_FCM_TOKEN = 2;
    public static final int JOB_POINTS = 3;

    /**
     * Each switch rereads its boolean resource on every call instead of caching it, so resource
     * qualifiers in effect at call time apply.
     */
    public static boolean isCardSuspensionEnabled() {
        return getContext().getResources().getBoolean(R.bool.isCardSuspensionEnabled);
    }

    public static boolean hasLargeNotificationIcon() {
        return getContext().getResources().getBoolean(R.bool.has_large_notification_icon);
    }

    public static boolean updateUserScheduleFrequently() {
        return getContext().getResources().getBoolean(R.bool.update_user_schedule_frequently);
    }

    public static boolean hasHomeScreenLoyaltyIntro() {
        return getContext().getResources().getBoolean(R.bool.isMainScreenLoyaltyIntroNeeded);
    }

    public static boolean showLogoOnSplash() {
        return getContext().getResources().getBoolean(R.bool.isSplashLogoShown);
    }

    @Deprecated
    public static boolean isSecurityEnabled() {
        return getContext().getResources().getBoolean(R.bool.isSecuritySettingsInProfileEnabled);
    }

    public static boolean isAddFavouritesEnabled() {
        return getContext().getResources().getBoolean(R.bool.isAddFavouritesEnabled);
    }

    public static boolean isProfileEditEnabled() {
        return getContext().getResources().getBoolean(R.bool.isProfileEditEnabled);
    }

    /**
     * Logging follows V4TEST, which is false in this build config.
     */
    public static final boolean LOGS_ENABLED = BuildConfig.V4TEST;

    /**
     * These compare the running SDK level with a fixed API level; for example, a device at API 23
     * passes both checks.
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isHuaweiDevice() {
        return false;
    }

    /**
     * Supplies the application context that the resource lookups in this class use.
     */
    private static Context getContext() {
        return MobiFitnessApplication.getInstance();
    }

    public static String getUserAgent() {
        // Arguments fill user_agent_form in this order: version name, application id, dev build
        // name. With this build config the first two are "4.3.4" and "com.elsanor.nymyoga751543".
        return String.format(getContext().getString(R.string.user_agent_form),
                BuildConfig.VERSION_NAME,
                BuildConfig.APPLICATION_ID,
                BuildConfig.DEV_BUILD_NAME
        );
    }

    /**
     * Format arguments fill user_agent_form_for_panel in this order: flavor, version name, version
     * code, build type and dev build name.
     */
    public static String getUserAgentForTestPanel() {
        return getContext().getString(R.string.user_agent_form_for_panel,
                BuildConfig.FLAVOR,
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE,
                BuildConfig.BUILD_TYPE,
                BuildConfig.DEV_BUILD_NAME
        );
    }
}
