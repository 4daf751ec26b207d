/*
 * Loads the health record for the member passed in the intent, or with a null user id when none
 * was passed, and shows it in five fragments held in collapsible sections. initView reads the chat
 * and member extras from the intent, and initData uses the member's user id, so initData depends
 * on initView having run first. Until the record arrives, getHealthRecordBean stays null, and both
 * saving and the row clicks do nothing, which keeps them from touching fragments that do not exist
 * yet. Saving sends basic info, health info, drug info and physical examination in that order,
 * each request started from the previous reply. Case photos are uploaded last, and only when there
 * are any.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.sugar.SugarActivity;
import com.beldetec.goldbird.fragment.record.RecordFiveFragment;
import com.beldetec.goldbird.fragment.record.RecordFourFragment;
import com.beldetec.goldbird.fragment.record.RecordOneFragment;
import com.beldetec.goldbird.fragment.record.RecordThreeFragment;
import com.beldetec.goldbird.fragment.record.RecordTwoFragment;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbird.http.bean.member.GetMembersBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.member.GetHealthRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdateDrugInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdateHealthInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdatePhysicalExaminationQueryRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdatePhysicalExaminationRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdateUserInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UploadCasesOfPhotosRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;

import java.io.File;
import java.util.List;

import retrofit2.Call;

/**
 * 健康档案
 */

public class RecordActivity extends BaseActivity {
    /**
     * The chart history row; it is visible only when both intent extras are present.
     */
    @BindView(R.id.linearLayout_chart_history)
    LinearLayout linearLayoutChartHistory;


    @BindView(R.id.imageView_1)
    ImageView imageView1;
    @BindView(R.id.content_1)
    FrameLayout content1;


    @BindView(R.id.imageView_2)
    ImageView imageView2;
    @BindView(R.id.content_2)
    FrameLayout content2;

    @BindView(R.id.imageView_3)
    ImageView imageView3;
    @BindView(R.id.content_3)
    FrameLayout content3;

    @BindView(R.id.imageView_4)
    ImageView imageView4;
    @BindView(R.id.content_4)
    FrameLayout content4;

    @BindView(R.id.imageView_5)
    ImageView imageView5;
    @BindView(R.id.content_5)
    FrameLayout content5;

    /**
     * All five are created together once the record loads and stay null before that, which is why
     * action and onViewClicked check getHealthRecordBean first.
     */
    private RecordOneFragment recordOneFragment = null;
    private RecordTwoFragment recordTwoFragment = null;
    private RecordThreeFragment recordThreeFragment = null;
    private RecordFourFragment recordFourFragment = null;
    private RecordFiveFragment recordFiveFragment = null;

    /**
     * Both extras come from the intent under "obj" and "obj_other". They are passed unchanged to
     * the screens opened from rows 6 and 7.
     */
    private ChatIntent chatIntent = null;
    private GetMembersBean getMembersBean = null;
    /**
     * The record from the server; it is null until the load succeeds and stays null if the load
     * fails.
     */
    private GetHealthRecordBean getHealthRecordBean = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        setTitle("健康档案");
        setActionText("保存");

        // getSerializableExtra returns null when the extra is absent, and casting null does not
        // throw, so the check below sees null for a missing extra.
        chatIntent = (ChatIntent) getIntent().getSerializableExtra("obj");
        getMembersBean = (GetMembersBean) getIntent().getSerializableExtra("obj_other");
        if (chatIntent != null && getMembersBean != null) {
            linearLayoutChartHistory.setVisibility(View.VISIBLE);
        } else {
            linearLayoutChartHistory.setVisibility(View.GONE);
        }
    }


    /**
     * Runs the save chain after the base action. Nothing is sent until the record has loaded,
     * because the five fragments read below are created only then.
     */
    @Override
    public void action(View view) {
        super.action(view);

        if (getHealthRecordBean == null) {
            return;
        }

        // Only the basic information section can refuse to save. A null result stops the save with
        // a prompt before any request or progress dialog starts.
        UpdateUserInfoRequestBean updateUserInfoRequestBean = recordOneFragment.getRequestBean();
        if (updateUserInfoRequestBean == null) {
            Toast.makeText(context, "请填写完整基本信息", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog("保存中...");

        // Every request in the chain carries this same user id, which is null when no member was
        // passed in the intent.
        updateUserInfoRequestBean.setUserId(getMembersBean == null ? null : getMembersBean.getUserId());

        // The optional image file travels as its own argument beside the wrapped request bean.
        RetrofitClient.getInstance().UpdateUserInfo(context, updateUserInfoRequestBean.getImageFile(), new HttpRequest<>(updateUserInfoRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
            // Each next step is started only from a reply handler like this one. So a failed
            // request ends the chain, and no later section is saved.
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body) {
                UpdateHealthInfoRequestBean updateHealthInfoRequestBean = recordTwoFragment.getRequestBean();
                updateHealthInfoRequestBean.setUserId(getMembersBean == null ? null : getMembersBean.getUserId());

                RetrofitClient.getInstance().UpdateHealthInfo(context, new HttpRequest<>(updateHealthInfoRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body) {
                        UpdateDrugInfoRequestBean updateDrugInfoRequestBean = recordThreeFragment.getRequestBean();
                        updateDrugInfoRequestBean.setUserId(getMembersBean == null ? null : getMembersBean.getUserId());

                        RetrofitClient.getInstance().UpdateDrugInfo(context, new HttpRequest<>(updateDrugInfoRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body) {
                                // The examination data goes as a separate argument, and the user
                                // id rides on its own query bean rather than on this one.
                                UpdatePhysicalExaminationRequestBean updatePhysicalExaminationRequestBean = recordFourFragment.getRequestBean();

                                UpdatePhysicalExaminationQueryRequestBean requestBean = new UpdatePhysicalExaminationQueryRequestBean();
                                requestBean.setUserId(getMembersBean == null ? null : getMembersBean.getUserId());

                                RetrofitClient.getInstance().UpdatePhysicalExamination(context, new HttpRequest<>(requestBean), updatePhysicalExaminationRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                                    @Override
                                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body) {
                                        // The upload is skipped when the list is empty. Both
                                        // branches then end the same way: they close the dialog,
                                        // confirm the save and close the screen.
                                        List<File> fileList = recordFiveFragment.getImageFiles();

                                        if (!fileList.isEmpty()) {
                                            UploadCasesOfPhotosRequestBean uploadCasesOfPhotosRequestBean = new UploadCasesOfPhotosRequestBean();
                                            uploadCasesOfPhotosRequestBean.setUserId(getMembersBean == null ? null : getMembersBean.getUserId());

                                            RetrofitClient.getInstance().UploadCasesOfPhotos(context, new HttpRequest<>(uploadCasesOfPhotosRequestBean), fileList, new OnHttpResultListener<HttpResult<Object>>() {
                                                @Override
                                                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body) {
                                                    // When photos were included, this reply is the last
                                                    // step of the save, so the screen closes only after
                                                    // the upload has answered.
                                                    dismissProgressDialog();
                                                    Toast.makeText(RecordActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }

                                                @Override
                                                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t) {
                                                    return false;
                                                }
                                            });
                                        } else {
                                            dismissProgressDialog();
                                            Toast.makeText(RecordActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }

                                    @Override
                                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t) {
                                        return false;
                                    }
                                });
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t) {
                                return false;
                            }
                        });
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t) {
                        return false;
                    }
                });
            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t) {
                return false;
            }
        });
    }


    /**
     * Requests the record for the member's user id, or null when none was passed, and builds the
     * five sections from the reply.
     */
    @Override
    public void initData() {
        GetHealthRecordRequestBean requestBean = new GetHealthRecordRequestBean();
        requestBean.setUserId(getMembersBean == null ? null : getMembersBean.getUserId());

        RetrofitClient.getInstance().GetHealthRecord(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<GetHealthRecordBean>>() {
            @Override
            public void onResponse(Call<HttpResult<GetHealthRecordBean>> call, HttpResult<GetHealthRecordBean> body) {
                // Each fragment below receives this same object reference.
                getHealthRecordBean = body.getData();

                recordOneFragment = new RecordOneFragment(getHealthRecordBean);
                recordTwoFragment = new RecordTwoFragment(getHealthRecordBean);
                recordThreeFragment = new RecordThreeFragment(getHealthRecordBean);
                recordFourFragment = new RecordFourFragment(getHealthRecordBean);
                recordFiveFragment = new RecordFiveFragment(getHealthRecordBean);

                // One transaction, so all five sections appear together. replace() swaps out any
                // section already in a container, and the tags let each one be found by name. The
                // reply may come after the screen was left and its state saved; a screen rebuilt
                // from that state asks for the record again, so the sections may be lost there.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_1, recordOneFragment, "recordOne");
                fragmentTransaction.replace(R.id.content_2, recordTwoFragment, "recordTwo");
                fragmentTransaction.replace(R.id.content_3, recordThreeFragment, "recordThree");
                fragmentTransaction.replace(R.id.content_4, recordFourFragment, "recordFour");
                fragmentTransaction.replace(R.id.content_5, recordFiveFragment, "recordFive");
                fragmentTransaction.commitAllowingStateLoss();
            }

            @Override
            public boolean onFailure(Call<HttpResult<GetHealthRecordBean>> call, HttpResult<GetHealthRecordBean> body, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_record;
    }


    /**
     * Rows 1 to 5 toggle their own section, and rows 6 and 7 open other screens. Every click is
     * ignored until the record has loaded.
     */
    @OnClick({R.id.linearLayout_1, R.id.linearLayout_2, R.id.linearLayout_3, R.id.linearLayout_4, R.id.linearLayout_5, R.id.linearLayout_6, R.id.linearLayout_7})
    public void onViewClicked(View view) {
        if (getHealthRecordBean == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.linearLayout_1:
                // Only GONE counts as collapsed, and any other visibility is treated as open.
                // Example: a GONE section becomes VISIBLE with the ic_arrow_down icon; a second
                // tap sets it back to GONE with ic_arrow_more.
                if (content1.getVisibility() == View.GONE) {
                    content1.setVisibility(View.VISIBLE);
                    imageView1.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    content1.setVisibility(View.GONE);
                    imageView1.setImageResource(R.drawable.ic_arrow_more);
                }
                break;

            case R.id.linearLayout_2:
                if (content2.getVisibility() == View.GONE) {
                    content2.setVisibility(View.VISIBLE);
                    imageView2.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    content2.setVisibility(View.GONE);
                    imageView2.setImageResource(R.drawable.ic_arrow_more);
                }
                break;

            case R.id.linearLayout_3:
                if (content3.getVisibility() == View.GONE) {
                    content3.setVisibility(View.VISIBLE);
                    imageView3.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    content3.setVisibility(View.GONE);
                    imageView3.setImageResource(R.drawable.ic_arrow_more);
                }
                break;

            case R.id.linearLayout_4:
                if (content4.getVisibility() == View.GONE) {
                    content4.setVisibility(View.VISIBLE);
                    imageView4.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    content4.setVisibility(View.GONE);
                    imageView4.setImageResource(R.drawable.ic_arrow_more);
                }
                break;

            case R.id.linearLayout_5:
                if (content5.getVisibility() == View.GONE) {
                    content5.setVisibility(View.VISIBLE);
                    imageView5.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    content5.setVisibility(View.GONE);
                    imageView5.setImageResource(R.drawable.ic_arrow_more);
                }
                break;

            case R.id.linearLayout_6:
                // Passes the member bean, which is null when none came in the intent.
                goActivity(SugarActivity.class, getMembersBean);
                break;

            case R.id.linearLayout_7:
                // Passes both intent extras through as received; initView shows the chart history
                // row only when both were non-null.
                goActivity(ChartHistoryInfoListActivity.class, chatIntent, getMembersBean);
                break;
        }
    }
}
