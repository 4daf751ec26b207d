/*
 * Shows the user's medication reminders in a pull-to-refresh list and lets each one be marked done
 * or undone on the server. Each load, whether from a pull or a request for more, fetches the full
 * reminder list and either builds the adapter on the first response or swaps its list on later
 * ones. Each row shows drug, dosage, notes, the cycle with its days left, the reminder times
 * decoded from a JSON map, and a completion icon. Tapping the icon sends an update and flips the
 * local flag only once the server answers, then redraws the list.
 */
package com.beldetec.goldbird.activity.remind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.reminder.GetMedicationReminderBean;
import com.beldetec.goldbird.http.request_bean.reminder.AddOrUpdateMedicationReminderRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 服药提醒
 */
public class MedicationReminderActivity extends BaseRefreshActivity {

    @BindView(R.id.swipeRefreshLayout)  SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)            ListView listView;

    /**
     * Null until the first successful response; initData uses that to decide between creating the
     * adapter and swapping its data.
     */
    private MyAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_medication_reminder;
    }

    @Override
    public void initView() {

        setTitle("服药提醒");
        // The action text opens the settings screen through action below.
        setActionText("服药设置");

        // Pull gestures reach onRefresh, which runs refreshData.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void action(View view) {
        super.action(view);
        goActivity(MedicationReminderSetActivity.class);
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    public void refreshData() {
        // For a pull the spinner stays shown while the request runs; both callbacks in initData
        // hide it.
        swipeRefreshLayout.setRefreshing(true);

        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);

        initData(true);
    }

    @Override
    public void initData(boolean isMore) {
        // The same request serves both a refresh and a load for more, and its result replaces the
        // list shown.
        RetrofitClient.getInstance().GetMedicationReminder(context,
                new OnHttpResultListener<HttpResult<List<GetMedicationReminderBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetMedicationReminderBean>>> call,
                                   HttpResult<List<GetMedicationReminderBean>> response) {
                swipeRefreshLayout.setRefreshing(false);

                List<GetMedicationReminderBean> getMedicationReminderBeen = response.getData();
                // The first response creates and attaches the adapter; later ones hand over the
                // new list, and setGetMedicationReminderBeen calls notifyDataSetChanged to redraw.
                if (adapter == null) {
                    adapter = new MyAdapter(getMedicationReminderBeen);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetMedicationReminderBeen(getMedicationReminderBeen);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetMedicationReminderBean>>> call,
                                     HttpResult<List<GetMedicationReminderBean>> response,
                                     Throwable t) {
                // Only the spinner is reset; the previously shown list stays.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }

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
            // A null list from the response counts as empty, so the list view shows no rows
            // instead of failing.
            return getMedicationReminderBeen == null ? 0 : getMedicationReminderBeen.size();
        }

        @Override
        public GetMedicationReminderBean getItem(int position) {
            return getMedicationReminderBeen.get(position);
        }

        @Override
        public long getItemId(int position) { return 0; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // New rows inflate the item layout and keep their holder in the view tag; recycled
            // rows reuse that holder, so setData must overwrite every field a previous row set.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_medication_reminder, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.setData(getItem(position));

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_drugName)               TextView textViewDrugName;
            @BindView(R.id.textView_dosage)                 TextView textViewDosage;
            @BindView(R.id.textView_medicalInformation)     TextView textViewMedicalInformation;
            @BindView(R.id.textView_medicationCycle)        TextView textViewMedicationCycle;
            @BindView(R.id.textView_time)                   TextView textViewTime;
            @BindView(R.id.imageView_complete)              ImageView imageViewComplete;

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }

            void setData(GetMedicationReminderBean getMedicationReminderBean) {
                textViewDrugName.setText(getMedicationReminderBean.getDrugName());
                textViewDosage.setText(getMedicationReminderBean.getDosage());
                textViewMedicalInformation.setText(getMedicationReminderBean.getMedicalInformation());
                // Milliseconds since the start of the cycle, negative when the start lies in the
                // future.
                long differ = Calendar.getInstance().getTimeInMillis() - getMedicationReminderBean.getStartTime();
                long remainingDay = 0;
                if (differ > 0) {
                    // Whole days elapsed plus one, so the start day counts as day one; the divisor
                    // is 86,400,000 ms, which fits in an int. Example: a start 2.5 days ago gives
                    // 2 + 1 = 3, and with a 7-day cycle 4 days remain, shown as 7天 还剩4天; past the
                    // end the value is held at 0.
                    long day  = differ / (1000*60*60*24);
                    day = day + 1;
                    remainingDay = getMedicationReminderBean.getMedicationCycle() - day;
                    if (remainingDay < 0) {
                        remainingDay = 0;
                    }
                } else {
                    // A start now or in the future leaves the whole cycle remaining.
                    remainingDay = getMedicationReminderBean.getMedicationCycle();
                }
                textViewMedicationCycle.setText(getMedicationReminderBean.getMedicationCycle() + "天" + " 还剩" + remainingDay + "天");
                if (!TextUtils.isEmpty(getMedicationReminderBean.getTime())) {
                    // The time field holds a JSON object whose values are millisecond timestamps
                    // as strings; each is formatted and followed by a space. HashMap order is not
                    // fixed, so the times may not appear sorted, and a non-numeric value makes
                    // Long.parseLong throw.
                    TypeToken<HashMap<String, String>> typeToken = new TypeToken<HashMap<String, String>>(){};
                    HashMap<String, String> map = new Gson().fromJson(getMedicationReminderBean.getTime(), typeToken.getType());
                    StringBuilder time = new StringBuilder();
                    for (String key : map.keySet()) {
                        time.append(DateUtil.getDateStringSimplify(Long.parseLong(map.get(key))));
                        time.append(" ");
                    }
                    textViewTime.setText(time.toString());
                } else {
                    // Cleared explicitly so a recycled row does not keep an earlier row's times.
                    textViewTime.setText(null);
                }
                imageViewComplete.setImageResource(getMedicationReminderBean.isComplete() ? R.drawable.ic_complete_green : R.drawable.ic_complete_gray);
                // A new listener per bind ties the icon to the bean shown now, not the one the
                // recycled view held before.
                imageViewComplete.setOnClickListener(new OnCompleteClickListener(getMedicationReminderBean));
            }
        }

        /**
         * Sends the reminder back as an update request with the complete flag flipped. The local
         * flag flips only after the server responds.
         */
        private class OnCompleteClickListener implements View.OnClickListener {

            private GetMedicationReminderBean getMedicationReminderBean = null;

            public OnCompleteClickListener(GetMedicationReminderBean getMedicationReminderBean) {
                this.getMedicationReminderBean = getMedicationReminderBean;
            }

            @Override
            public void onClick(View v) {
                AddOrUpdateMedicationReminderRequestBean addOrUpdateMedicationReminderRequestBean = new AddOrUpdateMedicationReminderRequestBean();
                addOrUpdateMedicationReminderRequestBean.setDataBean(getMedicationReminderBean);
                // The negated flag is set after the bean is attached so it is the last value
                // written to the request; the bean itself is not changed yet.
                addOrUpdateMedicationReminderRequestBean.setComplete(!getMedicationReminderBean.isComplete());
                RetrofitClient.getInstance().UpdateMedicationReminder(context, addOrUpdateMedicationReminderRequestBean,
                        new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call,
                                                   HttpResult<Object> response) {
                                // Flips the same bean object that the adapter's list holds, then
                                // redraws so the icon switches colour.
                                getMedicationReminderBean.setComplete(!getMedicationReminderBean.isComplete());
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call,
                                                     HttpResult<Object> response,
                                                     Throwable t) {
                                // On failure the bean is untouched, so the icon keeps its previous
                                // state.
                                return false;
                            }
                        });
            }
        }
    }
}
