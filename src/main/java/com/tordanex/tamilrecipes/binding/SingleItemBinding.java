/*
 * Base for a single tappable item binding. The StartViewModel passed to setItem is kept in mItem
 * for the implementing class, and setExtra takes a QuizProgressViewModel as a second input.
 */
package com.tordanex.tamilrecipes.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordanex.tamilrecipes.viewmodel.QuizProgressViewModel;
import com.tordanex.tamilrecipes.viewmodel.StartViewModel;

public abstract class SingleItemBinding extends ViewDataBinding {
  protected StartViewModel mItem;

  protected SingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(StartViewModel item);

  public abstract void setExtra(QuizProgressViewModel extra);
}
