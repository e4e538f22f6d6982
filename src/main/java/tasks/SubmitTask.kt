package tasks

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to [action]. Kind 3 (the only one built) is SavedFragment's reload on updateTrigger. */
class SubmitTask(val kind: Int, private val action: (Int) -> Unit) : Observer<Int> {
    override fun onChanged(value: Int) = action(value)
}
