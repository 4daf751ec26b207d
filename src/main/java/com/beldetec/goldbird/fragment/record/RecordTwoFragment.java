/*
 * Shows and edits four lifestyle texts of a member: habit, labour strength, equipment and symptom.
 * initData copies them from the member info of the record given to the constructor, and
 * getRequestBean reads the four fields back into an update bean. Unlike the drug section, it makes
 * no network call of its own; its data comes only from the record already held.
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
import com.beldetec.goldbird.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.member.UpdateHealthInfoRequestBean;

public class RecordTwoFragment extends BaseFragment {
    @BindView(R.id.editText_habit)
    EditText editTextHabit;
    @BindView(R.id.editText_labourStrength)
    EditText editTextLabourStrength;
    @BindView(R.id.editText_equipment)
    EditText editTextEquipment;
    @BindView(R.id.editText_symptom)
    EditText editTextSymptom;
    /**
     * Set only by the one-argument constructor. A section the system rebuilt with the no-argument
     * constructor fills nothing in until RecordActivity replaces it with the record it asks for
     * again.
     */
    private GetHealthRecordBean getHealthRecordBean = null;

    public RecordTwoFragment() {
    }

    /**
     * The record is kept only in the field, with no arguments Bundle, which is why lint's
     * ValidFragment check is suppressed here.
     */
    @SuppressLint("ValidFragment")
    public RecordTwoFragment(GetHealthRecordBean getHealthRecordBean) {
        this.getHealthRecordBean = getHealthRecordBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 提交请求
     */
    public UpdateHealthInfoRequestBean getRequestBean() {
        // Reads the fields as they are at the moment of the call, so the view must be bound. Empty
        // fields give empty strings, and nothing is checked or trimmed.
        UpdateHealthInfoRequestBean requestBean = new UpdateHealthInfoRequestBean();
        requestBean.setHabit(editTextHabit.getText().toString());
        requestBean.setLabourStrength(editTextLabourStrength.getText().toString());
        requestBean.setEquipment(editTextEquipment.getText().toString());
        requestBean.setSymptom(editTextSymptom.getText().toString());
        return requestBean;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_record_two;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        UserInfoBean memberInfo = getHealthRecordBean == null ? null : getHealthRecordBean.getMemberInfo();
        // Without a record or member info, all four fields are left untouched.
        if (memberInfo == null) {
            return;
        }
        // Each setter takes the member info value as it is; a null value shows an empty field.
        editTextHabit.setText(memberInfo.getHabit());
        editTextLabourStrength.setText(memberInfo.getLabourStrength());
        editTextEquipment.setText(memberInfo.getEquipment());
        editTextSymptom.setText(memberInfo.getSymptom());
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

}
