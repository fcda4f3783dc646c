/*
 * Binds a StartViewModel to a RelativeLayout holding one TextView, so that tapping the label calls
 * the model's onStartClick. setItem stores and observes the model, sets a dirty bit and requests a
 * rebind. executeBindings then attaches a shared ItemClickListener pointed at the current item.
 * Two observer slots exist, and onFieldChange routes slot 1 to the extra model's handler.
 */
package com.tordanex.tamilrecipes.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordanex.tamilrecipes.viewmodel.QuizProgressViewModel;
import com.tordanex.tamilrecipes.viewmodel.StartViewModel;

public class SingleItemBindingImpl extends SingleItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 is the item, 0x2 the extra model and 0x4 a full invalidation; the starting value of -1
   * leaves everything pending until the first pass.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout root;
  private final TextView label;
  private SingleItemBindingImpl.ItemClickListener clickListener;

  public SingleItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SingleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 gives observer slots 0 and 1, which onFieldChange switches on.
    super(bindingComponent, root, 2
      );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.label = (TextView) bindings[1];
    this.label.setTag(null);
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
  public void setItem(StartViewModel Item) {
    // Observer slot 0 delivers the item's notifications to onItemChanged; only fieldId 0 marks it
    // dirty.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setExtra(QuizProgressViewModel Extra) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChanged((StartViewModel) object, fieldId);
      case 1 :
        return onExtraChanged((QuizProgressViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onItemChanged(StartViewModel Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onExtraChanged(QuizProgressViewModel Extra, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so changes made during this pass set new
    // bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StartViewModel item = mItem;
    android.view.View.OnClickListener itemOnStartClickAndroidViewViewAndroidViewViewOnClickListener = null;

    // Mask 0x5 reacts to a new item or a full invalidation. For example, after setItem the flags
    // are 0x1, and 0x1 & 0x5 is nonzero, so the listener is refreshed.
    if ((dirtyFlags & 0x5L) != 0) {
        if (item != null) {
            if (clickListener == null) {
                clickListener = new SingleItemBindingImpl.ItemClickListener();
            }
            itemOnStartClickAndroidViewViewAndroidViewViewOnClickListener = clickListener.setValue(item);
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // A null item leaves the listener variable null, so the label's click listener is removed
        // instead of staying pointed at an earlier item.
        this.label.setOnClickListener(itemOnStartClickAndroidViewViewAndroidViewViewOnClickListener);
    }
  }
  public static class ItemClickListener implements android.view.View.OnClickListener{
    private StartViewModel value;
    public ItemClickListener setValue(StartViewModel value) {
        this.value = value;
        // Returns this same instance for a non-null model, and null otherwise, so that no listener
        // without a target gets attached.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onStartClick(arg0); 
    }
}

}
