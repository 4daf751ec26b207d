/*
 * Shows and edits a member's drug details: allergy history and drug taboo in two fields, and
 * insulin and oral doses for morning, noon and evening in six more. initData copies allergy and
 * taboo from the member info of the record given to the constructor. It then asks the server for
 * the member's drug record and fills the six dose fields from its first entry. getRequestBean
 * reads the fields back in two ways: it sends the six doses in a save request of its own, and it
 * returns only allergy and taboo in the bean it hands back. Both methods read the bound fields, so
 * they must run while the view exists.
 */
package com.beldetec.goldbird.fragment.record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.beldetec.goldbird.BaseFragment;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.member.GetDrugRecordInfoBean;
import com.beldetec.goldbird.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.member.GetDrugRecordInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.member.SaveDrugRecordInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdateDrugInfoRequestBean;

import java.util.List;

import retrofit2.Call;

public class RecordThreeFragment extends BaseFragment {
    @BindView(R.id.editText_drugAllergyHistory)
    EditText editTextDrugAllergyHistory;
    @BindView(R.id.editText_drugTaboo)
    EditText editTextDrugTaboo;
    @BindView(R.id.editText_insulinMorning)
    EditText editTextInsulinMorning;
    @BindView(R.id.editText_insulinNoon)
    EditText editTextInsulinNoon;
    @BindView(R.id.editText_insulinEvening)
    EditText editTextInsulinEvening;
    @BindView(R.id.editText_oralMorning)
    EditText editTextOralMorning;
    @BindView(R.id.editText_oralNoon)
    EditText editTextOralNoon;
    @BindView(R.id.editText_oralEvening)
    EditText editTextOralEvening;
    /**
     * Set only by the one-argument constructor, so getRequestBean needs an instance built that way;
     * RecordActivity calls it only on those. A section the system rebuilt with the no-argument
     * constructor fills nothing in until RecordActivity replaces it.
     */
    private GetHealthRecordBean getHealthRecordBean = null;

    public RecordThreeFragment() {
    }

    /**
     * Lint's ValidFragment check is suppressed because this constructor takes an argument; the
     * record goes only into the field, with no arguments Bundle.
     */
    @SuppressLint("ValidFragment")
    public RecordThreeFragment(GetHealthRecordBean getHealthRecordBean) {
        this.getHealthRecordBean = getHealthRecordBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 提交请求
     */
    public UpdateDrugInfoRequestBean getRequestBean() {

        // The user id comes from the record passed at construction. With no member info the save
        // call below is skipped, but the returned bean is still built from the two text fields.
        UserInfoBean memberInfo = getHealthRecordBean.getMemberInfo();
        if (memberInfo != null) {
            // The dose values travel in their own save request, not in the returned bean. Each
            // value is the field's raw text, so an empty field sends an empty string.
            SaveDrugRecordInfoRequestBean requestBean = new SaveDrugRecordInfoRequestBean();
            requestBean.setUserId(memberInfo.getUserId());
            requestBean.setInsulinMorning(editTextInsulinMorning.getText().toString());
            requestBean.setInsulinNoon(editTextInsulinNoon.getText().toString());
            requestBean.setInsulinEvening(editTextInsulinEvening.getText().toString());
            requestBean.setOralMorning(editTextOralMorning.getText().toString());
            requestBean.setOralNoon(editTextOralNoon.getText().toString());
            requestBean.setOralEvening(editTextOralEvening.getText().toString());
            // The call is started here and not awaited, so getRequestBean returns before any
            // response arrives. Both callbacks ignore the result, so the outcome of the save
            // leaves no mark on the returned bean or on the fields.
            RetrofitClient.getInstance().SaveDrugRecordInfo(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> bean) {

                }

                @Override
                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> bean, Throwable t) {
                    return false;
                }
            });
        }


        // Only these two fields are set on the returned bean; the six doses read above never
        // appear in it.
        UpdateDrugInfoRequestBean requestBean = new UpdateDrugInfoRequestBean();
        requestBean.setDrugAllergyHistory(editTextDrugAllergyHistory.getText().toString());
        requestBean.setDrugTaboo(editTextDrugTaboo.getText().toString());

        return requestBean;
    }

    @Override
    public int getContentId() {
        // Layout resource for this section; the binding class requires all eight EditText ids in
        // the view it is given.
        return R.layout.fragment_record_three;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Without a record or member info, the fields stay untouched and no dose lookup is made.
        UserInfoBean memberInfo = getHealthRecordBean == null ? null : getHealthRecordBean.getMemberInfo();
        if (memberInfo == null) {
            return;
        }
        editTextDrugAllergyHistory.setText(memberInfo.getDrugAllergyHistory());
        editTextDrugTaboo.setText(memberInfo.getDrugTaboo());

        // The doses are not taken from the member info but fetched by user id. The request starts
        // after allergy and taboo are already shown.
        GetDrugRecordInfoRequestBean requestBean = new GetDrugRecordInfoRequestBean();
        requestBean.setUserId(memberInfo.getUserId());
        RetrofitClient.getInstance().GetDrugRecordInfo(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<List<GetDrugRecordInfoBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetDrugRecordInfoBean>>> call, HttpResult<List<GetDrugRecordInfoBean>> bean) {
                // Only the first record is used. A null or empty list leaves the six dose fields
                // as they were, and any further entries are ignored; for example, a list of two
                // records fills the fields from index 0 only.
                List<GetDrugRecordInfoBean> data = bean.getData();
                if (data != null && !data.isEmpty()) {
                    GetDrugRecordInfoBean recordInfoBean = data.get(0);
                    editTextInsulinMorning.setText(recordInfoBean.getInsulinMorning());
                    editTextInsulinNoon.setText(recordInfoBean.getInsulinNoon());
                    editTextInsulinEvening.setText(recordInfoBean.getInsulinEvening());
                    editTextOralMorning.setText(recordInfoBean.getOralMorning());
                    editTextOralNoon.setText(recordInfoBean.getOralNoon());
                    editTextOralEvening.setText(recordInfoBean.getOralEvening());
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetDrugRecordInfoBean>>> call, HttpResult<List<GetDrugRecordInfoBean>> bean, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

}
