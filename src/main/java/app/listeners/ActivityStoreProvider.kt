package app.listeners

import androidx.activity.ComponentActivity

// Supplies the view model factory (even modes) or the view model store (odd modes) of the activity
class ActivityStoreProvider(
    private val activity: ComponentActivity,
    private val mode: Int
) : () -> Any {
    /**
     * Modes 0 and 2 return the factory. Mode 1 and every other value, negatives included, return
     * the store.
     */
    public override fun invoke(): Any = when (mode) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}
