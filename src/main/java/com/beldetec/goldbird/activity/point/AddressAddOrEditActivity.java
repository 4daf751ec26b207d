/*
 * Lets the user create a new shipping address or edit an existing one on a single form. initView
 * reads an optional serialized GetAddressListBean from the intent extra "obj" and creates the
 * request bean. initData then picks add or edit mode by whether that extra was present, and in
 * edit mode copies the existing values into both the request and the three text fields. On save,
 * the field contents are copied into the request, which goes through AddAddress when its id is
 * null and through UpdateAddress otherwise; on success a toast is shown and the screen closes.
 */
package com.beldetec.goldbird.activity.point;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.address.AddAddressBean;
import com.beldetec.goldbird.http.bean.address.GetAddressListBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.address.AddOrUpdateAddressRequestBean;

import retrofit2.Call;

public class AddressAddOrEditActivity extends BaseActivity {
    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.editText_mobile)
    EditText editTextMobile;
    @BindView(R.id.editText_address)
    EditText editTextAddress;
    /**
     * Null when the activity was opened without the "obj" extra, which is what puts the screen in
     * add mode.
     */
    private GetAddressListBean getAddressListBean = null;
    /**
     * A single request object is reused for the life of the screen; its id is set only in edit
     * mode and decides which endpoint save calls.
     */
    private AddOrUpdateAddressRequestBean addOrUpdateAddressRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        getAddressListBean = (GetAddressListBean) getIntent().getSerializableExtra("obj");
        addOrUpdateAddressRequestBean = new AddOrUpdateAddressRequestBean();
    }

    @Override
    public void initData() {
        // Relies on initView having already run, since the request bean used in the edit branch is
        // created there.
        if (getAddressListBean == null) {
            setTitle("新增收货地址");
        } else {
            setTitle("编辑收货地址");

            // Copying the id here is what later routes save to UpdateAddress. Name, mobile and
            // address are copied too, though save overwrites them from the text fields.
            addOrUpdateAddressRequestBean.setId(getAddressListBean.getId());
            addOrUpdateAddressRequestBean.setName(getAddressListBean.getName());
            addOrUpdateAddressRequestBean.setMobile(getAddressListBean.getMobile());
            addOrUpdateAddressRequestBean.setAddress(getAddressListBean.getAddress());

            editTextName.setText(getAddressListBean.getName());
            editTextMobile.setText(getAddressListBean.getMobile());
            editTextAddress.setText(getAddressListBean.getAddress());
        }
    }

    @OnClick({R.id.button_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_save:
                // The field values replace whatever initData copied, so an edit that changes
                // nothing resends the original values. Empty fields are sent as empty strings,
                // with no check here.
                addOrUpdateAddressRequestBean.setName(editTextName.getText().toString());
                addOrUpdateAddressRequestBean.setMobile(editTextMobile.getText().toString());
                addOrUpdateAddressRequestBean.setAddress(editTextAddress.getText().toString());
                // Example: opened without "obj", the id was never set, so it is null here and a
                // new address is added. Opened with an existing entry, its id was copied and the
                // update call is used instead.
                if (addOrUpdateAddressRequestBean.getId() == null) {
                    RetrofitClient.getInstance().AddAddress(context, new HttpRequest<>(addOrUpdateAddressRequestBean),
                            new OnHttpResultListener<HttpResult<AddAddressBean>>() {
                                @Override
                                public void onResponse(Call<HttpResult<AddAddressBean>> call, HttpResult<AddAddressBean> result) {
                                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                                // Returns false and neither shows a toast nor finishes, so on
                                // failure the form stays open with the user's input for another
                                // try.
                                @Override
                                public boolean onFailure(Call<HttpResult<AddAddressBean>> call, HttpResult<AddAddressBean> result, Throwable t) {
                                    return false;
                                }
                            });
                } else {
                    RetrofitClient.getInstance().UpdateAddress(context, new HttpRequest<>(addOrUpdateAddressRequestBean),
                            new OnHttpResultListener<HttpResult<Object>>() {
                                @Override
                                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                                @Override
                                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                                    return false;
                                }
                            });
                }
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_address_add_or_edit;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
