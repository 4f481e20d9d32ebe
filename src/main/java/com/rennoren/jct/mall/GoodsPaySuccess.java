/*
 * Shows the order-placed confirmation. initView sets the title, and onViewClicked either closes
 * the screen (back arrow, return to mall) or opens the order list and then closes it, so going
 * back from the list skips this screen.
 */
package com.rennoren.jct.mall;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.me.order.MeOrderListAct;

/**
 * 商品下单成功
 */

public class GoodsPaySuccess extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutResID() {

        return R.layout.act_goods_pay_succes;
    }

    @Override
    public void initView() {
        title.setText("下单成功");
    }



    /**
     * 返回商城 查看订单
     * @param view
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.titleback, R.id.tv_back_mall, R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.titleback:
            case R.id.tv_back_mall:
                finish();
                break;
            case R.id.tv_order:
                startActivity(MeOrderListAct.class);
                finish();
                break;
        }
    }



}
