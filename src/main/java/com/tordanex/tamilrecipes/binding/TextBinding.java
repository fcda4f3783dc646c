/*
 * Base for a binding that exposes a single TextView, label. A ChoiceDisplay set through setModel
 * and a QuizQuestionViewModel set through setViewModel are kept in mModel and mViewModel, from
 * which the implementing class refreshes the label.
 */
package com.tordanex.tamilrecipes.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tordanex.tamilrecipes.model.ChoiceDisplay;
import com.tordanex.tamilrecipes.viewmodel.QuizQuestionViewModel;

public abstract class TextBinding extends ViewDataBinding {

  public final TextView label;
  protected ChoiceDisplay mModel;
  protected QuizQuestionViewModel mViewModel;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setModel(ChoiceDisplay model);

  public abstract void setViewModel(QuizQuestionViewModel viewModel);
}
