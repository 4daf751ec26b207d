/*
 * Shows the physical-examination part of a health record as fourteen text fields for conditions
 * and lab values, plus a history panel that can be collapsed. The GetHealthRecordBean given to the
 * constructor supplies the stored examination. initData copies that examination into the fields.
 * getRequestBean later reads the fields back into an UpdatePhysicalExaminationRequestBean, keeping
 * the stored ids. Both methods use views that RecordFourFragment_ViewBinding assigns from the
 * layout named by getContentId, so they need the views to be bound first.
 */
package com.beldetec.goldbird.fragment.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseFragment;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbird.http.request_bean.member.UpdatePhysicalExaminationRequestBean;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

public class RecordFourFragment extends BaseFragment {
    /**
     * The bound fields are package-visible, not private, because the binding class assigns them
     * directly. They are null before binding and again after unbind.
     */
    @BindView(R.id.editText_hypertension)
    EditText editTextHypertension;
    @BindView(R.id.editText_hypertensionComplication)
    EditText editTextHypertensionComplication;
    @BindView(R.id.editText_diabetes)
    EditText editTextDiabetes;
    @BindView(R.id.editText_diabetesComplication)
    EditText editTextDiabetesComplication;
    @BindView(R.id.editText_hyperlipaemia)
    EditText editTextHyperlipaemia;
    @BindView(R.id.editText_heartBrainDisease)
    EditText editTextHeartBrainDisease;
    @BindView(R.id.editText_medicalHistory)
    EditText editTextMedicalHistory;
    @BindView(R.id.editText_fbg)
    EditText editTextFbg;
    @BindView(R.id.editText_glycosylatedHemoglobin)
    EditText editTextGlycosylatedHemoglobin;
    @BindView(R.id.editText_totalCholesterol)
    EditText editTextTotalCholesterol;
    @BindView(R.id.editText_triglyceride)
    EditText editTextTriglyceride;
    @BindView(R.id.editText_highDensityProtein)
    EditText editTextHighDensityProtein;
    @BindView(R.id.editText_lowDensityProtein)
    EditText editTextLowDensityProtein;
    @BindView(R.id.editText_hcy)
    EditText editTextHcy;
    /**
     * This is the collapsible panel that onViewClicked toggles. Its visibility is the only state
     * the click handler keeps.
     */
    @BindView(R.id.linearLayout_history_content)
    LinearLayout linearLayoutHistoryContent;

    /**
     * The bean is stored as passed, not copied. initData and getRequestBean both read its
     * examination at call time, so they see any change made to the bean in between.
     */
    private GetHealthRecordBean getHealthRecordBean = null;
    /**
     * Leaves getHealthRecordBean null. getRequestBean dereferences it, so it needs the bean-taking
     * constructor; RecordActivity calls it only on those. initData then fills nothing in.
     */
    public RecordFourFragment(){

    }
    /**
     * Passing null here behaves like the no-argument constructor.
     */
    public RecordFourFragment(GetHealthRecordBean getHealthRecordBean) {
        this.getHealthRecordBean = getHealthRecordBean;
    }

    // 根据已有体检记录和表单输入创建请求实体
    public UpdatePhysicalExaminationRequestBean getRequestBean() {
        UpdatePhysicalExaminationRequestBean bean = new UpdatePhysicalExaminationRequestBean();

        // This null check lets a record with no stored examination still produce a request. In
        // that case the id and member id go out as null, and the user id comes from
        // SharedPreferencesUtil instead of the record.
        GetHealthRecordBean.PhysicalExaminationBean physicalExamination = getHealthRecordBean.getPhysicalExamination();
        if (physicalExamination == null) {
            bean.setId(null);
            bean.setUserId(SharedPreferencesUtil.getUserId());
            bean.setMemberId(null);
        } else {
            // When an examination is stored, its id, user id and member id are reused, so the
            // request carries the stored record's identity rather than the current user's id.
            bean.setId(physicalExamination.getId());
            bean.setUserId(physicalExamination.getUserId());
            bean.setMemberId(physicalExamination.getMemberId());
        }

        // Each field is read exactly as typed, untrimmed and unparsed. An empty field gives an
        // empty string, never null, so a lab value such as fbg arrives as text like "5.6" or "".
        // These reads throw if the views are not bound.
        bean.setHypertension(editTextHypertension.getText().toString());
        bean.setHypertensionComplication(editTextHypertensionComplication.getText().toString());
        bean.setDiabetes(editTextDiabetes.getText().toString());
        bean.setDiabetesComplication(editTextDiabetesComplication.getText().toString());
        bean.setHyperlipaemia(editTextHyperlipaemia.getText().toString());
        bean.setHeartBrainDisease(editTextHeartBrainDisease.getText().toString());
        bean.setMedicalHistory(editTextMedicalHistory.getText().toString());
        bean.setFbg(editTextFbg.getText().toString());
        bean.setGlycosylatedHemoglobin(editTextGlycosylatedHemoglobin.getText().toString());
        bean.setTotalCholesterol(editTextTotalCholesterol.getText().toString());
        bean.setTriglyceride(editTextTriglyceride.getText().toString());
        bean.setHcy(editTextHcy.getText().toString());
        bean.setHighDensityProtein(editTextHighDensityProtein.getText().toString());
        bean.setLowDensityProtein(editTextLowDensityProtein.getText().toString());
        return bean;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        GetHealthRecordBean.PhysicalExaminationBean physicalExamination = getHealthRecordBean == null ? null : getHealthRecordBean.getPhysicalExamination();
        // Without a record or a stored examination the fields keep their layout defaults.
        if (physicalExamination == null) return;
        // Each field is filled from the getter that matches a setter in getRequestBean. A record
        // loaded and saved unchanged therefore keeps the same text, except that a null value is
        // shown empty and comes back as "".
        editTextHypertension.setText(physicalExamination.getHypertension());
        editTextHypertensionComplication.setText(physicalExamination.getHypertensionComplication());
        editTextDiabetes.setText(physicalExamination.getDiabetes());
        editTextDiabetesComplication.setText(physicalExamination.getDiabetesComplication());
        editTextHyperlipaemia.setText(physicalExamination.getHyperlipaemia());
        editTextHeartBrainDisease.setText(physicalExamination.getHeartBrainDisease());
        editTextMedicalHistory.setText(physicalExamination.getMedicalHistory());
        editTextFbg.setText(physicalExamination.getFbg());
        editTextGlycosylatedHemoglobin.setText(physicalExamination.getGlycosylatedHemoglobin());
        editTextTotalCholesterol.setText(physicalExamination.getTotalCholesterol());
        editTextTriglyceride.setText(physicalExamination.getTriglyceride());
        editTextHighDensityProtein.setText(physicalExamination.getHighDensityProtein());
        editTextLowDensityProtein.setText(physicalExamination.getLowDensityProtein());
        editTextHcy.setText(physicalExamination.getHcy());
    }

    @Override
    public int getContentId() {
        // The layout must contain every id the binding class requires, or binding throws.
        return R.layout.fragment_record_four;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.linearLayout_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_history://健康档案（既往病史总结）
                // The panel toggles only between GONE and VISIBLE. A GONE panel opens, while a
                // VISIBLE or INVISIBLE one collapses to GONE and gives up its space in the layout.
                if (linearLayoutHistoryContent.getVisibility() == View.GONE) {
                    linearLayoutHistoryContent.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutHistoryContent.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
