/*
 * Lets the user pick the city the account is bound to, and keeps them on the screen until one is
 * stored. initData fetches every supported city in one request and shows them through an adapter
 * that reuses row views. Tapping a row asks for confirmation. After confirmation a BindCity
 * request is sent, and only its success stores the city id and name locally and closes the screen.
 * Both the system back key and the screen's back handler go through one check that refuses to
 * leave while the stored city id is 0.
 */
package com.beldetec.goldbird.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.common.GetAllSupportCityListBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.common.BindCityRequestBean;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChooseCityActivity extends BaseRefreshActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    private MyAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initView() {
        setTitle("选择城市");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void back(View view) {
        // Routing through onBackPressed makes this back handler obey the same city check as the
        // system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A stored city id of 0 means no city is bound yet, so the screen shows a toast and stays
        // open.
        if (SharedPreferencesUtil.getCityId() == 0)
            Toast.makeText(context, "请选择城市", Toast.LENGTH_SHORT).show();
        else
            finish();
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // isMore is not used: the full city list comes back in one call, so a load-more simply
        // reloads it.
        RetrofitClient.getInstance().GetAllSupportCityList(context, new OnHttpResultListener<HttpResult<List<GetAllSupportCityListBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetAllSupportCityListBean>>> call, HttpResult<List<GetAllSupportCityListBean>> data) {

                swipeRefreshLayout.setRefreshing(false);

                List<GetAllSupportCityListBean> getAllSupportCityListBeenData = data.getData();
                // Copying into a new list gives the adapter an empty list rather than null when
                // the server returns nothing.
                List<GetAllSupportCityListBean> getAllSupportCityListBens = new ArrayList<>();
                if (getAllSupportCityListBeenData != null && !getAllSupportCityListBeenData.isEmpty()) {
                    getAllSupportCityListBens.addAll(getAllSupportCityListBeenData);
                }

                if (adapter == null) {
                    adapter = new MyAdapter(getAllSupportCityListBens);
                    listView.setAdapter(adapter);
                } else {
                    // The adapter's list is replaced as a whole, so a reload never duplicates
                    // cities.
                    adapter.setGetAllSupportCityListBeen(getAllSupportCityListBens);
                }

            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetAllSupportCityListBean>>> call, HttpResult<List<GetAllSupportCityListBean>> data, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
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
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("选择该城市后将与该城市绑定，是否继续？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row is read when the user confirms, so it is taken from whatever list the
                // adapter holds at that moment.
                final GetAllSupportCityListBean getAllSupportCityListBean = adapter.getItem(position);
                BindCityRequestBean bindCityRequestBean = new BindCityRequestBean();
                bindCityRequestBean.setCityId(getAllSupportCityListBean.getId());
                RetrofitClient.getInstance().BindCity(context, new HttpRequest<>(bindCityRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> data) {
                        Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                        // The id and name are saved only after the server accepted the binding. On
                        // failure nothing is stored, so the back check still blocks leaving.
                        SharedPreferencesUtil.setCityId(getAllSupportCityListBean.getId());
                        SharedPreferencesUtil.setCityName(getAllSupportCityListBean.getName());
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> data, Throwable t) {
                        return false;
                    }
                });
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public class MyAdapter extends BaseAdapter {

        /**
         * May be replaced by setGetAllSupportCityListBeen; getCount treats null as zero rows.
         */
        private List<GetAllSupportCityListBean> getAllSupportCityListBeen = null;

        public MyAdapter(List<GetAllSupportCityListBean> getAllSupportCityListBeen) {
            this.getAllSupportCityListBeen = getAllSupportCityListBeen;
        }

        public List<GetAllSupportCityListBean> getGetAllSupportCityListBeen() {
            return getAllSupportCityListBeen;
        }

        public void setGetAllSupportCityListBeen(List<GetAllSupportCityListBean> getAllSupportCityListBeen) {
            this.getAllSupportCityListBeen = getAllSupportCityListBeen;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getAllSupportCityListBeen == null ? 0 : getAllSupportCityListBeen.size();
        }

        @Override
        public GetAllSupportCityListBean getItem(int i) {
            return getAllSupportCityListBeen.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;

            // A new row is inflated only when no recycled view is passed in, and its holder is
            // kept in the view's tag so later calls can reuse it.
            if (view == null) {
                view = View.inflate(context, R.layout.item_city, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.setData(getItem(position));

            return view;
        }

        class ViewHolder {
            @BindView(R.id.textView_name)
            TextView textViewName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetAllSupportCityListBean bean) {
                textViewName.setText(bean.getName());
            }
        }
    }
}
