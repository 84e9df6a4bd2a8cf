/*
 * Fills each withdrawal-record row with the record's title, a signed amount and its creation time,
 * using the same entry type as the wallet list.
 */
package com.raltelix.chengxin.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.WalletBean;
import com.raltelix.chengxin.customview.DateTTFTextView;
import com.raltelix.chengxin.customview.MoneyTTFTextView;

import java.util.ArrayList;

/**
 * 提现记录adapter
 */

public class WithdrawRecordAdapter extends BaseQuickAdapter<WalletBean.ListBean, BaseViewHolder> {

    public WithdrawRecordAdapter() {
        // Starts empty; rows appear only once data is supplied.
        super(R.layout.item_withdraw_record, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.ListBean item) {
        TextView withdraw_type = (TextView) helper.itemView.findViewById(R.id.withdraw_type);
        MoneyTTFTextView withdraw_money = (MoneyTTFTextView) helper.itemView.findViewById(R.id.withdraw_money);
        DateTTFTextView withdraw_time = (DateTTFTextView) helper.itemView.findViewById(R.id.withdraw_time);
        DateTTFTextView withdraw_result = (DateTTFTextView) helper.itemView.findViewById(R.id.withdraw_result);


        withdraw_type.setText(item.getTitle());
        // State 1 shows a "+" prefix and any other state shows "-". For example, money "50" with
        // state 0 shows "-50".
        withdraw_money.setText((item.getState() == 1 ? "+" : "-") + item.getMoney());
        withdraw_time.setText(item.getCreate_time());

    }
}
