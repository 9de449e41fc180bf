/*
 * Offers the single navigation action from this screen by delegating to the graph-wide
 * all-dashboard action; static-only class.
 */
package com.calnevio.insight.ui.fragment;

import androidx.navigation.NavDirections;

import com.calnevio.insight.NavGraphDirections;

public class OSSPidWebLoginFragmentDirections {
    private OSSPidWebLoginFragmentDirections() {
    }

    public static NavDirections actionAllDashboard() {
        return NavGraphDirections.actionAllDashboard();
    }
}
