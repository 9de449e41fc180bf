/*
 * Supplies navigation directions from the all-dashboard screen. Each method wraps one action id in
 * an ActionOnlyNavDirections, which carries no arguments, except actionAllDashboard, which reuses
 * the graph-level action from NavGraphDirections. The private constructor keeps the class from
 * being instantiated.
 */
package com.calnevio.insight.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnevio.insight.NavGraphDirections;
import com.calnevio.insight.R;

public class AllDashboardFragmentDirections {
  private AllDashboardFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAbout() {
    return new ActionOnlyNavDirections(R.id.action_about);
  }

  @NonNull
  public static NavDirections actionScanner() {
    return new ActionOnlyNavDirections(R.id.action_scanner);
  }

  @NonNull
  public static NavDirections actionTv() {
    return new ActionOnlyNavDirections(R.id.action_tv);
  }

  @NonNull
  public static NavDirections actionWebLogin() {
    return new ActionOnlyNavDirections(R.id.action_web_login);
  }

  @NonNull
  public static NavDirections actionSettings() {
    return new ActionOnlyNavDirections(R.id.action_settings);
  }

  @NonNull
  public static NavDirections actionWebQrLogin() {
    return new ActionOnlyNavDirections(R.id.action_web_qr_login);
  }

  @NonNull
  public static NavDirections actionAllDashboard() {
    return NavGraphDirections.actionAllDashboard();
  }
}
