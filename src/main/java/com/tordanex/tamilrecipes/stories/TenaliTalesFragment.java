package com.tordanex.tamilrecipes.stories;

import com.tordanex.tamilrecipes.festivals.RiceFragment;

/**
 * Lists stories from the asset "tenali.txt", in the same "#123#" form as RiceFragment.
 */
public class TenaliTalesFragment extends RiceFragment {

    @Override
    protected String assetName() {
        return "tenali.txt";
    }
}
