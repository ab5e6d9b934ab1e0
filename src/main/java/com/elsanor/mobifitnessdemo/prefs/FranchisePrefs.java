/*
 * Maps a navigation action key to its display title using two parallel string-array resources.
 */
package com.elsanor.mobifitnessdemo.prefs;

import android.content.res.Resources;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

import java.util.Arrays;

public class FranchisePrefs {
    private final Resources resources;

    public FranchisePrefs(Resources resources) {
        this.resources = resources;
    }

    public NavigationActionInfo findNavigationItemByAction(String action) {
        // The title comes from the same index in navigation_titles, so both arrays must keep the
        // same order. An action that is not listed gives null.
        int index = Arrays.asList(resources.getStringArray(R.array.navigation_actions)).indexOf(action);
        return index < 0 ? null : new NavigationActionInfo(resources.getStringArray(R.array.navigation_titles)[index]);
    }
}
