/*
 * Shows the devices returned by GetBindDevices in a pull-to-refresh list and lets the user bind
 * new ones by scanning, unbind existing ones, or pick one. Each load hands the result to
 * MyAdapter, creating it on the first response and swapping its list afterwards. Binding goes
 * through ScanDeviceActivity, started with request code 5497, whose returned sn is sent to
 * BindDevice; unbinding asks for confirmation and then sends UnBindDevice. Successful bind and
 * unbind calls both reload the list through refreshData. Tapping a row either returns its sn to
 * the caller or opens SugarMachineActivity, depending on the DeviceIntent passed in.
 */
package com.beldetec.goldbird.activity.sugar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.device.GetBindDevicesBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.device.BindDeviceRequestBean;
import com.beldetec.goldbird.http.request_bean.device.GetBindDevicesRequestBean;
import com.beldetec.goldbird.http.request_bean.device.UnBindDeviceRequestBean;
import com.beldetec.goldbird.intent.DeviceIntent;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 血糖设备列表
 */
public class SugarMachineListActivity extends BaseRefreshActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created lazily by the first successful load in initData, so it stays null until a response
     * arrives.
     */
    private MyAdapter adapter = null;

    /**
     * Read in initView from the "obj" extra; when the starting intent carried none it is null and
     * row taps open the device screen.
     */
    private DeviceIntent deviceIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_sugar_machine_list;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("选择设备");

        // The activity itself acts as refresh and item click listener; onRefresh and onItemClick
        // below are those callbacks.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        deviceIntent = (DeviceIntent) getIntent().getSerializableExtra("obj");
    }


    @Override
    public void refreshData() {
        // Shows the spinner for a full reload; refreshMore below hides it and passes true instead.
        // initData does not read the flag, so both paths fetch the same full list.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isLoadMore) {
        // The request bean is sent without setting any of its fields here.
        GetBindDevicesRequestBean getBindDevicesRequestBean = new GetBindDevicesRequestBean();
        HttpRequest<GetBindDevicesRequestBean> httpRequest = new HttpRequest<>(getBindDevicesRequestBean);
        RetrofitClient.getInstance().GetBindDevices(context, httpRequest, new OnHttpResultListener<HttpResult<List<GetBindDevicesBean>>>() {
            @Override
            public boolean onFailure(Call<HttpResult<List<GetBindDevicesBean>>> call, HttpResult<List<GetBindDevicesBean>> httpResult, Throwable t) {
                // Stops the spinner so a failed load does not leave it running.
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<List<GetBindDevicesBean>>> call, HttpResult<List<GetBindDevicesBean>> response) {
                swipeRefreshLayout.setRefreshing(false);
                List<GetBindDevicesBean> getBindDevicesBeans;
                getBindDevicesBeans = response.getData();

                //adapter
                if (adapter == null) {
                    // The first response creates the adapter and attaches it; later responses
                    // replace its list, which also makes the ListView redraw.
                    adapter = new MyAdapter(getBindDevicesBeans);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetBindDevicesBeans(getBindDevicesBeans);
                }

                // A missing or empty list sends the user straight to scanning with the same
                // request code as the bind button, so the result is handled in onActivityResult
                // like a manual bind.
                if (getBindDevicesBeans == null || getBindDevicesBeans.isEmpty()) {
                    Toast.makeText(context, "请先扫码绑定一个设备", Toast.LENGTH_SHORT).show();
                    goActivityForResult(ScanDeviceActivity.class, 5497);
                }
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
        // When deviceIntent reports isFromMachineInputActivity, the tapped device's sn goes back
        // as the "sn" extra with RESULT_OK and this screen closes; otherwise the device bean is
        // passed on to SugarMachineActivity.
        if (deviceIntent != null) {
            if (deviceIntent.isFromMachineInputActivity()) {
                Intent intent = new Intent();
                intent.putExtra("sn", adapter.getItem(position).getSn());
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
        goActivity(SugarMachineActivity.class, adapter.getItem(position));
    }

    @OnClick(R.id.button_bind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_bind: {
                // Opens the scanner with request code 5497; its result arrives in
                // onActivityResult.
                goActivityForResult(ScanDeviceActivity.class, 5497);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 5497) {

            //扫码
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK reads data, so a cancelled scan does nothing here. A non-empty sn
                // is sent to BindDevice and, on success, the list reloads to show it; an empty or
                // missing sn shows the scan failure toast.
                String sn = data.getStringExtra("sn");
                if (!TextUtils.isEmpty(sn)) {
                    BindDeviceRequestBean bindDeviceRequestBean = new BindDeviceRequestBean();
                    bindDeviceRequestBean.setSn(sn);
                    RetrofitClient.getInstance().BindDevice(context, new HttpRequest<>(bindDeviceRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> httpResult, Throwable t) {
                            return false;
                        }

                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                            Toast.makeText(context, "绑定设备成功", Toast.LENGTH_SHORT).show();
                            refreshData();
                        }
                    });
                } else {
                    Toast.makeText(context, "扫码设备二维码失败", Toast.LENGTH_SHORT).show();
                }
            }

            //手输
            if (resultCode == 30601) {
                // A 30601 result opens InputDeviceActivity under the same request code 5497, so
                // the sn it returns with RESULT_OK goes through the bind branch above.
                goActivityForResult(InputDeviceActivity.class, 5497);
            }

        }
    }

    /**
     * Holds the list from the latest GetBindDevices response; getCount treats a null list as
     * empty, while getItem indexes the list directly.
     */
    public class MyAdapter extends BaseAdapter {
        private List<GetBindDevicesBean> getBindDevicesBeans = null;

        public MyAdapter(List<GetBindDevicesBean> getBindDevicesBeans) {
            this.getBindDevicesBeans = getBindDevicesBeans;
        }

        public List<GetBindDevicesBean> getGetBindDevicesBeans() {
            return getBindDevicesBeans;
        }

        public void setGetBindDevicesBeans(List<GetBindDevicesBean> getBindDevicesBeans) {
            // Replacing the list and calling notifyDataSetChanged makes the ListView rebuild its
            // rows from the new data.
            this.getBindDevicesBeans = getBindDevicesBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getBindDevicesBeans == null ? 0 : getBindDevicesBeans.size();
        }

        @Override
        public GetBindDevicesBean getItem(int position) {
            return getBindDevicesBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so onItemClick relies on position rather than the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are recycled: a new row is inflated and its ViewHolder stored as the tag only
            // when convertView is null; otherwise the holder is read back from the tag, so each
            // row view keeps one holder.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_machine, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_sn)
            TextView textViewSn;
            @BindView(R.id.textView_time)
            TextView textViewTime;
            @BindView(R.id.textView_unbind)
            TextView textViewUnbind;

            ViewHolder(View view) {
                // Fills the three fields through the generated ViewHolder binding.
                ButterKnife.bind(this, view);
            }

            void setData(GetBindDevicesBean getBindDevicesBean) {
                textViewSn.setText(getBindDevicesBean.getSn());
                // A new unbind listener is attached on every setData call, so a recycled row's
                // label always acts on the item that row currently shows.
                textViewTime.setText(DateUtil.getDateStringFullWithCharacter(getBindDevicesBean.getBindDate()));

                textViewUnbind.setOnClickListener(new OnUnbindClickListener(getBindDevicesBean));
            }
        }

        /**
         * Captures one device bean so its sn is still known when the dialog button is pressed.
         */
        private class OnUnbindClickListener implements View.OnClickListener {

            private GetBindDevicesBean getBindDevicesBean = null;

            public OnUnbindClickListener(GetBindDevicesBean getBindDevicesBean) {
                this.getBindDevicesBean = getBindDevicesBean;
            }

            @Override
            public void onClick(View v) {

                // The unbind request is sent only from the positive button; the negative button
                // has no listener and simply closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("确定要解绑该设备吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        UnBindDeviceRequestBean unBindDeviceRequestBean = new UnBindDeviceRequestBean();
                        unBindDeviceRequestBean.setSn(getBindDevicesBean.getSn());
                        RetrofitClient.getInstance().UnBindDevice(context, new HttpRequest<>(unBindDeviceRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> httpResult, Throwable t) {
                                return false;
                            }

                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                // A successful unbind reloads the whole list rather than removing
                                // the row locally.
                                Toast.makeText(context, "解绑成功", Toast.LENGTH_SHORT).show();
                                refreshData();
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            }
        }
    }
}
