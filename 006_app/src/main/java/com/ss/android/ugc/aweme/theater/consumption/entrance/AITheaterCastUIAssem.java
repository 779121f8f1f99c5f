/*
 * Slot UI for the AI theater cast entry that resolves its icon, title and icon container views
 * through lazy values and fills them on each bind from the theater feature service's settings.
 * Settings flags choose one of two icons and one of two title strings; when RegionHelper is
 * enabled, the container height, title font and square icon size come from region values. Each
 * bind then applies a margin, an optional start padding and a gesture tag, and sets the content
 * click listener from CastSwitch: a shared CLICK_LISTENER when enabled, otherwise a new
 * CastPanelOpener.
 */
package com.ss.android.ugc.aweme.theater.consumption.entrance;

import app.ui.CastClickHolder;
import app.ui.CastContract;
import app.ui.CastPanelOpener;
import app.ui.CastSwitch;
import app.ui.AITheaterServiceLocator;
import app.ui.AITheaterSettings;
import app.ui.DimenUtils;
import app.ui.GestureViewTags;
import app.ui.IconContainerProvider;
import app.ui.IconViewProvider;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.RegionHelper;
import app.ui.ResourceStrings;
import app.ui.RtlUtils;
import app.ui.TagDimensProvider;
import app.ui.TagLocation;
import app.ui.TitleViewProvider;
import app.ui.ViewStyle;
import app.ui.ViewStyleHolder;
import app.ui.ViewUtils;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

public final class AITheaterCastUIAssem extends BaseCellSlotComponent<AITheaterCastUIAssem> implements CastContract {
    public final LazyValue iconView;
    public final LazyValue titleView;
    public final LazyValue iconContainer;
    
    /**
     * Each provider receives this component, so the three views are reached through the lazy
     * values rather than being looked up inside onBind.
     */
    public AITheaterCastUIAssem() {
        super();
        this.iconView = LazyFactory.lazy(new IconViewProvider(this));
        this.titleView = LazyFactory.lazy(new TitleViewProvider(this));
        this.iconContainer = LazyFactory.lazy(new IconContainerProvider(this));
    }
    
    /**
     * Same sum as the trigger's measureTitleWidth, but the title comes from the lazy titleView; a
     * null view or paint leaves the text part at 0 before the icon width and 16dp are added.
     */
    public final float measureTitleWidth() {
        float titleWidth = 0.0F;
        TextView titleView = (TextView)this.titleView.getValue();
        if (titleView != null) {
            Paint paint = titleView.getPaint();
            if (paint != null) {
                String title = "";
                AppCompatTextView labelTitle = (AppCompatTextView)this.titleView.getValue();
                if (labelTitle != null) {
                    CharSequence cs = labelTitle.getText();
                    if (cs != null) {
                        title = cs.toString();
                    }
                }
                titleWidth = paint.measureText(title);
            }
        }
        titleWidth += DimenUtils.dpToPx(RegionHelper.isEnabled()
                ? RegionHelper.getIconSizeDp()
                : 12) + DimenUtils.dpToPx(16);
        return titleWidth;
    }
    
    public final int getPriorityOrder(boolean a) {
        return 0;
    }
    
    public final View getIconContainer() {
        return (View)this.iconContainer.getValue();
    }
    
    public final int getLayoutId() {
        return 2063925314;
    }
    
    public final void onBind(Object model) {
        IAITheaterFeatureService service = AITheaterServiceLocator.getService();
        // A null service or null settings counts as neither flag selected, giving the second icon
        // resource and the second title string.
        AITheaterSettings settings = (service != null) ? service.getSettings() : null;
        boolean flag = settings != null && settings.isIconSelected();
        TuxIconView icon = (TuxIconView)this.iconView.getValue();
        if (icon != null) {
            icon.setIconRes(flag ? 2130772285 : 2130772890);
        }
        String abtestTitle = ResourceStrings.getString(settings != null && settings.isTextSelected() ? 2131847549 : 2131826279);
        ((TextView)this.titleView.getValue()).setText(String.valueOf(abtestTitle));
        if (RegionHelper.isEnabled()) {
            View view = this.getIconContainer();
            // The container's existing layout params are changed in place and handed back through
            // ViewUtils so the new height takes effect.
            ViewGroup.LayoutParams params = this.getIconContainer().getLayoutParams();
            params.height = (int) DimenUtils.dpToPx(RegionHelper.getHeightDp());
            ViewUtils.updateLayoutParams(view, params);
            ((TuxTextView)this.titleView.getValue()).setTuxFont(RegionHelper.getFont());
            // One pixel value is used for both width and height so the icon is square, and it is
            // applied to the icon's own size and to its layout params.
            int WIDTH = (int) DimenUtils.dpToPx(RegionHelper.getIconSizeDp());
            ((TuxIconView)this.iconView.getValue()).setIconWidth(WIDTH);
            ((TuxIconView)this.iconView.getValue()).setIconHeight(WIDTH);
            TuxIconView iconForParams = (TuxIconView)this.iconView.getValue();
            ViewGroup.LayoutParams params2 = ((View)this.iconView.getValue()).getLayoutParams();
            params2.width = WIDTH;
            params2.height = WIDTH;
            ViewUtils.updateIconLayoutParams(iconForParams, params2);
        }
        // Passes a 4dp margin value for the host view through RtlUtils; the remaining arguments
        // are passed exactly as shown.
        RtlUtils.applyMargins(this.getHostView(), (int) DimenUtils.dpToPx(4), null, null, null, false, 30);
        int startPadding = TagDimensProvider.getDimens(TagLocation.ICON).startPadding;
        // -1 means no start padding is configured; otherwise only the start padding changes, e.g.
        // a value of 6 becomes dpToPx(6) while top, end and bottom keep their current values.
        if (startPadding != -1) {
            View container = this.getIconContainer();
            if (container != null) {
                container.setPaddingRelative(
                    (int)DimenUtils.dpToPx(startPadding),
                    this.getIconContainer().getPaddingTop(),
                    this.getIconContainer().getPaddingEnd(),
                    this.getIconContainer().getPaddingBottom()
                );
            }
        }
        GestureViewTags.setGestureTag(this.getIconContainer(), (ViewStyle)ViewStyleHolder.viewStyle.getValue());
        // The enabled branch reuses one shared listener for every bind; the other branch creates a
        // CastPanelOpener bound to this component on each bind.
        if (CastSwitch.isEnabled()) {
            View superContentView = this.getContentView();
            ViewUtils.bindClickListener(CastClickHolder.CLICK_LISTENER, superContentView);
        } else {
            View superContentView2 = this.getContentView();
            ViewUtils.bindClickListener(new CastPanelOpener(this), superContentView2);
        }
    }
    
    /**
     * Only delegates to the base class; all view filling happens in onBind.
     */
    @Override
    public final void onViewCreated(View root) {
        super.onViewCreated(root);
    }
}
