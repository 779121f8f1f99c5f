/*
 * Binds one settings row to an IconTextItem. The constructor finds the row's views, fills them
 * from the item's optional resource ids, and shows the optional parts only when their ids are
 * present. getModel wraps the same view references in a SettingsItemVhViews; it builds this on the
 * first call and reuses it afterwards. Click wiring is handed to ClickBinder.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfigLocalTest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class IconTextViewHolder implements IconViewHolder {

    public final SwitchView2 badgeView;
    public final LiveIconView icon;
    public final LiveIconView tipsIcon;
    public final StyledTextView titleView;
    /**
     * Null until the first getModel call; every later call returns this same instance.
     */
    public SettingsItemVhViews cachedModel;
    public final View rootView;
    public final StyledTextView descriptionView;
    public static final int viewType = 0;

    public IconTextViewHolder(View view, IconTextItem iconTextItem) {
        this.rootView = view;
        // findViewById returns null when the layout lacks an id, so each view is null-checked
        // before use.
        this.icon = (LiveIconView) view.findViewById(R.id.m98);
        this.tipsIcon = (LiveIconView) view.findViewById(R.id.mlm);
        this.titleView = (StyledTextView) view.findViewById(R.id.tv_title);
        this.descriptionView = (StyledTextView) view.findViewById(R.id.tv_description);
        SwitchView2 switchView = (SwitchView2) view.findViewById(R.id.vzn);
        this.badgeView = switchView;
        // Replaces any id set in the layout with the item's tag.
        view.setId(iconTextItem.getTag());
        StyledTextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(TextResolver.resolve(iconTextItem.getTitleId()));
        }
        Integer iconId = iconTextItem.getIconId();
        if (iconId != null) {
            int intValue = iconId;
            LiveIconView liveIconView = this.icon;
            if (liveIconView != null) {
                liveIconView.setIcon(ColorUtils3.getDrawable(intValue, view.getContext()));
            }
        }
        // A present id both sets the drawable and shows the tips icon; with no id, this
        // constructor leaves its visibility alone.
        Integer tipsIconId = iconTextItem.getTipsIconId();
        if (tipsIconId != null) {
            int intValue = tipsIconId;
            LiveIconView liveIconView2 = this.tipsIcon;
            if (liveIconView2 != null) {
                liveIconView2.setIcon(ColorUtils3.getDrawable(intValue, view.getContext()));
            }
            ViewUtils4.show(this.tipsIcon);
        }
        // Applied separately from tipsIconId, so a content description can be set on a tips icon
        // that this code never shows.
        Integer tipsContentDescription = iconTextItem.getTipsContentDescription();
        if (tipsContentDescription != null) {
            int intValue = tipsContentDescription;
            LiveIconView liveIconView3 = this.tipsIcon;
            if (liveIconView3 != null) {
                liveIconView3.setContentDescription(ResourceUtils.getString(intValue));
            }
        }
        // Follows the same pattern as the tips icon: a present id sets the text and shows the
        // description view.
        Integer subDescriptionId = iconTextItem.getSubDescriptionId();
        if (subDescriptionId != null) {
            int intValue = subDescriptionId;
            StyledTextView descriptionView = this.descriptionView;
            if (descriptionView != null) {
                descriptionView.setText(TextResolver.resolve(intValue));
            }
            ViewUtils4.show(this.descriptionView);
        }
        // Layout is applied after all content is set, and the local-test setting can then force
        // the row visible as the last step.
        ViewUtils4.applyLayout(view);
        if (LiveHostSettingsUIConfigLocalTest.localTest()) {
            ViewUtils4.show(view);
        }
    }

    @Override
    public final View getRootView() {
        return this.rootView;
    }

    @Override
    public final void bindClickListeners(List<? extends View> list, Function1<? super View, Unit> function1) {
        ClickBinder.bind(list, function1);
    }

    @Override
    public final SettingsItemVhViews getModel() {
        SettingsItemVhViews settingsItemVhViews = this.cachedModel;
        if (settingsItemVhViews != null) {
            return settingsItemVhViews;
        }
        // Views this row lacks are passed as null, and 304 is forwarded to SettingsItemVhViews
        // unchanged.
        SettingsItemVhViews settingsItemVhViews2 = new SettingsItemVhViews(this.rootView, this.icon, this.titleView, this.descriptionView, null, null, this.badgeView, this.tipsIcon, null, 304);
        this.cachedModel = settingsItemVhViews2;
        return settingsItemVhViews2;
    }
}
