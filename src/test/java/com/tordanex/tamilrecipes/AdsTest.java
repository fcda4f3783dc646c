package com.tordanex.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.tordanex.tamilrecipes.font.NotificationHelper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void foregroundStartAsksForAppOpenAdAndGetsNone() throws Exception {
        // Robolectric installs no manifest providers by default; install the lifecycle-process one.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.tordanex.tamilrecipes.lifecycle-process");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Object manager = get(MyApplication.getInstance(), "appOpenManager");
        assertNotNull(get(manager, "loadCallback"));
        assertNull(get(manager, "appOpenAd"));

        // To the background and back: another foreground start asks again.
        set(manager, "loadCallback", null);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        assertNotNull(get(manager, "loadCallback"));
        assertNull(get(manager, "appOpenAd"));
    }

    @Test
    public void notificationHelperPostsBigTextNotification() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        NotificationHelper helper = new NotificationHelper(context);
        Intent intent = new Intent(context, MainActivity.class);

        // An empty message, or an image address that is no URL, posts nothing.
        helper.showNotification("Title", "", "2021-01-02 03:04:05", intent);
        helper.showNotificationWithImage("Title", "Message", "2021-01-02 03:04:05", intent, "not a url");
        assertEquals(0, notifications.size());

        helper.showNotification("Title", "Message", "2021-01-02 03:04:05", intent);
        Notification notification = notifications.getNotification(100);
        assertEquals("Title", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("Message", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals("Message", notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        assertEquals(NotificationHelper.parseTimestamp("2021-01-02 03:04:05"), notification.when);
    }
}
