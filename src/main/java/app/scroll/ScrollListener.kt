/*
 * Updates scroll-driven UI on each scroll event, choosing its behavior by type. For type 0 it
 * recomputes a FastScroller's per-axis visibility and its thumb offsets and sizes from the scroll
 * offsets and ranges. For any other type it updates a PageTracker's position and notifies its
 * callback when that position changes. The target is cast to match the type, so a mismatched
 * target throws ClassCastException on the first scroll.
 */
package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.PageTracker
import kotlin.math.min

// type 0 drives a FastScroller, any other type reports the last fully visible page to a PageTracker
class ScrollListener(val type: Int, val target: Any) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                (target as FastScroller).apply {
                    val scrolledX = recyclerView.computeHorizontalScrollOffset()
                    val scrolledY = recyclerView.computeVerticalScrollOffset()
                    // ranges come from the scroller's own attached RecyclerView
                    val totalHeight = this.recyclerView.computeVerticalScrollRange()
                    // An axis shows only when the content is longer than the view and the view is
                    // at least scrollThreshold long.
                    verticalVisible = totalHeight - viewHeight > 0 && viewHeight >= scrollThreshold
                    val totalWidth = this.recyclerView.computeHorizontalScrollRange()
                    horizontalVisible = totalWidth - viewWidth > 0 && viewWidth >= scrollThreshold
                    // state 0 is hidden, state 1 is visible
                    if (!verticalVisible && !horizontalVisible) {
                        if (state != 0) setState(0)
                        return
                    }
                    if (verticalVisible) {
                        // The offset is measured to the middle of the viewport; with viewHeight
                        // 1000, scrolledY 1000 and totalHeight 4000, thumbTop is 1000 * 1500 /
                        // 4000 = 375.
                        thumbTop = ((viewHeight * (scrolledY + viewHeight / 2f)) / totalHeight).toInt()
                        // Integer division gives 1000 * 1000 / 4000 = 250, and min caps the thumb
                        // at the full view height.
                        thumbHeight = min(viewHeight, (viewHeight * viewHeight) / totalHeight)
                    }
                    if (horizontalVisible) {
                        thumbLeft = ((viewWidth * (scrolledX + viewWidth / 2f)) / totalWidth).toInt()
                        thumbWidth = min(viewWidth, (viewWidth * viewWidth) / totalWidth)
                    }
                    // Only states 0 and 1 are switched to visible; any other state is left
                    // unchanged.
                    if (state == 0 || state == 1) setState(1)
                }
            }
            else -> {
                (target as PageTracker).apply {
                    val lastVisible = (recyclerView.layoutManager as LinearLayoutManager)
                        .N0((recyclerView.layoutManager?.v()
                            ?: 0) - 1, -1, true, false)?.let(
                            recyclerView.layoutManager!!::getPosition
                        ) ?: RecyclerView.NO_POSITION
                    if (lastVisible != position) {
                        // NO_POSITION is ignored, so position keeps its last valid value.
                        if (lastVisible != RecyclerView.NO_POSITION) {
                            position = lastVisible
                            // The callback receives a one-based page number.
                            callback?.onPageChanged(
                                position + 1,
                                recyclerView.adapter?.a() ?: 0
                            )
                        }
                    }
                }
            }
        }
    }
}
