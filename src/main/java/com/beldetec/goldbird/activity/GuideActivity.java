/*
 * Shows a first-run guide of three fixed images in a ConvenientBanner that does not loop. The
 * enter button appears only while the last page is showing. Both enter and skip lead to the main
 * screen if the user is logged in, or to login otherwise, then clear the first-run flag and close
 * the guide. initData relies on initView having already created convenientBanner.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.account.LoginActivity;
import com.beldetec.goldbird.bean.ImagesBean;
import com.beldetec.goldbird.utils.ImageHolderHome;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.linearLayout_banner)
    LinearLayout linearLayoutBanner;
    @BindView(R.id.button_enter)
    Button buttonEnter;

    /**
     * Built in code by initView rather than inflated from the layout, then placed inside
     * linearLayoutBanner.
     */
    private ConvenientBanner<ImagesBean> convenientBanner = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView() {
        // Configures the indicator dots, centered alignment, no looping, and a page listener that
        // toggles the enter button.
        convenientBanner = new ConvenientBanner<>(context);
        // 设置圆点指示器
        convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // 设置圆点对齐
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // 不循环轮播
        convenientBanner.setCanLoop(false);
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 无事件处理
            }

            @Override
            public void onPageSelected(int position) {
                // 滑到最后一张页，显示按钮
                if (position == 2) {
                    buttonEnter.setVisibility(View.VISIBLE);
                } else {
                    buttonEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 无事件处理
            }
        });

        // Clearing first keeps the banner the container's only child.
        linearLayoutBanner.removeAllViews();
        linearLayoutBanner.addView(convenientBanner);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        // 填充banner
        List<ImagesBean> list = new ArrayList<>();
        // Page order follows list order: guide images 1, 2, then 3.
        ImagesBean imagesBean1 = new ImagesBean();
        imagesBean1.setDrawableId(R.drawable.bg_guide_1);
        list.add(imagesBean1);
        ImagesBean imagesBean2 = new ImagesBean();
        imagesBean2.setDrawableId(R.drawable.bg_guide_2);
        list.add(imagesBean2);
        ImagesBean imagesBean3 = new ImagesBean();
        imagesBean3.setDrawableId(R.drawable.bg_guide_3);
        list.add(imagesBean3);

        // Each page gets a new ImageHolderHome, which renders its ImagesBean.
        convenientBanner.setPages(new CBViewHolderCreator<ImageHolderHome>() {
            @Override
            public ImageHolderHome createHolder() {
                return new ImageHolderHome();
            }
        }, list);

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.button_enter, R.id.textView_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_enter:
                // 已登录直接进主页
                if (SharedPreferencesUtil.getIsLogin()) {
                    goActivity(MainActivity.class);
                } else {
                    LoginActivity.start(context);
                }
                // Recorded only after the user leaves the guide, then the guide closes so back
                // does not return to it.
                SharedPreferencesUtil.setFirstRun(false);
                finish();
                break;
            case R.id.textView_skip:
                // 已登录直接进主页
                if (SharedPreferencesUtil.getIsLogin()) {
                    goActivity(MainActivity.class);
                } else {
                    LoginActivity.start(context);
                }

                SharedPreferencesUtil.setFirstRun(false);
                finish();

                break;
        }
    }
}
