/*
 * Resolves the paywall card's child views once from an inflated root and keeps them in final
 * fields for later binding. It then gives the card view an outline from CardOutlineProvider with
 * outline clipping on, and passes -1 to ViewUtils.setScaleX for the card when the context reports
 * a right-to-left layout.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.android.live.design.view.icon.LiveIconView;

import online.lihon.tiktok.R;

public final class PaywallCardViewHolder {

    public final View scrimView;
    public final View cardView;
    public final View cardHeaderView;
    public final View backgroundView;
    public final View closeView;
    public final View shadowView;
    public final StyledTextView primaryPlanView;
    public final StyledTextView secondaryPlanView;
    public final StyledTextView tertiaryPlanView;
    public final StyledTextView quaternaryPlanView;
    public final StyledTextView quinaryPlanView;
    public final AppCompatImageView iconView1;
    public final AppCompatImageView iconView2;
    public final AppCompatImageView iconView3;
    public final AppCompatImageView iconView4;
    public final StyledTextView badgeView;
    public final LiveIconView liveIconView;
    public final View dividerView;
    public final View footerView;
    public final FrameLayout containerLayout;

    /**
     * findViewById returns null for an id missing from the root's hierarchy. A missing card view
     * therefore fails right below, at the outline setup, rather than later.
     */
    public PaywallCardViewHolder(View root) {
        containerLayout   = root.findViewById(R.id.hkf);
        scrimView         = root.findViewById(R.id.hke);
        cardView          = root.findViewById(R.id.hkh);
        cardHeaderView    = root.findViewById(R.id.hkg);
        backgroundView    = root.findViewById(R.id.hkf);
        closeView         = root.findViewById(R.id.zi_);
        shadowView        = root.findViewById(R.id.hke);
        primaryPlanView   = root.findViewById(R.id.hkn);
        secondaryPlanView = root.findViewById(R.id.hkk);
        tertiaryPlanView  = root.findViewById(R.id.hki);
        quaternaryPlanView= root.findViewById(R.id.hkm);
        quinaryPlanView   = root.findViewById(R.id.hkl);
        iconView1         = root.findViewById(R.id.hk7);
        iconView2         = root.findViewById(R.id.hk8);
        iconView3         = root.findViewById(R.id.hk3);
        iconView4         = root.findViewById(R.id.hk4);
        badgeView         = root.findViewById(R.id.hk2);
        liveIconView      = root.findViewById(R.id.hk6);
        dividerView       = root.findViewById(R.id.hk5);
        footerView        = root.findViewById(R.id.hkj);

        // Outline clipping only takes effect with a provider installed, so the provider is set
        // first. Together they clip the card's content to the shape the provider supplies.
        cardView.setOutlineProvider(new CardOutlineProvider());
        cardView.setClipToOutline(true);

        // Mirror the card in right-to-left layouts
        Context ctx = cardView.getContext();
        // getContext is checked for null before the RTL test, so a missing context leaves the card
        // unmirrored.
        if (ctx != null && RtlUtils.isRtl(ctx)) {
            ViewUtils.setScaleX(cardView, -1.0f);
        }
    }
}
