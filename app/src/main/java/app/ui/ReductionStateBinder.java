/*
 * Lays out the repayment footer and reduction row for the current reduction type and amounts.
 * MEET_REQUIREMENT shows both, writes the reduction amount, splits the screen width between the
 * amount text and its fee tip, and adds a tip icon. The error types and NO_REDUCTION show the
 * footer only when an original amount value exists. NO_REDUCTION without one also empties the
 * amount input. Each non-null type ends by handing the type back to the assem.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount;
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentAssem;

import java.util.Map;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class ReductionStateBinder extends LambdaBase implements SixArgFunction<UIAssem, ReductionType, Amount, Amount, Amount, Amount, Unit> {
    /**
     * Assem whose footer, amount binding, view model state and reduction type are read and updated
     * here.
     */
    public final RepaymentAssem assem;

    @Override
    public final Unit invoke(UIAssem uiAssem, ReductionType reductionType, Amount reductionAmount, Amount requiredAmount, Amount outstandingAmount, Amount originalAmount) {
        // A null type skips all layout work and leaves the assem's reduction type unchanged.
        if (reductionType != null) {
            switch (reductionType) {
                case MEET_REQUIREMENT:
                    ViewUtils.setViewVisibility(0, (LinearLayout) assem.footerLayout.getValue());
                    assem.bindAmounts(outstandingAmount, originalAmount, requiredAmount);
                    // Usable width is the screen width minus 32 dp; at density 3, 32 dp is 96 px,
                    // so a 1080 px screen leaves 984 px.
                    int screenWidth = ScreenUtils.getScreenWidth(FragmentFinder.findActivity(uiAssem)) - DensityUtils.dpToPx(DimensionUtils.dp(32));
                    View containerView = uiAssem.getContainerView();
                    ViewUtils.setViewVisibility(
                        0,
                        containerView != null ? (ConstraintLayout) containerView.findViewById(R.id.ll_reduction_container) : null
                    );
                    ((TuxTextView) uiAssem.getContainerView().findViewById(R.id.tv_reduction_input)).setMinTextSize(8.0f);
                    // The minus prefix is on unless the setting turns it off; with the prefix, a
                    // shown amount of 5.00 becomes "- 5.00".
                    boolean reductionPrefixEnabled = SettingsManager.getInstance().getBooleanValue("pipo_bnpl_repayment_reduction_prefix_enabled", true);
                    String amount = reductionPrefixEnabled ? StringBuilderUtils.build(StringBuilderUtils.create().append("- ").append(reductionAmount != null ? reductionAmount.showAmountStr : null)) : (reductionAmount != null ? reductionAmount.showAmountStr : null);

                    ((TextView) uiAssem.getContainerView().findViewById(R.id.tv_reduction_input)).setText(amount);
                    TextView tvReductionInput = (TextView) uiAssem.getContainerView().findViewById(R.id.tv_reduction_input);
                    // The reduction text may take at most 80% of the usable width.
                    float maxInputWidth = 0.8f * screenWidth;
                    tvReductionInput.setMaxWidth((int) maxInputWidth);
                    // Measuring the real text width lets the fee tip use whatever space the amount
                    // leaves free.
                    float contentWidth = ((TextView) uiAssem.getContainerView().findViewById(R.id.tv_reduction_input)).getPaint().measureText(amount);
                    TextView tvReductionFee = (TextView) uiAssem.getContainerView().findViewById(R.id.tv_reduction_fee_tips);
                    // The tip gets the leftover width minus 4 dp when the text fits, otherwise 20%
                    // of the width minus 4 dp; for example, 984 px of width and 600 px of text
                    // give 984 - 600 - 12 = 372 px at density 3.
                    int maxFeeWidth = contentWidth <= maxInputWidth ? (int) ((screenWidth - contentWidth) - DensityUtils.dpToPx(DimensionUtils.dp(4))) : (int) ((screenWidth * 0.2f) - DensityUtils.dpToPx(DimensionUtils.dp(4)));
                    tvReductionFee.setMaxWidth(maxFeeWidth);
                    // The fee tip text comes from the reduction_fee_text entry of the state's
                    // adData map, and is none when the map is null.
                    Map<String, String> feeTexts = ((RepaymentState) ((AssemViewModel) assem.getViewModel()).getState()).adData;
                    ((TextView) uiAssem.getContainerView().findViewById(R.id.tv_reduction_fee_tips)).setText(feeTexts != null ? feeTexts.get("reduction_fee_text") : null);
                    // The tip icon is added only when a context is available; it is 12 dp square
                    // with 3 dp of padding before the text.
                    Context context = ((AssemHost) uiAssem).getContext();
                    if (context != null) {
                        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                        iconDrawableBuilder.iconRes = 2130774053;
                        iconDrawableBuilder.widthPx = DensityUtils.dpToPx(DimensionUtils.dp(12));
                        iconDrawableBuilder.heightPx = DensityUtils.dpToPx(DimensionUtils.dp(12));
                        iconDrawableBuilder.tintRes = 2131100654;
                        TuxIconDrawable adrawable = iconDrawableBuilder.build(context);
                        ((TextView) uiAssem.getContainerView().findViewById(R.id.tv_reduction_fee_tips)).setCompoundDrawablePadding(DensityUtils.dpToPx(DimensionUtils.dp(3)));
                        ((AppCompatTextView) uiAssem.getContainerView().findViewById(R.id.tv_reduction_fee_tips)).setCompoundDrawablesWithIntrinsicBounds(null, null, adrawable, null);
                    }
                    assem.updateReductionType(reductionType);
                    break;
                case LESS_MIN_AMOUNT_LIMIT:
                case REDUCTION_INFO_ERROR:
                    // A missing or empty original amount hides the footer; otherwise the footer
                    // shows, the reduction row is hidden and the amounts are bound.
                    if (originalAmount == null || originalAmount.value == null || originalAmount.value.length() == 0) {
                        ViewUtils.setViewVisibility(View.GONE, (LinearLayout) assem.footerLayout.getValue());
                    } else {
                        ViewUtils.setViewVisibility(View.VISIBLE, (LinearLayout) assem.footerLayout.getValue());
                        Fragment findFragment = FragmentFinder.findFragment(uiAssem);
                        if (findFragment != null && findFragment.getView() != null) {
                            ConstraintLayout constraintLayout = findFragment.getView().findViewById(R.id.ll_reduction_container);
                            if (constraintLayout != null) {
                                ViewUtils.setViewVisibility(View.GONE, constraintLayout);
                            }
                        }
                        assem.bindAmounts(outstandingAmount, originalAmount, requiredAmount);
                    }
                    assem.updateReductionType(reductionType);
                    break;
                case NO_REDUCTION:
                    // Without an original amount the footer hides and the amount input is emptied;
                    // with one, only the footer and the amounts are updated, and the reduction row
                    // keeps its current visibility.
                    if (originalAmount == null || originalAmount.value == null || originalAmount.value.length() == 0) {
                        ViewUtils.setViewVisibility(View.GONE, (LinearLayout) assem.footerLayout.getValue());
                        TextInputView.setText(((TextInputView) uiAssem.getContainerView().findViewById(R.id.input_amount)).editText, "");
                    } else {
                        ViewUtils.setViewVisibility(View.VISIBLE, (LinearLayout) assem.footerLayout.getValue());
                        assem.bindAmounts(outstandingAmount, originalAmount, requiredAmount);
                    }
                    assem.updateReductionType(reductionType);
                    break;
            }
        }
        return Unit.INSTANCE;

    }



    /**
     * The 6 passed to the base matches the six arguments of invoke.
     */
    public ReductionStateBinder(RepaymentAssem assem) {
        super(6);
        this.assem = assem;
    }
}
