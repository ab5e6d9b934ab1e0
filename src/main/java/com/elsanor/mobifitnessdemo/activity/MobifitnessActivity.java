/*
 * Base for app screens that build either a drawer layout or a simple layout around a subclass's
 * content layout, and that react to app-wide events posted on the default EventBus. Subclasses
 * pass the content layout id, navigation action and drawer flag through the four-argument
 * onCreate, which stores them before the base creation runs. The instance registers with the bus
 * at the end of that onCreate and unregisters after super.onDestroy, so the onEventMainThread
 * handlers only fire between those two calls. The events can close background screens, show points
 * snackbars, refresh the unread counter or recreate the screen on a theme change.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.event.ClearTaskStackEvent;
import com.elsanor.mobifitnessdemo.event.PointsAddedRemotelyEvent;
import com.elsanor.mobifitnessdemo.event.ThemeChangedEvent;
import com.elsanor.mobifitnessdemo.event.UnreadNotificationCountChangedEvent;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.common.BaseActivity;
import com.elsanor.mobifitnessdemo.ui.dialog.AlertDialogFragment;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;

import de.greenrobot.event.EventBus;

public abstract class MobifitnessActivity extends BaseActivity implements AlertDialogFragment.AlertDialogListener {
    public static final String EXTRA_ID = "EXTRA_ID";

    /**
     * Layout resource inflated into the activityFrame container by createContentView; zero or an
     * invalid id fails at inflation.
     */
    private int contentViewId;
    public Toolbar toolbar;
    private String navigationItemAction;
    private boolean drawerEnabled = false;

    private DrawerLayout drawerLayout;

    /**
     * Entry point subclasses must call instead of the plain onCreate; the three fields are
     * assigned before super.onCreate so any override reached from it, such as createContentView or
     * isDrawerEnabled, reads the passed values rather than the defaults.
     */
    public void onCreate(Bundle savedInstanceState, int contentViewId, @NavigationActionInfo.Action String navigationItemAction, boolean drawerEnabled) {
        this.drawerEnabled = drawerEnabled;
        this.contentViewId = contentViewId;
        this.navigationItemAction = navigationItemAction;

        super.onCreate(savedInstanceState);

        updateTitle();
        // Registration comes after super.onCreate; it is matched by the unregister in onDestroy,
        // and skipping that would leave the bus holding a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean isDrawerEnabled() {
        // A drawer is used when requested explicitly or when the screen belongs to a navigation
        // item; for example, drawerEnabled false with action NONE gives false and the simple
        // layout.
        return drawerEnabled || !NavigationActionInfo.NONE.equals(navigationItemAction);
    }

    @Override
    public void createContentView() {
        FrameLayout container;

        if (isDrawerEnabled()) {
            setContentView(R.layout.activity_base);
            container = findViewById(R.id.activityFrame);
            // Inflating with attachToRoot false and then adding the view gives it layout params
            // from the container while attaching it exactly once.
            container.addView(getLayoutInflater().inflate(contentViewId, container, false));
            FrameLayout navigationLayout = findViewById(com.elsanor.nymyoga751543.R.id.navigationFragmentContainer);
            // The drawer width comes from getDrawerWidth and is written into the existing layout
            // params of the navigation container.
            navigationLayout.getLayoutParams().width = getDrawerWidth();
        } else {
            setContentView(R.layout.activity_base_simple);
            container = findViewById(R.id.activityFrame);
            container.addView(getLayoutInflater().inflate(contentViewId, container, false));
        }

        // Tracks the content container against the screen height saved in app preferences.
        setKeyboardTracker(new KeyboardTracker(container, appPrefs.getScreenHeight()));

        this.toolbar = findViewById(R.id.toolbar);
        // findViewById returns null when the inflated layout has no view with this id, so
        // provideDrawerLayout can return null.
        this.drawerLayout = findViewById(com.elsanor.nymyoga751543.R.id.drawerLayout);
    }

    @Override
    public void configureNavigation() {
        super.configureNavigation();

        // The current navigation item is resolved from the stored action after the base navigation
        // setup has run.
        setNavigationItem(franchisePrefs.findNavigationItemByAction(navigationItemAction));
    }

    @Override
    public DrawerLayout provideDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public String getNavigationAction() {
        return navigationItemAction;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home/up button acts exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode, Bundle arguments) {
        // Only a dialog shown with request code 50 closes the screen on its positive button; other
        // codes are ignored.
        if (requestCode == 50) {
            finish();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode, Bundle arguments) {
    }

    public void showSnackbar(String title, String message) {
        Snackbar.with(this).title(title).message(message).show();
    }

    public void showSnackbarWithDescription(@StringRes int msgResId, @StringRes int descriptionResId) {
        showSnackbarWithDescription(spellingResHelper.getString(msgResId), spellingResHelper.getString(descriptionResId));
    }

    public void showSnackbarWithDescription(String msg, String description) {
        // The snackbar shows only the short message; its details action opens the full description
        // in an alert dialog.
        Snackbar.with(this).message(msg).action(R.string.details, () -> showSnackbarDescription(description)).show();
    }

    private void showSnackbarDescription(String description) {
        new AlertDialogFragment.AlertDialogBuilder(this).setMessage(description).build().show(getSupportFragmentManager(), null);
    }

    public void onEventMainThread(final ClearTaskStackEvent event) {
        // Every registered instance receives the event, so all background screens that are not
        // already finishing close while the foreground one stays.
        if (!isOnForeground() && !isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(final PointsAddedRemotelyEvent event) {
        // Background instances are also registered, so returning here keeps stacked screens from
        // each showing the same points snackbar.
        if (!isOnForeground()) {
            return;
        }

        showSnackbarForPoints(event.pointsAdded);

        if (event.reachedNewStatus) {
            showSnackbarForNewStatus();
        }
    }

    public void onEventMainThread(final UnreadNotificationCountChangedEvent event) {
        updateUnreadNotificationCounter();
    }

    public void onEventMainThread(final ThemeChangedEvent event) {
        // Recreation happens only when restartOnThemeChange allows it, which is true unless a
        // subclass overrides it.
        if (restartOnThemeChange()) {
            requestRecreation();
        }
    }

    /**
     * Whether the activity is recreated when the theme changes; override to prevent it
     */
    public boolean restartOnThemeChange() {
        return true;
    }

    @Override
    public void onInjectionFinished() {
    }
}
