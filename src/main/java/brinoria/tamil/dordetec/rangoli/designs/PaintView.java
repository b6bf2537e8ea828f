/*
 * Keeps finger strokes in static lists shared by every PaintView, so they outlive any one view. It
 * draws them in order over the plain background colour when no background drawable is set. A touch
 * down starts a new Path and adds it as a Stroke at once, so later moves grow a path that is
 * already being drawn. Colour and width come from the static values that initCanvas copies; before
 * it runs, currentColor and currentWidth are both 0.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.dordetec.listeners.Stroke;

/**
 * The paint screen's canvas: each finger stroke becomes a Stroke in the colour and width taken
 * from the static values at the last initCanvas, drawn over the background colour, or over the
 * template background when one is set.
 */
public class PaintView extends View implements View.OnTouchListener {

    public static int strokeColor, defaultColor, defaultStrokeWidth, backgroundColor;
    public static ArrayList<Stroke> strokes = new ArrayList<>();
    public static ArrayList<Stroke> redoStrokes = new ArrayList<>();

    public Context context;
    private final Paint paint = new Paint();
    private int currentColor, currentWidth;
    private Path path;
    private float lastX, lastY;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Takes the current static colours and width for the strokes that follow. */
    public void initCanvas(DisplayMetrics metrics) {
        currentColor = strokeColor;
        currentWidth = defaultStrokeWidth;
        backgroundColor = defaultColor;
    }

    /** Removes every stroke and any template background. */
    public void resetCanvas() {
        strokes.clear();
        redoStrokes.clear();
        setBackground(null);
        backgroundColor = defaultColor;
        invalidate();
    }

    public void reset() {
        resetCanvas();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                // The Path keeps growing after this add; each invalidate redraws it with the
                // points so far.
                strokes.add(new Stroke(currentColor, currentWidth, path));
                // A new stroke ends any redo history.
                redoStrokes.clear();
                PaintActivity.demoText.setVisibility(View.GONE);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves under 4 pixels on both axes are skipped. From (10,10), a move to (12,13)
                // is dropped; a move to (16,10) curves with (10,10) as control point and ends at
                // the midpoint (13,10).
                if (path != null && (Math.abs(x - lastX) >= 4 || Math.abs(y - lastY) >= 4)) {
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    // Joins the last midpoint to the last accepted point, which the curves stop
                    // short of.
                    path.lineTo(lastX, lastY);
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A template background drawable replaces the colour fill; the strokes are drawn over
        // either one.
        if (getBackground() == null) {
            canvas.drawColor(backgroundColor);
        }
        for (Stroke stroke : strokes) {
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, paint);
        }
    }
}
