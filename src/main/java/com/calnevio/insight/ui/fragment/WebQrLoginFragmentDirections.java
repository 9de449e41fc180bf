/*
 * Exposes the navigation graph's global dashboard action for this fragment by delegating to
 * NavGraphDirections; the private constructor keeps it static-only.
 */
package com.calnevio.insight.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calnevio.insight.NavGraphDirections;

public class WebQrLoginFragmentDirections {
  private WebQrLoginFragmentDirections() {}

  @NonNull
  public static NavDirections actionAllDashboard() {
    return NavGraphDirections.actionAllDashboard();
  }
}
