/*
 * Robolectric tests for the list screens reached from MainActivity. Each test starts a fresh
 * activity after pointing DatabaseManager at this test's database helper. The helpers find the
 * fragment in the main container, switch its ViewPager to a page, find that page's child fragment
 * by the pager's tag and lay out its RecyclerView so rows can be read or clicked. The tests check
 * tab counts, first-row titles, drawer navigation with back, share intents and favourites with the
 * detail screen. Titles are compared exactly as the lists store and show them.
 */
package com.tordanex.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tordanex.tamilrecipes.database.DatabaseManager;
import com.tordanex.tamilrecipes.database.FavouritesDao;
import com.tordanex.tamilrecipes.database.RecipesDbHelper;
import com.tordanex.tamilrecipes.fragments.MenuFragment;
import com.tordanex.tamilrecipes.fragments.RecipesFragment;
import com.tordanex.tamilrecipes.fragments.StoriesFragment;
import com.tordanex.tamilrecipes.fragments.TamilCategoriesFragment;
import com.tordanex.tamilrecipes.model.TextHolder;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsScreensTest {
    /**
     * Suffix every share text ends with, after two line breaks.
     */
    private static final String URL = "\n \n App : https://play.google.com/store/apps/details?id=com.tordanex.tamilrecipes";
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // DatabaseManager keeps the helper of the first test's application: give it this one's.
        Field f = DatabaseManager.class.getDeclaredField("instance");
        // The singleton field is static, so it is set on null instead of an instance.
        f.setAccessible(true);
        f.set(null, null);
        DatabaseManager.initializeInstance(new RecipesDbHelper(MyApplication.getInstance()));
        // Builds and fully starts MainActivity, then lets posted work run so the home fragment is
        // attached.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Fragment current() {
        // Whatever fragment the drawer last put in the main container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Shows page i of the current screen and returns its list. */
    private RecyclerView page(int i) {
        ViewPager pager = current().getView().findViewById(R.id.viewpager);
        // false skips the swipe animation, so the page is current at once.
        pager.setCurrentItem(i, false);
        idle();
        // The pager adapter tags each page as "android:switcher:" plus the pager id and position;
        // pages live in the screen's child fragment manager, not the activity's.
        Fragment child = current().getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
        return child.getView().findViewById(R.id.recycler_view);
    }

    private static String title(RecyclerView list, int row) {
        // A RecyclerView creates no view holders until measured and laid out; without this the
        // holder lookup returns null. The fixed 1000 by 2000 size fits the rows used here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    private void drawer(int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Runs the item's action as a drawer tap would, through the navigation listener.
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private int tabs() {
        return ((TabLayout) current().getView().findViewById(R.id.tabs)).getTabCount();
    }

    @Test
    public void homeTabsListTheirFiles() {
        assertTrue(current() instanceof TamilCategoriesFragment);
        // The home screen has six tabs, each backed by a list file.
        assertEquals(6, tabs());
        String[] first = {"fj;jupf;fha; nghupay;", "rpf;fd; Fok;G", "KWf;F", "Fyhg; [h%d;",
                "Kfg;gUf;fs; kiwa", "rsp ePq;f"};
        for (int i = 0; i < 6; i++) {
            RecyclerView list = page(i);
            // Each file yields two rows; the first row's title is compared as stored.
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals(first[i], title(list, 0));
        }
    }

    @Test
    public void drawerOpensScreensAndBackReturnsHome() {
        drawer(R.id.navigation_tamil2_draw);
        assertTrue(current() instanceof RecipesFragment);
        // The recipes screen has eleven tabs; the last one's label is checked below.
        assertEquals(11, tabs());
        assertEquals("உருளைக்கிழங்கு ஃப்ரை", title(page(4), 0));
        assertEquals("கேக்", ((TabLayout) current().getView().findViewById(R.id.tabs))
                .getTabAt(10).getText());
        // Back must return to the home fragment, not close the activity.
        activity.onBackPressed();
        idle();
        assertTrue(current() instanceof TamilCategoriesFragment);

        drawer(R.id.navigation_tamil4_draw);
        assertTrue(current() instanceof StoriesFragment);
        assertEquals(4, tabs());
        assertEquals("காகங்களின் எண்ணிக்கை", title(page(3), 0));
        activity.onBackPressed();
        idle();

        drawer(R.id.navigation_tamil3_draw);
        // The menu screen is only checked for being shown and for back returning home.
        assertTrue(current() instanceof MenuFragment);
        activity.onBackPressed();
        idle();
        assertTrue(current() instanceof TamilCategoriesFragment);
    }

    private String share(RecyclerView list) {
        // Lays the list out so row 0 has a view holder to click.
        title(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share).performClick();
        // Sharing starts a chooser that wraps the actual send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareTransliteratesBaminiRowsOnly() {
        // Expected text is title, two line breaks, body, then the link suffix; home page 0 and
        // recipes page 2 are both checked.
        assertEquals("கத்தரிக்காய் பொரியல் \n \n கத்தரிக்காய், வெங்காயம், உப்பு சேர்த்து வதக்கவும்."
                + URL, share(page(0)));
        drawer(R.id.navigation_tamil2_draw);
        assertEquals("இட்லி \n \n அரிசியும் உளுந்தும் அரைத்து புளிக்க வைத்து ஆவியில் வேக வைக்கவும்."
                + URL, share(page(2)));
    }

    @Test
    public void rowOpensDetailAndStoresFavourite() {
        // Page 1 of home; its second row is used for both checks.
        RecyclerView list = page(1);
        title(list, 1);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favourites).performClick();
        // Reads back the first stored favourite, keeping the title as shown and the font file as
        // its tag.
        TextHolder saved = new FavouritesDao(activity).getFavourites(activity).get(0);
        assertEquals("kPd; tWty;", saved.getTitle());
        assertEquals("Bamini.ttf", saved.getTag());

        // Tapping the row body opens the detail screen, with font and image resource as extras.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relative).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Bamini.ttf", intent.getStringExtra("font"));
        assertEquals(R.drawable.chickencolor, intent.getIntExtra("drawable", 0));
        // The detail activity is built from the very intent the tap started, so it shows what the
        // list passed.
        DescriptionActivity detail = Robolectric.buildActivity(DescriptionActivity.class, intent)
                .setup().get();
        idle();
        assertEquals("kPd; tWty;", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("kPid cg;G Nru;j;J nghupf;fTk;.",
                ((TextView) detail.findViewById(R.id.description)).getText().toString());
    }
}
