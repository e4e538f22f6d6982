/*
 * A LinearLayoutManager that, once attached to a ZoomRecyclerView, changes vertical scroll deltas
 * according to that view's zoom state before passing them to the superclass. With any other
 * RecyclerView, pdfView stays null and scrolling is unchanged.
 */
package com.zenrobex.pdfviewer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zoom.ZoomRecyclerView;

import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.RecyclerView.Recycler;

public final class ZoomableLinearLayoutManager extends LinearLayoutManager {
   public ZoomRecyclerView pdfView;

   @Override
   public final void onAttachedToWindow(RecyclerView view) {
      // Only a ZoomRecyclerView is kept; attaching to any other RecyclerView leaves pdfView as it
      // was.
      if (view instanceof ZoomRecyclerView) {
         this.pdfView = (ZoomRecyclerView)view;
      }

   }

   // While zoomed, a scroll only passes through at the content's edge, reduced by the zoom scale.
   @Override
   public final int scrollVerticallyBy(int delta, Recycler recycler, State state) {
      ZoomRecyclerView zoomView = this.pdfView;
      if (zoomView != null) {
         if (delta != 0) {
            float offset = zoomView.posY;
            // A positive delta passes only when posY is at or below -maxPosY, and a negative one
            // only when posY is at or above 0. For example, delta 30 at scaleFactor 2 becomes 15,
            // and the int cast truncates, so 3 becomes 1.
            if (delta > 0 ? !(offset > -zoomView.maxPosY) : !(offset < 0.0F)) {
               delta = (int)((float)delta / zoomView.scaleFactor);
            } else {
               delta = 0;
            }
         } else {
            delta = 0;
         }
      }

      return super.scrollVerticallyBy(delta, recycler, state);
   }

   public ZoomableLinearLayoutManager(int orientation) {
      // No Context is passed, and the layout is never reversed.
      super(null, orientation, false);
   }

   public ZoomableLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }
}
