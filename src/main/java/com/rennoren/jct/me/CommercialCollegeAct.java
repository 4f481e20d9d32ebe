/*
 * Shows three lists from one server response, video, picture and advertorial items, each in its
 * own card, with an empty state when all three are empty. initView sets up layout managers and
 * adapters. An item click opens a detail screen with the item serialized to JSON under the "bean"
 * extra, but only when its material is not empty. onResume refetches the lists. The success
 * handler shows or hides each card by its list, then chooses the empty state from the three cards'
 * visibility. The "see more" links open CommercialCollegeListAct with a type number.
 */
package com.rennoren.jct.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rennoren.jct.R;
import com.rennoren.jct.adapter.CommercialImageListAdapter;
import com.rennoren.jct.adapter.CommercialVideoListAdapter;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.base.BaseApplication;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.bean.BaseBeanRsp;
import com.rennoren.jct.network.BaseObserver;
import com.rennoren.jct.network.RetrofitUtils;
import com.rennoren.jct.responsebean.CommercialCollegeListRsp;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

public class CommercialCollegeAct  extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cv_video)
    CardView cv_video;
    @BindView(R.id.rv_video)
    RecyclerView rv_video;
    /**
     * Holds the video items; adapter2 and adapter3 both use CommercialImageListAdapter, for
     * pictures and advertorials.
     */
    CommercialVideoListAdapter adapter1;
    @BindView(R.id.cv_image)
    CardView cv_image;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    CommercialImageListAdapter adapter2;
    @BindView(R.id.cv_advertorial)
    CardView cv_advertorial;
    @BindView(R.id.rv_advertorial)
    RecyclerView rv_advertorial;
    CommercialImageListAdapter adapter3;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @Override
    public void initView() {
        title.setText("商学院");
        // Three columns in a vertical staggered grid, so videos lay out three to a row.
        rv_video.setLayoutManager( new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter1=new CommercialVideoListAdapter();
        rv_video.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Items with empty material do nothing on click.
                if (StringUtils.isNotEmpty(adapter1.getItem(position).getMaterial())) {
                    Intent intent = new Intent(CommercialCollegeAct.this, CommercialCollegeVideoDetailAct.class);
                    // The whole item is sent as a Gson JSON string under the key "bean", so the
                    // receiving screen reads that key as a string.
                    intent.putExtra("bean", new Gson().toJson(adapter1.getItem(position)));
                    startActivity(intent);
                }
            }
        });


        rv_image.setLayoutManager( new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter2=new CommercialImageListAdapter();
        rv_image.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (StringUtils.isNotEmpty(adapter2.getItem(position).getMaterial())) {
                    // Pictures and advertorials both open CommercialCollegeDetailAct; only videos
                    // use the video detail screen.
                    Intent intent = new Intent(CommercialCollegeAct.this, CommercialCollegeDetailAct.class);
                    intent.putExtra("bean", new Gson().toJson(adapter2.getItem(position)));
                    startActivity(intent);
                }
            }
        });

        rv_advertorial.setLayoutManager( new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter3=new CommercialImageListAdapter();
        rv_advertorial.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (StringUtils.isNotEmpty(adapter3.getItem(position).getMaterial())) {
                    Intent intent = new Intent(CommercialCollegeAct.this, CommercialCollegeDetailAct.class);
                    intent.putExtra("bean", new Gson().toJson(adapter3.getItem(position)));
                    startActivity(intent);
                }
            }
        });
    }

    private void getCommercialCollegeList() {
        BaseApplication.networkApi
                .getCommercialCollegeList()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<CommercialCollegeListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanRsp<CommercialCollegeListRsp> rsp) {
                        // A null or empty list hides the card, and the adapter keeps its previous
                        // list; that list is not cleared, only hidden.
                        if (rsp.data.getVideo()==null||rsp.data.getVideo().size()<=0){
                            cv_video.setVisibility(View.GONE);
                        }else{
                            cv_video.setVisibility(View.VISIBLE);
                            adapter1.setList(rsp.data.getVideo());
                        }
                        if (rsp.data.getPicture()==null||rsp.data.getPicture().size()<=0){
                            cv_image.setVisibility(View.GONE);
                        }else{
                            cv_image.setVisibility(View.VISIBLE);
                            adapter2.setList(rsp.data.getPicture());
                        }
                        if (rsp.data.getAdvertorial()==null||rsp.data.getAdvertorial().size()<=0){
                            cv_advertorial.setVisibility(View.GONE);
                        }else{
                            cv_advertorial.setVisibility(View.VISIBLE);
                            adapter3.setList(rsp.data.getAdvertorial());
                        }
                        // Reads back the visibilities just set. For example, empty videos, two
                        // pictures and null advertorials give GONE, VISIBLE and GONE, so the empty
                        // layout is hidden.
                        if (cv_video.getVisibility()==View.GONE &&
                        cv_image.getVisibility()==View.GONE &&
                        cv_advertorial.getVisibility()==View.GONE){
                            empty_layout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
                        }else{
                            empty_layout.hide();
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanRsp<CommercialCollegeListRsp> rsp) {
                        // On this path the screen shows the server message and then closes itself.
                        ToastUtils.show(rsp.msg);
                        dismissDialog();
                        finish();
                    }
                });
    }

    @OnClick({R.id.titleback, R.id.tv_see_more_1, R.id.tv_see_more_2,R.id.tv_see_more_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            // The mapping is not in id order: see-more 1 gives type 1, see-more 3 gives type 2,
            // and see-more 2 gives type 3.
            case R.id.tv_see_more_1:
                startAct(1);
                break;
            case R.id.tv_see_more_3:
                startAct(2);
                break;
            case R.id.tv_see_more_2:
                startAct(3);
                break;
        }
    }

    /**
     * Passes the type in a Bundle under the key "type".
     */
    public void startAct(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        startActivity(CommercialCollegeListAct.class, bundle);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_business_school;
    }

    @Override
    protected void onResume() {
        // Refetches on every resume. Each adapter's list is replaced only when the new list is
        // non-empty.
        super.onResume();
        getCommercialCollegeList();
    }
}
