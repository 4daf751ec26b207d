/*
 * Confirms a points-mall exchange before submitting it. It receives the order request and the list
 * item from the detail screen, then shows the item, the amount and the total points. The user can
 * change the amount and pick a delivery address through AddressListActivity. The address comes
 * back through onActivityResult and is written into the request. Submission is refused until the
 * address is set, and a successful CreateOrder call closes the screen. initView must run before
 * initData, which reads both extras.
 */
package com.beldetec.goldbird.activity.point;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.beldetec.goldbird.http.bean.address.GetAddressListBean;
import com.beldetec.goldbird.http.bean.goods.CreateOrderBean;
import com.beldetec.goldbird.http.bean.goods.GetGoodsListBean;
import com.beldetec.goldbird.http.request_bean.goods.CreateOrderRequestBean;

import retrofit2.Call;

/**
 * 积分商城订单确认
 */
public class OrderConfirmActivity extends BaseActivity {
    @BindView(R.id.textView_address_title)
    TextView textViewAddressTitle;
    @BindView(R.id.textView_address_content)
    TextView textViewAddressContent;
    @BindView(R.id.imageView_coverPic)
    ImageView imageViewCoverPic;
    @BindView(R.id.textView_goodName)
    TextView textViewGoodName;
    @BindView(R.id.textView_point)
    TextView textViewPoint;
    @BindView(R.id.textView_price)
    TextView textViewPrice;
    @BindView(R.id.textView_count)
    TextView textViewCount;
    @BindView(R.id.textView_total_point)
    TextView textViewTotalPoint;

    /**
     * Arrives with the amount chosen on the detail screen; minus, add and the address result all
     * change it, and it is sent as it stands to CreateOrder.
     */
    private CreateOrderRequestBean createOrderRequestBean = null;
    /**
     * Used only for display: the cover, name, unit points and price all come from the list item,
     * with no fresh detail request.
     */
    private GetGoodsListBean getGoodsListBean = null;

    @Override
    public int getContentId() {
        return R.layout.activity_order_confirm;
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
        setTitle("提交订单");

        // Both extras must be present; initData dereferences them without checks.
        createOrderRequestBean = (CreateOrderRequestBean) getIntent().getSerializableExtra("obj");
        getGoodsListBean = (GetGoodsListBean) getIntent().getSerializableExtra("obj_other");
    }

    @Override
    public void initData() {
        Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getGoodsListBean.getCoverPic()).into(imageViewCoverPic);
        textViewGoodName.setText(getGoodsListBean.getGoodName());
        textViewPoint.setText(String.valueOf(getGoodsListBean.getPoint()));
        textViewPrice.setText("市场参考价¥" + String.valueOf(getGoodsListBean.getPrice()));
        textViewPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The starting count is whatever amount the detail screen chose.
        textViewCount.setText(String.valueOf(createOrderRequestBean.getAmount()));
        initTotal();
    }

    /**
     * The total is unit points times amount, so 200 points with amount 3 shows 600; it is called
     * after every amount change here to keep the total in step.
     */
    private void initTotal() {
        int total = getGoodsListBean.getPoint() * createOrderRequestBean.getAmount();
        textViewTotalPoint.setText(String.valueOf(total));
    }


    @OnClick({R.id.textView_minus, R.id.textView_add, R.id.linearLayout_address, R.id.textView_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_minus:
                textViewCount.setText(String.valueOf(createOrderRequestBean.minusAmount()));
                initTotal();
                break;
            case R.id.textView_add:
                textViewCount.setText(String.valueOf(createOrderRequestBean.addAmount()));
                initTotal();
                break;
            case R.id.linearLayout_address:
                // The same request code is checked in onActivityResult to recognise the address
                // picker's reply.
                goActivityForResult(AddressListActivity.class, 17717);
                break;
            case R.id.textView_exchange:
                // TextUtils.isEmpty treats null and the empty string alike, so an order can't be
                // sent until an address has been returned and set.
                if (TextUtils.isEmpty(createOrderRequestBean.getAddress())) {
                    Toast.makeText(context, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                RetrofitClient.getInstance().CreateOrder(context, createOrderRequestBean, new OnHttpResultListener<HttpResult<CreateOrderBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<CreateOrderBean>> call, HttpResult<CreateOrderBean> response) {
                        // The screen closes only on success; the failure callback does not call
                        // finish, so the screen stays open with its current state.
                        Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<CreateOrderBean>> call, HttpResult<CreateOrderBean> response, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a picker that doesn't return RESULT_OK leave the address
        // untouched.
        if (requestCode == 17717 && resultCode == Activity.RESULT_OK) {
            // The picker must return a GetAddressListBean under "obj".
            GetAddressListBean bean = (GetAddressListBean) data.getSerializableExtra("obj");


            textViewAddressTitle.setText(bean.getName() + " " + bean.getMobile());
            textViewAddressContent.setText(bean.getAddress());
            textViewAddressContent.setVisibility(View.VISIBLE);

            // The request carries one combined string of address, name and mobile separated by
            // single spaces, so "A", "N" and "M" become "A N M". The screen shows name and mobile
            // on the title line and the address below it.
            createOrderRequestBean.setAddress(bean.getAddress() + " " + bean.getName() + " " + bean.getMobile());
        }
    }
}
