/*
 * The RecyclerView offers each touch to onInterceptTouchEvent. That method feeds the touch to a
 * GestureDetector and calls onItemClick when the detector reports a single tap over a row. Long
 * presses are caught by the detector's own callback, which looks up the row under the press point.
 * Intercepting is always declined, so onTouchEvent is never asked to handle a stream and stays
 * empty.
 */
package com.fennodex.kitefestival.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a RecyclerView row as onItemClick and a long press as onItemLongClick, each with
 * the row's view and adapter position. Touches go on to the RecyclerView, so it still scrolls.
 */
public class ItemTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public ItemTouchListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row is looked up at the press point. A long press on empty space between
                // rows reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Because of the && order, the detector only sees an event when a row lies under it, so
        // touches over empty space never reach it. getChildAdapterPosition can give
        // RecyclerView.NO_POSITION for a row that has no adapter position, and that value is
        // passed on as it is.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
