/*
 * Draws a close icon bitmap near the right edge of the view and takes neither clicks nor focus.
 * Every constructor chains down to init, which decodes the bitmap once. onDraw then places it from
 * the view's current width and height.
 */
package org.cocos2dx.javascript.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.vivo.mobad.R;

/**
 * 自定义关闭按钮
 */
public class CustomCloseBtn extends View {

    private Bitmap bitmap;
    private int rightPadding;
    private int topPadding;

    public CustomCloseBtn(Context context) {
        this(context, null);
    }

    public CustomCloseBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCloseBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ksad_page_close);
        //默认距离右边10，顶部24
        rightPadding = dpToPx(10);
        //24dp
        topPadding = dpToPx(24);
        // Clicks and focus are turned off, so the view only draws and is not a click target.
        setClickable(false);
        setFocusable(false);
    }

    private int dpToPx(int dp) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getWidth() - bitmap.getWidth() - this.rightPadding;
        // The icon's top sits 108dp above the vertical centre. For example, a 1920px-high view at
        // density 3 gives 960 - 324 = 636.
        int top = getHeight() / 2 - dpToPx(108);
        canvas.drawBitmap(bitmap, left, top, null);
    }
}
