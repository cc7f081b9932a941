/*
 * Draws a full rim circle, then a bar arc of progress degrees starting at twelve o'clock and
 * running clockwise, both as 8dp strokes. The drawing bounds are inset by half the stroke width so
 * the stroke stays inside the view.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.view.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc covers progress degrees, 0 to 360. setProgress may be called from any thread.
 */
public class ProgressWheel extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private volatile int progress;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels; at a density of 2.0 the stroke is 16px.
        float width = 8 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(Color.parseColor("#e78486"));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setColor(Color.parseColor("#f0292d"));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate queues the redraw on the UI thread, which, with the volatile field, lets
        // a background thread call this method.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so a 16px stroke needs an 8px inset to stay unclipped.
        float inset = rimPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // An angle of -90 is the top of the circle. A sweep of 360 or more draws the whole ring,
        // and a negative sweep runs counter-clockwise.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
    }
}
