/*
 * A LinearLayoutCompat that paints an extra drawable, the foreground, over its background and
 * children. Layout and size changes only set a flag; the next draw uses that flag to place the
 * drawable once. It fits the drawable to the full view rect or to the padded rect and then applies
 * the foreground gravity. The view forwards drawable state, hotspot and jump-to-state calls to the
 * drawable, and it accepts the drawable's invalidation callbacks, so pressed states and animations
 * on the foreground redraw the view.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

public class ForegroundLinearLayout extends LinearLayoutCompat {
    /**
     * Set by layout and size changes and cleared in draw, so the foreground's bounds are worked
     * out only on the first draw after its geometry changes.
     */
    boolean boundsChanged;
    /**
     * When true the foreground spans the whole view; when false it is inset by the padding.
     */
    protected boolean foregroundInsidePadding;
    private Drawable foreground;
    private int foregroundGravity;
    private final Rect overlayBounds;
    private final Rect selfBounds;

    public ForegroundLinearLayout(Context context) {
        this(context, null);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.selfBounds = new Rect();
        this.overlayBounds = new Rect();
        // By default the foreground stretches over the whole rect.
        this.foregroundGravity = Gravity.FILL;
        this.foregroundInsidePadding = true;
        this.boundsChanged = false;
        // Missing attributes keep the defaults above: FILL gravity and inside-padding true.
        // Gravity read here is stored as given, without the START and TOP filling that
        // setForegroundGravity adds. The array is recycled once all values are read.
        TypedArray attrs = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        this.foregroundGravity = attrs.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
        Drawable drawable = attrs.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (drawable != null) {
            // Going through setForeground gives a foreground set in XML the same callback and
            // state setup as one set in code.
            setForeground(drawable);
        }
        this.foregroundInsidePadding = attrs.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        attrs.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // The foreground is painted after super.draw, so it lies over the background and the
        // children.
        super.draw(canvas);
        if (this.foreground != null) {
            Drawable drawable = this.foreground;
            if (this.boundsChanged) {
                this.boundsChanged = false;
                Rect selfRect = this.selfBounds;
                Rect overlayRect = this.overlayBounds;
                int width = getRight() - getLeft();
                int height = getBottom() - getTop();
                // Example: width 200, height 100, padding 10 on each side. True gives
                // (0,0,200,100); false gives (10,10,190,90).
                if (this.foregroundInsidePadding) {
                    selfRect.set(0, 0, width, height);
                } else {
                    selfRect.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
                }
                // Places the drawable's intrinsic size inside selfRect. FILL makes overlayRect
                // equal selfRect. CENTER with a 40x40 drawable in (0,0,200,100) gives
                // (80,30,120,70).
                Gravity.apply(this.foregroundGravity, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), selfRect, overlayRect);
                drawable.setBounds(overlayRect);
            }
            drawable.draw(canvas);
        }
    }

    /**
     * Drawable.setHotspot exists from API 21; forwarding the point lets a ripple-type foreground
     * follow the touch.
     */
    @TargetApi(21)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (this.foreground != null)
            this.foreground.setHotspot(x, y);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only a stateful drawable gets the view's state set, such as pressed or focused.
        if (this.foreground != null && this.foreground.isStateful())
            this.foreground.setState(getDrawableState());
    }

    @Override
    public Drawable getForeground() {
        return this.foreground;
    }

    @Override
    public int getForegroundGravity() {
        return this.foregroundGravity;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.foreground != null)
            this.foreground.jumpToCurrentState();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The OR keeps a true left by an earlier pass until draw uses it, even if a later layout
        // reports no change.
        this.boundsChanged = changed | this.boundsChanged;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.boundsChanged = true;
    }

    @Override
    public void setForeground(Drawable drawable) {
        Rect rect;
        // Setting the same drawable again does nothing. The old one loses its callback and
        // scheduled work, so it can no longer invalidate or animate this view.
        if (this.foreground != drawable) {
            if (this.foreground != null) {
                this.foreground.setCallback(null);
                unscheduleDrawable(this.foreground);
            }
            this.foreground = drawable;
            if (drawable != null) {
                // A layout normally skips its own drawing; clearing willNotDraw makes draw run so
                // the foreground gets painted, and setting it again with no foreground lets the
                // view skip drawing.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful())
                    drawable.setState(getDrawableState());
                if (this.foregroundGravity == Gravity.FILL) {
                    rect = new Rect();
                    drawable.getPadding(rect);
                }
            } else {
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void setForegroundGravity(int gravity) {
        if (this.foregroundGravity != gravity) {
            // With no horizontal bits, START is added; with no vertical bits, TOP is added.
            // Example: CENTER_VERTICAL becomes START | CENTER_VERTICAL.
            if ((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & gravity) == 0)
                gravity |= Gravity.START;
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0)
                gravity |= Gravity.TOP;
            this.foregroundGravity = gravity;
            if (this.foregroundGravity == Gravity.FILL && this.foreground != null) {
                Rect rect = new Rect();
                this.foreground.getPadding(rect);
            }
            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        // Accepting the foreground here lets its invalidate and schedule calls reach this view;
        // without it, stateful or animated foregrounds would not redraw.
        return (super.verifyDrawable(drawable)) || (drawable == this.foreground);
    }
}
