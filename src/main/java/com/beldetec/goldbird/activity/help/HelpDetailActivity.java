/*
 * Shows one help request passed in the intent under "obj" and lets the signed-in user act on it.
 * initView fills in the poster, helper, status label, content, images and reward from that item.
 * It also picks which of the seven action buttons to show, from the status and from whether the
 * user created or accepted the item. initData then fetches the request's step history by id, lists
 * it, and revisits the status-5 accept button, because that choice depends on the last step.
 * onViewClicked sends the request that matches the tapped button, asks for confirmation first on
 * cancels, and closes the screen from each success callback.
 */
package com.beldetec.goldbird.activity.help;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.PhotoDetailActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.help.HelpDetailBean;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.help.HelpDetailRequestBean;
import com.beldetec.goldbird.http.request_bean.help.HelpDoRequestBean;
import com.beldetec.goldbird.intent.FileDetailModel;
import com.beldetec.goldbird.intent.PhotoDetailIntent;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

/**
 * The inherited context field is used throughout as the Context for Picasso, view inflation,
 * toasts and dialogs.
 */
public class HelpDetailActivity extends BaseActivity {


    @BindView(R.id.imageView_head)
    ImageView imageViewHead;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_status)
    TextView textViewStatus;
    @BindView(R.id.textView_time)
    TextView textViewTime;
    @BindView(R.id.textView_content)
    TextView textViewContent;
    /**
     * Seven action buttons: initView shows a subset of them for each status, and onViewClicked
     * maps each id to one server call, except republish, which opens the editor.
     */
    @BindView(R.id.button_accept)
    Button buttonAccept;
    @BindView(R.id.button_cancel_myself)
    Button buttonCancelMyself;
    @BindView(R.id.button_affirm)
    Button buttonAffirm;
    @BindView(R.id.button_cancel_other)
    Button buttonCancelOther;
    @BindView(R.id.button_wait_for_complete)
    Button buttonWaitForComplete;
    @BindView(R.id.button_complete)
    Button buttonComplete;
    @BindView(R.id.button_republish)
    Button buttonRepublish;
    @BindView(R.id.flowLayout_image)
    FlowLayout flowLayoutImage;
    /**
     * linearLayoutStepContent receives one inflated row per step, while linearLayoutStep is the
     * whole section that wraps it and is hidden when there are no steps.
     */
    @BindView(R.id.linearLayout_step_content)
    LinearLayout linearLayoutStepContent;
    @BindView(R.id.linearLayout_step)
    LinearLayout linearLayoutStep;
    /**
     * The step head and step name show the accepting user, inside linearLayoutAnswer.
     */
    @BindView(R.id.imageView_step_head)
    ImageView imageViewStepHead;
    @BindView(R.id.textView_step_name)
    TextView textViewStepName;
    @BindView(R.id.linearLayout_answer)
    LinearLayout linearLayoutAnswer;
    @BindView(R.id.textView_reward)
    TextView textViewReward;

    /**
     * Holds one model per shown image, in display order; each image's click listener hands this
     * whole list to the photo viewer together with its own model.
     */
    private List<FileDetailModel> fileDetailModelsImage = null;
    /**
     * Taken from the intent and read by every method below; initData and onViewClicked use it
     * without a null check, so they rely on initView having found it.
     */
    private HelpItemBean helpItemBean = null;
    /**
     * Stays null until the HelpDetail response arrives in initData. Anything that reads it earlier
     * sees no steps, so the response sets status 5's accept button again.
     */
    private List<HelpDetailBean> helpDetailBeans = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("详情");
        // A new list each time, so repeated initView calls don't pile up models from an earlier
        // run. The views are cleared the same way before the images are added.
        fileDetailModelsImage = new ArrayList<>();
        // The extra must be a HelpItemBean or the cast throws; when the extra is absent, the
        // method returns and the views keep their layout defaults.
        helpItemBean = (HelpItemBean) getIntent().getSerializableExtra("obj");
        if(helpItemBean == null){
            return;
        }

        HelpItemBean.UserBean createUser = helpItemBean.getCreateUser();
        if(createUser != null){
            // Image paths are relative, so each one is appended to ApiService.BASE_IMAGE_URL
            // before Picasso loads it into the view.
            Picasso.with(context).load(ApiService.BASE_IMAGE_URL + createUser.getUserPic()).into(imageViewHead);
            textViewName.setText(createUser.getName());
        }

        HelpItemBean.UserBean answerUser = helpItemBean.getAnswerUser();
        if(answerUser != null){
            Picasso.with(context).load(ApiService.BASE_IMAGE_URL + answerUser.getUserPic()).into(imageViewStepHead);
            textViewStepName.setText(answerUser.getName());
            linearLayoutAnswer.setVisibility(View.VISIBLE);
        }else{
            linearLayoutAnswer.setVisibility(View.GONE);
        }

        // Status codes 1 to 6 each map to a bracketed label; 1 clears the label, and any other
        // code leaves the layout's text unchanged.
        switch (helpItemBean.getStatus()){
            case 1:
                textViewStatus.setText(null);
                break;
            case 2:
                textViewStatus.setText("[进行中]");
                break;
            case 3:
                textViewStatus.setText("[待确认]");
                break;
            case 4:
                textViewStatus.setText("[已完成]");
                break;
            case 5:
                textViewStatus.setText("[取消接收]");
                break;
            case 6:
                textViewStatus.setText("[取消发布]");
                break;
        }

        textViewTime.setText(DateUtil.getDateStringFull(helpItemBean.getCreatedOn() ));
        textViewContent.setText(helpItemBean.getContent());

        // Each case below sets all seven buttons, so the result depends only on the status and the
        // user's role, not on earlier visibility; a code outside 1 to 6 touches none of them.
        switch (helpItemBean.getStatus()){
            case 1:
                // In status 1 the creator may cancel and anyone else may accept, never both.
                if(isMyselfCreate()){
                    //发布
                    //取消发布
                    buttonAccept.setVisibility(View.GONE);
                    buttonCancelMyself.setVisibility(View.VISIBLE);
                }else{
                    //未被接收，可接收
                    buttonAccept.setVisibility(View.VISIBLE);
                    buttonCancelMyself.setVisibility(View.GONE);
                }
                buttonAffirm.setVisibility(View.GONE);
                buttonCancelOther.setVisibility(View.GONE);
                buttonWaitForComplete.setVisibility(View.GONE);
                buttonComplete.setVisibility(View.GONE);
                buttonRepublish.setVisibility(View.GONE);
                break;
            case 2:
                buttonAccept.setVisibility(View.GONE);
                buttonCancelMyself.setVisibility(View.GONE);
                // Only the user who accepted gets the affirm and cancel-acceptance pair; the
                // creator sees no action while the status is 2.
                if(isMyselfAccept()){
                    //已接受
                    //待确认，取消接收
                    buttonAffirm.setVisibility(View.VISIBLE);
                    buttonCancelOther.setVisibility(View.VISIBLE);
                }else{
                    buttonAffirm.setVisibility(View.GONE);
                    buttonCancelOther.setVisibility(View.GONE);

                }
                buttonWaitForComplete.setVisibility(View.GONE);
                buttonComplete.setVisibility(View.GONE);
                buttonRepublish.setVisibility(View.GONE);
                break;
            case 3:
                buttonAccept.setVisibility(View.GONE);
                buttonCancelMyself.setVisibility(View.GONE);
                buttonAffirm.setVisibility(View.GONE);
                buttonCancelOther.setVisibility(View.GONE);
                // The two checks are independent: the helper sees the waiting button and the
                // creator sees complete, so a user who is both sees both.
                if(isMyselfAccept()){
                    //待确认
                    //等待发布者确认
                    buttonWaitForComplete.setVisibility(View.VISIBLE);
                }else{
                    buttonWaitForComplete.setVisibility(View.GONE);
                }
                if(isMyselfCreate()){
                    //完成
                    //发布者完成
                    buttonComplete.setVisibility(View.VISIBLE);
                }else{
                    //若是接收者不能确认
                    buttonComplete.setVisibility(View.GONE);
                }
                buttonRepublish.setVisibility(View.GONE);
                break;
            case 4:
                buttonAccept.setVisibility(View.GONE);
                buttonCancelMyself.setVisibility(View.GONE);
                buttonAffirm.setVisibility(View.GONE);
                buttonCancelOther.setVisibility(View.GONE);
                buttonWaitForComplete.setVisibility(View.GONE);
                buttonComplete.setVisibility(View.GONE);
                buttonRepublish.setVisibility(View.GONE);
                break;
            case 5:
                // Before the steps arrive, helpDetailBeans is null and isAccept returns false, so
                // the accept button first shows here.
                if(isAccept()){
                    buttonAccept.setVisibility(View.GONE);
                }else{
                    //可重新接收
                    buttonAccept.setVisibility(View.VISIBLE);
                }
                buttonCancelMyself.setVisibility(View.GONE);
                buttonAffirm.setVisibility(View.GONE);
                buttonCancelOther.setVisibility(View.GONE);
                buttonWaitForComplete.setVisibility(View.GONE);
                buttonComplete.setVisibility(View.GONE);
                buttonRepublish.setVisibility(View.GONE);
                break;
            case 6:
                buttonAccept.setVisibility(View.GONE);
                buttonCancelMyself.setVisibility(View.GONE);
                buttonAffirm.setVisibility(View.GONE);
                buttonCancelOther.setVisibility(View.GONE);
                buttonWaitForComplete.setVisibility(View.GONE);
                buttonComplete.setVisibility(View.GONE);
                // Only status 6 offers republishing.
                buttonRepublish.setVisibility(View.VISIBLE);
                break;
        }

        List<HelpItemBean.HelpEachImgListBean> helpEachImgList = helpItemBean.getHelpEachImgList();
        // Removing old views first keeps the image row matched with fileDetailModelsImage, which
        // was also renewed above.
        flowLayoutImage.removeAllViews();
        if(helpEachImgList != null && !helpEachImgList.isEmpty()){
            for (HelpItemBean.HelpEachImgListBean helpEachImgListBean : helpEachImgList) {
                View viewImage = View.inflate(context, R.layout.item_image, null);
                FileDetailModel fileDetailModel = new FileDetailModel();
                fileDetailModel.setId(helpEachImgListBean.getId());
                fileDetailModel.setPath(helpEachImgListBean.getPath());
                // The tag carries the same model object that is added to the list, so the viewer
                // receives the tapped image as one of the list's own entries.
                viewImage.setTag(R.id.model, fileDetailModel);
                viewImage.setTag(R.id.upload, true);
                viewImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PhotoDetailIntent photoDetailIntent = new PhotoDetailIntent();
                        // The field is read at tap time, after the loop has added every model, so
                        // the list holds all images and not only those before this one.
                        photoDetailIntent.setFileDetailModels(fileDetailModelsImage);
                        photoDetailIntent.setObject(view.getTag(R.id.model));
                        goActivity(PhotoDetailActivity.class, photoDetailIntent);
                    }
                });
                ImageView imageView = viewImage.findViewById(R.id.imageView);
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + helpEachImgListBean.getPath()).into(imageView);

                flowLayoutImage.addView(viewImage);
                // Added right after its view, so models and views stay in the same order.
                fileDetailModelsImage.add(fileDetailModel);
            }
        }

        // Converted to text first, since TextView.setText with an int looks up a string resource
        // instead of showing the number.
        textViewReward.setText(String.valueOf(helpItemBean.getReward()));
    }

    /**
     * True only when the item has a creator whose id equals the signed-in user's id from
     * SharedPreferencesUtil; a missing creator counts as someone else.
     */
    private boolean isMyselfCreate(){
        HelpItemBean.UserBean createUser = helpItemBean.getCreateUser();
        if(createUser == null){
            return false;
        }else{
            if(createUser.getUserId() == SharedPreferencesUtil.getUserId() ){
                return true;
            }else {
                return  false;
            }
        }
    }

    /**
     * The same test as isMyselfCreate, run against the accepting user; it is false when nobody has
     * accepted.
     */
    private boolean isMyselfAccept(){
        HelpItemBean.UserBean answerUser = helpItemBean.getAnswerUser();
        if(answerUser == null){
            return false;
        }else{
            if(answerUser.getUserId() == SharedPreferencesUtil.getUserId() ){
                return true;
            }else {
                return  false;
            }
        }
    }

    /**
     * Looks only at the last step in the list: a last status of 5 gives false, any other last
     * status gives true, and no steps give false. For example, statuses 1, 2, 5 give false, so
     * status 5 shows accept, while 1, 2 give true and hide it.
     */
    private boolean isAccept(){
        if(helpDetailBeans == null || helpDetailBeans.isEmpty()){
            return false;
        }else{
            return helpDetailBeans.get(helpDetailBeans.size() - 1).getStatus() == 5 ? false : true;
        }
    }

    @Override
    public void initData() {
        HelpDetailRequestBean helpDetailRequestBean = new HelpDetailRequestBean();
        // The help id from the intent item is the only request field, so initView must have set
        // helpItemBean first.
        helpDetailRequestBean.setHelpId(helpItemBean.getId());
        RetrofitClient.getInstance().HelpDetail(context, new HttpRequest<>(helpDetailRequestBean), new OnHttpResultListener<HttpResult<List<HelpDetailBean> >>() {
            @Override
            public void onResponse(Call<HttpResult<List<HelpDetailBean>>> call, HttpResult<List<HelpDetailBean>> result) {
                // Stored in the field so isAccept can read it; the button and the step list are
                // then redrawn from it.
                helpDetailBeans = result.getData();
                // Status 5's accept button rests on the steps, so it is set again once they come.
                if(helpItemBean.getStatus() == 5){
                    buttonAccept.setVisibility(isAccept() ? View.GONE : View.VISIBLE);
                }
                // An empty or missing history hides the whole step section rather than leaving an
                // empty header.
                if(helpDetailBeans == null || helpDetailBeans.isEmpty()){
                    linearLayoutStep.setVisibility(View.GONE);
                }else{
                    // Cleared first, so a second response replaces the rows instead of appending
                    // to them.
                    linearLayoutStepContent.removeAllViews();
                    for (HelpDetailBean helpDetailBean : helpDetailBeans) {
                        View view = View.inflate(context, R.layout.item_help_step, null);
                        TextView textViewStepTime = view.findViewById(R.id.textView_step_time);
                        TextView textViewStepStatus = view.findViewById(R.id.textView_step_status);
                        // Each step becomes one row with its formatted creation time and the
                        // server-provided status text.
                        textViewStepTime.setText(DateUtil.getDateStringFull(helpDetailBean.getCreateTime()));
                        textViewStepStatus.setText(helpDetailBean.getStatusStr());
                        linearLayoutStepContent.addView(view);
                    }
                    linearLayoutStep.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<HelpDetailBean>>> call, HttpResult<List<HelpDetailBean>> result, Throwable t) {
                // On failure helpDetailBeans stays null, the step section keeps its layout state,
                // and status 5 keeps showing accept.
                return false;
            }
        });
    }

    @OnClick({R.id.button_accept, R.id.button_affirm, R.id.button_cancel_myself, R.id.button_cancel_other, R.id.button_complete, R.id.button_wait_for_complete, R.id.button_republish})
    public void onViewClicked(View view) {
        // Every action sends the same body with just the help id, and the endpoint called decides
        // the action. The handler does not check the status itself; it relies on initView having
        // shown only the allowed buttons.
        HelpDoRequestBean helpDoRequestBean = new HelpDoRequestBean();
        helpDoRequestBean.setHelpId(helpItemBean.getId());
        switch (view.getId()) {
            case R.id.button_accept:   //接收
                RetrofitClient.getInstance().HelpAccept(context, new HttpRequest<>(helpDoRequestBean), new OnHttpResultListener<HttpResult<Object> >(){
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        Toast.makeText(context, "接收成功", Toast.LENGTH_SHORT).show();
                        // Each successful action closes this screen rather than redrawing it with
                        // the new status.
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                        return false;
                    }
                });
                break;
            case R.id.button_affirm:    //确认
                RetrofitClient.getInstance().HelpAffirm(context, new HttpRequest<>(helpDoRequestBean), new OnHttpResultListener<HttpResult<Object> >(){
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                        return false;
                    }
                });
                break;
            case R.id.button_cancel_myself:   //取消自己求助
                // Both cancel actions ask for confirmation; the request is sent only from the
                // positive button, and the negative button just dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("确定要取消吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // helpDoRequestBean is captured by this listener, so it must stay
                        // effectively final.
                        RetrofitClient.getInstance().HelpCancelMyself(context, new HttpRequest<>(helpDoRequestBean), new OnHttpResultListener<HttpResult<Object> >(){
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                                return false;
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case R.id.button_cancel_other:    //取消接受的别人求助
                // A separate builder mirrors the one above but calls the cancel-acceptance
                // endpoint.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                builder2.setTitle("提示");
                builder2.setMessage("确定要取消吗？");
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RetrofitClient.getInstance().HelpCancelOther(context, new HttpRequest<>(helpDoRequestBean), new OnHttpResultListener<HttpResult<Object> >(){
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                                return false;
                            }
                        });
                    }
                });
                builder2.setNegativeButton("取消", null);
                builder2.show();
                break;
            case R.id.button_complete:    //完成
                RetrofitClient.getInstance().HelpComplete(context, new HttpRequest<>(helpDoRequestBean), new OnHttpResultListener<HttpResult<Object> >(){
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                        return false;
                    }
                });
                break;
            case R.id.button_republish:    //编辑重新发布
                // No request is sent here: the current item is passed to HelpEditActivity, and no
                // finish call follows.
                goActivity(HelpEditActivity.class, helpItemBean);
                break;
        }
    }

    @Override
    public int getContentId() {
        // The layout whose ids the @BindView fields and the @OnClick annotation refer to.
        return R.layout.activity_help_detail;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
