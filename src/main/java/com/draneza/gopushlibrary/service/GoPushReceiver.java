/*
 * Turns the three package-prefixed actions from GoPushManage into service commands. Start and
 * check both start GoPushService, and only start forwards a userId. Stop stops the service and
 * clears its notifications. Matching relies on GoPushManage's static action strings having been
 * set.
 */
package com.draneza.gopushlibrary.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draneza.gopushlibrary.utils.Logger;

public class GoPushReceiver extends BroadcastReceiver {
    private static final String TAG = "GoPushReceiver";
    private Intent serviceIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(GoPushManage.ACTION_START_SERVICE)) {
            Logger.d(TAG, "收到广播==>开启服务");
            serviceIntent = new Intent(context, GoPushService.class);
            String userId = intent.getStringExtra("userId");
            serviceIntent.putExtra("userId", userId);
            // If the service is already running, startService delivers another start command to it
            // instead of creating a second instance.
            context.startService(serviceIntent);
        } else if (intent.getAction().equals(GoPushManage.ACTION_CHECK_SERVICE)) {
            Logger.d(TAG, "收到广播==>检查服务");
            serviceIntent = new Intent(context, GoPushService.class);
            // The check path carries no userId extra, so the service receives none.
            context.startService(serviceIntent);
        } else if (intent.getAction().equals(GoPushManage.ACTION_STOP_SERVICE)) {
            Logger.d(TAG, "收到广播==>关闭服务");
            serviceIntent = new Intent(context, GoPushService.class);
            context.stopService(serviceIntent);
            GoPushService.clearNofitic(context);
        }
    }

}
