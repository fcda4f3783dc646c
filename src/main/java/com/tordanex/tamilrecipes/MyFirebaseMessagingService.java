package com.tordanex.tamilrecipes;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tordanex.tamilrecipes.font.NotificationHelper;

import java.util.Map;

/**
 * Receives the app's push messages and posts each one's data payload as a notification that opens
 * MainActivity. A message without an image gets the text style.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        new NotificationHelper(getApplicationContext()).showNotificationWithImage(data.get("title"),
                data.get("message"), data.get("timestamp"),
                new Intent(getApplicationContext(), MainActivity.class), data.get("image"));
    }
}
