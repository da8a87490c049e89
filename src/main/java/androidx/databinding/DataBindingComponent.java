package androidx.databinding;

/**
 * The binding component that Gradle would generate; the app's layouts use no binding adapters, so it is
 * empty.
 */
public interface DataBindingComponent {
}
