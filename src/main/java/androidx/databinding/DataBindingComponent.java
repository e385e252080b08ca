package androidx.databinding;

/**
 * The component interface that the Android build normally generates for the app. The app declares
 * no instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
