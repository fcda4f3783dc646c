/*
 * Builds a tabbed recipe-category screen with a side drawer. onCreateView fills a pager adapter
 * with six category fragments and their Tamil titles and links the tab strip to the pager. It then
 * sets the tab icons, the toolbar font and buttons that open other activities. The drawer menu
 * either starts an activity or asks the hosting MainActivity to show a new fragment. Order
 * matters: the adapter must be set before setupWithViewPager creates the tabs, and the tabs must
 * exist before setupTabIcons fetches them by index.
 */
package com.tordanex.tamilrecipes.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tordanex.tamilrecipes.CashCalculatorActivity;
import com.tordanex.tamilrecipes.FavouritesActivity;
import com.tordanex.tamilrecipes.MainActivity;
import com.tordanex.tamilrecipes.PrivacyActivity;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.SearchActivity;
import com.tordanex.tamilrecipes.SpeechToText;
import com.tordanex.tamilrecipes.fragments2.BeautyFragment;
import com.tordanex.tamilrecipes.fragments2.HealthFragment;
import com.tordanex.tamilrecipes.fragments2.NonVegFragment;
import com.tordanex.tamilrecipes.fragments2.SnacksFragment;
import com.tordanex.tamilrecipes.fragments2.SweetsFragment;
import com.tordanex.tamilrecipes.fragments2.VegFragment;

import java.util.ArrayList;
import java.util.List;

public class TamilCategoriesFragment extends Fragment {
    /**
     * Also read by setupTabIcons, whose tab listener moves this pager.
     */
    private ViewPager viewPager;
    private Toolbar toolbar;
    private ImageView searchButton;
    private ImageView favouritesButton;
    /**
     * Kept as a field so the drawer menu listener can close it after each selection.
     */
    DrawerLayout drawerLayout;
    private TabLayout tabLayout;
    private TextView privacyText;
    /**
     * Icons by tab position: index i styles tab i, so this order must match the order in which
     * setupViewPager adds pages.
     */
    private int[] tabIcons = {

            R.drawable.tamilvegtab,
            R.drawable.tamilnonvegtab,
            R.drawable.tamilsnackstab,
            R.drawable.tamilsweetstab,
            R.drawable.tamilbeautytab,
            R.drawable.tamilhealthtab
    };


    /**
     * Assumes at least six tabs. getTabAt returns null for a position past the last tab, so a
     * shorter pager would throw NullPointerException here.
     */
    private void setupTabIcons() {

        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        tabLayout.getTabAt(4).setIcon(tabIcons[4]);
        tabLayout.getTabAt(5).setIcon(tabIcons[5]);

        // SRC_IN keeps each icon's shape and paints it entirely white.
        tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(2).getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(3).getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(4).getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(5).getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // The ViewPagerOnTabSelectedListener base moves the pager to the chosen tab. The overrides
        // only add re-tinting on unselect and reselect, so every icon stays white.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                tab.getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
                tab.getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
            }
        });
    }

//Setting Fragments for view pager

    private void setupViewPager(ViewPager viewPager) {

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        TamilPagerAdapter adapter = new TamilPagerAdapter(getChildFragmentManager());


        // Each call appends a page and its tab title together, so page i gets title i and, through
        // setupTabIcons, icon i.
        adapter.addFragment(new VegFragment(), "சைவம்");
        adapter.addFragment(new NonVegFragment(), "அசைவம்");
        adapter.addFragment(new SnacksFragment(), "சிற்றுண்டி");
        adapter.addFragment(new SweetsFragment(), "இனிப்புகள்");
        adapter.addFragment(new BeautyFragment(), "அழகு குறிப்புகள்");
        adapter.addFragment(new HealthFragment(), "சுகாதார குறிப்புகள்");

        viewPager.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        View root = inflater.inflate(R.layout.fragment_tamil, container, false);

        viewPager = root.findViewById(R.id.viewpager);
        toolbar = root.findViewById(R.id.toolbar);
        searchButton = root.findViewById(R.id.search);
        // The adapter is set here, before the tab strip is linked below, so setupWithViewPager
        // builds one tab per page and titles it from getPageTitle.
        setupViewPager(viewPager);
        favouritesButton = root.findViewById(R.id.actionbutton);
        tabLayout = root.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, because only then do the six tabs it indexes exist.
        setupTabIcons();

        // Reads the font from the app's assets on every view creation, and createFromAsset throws
        // if verdana.ttf is not there.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "verdana.ttf");
        TextView toolbarText = root.findViewById(R.id.toolbar_text);
        toolbarText.setTypeface(typeface);

        privacyText = root.findViewById(R.id.privacy_text);
        // This listener and the two below each build an explicit Intent from the hosting activity
        // and start the named activity without extras.
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                startActivity(intent);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);


            }
        });
        favouritesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent favouriteactivity = new Intent(getActivity(), FavouritesActivity.class);
                startActivity(favouriteactivity);


            }
        });


        drawerLayout = root.findViewById(R.id.drawer_layout);
        // The toggle drives the toolbar's navigation icon from the drawer, and the two string
        // resources are its accessibility descriptions. syncState makes the icon match the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.open, R.string.cose);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = root.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Stays null for the two activity items and for any unmatched id, which sends
                // control to the false return below.
                Fragment fragment = null;
                switch (item.getItemId()) {
                    case R.id.navigation_tamil2_draw:
                        fragment = new RecipesFragment();
                        break;
                    case R.id.navigation_tamil3_draw:
                        fragment = new MenuFragment();
                        break;
                    case R.id.navigation_tamil4_draw:
                        fragment = new StoriesFragment();
                        break;
                    case R.id.navigation_cash_draw:
                        Intent navroute = new Intent(getActivity(), CashCalculatorActivity.class);
                        startActivity(navroute);
                        break;
                    case R.id.navigation_speech_to_text:
                        Intent speechroute = new Intent(getActivity(), SpeechToText.class);
                        startActivity(speechroute);
                        break;
                }
                // The cast requires whatever getActivity() returns to be a MainActivity. Any other host
                // throws ClassCastException.
                if (fragment != null && getActivity() != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    // The host's result becomes the listener's return value, which decides whether
                    // the drawer item shows as selected.
                    return ((MainActivity) getActivity()).navigateToFragment(fragment, 0);
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                // False leaves the item unselected, including after one of the activity items has
                // started its screen.
                return false;
            }
        });


        return root;
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment grows together, so one
     * position indexes both. getCount reports the size of the page list.
     */
    class TamilPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TamilPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * A position outside 0 to size-1 throws IndexOutOfBoundsException here and in getItem.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its manager holds no fragment for the
            // position. After a state restore, the manager's restored fragments are shown instead
            // of these stored instances.
            return fragments.get(position);
        }

        /**
         * A page's position is its call order, counting from zero. Both lists grow in the same
         * call, which keeps their sizes equal.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);

        }
    }
}
