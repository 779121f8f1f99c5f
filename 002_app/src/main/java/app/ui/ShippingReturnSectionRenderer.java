/*
 * Fills a product page's logistics section from a LogisticsInfo. The section has a title, an
 * optional shipping block and an optional return block, each shown or hidden as a whole. render
 * looks up every child view once. It then sets the shipping title colored by free shipping plus an
 * expandable policy detail, and the return title colored by free return plus one expandable row
 * per requirement built in code. The separator shows only when both blocks exist.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class ShippingReturnSectionRenderer {
    /**
     * Passed to every ExpandableTextHelper.bind call together with a per-text key. Nothing here
     * clears it, so its entries outlive a single render call.
     */
    public final Map<String, Boolean> loggedEvents = new LinkedHashMap();
    public final PdpPageHolder host;

    public ShippingReturnSectionRenderer(PdpPageHolder holder) {
        this.host = holder;
    }

    public final void render(LogisticsInfo info) {
        // If the root view has no such child, render returns without touching any view.
        View logisticsSection = this.host.rootView.findViewById(R.id.mv_);
        if (logisticsSection == null) {
            return;
        }
        // A null info hides the whole section. A non-null info makes it visible again, which
        // matters when the same holder is rendered more than once.
        if (info == null) {
            ViewUtils.setVisibility(8, logisticsSection);
            return;
        }
        ViewUtils.setVisibility(0, logisticsSection);
        Context ctx = logisticsSection.getContext();
        // The labels and toggle color for the return requirement rows are resolved once from the
        // section's context. If the attribute does not resolve, a fixed color int is used.
        String requirementOkText = ctx.getString(2131860113);
        String requirementCancelText = ctx.getString(2131860112);
        Integer resolvedColor = AttrResolver.resolveColor(R.attr.a2d, ctx);
        int requirementToggleColor = resolvedColor != null ? resolvedColor.intValue() : -7829368;
        // Any of these lookups may return null. Each use below is guarded, so a layout lacking
        // some ids still renders the rest.
        TextView titleView = logisticsSection.findViewById(R.id.tvLogisticsSectionTitle);
        LinearLayout shippingTitleContainer = logisticsSection.findViewById(R.id.mvu);
        TuxTextView tuxTextView = logisticsSection.findViewById(R.id.tvShippingTitle);
        LinearLayout shippingPolicyContainer = logisticsSection.findViewById(R.id.mvv);
        TuxTextView policyDetailView = logisticsSection.findViewById(R.id.tvShippingPolicyDetail);
        LinearLayout arrivalDaysContainer = logisticsSection.findViewById(R.id.mvt);
        View legacyArrivalDays = logisticsSection.findViewById(R.id.tvShippingArrivalDays);
        LinearLayout shippingStrategyContainer = logisticsSection.findViewById(R.id.mvw);
        View legacyShippingStrategy = logisticsSection.findViewById(R.id.tvShippingStrategy);
        View logisticsSeparator = logisticsSection.findViewById(R.id.gai);
        LinearLayout returnTitleContainer = logisticsSection.findViewById(R.id.mvj);
        TuxTextView returnsTitleView = logisticsSection.findViewById(R.id.tvReturnsTitle);
        LinearLayout returnRequirementsContainer = logisticsSection.findViewById(R.id.mvk);
        // The section title is set whether or not shipping or return data is present.
        if (titleView != null) {
            titleView.setText(info.sectionTitle);
        }
        ShippingSection shipping = info.shippingSection;
        if (shipping != null) {
            if (shippingTitleContainer != null) {
                ViewUtils.setGroupVisibility(0, shippingTitleContainer);
            }
            if (tuxTextView != null) {
                tuxTextView.setText(shipping.title);
            }
            // The title uses attribute gg for free shipping and a2a otherwise.
            if (shipping.isFreeShipping()) {
                if (tuxTextView != null) {
                    tuxTextView.setTextColorRes(R.attr.gg);
                }
            } else if (tuxTextView != null) {
                tuxTextView.setTextColorRes(R.attr.a2a);
            }
            Boolean freeShipping = Boolean.valueOf(shipping.isFreeShipping());
            String shippingPolicyDetail = shipping.shippingPolicyDetail;
            Boolean hasPolicyDetail = Boolean.valueOf(!(shippingPolicyDetail == null || b0.LJJJJIZL(shippingPolicyDetail)));
            String arrivalDaysDesc = shipping.arrivalDaysDesc;
            Boolean hasArrivalDays = Boolean.valueOf(!(arrivalDaysDesc == null || b0.LJJJJIZL(arrivalDaysDesc)));
            String shippingStrategy = shipping.shippingStrategy;
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("renderShippingSection: isFreeShipping=").append(freeShipping).append(", hasPolicyDetail=").append(hasPolicyDetail).append(", hasLegacyArrivalDays=").append(hasArrivalDays).append(", hasLegacyShippingStrategy=").append(Boolean.valueOf(!(shippingStrategy == null || b0.LJJJJIZL(shippingStrategy)))).append(", hasLegacyViewBindings=").append(Boolean.valueOf((legacyArrivalDays == null || legacyShippingStrategy == null) ? false : true)));
            // The arrival-days and strategy containers are hidden whenever shipping data exists.
            // Only the policy detail shows further shipping text.
            if (arrivalDaysContainer != null) {
                ViewUtils.setGroupVisibility(8, arrivalDaysContainer);
            }
            if (shippingStrategyContainer != null) {
                ViewUtils.setGroupVisibility(8, shippingStrategyContainer);
            }
            String shippingPolicyDetail2 = shipping.shippingPolicyDetail;
            // The detail shows only when it is non-null, b0.LJJJJIZL returns false for it, and the
            // detail view exists. Otherwise its container is hidden.
            if (shippingPolicyDetail2 != null && !b0.LJJJJIZL(shippingPolicyDetail2) && policyDetailView != null) {
                if (shippingPolicyContainer != null) {
                    ViewUtils.setGroupVisibility(0, shippingPolicyContainer);
                }
                policyDetailView.setTextColorRes(R.attr.a2c);
                Context policyContext = policyDetailView.getContext();
                String okText = policyContext.getString(2131860113);
                String cancelText = policyContext.getString(2131860112);
                // The policy detail resolves its own labels and toggle color from its own view's
                // context, with the same fixed fallback color.
                Integer resolvedPolicyColor = AttrResolver.resolveColor(R.attr.a2d, policyContext);
                int policyToggleColor = resolvedPolicyColor != null ? resolvedPolicyColor.intValue() : -7829368;
                // Same call shape as the requirement rows below, except the second number is 5
                // here and 4 there, and this key is fixed.
                ExpandableTextHelper.bind(2, 5, policyToggleColor, policyDetailView, shippingPolicyDetail2, okText, cancelText, "logic_shipping_strategy", this.loggedEvents);
            } else if (shippingPolicyContainer != null) {
                ViewUtils.setGroupVisibility(8, shippingPolicyContainer);
            }
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("renderShippingPolicyDetail: visible=").append(Boolean.valueOf(!(shippingPolicyDetail2 == null || b0.LJJJJIZL(shippingPolicyDetail2)))));
        } else if (shippingTitleContainer != null) {
            // Without shipping data, only the shipping title container is hidden. The policy and
            // legacy containers keep whatever visibility they had.
            ViewUtils.setGroupVisibility(8, shippingTitleContainer);
        }
        ReturnSection returnSection = info.returnSection;
        if (returnSection != null) {
            if (returnTitleContainer != null) {
                ViewUtils.setGroupVisibility(0, returnTitleContainer);
            }
            if (returnsTitleView != null) {
                returnsTitleView.setText(returnSection.title);
            }
            // Same color rule as the shipping title: gg for a free return, a2a otherwise.
            if (returnSection.isFreeReturn()) {
                if (returnsTitleView != null) {
                    returnsTitleView.setTextColorRes(R.attr.gg);
                }
            } else if (returnsTitleView != null) {
                returnsTitleView.setTextColorRes(R.attr.a2a);
            }
            List<String> requirements = returnSection.requirements;
            if (returnRequirementsContainer != null) {
                // Old rows are removed first so that a re-render does not stack duplicates. An
                // empty list then hides the container.
                ViewUtils.removeAllViews(returnRequirementsContainer);
                if (requirements.isEmpty()) {
                    ViewUtils.setGroupVisibility(8, returnRequirementsContainer);
                } else {
                    Context requirementContext = returnRequirementsContainer.getContext();
                    Integer resolvedTextColor = AttrResolver.resolveColor(R.attr.a2c, requirementContext);
                    // Requirement text falls back to a fixed color int when attribute a2c does not
                    // resolve.
                    int alertTextColor = resolvedTextColor != null ? resolvedTextColor.intValue() : -16777216;
                    int requirementIndex = 0;
                    for (String requirementText : requirements) {
                        int nextIndex = requirementIndex + 1;
                        // The index turns negative only after wrapping past Integer.MAX_VALUE, and
                        // that case throws rather than producing a bad key.
                        if (requirementIndex < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        // Each row is a full-width, wrap-height horizontal LinearLayout. It holds
                        // a 20 dp wide, 1 px tall spacer, then text taking the remaining width by
                        // weight 1 with an 8 dp start margin. At density 3.0, the spacer is 60 px
                        // wide and the margin is 24 px.
                        LinearLayout linearLayout = new LinearLayout(requirementContext);
                        ViewUtils.setLinearLayoutParams(linearLayout, new LinearLayout.LayoutParams(-1, -2));
                        linearLayout.setOrientation(0);
                        View leadingGap = new View(requirementContext);
                        ViewUtils.setViewLayoutParams(leadingGap, new LinearLayout.LayoutParams((int) (20 * requirementContext.getResources().getDisplayMetrics().density), 1));
                        TuxTextView tuxTextView2 = new TuxTextView(requirementContext, null, 6, 0);
                        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(0, -2, 1.0f);
                        contentLp.setMarginStart((int) (8 * requirementContext.getResources().getDisplayMetrics().density));
                        ViewUtils.setTextViewLayoutParams(tuxTextView2, contentLp);
                        tuxTextView2.setTextColor(alertTextColor);
                        linearLayout.addView(leadingGap);
                        linearLayout.addView(tuxTextView2);
                        returnRequirementsContainer.addView(linearLayout);
                        // Keys follow position, so the third requirement uses
                        // logic_return_requirement_2 whatever its text.
                        String requirementKey = StringBuilderUtils.release(StringBuilderUtils.obtain().append("logic_return_requirement_").append(requirementIndex));
                        ExpandableTextHelper.bind(2, 4, requirementToggleColor, tuxTextView2, requirementText, requirementOkText, requirementCancelText, requirementKey, this.loggedEvents);
                        requirementIndex = nextIndex;
                    }
                    // The container is shown only after all rows have been added.
                    ViewUtils.setGroupVisibility(0, returnRequirementsContainer);
                }
            }
        } else {
            // Without return data, only the return title container is hidden. The requirements
            // container keeps its previous rows and visibility.
            LinearLayout linearLayout2 = returnTitleContainer;
            if (linearLayout2 != null) {
                ViewUtils.setGroupVisibility(8, linearLayout2);
            }
        }
        if (logisticsSeparator != null) {
            // With shipping present but return null, this gives 8 (View.GONE). It gives 0
            // (View.VISIBLE) only when both are present.
            int i = (shipping == null || returnSection == null) ? 8 : 0;
            ViewUtils.setVisibility(i, logisticsSeparator);
        }
    }
}
