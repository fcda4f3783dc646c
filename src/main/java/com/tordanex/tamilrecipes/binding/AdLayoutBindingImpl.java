/*
 * Binds a QuizProgressViewModel to the ad layout; of all the views, only the loading container's
 * visibility depends on the model. The constructor maps the inflated views into an array, passes
 * four of them to AdLayoutBinding and forces a first pass through invalidateAll. setItem and
 * observed field changes set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and applies item.getLoadingVisibility() to loadingContainer.
 */
package com.tordanex.tamilrecipes.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.viewmodel.QuizProgressViewModel;

public class AdLayoutBindingImpl extends AdLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns slots 2 to 4 of the five-element array from mapBindings by view id; the constructor
   * casts slots 0 and 1 to the coordinator root and the loading container.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fragment_container, 2);
    sViewsWithIds.put(R.id.loading, 3);
    sViewsWithIds.put(R.id.adView, 4);
}

  /**
   * Bit 0x1 marks a new or changed item and bit 0x2 a full invalidation; the starting value of -1
   * counts as pending until the first pass.
   */
  private long mDirtyFlags = -1L;
  private final CoordinatorLayout coordinator;

  public AdLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (AdView) bindings[4]
      , (FrameLayout) bindings[2]
      , (ProgressBar) bindings[3]
      , (LinearLayout) bindings[1]
      );
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.loadingContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
  public void setItem(QuizProgressViewModel Item) {
    // Observer slot 0 routes the item's property notifications to onFieldChange with localFieldId
    // 0.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChanged((QuizProgressViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onItemChanged(QuizProgressViewModel Item, int fieldId) {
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
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemLoadingVisibility = 0;
    QuizProgressViewModel item = mItem;

    // Mask 0x3 covers both bits. Right after construction the flags are 0x2 and the item is null,
    // so the container gets visibility 0, which is View.VISIBLE. After setItem the flags are 0x1
    // and the value comes from getLoadingVisibility.
    if ((dirtyFlags & 0x3L) != 0) {
        // read item.loadingVisibility
        if (item != null) {
            itemLoadingVisibility = item.getLoadingVisibility();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.loadingContainer.setVisibility(itemLoadingVisibility);
    }
  }
}
