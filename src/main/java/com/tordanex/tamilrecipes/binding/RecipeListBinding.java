/*
 * Holds the views of a recipe list layout, including four nested TextBinding tabs, as final fields
 * assigned once in the constructor. Subclasses implement setViewModel and setExtraModel to bind a
 * QuizQuestionViewModel and a QuizProgressViewModel, and keep them in the two protected fields.
 */
package com.tordanex.tamilrecipes.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.tordanex.tamilrecipes.viewmodel.QuizProgressViewModel;
import com.tordanex.tamilrecipes.viewmodel.QuizQuestionViewModel;

public abstract class RecipeListBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextBinding tabOne;
    public final TextBinding tabTwo;
    public final TextBinding tabThree;
    public final TextBinding tabFour;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CardView card;
    public final TextView valueView;
    public final TextView countView;
    public final View divider;

    protected QuizQuestionViewModel viewModel;
    protected QuizProgressViewModel extraModel;

    protected RecipeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextBinding tabOne, TextBinding tabTwo
        , TextBinding tabThree, TextBinding tabFour, ImageView icon
        , TextView titleView, TextView subtitleView, CardView card
        , TextView valueView, TextView countView, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabOne = tabOne;
        // Each tab is registered as a contained binding right after it is assigned, which ties the
        // nested TextBinding's rebinding to this parent binding.
        setContainedBinding(this.tabOne);
        this.tabTwo = tabTwo;
        setContainedBinding(this.tabTwo);
        this.tabThree = tabThree;
        setContainedBinding(this.tabThree);
        this.tabFour = tabFour;
        setContainedBinding(this.tabFour);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.card = card;
        this.valueView = valueView;
        this.countView = countView;
        this.divider = divider;
    }

    public abstract void setViewModel(QuizQuestionViewModel viewModel);

    public abstract void setExtraModel(QuizProgressViewModel extraModel);
}
