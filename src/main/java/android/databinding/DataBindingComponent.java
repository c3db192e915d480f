package android.databinding;

/**
 * The component the data binding compiler makes for the app. The app declares no binding adapters
 * of its own, so it has no getters.
 */
public interface DataBindingComponent {
}
