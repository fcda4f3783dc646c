/*
 * Checks the side menu screen reached from the navigation drawer. Each item either starts an
 * activity, swaps in a fragment, or opens the detail with an almanac file. Setup resets the
 * database and builds MainActivity; open() clicks an item in the current fragment and returns the
 * intent Robolectric recorded, and build() turns that intent into a running activity of the
 * expected class. The calculator, speech, search and privacy screens are then driven with fixed
 * inputs, and their shown results are checked.
 */
package com.tordanex.tamilrecipes.detail;

import static com.tordanex.tamilrecipes.detail.DetailFavouritesTest.idle;
import static com.tordanex.tamilrecipes.detail.DetailFavouritesTest.row;
import static com.tordanex.tamilrecipes.detail.DetailFavouritesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.tordanex.tamilrecipes.CashCalculatorActivity;
import com.tordanex.tamilrecipes.DescriptionActivity;
import com.tordanex.tamilrecipes.MainActivity;
import com.tordanex.tamilrecipes.PrivacyActivity;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.SearchActivity;
import com.tordanex.tamilrecipes.SpeechToText;
import com.tordanex.tamilrecipes.activity.DashboardActivity;
import com.tordanex.tamilrecipes.features.mainmenu.MainMenuActivity;
import com.tordanex.tamilrecipes.fragments.MenuFragment;
import com.tordanex.tamilrecipes.fragments.RecipesFragment;
import com.tordanex.tamilrecipes.fragments.StoriesFragment;
import com.tordanex.tamilrecipes.fragments.TamilCategoriesFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    private MainActivity main;

    @Before
    public void openMenuFromDrawer() throws Exception {
        DetailFavouritesTest.resetDatabase();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Triggers the drawer item directly through the NavigationView's menu, so the drawer view
        // never has to be opened.
        nav.getMenu().performIdentifierAction(R.id.navigation_tamil3_draw, 0);
        idle();
        assertTrue(current() instanceof MenuFragment);
    }

    private Fragment current() {
        // Re-read on every call, since menu clicks and back presses replace the fragment held in
        // R.id.fragment_container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Clicks a menu item and returns the screen it starts. */
    private Intent open(int id) {
        // The item is looked up in the current fragment's view, so open only works while
        // MenuFragment is showing.
        current().getView().findViewById(id).performClick();
        idle();
        // getNextStartedActivity returns null if the click started nothing, which makes callers
        // fail on getComponent.
        return shadowOf(main).getNextStartedActivity();
    }

    private <T extends Activity> T build(Class<T> type, int id) {
        Intent intent = open(id);
        // The class is compared before building, so a wrong target fails with a plain name
        // mismatch instead of a lifecycle error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void itemsOpenTheirScreens() {
        // Each row pairs an item id with the activity class it must start. The last row uses the
        // fully qualified bird.MainActivity because MainActivity is already imported from the app
        // package.
        Object[][] screens = {{R.id.cash_calc, CashCalculatorActivity.class},
                {R.id.voice_to_text, SpeechToText.class}, {R.id.search, SearchActivity.class},
                {R.id.varthai, MainMenuActivity.class}, {R.id.puthir, DashboardActivity.class},
                {R.id.bird, com.tordanex.tamilrecipes.bird.MainActivity.class}};
        for (Object[] screen : screens) {
            assertEquals(((Class<?>) screen[1]).getName(), open((Integer) screen[0]).getComponent().getClassName());
        }
        PrivacyActivity privacy = build(PrivacyActivity.class, R.id.privacyText);
        // The privacy screen is built, not only resolved, so its text has to load; only the
        // heading is compared.
        assertTrue(text(privacy.getWindow().getDecorView(), R.id.privacy_content).startsWith("Privacy Policy"));

        // These items swap fragments instead of starting activities, and back must return to
        // MenuFragment, so each swap has to be added to the back stack.
        Object[][] pages = {{R.id.samayal1, TamilCategoriesFragment.class},
                {R.id.samayal2, RecipesFragment.class}, {R.id.stories, StoriesFragment.class}};
        for (Object[] page : pages) {
            current().getView().findViewById((Integer) page[0]).performClick();
            idle();
            assertEquals(page[1], current().getClass());
            // onBackPressed pops the fragment transaction, and idle lets any posted part of the
            // pop finish before the check.
            main.onBackPressed();
            idle();
            assertTrue(current() instanceof MenuFragment);
        }
    }

    @Test
    public void almanacItemsShowTheirFileInTheDetail() {
        // Three items share one festivals file, so all three pass the same name.
        String festivals = "அமாவாசை, பௌர்ணமி, பிரதோஷ நாட்கள்";
        Object[][] items = {{R.id.palli, "பல்லி விழும் பலன்கள்"}, {R.id.muhurt, "முகூர்த்த நாட்கள்"},
                {R.id.karinal, "கரி நாட்கள்"}, {R.id.pournami, festivals}, {R.id.amavasai, festivals},
                {R.id.pradhosh, festivals}, {R.id.holiday, "அரசு விடுமுறை நாட்கள்"}};
        for (Object[] item : items) {
            Intent intent = open((Integer) item[0]);
            assertEquals(DescriptionActivity.class.getName(), intent.getComponent().getClassName());
            // The "text" extra names the file that DescriptionActivity loads for these entries.
            assertEquals(item[1], intent.getStringExtra("text"));
        }
        DescriptionActivity detail = build(DescriptionActivity.class, R.id.palli);
        View root = detail.getWindow().getDecorView();
        assertEquals("பல்லி விழும் பலன்கள்", text(root, R.id.title));
        // The body comes from the palli file and only one known line of it is checked; the
        // favourites button is hidden for these entries.
        assertTrue(text(root, R.id.description).contains("வலது கண் - நன்மை"));
        assertEquals(View.GONE, root.findViewById(R.id.favourites).getVisibility());
    }

    @Test
    public void calculatorTotalsDenominationsAndClears() {
        // Typing alone updates the rows and the total, with no button press: 3 notes of 500 and 2
        // of 10 show 1500 and 20, and the total shows 1520.
        CashCalculatorActivity calc = build(CashCalculatorActivity.class, R.id.cash_calc);
        ((EditText) calc.findViewById(R.id.edt_500)).setText("3");
        ((EditText) calc.findViewById(R.id.edt_10)).setText("2");
        View root = calc.getWindow().getDecorView();
        assertEquals("₹ 1500", text(root, R.id.amount_500));
        assertEquals("₹ 20", text(root, R.id.amount_10));
        assertEquals("Total : ₹ 1520", text(root, R.id.total_amount));
        // Clear sets the total and the row amounts back to zero and empties the inputs, checked
        // here on the 500 row.
        calc.findViewById(R.id.clear_button).performClick();
        assertEquals("Total : ₹ 0", text(root, R.id.total_amount));
        assertEquals("₹ 0", text(root, R.id.amount_500));
        assertEquals("", text(root, R.id.edt_500));
    }

    @Test
    public void speechToTextShowsTheRecognisedText() {
        SpeechToText speech = build(SpeechToText.class, R.id.voice_to_text);
        speech.findViewById(R.id.speak).performClick();
        // The speak button starts recognition for a result and asks for Tamil through the ta-IN
        // language tag.
        Intent ask = shadowOf(speech).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
        assertEquals("ta-IN", ask.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("வணக்கம்", "வணக்கம் நண்பா")));
        // Feeds a result with two candidates; only the first, which the recognizer ranks highest,
        // is shown.
        shadowOf(speech).receiveResult(ask, Activity.RESULT_OK, result);
        assertEquals("வணக்கம்", text(speech.getWindow().getDecorView(), R.id.speech_text));
    }

    @Test
    public void searchListsTitleMatchesOnly() {
        SearchActivity search = build(SearchActivity.class, R.id.search);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        EditText query = search.findViewById(R.id.search_text);
        // setText fires the text watcher, so the adapter filters at once; two titles contain the
        // query.
        query.setText("கேக்");
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0).itemView;
        assertEquals("வாழைப்பழ கேக்", text(first, R.id.title));
        first.findViewById(R.id.relative).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        // The detail intent carries the recipe body as "desc", matching the first hit's
        // description.
        assertEquals("வாழைப்பழம் மாவு சர்க்கரை கலந்து சுடவும்.", detail.getStringExtra("desc"));
        query.setText("பீட்சா");
        // A query with no matching title leaves the list empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
