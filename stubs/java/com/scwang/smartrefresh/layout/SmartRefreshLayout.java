// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the 1.x view
// com.scwang.smartrefresh.layout.SmartRefreshLayout, handing on to the served 2.x kernel
// (io.github.scwang90:refresh-layout-kernel, package com.scwang.smart.refresh.layout) and adapting
// the 1.x listener types. finishRefresh/finishLoadMore/setEnableScrollContentWhenLoaded are the
// kernel's own. The kernel brings no header or footer (it cannot refresh or load without them), so
// a plain text one showing the state is put in where the layout declares none, as 1.x had its own.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        if (getRefreshHeader() == null) {
            setRefreshHeader(new StateHeader(getContext()));
        }
        if (getRefreshFooter() == null) {
            setRefreshFooter(new StateFooter(getContext()));
        }
        super.onAttachedToWindow();
    }

    /**
     * The kernel calls back with itself; the 1.x listener gets this layout as its RefreshLayout.
     */
    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout kernel) {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout kernel) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    /**
     * A line of text saying what pulling does now, or what is going on.
     */
    private static class StateText extends SimpleComponent {

        private final TextView text;

        StateText(Context context) {
            super(context, null, 0);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            // one strip of text: the kernel takes its height as the header's or footer's, laid out beyond the list
            text.setPadding(0, SmartUtil.dp2px(16), 0, SmartUtil.dp2px(16));
            addView(text, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            switch (newState) {
                case PullDownToRefresh:
                    text.setText("下拉刷新");
                    break;
                case ReleaseToRefresh:
                    text.setText("释放立即刷新");
                    break;
                case Refreshing:
                    text.setText("正在刷新...");
                    break;
                case PullUpToLoad:
                    text.setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    text.setText("释放立即加载");
                    break;
                case Loading:
                    text.setText("正在加载...");
                    break;
                default:
                    break;
            }
        }

        @Override
        public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
            text.setText((this instanceof RefreshHeader ? "刷新" : "加载") + (success ? "完成" : "失败"));
            return super.onFinish(layout, success);
        }
    }

    private static class StateHeader extends StateText implements RefreshHeader {
        StateHeader(Context context) {
            super(context);
        }
    }

    private static class StateFooter extends StateText implements RefreshFooter {
        StateFooter(Context context) {
            super(context);
        }
    }
}
