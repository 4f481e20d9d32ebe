/*
 * Shows a paged list of shops that can be searched by name and sorted by a distance flag, along
 * with a banner whose image depends on the user's own shop status. initData starts a first list
 * load, a shop-status load and a one-time location fix; a successful fix stores the coordinates
 * and reloads the list with them. Every list request goes through getShopList, which reads the
 * shared fields pageIndex, longitude, latitude and isDistance, so callers set pageIndex first.
 * Refresh, load-more, the delayed search, the sort toggle and event code 3355443 each reset or
 * advance pageIndex before calling it. A successful page 1 replaces the list and any later page is
 * appended.
 */
package com.rennoren.jct.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rennoren.jct.R;
import com.rennoren.jct.adapter.StoreListAdapter;
import com.rennoren.jct.event.EventMessage;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseFragment;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.me.shop.MyStoreAct;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.ShopInfoListRsp;
import com.rennoren.jct.responsebean.ShopInfoRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.GlideUtils;
import com.rennoren.jct.util.KLog;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class StoreFragment extends BaseFragment {

    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.cv_search)
    CardView cv_search;
    @BindView(R.id.ig_banner)
    ImageView ig_banner;
    @BindView(R.id.ig_distance)
    ImageView ig_distance;
    /**
     * pages is the total page count from the last success; pageIndex is 1-based and goes back to 1
     * on refresh, on the reset event, on a new search and on a new sort order.
     */
    private int pages;
    private int pageIndex = 1;
    boolean isDistance = false;//判断是否 距离由近到远
    StoreListAdapter mAdapter;
    /**
     * Both stay 0.0 until a location fix succeeds; requests made before that send "0.0" as the
     * coordinates.
     */
    double latitude =0.0;// 纬度
    double longitude = 0.0;// 经度
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption;
    String shopId;
    /**
     * Only a status of 1 selects the second banner image; -2 and every other value show the first.
     */
    int shopStatus = -2;//店铺状态，无店铺信息时为 -2
    /**
     * A Handler made with no arguments posts to the looper of the thread that constructed the
     * fragment, so delayRun runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Runs the search once typing pauses; it resets pageIndex to 1 so the results replace the list
     * rather than being appended.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            //这里处理需要延迟的逻辑 ,下边是搜索方法调用
            pageIndex = 1;
            getShopList(storeName);
        }
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_store;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        // On event code 3355443 the search text and the page are reset, and the shop status is
        // always fetched again.
        if (event.getCode() == 3355443) {
            pageIndex = 1;
            storeName = "";
            // setText("") fires the TextWatcher, which schedules delayRun 800 ms later, so a
            // second page-1 request follows this one.
            ed_search.setText("");
            // The list is reloaded here only when both coordinates are above zero, as after a
            // successful fix.
            if (!(longitude <= 0 || latitude <= 0)) {
                showDialog();
                getShopList(storeName);
            }
            getShopStatus();
        }
    }

    @Override
    public void initData() {
        // This first load runs before any location fix, with 0.0 coordinates; the fix then
        // triggers a second load.
        getShopList("");
        getShopStatus();
        getLocationClient();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new StoreListAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // A row opens MyStoreAct only when the item exists and has a non-empty shop id,
                // which is passed under the key "shopId".
                ShopInfoRsp rsp = mAdapter.getItem(position);
                if (rsp != null && !StringUtils.isEmpty(rsp.getShopId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId",rsp.getShopId());
                    startActivity(MyStoreAct.class,bundle);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                storeName = "";
                // Clearing the text also fires the watcher, so a delayed page-1 search for ""
                // follows this request.
                ed_search.setText("");
                getShopList(storeName);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A request is made only while pages remain: with pages 3 and pageIndex 3 nothing
                // is fetched and the spinners are just finished.
                if (pages > pageIndex) {
                    ++pageIndex;
                    getShopList(storeName);
                } else {
                    // recyclerView being non-null is taken as the sign that the bound views are
                    // still there before smartRefreshLayout is touched.
                    if (recyclerView != null) {
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                }
            }
        });

        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //当文字改变时判断延时Runnable是否不为空
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // storeName is read when delayRun fires, so only the latest text is searched:
                // typing "a" then "b" quickly cancels the first run and sends one request for "ab"
                // 800 ms after "b".
                storeName = s.toString();
                //延时800ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRun, 800);
            }
        });
    }

    /**
     * 定位
     */
    private void getLocationClient() {
        // The dialog is dismissed right here if the client cannot be created; otherwise it is
        // dismissed by the next list response, since both getShopList handlers dismiss it.
        showDialog("正在店铺信息...");
        try {
            mLocationClient = new AMapLocationClient(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
            return;
        }
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Each non-null callback ends in deactivate, so only the first fix is used whether
                // or not it succeeded; only error code 0 stores coordinates and reloads.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        latitude = aMapLocation.getLatitude();// 纬度
                        longitude = aMapLocation.getLongitude();// 经度
                        KLog.e( "经纬度  latitude: " + latitude + "   longitude: " + longitude);
                        getShopList(storeName);
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                    deactivate();
                }
            }
        });
        // Two option objects are used: option, with the SignIn purpose, is applied and the client
        // is stopped and started, then mLocationOption replaces the settings and the client is
        // started again.
        mLocationOption = new AMapLocationClientOption();
        AMapLocationClientOption option = new AMapLocationClientOption();
/**
 * 设置定位场景为签到
 */
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if(null != mLocationClient){
            mLocationClient.setLocationOption(option);
            //设置场景模式后调用一次stop，再调用start
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
/**
 * 设置定位模式为高精度模式
 */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
/**
 * 设置单次定位
 */
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
/**
 * 设置定位间隔
 */
        mLocationOption.setInterval(1000);
/**
 * 设置是否返回逆地理地址信息
 */
        mLocationOption.setNeedAddress(true);
/**
 * 设置是否允许模拟位置
 */
        mLocationOption.setMockEnable(true);
/**
 * 设置定位请求超时时间，单位是毫秒
 */
        mLocationOption.setHttpTimeOut(20000);
/**
 * 关闭缓存机制
 */
        mLocationOption.setLocationCacheEnable(false);
/**
 * 设置定位参数
 */
        mLocationClient.setLocationOption(mLocationOption);
/**
 * 启动定位
 */
        mLocationClient.startLocation();
    }

    /**
     * Current search text, shared by the delayed search, refresh, load-more and the location
     * callback; it is null until the user types or a reset sets it to "".
     */
    String storeName;

    /**
     * 停止定位
     */
    public void deactivate() {
        // Calling this again is harmless: once the client is null, only the null assignment runs.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onDestroyView() {
        // A pending search is cancelled and location is stopped before the views go, so neither
        // can call getShopList after the view is destroyed.
        handler.removeCallbacks(delayRun);
        deactivate();
        super.onDestroyView();
    }

    @OnClick({R.id.ll_distance, R.id.tv_shop_join, R.id.ig_banner})
    public void onViewClicked(View view) {
        // Toggling the sort reloads from the first page. tv_shop_join and ig_banner are bound but
        // do nothing.
        switch (view.getId()) {
            case R.id.ll_distance:
                // 距离由近到远
                isDistance = !isDistance;
                if (isDistance) {
                    ig_distance.setImageDrawable(ContextCompat.getDrawable(mActivity,R.mipmap.store_distance_2));
                } else {
                    ig_distance.setImageDrawable(ContextCompat.getDrawable(mActivity,R.mipmap.store_distance_1));
                }
                // Toggling resets to page 1 so the list reloaded under the new sort order replaces
                // the old rows.
                showDialog();
                pageIndex = 1;
                getShopList(storeName);
                break;
            case R.id.tv_shop_join:
            case R.id.ig_banner:
                break;
            default:
                break;
        }
    }


    /**
     * 获取列表
     */
    private void getShopList(String shopName) {
        // Requests 20 rows of page pageIndex; the coordinates are sent as strings and the sort
        // flag as 1 when isDistance is set, otherwise 2.
        BaseApplication.networkApi.getShopList(pageIndex, 20,String.valueOf(longitude),String.valueOf(latitude),shopName,"", isDistance ? 1 : 2)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ShopInfoListRsp>(mActivity) {
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ShopInfoListRsp> rsp) {
                        dismissDialog();
                        ToastUtils.show(rsp.msg);
                        // A failed later page steps pageIndex back so the next load-more asks for
                        // the same page again: pageIndex 3 fails, becomes 2, and load-more raises
                        // it to 3 again.
                        if (pageIndex > 1) {
                            --pageIndex;
                        }
                        if (recyclerView != null) {
                            smartRefreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ShopInfoListRsp> rsp) {
                        dismissDialog();
                        if (recyclerView != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                        // pages is updated on every success; load-more compares it with pageIndex
                        // to decide whether to fetch more.
                        pages = rsp.data.getPages();
                        if (pageIndex == 1) {
                            mAdapter.setList(rsp.data.getRecords());
                        } else {
                            mAdapter.addList(rsp.data.getRecords());
                        }
                        // The empty status is chosen from this response's records alone, whether
                        // the page replaced the list or was appended.
                        if (rsp.data.getRecords() == null || rsp.data.getRecords().size() == 0) {
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_GOODS_ORDER, "暂无符合搜索条件的店铺");
                        } else {
                            empty_layout.hide();
                        }
                    }
                });
    }

    /**
     * 获取店铺状态
     */
    private void getShopStatus() {
        BaseApplication.networkApi.getShopInfoInfo()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<ShopInfoRsp>(mActivity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<ShopInfoRsp> rsp) {
                        // A response without data counts as no shop, status -2.
                        if (rsp.data != null) {
                            shopId = rsp.data.getShopId();
                            shopStatus = rsp.data.getStatus();
                        } else {
                            shopStatus = -2;
                        }
                        if(shopStatus == 1){
                            GlideUtils.loadRoundCircleImageNew(mActivity, R.mipmap.store_banner_2, ig_banner, 5, true, true, true, true);
                        }else {
                            GlideUtils.loadRoundCircleImageNew(mActivity, R.mipmap.store_banner_1, ig_banner, 5, true, true, true, true);
                        }
                    }
                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<ShopInfoRsp> rsp) {
                    }
                });
    }
}
