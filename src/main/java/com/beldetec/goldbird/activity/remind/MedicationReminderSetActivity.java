/*
 * Shows the user's medication reminders in a pull-to-refresh list, with each row giving the drug,
 * dosage, notes and the cycle with the days left, plus edit and delete buttons. Pull-to-refresh
 * and load-more both end in initData, which fetches the whole reminder list and either creates the
 * adapter on the first response or swaps the adapter's list afterwards. The action button opens
 * the add/update screen empty, and edit opens it with the row's bean. Delete asks for
 * confirmation, sends only the reminder id, and refetches the list on success.
 */
package com.beldetec.goldbird.activity.remind;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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
import com.beldetec.goldbird.http.bean.reminder.GetMedicationReminderBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.reminder.DeleteMedicationReminderRequestBean;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

/**
 * 服药设置
 */
public class MedicationReminderSetActivity extends BaseRefreshActivity {

    /**
     * Both views are filled in by the view binding class, looked up by id, and stay null until
     * that binding has run.
     */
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
    public void initView() {
        setTitle("服药设置");
        setActionText("新增服药");
        // The activity is its own refresh listener, so a pull-down reaches onRefresh, then
        // refreshData, then initData.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void action(View view) {
        super.action(view);
        // Passes no reminder, unlike the row's edit button, which passes the bean being edited.
        goActivity(MedicationReminderAddOrUpdateActivity.class);
    }

    @Override
    public void refreshData() {
        // The spinner is shown before the request, and both callbacks in initData turn it off
        // again.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // initData ignores isMore, so load-more refetches the full list instead of appending a
        // page.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        // The request carries no paging arguments, so every call returns and shows the complete
        // list.
        RetrofitClient.getInstance().GetMedicationReminder(context, new OnHttpResultListener<HttpResult<List<GetMedicationReminderBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetMedicationReminderBean>>> call, HttpResult<List<GetMedicationReminderBean>> response) {
                swipeRefreshLayout.setRefreshing(false);
                List<GetMedicationReminderBean> getMedicationReminderBeans = response.getData();
                // The first success creates and attaches the adapter, and later ones replace its
                // list in place. A null data list gives zero rows, because getCount checks for
                // null.
                if (adapter == null) {
                    adapter = new MyAdapter(getMedicationReminderBeans);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetMedicationReminderBeen(getMedicationReminderBeans);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetMedicationReminderBean>>> call, HttpResult<List<GetMedicationReminderBean>> response, Throwable t) {
                // A failed fetch only hides the spinner, so the list keeps whatever it showed
                // before.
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_medication_reminder_set;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    /**
     * Holds the list it is given without copying it. setGetMedicationReminderBeen replaces that
     * list and calls notifyDataSetChanged so the ListView redraws.
     */
    public class MyAdapter extends BaseAdapter {

        private List<GetMedicationReminderBean> getMedicationReminderBeen = null;

        public MyAdapter(List<GetMedicationReminderBean> getMedicationReminderBeen) {
            this.getMedicationReminderBeen = getMedicationReminderBeen;
        }

        public List<GetMedicationReminderBean> getGetMedicationReminderBeen() {
            return getMedicationReminderBeen;
        }

        public void setGetMedicationReminderBeen(List<GetMedicationReminderBean> getMedicationReminderBeen) {
            this.getMedicationReminderBeen = getMedicationReminderBeen;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getMedicationReminderBeen == null ? 0 : getMedicationReminderBeen.size();
        }

        @Override
        public GetMedicationReminderBean getItem(int i) {
            // Unlike getCount, there is no null check here; the ListView only asks for positions
            // below getCount.
            return getMedicationReminderBeen.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so the id given to onItemClick cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A row view is inflated and tagged with its holder once, and a recycled view gets its
            // holder back from the tag. setData runs in both cases, so reused rows never keep the
            // previous item's text or listeners.
            if (view == null) {
                view = View.inflate(context, R.layout.item_medication_reminder_set, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.setData(getItem(i));
            return view;
        }

        class ViewHolder {

            @BindView(R.id.textView_drugName)
            TextView textViewDrugName;
            @BindView(R.id.textView_dosage)
            TextView textViewDosage;
            @BindView(R.id.textView_medicalInformation)
            TextView textViewMedicalInformation;
            @BindView(R.id.textView_medicationCycle)
            TextView textViewMedicationCycle;
            @BindView(R.id.linearLayout_edit)
            LinearLayout linearLayoutEdit;
            @BindView(R.id.linearLayout_delete)
            LinearLayout linearLayoutDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetMedicationReminderBean getMedicationReminderBean) {
                textViewDrugName.setText(getMedicationReminderBean.getDrugName());
                textViewDosage.setText(getMedicationReminderBean.getDosage());
                textViewMedicalInformation.setText(getMedicationReminderBean.getMedicalInformation());
                // 剩余天数：周期减去已开始的天数，最少为0
                long time = Calendar.getInstance().getTimeInMillis() - getMedicationReminderBean.getStartTime();
                long remainingDay = 0;
                if (time > 0) {
                    remainingDay = getMedicationReminderBean.getMedicationCycle() - ((time / (24 * 3600 * 1000)) + 1);
                    if (remainingDay < 0) {
                        remainingDay = 0;
                    }
                } else {
                    remainingDay = getMedicationReminderBean.getMedicationCycle();
                }
                // Produces text such as "7天 还剩5天".
                textViewMedicationCycle.setText(getMedicationReminderBean.getMedicationCycle() + "天 还剩" + remainingDay + "天");
                // New listeners are made on each bind, so a recycled row's buttons act on the bean
                // it currently shows.
                linearLayoutEdit.setOnClickListener(new OnEditClickListener(getMedicationReminderBean));
                linearLayoutDelete.setOnClickListener(new OnDeleteClickListener(getMedicationReminderBean));
            }

        }

        // 添加点击事件
        private class OnEditClickListener implements View.OnClickListener {

            /**
             * The bean captured when the row was bound; it is passed to the add/update screen.
             */
            private GetMedicationReminderBean getMedicationReminderBean = null;

            public OnEditClickListener(GetMedicationReminderBean getMedicationReminderBean) {
                this.getMedicationReminderBean = getMedicationReminderBean;
            }

            @Override
            public void onClick(View view) {
                goActivity(MedicationReminderAddOrUpdateActivity.class, getMedicationReminderBean);
            }
        }

        // 添加点击事件
        private class OnDeleteClickListener implements View.OnClickListener {

            private GetMedicationReminderBean getMedicationReminderBean = null;

            public OnDeleteClickListener(GetMedicationReminderBean getMedicationReminderBean) {
                this.getMedicationReminderBean = getMedicationReminderBean;
            }

            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("确定要删除吗？");
                // Only the confirm button sends the delete request. The cancel button has a null
                // listener, so it just closes the dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        DeleteMedicationReminderRequestBean rb = new DeleteMedicationReminderRequestBean();
                        // Only the reminder's id goes into the request body.
                        rb.setId(getMedicationReminderBean.getId());
                        RetrofitClient.getInstance().DeleteMedicationReminder(context, new HttpRequest<>(rb), new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                // On success the full list is fetched again so the deleted row
                                // disappears. A failure changes nothing on screen.
                                refreshData();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                                return false;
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
