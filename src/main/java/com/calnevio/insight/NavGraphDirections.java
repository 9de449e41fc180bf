/*
 * Holds one factory that returns an argument-free action-only NavDirections for
 * R.id.action_all_dashboard.
 */
package com.calnevio.insight;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionAllDashboard() {
    return new ActionOnlyNavDirections(R.id.action_all_dashboard);
  }
}
