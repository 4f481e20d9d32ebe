package com.rennoren.jct.uiview.DiscreteRecyclerView.transform;

import android.view.View;

/**
 * The class responsible for applying transformations to views that are laid out by
 * the discrete scroll layout manager
 */
public interface DiscreteScrollItemTransformer {

    /**
        「换句话说，DiscreteScrollItemTransformer 允许你自定义应用于 RecyclerView 的 item 的变换效果。
        你可以在 transformItem 方法中编写自定义的逻辑，来实现特定的视觉效果。（例如：缩放、旋转、透明度变化等等）」
     * Transform the dataset item view. Called by the layout manager during layout.
     *
     * @param item        the item with the current global position to transform
     * @param position             the offset to 'selected' item units:
     *                             0 = view is exactly at the center,
     *                             1 = view plus its left margin is exactly in front of the central one,
     *                             -1 = view plus its right margin is exactly in front of the central one
     */
    void transformItem(View item, float position);

}
