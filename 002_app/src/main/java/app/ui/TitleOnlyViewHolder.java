/*
 * Binds a settings row that shows only an icon and a title taken from an IconTextItem. The
 * constructor finds both views, sets the row id to the item's tag, sets the title text and, when
 * an icon id is present, the icon drawable, then applies layout. getModel wraps these views in one
 * SettingsItemVhViews and caches it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfigLocalTest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class TitleOnlyViewHolder implements IconViewHolder {
    public final LiveIconView icon;
    public final StyledTextView titleView;
    public SettingsItemVhViews cachedModel;
    public final View rootView;
    public static final int viewType = 0;

    public TitleOnlyViewHolder(View view, IconTextItem iconTextItem) {
        this.rootView = view;
        // findViewById returns null when the layout lacks an id, which is why each view is
        // null-checked before use.
        this.icon = (LiveIconView) view.findViewById(R.id.m98);
        this.titleView = (StyledTextView) view.findViewById(R.id.tv_title);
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
        // Layout is applied after the content is set, and the local-test setting can then force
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
        // Only the root, icon and title are passed; every other slot is null, and 504 is forwarded
        // unchanged.
        SettingsItemVhViews settingsItemVhViews2 = new SettingsItemVhViews(this.rootView, this.icon, this.titleView, null, null, null, null, null, null, 504);
        this.cachedModel = settingsItemVhViews2;
        return settingsItemVhViews2;
    }
}
