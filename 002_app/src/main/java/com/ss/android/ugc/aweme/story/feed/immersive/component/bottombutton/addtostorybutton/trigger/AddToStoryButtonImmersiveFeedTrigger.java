/*
 * Variant of the add-to-story trigger that shows or hides its button directly instead of going
 * through a priority ability. onBind hides the view and then makes it visible only when
 * computeActive passes, which relies entirely on StoryShareRule.canShare. The other overrides
 * report fixed flags, return the same name for trigger and label, and let BottomBarPriorityBinder
 * prepare node data while returning null.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.addtostorybutton.trigger;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.BottomBarPriorityBinder;
import app.ui.ItemBindable;
import app.ui.Reflection;
import app.ui.StoryShareRule;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.addtostorybutton.assem.AddToStoryButtonImmersiveFeedAssem;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

public final class AddToStoryButtonImmersiveFeedTrigger extends BaseCellTriggerComponent<AddToStoryButtonImmersiveFeedTrigger> implements PriorityProtocol {


    @Override
    public final boolean isPreloadable() {
        return false;
    }


    @Override
    public final String getTriggerName() {
        // Same string as getLabel and as the other add-to-story trigger's name.
        return "bottom_button_share_to_story";
    }


    @Override
    public final String getLabel() {
        return "bottom_button_share_to_story";
    }


    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ItemBindable>> getType() {
        return Reflection.typeOf(AddToStoryButtonImmersiveFeedAssem.class);
    }


    @Override
    public final boolean isDismissible() {
        return false;
    }


    @Override
    public final boolean isInteractive() {
        return false;
    }


    @Override
    public final AbilityConfig getExtraInfo() {
        return null;
    }


    @Override
    public final boolean isVisibleInFullscreen() {
        return false;
    }


    @Override
    public final AbilityHolder2 getNodeConfig() {
        // The binder call is made for its effect; the node config returned is always null, and so
        // are the node state and node holder below.
        BottomBarPriorityBinder.prepareNodeConfig(this);
        return null;
    }


    @Override
    public final String getAssemKey() {
        return AssemKeyResolver.resolve(this);
    }


    @Override
    public final View getButtonView() {
        return super.getView4();
    }


    @Override
    public final AdapterSpec getNodeState() {
        BottomBarPriorityBinder.prepareNodeState(this);
        return null;
    }


    @Override
    public final AbilityHolder3 getNodeHolder() {
        BottomBarPriorityBinder.prepareNodeHolder(this);
        return null;
    }


    @Override
    public final View getPriorityView() {
        return getButtonView();
    }


    @Override
    public final void onBind(VideoItemParams data) {
        bindItem(data);
        // Resetting to GONE (8) before the check means an item that fails canShare cannot keep
        // visibility left over from the previous item bound to this view.
        ViewUtils.setVisibility(8, getView4());
        if (computeActive(data)) {
            // 0 is VISIBLE; unlike the feed trigger, no priority request is made, and the button
            // is shown right here.
            ViewUtils.setVisibility(0, getView4());
        }
    }


    @Override
    public final boolean computeActive(VideoItemParams item) {
        return StoryShareRule.canShare(item);
    }


}
