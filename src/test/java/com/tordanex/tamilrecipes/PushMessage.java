package com.tordanex.tamilrecipes;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a push message: creates the app's messaging service as Android does, delivers
 * one data message to it and prints the title and text of the notifications then posted. Not a
 * test; README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessage {

    @Test
    public void deliver() {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("tamilrecipes")
                        .addData("title", "Pongal recipes")
                        .addData("message", "Sakkarai pongal and ven pongal for the festival")
                        .addData("timestamp", "2027-01-14 06:00:00").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            System.out.println(posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
            System.out.println(posted.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }
}
