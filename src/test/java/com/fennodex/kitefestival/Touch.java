package com.fennodex.kitefestival;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowLooper;

/** Test helper: touches a view as a finger would, through its parent's dispatch. */
final class Touch {
    private Touch() {
    }

    /** Taps the middle of the child at position in a laid-out list or grid. */
    static void tapChild(ViewGroup parent, int position) {
        ShadowLooper.idleMainLooper();
        View child = parent.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        gesture(parent, new float[]{x, y, x, y});
    }

    /**
     * Sends a down at the first point, a move to each following point and an up at the last, in the
     * view's own coordinates.
     */
    static void gesture(View view, float... points) {
        long time = SystemClock.uptimeMillis();
        int last = points.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        for (int i = 2; i <= last; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, points[last], points[last + 1], 0));
        ShadowLooper.idleMainLooper();
    }
}
