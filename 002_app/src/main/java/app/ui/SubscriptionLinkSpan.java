/*
 * Clickable text span that opens a page from the URL
 * MinisSubscriptionComplianceSettings.getLearnMoreUrl returns, drawn in a theme colour without
 * underline. On click it turns the tier's deduction cycle into a text unit. It bundles that unit
 * with the span's label, description, amount and SKU, the fragment's page type and the selected
 * tier id, then asks for the URL. A page opens only when a URL comes back.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.InnerGetSubscriptionTierInfoResponseData;
import com.ss.android.ugc.aweme.minis.payment.MinisSubscriptionComplianceSettings;
import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelFragment;

import online.lihon.tiktok.R;

public final class SubscriptionLinkSpan extends ClickableSpan {
    public final String label;
    public final String description;
    public final String skuId;
    public final MinisOnePanelFragment panelFragment;
    public final InnerGetSubscriptionTierInfoResponseData tierInfo;
    public final long amount;
    public final TuxTextView textView;

    public SubscriptionLinkSpan(
            String label,
            String description,
            String skuId,
            MinisOnePanelFragment panelFragment,
            InnerGetSubscriptionTierInfoResponseData tierInfo,
            long amount,
            TuxTextView textView
    ) {
        this.label = label;
        this.description = description;
        this.skuId = skuId;
        this.panelFragment = panelFragment;
        this.tierInfo = tierInfo;
        this.amount = amount;
        this.textView = textView;
    }

    @Override
    public final void onClick(View widget) {
        String label = this.label;
        String description = this.description;
        String skuId = this.skuId;
        // A null cycle, a value DeductCycleLookup cannot resolve, DEDUCT_CYCLE_MONTHLY and
        // DEDUCT_CYCLE_ONE_MONTH all end up as "month"; a cycle resolving to
        // DEDUCT_CYCLE_BIMONTHLY sends "two_months".
        Integer deductCycle = tierInfo.deductCycle;
        String deductCycleText;
        if (deductCycle != null) {
            DeductCycle cycle = DeductCycleLookup.fromValue(deductCycle);
            if (cycle != null) {
                switch (cycle) {
                    case DEDUCT_CYCLE_WEEKLY:
                        deductCycleText = "week";
                        break;
                    case DEDUCT_CYCLE_QUARTERLY:
                        deductCycleText = "quarter";
                        break;
                    case DEDUCT_CYCLE_ANNUALLY:
                        deductCycleText = "year";
                        break;
                    case DEDUCT_CYCLE_BIMONTHLY:
                        deductCycleText = "two_months";
                        break;
                    case DEDUCT_CYCLE_SEMIANNUALLY:
                        deductCycleText = "half_year";
                        break;
                    default:
                        deductCycleText = "month";
                        break;
                }
            } else {
                deductCycleText = "month";
            }
        } else {
            deductCycleText = "month";
        }
        String panelPageType = panelFragment.panelPageType;
        // The tier id comes from SkuSelector at click time, not from tierInfo, so it reflects
        // whatever is selected when the link is tapped.
        String tierId = SkuSelector.getSelectedTierId();
        LearnMoreParams params = new LearnMoreParams(
                label,
                description,
                amount,
                skuId,
                deductCycleText,
                panelPageType,
                tierId
        );
        String url = MinisSubscriptionComplianceSettings.getLearnMoreUrl(params);
        // When no URL is returned the click does nothing.
        if (url != null) {
            Context context = widget.getContext();
            // The page is launched in the clicked view's context, with only the URL set.
            SparkContext sparkContext = new SparkContext();
            sparkContext.setUrl(url);
            new SparkPageLauncher(context, sparkContext).launch();
        }
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // The colour comes from the theme attribute in the text view's context; if it cannot be
        // resolved, the paint keeps its current colour.
        Integer linkColor = AttrResolver.resolveColor(R.attr.a2a, textView.getContext());
        tp.setColor(linkColor != null ? linkColor : tp.getColor());
        // Turns off the underline that ClickableSpan draws by default.
        tp.setUnderlineText(false);
    }
}
