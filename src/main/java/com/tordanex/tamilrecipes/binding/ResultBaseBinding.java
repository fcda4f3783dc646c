/*
 * Declares the view fields and the view model slot for the result screen binding. A subclass fills
 * the views from a mapped binding array and implements setViewModel to store, observe and rebind
 * the model.
 */
package com.tordanex.tamilrecipes.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBaseBinding extends ViewDataBinding {

    @Nullable
    protected com.tordanex.tamilrecipes.viewmodel.QuizResultViewModel viewModel;
    @NonNull
    public final LinearLayout bottomNavigation;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View dividerView;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the view
     * references are stored once and never reassigned.
     */
    protected ResultBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bottomNavigation
        , TextView titleView
        , TextView subtitleView
        , CardView cardView
        , View dividerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
        this.dividerView = dividerView;
    }
    public abstract void setViewModel(@Nullable com.tordanex.tamilrecipes.viewmodel.QuizResultViewModel ViewModel);

}
