/*
 * Keeps one request bean as the paging state and drives it from two triggers: a pull on the
 * SwipeRefreshLayout goes onRefresh, refreshData, initData(false), which resets to the first page,
 * and reaching the list end goes onMore, refreshMore, initData(true), which advances a page.
 * initData sends the bean through getHelpList, the one call subclasses override to read another
 * list. A response builds the adapter on first load, then replaces or appends rows; a failed
 * load-more rolls the page back. initView must run before initData, since it creates the bean.
 */
package com.beldetec.goldbird.fragment.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseRefreshFragment;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.help.HelpDetailActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.help.HelpItemRequestBean;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

/**
 * "广场" tab of the help screen: everyone's published help posts, paged, with pull to refresh. A
 * tapped row opens the post's detail screen.
 */
public class HelpPlazaFragment extends BaseRefreshFragment {
    /**
     * Set by HelpPlazaFragment_ViewBinding, which is why the field is not private.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;

    /**
     * Created by the first successful response and reused for every later one.
     */
    private MyAdapter adapter = null;
    /**
     * Shared paging state for every request; its page number at send time decides which page is
     * fetched.
     */
    private HelpItemRequestBean helpItemRequestBean = null;

    @Override
    public void initView() {
        // The fragment itself handles pull to refresh, row taps and load-more.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        helpItemRequestBean = new HelpItemRequestBean();
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Load-more keeps the pull spinner hidden.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // A refresh restarts paging; load-more advances one page.
        if (!isMore)
            helpItemRequestBean.toFirstPage();
        else
            helpItemRequestBean.addPage();
        // The same bean object is wrapped each time, so the page set just above is the one sent.
        getHelpList(new HttpRequest<>(helpItemRequestBean), new OnHttpResultListener<HttpResult<List<HelpItemBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<HelpItemBean>>> call, HttpResult<List<HelpItemBean>> result) {
                swipeRefreshLayout.setRefreshing(false);
                List<HelpItemBean> helpItemBeen = result.getData();
                // The first response creates the adapter with its list; later ones go through
                // setHelpItemBeen, which replaces rows on refresh and appends them on load-more.
                if (adapter == null) {
                    adapter = new MyAdapter(helpItemBeen);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setHelpItemBeen(helpItemBeen, isMore);
                }
                listView.setHasMore(helpItemBeen);
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<HelpItemBean>>> call, HttpResult<List<HelpItemBean>> result, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed load-more asks for the same page again next time.
                if (isMore) {
                    // If addPage had moved page 2 to 3 and the call fails, this sets it back to 2,
                    // so the next addPage asks for 3 again.
                    helpItemRequestBean.setPageNum(helpItemRequestBean.getPageNum() - 1);
                    listView.hideMoreView();
                }
                return false;
            }
        });
    }

    /**
     * The other tabs are this list over another call.
     */
    protected void getHelpList(HttpRequest<HelpItemRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<HelpItemBean>>> onHttpResultListener) {
        // Default source is the published posts; HelpCancelFragment swaps in HelpGetCanceled and
        // keeps everything else.
        RetrofitClient.getInstance().HelpGetPublish(context, httpRequest, onHttpResultListener);
    }

    /**
     * The list reloads on every return while the tab is visible, so a post changed on the detail
     * screen shows its new status.
     */
    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh callback, routed to the same path as a programmatic refresh.
        refreshData();
    }

    @Override
    public void onMore() {
        // Reached when the list asks for more rows at its end.
        refreshMore();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The bean at the tapped position is handed to HelpDetailActivity through goActivity.
        goActivity(HelpDetailActivity.class, adapter.getItem(i));
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_help;
    }

    public class MyAdapter extends BaseAdapter {
        /**
         * After the first load this is the response's own list, and load-more appends to it; a
         * refresh swaps in a new ArrayList holding a copy of the page.
         */
        private List<HelpItemBean> helpItemBeen = null;

        public MyAdapter(List<HelpItemBean> helpItemBeen) {
            this.helpItemBeen = helpItemBeen;
        }

        /**
         * On refresh the page replaces the rows; on load-more it is appended.
         */
        public void setHelpItemBeen(List<HelpItemBean> helpItemBeen, boolean isMore) {
            if (!isMore)
                this.helpItemBeen = new ArrayList<>();
            this.helpItemBeen.addAll(helpItemBeen);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows.
            return helpItemBeen == null ? 0 : helpItemBeen.size();
        }

        @Override
        public HelpItemBean getItem(int i) {
            return helpItemBeen.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; rows are found by position.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row view is reused, so each field below is set again for the current
            // post.
            if (view == null) {
                view = View.inflate(context, R.layout.item_help, null);
            }
            HelpItemBean helpItemBean = getItem(i);
            ImageView imageViewHead = view.findViewById(R.id.imageView_head);
            TextView textViewName = view.findViewById(R.id.textView_name);
            TextView textViewStatus = view.findViewById(R.id.textView_status);
            TextView textViewTime = view.findViewById(R.id.textView_time);
            TextView textViewContent = view.findViewById(R.id.textView_content);
            FlowLayout flowLayoutImage = view.findViewById(R.id.flowLayout_image);
            TextView textViewReward = view.findViewById(R.id.textView_reward);
            HelpItemBean.UserBean userBean = helpItemBean.getCreateUser();
            if (userBean != null) {
                // Image paths are relative and are joined to BASE_IMAGE_URL before loading.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userBean.getUserPic()).into(imageViewHead);
                textViewName.setText(userBean.getName());
            }
            switch (helpItemBean.getStatus()) {
                //状态（2:进行中,3：待确认,4:已完成,5:取消接收,6:取消发布）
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
                // Any other status, for example 1, clears the text so a recycled row does not keep
                // the previous post's status.
                default:
                    textViewStatus.setText(null);
                    break;
            }
            textViewTime.setText(DateUtil.getDateStringFull(helpItemBean.getCreatedOn()));
            textViewContent.setText(helpItemBean.getContent());
            List<HelpItemBean.HelpEachImgListBean> helpEachImgListBeen = helpItemBean.getHelpEachImgList();
            // Cleared first so a recycled row does not keep the previous post's pictures.
            flowLayoutImage.removeAllViews();
            if (helpEachImgListBeen != null) {
                for (HelpItemBean.HelpEachImgListBean helpEachImgListBean : helpEachImgListBeen) {
                    View itemView = View.inflate(context, R.layout.item_image, null);
                    ImageView imageView = itemView.findViewById(R.id.imageView);
                    Picasso.with(context).load(ApiService.BASE_IMAGE_URL + helpEachImgListBean.getPath()).into(imageView);
                    flowLayoutImage.addView(itemView);
                }
            }
            // The reward is shown as its plain number.
            textViewReward.setText(String.valueOf(helpItemBean.getReward()));
            return view;
        }
    }
}
