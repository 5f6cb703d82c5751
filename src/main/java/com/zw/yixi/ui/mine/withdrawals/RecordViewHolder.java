/*
 * Binds one withdrawal Record to a list row, showing a negated amount, the creation time and a
 * coloured status label. create inflates the row layout, and the private constructor looks up the
 * three text views once. bindData then only sets text and colour on each bind.
 */
package com.zw.yixi.ui.mine.withdrawals;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.ItemHolder;
import com.zw.yixi.util.DateUtils;
import com.zw.yixi.util.MoneyFormatter;

class RecordViewHolder extends ItemHolder<Record> {

    private TextView amountText;

    private TextView timeText;

    private TextView stateText;

    public static RecordViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list attaches the row itself; parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.withdrawals_record_item, parent, false);
        return new RecordViewHolder(view);
    }

    private RecordViewHolder(View itemView) {
        super(itemView);
        amountText = (TextView) itemView.findViewById(R.id.tv_withdrals_amount);
        timeText = (TextView) itemView.findViewById(R.id.tv_withdrals_time);
        stateText = (TextView) itemView.findViewById(R.id.tv_withdrals_state);
    }

    @Override
    protected void bindData(Fragment fragment, Record data) {
        // The amount is prefixed with a minus sign, so a price of 100 shows as "-" followed by
        // MoneyFormatter's text for 100.
        amountText.setText(String.format("-%s", MoneyFormatter.format(data.getPrice())));
        // createdTime is in seconds
        timeText.setText(DateUtils.formatDateTime(data.getCreatedTime() * 1000L));
        // Status 1 selects the succeeded colour and text and 2 the failed ones. Any other value,
        // including unknown codes, falls to the waiting state. Every branch sets both colour and
        // text, so the label never pairs one status's colour with another's text.
        switch (data.getStatus()) {
            case 1:
                stateText.setTextColor(getColor(R.color.withdrawals_record_state_succeeded_text_color));
                stateText.setText(R.string.success);
                break;
            case 2:
                stateText.setTextColor(getColor(R.color.withdrawals_record_state_failed_text_color));
                stateText.setText(R.string.failed);
                break;
            default:
                stateText.setTextColor(getColor(R.color.withdrawals_record_state_text_color));
                stateText.setText(R.string.waiting_for_handle);
                break;
        }
    }
}
