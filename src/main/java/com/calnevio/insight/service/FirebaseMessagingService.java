/*
 * Handles incoming push data messages. A message acts only if its "notificationBody" equals
 * "logout", ignoring case. It then clears stored data and the saved image, drops the three cached
 * API clients and sends a broadcast with action "logout" for listening components. Messages
 * without that key are ignored, not even logged.
 */
package com.calnevio.insight.service;

import android.content.Intent;

import com.calnevio.insight.client.ApiUtils;
import com.calnevio.insight.utils.S;
import com.calnevio.insight.utils.Utility;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    public static final String LOGOUT = "logout";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            if (remoteMessage.getData().containsKey("notificationBody")) {
                S.L("Message data payload: " + remoteMessage.getData());
                String message = remoteMessage.getData().get("notificationBody");
                if (message != null) {
                    if (message.equalsIgnoreCase(LOGOUT)) {
                        // Local state is wiped before the broadcast, so receivers react to an
                        // already cleared session.
                        Utility utility = new Utility(getApplicationContext());
                        utility.clearData();
                        utility.deleteImageFromDisk();
                        ApiUtils.clearApiService();
                        ApiUtils.clearOSSApiService();
                        ApiUtils.clearOSSDevApiService();
                        broadCast(LOGOUT);
                    }
                }
            }
        }
    }

    /**
     * Sends an intent that carries only the action string and no extras or target.
     */
    private void broadCast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(intent);
    }
}
