/*
 * Draws a month grid in which each day with a scheme gets a filled circle behind its number, and
 * no selection highlight is drawn. onPreviewHook sets the circle radius that onDrawScheme then
 * uses.
 */
package com.beldetec.goldbird.view;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 自定义月视图
 */
public class CustomMonthView extends MonthView {

    private float mRadius;//标记圆圈半径

    public CustomMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Scales the smaller cell side by 2.5 / 5, about half of it: a 100 by 80 cell gives 80 / 5
        // * 2.5 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2.5f;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //绘制一个圆形
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Lifts the day number by a sixteenth of the cell height above the base line.
        int cy = y - mItemHeight / 16;
        if (hasScheme){
            // 有记录
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSchemeTextPaint);
        }else {
            // 无记录使用当前月份文字颜色
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mCurMonthTextPaint);
        }
    }

    /**
     * Draws nothing for the selected day and only returns true.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //不绘制选中效果
        return true;
    }
}
