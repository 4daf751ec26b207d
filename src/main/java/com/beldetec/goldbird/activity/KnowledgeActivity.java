/*
 * Loads the article category tree with GetArticleTab and builds a row of parent tabs. Tapping a
 * parent highlights it and rebuilds the child row from its children. Tapping a child highlights it
 * and shows that category's articles in a KnowledgeFragment placed in R.id.content. The first tab
 * at each level is clicked in code, so the first screen already shows the first child's articles.
 * A tab is highlighted by coloring its view_name green after every sibling is reset to
 * transparent.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.fragment.knowledge.KnowledgeFragment;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.article.GetArticleTabBean;

import java.util.List;

import retrofit2.Call;

/**
 * 知识百科
 */
public class KnowledgeActivity extends BaseActivity {

    @BindView(R.id.linearLayout_tab_parent)
    LinearLayout linearLayoutTabParent;
    @BindView(R.id.linearLayout_tab_child)
    LinearLayout linearLayoutTabChild;

    /**
     * Whole category list from the last response; each parent tab's listener also keeps its own
     * entry.
     */
    private List<GetArticleTabBean> getArticleTabBeans = null; // 父级tab list

    /**
     * Created by the first child click and reused afterward while still added.
     */
    private KnowledgeFragment knowledgeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_knowledge;
    }

    @Override
    public void initData() {
        RetrofitClient.getInstance().GetArticleTab(context, new OnHttpResultListener<HttpResult<List<GetArticleTabBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetArticleTabBean>>> call, HttpResult<List<GetArticleTabBean>> response) {
                // The network call is asynchronous, so this runs only after initData returns.
                getArticleTabBeans = response.getData();
                // Old tabs are cleared before the empty check, so an empty or null response leaves
                // no stale tabs.
                linearLayoutTabParent.removeAllViews();
                if (getArticleTabBeans == null || getArticleTabBeans.isEmpty()) {
                    return;
                }
                for (GetArticleTabBean getArticleTabBean : getArticleTabBeans) {
                    // Entries with an empty parentId get no tab, so the tab count can be smaller
                    // than the list; three entries with one blank parentId give two tabs.
                    if (TextUtils.isEmpty(getArticleTabBean.getParentId())) {
                        continue;
                    }
                    View tabView = View.inflate(context, R.layout.item_knowledge_tab, null);
                    tabView.setOnClickListener(new OnParentClickListener(getArticleTabBean));
                    ((TextView) tabView.findViewById(R.id.textView_name)).setText(getArticleTabBean.getParentName());
                    linearLayoutTabParent.addView(tabView);
                }

                // Selects the first tab, if any entry had a parentId, which builds its children and
                // loads that tab's first child.
                if (linearLayoutTabParent.getChildCount() > 0) {
                    linearLayoutTabParent.getChildAt(0).callOnClick();
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetArticleTabBean>>> call, HttpResult<List<GetArticleTabBean>> response, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * 父级tab点击
     */
    private class OnParentClickListener implements View.OnClickListener {
        /**
         * The category this tab stands for; its children become the child row when tapped.
         */
        private GetArticleTabBean getArticleTabBean = null;

        public OnParentClickListener(GetArticleTabBean getArticleTabBean) {
            this.getArticleTabBean = getArticleTabBean;
        }

        @Override
        public void onClick(View v) {
            // 清除所有parent的选中状态
            clearParentChecked();
            v.findViewById(R.id.view_name).setBackgroundColor(getResources().getColor(R.color.green));

            List<GetArticleTabBean.ChildrenBean> childrens = getArticleTabBean.getChildren();
            // The child row is cleared before the empty check, so a parent with no children shows
            // an empty row while the fragment keeps its previous articles.
            linearLayoutTabChild.removeAllViews();
            if (childrens == null || childrens.isEmpty()) {
                return;
            }
            for (GetArticleTabBean.ChildrenBean childrenBean : childrens) {
                // Children with an empty childId are skipped, just as blank parents are.
                if (TextUtils.isEmpty(childrenBean.getChildId())) {
                    continue;
                }
                View tabView = View.inflate(context, R.layout.item_knowledge_tab, null);
                tabView.setOnClickListener(new OnChildClickListener(getArticleTabBean, childrenBean));
                ((TextView) tabView.findViewById(R.id.textView_name)).setText(childrenBean.getChildName());
                linearLayoutTabChild.addView(tabView);
            }

            // Selecting the first child, if any had a childId, loads its articles without a second tap.
            if (linearLayoutTabChild.getChildCount() > 0) {
                linearLayoutTabChild.getChildAt(0).callOnClick();
            }
        }
    }

    /**
     * 清除所有parent的选中状态
     */
    private void clearParentChecked() {
        // Resets every parent tab, including the one about to be highlighted, which onClick then
        // colors green.
        for (int i = 0; i < linearLayoutTabParent.getChildCount(); i++) {
            linearLayoutTabParent.getChildAt(i).findViewById(R.id.view_name).setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * 清除所有child的选中状态
     */
    private void clearChildChecked() {
        // Resets every child tab before the tapped one is colored.
        for (int i = 0; i < linearLayoutTabChild.getChildCount(); i++) {
            linearLayoutTabChild.getChildAt(i).findViewById(R.id.view_name).setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }


    /**
     * 子级tab点击
     */
    private class OnChildClickListener implements View.OnClickListener {
        private GetArticleTabBean getArticleTabBean = null;
        /**
         * Together with the parent, supplies the two ids the fragment loads by.
         */
        private GetArticleTabBean.ChildrenBean childrenBean = null;

        public OnChildClickListener(GetArticleTabBean getArticleTabBean, GetArticleTabBean.ChildrenBean childrenBean) {
            this.getArticleTabBean = getArticleTabBean;
            this.childrenBean = childrenBean;
        }

        @Override
        public void onClick(View v) {
            // 清除所有child的选中状态
            clearChildChecked();
            v.findViewById(R.id.view_name).setBackgroundColor(getResources().getColor(R.color.green));

            //知识百科
            if (knowledgeFragment != null && knowledgeFragment.isAdded()) {
                knowledgeFragment.initData(getArticleTabBean.getParentId(), childrenBean.getChildId());
            } else {
                knowledgeFragment = new KnowledgeFragment(getArticleTabBean.getParentId(), childrenBean.getChildId());
                getSupportFragmentManager().beginTransaction().replace(R.id.content, knowledgeFragment, "knowledge").commit();
            }
        }
    }
}
