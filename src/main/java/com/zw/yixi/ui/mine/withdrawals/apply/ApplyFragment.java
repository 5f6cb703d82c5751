/*
 * Draws the withdrawal form and holds the values derived from it: the balance and charge ratio
 * pushed in by the presenter, the amount parsed by AmountTextWatcher, the amount left after the
 * charge, and the chosen card. Listeners set up in onActivityCreated pass user actions to the
 * presenter. updateFinalAmount and showBankcard together enable submit only when the final amount
 * is positive and a card is chosen.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.withdrawals.bankcard.CardPickerBuilder;
import com.zw.yixi.util.MoneyFormatter;
import com.zw.yixi.weiget.ClearEditView;
import com.zw.yixi.weiget.OptionButton;
import com.zw.yixi.weiget.TitleBar;

import java.math.BigDecimal;

public class ApplyFragment extends BaseMvpFragment<ApplyPresenter> {

    double withdrawalsAmount;
    /**
     * Stays 0 until showAmounts runs, so until then AmountTextWatcher replaces any positive entry
     * with the formatted zero balance.
     */
    double availableAmount;
    private double finallyAmount;
    /**
     * Stays 0 until showAmounts runs, and while it is 0 the final amount equals the entered
     * amount.
     */
    private double serviceChargeRatio;
    private boolean bankcardSelected;
    private String bankName;
    private String bankcardNumber;
    private TitleBar titleBar;
    private TextView availableAmountText;
    private ClearEditView amountEdit;
    private OptionButton bankcardButton;
    private TextView bankcardText;
    private TextView promptText;
    private TextView finallyAmountText;
    private TextView submitButton;
    private LoadingDialog loadingDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.withdrawals_apply_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        availableAmountText = (TextView) view.findViewById(R.id.tv_available_withdrawals_amount);
        amountEdit = (ClearEditView) view.findViewById(R.id.tv_withdrawals_amount);
        bankcardButton = (OptionButton) view.findViewById(R.id.ob_select_bankcard);
        bankcardText = (TextView) view.findViewById(R.id.tv_bankcard_select);
        promptText = (TextView) view.findViewById(R.id.tv_withdrawals_prompt);
        finallyAmountText = (TextView) view.findViewById(R.id.tv_finally_amount_of_money);
        submitButton = (TextView) view.findViewById(R.id.tv_apply_withdrawals);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.withdrawals);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new ApplyTitleBarListener(this));
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        bankcardButton.setOnClickListener(new BankcardClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // Restores the form after recreation. The card title and masked number are put back only
        // if a card had been chosen.
        if (savedInstanceState != null) {
            withdrawalsAmount = savedInstanceState.getDouble("withdrawals_amount");
            finallyAmount = savedInstanceState.getDouble("finally_amount");
            bankName = savedInstanceState.getString("bank_name");
            bankcardNumber = savedInstanceState.getString("bankcard_number");
            bankcardSelected = savedInstanceState.getBoolean("bankcard_selected");
            if (bankcardSelected) {
                bankcardButton.setTitle(bankName);
                bankcardText.setText(bankcardNumber);
            }
        }
        // Passing no text zeroes withdrawalsAmount and finallyAmount, shows a zero final amount,
        // and disables submit until the watcher reports input.
        updateFinalAmount(null);
    }

    /**
     * Parses the cleaned input into withdrawalsAmount and computes the payout in BigDecimal,
     * rounded half-up to cents. A null or empty string counts as zero.
     */
    void updateFinalAmount(String amount) {
        finallyAmount = 0;
        if (TextUtils.isEmpty(amount)) {
            withdrawalsAmount = 0;
        } else {
            withdrawalsAmount = Double.valueOf(amount);
            // Example: 10.01 with a ratio of 0.005 gives 10.01 × 0.995 = 9.95995, which rounds to
            // 9.96.
            finallyAmount = BigDecimal.valueOf(withdrawalsAmount).multiply(BigDecimal.ONE.subtract(BigDecimal.valueOf(serviceChargeRatio)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        String finallyMessage = String.format(getString(R.string.apply_withdrawals_finally_withdrals_amount_format),
                MoneyFormatter.format(finallyAmount));
        finallyAmountText.setText(Html.fromHtml(finallyMessage));
        // Clearing the amount disables submit again, even when a card is chosen.
        if (finallyAmount > 0 && bankcardSelected) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * Stores the values used by AmountTextWatcher and updateFinalAmount. The final amount is not
     * recomputed here; it picks up a new ratio on the next edit.
     */
    void showAmounts(double availableAmount, double serviceChargeRatio) {
        this.availableAmount = availableAmount;
        this.serviceChargeRatio = serviceChargeRatio;
        String available = String.format(getString(R.string.apply_withdrawals_available_withdrals_amount_format),
                MoneyFormatter.format(this.availableAmount));
        availableAmountText.setText(Html.fromHtml(available));
        String prompt = String.format(getString(R.string.apply_withdrawals_service_charge_prompt_format),
                MoneyFormatter.format(this.serviceChargeRatio * 100));
        promptText.setText(Html.fromHtml(prompt));
    }

    /**
     * Opens the card picker in selection mode. The picked card reaches showBankcard through
     * ApplyBankcardCallback and the presenter.
     */
    void showBankcardPicker() {
        new CardPickerBuilder(this).forSelection().launch();
    }

    /**
     * Expects a card number of at least six characters, because the masked text takes its first
     * six and last four.
     */
    void showBankcard(String bankName, String bankcardNumber) {
        bankcardSelected = true;
        this.bankName = bankName;
        bankcardButton.setTitle(this.bankName);
        // Shows only the first six and last four digits of the card number
        this.bankcardNumber = String.format(getString(R.string.apply_withdrawals_cards_card_number_format),
                bankcardNumber.substring(0, 6), bankcardNumber.substring(bankcardNumber.length() - 4));
        // The stored value is the masked text; onSaveInstanceState saves it, and the restore step
        // shows it as is.
        bankcardText.setText(this.bankcardNumber);
        // This only enables submit and never disables it, so an amount entered before a card was
        // chosen now unlocks submit.
        if (finallyAmount > 0) {
            submitButton.setEnabled(true);
        }
    }

    /**
     * The balance and ratio are not saved here; the presenter pushes them again from the model on
     * resume.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDouble("withdrawals_amount", withdrawalsAmount);
        outState.putDouble("finally_amount", finallyAmount);
        outState.putString("bank_name", bankName);
        outState.putString("bankcard_number", bankcardNumber);
        outState.putBoolean("bankcard_selected", bankcardSelected);
    }

    void showProgress() {
        loadingDialog = LoadingDialog.newInstance(getString(R.string.please_waiting));
        loadingDialog.setMessage(getString(R.string.submitting_apply));
        loadingDialog.show(getFragmentManager(), "apply_withdrawals_dialog");
    }

    void hideProgress() {
        loadingDialog.dismiss();
    }
}
