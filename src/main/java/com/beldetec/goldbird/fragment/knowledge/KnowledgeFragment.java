/*
 * Shows a paged list of articles for one parent and child category pair, with pull-to-refresh and
 * load-more at the end of the list. Both gestures go through refreshData or refreshMore into
 * initData(boolean). That method moves the page on the shared request bean, sends the request
 * through RetrofitClient, and on response either creates MyAdapter or replaces or appends its
 * rows. initView must run before any load, because it creates the request bean that initData
 * reads. Tapping a row opens a video detail screen when the article has a video, otherwise a text
 * detail screen.
 */
package com.beldetec.goldbird.fragment.knowledge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseRefreshFragment;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.KnowledgeDetailActivity;
import com.beldetec.goldbird.activity.KnowledgeVideoDetailActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.article.GetArticleListBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.article.GetArticleListRequestBean;
import com.beldetec.goldbird.intent.ArticleIntent;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@SuppressLint("ValidFragment")
public class KnowledgeFragment extends BaseRefreshFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;

    /**
     * Stays null until the first response arrives; the list has no rows to tap before then, so
     * onItemClick only runs once this is set.
     */
    private MyAdapter adapter = null;
    private GetArticleListRequestBean getArticleListRequestBean = null;
    /**
     * Both ids are copied into the request bean on every load, so a change made through
     * initData(String, String) applies from the next request on.
     */
    private String childId;
    private String parentId;

    public KnowledgeFragment(){
    }

    /**
     * Ids set here are used by the first load; the no-argument constructor leaves both null until
     * initData(String, String) supplies them.
     */
    public KnowledgeFragment(String parentId, String childId){
        this.parentId = parentId;
        this.childId = childId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void initView() {
        // The fragment is its own refresh, item-click and load-more listener; onRefresh and onMore
        // route back to refreshData and refreshMore.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        getArticleListRequestBean = new GetArticleListRequestBean();
    }

    @Override
    public void refreshData() {
        // A refresh shows the swipe spinner; refreshMore turns it off instead, so a load-more
        // never shows it.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    /**
     * Switching category restarts from the first page with the new ids.
     */
    public void initData(String parentId, String childId){
        this.parentId = parentId;
        this.childId = childId;
        refreshData();
    }

    @Override
    public void initData(final boolean isMore) {
        // The page is moved before the ids are copied and the call is sent, so the bean always
        // holds the page being asked for. A failed refresh keeps the first page, and only failed
        // load-mores are stepped back.
        if (!isMore)
            getArticleListRequestBean.toFirstPage();
        else
            getArticleListRequestBean.addPage();
        getArticleListRequestBean.setParentId(parentId);
        getArticleListRequestBean.setChildId(childId);
        RetrofitClient.getInstance().GetArticleList(context, new HttpRequest<>(getArticleListRequestBean), new OnHttpResultListener<HttpResult<List<GetArticleListBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetArticleListBean>>> call, HttpResult<List<GetArticleListBean>> result) {
                // Both outcomes stop the spinner, whether the load was a refresh or a load-more.
                swipeRefreshLayout.setRefreshing(false);
                List<GetArticleListBean> getArticleListBeen = result.getData();
                if (getArticleListBeen == null)
                    getArticleListBeen = new ArrayList<>();
                // The first response builds the adapter from the returned list as is (no data is an
                // empty list), whatever isMore is. Later responses replace the rows on refresh or
                // append them on load-more.
                if (adapter == null){
                    adapter = new MyAdapter(getArticleListBeen);
                    listView.setAdapter(adapter);
                }else{
                    adapter.setGetArticleListBeen(getArticleListBeen, isMore);
                }
                // setHasMore receives only the page just returned, not the adapter's whole list,
                // so an empty page decides what the list sees for this load.
                listView.setHasMore(getArticleListBeen);
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetArticleListBean>>> call, HttpResult<List<GetArticleListBean>> result, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (isMore) {
                    // Example: a load-more that had moved pageNum to 4 and then failed leaves
                    // pageNum at 3.
                    getArticleListRequestBean.setPageNum(getArticleListRequestBean.getPageNum() - 1);
                    listView.hideMoreView();
                }
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the tapped row's adapter position; the article's id, title, brief, date, url and
        // video are copied into the intent for the detail screen.
        GetArticleListBean getArticleListBean = adapter.getItem(i);
        ArticleIntent articleIntent = new ArticleIntent();
        articleIntent.setArticleId(getArticleListBean.getId());
        articleIntent.setTitle(getArticleListBean.getTitle());
        articleIntent.setBrief(getArticleListBean.getBrief());
        articleIntent.setCreatedOn(getArticleListBean.getCreatedOn());
        articleIntent.setUrl(getArticleListBean.getUrl());
        articleIntent.setVideo(getArticleListBean.getVideo());
        // A null or empty video string picks the text detail screen; any other value picks the
        // video screen.
        if (TextUtils.isEmpty(articleIntent.getVideo()))
            goActivity(KnowledgeDetailActivity.class, articleIntent);
        else
            goActivity(KnowledgeVideoDetailActivity.class, articleIntent);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_knowledge;
    }

    /**
     * Keeps the list it is given as its own row list, not a copy, so appends after the first
     * response go into that same list object.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetArticleListBean> getArticleListBeen = null;

        public MyAdapter(List<GetArticleListBean> getArticleListBeen) {
            this.getArticleListBeen = getArticleListBeen;
        }

        public List<GetArticleListBean> getGetArticleListBeen() {
            return getArticleListBeen;
        }

        public void setGetArticleListBeen(List<GetArticleListBean> getArticleListBeen, boolean isMore) {
            // A refresh swaps in a new empty list before adding, which drops the old rows;
            // load-more adds to the current list. Example: 10 rows shown plus a load-more page of
            // 10 gives 20 rows, while a refresh returning 10 gives 10.
            if (!isMore)
                this.getArticleListBeen = new ArrayList<>();
            this.getArticleListBeen.addAll(getArticleListBeen);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return getArticleListBeen == null ? 0 : getArticleListBeen.size();
        }

        @Override
        public GetArticleListBean getItem(int i) {
            return getArticleListBeen.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so rows are told apart by position only, which is what
            // onItemClick uses.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Each row view is inflated once and keeps its holder in its tag; recycled views reuse
            // that holder and only receive new data.
            if (view == null){
                view = View.inflate(context, R.layout.item_knowledge, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.setData(getItem(i));

            return view;
        }

        class ViewHolder {
            @BindView(R.id.imageView_coverPic)
            ImageView imageViewCoverPic;
            @BindView(R.id.textView_title)
            TextView textViewTitle;
            @BindView(R.id.textView_createdOn)
            TextView textViewCreatedOn;
            @BindView(R.id.textView_brief)
            TextView textViewBrief;

            ViewHolder(View view){
                ButterKnife.bind(this, view);
            }

            void setData(GetArticleListBean getArticleListBean){
                // The cover path from the article is appended to the fixed image base URL, and the
                // creation time is formatted through DateUtil before it is shown.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL+getArticleListBean.getCoverPic()).into(imageViewCoverPic);
                textViewTitle.setText(getArticleListBean.getTitle());
                textViewCreatedOn.setText(DateUtil.getDateString(getArticleListBean.getCreatedOn()));
                textViewBrief.setText(getArticleListBean.getBrief());
            }
        }
    }
}
