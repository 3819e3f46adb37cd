/*
 * Stand-in for the data-binding runtime (androidx.databinding), which the Android Gradle plugin
 * brings and Maven Central does not serve: the component that generated bindings may be
 * handed. This app's bindings use none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
