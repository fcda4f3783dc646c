/*
 * Shows four story collections as swipeable tabbed pages, reusing the same layout as the recipes
 * screen, with buttons for the privacy and favourites screens. setupViewPager fills a
 * StoriesPagerAdapter with one fragment and one Tamil label per collection, then attaches it to
 * the ViewPager. onCreateView links the TabLayout to that pager afterwards, so the tabs show those
 * labels.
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
import com.tordanex.tamilrecipes.stories.AkbarTalesFragment;
import com.tordanex.tamilrecipes.stories.PanchaTalesFragment;
import com.tordanex.tamilrecipes.stories.ParamaTalesFragment;
import com.tordanex.tamilrecipes.stories.TenaliTalesFragment;

import java.util.ArrayList;
import java.util.List;

public class StoriesFragment extends Fragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView privacyText;
    private ImageView actionButton;
    /**
     * Tab order follows the addFragment calls, and the first collection added is the one shown at
     * start.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager keeps the story pages owned by this fragment.
        StoriesPagerAdapter adapter = new StoriesPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new TenaliTalesFragment(), "தெனாலி ராமன் கதைகள்");
        adapter.addFragment(new ParamaTalesFragment(), "பரமார்த்த குரு கதைகள்");
        adapter.addFragment(new PanchaTalesFragment(), "பஞ்சதந்திர கதைகள்");
        adapter.addFragment(new AkbarTalesFragment(), "அக்பர் – பீர்பால் கதைகள்");
        viewPager.setAdapter(adapter);
    }
    /**
     * Two parallel lists kept the same length by addFragment, so a position picks both a page and
     * its title.
     */
    class StoriesPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        public StoriesPagerAdapter(FragmentManager fm) {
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
         * Returns the instance made in setupViewPager; the adapter asks for it only when its
         * manager has no fragment for that position yet.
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
        setupViewPager(viewPager);
        actionButton = views.findViewById(R.id.actionbutton);
        tabLayout = views.findViewById(R.id.tabs);
        // Must come after setupViewPager, since the tabs are built from the adapter present at
        // this call.
        tabLayout.setupWithViewPager(viewPager);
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
        // Opens the favourites screen, as on the recipes screen that shares this layout.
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
