/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry
 * here serves: the members this app's bindings call, doing the real work.
 */
package androidx.databinding;

/**
 * Supplies binding adapters to a binding; this app has none, so it carries no members.
 */
public interface DataBindingComponent {
}
