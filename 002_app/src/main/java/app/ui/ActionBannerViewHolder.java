/*
 * Binds an ActionItem4 into a banner row inflated from R.layout.hu0. bind hides the loading view
 * and shows the divider. It then copies the item's icon and action content into two styled text
 * views, sets the action button text with a resource fallback, and wires button and link clicks
 * back through the listener given at construction.
 */
package app.ui;

import Y.ACListenerS103S0200000_22_I1;

import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class ActionBannerViewHolder extends BaseViewHolder6<ActionItem4> {
    /**
     * Field initializers run after the super constructor returns, so itemView is already set when
     * these lookups run.
     */
    public final View loadingView = this.itemView.findViewById(R.id.t7r);
    public final View dividerView = this.itemView.findViewById(R.id.hr3);
    public final StyledTextView iconView = (StyledTextView) this.itemView.findViewById(R.id.za1);
    public final StyledTextView actionIconView = (StyledTextView) this.itemView.findViewById(R.id.xsm);
    public final ActionButton3 actionTextView = (ActionButton3) this.itemView.findViewById(R.id.dcw);
    public final RechargePanelListener listener;

    public final void bind(ActionItem4 item) {
        // The values 4 and 0 match View.INVISIBLE and View.VISIBLE.
        ViewVisibility.apply(4, this.loadingView);
        ViewVisibility.apply(0, this.dividerView);
        BannerRefreshMarker targetViewIfRefresh = item.iconContent;
        if (targetViewIfRefresh != null) {
            targetViewIfRefresh.applyTo(this.iconView);
        }
        BannerRefreshMarker targetViewIfRefresh2 = item.actionContent;
        if (targetViewIfRefresh2 != null) {
            targetViewIfRefresh2.applyTo(this.actionIconView);
        }
        BannerRefreshMarker val = item.actionContent;
        if (val != null) {
            // Only a TextItem3 action content gets this listener, so a web link tapped inside it
            // is logged and then opened through this holder's listener.
            GuideToWebClickListener linkClickListener = new GuideToWebClickListener(this);
            if (val instanceof TextItem3) {
                TextItem3 textRefreshMarker = (TextItem3) val;
                if (textRefreshMarker != null) {
                    textRefreshMarker.linkClickListener = linkClickListener;
                }
            }
        }
        TextProvider2 textProvider = item.text;
        CharSequence text;
        // The fallback string is used both when the item has no provider and when the provider
        // returns null for this context.
        if (textProvider == null || (text = textProvider.getText(this.itemView.getContext())) == null) {
            text = ResourceUtils.getString(2131845934);
        }
        this.actionTextView.setText(text);
        ViewUtils.bindClick(this.actionTextView, new ACListenerS103S0200000_22_I1(this, item, 90));
        // The icon view gets 12 dp of spacing when the setting is enabled and 60 dp otherwise; the
        // early return keeps the second call from overriding the first.
        if (SettingsHelper.isEnabled(this.itemView.getContext())) {
            StyledTextView styledTextView = this.iconView;
            ViewUtils4.setSpacing((int) ResourceUtils.dpToPx(12.0f), styledTextView);
            return;
        }
        StyledTextView styledTextView2 = this.iconView;
        ViewUtils4.setSpacing((int) ResourceUtils.dpToPx(60.0f), styledTextView2);
    }

    public ActionBannerViewHolder(ViewGroup viewGroup, RechargePanelHost rechargePanelListener) {
        super(R.layout.hu0, viewGroup);
        this.listener = rechargePanelListener;
    }
}
