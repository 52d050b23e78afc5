/*
 * Draws a white 270-degree stroked arc that turns 8 degrees each frame. onDraw schedules the next
 * frame only while the view is visible, so a hidden loader stops redrawing.
 */
package com.lanvevan.amoledwallpapers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning arc shown while a page loads; it turns only while visible.
 */
public class SimpleArcLoader extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float angle;

    public SimpleArcLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 8-pixel inset keeps the 8-pixel stroke, which spreads half its width to each side of
        // the path, inside the view.
        bounds.set(8, 8, getWidth() - 8, getHeight() - 8);
        canvas.drawArc(bounds, angle, 270, false, paint);
        // Wraps at 360: after 352 the angle goes to 0.
        angle = (angle + 8) % 360;
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
