package L4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Builds the view models named in n through o, and any other through delegate.
class g_2(
    private val n: Set<String>,
    private val delegate: ViewModelProvider.Factory,
    private val o: (String) -> ViewModel
) : ViewModelProvider.Factory {
    /**
     * Unchecked cast: o must return an instance of the named class, or the caller's use fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.name in n) o(modelClass.name) as T else delegate.create(modelClass)
}
