/*
 * Shows medicine names from reminder beans one at a time, sliding each up and out every three
 * seconds. The constructors build the flipper once. initMarqueeTextView replaces its pages with
 * one text item per bean and restarts it. releaseResources stops the flipper and drops the
 * references, after which the flipping methods cannot be used.
 */
package com.beldetec.goldbird.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.bean.reminder.GetMedicationReminderBean;

import java.util.List;

/**
 * 用于竖直滚动显示服药提醒药品名称的视图
 */
public class MarqueeTextView extends LinearLayout {
    private Context mContext;
    private View marqueeTextView;
    private ViewFlipper viewFlipper;
    private MarqueeTextViewClickListener marqueeTextViewClickListener = null;

    public MarqueeTextView(Context context) {
        super(context);
        this.mContext = context;
        initBasicView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initBasicView();
    }

    public MarqueeTextViewClickListener getMarqueeTextViewClickListener() {
        return marqueeTextViewClickListener;
    }

    public void setMarqueeTextViewClickListener(MarqueeTextViewClickListener marqueeTextViewClickListener) {
        this.marqueeTextViewClickListener = marqueeTextViewClickListener;
    }

    /**
     * 初始化滚动视图
     */
    public void initBasicView() {
        LinearLayout.LayoutParams layoutParams = null;
        // Called from each constructor; calling it again would add a second copy of the layout to
        // this view.
        marqueeTextView = LayoutInflater.from(mContext).inflate(R.layout.view_marquee_textview, null);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(marqueeTextView, layoutParams);

        viewFlipper = marqueeTextView.findViewById(R.id.viewFlipper);
        /* Animation 设置Flipper的动画效果及播放时间间隔 */
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top));
        // Interval is in milliseconds, so each name stays for 3 seconds before the next slides in.
        viewFlipper.setFlipInterval(3000);
    }

    /**
     * 开始滚动
     */
    public void startFlipping() {
        viewFlipper.startFlipping();
    }

    /**
     * 停止滚动
     */
    public void stopFlipping() {
        viewFlipper.stopFlipping();
    }

    /**
     * 将原始信息中的药品名称绑定上去
     */
    public void initMarqueeTextView(List<GetMedicationReminderBean> list) {
        // Null or empty input returns early, leaving the previous names flipping unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        View view = null;
        TextView textView = null;
        // Flipping is stopped before the pages are removed and only restarted once every new name
        // has been added.
        stopFlipping();
        viewFlipper.removeAllViews();
        for (GetMedicationReminderBean medication : list) {
            // One item view is inflated per bean, so the flipper holds as many pages as the list
            // has entries.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_marquee_textview, null);
            textView = view.findViewById(R.id.textView);
            textView.setText(medication.getDrugName());
            viewFlipper.addView(view);
        }
        startFlipping();
    }

    public void releaseResources() {
        // viewFlipper is set to null here, so startFlipping, stopFlipping or initMarqueeTextView
        // called afterwards would throw a NullPointerException.
        if (marqueeTextView != null) {
            if (viewFlipper != null) {
                viewFlipper.stopFlipping();
                viewFlipper.removeAllViews();
                viewFlipper = null;
            }
            marqueeTextView = null;
        }
    }

    /**
     * 滚动文字被点击监听
     */
    public interface MarqueeTextViewClickListener {
        /**
         * Receives the tapped view and the reminder bean whose name it shows.
         */
        public void onClick(View view, GetMedicationReminderBean medication);
    }
}
