/*
 * Lists the shop categories in a vertical RecyclerView and reports the tapped row's position to a
 * listener, then closes. The list and listener come from the constructor and are used when the
 * views are set up.
 */
package com.rennoren.jct.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.ShopCategoriesListAdapter;
import com.rennoren.jct.base.BaseRecyclerAdapter;
import com.rennoren.jct.responsebean.ShopInfoRsp;

import java.util.List;

/**
 * 分类选择
 */

public class ShopCategoryDialog extends BaseDialog {
	Context context;
	CategorySelectListener listener;
	List<ShopInfoRsp> shopList;
	RecyclerView recyclerView;
	ShopCategoriesListAdapter adapter;

	public interface CategorySelectListener{
		void onCategorySelected(int categoryIndex);
	}

	/**
	 * Delegates to the two-argument constructor, which stores the context, then sets the listener
	 * and the list.
	 */
	public ShopCategoryDialog(Context context,List<ShopInfoRsp> list,CategorySelectListener listener) {
		this(context, R.style.enterDialog);
		this.listener = listener;
		this.shopList = list;
	}

	/**
	 * Used on its own, this constructor leaves the listener and the list unset.
	 */
	public ShopCategoryDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_shop_categories;
	}


	@Override
	public void initViews() {
		recyclerView = findViewById(R.id.recyclerView);
		adapter = new ShopCategoriesListAdapter();
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);

		adapter.setList(shopList);
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				// The position is the row index in the adapter, which matches the index in the
				// list passed to `setList`; the listener is notified before the dialog closes.
				listener.onCategorySelected(position);
				dismiss();
			}
		});
	}
}
