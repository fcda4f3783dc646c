/*
 * Robolectric tests for two app entry points: the app-open ad manager and push notifications. The
 * ad test reads and writes private fields by reflection to see whether a load was requested on
 * each foreground start. The notification test feeds data messages straight to the messaging
 * service and checks what NotificationManager then holds. The two tests share no state beyond the
 * Robolectric application.
 */
package com.tordanex.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.messaging.RemoteMessage;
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

    /**
     * Looks up the field on the target's own class only, since getDeclaredField does not search
     * superclasses; a field declared in a parent throws NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Same lookup as set, returning the field's current value.
     */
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

        // setup drives create, start and resume, which counts as the first foreground start.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Object manager = get(MyApplication.getInstance(), "appOpenManager");
        // A non-null callback shows a load was requested; the ad itself stays null because none
        // arrives in the test.
        assertNotNull(get(manager, "loadCallback"));
        assertNull(get(manager, "appOpenAd"));

        // To the background and back: another foreground start asks again.
        set(manager, "loadCallback", null);
        // Takes the only activity to the background.
        controller.pause().stop();
        // The process lifecycle owner posts its stop event after a short delay, so the clock
        // advances a full second before the app comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        // The callback was cleared above, so a non-null value here proves a second, fresh load
        // request.
        assertNotNull(get(manager, "loadCallback"));
        assertNull(get(manager, "appOpenAd"));
    }

    /**
     * Builds a data message with title, text, timestamp and image keys; a null image means no
     * picture.
     */
    private static RemoteMessage message(String text, String image) {
        return new RemoteMessage.Builder("tamilrecipes").addData("title", "Title")
                .addData("message", text).addData("timestamp", "2021-01-02 03:04:05")
                .addData("image", image).build();
    }

    @Test
    public void pushMessagePostsTextNotificationOnTheAppChannel() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        MyFirebaseMessagingService service =
                Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // An empty message, or an image address that is no URL, posts nothing.
        service.onMessageReceived(message("", null));
        // The first call is an empty text, the second an image value that is not a URL.
        service.onMessageReceived(message("Message", "not a url"));
        // Neither message may post anything.
        assertEquals(0, notifications.size());

        service.onMessageReceived(message("Message", null));
        assertEquals(1, notifications.size());
        // The service posts under id 100; another id would make this lookup return null.
        Notification notification = notifications.getNotification(100);
        assertEquals("recipes", notification.getChannelId());
        assertEquals("Recipes and news", manager.getNotificationChannel("recipes").getName());
        assertEquals("Title", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("Message", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals("Message", notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        // Compared against the helper's own parsing of the same string, so the check does not
        // depend on the time zone.
        assertEquals(NotificationHelper.parseTimestamp("2021-01-02 03:04:05"), notification.when);
        // Tapping the notification must open MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
