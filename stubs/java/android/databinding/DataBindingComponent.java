// Stands in for the data-binding runtime's android.databinding.DataBindingComponent
// (com.android.databinding:library, not served): the holder of binding adapters, handed
// through to every generated binding.
package android.databinding;

public interface DataBindingComponent {
}
