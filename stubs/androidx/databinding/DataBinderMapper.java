/*
 * Stand-in for the androidx data-binding runtime, which the registry doesn't serve as a usable
 * library here. The app supplies the table (androidx.databinding.DataBinderMapperImpl, which the
 * data-binding compiler would generate) from layout ids to binding classes.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** The binding for a view inflated from the layout, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
