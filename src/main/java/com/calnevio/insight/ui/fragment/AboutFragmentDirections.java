/*
 * Supplies navigation directions from the About screen; its single action delegates to the
 * graph-wide all-dashboard action in NavGraphDirections.
 */
package com.calnevio.insight.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnevio.insight.NavGraphDirections;

public class AboutFragmentDirections {
  private AboutFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAllDashboard() {
    return NavGraphDirections.actionAllDashboard();
  }
}
