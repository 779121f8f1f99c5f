/*
 * Base holder for a search result card that looks up its title, tag, cover, action and more-button
 * views from the item view once, in the constructor. The constructor also applies optional
 * horizontal padding, wires the more-button container's click, gives the more icon an
 * accessibility role description and styles the bottom divider when the divider setting is on.
 * setContainerVisible later shows or hides the more-button container and binds or clears the more
 * icon's click listener to match.
 */
package app.ui;

import lambdas.ClickAction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

import online.lihon.tiktok.R;

import compat.AppConfig;

public abstract class SearchCardHolder<T> {
    public SearchParams cardData;
    public final View itemView2;
    public final Context context;
    public final ActionCallback17 listener;
    public TextView title;
    public LinearLayout mobTagContainer;
    public ViewGroup moreButtonContainer;
    public View actionContainer;
    public TuxTextView secondaryText;
    public RadiusLayout cardBackground;
    public SmartImageView coverImage;
    public TuxTextView actionText;
    public ActionIconView actionIcon;
    public View moreIcon;
    public View bottomDivider;

    /**
     * Keeps the icon's listener in step with visibility: true binds a fresh MoreClickListener and
     * makes the container VISIBLE (0), false clears the listener and makes it GONE (8). A missing
     * more icon is skipped, but the container is still shown or hidden.
     */
    public final void setContainerVisible(boolean z) {
        if (z) {
            if (this.moreIcon != null) {
                ViewUtils.bindClickListener(new MoreClickListener(this), this.moreIcon);
            }
            ViewUtils.setVisibility(0, this.moreButtonContainer);
            return;
        }
        if (this.moreIcon != null) {
            ViewUtils.bindClickListener(null, this.moreIcon);
        }
        ViewUtils.setVisibility(8, this.moreButtonContainer);
    }

    public SearchCardHolder(View view, Context context, CardActionCallback callback) {
        this.itemView2 = view;
        this.context = context;
        this.listener = callback;
        this.title = (TextView) view.findViewById(R.id.vg1);
        this.mobTagContainer = (LinearLayout) view.findViewById(R.id.vfz);
        this.moreButtonContainer = (ViewGroup) view.findViewById(R.id.vg3);
        this.actionContainer = view.findViewById(R.id.vjh);
        this.secondaryText = (TuxTextView) view.findViewById(R.id.vjj);
        this.cardBackground = (RadiusLayout) view.findViewById(R.id.vjl);
        this.coverImage = (SmartImageView) view.findViewById(R.id.vjk);
        this.actionText = (TuxTextView) view.findViewById(R.id.vjn);
        this.actionIcon = (ActionIconView) view.findViewById(R.id.vjm);
        // The setting is in dp and is converted to pixels for this context before use; zero or
        // negative values leave the layout's own padding untouched.
        int horizontalPadding = CardStyleSettings.getHorizontalPadding();
        if (horizontalPadding > 0) {
            // Padding goes only on the title's start and the more container's end, so the card's
            // outer edges line up while the inner content keeps its spacing.
            ViewPostUtils.setPaddingStart(DensityUtils3.dpToPx((double) horizontalPadding, context), this.title);
            ContentViewPadder.setPaddingEnd(DensityUtils3.dpToPx((double) horizontalPadding, context), this.moreButtonContainer);
        }
        // The whole container, not only the icon, receives clicks through this action.
        ViewUtils.setOnClickListener(this.moreButtonContainer, new ClickAction(this, 52));
        // The more icon is optional in the layout, hence the null checks here and in
        // setContainerVisible.
        this.moreIcon = view.findViewById(R.id.p8j);
        View view2 = this.moreIcon;
        if (view2 != null) {
            AppConfig.setAccessibilityDelegate(view2, new RoleDescriptionDelegate(StringResolver2.getString(2131848793)));
        }
        this.bottomDivider = view.findViewById(R.id.k0s);
        if (DividerSetting.isEnabled()) {
            View view3 = this.bottomDivider;
            if (view3 != null) {
                DividerStyler.apply(view3);
                ViewGroup.LayoutParams layoutParams = this.bottomDivider.getLayoutParams();
                DividerSetting.INSTANCE.getClass();
                // Only the height is overridden; the params are written back so the new height
                // takes effect.
                layoutParams.height = DividerSetting.dividerHeight;
                ViewUtils.setLayoutParams(this.bottomDivider, layoutParams);
            }
        }
        ViewAlphaUtils.setTouchAlpha(this.moreButtonContainer, null);
    }
}
