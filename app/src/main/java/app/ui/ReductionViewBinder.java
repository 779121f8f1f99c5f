/*
 * Renders the reduction details of a repayment state: the reduction tag, a formatted reduction
 * value line, the reduction amount label and the reduction fee tip. Each part shows or hides based
 * on its own field. Views looked up through the fragment are skipped when the fragment, its view
 * or the target view is missing.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.tag.TuxTag;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class ReductionViewBinder extends LambdaBase implements Function2<UIAssem, RepaymentState, Unit> {
    public ReductionViewBinder() {
        super(2);
    }

    @Override
    public final Unit invoke(UIAssem uiAssem, RepaymentState repaymentState) {
        // Tag visibility follows tagVisible, using GONE rather than INVISIBLE when it is false.
        View containerView = uiAssem.getContainerView();
        ViewUtils.setTagVisibility(
            containerView != null ? (TuxTag) containerView.findViewById(R.id.tag_reduction) : null,
            repaymentState.tagVisible ? View.VISIBLE : View.GONE
        );

        // A reduction value of zero hides the value line; any other value, negative ones included,
        // is formatted into the localized template and shown.
        if (repaymentState.reductionValue != 0L) {
            View showParent = uiAssem.getContainerView();
            ViewGoneHelper2.show(showParent != null ? showParent.findViewById(R.id.tv_reduction_value) : null);
            View textParent = uiAssem.getContainerView();
            // Unlike the show call above, the text is set with no null check, so this branch needs
            // the container view to be present.
            TextView tvReductionValue = textParent != null ? (TextView) textParent.findViewById(R.id.tv_reduction_value) : null;
            String reductionStr = uiAssem.getContainerView().getContext().getString(2131841373);
            tvReductionValue.setText(ViewUtils.formatString(
                reductionStr,
                Arrays.copyOf(new Object[]{AmountFormatter.format(Long.valueOf(repaymentState.reductionValue))}, 1)
            ));
        } else {
            View hideParent = uiAssem.getContainerView();
            ViewGoneHelper2.hide(hideParent != null ? hideParent.findViewById(R.id.tv_reduction_value) : null);
        }

        // An empty display string hides the whole reduction container; a non-empty one shows it
        // and copies the string into tv_amount_label. Both reductionAmount and its display string
        // must be non-null here.
        if (repaymentState.reductionAmount.showAmountStr.isEmpty()) {
            Fragment fragment = FragmentFinder.findFragment(uiAssem);
            if (fragment != null && fragment.getView() != null) {
                View view = fragment.getView().findViewById(R.id.reduction_container);
                if (view != null) {
                    ViewGoneHelper2.hide(view);
                }
            }
        } else {
            Fragment fragment = FragmentFinder.findFragment(uiAssem);
            if (fragment != null && fragment.getView() != null) {
                View view = fragment.getView().findViewById(R.id.reduction_container);
                if (view != null) {
                    ViewGoneHelper2.show(view);
                }
            }

            Fragment fragment2 = FragmentFinder.findFragment(uiAssem);
            if (fragment2 != null && fragment2.getView() != null) {
                TextView textView = fragment2.getView().findViewById(R.id.tv_amount_label);
                if (textView != null) {
                    textView.setText(repaymentState.reductionAmount.showAmountStr);
                }
            }
        }

        // The fee container is only shown here and never hidden, so an empty fee string leaves it
        // at whatever visibility it already had.
        if (repaymentState.reductionFeeAmount.showAmountStr.length() > 0) {
            Fragment fragment = FragmentFinder.findFragment(uiAssem);
            if (fragment != null && fragment.getView() != null) {
                RelativeLayout ll = fragment.getView().findViewById(R.id.rl_tips_reduction_fee_container);
                if (ll != null) {
                    ViewUtils.setViewVisibility(ll, View.VISIBLE);
                }
            }

            Fragment fragment2 = FragmentFinder.findFragment(uiAssem);
            if (fragment2 != null && fragment2.getView() != null) {
                TextView textView = fragment2.getView().findViewById(R.id.tv_reduction_fee);
                if (textView != null) {
                    textView.setText(repaymentState.reductionFeeAmount.showAmountStr);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
