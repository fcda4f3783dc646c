/*
 * Binds one answer-choice card. A ChoiceDisplay supplies the label text, and a
 * QuizQuestionViewModel supplies the colours, the click handler and whether the choice still takes
 * clicks. setModel and setViewModel store their argument, set a dirty bit and request a rebind;
 * the view model is also observed, so its own changes mark it dirty again. executeBindings reads
 * only the values whose bits are set and writes them to the label and the CardView. A reused
 * CardClickListener forwards label clicks to onOptionClick.
 */
package com.tordanex.tamilrecipes.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordanex.tamilrecipes.model.ChoiceDisplay;
import com.tordanex.tamilrecipes.viewmodel.QuizQuestionViewModel;

public class CardTextBindingImpl extends TextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 is the view model, 0x2 the model and 0x4 a full invalidation; the starting value of -1
   * marks everything pending until the first pass.
   */
  private long mDirtyFlags = -1L;
  private final CardView card;
  /**
   * Created once, then pointed at the current view model on each rebind instead of being allocated
   * on every pass.
   */
  private CardTextBindingImpl.CardClickListener clickListener;

  public CardTextBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CardTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (TextView) bindings[1]
      );
    this.label.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setModel(ChoiceDisplay Model) {
    // Unlike the view model, the model is not registered for observation, so a change inside a
    // ChoiceDisplay only shows after another setModel or invalidateAll.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(QuizQuestionViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((QuizQuestionViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(QuizQuestionViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QuizQuestionViewModel viewModel = mViewModel;
    ChoiceDisplay model = mModel;
    int optionBackgroundColor = 0;
    int optionTextColor = 0;
    boolean optionEnabled = false;
    String modelText = null;
    android.view.View.OnClickListener viewModelOnOptionClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // Mask 0x5 means the view model changed or everything was invalidated; only then are the
        // answered state and the click listener worked out again.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean viewModelIsAnswered = false;
            if (viewModel != null) {
                // read viewModel::isAnswered
                viewModelIsAnswered = viewModel.isAnswered();
                if (clickListener == null) {
                    clickListener = new CardTextBindingImpl.CardClickListener();
                }
                viewModelOnOptionClickListener = clickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelIsAnswered) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // an answered question no longer accepts clicks
            optionEnabled = !viewModelIsAnswered;
        }
        // The colours depend on both objects, so they are recomputed under the wider 0x7 mask. For
        // example, setModel alone gives flags 0x2: the 0x5 block is skipped, but the colours are
        // refreshed and, under 0x6, so is the text.
        if (viewModel != null) {
            optionBackgroundColor = viewModel.getOptionBackgroundColor(model);
            optionTextColor = viewModel.getOptionTextColor(model);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // read model::text
                modelText = model.getText();
            }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.label.setTextColor(optionTextColor);
        this.card.setCardBackgroundColor(optionBackgroundColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Tagging the label with its ChoiceDisplay makes the choice reachable from the View that
        // the click listener passes to onOptionClick.
        this.label.setTag(model);
        TextViewBindingAdapter.setText(this.label, modelText);
    }
    // With a null view model the label loses its listener and is disabled, because optionEnabled
    // keeps its default of false.
    if ((dirtyFlags & 0x5L) != 0) {
        this.label.setOnClickListener(viewModelOnOptionClickListener);
        this.label.setEnabled(optionEnabled);
    }
  }
  public static class CardClickListener implements android.view.View.OnClickListener{
    private QuizQuestionViewModel value;
    public CardClickListener setValue(QuizQuestionViewModel value) {
        this.value = value;
        // Returning null for a null view model means the label is left without a listener rather
        // than given one with no target.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onOptionClick(arg0); 
    }
}

}
