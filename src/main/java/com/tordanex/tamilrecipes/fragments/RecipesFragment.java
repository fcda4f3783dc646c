/*
 * Shows recipe categories as swipeable pages under a tab strip, plus buttons for the privacy and
 * favourites screens. setupViewPager fills a RecipesPagerAdapter with eleven category fragments
 * and their Tamil tab labels, then attaches it to the ViewPager. onCreateView then links the
 * TabLayout to that pager, so each tab's text comes from getPageTitle. The pages are held by the
 * child fragment manager, so they belong to this fragment rather than to the host activity.
 */
package com.tordanex.tamilrecipes.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tordanex.tamilrecipes.FavouritesActivity;
import com.tordanex.tamilrecipes.PrivacyActivity;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.festivals.BiriyaniFragment;
import com.tordanex.tamilrecipes.festivals.CakeFragment;
import com.tordanex.tamilrecipes.festivals.ChutneyFragment;
import com.tordanex.tamilrecipes.festivals.JuiceFragment;
import com.tordanex.tamilrecipes.festivals.KuzhambuFragment;
import com.tordanex.tamilrecipes.festivals.RiceFragment;
import com.tordanex.tamilrecipes.festivals.SnacksFragment;
import com.tordanex.tamilrecipes.festivals.SoupFragment;
import com.tordanex.tamilrecipes.festivals.SweetsFragment;
import com.tordanex.tamilrecipes.festivals.TiffinFragment;
import com.tordanex.tamilrecipes.festivals.FestivalsFragment;

import java.util.ArrayList;
import java.util.List;

public class RecipesFragment extends Fragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView privacyText;
    private ImageView actionButton;
    /**
     * The order of the addFragment calls sets the tab order from left to right; the first page
     * added is the one shown at start.
     */
    private void setupViewPager(ViewPager viewPager) {
        // getChildFragmentManager ties the page fragments to this fragment's lifecycle, which
        // keeps them separate when the host swaps fragments.
        RecipesPagerAdapter adapter = new RecipesPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new KuzhambuFragment(), "குழம்பு வகைகள்");
        adapter.addFragment(new SnacksFragment(), "சிற்றுண்டி");
        adapter.addFragment(new TiffinFragment(), "காலை உணவு");
        adapter.addFragment(new RiceFragment(), "அரிசி வகைகள்");
        adapter.addFragment(new FestivalsFragment(), "ஃப்ரை");
        adapter.addFragment(new BiriyaniFragment(), "பிரியாணி");
        adapter.addFragment(new ChutneyFragment(), "சட்னி");
        adapter.addFragment(new SweetsFragment(), "இனிப்புகள்");
        adapter.addFragment(new SoupFragment(), "சூப்");
        adapter.addFragment(new JuiceFragment(), "ஜூஸ்");
        adapter.addFragment(new CakeFragment(), "கேக்");

        viewPager.setAdapter(adapter);
    }
    /**
     * Holds page fragments and titles in two parallel lists. addFragment is the only way to add to
     * them and appends to both, so index i always pairs a fragment with its tab label.
     */
    class RecipesPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        public RecipesPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
        /**
         * FragmentPagerAdapter calls this only when its manager has no fragment yet for the
         * position; otherwise it re-attaches the existing one. The instance returned is the one
         * created in setupViewPager.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View views = inflater.inflate(R.layout.fragment_tamil1, container, false);
        viewPager = views.findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, because the TabLayout builds its tabs
        // from the pager's adapter at that point.
        setupViewPager(viewPager);
        actionButton = views.findViewById(R.id.actionbutton);
        tabLayout = views.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // The font is loaded from the app's assets and applied only to the toolbar title.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "verdana.ttf");
        TextView textView = views.findViewById(R.id.toolbar_text);
        textView.setTypeface(typeface);
        privacyText = views.findViewById(R.id.privacy_text);
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                startActivity(intent);
            }
        });
        // The action button opens the favourites list.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FavouritesActivity.class);
                startActivity(intent);

            }
        });
        return views;
    }
}
