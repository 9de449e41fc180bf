/*
 * Static shortcuts for info-level logging, long toasts and snackbars; the one-argument L logs
 * under Constants.INSIGHT_LOG.
 */
package com.calnevio.insight.utils;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class S {

  public static void L(String logKey, String s) {
    Log.i(logKey, s);
  }

  public static void L(String s) {
    Log.i(Constants.INSIGHT_LOG, s);
  }

  public static void T(Context context, String s) {
    Toast toast = Toast.makeText(context, s, Toast.LENGTH_LONG);
    // Pins the toast to the top, stretched across the width and offset 30 pixels down.
    toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 30);
    toast.show();
  }

  /**
   * The action's listener does nothing, so tapping it only dismisses the bar; failures such as a
   * view with no suitable parent are caught and printed.
   */
  public static void S(View view, String s, String actionText) {
    try {
      Snackbar.make(view, s, Snackbar.LENGTH_LONG).setAction(actionText, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          //no implementation needed
        }
      }).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
