/*
 * Fills each wallet-detail row with the record's title, a signed amount and its creation time.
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
 * 钱包明细adapter
 */

public class WalletRecordAdapter extends BaseQuickAdapter<WalletBean.ListBean, BaseViewHolder> {

    public WalletRecordAdapter() {
        // Starts empty; rows appear only once data is supplied.
        super(R.layout.item_wallet_record, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.ListBean item) {
        TextView record_type = (TextView) helper.itemView.findViewById(R.id.record_type);
        MoneyTTFTextView record_money = (MoneyTTFTextView) helper.itemView.findViewById(R.id.record_money);
        DateTTFTextView record_time = (DateTTFTextView) helper.itemView.findViewById(R.id.record_time);

        record_type.setText(item.getTitle());
        // State 1 adds a "+" prefix and any other state adds "-". For example, money "10.00" with
        // state 1 shows "+10.00", and with state 2 it shows "-10.00".
        record_money.setText((item.getState() == 1 ? "+" : "-") + item.getMoney());
        record_time.setText(item.getCreate_time());

    }
}
