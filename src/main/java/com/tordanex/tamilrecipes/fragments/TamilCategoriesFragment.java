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

import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.fragment.app.s;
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
    private ViewPager viewPager;
    private Toolbar toolbar;
    private ImageView searchButton;
    private ImageView favouritesButton;
    DrawerLayout drawerLayout;
    private TabLayout tabLayout;
    private TextView privacyText;
    /**
     * The order must match the page order in setupViewPager: index 0 is veg through index 5
     * health. Each icon lands on the tab at the same index.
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
     * Indexes 0 to 5 are hard-coded, so exactly six pages must be added in setupViewPager. This
     * must run after tabLayout is linked to the pager.
     */
    private void setupTabIcons() {

        tabLayout.v(0).p(tabIcons[0]);
        tabLayout.v(1).p(tabIcons[1]);
        tabLayout.v(2).p(tabIcons[2]);
        tabLayout.v(3).p(tabIcons[3]);
        tabLayout.v(4).p(tabIcons[4]);
        tabLayout.v(5).p(tabIcons[5]);

        tabLayout.v(0).f().setColorFilter(W().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        tabLayout.v(1).f().setColorFilter(W().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        tabLayout.v(2).f().setColorFilter(W().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        tabLayout.v(3).f().setColorFilter(W().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        tabLayout.v(4).f().setColorFilter(W().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        tabLayout.v(5).f().setColorFilter(W().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // Selected and unselected tabs both get the same white filter, so every tab icon stays
        // white whatever the selection.
        tabLayout.setOnTabSelectedListener(new TabLayout.j(viewPager) {
            @Override
            public void a(TabLayout.g_2 tab) {
                super.a(tab);
            }

            @Override
            public void b(TabLayout.g_2 tab) {
                super.b(tab);
                tab.f().setColorFilter(W().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void c(TabLayout.g_2 tab) {
                super.c(tab);
                tab.f().setColorFilter(W().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
            }
        });
    }

//Setting Fragments for view pager

    private void setupViewPager(ViewPager viewPager) {

        // Pages are added in the same order as tabIcons. Adding, removing or reordering a page
        // means changing tabIcons and setupTabIcons too.
        TamilPagerAdapter adapter = new TamilPagerAdapter(C());


        adapter.addFragment(new VegFragment(), "சைவம்");
        adapter.addFragment(new NonVegFragment(), "அசைவம்");
        adapter.addFragment(new SnacksFragment(), "சிற்றுண்டி");
        adapter.addFragment(new SweetsFragment(), "இனிப்புகள்");
        adapter.addFragment(new BeautyFragment(), "அழகு குறிப்புகள்");
        adapter.addFragment(new HealthFragment(), "சுகாதார குறிப்புகள்");

        viewPager.setAdapter(adapter);

    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.E0(inflater, container, savedInstanceState);


        View root = inflater.inflate(R.layout.fragment_tamil, container, false);

        viewPager = root.findViewById(R.id.viewpager);
        toolbar = root.findViewById(R.id.toolbar);
        searchButton = root.findViewById(R.id.search);
        setupViewPager(viewPager);
        favouritesButton = root.findViewById(R.id.actionbutton);
        tabLayout = root.findViewById(R.id.tabs);
        // This must follow setupViewPager so the adapter is already set, and it must precede
        // setupTabIcons.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        // verdana.ttf has to be present in the app's assets. Typeface.createFromAsset throws if
        // the font file is missing.
        Typeface typeface = Typeface.createFromAsset(v().getAssets(), "verdana.ttf");
        TextView toolbarText = root.findViewById(R.id.toolbar_text);
        toolbarText.setTypeface(typeface);

        privacyText = root.findViewById(R.id.privacy_text);
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent languagedetails = new Intent(v(), PrivacyActivity.class);
                V1(languagedetails);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent languagedetails = new Intent(v(), SearchActivity.class);
                V1(languagedetails);


            }
        });
        favouritesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent favouriteactivity = new Intent(v(), FavouritesActivity.class);
                V1(favouriteactivity);


            }
        });


        drawerLayout = root.findViewById(R.id.drawer_layout);
        b_2 toggle = new b_2(v(), drawerLayout, toolbar, R.string.open, R.string.cose);
        drawerLayout.a(toggle);
        toggle.i();

        NavigationView navigationView = root.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.c_2() {
            @Override
            public boolean a(MenuItem item) {
                // Drawer items that open a fragment set it here. Items that start an activity
                // leave it null and fall through to return false.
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
                        Intent navroute = new Intent(v(), CashCalculatorActivity.class);
                        V1(navroute);
                        break;
                    case R.id.navigation_speech_to_text:
                        Intent speechroute = new Intent(v(), SpeechToText.class);
                        V1(speechroute);
                        break;
                }
                // The cast requires whatever v() returns to be a MainActivity. Any other host
                // throws ClassCastException.
                if (fragment != null && v() != null) {
                    drawerLayout.d(GravityCompat.START);
                    return ((MainActivity) v()).navigateToFragment(fragment, 0);
                }
                // The drawer closes on every path, including unknown item ids.
                drawerLayout.d(GravityCompat.START);
                return false;
            }
        });


        return root;
    }

    /**
     * Pages and titles are kept in two parallel lists that share an index. addFragment is the only
     * place that fills them.
     */
    class TamilPagerAdapter extends s {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TamilPagerAdapter(n manager) {
            super(manager);
        }

        @Override
        public int c() {
            return fragments.size();
        }

        /**
         * A position outside 0 to size-1 throws IndexOutOfBoundsException here and in p.
         */
        @Override
        public CharSequence e(int position) {
            return titles.get(position);
        }


        @Override
        public Fragment p(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);

        }
    }
}
