package app.tools

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelveno.converter.editor.jpgtopdf.maker.R

/**
 * One tool tile of item_tools: its icon, title and badge.
 */
class ToolViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.toolIcon)
    val title: TextView = view.findViewById(R.id.toolTitle)
    val badge: View = view.findViewById(R.id.toolBadge)
}
