/*
 * Robolectric tests of the shared screen behaviour, run through MainActivity and a drawer-less
 * PlainActivity. They cover configuration values, drawer sizing and closing, dialog answers,
 * event-bus reactions and snackbars. Each test gets fresh screens from the field initialisers.
 * Events go through the default EventBus to every registered screen. Idling the looper fires
 * delayed work.
 */
package com.elsanor.mobifitnessdemo.activity;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.application.Config;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.event.*;
import com.elsanor.mobifitnessdemo.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same base setup as MainActivity but with the NONE action and false, giving a screen with no
     * drawer.
     */
    public static class PlainActivity extends MobifitnessActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            onCreate(savedInstanceState, R.layout.activity_main, NavigationActionInfo.NONE, false);
        }
    }

    /**
     * setup() takes MainActivity through create, start and resume. The controller is kept so tests
     * can pause or destroy the screen and see recreation. plain is built next and stays resumed.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = main.get();
    private final PlainActivity plain = Robolectric.setupActivity(PlainActivity.class);
    private final EventBus bus = EventBus.getDefault();

    /**
     * Collects views in the screen's window whose text contains the given string, ignoring case.
     */
    private static ArrayList<View> find(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /**
     * These values are pinned to the build's resources and configuration, so changing either means
     * updating them here.
     */
    @Test
    public void configFlagsFollowResources() {
        assertTrue(Config.isCardSuspensionEnabled() && !Config.hasLargeNotificationIcon());
    }

    @Test
    public void userAgentFillsVersionApplicationAndBuild() {
        assertEquals("4.3.4 (com.elsanor.nymyoga751543; 354.20210928)", Config.getUserAgent());
    }

    @Test
    public void testPanelUserAgentFillsAllFive() {
        assertEquals("nymyoga751543Google 4.3.4 (5) release 354.20210928", Config.getUserAgentForTestPanel());
    }

    @Test
    public void versionChecksAnswerForRunningSdk() {
        assertTrue(Config.hasLollipop() && Config.hasM() && !Config.isHuaweiDevice());
    }

    @Test
    public void launcherOpensWithDrawerAndTitledToolbar() {
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        // The drawer container must be exactly getDrawerWidth wide, and the HOME action must give
        // the title Home.
        assertEquals(activity.getDrawerWidth(), activity.findViewById(R.id.navigationFragmentContainer).getLayoutParams().width);
        assertEquals("Home", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void screenWithoutActionHasNoDrawer() {
        assertNull(plain.findViewById(R.id.drawerLayout));
    }

    @Test
    public void homeClosesOpenDrawerFirstThenScreen() {
        DrawerLayout drawer = activity.provideDrawerLayout();
        drawer.openDrawer(Gravity.START);
        // Each pass lets the drawer animation settle before pressing home. The first press only
        // closes the drawer; the second finishes the screen.
        for (int i = 0; i < 2; i++) {
            idleMainLooper(1000);
            drawer.computeScroll();
            idleMainLooper();
            assertFalse(activity.isFinishing());
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyPositiveAnswerWithCode50Finishes() {
        // A positive answer with another code and a negative answer with code 50 must both leave
        // the screen running.
        activity.onPositiveButtonClicked(49, null);
        activity.onNegativeButtonClicked(50, null);
        assertFalse(activity.isFinishing());
        activity.onPositiveButtonClicked(50, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadCounterShowsStoredCountHiddenAtZero() {
        TextView counter = activity.findViewById(R.id.notificationCounter);
        assertFalse(counter.isShown());
        // The badge starts hidden because nothing is stored and the count reads 0. commit writes
        // synchronously, so 3 is stored before the event makes the screen re-read it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(AppPrefs.UNREAD_NOTIFICATION_COUNT, 3).commit();
        bus.post(new UnreadNotificationCountChangedEvent());
        assertTrue(counter.isShown() && counter.getText().toString().equals("3"));
    }

    @Test
    public void themeChangeRecreatesScreen() {
        activity.onEventMainThread(new ThemeChangedEvent());
        // Idling runs the queued work, so the controller ends up holding a new instance.
        idleMainLooper();
        assertNotSame(activity, main.get());
    }

    @Test
    public void clearTaskStackFinishesBackgroundScreensOnly() {
        // Pausing puts main in the background. The event must finish main but not the resumed
        // plain screen, and destroying main must unregister it.
        main.pause();
        bus.post(new ClearTaskStackEvent());
        assertTrue(activity.isFinishing() && !plain.isFinishing());
        main.destroy();
        assertFalse(bus.isRegistered(activity));
    }

    @Test
    public void snackbarShowsTitleAndMessage() {
        activity.showSnackbar("Title", "Message");
        assertEquals(2, find(activity, "Title").size() + find(activity, "Message").size());
    }

    @Test
    public void detailsOpensDescriptionDialog() {
        activity.showSnackbarWithDescription(R.string.new_status_reached, R.string.points_added);
        find(activity, "Details").get(0).performClick();
        idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The description resource is shown as is, so its %d placeholder stays unformatted.
        assertEquals("%d points added", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void pointsShowInForegroundThenNewStatus() {
        main.pause();
        bus.post(new PointsAddedRemotelyEvent(10, true));
        // The paused screen shows nothing. The resumed one shows the points bar first, and the
        // status bar appears only after the 3000 ms timeout removes the points bar.
        assertTrue(find(activity, "10 points added").isEmpty());
        assertEquals(1, find(plain, "10 points added").size());
        idleMainLooper(3000);
        assertEquals(1, find(plain, "New status reached").size());
    }
}
