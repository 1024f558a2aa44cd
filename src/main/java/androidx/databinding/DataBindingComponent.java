package androidx.databinding;

/**
 * What the data-binding compiler generates to hand binding adapters their instances. This
 * project's adapters are static, so it is empty.
 */
public interface DataBindingComponent {
}
