package com.tordanex.tamilrecipes.stories;

import com.tordanex.tamilrecipes.festivals.RiceFragment;

/**
 * Lists stories from the asset "akbar.txt", in the same "#123#" form as RiceFragment.
 */
public class AkbarTalesFragment extends RiceFragment {

    @Override
    protected String assetName() {
        return "akbar.txt";
    }
}
