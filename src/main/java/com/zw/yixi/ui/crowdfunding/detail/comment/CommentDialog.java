/*
 * Comment-entry dialog built with MaterialDialog, with an edit text in its custom view and OK and
 * cancel buttons that call small callback classes. Auto-dismiss is off, so pressing OK with empty
 * text leaves the dialog open, and it closes only once submit accepts the input.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zw.yixi.R;
import com.zw.yixi.util.ToastUtils;

public class CommentDialog extends DialogFragment {

    /**
     * This field is not saved with the fragment, so after recreation a host must set it again, as
     * DetailFragment does in onActivityCreated.
     */
    private CommentSubmitListener listener;
    private EditText commentEditText;

    public static CommentDialog newInstance() {
        return new CommentDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        MaterialDialog dialog = builder.title(R.string.deliver_comment)
                .titleColorRes(R.color.comment_dialog_title_color)
                .customView(R.layout.comment_dialog_editcomment_layout, true)
                .autoDismiss(false)
                .positiveText(R.string.ok).positiveColorRes(R.color.dialog_button_text_color_green).onPositive(new CommentDialogSubmitCallback(this))
                .negativeText(R.string.cancel).negativeColorRes(R.color.dialog_button_text_color).onNegative(new CommentDialogCancelCallback(this))
                .cancelable(false)
                .build();
        View view = dialog.getCustomView();
        TextView titleText = (TextView) view.findViewById(R.id.title);
        // Sets text size 14 on the view with id title inside the custom layout.
        titleText.setTextSize(14);
        commentEditText = (EditText) view.findViewById(R.id.comment_dialog_editcomment);
        return dialog;
    }

    void submit(MaterialDialog dialog) {
        final String comment = commentEditText.getText().toString();
        // Empty input only shows a toast and keeps the dialog open. Non-empty text is passed on
        // and the dialog is dismissed, even when no listener is set.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showShort(R.string.comment_content_cannot_be_null);
        } else {
            if (listener != null) {
                listener.onCommentSubmitted(comment);
            }
            dialog.dismiss();
        }
    }

    public void setListener(CommentSubmitListener listener){
        this.listener = listener;
    }
}
