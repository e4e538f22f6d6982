// Stand-in for RecyclerView.Adapter and RecyclerView.ViewHolder under the names the code imports:
// onCreateViewHolder(RecyclerView, Int) is what RecyclerView's onCreateViewHolder(ViewGroup, Int) hands on to.
package app.scroll

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

typealias RecyclerHolder = RecyclerView.ViewHolder

abstract class RecyclerAdapterBase : RecyclerView.Adapter<RecyclerHolder>() {
    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)
}
