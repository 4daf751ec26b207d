/*
 * Shows nearby drugstores both as markers on a Baidu map and as rows in a swipe-to-refresh list.
 * initView builds one reusable request and creates the map in code. It also hooks marker clicks
 * and the end of map pans. A refresh gesture goes through initData(boolean), which asks the
 * application for a location fix, recentres the map and then calls the private initData(). That
 * method sends the current centre to the server and replaces both the list contents and every
 * marker with the reply. currentLatLng is shared between the location callback, the pan listener
 * and the search, and it must be set before a search is sent.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.beldetec.goldbird.BaseApplication;
import com.beldetec.goldbird.BaseRefreshActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.chat.ChatWithDrugstoreActivity;
import com.beldetec.goldbird.bean.CurrentLocationBean;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.member_service.GetDrugstoresBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.member_service.GetDrugstoresRequestBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 附近药店
 */

public class DrugstoreActivity extends BaseRefreshActivity {

    /**
     * Filled in by DrugstoreActivity_ViewBinding from the content layout. frameLayoutMap only
     * hosts the MapView that initView creates in code, so hiding it hides the map.
     */
    @BindView(R.id.frameLayout_map)
    FrameLayout frameLayoutMap;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created in initView. onResume, onPause and onDestroy pass their lifecycle calls on to it.
     */
    private MapView mapView = null;
    private BaiduMap baiduMap = null;
    /**
     * One icon shared by every store marker that is added after a search.
     */
    private BitmapDescriptor bitmap = null;
    /**
     * Centre of the next search. It is null until a location fix arrives or the map is panned. A
     * fix replaces any centre the user panned to.
     */
    private LatLng currentLatLng = null;
    /**
     * Created on the first server reply and reused after that, so the ListView keeps a single
     * adapter.
     */
    private MyAdapter adapter = null;
    /**
     * Created once in initView. Each search rewrites only its coordinates and radius, and the city
     * id and page size stay as set here.
     */
    private GetDrugstoresRequestBean getDrugstoresRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        getDrugstoresRequestBean = new GetDrugstoresRequestBean();
        getDrugstoresRequestBean.setCityId(SharedPreferencesUtil.getCityId());
        // With the page size at Integer.MAX_VALUE, one reply carries every matching store, so
        // load-more has no later page to fetch.
        getDrugstoresRequestBean.setPageSize(Integer.MAX_VALUE);

        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_position);
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom level 16 is applied in every case. The stored last position is used as the starting
        // centre only when both its latitude and longitude are non-zero; otherwise the map keeps
        // its default centre until a fix arrives.
        builder.zoom(16f);
        //设置缩放中心点；缩放比例；
        if (CurrentLocationBean.latitude != 0 && CurrentLocationBean.longitude != 0) {
            final LatLng point = new LatLng(CurrentLocationBean.latitude, CurrentLocationBean.longitude);
            builder.target(point);
        }
        //使用地图设置态创建BaiduMapOptions对象
        baiduMapOptions.mapStatus(builder.build())
                .compassEnabled(false) //禁用指南针
                .scaleControlEnabled(false)// 禁用比例尺
                .zoomControlsEnabled(false)//禁用缩放按钮
                .zoomGesturesEnabled(true)//启用缩放手势
                .scrollGesturesEnabled(true)// 启用地图拖拽事件
                .overlookingGesturesEnabled(false)// 禁用俯视（3D）手势
                .rotateGesturesEnabled(false);//禁用旋转手势

        // The map gets these options only at construction, so the disabled compass, controls and
        // gestures cannot be changed later through baiduMapOptions.
        mapView = new MapView(context, baiduMapOptions);
        frameLayoutMap.addView(mapView);
        baiduMap = mapView.getMap();

        // The private initData stores each store's bean in its marker's Bundle under the key
        // "obj", and this listener reads it back. A non-null bean opens a chat with that store's
        // user id, using getDrugstoreName as the display name.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            @Override
            public boolean onMarkerClick(Marker marker) {
                //获得marker中的数据
                GetDrugstoresBean bean = (GetDrugstoresBean) marker.getExtraInfo().getSerializable("obj");
                if(bean != null){
                    ChatIntent chatIntent = new ChatIntent();
                    chatIntent.setUserId(bean.getUserId());
                    chatIntent.setUserName(bean.getDrugstoreName());
                    chatIntent.setGetDrugstoresBean(bean);

                    goActivity(ChatWithDrugstoreActivity.class,chatIntent);
                }

                // Returning true reports the marker click as handled.
                return true;
            }
        });

        // When a pan or zoom finishes, a new search runs around the new map centre, so moving the
        // map reloads the nearby stores without a new location fix.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            /**
             * 地图状态改变开始
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

                // Only the one-argument start callback records the centre; the overload that also
                // takes an int does nothing.
                currentLatLng = mapStatus.target;
            }

            /**
             * 地图状态变化中
             */
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            /**
             * 地图状态改变完成
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                // The centre is updated before initData() runs, because the request reads
                // currentLatLng.
                currentLatLng = mapStatus.target;
                initData();
            }
        });
    }

    @Override
    public void refreshData() {
        // Shows the spinner and runs a full locate-then-search cycle. The flag passed in is not
        // read by initData(boolean).
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Hides the spinner, then repeats the same locate-then-search as a refresh. Because all
        // stores arrive in one page, there is nothing further to append.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isMore) {

        // The listener receives one BDLocation. Only inside this callback is currentLatLng set and
        // the search started.
        baseApplication.startLocation(new BaseApplication.OnReceiveLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                int locationType = bdLocation.getLocType();  // 获取定位类型
                // Only types 61 and 161 count as a usable fix. Any other type shows a toast, hides
                // the map and sends no search.
                if (locationType == 61 || locationType == 161) {
                    frameLayoutMap.setVisibility(View.VISIBLE);

                    // The fix overwrites any centre the user panned to, so every refresh recentres
                    // on the device.
                    currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    // 设置默认中心点
                    // 声明一个变换中心的坐标点对象
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentLatLng);
                    baiduMap.animateMapStatus(u);
                    // Turns on the my-location layer and places its point at the fix, drawn with
                    // its own icon so it is distinct from the store markers.
                    baiduMap.setMyLocationEnabled(true);
                    baiduMap.setMyLocationData(new MyLocationData.Builder().latitude(currentLatLng.latitude)
                            .longitude(currentLatLng.longitude)
                            .build());
                    MyLocationConfiguration configuration1 = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location));
                    baiduMap.setMyLocationConfiguration(configuration1);
                    // Runs after currentLatLng has been set, which satisfies the private search's
                    // need for a non-null centre.
                    initData();
                } else {

                    // The toast asks the user to retry because getting the location failed.
                    Toast.makeText(context, "获取位置信息失败，请重试", Toast.LENGTH_SHORT).show();
                    frameLayoutMap.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Sends the search for currentLatLng and redraws the list and markers from the reply. Both
     * currentLatLng and the request bean must already be set.
     */
    private void initData() {

        getDrugstoresRequestBean.setLongitude(currentLatLng.longitude);
        getDrugstoresRequestBean.setLatitude(currentLatLng.latitude);
        // Every request sends the same fixed radius of 10, whatever the zoom level.
        getDrugstoresRequestBean.setInDistance(10);
        //不用分页，相当于加载了所有药店信息
        RetrofitClient.getInstance().GetDrugstores(context,
                new HttpRequest<>(getDrugstoresRequestBean),
                new OnHttpResultListener<HttpResult<List<GetDrugstoresBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<GetDrugstoresBean>>> call, HttpResult<List<GetDrugstoresBean>> httpResult) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The reply's list may be null. The adapter treats null as empty, and the
                        // marker loop is skipped.
                        final List<GetDrugstoresBean> getDrugstoresBeen = httpResult.getData();

                        // The first reply attaches a new adapter. Later replies swap the list
                        // inside it and call notifyDataSetChanged, so rows always match the latest
                        // search.
                        if (adapter == null) {
                            adapter = new MyAdapter(getDrugstoresBeen);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setGetDrugstoresBeen(getDrugstoresBeen);
                        }

                        // Removes the previous search's overlays before drawing, so markers do not
                        // pile up across searches.
                        baiduMap.clear();
                        // A response without a list has no store to mark.
                        if (getDrugstoresBeen == null) {
                            return;
                        }

                        // Adds one marker per store at its own coordinates, all using the shared
                        // icon. For example, 5 stores give 5 markers.
                        for (GetDrugstoresBean getDrugstoresBean : getDrugstoresBeen) {
                            // 添加标注
                            MarkerOptions option = new MarkerOptions()
                                    .position(new LatLng(getDrugstoresBean.getLatitude(), getDrugstoresBean.getLongitude()))
                                    .icon(bitmap);

                            // The cast holds because the options are MarkerOptions, so the
                            // returned overlay is a Marker.
                            Marker marker = (Marker) baiduMap.addOverlay(option);
                            //通过marker存储对象并新建Bundle 可做mark点击事件
                            Bundle bundle = new Bundle();
                            //将自定义对象存入marker，点击时取出
                            bundle.putSerializable("obj", getDrugstoresBean);
                            // The key "obj" must match the key onMarkerClick reads, or clicking
                            // the marker does nothing.
                            marker.setExtraInfo(bundle);
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<List<GetDrugstoresBean>>> call, HttpResult<List<GetDrugstoresBean>> httpResult, Throwable t) {
                        // Only stops the spinner. The list and markers keep the previous search's
                        // content.
                        swipeRefreshLayout.setRefreshing(false);

                        return false;
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Called by the swipe gesture, because initView registered this activity as the refresh
        // listener.
        refreshData();
    }

    @Override
    public void onMore() {

        refreshMore();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Position i indexes the adapter's current list, which is the list from the latest reply.
        goActivity(DrugstoreDetailActivity.class, adapter.getItem(i));
    }

    @Override
    public int getContentId() {
        return R.layout.activity_drugstore;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // MapView must receive the activity's lifecycle calls. onDestroy also stops the location
        // requests that initData(boolean) starts.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mapView.onDestroy();
        baseApplication.stopLocation();
    }

    /**
     * Row data for the list. The list it holds is replaced as a whole on each reply and is never
     * edited in place.
     */
    public class MyAdapter extends BaseAdapter {

        /**
         * May be null when a reply carries no data. getCount then returns 0, so getItem is not
         * called for any position.
         */
        private List<GetDrugstoresBean> getDrugstoresBeen = null;

        public MyAdapter(List<GetDrugstoresBean> getDrugstoresBeen) {

            this.getDrugstoresBeen = getDrugstoresBeen;
        }

        public List<GetDrugstoresBean> getGetDrugstoresBeen() {
            return getDrugstoresBeen;
        }

        /**
         * notifyDataSetChanged makes the ListView re-ask getCount and getView for the new list.
         */
        public void setGetDrugstoresBeen(List<GetDrugstoresBean> getDrugstoresBeen) {
            this.getDrugstoresBeen = getDrugstoresBeen;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getDrugstoresBeen == null ? 0 : getDrugstoresBeen.size();
        }

        @Override
        public GetDrugstoresBean getItem(int i) {
            return getDrugstoresBeen.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0. Rows are looked up by position through getItem, not by id.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A new row is inflated and its holder stored as the tag; a recycled row reuses the
            // holder from its tag, so the view lookups run only once per row view.
            if (view == null) {
                view = View.inflate(context, R.layout.item_drugstore, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.setData(getItem(i));


            return view;
        }

        /**
         * Holds the bean of the row it was created for, so the chat icon opens a chat with that
         * store, using getName as the display name.
         */
        private class OnChatClickListener implements View.OnClickListener{

            private GetDrugstoresBean getDrugstoresBean = null;
            public OnChatClickListener(GetDrugstoresBean getDrugstoresBean){
                this.getDrugstoresBean = getDrugstoresBean;
            }

            @Override
            public void onClick(View v) {
                ChatIntent chatIntent = new ChatIntent();
                chatIntent.setUserId(getDrugstoresBean.getUserId());
                chatIntent.setUserName(getDrugstoresBean.getName());
                chatIntent.setGetDrugstoresBean(getDrugstoresBean);

                goActivity(ChatWithDrugstoreActivity.class,chatIntent);
            }
        }

        /**
         * DrugstoreActivity$MyAdapter$ViewHolder_ViewBinding fills these fields when the
         * constructor calls ButterKnife.bind.
         */
        class ViewHolder {

            @BindView(R.id.textView_drugstoreName)
            TextView textViewDrugstoreName;
            @BindView(R.id.textView_distance)
            TextView textViewDistance;
            @BindView(R.id.textView_address)
            TextView textViewAddress;
            @BindView(R.id.imageView_chat)
            ImageView imageViewChat;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetDrugstoresBean getDrugstoresBean) {

                textViewDrugstoreName.setText(getDrugstoresBean.getDrugstoreName());
                // The distance is shown as the raw number from String.valueOf, with no unit or
                // rounding.
                textViewDistance.setText(String.valueOf(getDrugstoresBean.getDistance()));
                textViewAddress.setText(getDrugstoresBean.getAddress());

                // A new listener is set on every bind, so a recycled row's chat icon follows the
                // store now shown in it, not an earlier one.
                imageViewChat.setOnClickListener(new OnChatClickListener(getDrugstoresBean));
            }
        }
    }
}
