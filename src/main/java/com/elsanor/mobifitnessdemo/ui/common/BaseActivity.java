/*
 * Base screen that creates the preference helpers, lets the subclass finish setup and build its
 * content, then wires the toolbar and the unread-counter badge. Subclasses supply the drawer,
 * toolbar, navigation action and flags through the abstract methods. Back presses close an open
 * start drawer before leaving. Helpers show queued snackbars, size the drawer and report whether
 * the screen is in the foreground.
 */
package com.elsanor.mobifitnessdemo.ui.common;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.prefs.AppPrefs;
import com.elsanor.mobifitnessdemo.prefs.FranchisePrefs;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;

public abstract class BaseActivity extends AppCompatActivity {
    protected AppPrefs appPrefs;
    protected FranchisePrefs franchisePrefs;
    protected Resources spellingResHelper;

    private NavigationActionInfo navigationItem;
    private KeyboardTracker keyboardTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPrefs = new AppPrefs(this);
        franchisePrefs = new FranchisePrefs(getResources());
        spellingResHelper = getResources();
        // The helpers are assigned first so these hooks can use them. configureNavigation runs
        // last because it looks up the toolbar and the counter views that createContentView
        // provides.
        onInjectionFinished();
        createContentView();
        configureNavigation();
    }

    public abstract void onInjectionFinished();

    public abstract boolean isDrawerEnabled();

    public abstract void createContentView();

    public abstract DrawerLayout provideDrawerLayout();

    public abstract String getNavigationAction();

    public abstract Toolbar getToolbar();

    public abstract boolean isModal();

    public void configureNavigation() {
        setSupportActionBar(getToolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        updateUnreadNotificationCounter();
    }

    public void setNavigationItem(NavigationActionInfo navigationItem) {
        this.navigationItem = navigationItem;
    }

    public void updateTitle() {
        if (navigationItem != null) {
            setTitle(navigationItem.title);
        }
    }

    public int getDrawerWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen width less 56dp, capped at 320dp. For example, 1080 px wide at density 3 gives
        // min(912, 960) = 912.
        return (int) Math.min(metrics.widthPixels - 56 * metrics.density, 320 * metrics.density);
    }

    public void setKeyboardTracker(KeyboardTracker keyboardTracker) {
        this.keyboardTracker = keyboardTracker;
    }

    public boolean isOnForeground() {
        // A paused or stopped screen answers false; only RESUMED counts.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * Both snackbar helpers use Snackbar's queue, so a points bar and a status bar shown together
     * appear one after the other.
     */
    public void showSnackbarForPoints(int points) {
        Snackbar.with(this).message(getString(R.string.points_added, points)).show();
    }

    public void showSnackbarForNewStatus() {
        Snackbar.with(this).message(getString(R.string.new_status_reached)).show();
    }

    public void updateUnreadNotificationCounter() {
        // The layout must contain notificationCounter. A count of 0 hides the badge, and 3 shows
        // "3".
        TextView counter = findViewById(R.id.notificationCounter);
        int count = appPrefs.getUnreadNotificationCount();
        counter.setText(String.valueOf(count));
        counter.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void requestRecreation() {
        recreate();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = provideDrawerLayout();
        // An open start drawer consumes the back press; only the next press reaches the default
        // handling.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }
}
