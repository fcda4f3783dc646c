/*
 * Drives the recipe detail screen end to end under Robolectric. It opens the first home recipe and
 * checks its Bamini title and font, then favourites, shares and copies it, and confirms that the
 * favourites screen lists it and can reopen it. MenuScreensTest reuses the static helpers here.
 * resetDatabase must run before any activity is built, so that DatabaseManager's helper belongs to
 * this test's Application.
 */
package com.tordanex.tamilrecipes.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordanex.tamilrecipes.DescriptionActivity;
import com.tordanex.tamilrecipes.FavouritesActivity;
import com.tordanex.tamilrecipes.MainActivity;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.database.DatabaseManager;
import com.tordanex.tamilrecipes.database.RecipesDbHelper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailFavouritesTest {
    /**
     * Suffix added after the recipe text in shares and copies: a blank line, then the app's store
     * link.
     */
    static final String URL = "\n \n App : https://play.google.com/store/apps/details?id=com.tordanex.tamilrecipes";
    /**
     * Expected share text is the title, a blank line, the description, then URL. The same string
     * is expected from the detail's share and copy and from the favourites row's share.
     */
    static final String SHARED = "கத்தரிக்காய் பொரியல் \n \n கத்தரிக்காய், வெங்காயம், உப்பு சேர்த்து வதக்கவும்." + URL;

    /** DatabaseManager keeps its first helper across tests: give this test's Application a fresh one. */
    static void resetDatabase() throws Exception {
        // Reflection on a private static field: if instance is renamed in DatabaseManager,
        // getDeclaredField throws NoSuchFieldException and every test using this helper fails in
        // setup.
        Field f = DatabaseManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        DatabaseManager.initializeInstance(new RecipesDbHelper(RuntimeEnvironment.getApplication()));
    }

    static void idle() {
        // Robolectric's paused main looper runs nothing by itself; this runs the tasks due within
        // the next 100 ms, which covers posted UI work and short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int i) {
        // A RecyclerView creates no view holders until it is laid out, so without measure and
        // layout findViewHolderForAdapterPosition returns null; 1000 by 2000 pixels leaves room
        // for the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(i);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String chooserText(Intent chooser) {
        // Share buttons wrap the send intent in a chooser, so the text sits in the wrapped
        // intent's EXTRA_TEXT, not in the chooser itself.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private MainActivity main;

    @Before
    public void start() throws Exception {
        resetDatabase();
        // setup() runs create, start and resume, and idle() then lets the home fragments post
        // their lists.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void detailShowsFontStoresSharesCopiesAndFavouritesListIt() {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The tag is the format FragmentPagerAdapter gives its page fragments, here the first page
        // of R.id.viewpager.
        RecyclerView list = home.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView()
                .findViewById(R.id.recycler_view);
        row(list, 0).itemView.findViewById(R.id.relative).performClick();
        // Robolectric only records started activities, so the intent recorded by the click is
        // built into a real DescriptionActivity here.
        DescriptionActivity detail = Robolectric.buildActivity(DescriptionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        View root = detail.getWindow().getDecorView();
        TextView title = root.findViewById(R.id.title);
        // The title is stored as Bamini keyed text and shown through the Bamini.ttf typeface, so
        // the raw text is the keyed form rather than Unicode Tamil.
        assertEquals("fj;jupf;fha; nghupay;", title.getText().toString());
        assertEquals("Bamini.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(View.VISIBLE, root.findViewById(R.id.favourites).getVisibility());

        root.findViewById(R.id.favourites).performClick();
        // Toast text is read from the shadow's latest toast, so it has to be checked before the
        // next click shows another one.
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.share).performClick();
        assertEquals(SHARED, chooserText(shadowOf(detail).getNextStartedActivity()));
        root.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SHARED, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(detail.getString(R.string.copiedclip), ShadowToast.getTextOfLatestToast());

        // The home toolbar's action button opens the favourites.
        main.findViewById(R.id.actionbutton).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FavouritesActivity.class.getName(), open.getComponent().getClassName());
        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class, open).setup().get();
        idle();
        RecyclerView saved = favourites.findViewById(R.id.recycler_view);
        // A single entry shows the add above was stored, since resetDatabase started this test
        // with a fresh helper.
        assertEquals(1, saved.getAdapter().getItemCount());
        View entry = row(saved, 0).itemView;
        assertEquals("fj;jupf;fha; nghupay;", text(entry, R.id.title));

        entry.findViewById(R.id.share).performClick();
        assertEquals(SHARED, chooserText(shadowOf(favourites).getNextStartedActivity()));
        entry.findViewById(R.id.relative).performClick();
        Intent again = shadowOf(favourites).getNextStartedActivity();
        // The favourites row passes the font name as the "font" extra, so the reopened detail uses
        // the same typeface.
        assertEquals("Bamini.ttf", again.getStringExtra("font"));
        DescriptionActivity reopened = Robolectric.buildActivity(DescriptionActivity.class, again).setup().get();
        // Only a prefix of the stored description is compared, so the rest of the text can change
        // without affecting this check.
        assertTrue(text(reopened.getWindow().getDecorView(), R.id.description).startsWith("fj;jupf;fha;> "));
        // Entries from the favourites carry no drawable, so they cannot be added again.
        assertEquals(View.GONE, reopened.findViewById(R.id.favourites).getVisibility());
    }
}
