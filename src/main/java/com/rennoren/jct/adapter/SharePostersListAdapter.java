/*
 * Shows one QR code image per SharePosterRsp in a RecyclerView, giving each of the first six
 * positions its own item layout and reusing the first layout for any later position.
 * getItemViewType maps a position to an ITEM_TYPE ordinal, onCreateViewHolder inflates the
 * matching layout into one of six holder classes, and onBindViewHolder starts a QRTask that fills
 * the holder's zxingImage from the item's code URL. Each holder binds its two views through
 * ButterKnife, and a tap on a holder's layout reports the bound position to the listener given to
 * setOnItemClickListener.
 */
package com.rennoren.jct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoren.jct.R;
import com.rennoren.jct.responsebean.SharePosterRsp;
import com.rennoren.jct.util.QRTask;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 分享二维码的图片适配器
 */
public class SharePostersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor assigns the caller's list reference here, so the initial empty ArrayList is
     * always replaced, and a null list shows as zero items.
     */
    List<SharePosterRsp> list = new ArrayList<>();
    /**
     * Used both to inflate the item layouts and to build each QRTask.
     */
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called, and every click handler calls it without
     * a null check, so it must be set before the first tap.
     */
    protected OnItemClickListener onItemClickListener;

    public SharePostersListAdapter(Context context, List<SharePosterRsp> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Each constant's ordinal is the view type number, and both getItemViewType and
     * onCreateViewHolder compare against these ordinals, so positions 0 through 5 map onto them in
     * order.
     */
    public enum ITEM_TYPE {
        //Used for interface differences
        ITEM_TYPE_ZERO,
        ITEM_TYPE_ONE,
        ITEM_TYPE_TWO,
        ITEM_TYPE_THREE,
        ITEM_TYPE_FOUR,
        ITEM_TYPE_FIVE
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions map one to one onto the six types; for example position 3 returns
        // ITEM_TYPE_THREE.ordinal(), which is 3.
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_ZERO.ordinal();
        } else if (position == 1) {
            return ITEM_TYPE.ITEM_TYPE_ONE.ordinal();
        } else if (position == 2) {
            return ITEM_TYPE.ITEM_TYPE_TWO.ordinal();
        } else if (position == 3) {
            return ITEM_TYPE.ITEM_TYPE_THREE.ordinal();
        } else if (position == 4) {
            return ITEM_TYPE.ITEM_TYPE_FOUR.ordinal();
        } else if (position == 5) {
            return ITEM_TYPE.ITEM_TYPE_FIVE.ordinal();
        } else {
            // Any position past 5 falls back to type zero, so position 7 gets the
            // item_share_poster_zero layout and an ImageViewHolderZero.
            return ITEM_TYPE.ITEM_TYPE_ZERO.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The URL is read before the holder type is checked, so every bound position must have an
        // entry in list; the same URL feeds whichever branch matches.
        String url = list.get(position).getCodeUrl();
        if (holder instanceof ImageViewHolderZero) {
            ImageViewHolderZero holder_zero = ((ImageViewHolderZero) holder);
            // Each bind creates a fresh QRTask with this holder's ImageView, so a recycled holder
            // gets a new task every time it is bound again.
            createQRcode(url, holder_zero.zxingImage);
            holder_zero.zxingImage.setFocusable(true);
            holder_zero.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this holder was bound, not one looked up
                    // at click time.
                    onItemClickListener.onItemClick(position);
                }
            });
        } else if (holder instanceof ImageViewHolderOne) {
            ImageViewHolderOne holder_one = ((ImageViewHolderOne) holder);
            createQRcode(url, holder_one.zxingImage);
            holder_one.zxingImage.setFocusable(true);
            holder_one.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        } else if (holder instanceof ImageViewHolderTwo) {
            ImageViewHolderTwo holder_two = ((ImageViewHolderTwo) holder);
            createQRcode(url, holder_two.zxingImage);
            holder_two.zxingImage.setFocusable(true);
            holder_two.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        } else if (holder instanceof ImageViewHolderThree) {
            ImageViewHolderThree holder_three = ((ImageViewHolderThree) holder);
            createQRcode(url, holder_three.zxingImage);
            holder_three.zxingImage.setFocusable(true);
            holder_three.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        } else if (holder instanceof ImageViewHolderFour) {
            ImageViewHolderFour holder_four = ((ImageViewHolderFour) holder);
            createQRcode(url, holder_four.zxingImage);
            holder_four.zxingImage.setFocusable(true);
            holder_four.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        } else if (holder instanceof ImageViewHolderFive) {
            ImageViewHolderFive holder_five = ((ImageViewHolderFive) holder);
            createQRcode(url, holder_five.zxingImage);
            holder_five.zxingImage.setFocusable(true);
            holder_five.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The viewType values come from getItemViewType, so each branch pairs one ordinal with its
        // own layout and holder class.
        if (viewType == ITEM_TYPE.ITEM_TYPE_ZERO.ordinal()) {
            return new SharePostersListAdapter.ImageViewHolderZero(LayoutInflater.from(context).inflate(R.layout.item_share_poster_zero, viewGroup, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_ONE.ordinal()) {
            return new SharePostersListAdapter.ImageViewHolderOne(LayoutInflater.from(context).inflate(R.layout.item_share_poster_one, viewGroup, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_TWO.ordinal()) {
            return new SharePostersListAdapter.ImageViewHolderTwo(LayoutInflater.from(context).inflate(R.layout.item_share_poster_two, viewGroup, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_THREE.ordinal()) {
            return new SharePostersListAdapter.ImageViewHolderThree(LayoutInflater.from(context).inflate(R.layout.item_share_poster_three, viewGroup, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_FOUR.ordinal()) {
            return new SharePostersListAdapter.ImageViewHolderFour(LayoutInflater.from(context).inflate(R.layout.item_share_poster_four, viewGroup, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_FIVE.ordinal()) {
            return new SharePostersListAdapter.ImageViewHolderFive(LayoutInflater.from(context).inflate(R.layout.item_share_poster_five, viewGroup, false));
        } else {
            // Unknown view types fall back to the zero layout and holder, matching the fallback in
            // getItemViewType.
            return new SharePostersListAdapter.ImageViewHolderZero(LayoutInflater.from(context).inflate(R.layout.item_share_poster_zero, viewGroup, false));
        }
    }


    /**
     * All six holder classes have the same two fields, which their ButterKnife binding classes
     * fill from R.id.zxingImage and R.id.layout.
     */
    class ImageViewHolderZero extends RecyclerView.ViewHolder {
        @BindView(R.id.zxingImage)
        ImageView zxingImage;
        @BindView(R.id.layout)
        FrameLayout layout;

        ImageViewHolderZero(View itemView) {
            super(itemView);
            // Fills zxingImage and layout from itemView; onBindViewHolder needs both set before it
            // runs.
            ButterKnife.bind(this, itemView);
        }
    }

    class ImageViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.zxingImage)
        ImageView zxingImage;
        @BindView(R.id.layout)
        FrameLayout layout;

        ImageViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ImageViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.zxingImage)
        ImageView zxingImage;
        @BindView(R.id.layout)
        FrameLayout layout;

        ImageViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class ImageViewHolderThree extends RecyclerView.ViewHolder {
        @BindView(R.id.zxingImage)
        ImageView zxingImage;
        @BindView(R.id.layout)
        FrameLayout layout;

        ImageViewHolderThree(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ImageViewHolderFour extends RecyclerView.ViewHolder {
        @BindView(R.id.zxingImage)
        ImageView zxingImage;
        @BindView(R.id.layout)
        FrameLayout layout;

        ImageViewHolderFour(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ImageViewHolderFive extends RecyclerView.ViewHolder {
        @BindView(R.id.zxingImage)
        ImageView zxingImage;
        @BindView(R.id.layout)
        FrameLayout layout;

        ImageViewHolderFive(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Creates a QRTask bound to the adapter's context and the given ImageView, then starts it with
     * the URL through execute.
     */
    private void createQRcode(String url, ImageView image) {
        QRTask qrTask = new QRTask(context, image);
        qrTask.execute(url);
    }

    private void setText(TextView textView) {
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; the click handlers read this field at click time, so a change
     * also applies to items already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
