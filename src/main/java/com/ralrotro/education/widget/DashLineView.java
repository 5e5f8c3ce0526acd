/*
 * Draws a dashed line through the middle of the view: horizontal by default, or vertical for any
 * other orientation value. Attributes are read first because the paint is built from the color,
 * dash length and gap they set. The stroke width is applied after measuring and equals the view's
 * thickness across the line.
 */
package com.ralrotro.education.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralrotro.education.R;

public class DashLineView extends View {
    private static final int HORIZONTAL = 0;

    /**虚线长度*/
    public int dashLength;
    /**两端虚线间的距离*/
    public int dashGap;
    /**布局方向，水平或者垂直*/
    public int orientation;
    public int lineColor;
    public Context context;

    public Paint paint = new Paint();
    public Path path = new Path();

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before reading attributes so that a view built without attrs stays horizontal; its
        // color, dash length and gap then keep the Java default of zero.
        orientation = HORIZONTAL;
        this.context = context;
        readAttributes(attrs);
        initPaint();
    }

    /**
     * Converts using the screen density and truncates the result, e.g. 5dp at density 1.5 gives
     * 7.5px, returned as 7.
     */
    public int dpToPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public final void initPaint(){
        paint.setColor(lineColor);
        paint.setAntiAlias(true); // 抗锯齿
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 设置虚线的间隔和点的长度
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
        // Posted so it runs after layout, when the measured height or width is known; the stroke
        // then spans the full thickness of the view.
        post(new Runnable() {
            @Override
            public void run() {
                //设置线的粗细，最好放到post中，获取本view的高度或者宽度
                if (orientation == HORIZONTAL) {
                    paint.setStrokeWidth(getMeasuredHeight());
                } else {
                    paint.setStrokeWidth(getMeasuredWidth());
                }
            }
        });
    }

    public final void readAttributes(AttributeSet attrs) {

        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
        orientation = typedArray.getInteger(R.styleable.DashLineView_dash_orientation, HORIZONTAL);
        lineColor = typedArray.getInteger(R.styleable.DashLineView_color, Color.BLACK);
        // Dimension attributes arrive already in pixels; only the 5dp defaults go through dpToPx.
        dashLength = typedArray.getDimensionPixelOffset(R.styleable.DashLineView_dash_length, dpToPx(5f));
        dashGap = typedArray.getDimensionPixelOffset(R.styleable.DashLineView_dash_gap, dpToPx(5f));
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs along the middle of the view, so a stroke as thick as the view fits in it.
        if (orientation==HORIZONTAL){
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(getWidth(), getHeight() / 2f);
        }else{
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, getHeight());
        }
        canvas.drawPath(path, paint);
    }
}
