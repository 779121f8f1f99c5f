/*
 * Holds one toolbar item's display state as LiveData fields. These include the icon, title,
 * subtitle, label, drawables, alpha, flags and a combined ToolbarButtonWidthConfig in state. The
 * three update methods each read the current config, or a new one built from 0 when none is set,
 * replace one field through copy$default, and store the result with setValue. Observers of state
 * therefore see one new object per update. Because setValue is used throughout, these writers must
 * run on the main thread.
 */
package com.bytedance.android.live.toolbar;

import app.ui.BadgeType2;
import app.ui.FlagPair;
import app.ui.ToolbarButtonWidthConfig;
import app.ui.ToolbarPosition;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveToolbarExpandAndCommentSetting;

public final class TBViewModel extends ViewModel {
    public final MutableLiveData<Float> alpha;
    public final MutableLiveData<Drawable> backgroundDrawable;
    public final MutableLiveData<Drawable> badgeDrawable;
    public final MutableLiveData<Boolean> expanded;
    public final MutableLiveData<Drawable> iconDrawable;
    public final MutableLiveData<String> label;
    public final MutableLiveData<BadgeType2> mode;
    /**
     * The config rewritten by updateBadge, updateCount and updateStatus. Its mode decides
     * isToolbarExpandEnabled.
     */
    public final MutableLiveData<ToolbarButtonWidthConfig> state;
    public final MutableLiveData<String> subtitle;
    public final MutableLiveData<Boolean> selected;
    public final MutableLiveData<String> title;
    /**
     * Set only through setVisibility as a FlagPair of visibility and the animated flag.
     */
    public final MutableLiveData<FlagPair> visibilityState;

    /**
     * Returns false until a value has been set, so a newly built model reads as hidden.
     */
    public final boolean isVisible() {
        FlagPair it = this.visibilityState.getValue();
        return it != null && it.visible;
    }

    /**
     * Removes only observers that were registered with this owner. Observers of other owners stay
     * attached, so pass the same owner that was used to observe.
     */
    public final void removeAllObservers(LifecycleOwner lifecycleOwner) {
        this.iconDrawable.removeObservers(lifecycleOwner);
        this.title.removeObservers(lifecycleOwner);
        this.subtitle.removeObservers(lifecycleOwner);
        this.backgroundDrawable.removeObservers(lifecycleOwner);
        this.alpha.removeObservers(lifecycleOwner);
        this.visibilityState.removeObservers(lifecycleOwner);
        this.expanded.removeObservers(lifecycleOwner);
        this.selected.removeObservers(lifecycleOwner);
        this.mode.removeObservers(lifecycleOwner);
        this.label.removeObservers(lifecycleOwner);
        this.badgeDrawable.removeObservers(lifecycleOwner);
    }

    public final boolean isToolbarExpandEnabled() {
        ToolbarButtonWidthConfig it = this.state.getValue();
        // True only when a config exists, its mode is FILL_REMAINING and the expand setting is on.
        // An unset state yields null, which never matches, and the && then skips the setting
        // lookup.
        return (it == null ? null : it.mode) == ToolbarPosition.FILL_REMAINING && LiveToolbarExpandAndCommentSetting.INSTANCE.enableToolbarExpand();
    }

    public TBViewModel() {
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.iconDrawable = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.title = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        this.subtitle = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        this.state = mutableLiveData4;
        MutableLiveData mutableLiveData5 = new MutableLiveData();
        this.backgroundDrawable = mutableLiveData5;
        MutableLiveData mutableLiveData6 = new MutableLiveData();
        this.alpha = mutableLiveData6;
        MutableLiveData mutableLiveData7 = new MutableLiveData();
        this.visibilityState = mutableLiveData7;
        MutableLiveData mutableLiveData8 = new MutableLiveData();
        this.expanded = mutableLiveData8;
        MutableLiveData mutableLiveData9 = new MutableLiveData();
        this.selected = mutableLiveData9;
        MutableLiveData mutableLiveData10 = new MutableLiveData();
        this.mode = mutableLiveData10;
        MutableLiveData mutableLiveData11 = new MutableLiveData();
        this.label = mutableLiveData11;
        MutableLiveData mutableLiveData12 = new MutableLiveData();
        this.badgeDrawable = mutableLiveData12;
    }

    public final void updateBadge(Integer count) {
        MutableLiveData mutableLiveData = this.state;
        ToolbarButtonWidthConfig toolbarButtonWidthConfig = (ToolbarButtonWidthConfig) mutableLiveData.getValue();
        if (toolbarButtonWidthConfig == null) {
            // Building a default config from 0 gives the first update a base to copy from.
            toolbarButtonWidthConfig = new ToolbarButtonWidthConfig(0);
        }
        // The mask 5 is binary 101, so the first and third parameters keep their current values
        // and only the second, the count, is replaced.
        mutableLiveData.setValue(ToolbarButtonWidthConfig.copy$default(toolbarButtonWidthConfig, null, count, null, 5));
    }

    public final void updateCount(Integer count) {
        MutableLiveData mutableLiveData = this.state;
        ToolbarButtonWidthConfig toolbarButtonWidthConfig = (ToolbarButtonWidthConfig) mutableLiveData.getValue();
        if (toolbarButtonWidthConfig == null) {
            toolbarButtonWidthConfig = new ToolbarButtonWidthConfig(0);
        }
        // The mask 3 is binary 011, so the first two parameters are kept and only the third is
        // replaced with count.
        mutableLiveData.setValue(ToolbarButtonWidthConfig.copy$default(toolbarButtonWidthConfig, null, null, count, 3));
    }

    public final void updateStatus(ToolbarPosition status) {
        MutableLiveData mutableLiveData = this.state;
        ToolbarButtonWidthConfig toolbarButtonWidthConfig = (ToolbarButtonWidthConfig) mutableLiveData.getValue();
        if (toolbarButtonWidthConfig == null) {
            toolbarButtonWidthConfig = new ToolbarButtonWidthConfig(0);
        }
        // The mask 6 is binary 110, so the second and third parameters are kept and only the first
        // is replaced with the given ToolbarPosition.
        mutableLiveData.setValue(ToolbarButtonWidthConfig.copy$default(toolbarButtonWidthConfig, status, null, null, 6));
    }

    public final void setVisibility(boolean isVisible, boolean animated) {
        // Stores a new FlagPair on every call, even when the values are unchanged, so observers
        // fire each time.
        this.visibilityState.setValue(new FlagPair(isVisible, animated));
    }
}
