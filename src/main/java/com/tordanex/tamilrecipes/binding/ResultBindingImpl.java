/*
 * Binds the quiz result screen to one observable QuizResultViewModel. Three text views show the
 * header, the summary and the score percent. titleView and subtitleView forward clicks to the
 * model's retry and home handlers. setViewModel and change callbacks set bit 0x1, invalidateAll
 * sets 0x2, and executeBindings reads and applies every value whenever either bit is set, so there
 * is no partial update. No layouts are included, so pending state lives only in mDirtyFlags.
 */
package com.tordanex.tamilrecipes.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.viewmodel.QuizResultViewModel;

public class ResultBindingImpl extends ResultBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mRootView;
    @NonNull
    private final TextView mDetailText;
    @NonNull
    private final TextView mCountText;
    @NonNull
    private final TextView mScoreText;
    // OnClickListeners for the variables
    private ButtonClickListener mButtonListener;
    private CardClickListener mCardListener;
    /**
     * Bit 0x1 means the model was set or changed and 0x2 means a full refresh; -1 marks everything
     * pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        // No included layouts; the ids registered below land in slots 6 to 8 of the 9-slot binding
        // array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
        sViewsWithIds.put(R.id.results_cardview, 8);
    }

    public ResultBindingImpl(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 holds the view model registered in setViewModel.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (CardView) bindings[8]
                , (View) bindings[6]
                );
        this.titleView.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mDetailText = (TextView) bindings[3];
        this.mDetailText.setTag(null);
        this.mCountText = (TextView) bindings[4];
        this.mCountText.setTag(null);
        this.mScoreText = (TextView) bindings[5];
        this.mScoreText.setTag(null);
        this.subtitleView.setTag(null);
        // Links the root view to this binding and forces the first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags matter, since the layout has no included child bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; fieldId 0 on the model sets 0x1 and returns true to schedule a
        // rebind, while other ids and slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((QuizResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(QuizResultViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable QuizResultViewModel ViewModel) {
        // Moves the observer to the new model, so changes on a replaced model no longer reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass trigger a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResultHeader = null;
        java.lang.String viewModelScorePercent = null;
        java.lang.String viewModelResultSummary = null;
        QuizResultViewModel viewModel = this.viewModel;
        ButtonClickListener viewModelOnRetryClickAndroidViewViewOnClickListener = null;
        CardClickListener viewModelOnHomeClickAndroidViewViewOnClickListener = null;

        // 0x3 matches any bit that can be set, so every value is read on each pass; with a null
        // model all texts become null and both listeners stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.scorePercent
                viewModelScorePercent = viewModel.getScorePercent();
                // read viewModel.resultSummary
                viewModelResultSummary = viewModel.getResultSummary();
                // read viewModel::onRetryClick
                viewModelOnRetryClickAndroidViewViewOnClickListener = (((mButtonListener == null) ? (mButtonListener = new ButtonClickListener()) : mButtonListener).bind(viewModel));
                // read viewModel.resultHeader
                viewModelResultHeader = viewModel.getResultHeader();
                // read viewModel::onHomeClick
                viewModelOnHomeClickAndroidViewViewOnClickListener = (((mCardListener == null) ? (mCardListener = new CardClickListener()) : mCardListener).bind(viewModel));
            }
        }
        // A null listener removes any click handler set on an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setOnClickListener(viewModelOnRetryClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetailText, viewModelResultHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCountText, viewModelResultSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mScoreText, viewModelScorePercent);
            this.subtitleView.setOnClickListener(viewModelOnHomeClickAndroidViewViewOnClickListener);
        }
    }
    // Listener CL: viewModelOnRetryClick(android.view.View):void
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private QuizResultViewModel viewModel;
        /**
         * Reused across passes: the same instance is re-bound to the current model and returned,
         * or null is returned when the model is null, so the view drops the listener.
         */
        public ButtonClickListener bind(QuizResultViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on titleView to onRetryClick.
            this.viewModel.onRetryClick(arg0);
        }
    }
    // Listener CL: viewModelOnHomeClick(android.view.View):void
    public static class CardClickListener implements android.view.View.OnClickListener{
        private QuizResultViewModel viewModel;
        /**
         * Same pattern as ButtonClickListener, but attached to subtitleView and forwarding to
         * onHomeClick.
         */
        public CardClickListener bind(QuizResultViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onHomeClick(arg0);
        }
    }
}
