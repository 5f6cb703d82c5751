/*
 * Asks for the express company and tracking number used to handle one order, in a MaterialDialog
 * built from a custom layout. The order sn travels in the fragment arguments set by newInstance()
 * and is read back in onCreateDialog(). Neither button closes the dialog by itself: cancel
 * dismisses it, and confirm closes it only after handleConfirm() accepts the input and hands it to
 * the listener that the host sets with setListener().
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zw.yixi.R;
import com.zw.yixi.util.ToastUtils;

public class HandleOrderDialog extends DialogFragment {

    private String orderSn;
    private EditText expressCompanyInput;
    private EditText trackingNumberInput;
    /**
     * Not kept in the arguments, so it is null in a recreated dialog until the host sets it again.
     */
    private HandleOrderListener listener;

    /**
     * Use this rather than the constructor, because onCreateDialog() reads the ordersn argument set here.
     */
    static HandleOrderDialog newInstance(String orderSn) {
        Bundle args = new Bundle();
        args.putString("ordersn", orderSn);
        HandleOrderDialog dialog = new HandleOrderDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        this.orderSn = getArguments().getString("ordersn");
        // autoDismiss(false) stops button clicks from closing the dialog and cancelable(false)
        // blocks back-press and outside-touch cancels, so only the two button callbacks can close
        // it.
        builder.title(Html.fromHtml(String.format(getString(R.string.crowdfunding_support_detail_handle_order_dialog_title), orderSn)))
                .customView(R.layout.crowdfunding_support_detail_handle_order_dialog, true)
                .autoDismiss(false)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.dialog_button_text_color_green)
                .onPositive(new DialogConfirmListener(this))
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.dialog_button_text_color)
                .onNegative(new DialogCancelListener(this))
                .cancelable(false);
        MaterialDialog dialog = builder.build();
        // The inputs are found in the built dialog's custom view, and handleConfirm() relies on
        // them being set here.
        this.expressCompanyInput = (EditText) dialog.findViewById(R.id.et_express_company);
        this.trackingNumberInput = (EditText) dialog.findViewById(R.id.et_tracking_number);
        return dialog;
    }

    // Validates the inputs and passes them on; the dialog stays open on invalid input.
    void handleConfirm(MaterialDialog dialog) {
        // Nothing happens while the listener is null. Otherwise the company is checked before the
        // tracking number, and the first failure shows a toast and leaves the dialog open: company
        // "ab" passes at two characters, while tracking number "123456789" fails at nine and
        // "1234567890" passes.
        if (listener != null) {
            String expressCompany = expressCompanyInput.getText().toString();
            if (TextUtils.isEmpty(expressCompany)) {
                ToastUtils.showShort(R.string.express_company_cannot_be_null);
            } else if (expressCompany.length() < 2) {
                ToastUtils.showShort(R.string.express_company_char_prompt);
            } else {
                String trackingNumber = trackingNumberInput.getText().toString();
                if (TextUtils.isEmpty(trackingNumber)) {
                    ToastUtils.showShort(R.string.tracking_number_cannot_be_null);
                } else if (trackingNumber.length() < 10) {
                    ToastUtils.showShort(R.string.tracking_number_char_prompt);
                } else {
                    listener.onHandleOrder(orderSn, expressCompany, trackingNumber);
                    dialog.dismiss();
                }
            }
        }
    }

    void setListener(HandleOrderListener listener) {
        this.listener = listener;
    }
}
