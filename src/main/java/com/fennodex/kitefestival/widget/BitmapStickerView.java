/*
 * One Matrix maps picture pixels to view coordinates and holds all the sticker's placement. place
 * sets it once both a size and a picture exist; drags and handle moves post changes onto it;
 * corners and onPicture read it forward and inverted for drawing and hit testing. onTouchEvent
 * chooses a mode on ACTION_DOWN and applies it on each ACTION_MOVE, with lastX and lastY holding
 * the previous point. Handles respond only while the owner has set inEdit.
 */
package com.fennodex.kitefestival.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture laid over the photo. It fills its parent and draws the picture centred, scaled down to
 * fit. In edit state it also draws a border and two handles: delete at the top-left corner, scale
 * and rotate at the bottom-right one. Touching the picture selects the sticker and brings it to the
 * front, and dragging moves it; dragging the scale handle scales and turns it about its centre; a
 * tap on the delete handle deletes it. A touch elsewhere is not taken, so it reaches the views below.
 */
public class BitmapStickerView extends View {

    public interface OnOperationListener {
        void onDelete();

        void onSelect(BitmapStickerView sticker);

        void onBringToFront(BitmapStickerView sticker);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int SCALE_ROTATE = 2;

    private Matrix matrix = new Matrix();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * placed turns true once the matrix is set for the current picture. Later size changes then
     * leave the user's moves alone.
     */
    private boolean placed;
    private int mode = NONE;
    private float lastX;
    private float lastY;
    private OnOperationListener operationListener;

    public BitmapStickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Handles get a 16 dp radius and lines are 2 dp wide: at density 2, that is 32 px and 4
        // px.
        handleRadius = 16 * density;
        paint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed lets a new picture be centred again. If the view has no size yet,
        // onSizeChanged does the centring later.
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OnOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // Centres the picture, scaled down to fit, once the view has a size.
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Scale is capped at 1, so small pictures keep their size. A 2000×1000 picture in a
        // 1000×1000 view gets min(1, 0.5, 1) = 0.5 and is drawn 1000×500.
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        // Continuing that example, the offsets are (1000 − 1000)/2 = 0 across and (1000 − 500)/2 =
        // 250 down.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    // The picture's corners in view coordinates: top-left, top-right, bottom-right, bottom-left.
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private boolean onHandle(float x, float y, float handleX, float handleY) {
        // Outside edit state no handle is ever hit, so such a touch falls through to the picture
        // test.
        return inEdit && Math.hypot(x - handleX, y - handleY) <= handleRadius;
    }

    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back into bitmap pixels makes the bounds test hold at any rotation or
        // scale.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            // Each pair of corners becomes one line, so the border follows the picture after
            // rotation, where a plain rectangle would not.
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[4], c[5],
                    c[4], c[5], c[6], c[7], c[6], c[7], c[0], c[1]}, paint);
            paint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], handleRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is tested first, so where the two handles overlap on a tiny picture,
                // delete wins.
                if (onHandle(x, y, c[0], c[1])) {
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                if (onHandle(x, y, c[4], c[5])) {
                    mode = SCALE_ROTATE;
                } else if (onPicture(x, y)) {
                    mode = DRAG;
                } else {
                    // Declining ACTION_DOWN means this view receives no further events of that
                    // gesture.
                    return false;
                }
                lastX = x;
                lastY = y;
                if (operationListener != null) {
                    operationListener.onSelect(this);
                    operationListener.onBringToFront(this);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    float[] corners = corners();
                    // The midpoint of the top-left to bottom-right diagonal stays the picture's
                    // centre under any rotation or scale.
                    float centerX = (corners[0] + corners[4]) / 2;
                    float centerY = (corners[1] + corners[5]) / 2;
                    // Scale is the ratio of distances from the centre: moving from 100 px to 110
                    // px away gives 1.1. The angle is the change in direction around that same
                    // centre.
                    float scale = (float) (Math.hypot(x - centerX, y - centerY) / Math.hypot(lastX - centerX, lastY - centerY));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX) - Math.atan2(lastY - centerY, lastX - centerX));
                    matrix.postScale(scale, scale, centerX, centerY);
                    // Scaling and rotating about the same point keep the centre fixed.
                    matrix.postRotate(degrees, centerX, centerY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;

            default:
                // Up, cancel and any other action end the gesture. Later moves do nothing until
                // the next ACTION_DOWN.
                mode = NONE;
                return true;
        }
    }
}
