/*
 * Binds a quiz question screen to two observable view models. A QuizQuestionViewModel supplies
 * four choice models, the hint text, the timer text, two visibilities and two click handlers. A
 * QuizProgressViewModel supplies the summary text and the next-button text. Setters and observer
 * callbacks only set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes those bits, reads only the model values they cover and pushes them into the views. It then
 * runs the bindings of four included choice layouts, which share the question view model.
 */
package com.tordanex.tamilrecipes.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.model.ChoiceDisplay;
import com.tordanex.tamilrecipes.model.HintState;
import com.tordanex.tamilrecipes.model.TextResource;
import com.tordanex.tamilrecipes.viewmodel.QuizProgressViewModel;
import com.tordanex.tamilrecipes.viewmodel.QuizQuestionViewModel;

public class QuestionBindingImpl extends RecipeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mRootView;
    // OnClickListeners for the variables
    private QuestionClickListener mQuestionListener;
    /**
     * Both listener fields are created on first use in executeBindings, then re-bound to the
     * current view model on every later pass instead of being reallocated.
     */
    private ChoiceClickListener mChoiceListener;
    @NonNull
    private final LinearLayout mChoiceContainer;
    /**
     * Holds one bit per observed source plus 0x80 for a full refresh; starting at -1 marks
     * everything pending until the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    static {
        // 14 is the total number of binding slots; slot 6, the choice container, holds four
        // included choice layouts stored at slots 7 to 10, which the constructor casts to
        // TextBinding and passes as the four tabs.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(6, new String[]{
                        "choice", "choice", "choice", "choice"},
                new int[]{
                        7, 8, 9, 10},
                new int[]{
                        R.layout.choice, R.layout.choice,
                        R.layout.choice, R.layout.choice
                });
        // Views that have ids but no bound expressions; mapBindings stores them at slots 11 to 13
        // so the base class can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 11);
        sViewsWithIds.put(R.id.bottom_navigation, 12);
        sViewsWithIds.put(R.id.question_cardview, 13);
    }

    public QuestionBindingImpl(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of 14 entries indexed by the
        // slot numbers used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private QuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, numbered 0 to 5, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[12]
                , (TextBinding) bindings[7]
                , (TextBinding) bindings[8]
                , (TextBinding) bindings[9]
                , (TextBinding) bindings[10]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (CardView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (View) bindings[11]
                );
        // Clears the tags mapBindings used to locate the bound views.
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mChoiceContainer = (LinearLayout) bindings[6];
        this.mChoiceContainer.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.countView.setTag(null);
        // Links the root view to this binding; invalidateAll then forces a complete first bind
        // with flag 0x80.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the setters use; the included children are checked
        // outside it, and any pending child makes the whole screen report pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabOne.hasPendingBindings()) {
            return true;
        }
        if (tabTwo.hasPendingBindings()) {
            return true;
        }
        if (tabThree.hasPendingBindings()) {
            return true;
        }
        if (tabFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x80 is tested by every mask in executeBindings (0x84, 0xc8 and 0x88), so the next pass
        // reads every model value; the includes are invalidated too because their own bindings run
        // at the end of that pass.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        tabOne.invalidateAll();
        tabTwo.invalidateAll();
        tabThree.invalidateAll();
        tabFour.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registered slot to its dirty bit: slot 0 to 0x1, slot 1 to 0x2, slot 2 (progress
        // model) to 0x4, slot 3 (question model) to 0x8 or 0x40, slot 4 to 0x10, slot 5 to 0x20;
        // true tells the framework to schedule a rebind, and unknown slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((TextBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCorrect((TextBinding) object, fieldId);
            case 2 :
                return onChangeQuestionModel((QuizProgressViewModel) object, fieldId);
            case 3 :
                return onChangeQuizModel((QuizQuestionViewModel) object, fieldId);
            case 4 :
                return onChangeChoiceHint((TextBinding) object, fieldId);
            case 5 :
                return onChangeChoiceSelected((TextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(TextBinding ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks this slot dirty; any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCorrect(TextBinding ViewModelCorrect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionModel(QuizProgressViewModel QuestionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizModel(QuizQuestionViewModel QuizModel, int fieldId) {
        // fieldId 0 marks the whole question model (0x8), while fieldId 2 sets 0x40, which
        // refreshes only the time text. Example: a fieldId 2 change leaves dirty at 0x40; 0x40 &
        // 0x88 is 0 but 0x40 & 0xc8 is nonzero, so only titleView's text is set.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChoiceHint(TextBinding ChoiceHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChoiceSelected(TextBinding ChoiceSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable QuizQuestionViewModel ViewModel) {
        // Registering slot 3 moves the observer to the new model, so later changes on it reach
        // onFieldChange case 3 and the replaced model is no longer observed.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property id 5 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setExtraModel(@Nullable QuizProgressViewModel ExtraModel) {
        // Same sequence as setViewModel, using slot 2, bit 0x4 and property id 6.
        updateRegistration(2, ExtraModel);
        this.extraModel = ExtraModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits in one locked step; a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, 0 or false, so a null model clears the texts, removes the
        // click listeners and sets visibility 0 (View.VISIBLE) on the bound views.
        java.lang.String extraModelSummaryText = null;
        ChoiceDisplay choiceAModel = null;
        ChoiceDisplay choiceDModel = null;
        int viewModelContentVisibility = 0;
        java.lang.String extraModelNextButtonText = null;
        int viewModelTimerVisibility = 0;
        QuizProgressViewModel extraModel = this.extraModel;
        QuizQuestionViewModel viewModel = this.viewModel;
        java.lang.String viewModelTimeText = null;
        HintState quizModel = null;
        boolean viewModelIsContentVisible = false;
        QuestionClickListener viewModelOnSkipClickAndroidViewViewOnClickListener = null;
        ChoiceClickListener viewModelOnExitClickAndroidViewViewOnClickListener = null;
        ChoiceDisplay choiceBModel = null;
        ChoiceDisplay choiceCModel = null;
        TextResource quizModelHint = null;
        java.lang.String quizModelHintText = null;

        // 0x84 means the progress model changed (0x4) or a full refresh was requested (0x80).
        if ((dirtyFlags & 0x84L) != 0) {
            if (extraModel != null) {
                // read extraModel.summaryText
                extraModelSummaryText = extraModel.getSummaryText();
                // read extraModel.nextButtonText
                extraModelNextButtonText = extraModel.getNextButtonText();
            }
        }
        // 0xc8 covers the question model (0x8), its fieldId 2 change (0x40) and a full refresh
        // (0x80); the inner 0x88 leaves out 0x40, so a time-only change skips the choice, hint,
        // visibility and listener reads.
        if ((dirtyFlags & 0xc8L) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                // Each bind call re-targets the same listener instance at the current model rather
                // than creating a new one.
                if (viewModel != null) {
                    // read viewModel::onSkipClick
                    viewModelOnSkipClickAndroidViewViewOnClickListener = (((mQuestionListener == null) ? (mQuestionListener = new QuestionClickListener()) : mQuestionListener).bind(viewModel));
                    // read viewModel.optionA
                    choiceAModel = viewModel.getOptionA();
                    // read viewModel.isContentVisible
                    viewModelIsContentVisible = viewModel.isContentVisible();
                    // read viewModel.optionC
                    choiceCModel = viewModel.getOptionC();
                    // read viewModel::onExitClick
                    viewModelOnExitClickAndroidViewViewOnClickListener = (((mChoiceListener == null) ? (mChoiceListener = new ChoiceClickListener()) : mChoiceListener).bind(viewModel));
                    // read viewModel.contentVisibility
                    viewModelContentVisibility = viewModel.getContentVisibility();
                    // read viewModel.optionB
                    choiceBModel = viewModel.getOptionB();
                    // read viewModel.timerVisibility
                    viewModelTimerVisibility = viewModel.getTimerVisibility();
                    // read viewModel.quiz
                    quizModel = viewModel.getQuiz();
                    // read viewModel.optionD
                    choiceDModel = viewModel.getOptionD();
                }
                // The hint text is reached through two nullable steps; a null quiz or a null hint
                // leaves the text null, which clears valueView.
                if (quizModel != null) {
                    // read viewModel.quiz.hint
                    quizModelHint = quizModel.getHint();
                }
                if (quizModelHint != null) {
                    // read viewModel.quiz.hint.text
                    quizModelHintText = quizModelHint.getText();
                }
            }
            if (viewModel != null) {
                // read viewModel.timeText
                viewModelTimeText = viewModel.getTimeText();
            }
        }

        // Each child receives its choice model and the shared question view model here; the
        // children's own bindings run at the end of this method.
        if ((dirtyFlags & 0x88L) != 0) {
            this.tabOne.setModel(choiceAModel);
            this.tabOne.setViewModel(viewModel);
            this.tabTwo.setModel(choiceBModel);
            this.tabTwo.setViewModel(viewModel);
            this.tabThree.setModel(choiceCModel);
            this.tabThree.setViewModel(viewModel);
            this.tabFour.setModel(choiceDModel);
            this.tabFour.setViewModel(viewModel);
            this.icon.setOnClickListener(viewModelOnSkipClickAndroidViewViewOnClickListener);
            this.titleView.setVisibility(viewModelTimerVisibility);
            this.subtitleView.setVisibility(viewModelContentVisibility);
            this.subtitleView.setOnClickListener(viewModelOnExitClickAndroidViewViewOnClickListener);
            // Called on every question-model rebind with the current content flag; with a null
            // model it receives false.
            QuizQuestionViewModel.fadeView(this.subtitleView, viewModelIsContentVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, quizModelHintText);
        }
        // Runs for 0x40 as well as for 0x88 and 0x80, so a fieldId 2 change updates only this
        // text.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTimeText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, extraModelNextButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, extraModelSummaryText);
        }
        // included child bindings
        ViewDataBinding.executeBindingsOn(this.tabOne);
        ViewDataBinding.executeBindingsOn(this.tabTwo);
        ViewDataBinding.executeBindingsOn(this.tabThree);
        ViewDataBinding.executeBindingsOn(this.tabFour);
    }
    // Listener CL: viewModelOnSkipClick(android.view.View):void
    public static class QuestionClickListener implements android.view.View.OnClickListener{
        /**
         * Set by bind and read on each click; the icon holds this listener only after bind
         * returned it, which requires a non-null model.
         */
        private QuizQuestionViewModel viewModel;
        public QuestionClickListener bind(QuizQuestionViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model makes setOnClickListener remove the listener from
            // the view.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on the icon to the view model's onSkipClick.
            this.viewModel.onSkipClick(arg0);
        }
    }
    // Listener CL: viewModelOnExitClick(android.view.View):void
    public static class ChoiceClickListener implements android.view.View.OnClickListener{
        private QuizQuestionViewModel viewModel;
        /**
         * Same pattern as QuestionClickListener, but attached to subtitleView and forwarding to
         * onExitClick.
         */
        public ChoiceClickListener bind(QuizQuestionViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onExitClick(arg0);
        }
    }
}
