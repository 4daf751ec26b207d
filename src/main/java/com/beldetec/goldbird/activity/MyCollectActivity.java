/*
 * Loads the user's favourite articles page by page into a list with pull-to-refresh and load-more.
 * initView makes the paging request, and refresh and load-more both run initData, which resets or
 * advances the page before the call. The first response creates the adapter, and later ones
 * replace or extend its rows. A tap copies the article's fields into an ArticleIntent and picks
 * the detail screen by whether a video is set.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.favorite.GetFavoriteArticleListBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.favorite.GetFavoriteArticleListRequestBean;
import com.beldetec.goldbird.intent.ArticleIntent;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Paged list of the user's favourite articles, shown like the knowledge list. A row opens the
 * text or video detail screen. The list reloads on every resume, so an article unfavourited in
 * its detail screen drops out on return.
 */
public class MyCollectActivity extends BaseRefreshActivity {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;

    /**
     * Made on the first successful response and kept after that, so later pages go to
     * setGetFavoriteArticleListBeen.
     */
    private MyAdapter adapter = null;
    /**
     * Holds the current page; made in initView, so initData must come after it.
     */
    private GetFavoriteArticleListRequestBean getFavoriteArticleListRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的收藏");
        // This screen is its own refresh, item and load-more listener; onRefresh and onMore lead
        // back to refreshData and refreshMore.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        getFavoriteArticleListRequestBean = new GetFavoriteArticleListRequestBean();
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Load-more turns the pull spinner off rather than on; onFailure hides the list's more
        // view for this kind of load.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // A refresh goes back to the first page and its response replaces the rows; load-more
        // moves one page on and its response is appended.
        if (!isMore) {
            getFavoriteArticleListRequestBean.toFirstPage();
        } else {
            getFavoriteArticleListRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetFavoriteArticleList(context, new HttpRequest<>(getFavoriteArticleListRequestBean), new OnHttpResultListener<HttpResult<List<GetFavoriteArticleListBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetFavoriteArticleListBean>>> call, HttpResult<List<GetFavoriteArticleListBean>> result) {
                swipeRefreshLayout.setRefreshing(false);
                List<GetFavoriteArticleListBean> getFavoriteArticleListBeen = result.getData();
                // The first response's list becomes the adapter's list as it is; later responses
                // pass isMore on to choose between replacing and appending.
                if (adapter == null) {
                    adapter = new MyAdapter(getFavoriteArticleListBeen);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetFavoriteArticleListBeen(getFavoriteArticleListBeen, isMore);
                }
                // Only the page just received is passed, so whether more can load is judged from
                // this page alone.
                listView.setHasMore(getFavoriteArticleListBeen);
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetFavoriteArticleListBean>>> call, HttpResult<List<GetFavoriteArticleListBean>> result, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed load-more asks for the same page again next time.
                if (isMore) {
                    // E.g. with page 3 shown, addPage made it 4; this sets it back to 3, so the
                    // next onMore asks for 4 again.
                    getFavoriteArticleListRequestBean.setPageNum(getFavoriteArticleListRequestBean.getPageNum() - 1);
                    listView.hideMoreView();
                }
                return false;
            }
        });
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is taken by position, since every row's id is 0.
        GetFavoriteArticleListBean getFavoriteArticleListBean = adapter.getItem(position);
        // A fresh intent is filled from the favourite's six fields on each tap.
        ArticleIntent articleIntent = new ArticleIntent();
        articleIntent.setArticleId(getFavoriteArticleListBean.getArticleId());
        articleIntent.setTitle(getFavoriteArticleListBean.getTitle());
        articleIntent.setBrief(getFavoriteArticleListBean.getBrief());
        articleIntent.setCreatedOn(getFavoriteArticleListBean.getCreatedOn());
        articleIntent.setUrl(getFavoriteArticleListBean.getUrl());
        articleIntent.setVideo(getFavoriteArticleListBean.getVideo());
        // As in the knowledge list: no video opens the text screen, otherwise the video screen.
        if (TextUtils.isEmpty(articleIntent.getVideo()))
            goActivity(KnowledgeDetailActivity.class, articleIntent);
        else
            goActivity(KnowledgeVideoDetailActivity.class, articleIntent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    public class MyAdapter extends BaseAdapter {
        /**
         * Holds the first response's list as received, then a fresh list after each refresh, and
         * grows on load-more.
         */
        private List<GetFavoriteArticleListBean> getFavoriteArticleListBeen = null;

        public MyAdapter(List<GetFavoriteArticleListBean> getFavoriteArticleListBeen) {
            this.getFavoriteArticleListBeen = getFavoriteArticleListBeen;
        }

        /**
         * isMore false swaps in a new list; true appends to the current one.
         */
        public void setGetFavoriteArticleListBeen(List<GetFavoriteArticleListBean> getFavoriteArticleListBeen, boolean isMore) {
            // E.g. 10 favourites shown plus a load-more page of 10 gives 20; a refresh page of 5
            // leaves a new list of 5.
            if (!isMore)
                this.getFavoriteArticleListBeen = new ArrayList<>();
            this.getFavoriteArticleListBeen.addAll(getFavoriteArticleListBeen);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Counts 0 while no list is held.
            return getFavoriteArticleListBeen == null ? 0 : getFavoriteArticleListBeen.size();
        }

        @Override
        public GetFavoriteArticleListBean getItem(int i) {
            return getFavoriteArticleListBeen.get(i);
        }

        @Override
        public long getItemId(int i) {
            // All rows report id 0, so onItemClick goes by position.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row is inflated and its holder kept in the tag; a recycled row reuses that
            // holder.
            if (view == null) {
                // The same row layout as the knowledge list.
                view = View.inflate(context, R.layout.item_knowledge, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Every call sets all four fields, since a recycled row still holds the last article
            // it showed.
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

            ViewHolder(View view) {
                // ButterKnife fills the four fields from this row.
                ButterKnife.bind(this, view);
            }

            void setData(GetFavoriteArticleListBean getFavoriteArticleListBean) {
                // The cover address is the image base URL followed by the article's picture path.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getFavoriteArticleListBean.getCoverPic()).into(imageViewCoverPic);
                textViewTitle.setText(getFavoriteArticleListBean.getTitle());
                // The stored creation time is turned into text through DateUtil.getDateString.
                textViewCreatedOn.setText(DateUtil.getDateString(getFavoriteArticleListBean.getCreatedOn()));
                textViewBrief.setText(getFavoriteArticleListBean.getBrief());
            }
        }
    }
}
