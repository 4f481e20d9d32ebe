/*
 * A FrameLayout overlay that shows one of several placeholder states over other content: network
 * error, no data, no order, no goods, or hidden. On construction it inflates its own layout, binds
 * the child views through ButterKnife, and starts hidden. Each setEmptyStatus call or hide call
 * stores a status code and then reapplies visibility through one switch, which decides which text
 * view and container are shown. Clicks on the network-error text are passed to an optional retry
 * listener.
 */
package com.rennoren.jct.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennoren.jct.R;
import com.rennoren.jct.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmptyLayout extends FrameLayout {

  /**
   * 网络请求异常视图Tag
   */
  public static final int STATUS_NO_NET = 2;
  /**
   * 加载中视图Tag
   */
  public static final int STATUS_LOADING = 1;
  /**
   * 无数据视图Tag
   */
  public static final int STATUS_NO_DATA = 3;
  /**
   * 隐藏视图
   */
  public static final int STATUS_HIDE = 0x3E9;
  /**
   * 没有订单
   */
  public static final int STATUS_NO_ORDER = 4;
  /**
   * 没有商品
   */
  public static final int STATUS_NO_GOODS_ORDER = 5;

  /**
   * Marker kept only in source and dropped at compile time. It tags status ints but does no
   * checking at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface EmptyStatus {
  }

  private Context mContext;
  @BindView(R.id.tv_net_error)
  TextView mTvErrorMessage;
  @BindView(R.id.tv_order_empty)
  TextView tv_order_empty;
  @BindView(R.id.tv_net_empty)
  TextView mTvEmptyMessage;
  @BindView(R.id.tv_goods_empty)
  TextView mTvEmptyGoods;
  @BindView(R.id.rl_empty_container)
  View mRlEmptyContainer;
  @BindView(R.id.empty_layout)
  FrameLayout mEmptyLayout;


  /**
   * Starts as STATUS_HIDE, so the switch run during construction makes the view GONE until a
   * status is set.
   */
  private int mEmptyStatus = STATUS_HIDE;

  private int mBgColor;

  private OnRetryListener mOnRetryListener;

  public EmptyLayout(Context context) {
    this(context, null);
  }

  public EmptyLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init(attrs);
  }

  /**
   * Inflating must come before ButterKnife.bind, because binding finds child views by id and fails
   * on any that are not present yet.
   */
  private void init(AttributeSet attrs) {
    inflate(mContext, R.layout.layout_empty_loading, this);
    ButterKnife.bind(this);

    mEmptyLayout.setBackgroundColor(mBgColor);
    _switchEmptyView("");
  }

  /**
   * 获取当前的状态
   */
  public @EmptyStatus
  int getEmptyStatus() {
    return mEmptyStatus;
  }

  /**
   * 隐藏EmptyLayout
   */
  public void hide() {
    // 隐藏
    mEmptyStatus = STATUS_HIDE;
    // Only the outer view is hidden here. Child visibilities stay as they were, and each visible
    // case of the switch sets all of them again.
    _switchEmptyView("");
  }

  /**
   * 隐藏错误图标
   */
  public void hideErrorIcon() {
    // Removes every compound drawable from the error text. The text itself stays, and nothing here
    // restores the drawables later.
    mTvErrorMessage.setCompoundDrawables(null, null, null, null);
  }

  @OnClick({R.id.tv_net_error})
  public void onClick() {
    // With no listener registered, a click on the error text does nothing.
    if (mOnRetryListener != null)
      mOnRetryListener.onRetry();
  }

  public void setEmptyMessage(String emptyMessage) {
    // Writes into the network-error text view, the one shown under STATUS_NO_NET. The other text
    // views are not changed.
    mTvErrorMessage.setText(emptyMessage);
  }

  /**
   * 设置EmptyLayout状态
   */
  public void setEmptyStatus(@EmptyStatus int emptyStatus) {
    mEmptyStatus = emptyStatus;
    _switchEmptyView("");
  }

  public void setRetryListener(OnRetryListener listener) {
    mOnRetryListener = listener;
  }

  /**
   * 切换当前要显示的布局视图
   */
  private void _switchEmptyView(String message) {
    // Every visible case shows the container and exactly one of the four text views. A status with
    // no case here, such as STATUS_LOADING, leaves all visibilities as they were.
    switch (mEmptyStatus) {
      case STATUS_NO_NET:
        setVisibility(View.VISIBLE);
        mTvEmptyGoods.setVisibility(View.GONE);
        mTvErrorMessage.setVisibility(View.VISIBLE);
        tv_order_empty.setVisibility(View.GONE);
        mTvEmptyMessage.setVisibility(View.GONE);
        mRlEmptyContainer.setVisibility(View.VISIBLE);
        break;
      case STATUS_NO_DATA:
        setVisibility(View.VISIBLE);
        mTvEmptyMessage.setVisibility(View.VISIBLE);
        tv_order_empty.setVisibility(View.GONE);
        mTvEmptyGoods.setVisibility(View.GONE);
        mTvErrorMessage.setVisibility(View.GONE);
        mRlEmptyContainer.setVisibility(View.VISIBLE);
        break;
      case STATUS_NO_ORDER:
        setVisibility(View.VISIBLE);
        mTvErrorMessage.setVisibility(View.GONE);
        mTvEmptyMessage.setVisibility(View.GONE);
        mRlEmptyContainer.setVisibility(View.VISIBLE);
        mTvEmptyGoods.setVisibility(View.GONE);
        // This text is set again on every switch to this state, so any earlier text in this view
        // is replaced.
        tv_order_empty.setText("暂无数据");
        tv_order_empty.setVisibility(View.VISIBLE);
        break;
      case STATUS_HIDE:
        setVisibility(View.GONE);
        break;
      case STATUS_NO_GOODS_ORDER:
        setVisibility(View.VISIBLE);
        mTvEmptyGoods.setVisibility(View.VISIBLE);
        tv_order_empty.setVisibility(View.GONE);
        mTvEmptyMessage.setVisibility(View.GONE);
        mTvErrorMessage.setVisibility(View.GONE);
        mRlEmptyContainer.setVisibility(View.VISIBLE);
        // The message is used only in this case. For example,
        // setEmptyStatus(STATUS_NO_GOODS_ORDER, "") shows the default "暂无数据..." text.
        if (StringUtils.isNotEmpty(message))
          mTvEmptyGoods.setText(message);
        else
          mTvEmptyGoods.setText("暂无数据...");
        break;
    }
  }

  /**
   * Same as the one-argument form, but it passes a message, which only STATUS_NO_GOODS_ORDER
   * displays.
   */
  public void setEmptyStatus(@EmptyStatus int emptyStatus, String message) {
    mEmptyStatus = emptyStatus;
    _switchEmptyView(message);
  }

  public interface OnRetryListener {
    void onRetry();
  }

}
