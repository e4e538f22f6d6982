// Compile-only stand-in for a library internal.
package app.scroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// RecyclerView members under their minified names; N0 is LinearLayoutManager's package-private findOneVisibleChild.
fun LinearLayoutManager.N0(fromIndex: Int, toIndex: Int, completelyVisible: Boolean, acceptPartiallyVisible: Boolean): View? = null

fun RecyclerView.LayoutManager.v(): Int = childCount

fun RecyclerView.Adapter<*>.a(): Int = itemCount
