/*
 * Builds the home screen: a city label read from shared preferences, a title bar that turns green
 * once the banner has mostly scrolled away, a page of two help posts requested from the server, a
 * scrolling medication-reminder line, and a grid of tiles that each open another screen. initData
 * sends two independent requests, and their callbacks fill the help section and the reminder
 * marquee. Help rows are rebuilt from scratch on every response, and each row opens
 * HelpDetailActivity with its own item. The marquee's resources are released in onDestroy.
 */
package com.beldetec.goldbird.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseFragment;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.AttacheActivity;
import com.beldetec.goldbird.activity.DoctorActivity;
import com.beldetec.goldbird.activity.DrugstoreActivity;
import com.beldetec.goldbird.activity.KnowledgeActivity;
import com.beldetec.goldbird.activity.KnowledgeDetailActivity;
import com.beldetec.goldbird.activity.KnowledgeVideoDetailActivity;
import com.beldetec.goldbird.activity.MeasureActivity;
import com.beldetec.goldbird.activity.RecordActivity;
import com.beldetec.goldbird.activity.WarningActivity;
import com.beldetec.goldbird.activity.help.HelpDetailActivity;
import com.beldetec.goldbird.activity.help.HelpEachOtherActivity;
import com.beldetec.goldbird.activity.remind.MedicationReminderActivity;
import com.beldetec.goldbird.activity.sugar.SugarMachineListActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.article.GetArticleListBean;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;
import com.beldetec.goldbird.http.bean.reminder.GetMedicationReminderBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.help.HelpItemRequestBean;
import com.beldetec.goldbird.intent.ArticleIntent;
import com.beldetec.goldbird.utils.DPUtil;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;
import com.beldetec.goldbird.view.MarqueeTextView;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.textView_city)
    TextView textViewCity;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Banner and title heights are read on every scroll event to place the point where the title
     * bar changes color.
     */
    @BindView(R.id.linearLayout_banner)
    LinearLayout linearLayoutBanner;
    @BindView(R.id.linearLayout_home_title)
    LinearLayout linearLayoutHomeTitle;
    /**
     * Fed with the reminder list from GetMedicationReminder and released in onDestroy.
     */
    @BindView(R.id.textView_medicationReminder)
    MarqueeTextView textViewMedicationReminder;
    /**
     * Container for the help rows; its children are replaced on every help response.
     */
    @BindView(R.id.linearLayout_home_help)
    LinearLayout linearLayoutHomeHelp;
    @BindView(R.id.linearLayout_home_knowledge)
    LinearLayout linearLayoutHomeKnowledge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int getContentId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Colors the title bar green with white city text once scrolled past the threshold, and
        // transparent with black text above it, so the bar stays readable over the page below the
        // banner.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is the banner height minus the title height minus 9 passed through
                // dp2px: for a 600 px banner, a 150 px title and a result of 27, the switch to
                // green happens at scrollY 424 and back at 423.
                if (scrollY > linearLayoutBanner.getHeight() - linearLayoutHomeTitle.getHeight() - DPUtil.dp2px(context, 9)) {
                    linearLayoutHomeTitle.setBackgroundColor(getResources().getColor(R.color.green));
                    textViewCity.setTextColor(getResources().getColor(R.color.white));
                } else {
                    linearLayoutHomeTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    textViewCity.setTextColor(getResources().getColor(R.color.text_black));
                }
            }
        });
    }


    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    public void initData() {
        // The city label is refreshed from stored preferences on each load, before either request
        // is sent.
        textViewCity.setText(SharedPreferencesUtil.getCityName());
        HelpItemRequestBean helpItemRequestBean = new HelpItemRequestBean();
        // A page size of 2 limits the home section to the first page of two help posts.
        helpItemRequestBean.setPageSize(2);
        HttpRequest<HelpItemRequestBean> requestHttpRequest = new HttpRequest<>(helpItemRequestBean);
        RetrofitClient.getInstance().HelpGetPublish(context, requestHttpRequest, new OnHttpResultListener<HttpResult<List<HelpItemBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<HelpItemBean>>> call, HttpResult<List<HelpItemBean>> response) {
                List<HelpItemBean> helpItemBeen = response.getData();
                // Old rows are cleared before the null check, so repeated loads rebuild the
                // section instead of appending, and a null data list leaves it empty.
                linearLayoutHomeHelp.removeAllViews();
                if (helpItemBeen == null) {
                    return;
                }
                for (HelpItemBean helpItemBean : helpItemBeen) {
                    View view = View.inflate(context, R.layout.item_help, null);
                    // Each row gets its own listener holding that row's item, so a tap opens the
                    // matching detail.
                    view.setOnClickListener(new OnHelpClickListener(helpItemBean));
                    ImageView imageViewHead = view.findViewById(R.id.imageView_head);
                    TextView textViewName = view.findViewById(R.id.textView_name);
                    TextView textViewStatus = view.findViewById(R.id.textView_status);
                    TextView textViewTime = view.findViewById(R.id.textView_time);
                    TextView textViewContent = view.findViewById(R.id.textView_content);
                    FlowLayout flowLayoutImage = view.findViewById(R.id.flowLayout_image);
                    TextView textViewReward = view.findViewById(R.id.textView_reward);
                    HelpItemBean.UserBean userBean = helpItemBean.getCreateUser();
                    // With no creator, the avatar and name keep whatever the item_help layout
                    // shows by default.
                    if (userBean != null) {
                        Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userBean.getUserPic()).into(imageViewHead);
                        textViewName.setText(userBean.getName());
                    }
                    // Status 1 clears the label; a status outside 1 to 6 matches no case and
                    // leaves the layout's default text.
                    switch (helpItemBean.getStatus()) {
                        //状态（2:进行中,3：待确认,4:已完成,5:取消接收,6:取消发布）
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
                    textViewTime.setText(DateUtil.getDateStringFull(helpItemBean.getCreatedOn()));
                    textViewContent.setText(helpItemBean.getContent());
                    List<HelpItemBean.HelpEachImgListBean> helpEachImgListBeen = helpItemBean.getHelpEachImgList();
                    flowLayoutImage.removeAllViews();
                    if (helpEachImgListBeen != null && !helpEachImgListBeen.isEmpty()) {
                        // Each image path becomes its own item_image view, added to the flow
                        // layout in list order; a null or empty list adds none.
                        for (HelpItemBean.HelpEachImgListBean helpEachImgListBean : helpEachImgListBeen) {
                            View itemView = View.inflate(context, R.layout.item_image, null);
                            ImageView imageView = itemView.findViewById(R.id.imageView);
                            Picasso.with(context).load(ApiService.BASE_IMAGE_URL + helpEachImgListBean.getPath()).into(imageView);
                            flowLayoutImage.addView(itemView);
                        }
                    }
                    // String.valueOf turns the reward into text, so if getReward is numeric it is
                    // shown as digits rather than going to the setText overload that takes a
                    // resource id.
                    textViewReward.setText(String.valueOf(helpItemBean.getReward()));
                    linearLayoutHomeHelp.addView(view);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<HelpItemBean>>> call, HttpResult<List<HelpItemBean>> result, Throwable t) {
                return false;
            }
        });
        /**
         * 用药提醒
         */
        RetrofitClient.getInstance().GetMedicationReminder(context, new OnHttpResultListener<HttpResult<List<GetMedicationReminderBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetMedicationReminderBean>>> call, HttpResult<List<GetMedicationReminderBean>> response) {
                // The list is handed to the marquee as received, including null, so any empty or
                // null handling rests in MarqueeTextView.
                List<GetMedicationReminderBean> getMedicationReminderBeen = response.getData();
                textViewMedicationReminder.initMarqueeTextView(getMedicationReminderBeen);
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetMedicationReminderBean>>> call, HttpResult<List<GetMedicationReminderBean>> result, Throwable t) {
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the marquee stops together with the fragment.
        textViewMedicationReminder.releaseResources();
    }

    @OnClick({R.id.textView_city, R.id.linearLayout_record, R.id.linearLayout_measure, R.id.linearLayout_warning, R.id.linearLayout_sugar_machine,
            R.id.linearLayout_help, R.id.linearLayout_doctor, R.id.linearLayout_drugstore, R.id.linearLayout_attache,
            R.id.linearLayout_knowledge, R.id.linearLayout_home_help_more, R.id.linearLayout_medicationReminder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_record:
                goActivity(RecordActivity.class);
                break;
            case R.id.linearLayout_measure:
                goActivity(MeasureActivity.class);
                break;
            case R.id.linearLayout_warning:
                goActivity(WarningActivity.class);
                break;
            case R.id.linearLayout_sugar_machine:
                goActivity(SugarMachineListActivity.class);
                break;
            case R.id.linearLayout_help:
            // The help tile and the "more" link under the help rows open the same list screen.
            case R.id.linearLayout_home_help_more:
                goActivity(HelpEachOtherActivity.class);
                break;
            case R.id.linearLayout_doctor:
                goActivity(DoctorActivity.class);
                break;
            case R.id.linearLayout_drugstore:
                goActivity(DrugstoreActivity.class);
                break;
            case R.id.linearLayout_attache:
                goActivity(AttacheActivity.class);
                break;
            case R.id.linearLayout_knowledge:
                goActivity(KnowledgeActivity.class);
                break;
            case R.id.linearLayout_medicationReminder:
                goActivity(MedicationReminderActivity.class);
                break;
        }
    }

    /**
     * Copies six article fields into an ArticleIntent and picks the detail screen from the video
     * field.
     */
    private class OnArticleClickListener implements View.OnClickListener {
        private GetArticleListBean getArticleListBean = null;

        public OnArticleClickListener(GetArticleListBean getArticleListBean) {
            this.getArticleListBean = getArticleListBean;
        }

        @Override
        public void onClick(View v) {
            ArticleIntent articleIntent = new ArticleIntent();
            articleIntent.setArticleId(getArticleListBean.getId());
            articleIntent.setTitle(getArticleListBean.getTitle());
            articleIntent.setBrief(getArticleListBean.getBrief());
            articleIntent.setCreatedOn(getArticleListBean.getCreatedOn());
            articleIntent.setUrl(getArticleListBean.getUrl());
            articleIntent.setVideo(getArticleListBean.getVideo());
            // TextUtils.isEmpty counts both null and "" as empty, so such articles open
            // KnowledgeDetailActivity; any non-empty video value opens
            // KnowledgeVideoDetailActivity.
            if (TextUtils.isEmpty(articleIntent.getVideo())) {
                goActivity(KnowledgeDetailActivity.class, articleIntent);
            } else {
                goActivity(KnowledgeVideoDetailActivity.class, articleIntent);
            }
        }
    }

    private class OnHelpClickListener implements View.OnClickListener {

        private HelpItemBean helpItemBean = null;

        public OnHelpClickListener(HelpItemBean helpItemBean) {
            this.helpItemBean = helpItemBean;
        }

        @Override
        public void onClick(View v) {
            // The whole HelpItemBean goes to goActivity as the extra for the detail screen, not
            // just its id.
            goActivity(HelpDetailActivity.class, helpItemBean);
        }
    }
}
