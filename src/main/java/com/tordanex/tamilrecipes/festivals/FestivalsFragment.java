package com.tordanex.tamilrecipes.festivals;

/**
 * Lists recipes from the asset "tamilfry1.txt", in the same "#123#" form as RiceFragment.
 */
public class FestivalsFragment extends RiceFragment {

    @Override
    protected String assetName() {
        return "tamilfry1.txt";
    }
}
