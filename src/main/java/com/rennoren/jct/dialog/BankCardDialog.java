/*
 * Shows a bottom sheet that lists the user's bank cards and lets one be tapped. The chosen card
 * goes to an OnBankSelectedListener when the confirm button is pressed. The list comes from
 * setBankList. Calls made before onCreate only store the list in a field that initViews does not
 * read, so the list should be set after the dialog is shown. An add-card row opens AddBankCard
 * instead, and the close button just dismisses.
 */
package com.rennoren.jct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoren.jct.R;
import com.rennoren.jct.adapter.BankCardDialogAdapter;
import com.rennoren.jct.bean.BankBean;
import com.rennoren.jct.me.bank.AddBankCard;
import com.rennoren.jct.uiview.EmptyLayout;
import com.rennoren.jct.util.StringUtils;
import com.rennoren.jct.util.ToastUtils;

import java.util.List;

public class BankCardDialog extends Dialog {

    BankCardDialogAdapter adapter;
    private List<BankBean> bankList;
    /**
     * The last tapped card; it stays null until a row is tapped.
     */
    private BankBean selectedBank;
    EmptyLayout emptyLayout;

    private Context context;

    /**
     * Public, and also set through setOnBankSelectedListener. The confirm button calls it without
     * a null check, so it must be set before a card is confirmed.
     */
    public OnBankSelectedListener listener;

    public BankCardDialog(@NonNull Context context) {
        super(context, R.style.enterDialog);
        this.context = context;
    }

    public BankCardDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void initViews() {
        RecyclerView mLvBankList = (RecyclerView) findViewById(R.id.rv_recyclerView);
        emptyLayout = findViewById(R.id.empty_layout);
        // Vertical and not reversed.
        mLvBankList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new BankCardDialogAdapter();
        mLvBankList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BankCardDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BankBean item) {
                // Only remembers the tap; nothing is reported until confirm.
                selectedBank = item;
            }
        });

        ((TextView) findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ((RelativeLayout) findViewById(R.id.rl_add_bankcard)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before AddBankCard starts with the extra "reset" set to 1.
                dismiss();
                Intent intent = new Intent(context, AddBankCard.class);
                intent.putExtra("reset", 1);
                context.startActivity(intent);
            }
        });

        ((Button) findViewById(R.id.btn_confirm_choose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A card whose number is null or empty counts as not chosen.
                if (selectedBank == null || StringUtils.isEmpty(selectedBank.getBankCardNo())) {
                    ToastUtils.show("请先选择银行卡！");
                    return;
                }

                listener.onBankSelected(selectedBank);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Before onCreate, adapter and emptyLayout are both null, so only the field changes. After
     * onCreate, the adapter gets the list, and the empty view shows STATUS_NO_DATA for a null or
     * empty list and hides otherwise.
     */
    public void setBankList(List<BankBean> bankList) {
        this.bankList = bankList;
        if (adapter != null) {
            adapter.setList(bankList);
        }
        if (emptyLayout == null) {
            return;
        }
        if (this.bankList == null || this.bankList.size() == 0) {
            emptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
        } else {
            emptyLayout.hide();
        }
    }


    public void setOnBankSelectedListener(OnBankSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank_list);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A full-width, content-height sheet at the bottom that a back press or an outside tap can
        // cancel.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initViews();
    }

    /**
     * Called with the tapped card when confirm is pressed.
     */
    public interface OnBankSelectedListener {
        void onBankSelected(BankBean item);
    }

}
