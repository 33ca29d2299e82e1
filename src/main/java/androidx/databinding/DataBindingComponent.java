package androidx.databinding;

/**
 * The binding component type that the data-binding runtime passes around. The build generates it
 * when layouts use binding adapters with instance methods; this app's layouts use none, so it has no
 * members.
 */
public interface DataBindingComponent {
}
