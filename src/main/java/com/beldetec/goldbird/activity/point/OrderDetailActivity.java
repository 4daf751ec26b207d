/*
 * Shows one order handed over in the launching Intent and lets the user confirm that the goods
 * arrived. initData reads a serialized GetOrderListBean from the "obj" extra. It fills the cover
 * image, goods name, points, amount, order number, creation time and delivery address views from
 * that bean, and keeps the bean in a field. The confirm button's handler then sends the kept
 * order's id as a GoodsReceived request. The view fields are filled by
 * OrderDetailActivity_ViewBinding, so they must be bound before initData or a click touches them.
 */
package com.beldetec.goldbird.activity.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.goods.GetOrderListBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.goods.GoodsReceivedRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import retrofit2.Call;

/*
 * 订单详情
 * */
public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.imageView_coverPic)
    ImageView imageViewCoverPic;
    @BindView(R.id.textView_goodName)
    TextView textViewGoodName;
    @BindView(R.id.textView_total_point)
    TextView textViewTotalPoint;
    @BindView(R.id.textView_amount)
    TextView textViewAmount;
    @BindView(R.id.textView_orderNo)
    TextView textViewOrderNo;
    @BindView(R.id.textView_createdOn)
    TextView textViewCreatedOn;
    @BindView(R.id.textView_address_name)
    TextView textViewAddressName;
    @BindView(R.id.textView_address_mobile)
    TextView textViewAddressMobile;
    @BindView(R.id.textView_address_address)
    TextView textViewAddressAddress;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    /**
     * Stays null until initData runs; onViewClicked reads its id, so a click can only be handled
     * after initData has stored an order here.
     */
    private GetOrderListBean getOrderListBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle("订单详情");

    }

    @Override
    public void initData() {
        // The cast needs the "obj" extra to be a GetOrderListBean. If the extra is absent the
        // result is null, and the very next line fails when it reads the cover picture.
        getOrderListBean = (GetOrderListBean) this.getIntent().getSerializableExtra("obj");

        // The image address is ApiService.BASE_IMAGE_URL followed by the bean's cover path.
        // Picasso loads it in the background and sets it on the view when it arrives.
        Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getOrderListBean.getCoverPic()).into(imageViewCoverPic);
        textViewGoodName.setText(getOrderListBean.getGoodName());
        // Numbers go through String.valueOf because TextView.setText with an int would look the
        // value up as a string resource id instead of showing it.
        textViewTotalPoint.setText(String.valueOf(getOrderListBean.getTotalPoint()));
        textViewAmount.setText(String.valueOf(getOrderListBean.getAmount()));
        textViewOrderNo.setText(getOrderListBean.getOrderNo());
        textViewCreatedOn.setText(DateUtil.getDateStringFull(getOrderListBean.getCreatedOn()));

        textViewAddressName.setText(getOrderListBean.getName());
        textViewAddressMobile.setText(getOrderListBean.getMobile());
        textViewAddressAddress.setText(getOrderListBean.getAddress());


    }


    @OnClick(R.id.button_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_confirm:
                GoodsReceivedRequestBean goodsReceivedRequestBean = new GoodsReceivedRequestBean();
                goodsReceivedRequestBean.setOrderId(getOrderListBean.getId());
                // The bean is wrapped in an HttpRequest before sending. A response shows a toast
                // and hides the button, so the same order cannot be confirmed again from this
                // screen.
                RetrofitClient.getInstance().GoodsReceived(context, new HttpRequest<GoodsReceivedRequestBean>(goodsReceivedRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        Toast.makeText(context,"确认收货成功",Toast.LENGTH_SHORT).show();
                        buttonConfirm.setVisibility(View.GONE);
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * The layout must contain every id bound above, because the binding class requires each one.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_order_detail;
    }


}
