/*
 * Lists the user's saved addresses, and lets the user set one as the default, edit it, or delete
 * it after a confirmation dialog. initData fetches the whole list in one request, then either
 * creates the adapter or swaps its list. A pull to refresh and a successful delete both go through
 * refreshData to fetch the list again. Tapping a row sends a set-default request. On success the
 * screen returns the tapped address to its caller as the "obj" extra with RESULT_OK, then closes.
 * Each row's edit and delete icons get listeners, made at bind time, that hold that row's address.
 */
package com.beldetec.goldbird.activity.point;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.address.GetAddressListBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.address.DeleteAddressRequestBean;
import com.beldetec.goldbird.http.request_bean.address.GetAddressListRequestBean;
import com.beldetec.goldbird.http.request_bean.address.SetAsDefaultAddressRequestBean;

import java.util.List;

import retrofit2.Call;

public class AddressListActivity extends BaseRefreshActivity {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created on the first successful load and reused after that. Until then it is null and the
     * list has no adapter.
     */
    private MyAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("收货地址");
        // The activity itself serves as both the refresh listener and the item click listener,
        // through onRefresh and onItemClick below.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData(final boolean isMore) {
        GetAddressListRequestBean getAddressListRequestBean = new GetAddressListRequestBean();
        HttpRequest<GetAddressListRequestBean> httpRequest = new HttpRequest<>(getAddressListRequestBean);
        RetrofitClient.getInstance().GetAddressList(context, httpRequest, new OnHttpResultListener<HttpResult<List<GetAddressListBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetAddressListBean>>> call, HttpResult<List<GetAddressListBean>> response) {
                swipeRefreshLayout.setRefreshing(false);
                List<GetAddressListBean> getAddressListBeen = response.getData();
                // The first reply creates and attaches the adapter. Later replies hand the new
                // list to it, and it calls notifyDataSetChanged. A null data list shows as empty,
                // because getCount checks for null.
                if (adapter == null) {
                    adapter = new MyAdapter(getAddressListBeen);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetAddressListBeen(getAddressListBeen);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetAddressListBean>>> call, HttpResult<List<GetAddressListBean>> response, Throwable t) {
                // The spinner is stopped here as well, or a failed request would leave it
                // spinning.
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
    public void refreshData() {
        // Turns the spinner on itself, so refreshes started from code, such as after a delete,
        // look like a pull gesture.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    @Override
    public void refreshMore() {
        // Load more turns the pull spinner off rather than on.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row can only be clicked once rows exist, so by this point the adapter and its list are
        // set and getItem can index them.
        final GetAddressListBean getAddressListBean = adapter.getItem(position);
        SetAsDefaultAddressRequestBean setAsDefaultAddressRequestBean = new SetAsDefaultAddressRequestBean();
        setAsDefaultAddressRequestBean.setId(getAddressListBean.getId());
        HttpRequest<SetAsDefaultAddressRequestBean> httpRequest = new HttpRequest<>(setAsDefaultAddressRequestBean);
        // The list is not refreshed here. On success the screen closes with the tapped address as
        // its result; on failure it stays open as it was.
        RetrofitClient.getInstance().SetAsDefaultAddress(context, httpRequest, new OnHttpResultListener<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                Intent it = new Intent();
                // putExtra only accepts the bean if GetAddressListBean is Serializable or
                // Parcelable, so it must stay one of them.
                it.putExtra("obj", getAddressListBean);
                setResult(RESULT_OK, it);
                finish();
            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_address_list;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @OnClick(R.id.button_add)
    public void onViewClicked(View view) {
        // Only the add button is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.button_add:
                goActivity(AddressAddOrEditActivity.class);
                break;
        }
    }

    /**
     * Keeps the list reference it is given, and setGetAddressListBeen replaces it as a whole, not
     * item by item.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetAddressListBean> getAddressListBeen = null;

        public MyAdapter(List<GetAddressListBean> getAddressListBeen) {
            this.getAddressListBeen = getAddressListBeen;
        }

        public List<GetAddressListBean> getGetAddressListBeen() {
            return getAddressListBeen;
        }

        public void setGetAddressListBeen(List<GetAddressListBean> getAddressListBeen) {
            this.getAddressListBeen = getAddressListBeen;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the adapter can be built from a reply that has no
            // data.
            return getAddressListBeen == null ? 0 : getAddressListBeen.size();
        }

        @Override
        public GetAddressListBean getItem(int position) {
            return getAddressListBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so onItemClick identifies the row by position, not by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row view is inflated and its widgets are looked up only when no recycled view is
            // offered. A reused row gets its holder back from the view tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_address, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_name_mobile)
            TextView textViewNameMobile;
            @BindView(R.id.textView_default)
            TextView textViewDefault;
            @BindView(R.id.textView_address)
            TextView textViewAddress;
            @BindView(R.id.imageView_edit)
            ImageView imageViewEdit;
            @BindView(R.id.imageView_delete)
            ImageView imageViewDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetAddressListBean addressListBean) {
                // Joins name and mobile with a space and adds a trailing space, so name "A" and
                // mobile "123" give "A 123 ". A null part prints as "null".
                textViewNameMobile.setText(addressListBean.getName() + " " + addressListBean.getMobile() + " ");
                // Only an isDefault of exactly 1 shows the default tag. Any other value hides it
                // with GONE, so it takes up no space.
                textViewDefault.setVisibility(addressListBean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
                textViewAddress.setText(addressListBean.getAddress());

                // New listeners are made on every bind, so a recycled row acts on the address it
                // now shows, not the one it showed before.
                imageViewEdit.setOnClickListener(new OnEditClickListener(addressListBean));
                imageViewDelete.setOnClickListener(new OnDeleteClickListener(addressListBean));
            }
        }

        /**
         * Holds the address of the row it was made for and opens the edit screen with that
         * address.
         */
        private class OnEditClickListener implements View.OnClickListener {
            private GetAddressListBean getAddressListBean = null;

            public OnEditClickListener(GetAddressListBean getAddressListBean) {
                this.getAddressListBean = getAddressListBean;
            }

            @Override
            public void onClick(View v) {
                goActivity(AddressAddOrEditActivity.class, getAddressListBean);
            }
        }

        private class OnDeleteClickListener implements View.OnClickListener {
            private GetAddressListBean getAddressListBean = null;

            public OnDeleteClickListener(GetAddressListBean getAddressListBean) {
                this.getAddressListBean = getAddressListBean;
            }

            @Override
            public void onClick(View v) {
                // Nothing is sent until the positive button is pressed. The negative button has no
                // listener and only closes the dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("提示");
                alert.setMessage("确定要删除该地址吗？");
                alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DeleteAddressRequestBean deleteAddressRequestBean = new DeleteAddressRequestBean();
                        deleteAddressRequestBean.setId(getAddressListBean.getId());
                        HttpRequest<DeleteAddressRequestBean> httpRequest = new HttpRequest<>(deleteAddressRequestBean);
                        RetrofitClient.getInstance().DeleteAddress(context, httpRequest, new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                // Fetches the whole list again so the deleted row disappears. The
                                // adapter's list is not changed locally.
                                refreshData();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                                // On failure the list is left as it was.
                                return false;
                            }
                        });
                    }
                });
                alert.setNegativeButton("取消", null);
                alert.show();
            }
        }
    }
}
