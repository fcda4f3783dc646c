/*
 * Stand-in for the androidx data-binding runtime, which the registry doesn't serve as a usable
 * library here. The app declares no binding adapters, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
