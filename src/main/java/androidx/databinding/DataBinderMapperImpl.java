/*
 * Picks the binding class for an inflated layout by comparing its resource id with five known
 * layouts in turn. The first match builds a binding over the given view and binding component. Any
 * other id yields null.
 */
package androidx.databinding;

import android.view.View;

import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.binding.AdLayoutBindingImpl;
import com.tordanex.tamilrecipes.binding.CardTextBindingImpl;
import com.tordanex.tamilrecipes.binding.QuestionBindingImpl;
import com.tordanex.tamilrecipes.binding.ResultBindingImpl;
import com.tordanex.tamilrecipes.binding.SingleItemBindingImpl;

/**
 * The app's table from layouts to their binding classes, the one the data-binding compiler would
 * generate under this name for the runtime's DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Each branch pairs one layout with one binding class, so a newly bound layout needs its
        // own branch here.
        if (layoutId == R.layout.fragment_dashboard) {
            return new SingleItemBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_quiz) {
            return new AdLayoutBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.fragment_question) {
            return new QuestionBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.choice) {
            return new CardTextBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.fragment_quiz_complete) {
            return new ResultBindingImpl(bindingComponent, view);
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }
}
