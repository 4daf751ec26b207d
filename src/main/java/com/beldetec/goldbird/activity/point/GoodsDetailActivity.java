/*
 * Shows one points-mall item. The list item passed in the launching Intent supplies the goods id,
 * and initData fetches the detail to fill a carousel, the name, the points, a struck-through
 * market price and a column of detail images. A CreateOrderRequestBean is built in initView with
 * amount 1. It is the shared state that the minus and add buttons change and redisplay. The
 * exchange button hands that request and the original list item to OrderConfirmActivity. initView
 * must run before initData, since initData reads the item that initView stores.
 */
package com.beldetec.goldbird.activity.point;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.goods.GetGoodsDetailBean;
import com.beldetec.goldbird.http.bean.goods.GetGoodsListBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.goods.CreateOrderRequestBean;
import com.beldetec.goldbird.http.request_bean.goods.GetGoodsDetailRequestBean;
import com.beldetec.goldbird.utils.NetworkImageHolderGoodsDetail;

import java.util.List;

import retrofit2.Call;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.linearLayout_title)
    LinearLayout linearLayoutTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.linearLayout_banner)
    LinearLayout linearLayoutBanner;
    @BindView(R.id.textView_goodName)
    TextView textViewGoodName;
    @BindView(R.id.textView_point)
    TextView textViewPoint;
    @BindView(R.id.textView_price)
    TextView textViewPrice;
    @BindView(R.id.textView_count)
    TextView textViewCount;
    @BindView(R.id.linearLayout_detail)
    LinearLayout linearLayoutDetail;


    /**
     * Replaced by a newly built banner each time a detail response arrives.
     */
    private ConvenientBanner<GetGoodsDetailBean.PicsBean> convenientBanner = null;
    /**
     * The item from the list screen; its id drives both the detail request and the order, and it
     * is forwarded unchanged to the confirm screen.
     */
    private GetGoodsListBean getGoodsListBean = null;

    /**
     * Order state carried to the confirm screen; its amount starts at 1 and is changed here only
     * through minusAmount and addAmount.
     */
    private CreateOrderRequestBean createOrderRequestBean = null;


    @Override
    public int getContentId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The caller must put a GetGoodsListBean under the key "obj"; without it, reading its id
        // on the next line dereferences null.
        getGoodsListBean = (GetGoodsListBean) getIntent().getSerializableExtra("obj");

        createOrderRequestBean = new CreateOrderRequestBean();
        createOrderRequestBean.setGoodsId(getGoodsListBean.getId());
        createOrderRequestBean.setAmount(1);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar turns solid once the banner has scrolled up under it. With a 600px
                // banner and a 120px title the threshold is 480, so scrollY 481 gives a green bar
                // with white back text and icon, while 480 or less restores the transparent bar
                // with dark text.
                if (scrollY > (linearLayoutBanner.getHeight() - linearLayoutTitle.getHeight())) {

                    linearLayoutTitle.setBackgroundColor(getResources().getColor(R.color.green));
                    textViewBack.setTextColor(getResources().getColor(R.color.white));
                    textViewBack.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_back_white), null, null, null);
                } else {
                    linearLayoutTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    textViewBack.setTextColor(getResources().getColor(R.color.text_black_normal));
                    textViewBack.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_back), null, null, null);
                }
            }
        });
    }

    @Override
    public void initData() {
        GetGoodsDetailRequestBean requestBean = new GetGoodsDetailRequestBean();
        requestBean.setGoodsId(getGoodsListBean.getId());

        RetrofitClient.getInstance().GetGoodsDetail(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<GetGoodsDetailBean>>() {

            @Override
            public void onResponse(Call<HttpResult<GetGoodsDetailBean>> call, HttpResult<GetGoodsDetailBean> response) {
                GetGoodsDetailBean data = response.getData();
                List<GetGoodsDetailBean.PicsBean> carouselPics = data.getCarouselPics();

                //设置轮播图
                {
                    // Clearing first means a repeated response replaces the old banner instead of
                    // stacking a second one beside it.
                    linearLayoutBanner.removeAllViews();
                    convenientBanner = new ConvenientBanner<GetGoodsDetailBean.PicsBean>(context);
                    // Two drawables: the dot for an unselected page first, then the one for the
                    // current page.
                    convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
                    //设置指示器的方向
                    convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                    // Each page is rendered by a NetworkImageHolderGoodsDetail holder, one per
                    // PicsBean in carouselPics.
                    convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderGoodsDetail>() {
                        //获得自己的自己定义的holder
                        @Override
                        public NetworkImageHolderGoodsDetail createHolder() {
                            return new NetworkImageHolderGoodsDetail();
                        }
                    }, carouselPics);

                    linearLayoutBanner.addView(convenientBanner);
                }

                //商品信息
                {
                    GetGoodsDetailBean.GoodsInfoBean goodsInfo = data.getGoodsInfo();
                    textViewGoodName.setText(goodsInfo.getGoodName());
                    textViewPoint.setText(String.valueOf(goodsInfo.getPoint()));
                    // The price gets the market reference price label and yuan sign in front, then
                    // is struck through below.
                    textViewPrice.setText("市场参考价¥" + String.valueOf(goodsInfo.getPrice()));
                    // Strike-through is added to the flags already set, keeping anti-aliasing.
                    textViewPrice.getPaint().setFlags(textViewPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                }

                //商品介绍图片
                {
                    List<GetGoodsDetailBean.PicsBean> detailPics = data.getDetailPics();
                    // As with the banner, old detail images are removed before the new set is
                    // added.
                    linearLayoutDetail.removeAllViews();

                    // One full-width image per detail picture, in the order the server sends them;
                    // adjustViewBounds with WRAP_CONTENT lets each view's height follow its loaded
                    // picture, so the pictures stack as one long page.
                    for (GetGoodsDetailBean.PicsBean picBean : detailPics) {
                        ImageView imageView = new ImageView(context);
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Picture paths from the server are joined to ApiService.BASE_IMAGE_URL
                        // and loaded asynchronously by Picasso.
                        Picasso.with(context).load(ApiService.BASE_IMAGE_URL + picBean.getPic()).into(imageView);
                        linearLayoutDetail.addView(imageView);
                    }
                }

            }

            @Override
            public boolean onFailure(Call<HttpResult<GetGoodsDetailBean>> call, HttpResult<GetGoodsDetailBean> response, Throwable t) {
                return false;
            }
        });
    }


    @OnClick({R.id.textView_minus, R.id.textView_add, R.id.button_exchange})
    public void onViewClicked(View view) {
        // Minus and add change the shared request bean and show the amount it returns, so the
        // count shown after a click is the amount that exchange will send.
        switch (view.getId()) {
            case R.id.textView_minus:
                textViewCount.setText(String.valueOf(createOrderRequestBean.minusAmount()));
                break;
            case R.id.textView_add:
                textViewCount.setText(String.valueOf(createOrderRequestBean.addAmount()));
                break;
            case R.id.button_exchange:
                // Hands over both the request with the chosen amount and the list item; the
                // confirm screen needs both to display and submit the order.
                goActivity(OrderConfirmActivity.class, createOrderRequestBean, getGoodsListBean);
                break;
        }
    }
}
