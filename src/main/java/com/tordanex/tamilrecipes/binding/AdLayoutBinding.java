/*
 * Holds the views of an ad layout, among them a Google Mobile Ads AdView, its frame container, a
 * progress bar and a loading container, as final fields set once by the constructor. Subclasses
 * implement setItem, keep the QuizProgressViewModel it receives in mItem and use it to drive the
 * state of those views.
 */
package com.tordanex.tamilrecipes.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tordanex.tamilrecipes.viewmodel.QuizProgressViewModel;

public abstract class AdLayoutBinding extends ViewDataBinding {

  public final AdView adView;
  public final FrameLayout adContainer;
  public final ProgressBar progressBar;
  public final LinearLayout loadingContainer;
  protected QuizProgressViewModel mItem;

  protected AdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FrameLayout adContainer, ProgressBar progressBar,
      LinearLayout loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adContainer = adContainer;
    this.progressBar = progressBar;
    this.loadingContainer = loadingContainer;
  }

  public abstract void setItem(QuizProgressViewModel item);
}
