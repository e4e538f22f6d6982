/*
 * Supplies the activity's default view model creation extras as a zero-argument function. Every
 * mode returns the same value, and invoke simply delegates to creationExtras.
 */
package app.listeners

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val activity: ComponentActivity,
    private val mode: Int
) : () -> CreationExtras {
    fun creationExtras(): CreationExtras = when (mode) {
        0 -> activity.defaultViewModelCreationExtras
        else -> activity.defaultViewModelCreationExtras
    }

    public override fun invoke(): CreationExtras = when (mode) {
        0 -> creationExtras()
        else -> creationExtras()
    }
}
