/*
 * Binds a settings row that shows an icon, a title, an optional description and optional status
 * text from an IconTextItem. The constructor also looks up a status icon and a divider, sets the
 * row id to the item's tag, and fills in the title and icon. It shows the description and status
 * views only when their ids are present. getModel builds one SettingsItemVhViews from these
 * references on its first call and returns that cached instance afterwards.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfigLocalTest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class TitleStatusViewHolder implements IconViewHolder {
    public final View divider;
    public final StyledTextView statusView;
    public final LiveIconView statusIcon;
    public final LiveIconView icon;
    public final StyledTextView titleView;
    public SettingsItemVhViews cachedModel;
    public final View rootView;
    public final StyledTextView descriptionView;
    public static final int viewType = 0;

    public TitleStatusViewHolder(View view, IconTextItem iconTextItem) {
        this.rootView = view;
        this.icon = (LiveIconView) view.findViewById(R.id.m98);
        // statusIcon and divider are only looked up here and passed to getModel; the constructor
        // never changes them.
        this.statusIcon = (LiveIconView) view.findViewById(R.id.lzi);
        this.titleView = (StyledTextView) view.findViewById(R.id.tv_title);
        this.descriptionView = (StyledTextView) view.findViewById(R.id.tv_description);
        this.statusView = (StyledTextView) view.findViewById(R.id.tv_status);
        this.divider = view.findViewById(R.id.u2x);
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
        // A null id leaves the description view's visibility untouched, while a present id sets
        // its text and shows it.
        Integer subDescriptionId = iconTextItem.getSubDescriptionId();
        if (subDescriptionId != null) {
            int intValue = subDescriptionId;
            StyledTextView descriptionView = this.descriptionView;
            if (descriptionView != null) {
                descriptionView.setText(TextResolver.resolve(intValue));
            }
            ViewUtils4.show(this.descriptionView);
        }
        Integer statusId = iconTextItem.getStatusId();
        if (statusId != null) {
            int intValue = statusId;
            StyledTextView statusView = this.statusView;
            if (statusView != null) {
                // Status text comes from ResourceUtils.getString, whereas title and description go
                // through TextResolver.resolve.
                statusView.setText(ResourceUtils.getString(intValue));
            }
            ViewUtils4.show(this.statusView);
        }
        ViewUtils4.applyLayout(view);
        // Runs after applyLayout, so under the local-test setting the row ends up visible
        // regardless of the earlier steps.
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
        // Passes every view found here and leaves the badge and tips slots null; 192 is forwarded
        // unchanged.
        SettingsItemVhViews settingsItemVhViews2 = new SettingsItemVhViews(this.rootView, this.icon, this.titleView, this.descriptionView, this.statusView, this.divider, null, null, this.statusIcon, 192);
        this.cachedModel = settingsItemVhViews2;
        return settingsItemVhViews2;
    }
}
