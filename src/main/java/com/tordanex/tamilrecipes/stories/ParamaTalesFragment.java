package com.tordanex.tamilrecipes.stories;

import com.tordanex.tamilrecipes.festivals.RiceFragment;

/**
 * Lists stories from the asset "paramartha.txt", in the same "#123#" form as RiceFragment.
 */
public class ParamaTalesFragment extends RiceFragment {

    @Override
    protected String assetName() {
        return "paramartha.txt";
    }
}
