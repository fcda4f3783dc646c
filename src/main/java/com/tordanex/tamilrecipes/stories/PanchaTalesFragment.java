package com.tordanex.tamilrecipes.stories;

import com.tordanex.tamilrecipes.festivals.RiceFragment;

/**
 * Lists stories from the asset "panchatantra.txt", in the same "#123#" form as RiceFragment.
 */
public class PanchaTalesFragment extends RiceFragment {

    @Override
    protected String assetName() {
        return "panchatantra.txt";
    }
}
