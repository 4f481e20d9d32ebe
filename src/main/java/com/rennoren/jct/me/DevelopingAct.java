/*
 * Shows a placeholder screen whose title comes from the "actName" intent extra, with a fixed
 * default, and closes on the back button. initParam chooses actName and initView writes it to the
 * title, so the title is only right if initParam runs first.
 */
package com.rennoren.jct.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.base.BaseActivity;
import com.rennoren.jct.util.StringUtils;

public class DevelopingAct extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    String actName = "开发中";

    @Override
    protected int getLayoutResID() {
        return R.layout.act_developing;
    }

    @Override
    public void initParam() {
        String actName2 = getIntent().getStringExtra("actName");
        // An absent or empty extra leaves the default title in place.
        if (StringUtils.isNotEmpty(actName2)) {
            actName = actName2;
        }
    }

    @Override
    public void initView() {
        title.setText(actName);
    }


    @OnClick({R.id.titleback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
        }
    }

}
