/*
 * Shows a swipe-to-refresh list of blood glucose warning records fetched from the server.
 * Pull-down and load-more both end in initData, which asks for warn records, keeps whichever of
 * the response's two glucose records are non-null, and hands that list to the single adapter. The
 * adapter is created on the first response and has its data replaced on later ones. Tapping a row
 * opens SugarDetailActivity with that row's record. The inner adapter owns the current list, and
 * its row holder fills the kind, time, type and interpretation texts.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.sugar.SugarDetailActivity;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbird.http.bean.waring.GetWarnRecordsBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class WarningActivity extends BaseRefreshActivity {

  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.listView)
  ListView listView;

  /**
   * Null until the first successful response, then reused, so the ListView keeps one adapter and
   * only its data changes.
   */
  private MyAdapter adapter = null;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * The activity itself takes the pull-to-refresh callback (onRefresh) and row taps (onItemClick).
   */
  @Override public void initView() {
    setTitle("健康预警");
    swipeRefreshLayout.setOnRefreshListener(this);
    listView.setOnItemClickListener(this);
  }

  @Override public void refreshData() {
    swipeRefreshLayout.setRefreshing(true);
    initData(false);
  }

  @Override public void refreshMore() {
    // Load-more hides the pull spinner instead of showing it, so only a pull-down displays it
    // while the request runs.
    swipeRefreshLayout.setRefreshing(false);
    initData(true);
  }

  @Override public void initData(boolean isMore) {
    RetrofitClient.getInstance().GetWarnRecords(context, new OnHttpResultListener<HttpResult<GetWarnRecordsBean>>() {
      @Override public void onResponse(Call<HttpResult<GetWarnRecordsBean>> call, HttpResult<GetWarnRecordsBean> result) {
        // Stopped first, so the spinner ends whatever the response holds.
        swipeRefreshLayout.setRefreshing(false);
        GetWarnRecordsBean dataBean = result.getData();
        // A fresh list each time, holding at most two records; e.g. a response with only
        // getEatBloodGlucose set gives a one-row list, and one with neither gives an empty list.
        List<GetBloodGlucoseRecordBean> getBloodGlucoseRecordBeans = new ArrayList<>();
        if (dataBean.getBloodGlucose() != null) {
          getBloodGlucoseRecordBeans.add(dataBean.getBloodGlucose());
        }
        if (dataBean.getEatBloodGlucose() != null) {
          getBloodGlucoseRecordBeans.add(dataBean.getEatBloodGlucose());
        }

        if (adapter == null) {
          adapter = new MyAdapter(getBloodGlucoseRecordBeans);
          listView.setAdapter(adapter);
        } else {
          // Replaces the list rather than appending to it, so the list never grows past the two
          // records of the latest response.
          adapter.setGetBloodGlucoseRecordBeans(getBloodGlucoseRecordBeans);
        }
      }

      @Override
      public boolean onFailure(Call<HttpResult<GetWarnRecordsBean>> call, HttpResult<GetWarnRecordsBean> result, Throwable t) {
        // Failure only stops the spinner; the rows already shown stay on screen.
        swipeRefreshLayout.setRefreshing(false);
        return false;
      }
    });
  }

  @Override public void onRefresh() {
    refreshData();
  }

  @Override public void onMore() {
    refreshMore();
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Passes the tapped record itself to the detail screen; position indexes the adapter's current
    // list.
    goActivity(SugarDetailActivity.class, adapter.getItem(position));
  }

  @Override public int getContentId() {
    return R.layout.activity_warning;
  }

  @Override public boolean isBackRefresh() {
    return false;
  }

  public class MyAdapter extends BaseAdapter {

    /**
     * The list being shown; getCount treats null as empty.
     */
    private List<GetBloodGlucoseRecordBean> getBloodGlucoseRecordBeans = null;

    public MyAdapter(List<GetBloodGlucoseRecordBean> getBloodGlucoseRecordBeans) {
      this.getBloodGlucoseRecordBeans = getBloodGlucoseRecordBeans;
    }

    public List<GetBloodGlucoseRecordBean> getGetBloodGlucoseRecordBeans() {
      return getBloodGlucoseRecordBeans;
    }

    public void setGetBloodGlucoseRecordBeans(List<GetBloodGlucoseRecordBean> getBloodGlucoseRecordBeans) {
      this.getBloodGlucoseRecordBeans = getBloodGlucoseRecordBeans;
      notifyDataSetChanged();
    }

    @Override public int getCount() {
      return getBloodGlucoseRecordBeans == null ? 0 : getBloodGlucoseRecordBeans.size();
    }

    @Override public GetBloodGlucoseRecordBean getItem(int position) {
      return getBloodGlucoseRecordBeans.get(position);
    }

    @Override public long getItemId(int position) {
      // Every row reports id 0, so row ids cannot tell records apart.
      return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // Rows are inflated once and then recycled; the holder rides in the view's tag, so recycled
      // rows skip the view lookups.
      if (convertView == null) {
        convertView = View.inflate(context, R.layout.item_warning, null);
        holder = new ViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      holder.setData(getItem(position));
      return convertView;
    }

    class ViewHolder {
      @BindView(R.id.textView_kind)
      TextView textViewKind;
      @BindView(R.id.textView_time)
      TextView textViewTime;
      @BindView(R.id.textView_type)
      TextView textViewType;
      @BindView(R.id.textView_content)
      TextView textViewContent;

      ViewHolder(View view) {
        ButterKnife.bind(this, view);
      }

      void setData(GetBloodGlucoseRecordBean bean) {
        textViewKind.setText("血糖");
        textViewTime.setText(DateUtil.getDateStringFullWithCharacter(bean.getOperateDate()));
        // Type 1 shows the fasting label and 2 the after-meal label; any other value clears the
        // text, so a recycled row keeps no stale label.
        switch (bean.getType()) {
          case 1:
            textViewType.setText("空腹");
            break;
          case 2:
            textViewType.setText("餐后");
            break;
          default:
            textViewType.setText(null);
        }
        textViewContent.setText(bean.getInterpretation());
      }
    }
  }
}
