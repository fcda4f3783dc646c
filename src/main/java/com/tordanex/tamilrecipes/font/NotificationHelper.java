/*
 * Posts the app's message notifications. showNotificationWithImage skips an empty message, wraps
 * the caller's intent in a tap action, creates the channel, and then chooses a layout. With a
 * usable image URL it downloads the picture on the calling thread and uses the picture style,
 * falling back to the text style when the download gives no bitmap; without a URL it uses the text
 * style. Both styles set the notification time from parseTimestamp. isAppInBackground is a
 * separate static check that none of these methods call.
 */
package com.tordanex.tamilrecipes.font;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tordanex.tamilrecipes.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Builds and posts the app's notifications on its one channel. The picture style and the text
 * style use separate notification ids, so a new notification replaces only the previous one of
 * the same style.
 */
public class NotificationHelper {
    /**
     * The same id is used to create the channel and to build each notification, so the two must
     * stay equal.
     */
    private static final String CHANNEL_ID = "recipes";
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Parses year-month-day hours:minutes:seconds text in the device's default time zone into
     * epoch milliseconds. Text that does not parse is logged and gives 0, so the notification then
     * shows the start of the epoch.
     */
    public static long parseTimestamp(String dateText) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis = 0;

        try {
            millis = simpleDateFormat.parse(dateText).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millis;
    }

    /**
     * Starts from true. From API 21 it returns false when a process at foreground importance lists
     * this app's package. On API 20 and below it compares the top activity of the most recent task
     * with this package instead.
     */
    public static boolean isAppInBackground(Context context) {
        boolean inBackground = true;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] packages = runningAppProcessInfo.pkgList;
                    for (String packageName : packages) {
                        if (packageName.equals(context.getPackageName())) {
                            inBackground = false;
                        }
                    }
                }
            }
        } else if (!activityManager.getRunningTasks(1).get(0).topActivity.getPackageName().equals(context.getPackageName())) {
            return inBackground;
        } else {
            inBackground = false;
        }
        return inBackground;
    }

    /**
     * The expanded view shows the bitmap, the title, and the message's HTML reduced to plain text
     * as the summary. It is posted under id 101.
     */
    private void showBigPictureNotification(Bitmap bitmap, NotificationCompat.Builder builder, int icon, String title, String message, String timeStamp, PendingIntent pendingIntent) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(bitmap);
        // Later builder calls override earlier ones, so the parsed timestamp replaces 0 and the
        // launcher icon replaces the passed icon as the small icon. The large icon is decoded from
        // the icon resource id.
        Notification notification = builder.setSmallIcon(icon).setTicker(title).setWhen(0).setAutoCancel(true).setContentTitle(title).setContentIntent(pendingIntent).setStyle(bigPictureStyle).setWhen(parseTimestamp(timeStamp)).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon)).setContentText(message).build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(101, notification);
    }

    private void showBigTextNotification(NotificationCompat.Builder builder, int icon, String title, String message, String timeStamp, PendingIntent pendingIntent) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        Notification notification = builder.setSmallIcon(icon).setTicker(title).setWhen(0).setAutoCancel(true).setContentTitle(title).setContentIntent(pendingIntent).setStyle(bigTextStyle).setWhen(parseTimestamp(timeStamp)).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), icon)).setContentText(message).build();
        ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(100, notification);
    }

    /**
     * Fetches and decodes the image synchronously on the calling thread. Returns null when
     * connecting or reading fails with an IOException, or when the bytes are not a decodable
     * image.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream, and the finally block disconnects even when
            // decoding throws.
            try (InputStream input = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public void showNotification(String title, String message, String timeStamp, Intent intent) {
        showNotificationWithImage(title, message, timeStamp, intent, null);
    }

    public void showNotificationWithImage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        if (!TextUtils.isEmpty(message)) {
            // If the target activity is already in the task, the activities above it are cleared
            // and the existing instance receives this intent instead of a new one being started.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0 for a
            // matching intent before it makes this one, so only the newest notification carries a
            // live tap action.
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // Android 8 and later drop a notification that has no channel; creating it again
            // changes nothing.
            NotificationManagerCompat.from(context).createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(context.getString(R.string.notification_channel)).build());
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

            if (!TextUtils.isEmpty(imageUrl)) {
                // Only a string longer than four characters that matches the platform web-URL
                // pattern is downloaded.
                if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                    Bitmap bitmap = downloadBitmap(imageUrl);
                    // A failed download falls back to the text layout, so the message is still
                    // posted.
                    if (bitmap != null) {
                        showBigPictureNotification(bitmap, builder, R.mipmap.ic_launcher, title, message, timeStamp, activity);
                    } else {
                        showBigTextNotification(builder, R.mipmap.ic_launcher, title, message, timeStamp, activity);
                    }
                }
            } else {
                showBigTextNotification(builder, R.mipmap.ic_launcher, title, message, timeStamp, activity);
            }
        }
    }
}
