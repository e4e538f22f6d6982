// Stand-in for RecyclerView's Adapter and ViewHolder under the names the code imports.
package app.scroll

import androidx.recyclerview.widget.RecyclerView

typealias RecyclerHolder = RecyclerView.ViewHolder
typealias RecyclerAdapterBase = RecyclerView.Adapter<RecyclerHolder>
