/*
 * Decides whether the add-to-story button applies to a feed item and, if so, asks the cell's
 * priority ability for a slot instead of showing the view itself. onBind hides the button first.
 * Then, if checkActive passes, it gets a PriorityAbility, either through priorityLazy or through a
 * cached lookup depending on featureFlag, and requests priority with a PriorityCallback.
 * computeActive limits the button to items owned by the current user and leaves out stories that
 * cannot be shared.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.addtostorybutton.trigger;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AbilityInitializer;
import app.ui.AbilityLocator;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.AuthorUtils;
import app.ui.AwemeUtils;
import app.ui.BottomBarPriorityBinder;
import app.ui.FeatureFlags52;
import app.ui.ItemBindable;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PriorityCallback;
import app.ui.Reflection;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.addtostorybutton.assem.AddToStoryButtonFeedAssem;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

public final class AddToStoryButtonFeedTrigger extends BaseCellTriggerComponent<AddToStoryButtonFeedTrigger> implements PriorityProtocol {


    @Override
    public final boolean isPreloadable() {
        return false;
    }


    @Override
    public final String getTriggerName() {
        return "bottom_button_share_to_story";
    }


    @Override
    public final String getLabel() {
        return "bottom_button_share_to_story";
    }


    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ItemBindable>> getType() {
        return Reflection.typeOf(AddToStoryButtonFeedAssem.class);
    }


    /**
     * Read once per instance, and it must be declared above priorityLazy because field
     * initializers run in order and priorityLazy reads it.
     */
    public final int featureFlag = FeatureFlags52.storyFlag;


    // A negative flag resolves the priority ability lazily, otherwise it is looked up and cached on bind.
    public final LazyValue priorityLazy = featureFlag < 0 ? LazyFactory.create(new AbilityInitializer(this)) : null;


    /**
     * Caches the looked-up ability when featureFlag is zero or more. A null lookup result is not
     * cached, so the search runs again on the next bind.
     */
    public PriorityAbility priorityAbility;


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
        // Runs the binder's preparation for this trigger, but the method itself always returns
        // null; getNodeState and getNodeHolder follow the same pattern.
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
        // Hiding first (8 is Android's GONE value) means a reused view from an earlier item never
        // stays visible.
        ViewUtils.setVisibility(8, getView4());
        if (checkActive(data)) {
            PriorityAbility priorityAbility;
            // featureFlag is final, so this branch always agrees with how priorityLazy was set up:
            // when the flag is negative, priorityLazy is non-null.
            if (this.featureFlag < 0) {
                priorityAbility = (PriorityAbility) this.priorityLazy.getValue();
            } else {
                priorityAbility = this.priorityAbility;
                if (priorityAbility == null) {
                    priorityAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), PriorityAbility.class, null);
                    this.priorityAbility = priorityAbility;
                }
            }
            // If no ability is found, the button stays hidden for this item.
            if (priorityAbility == null) {
                return;
            }
            priorityAbility.requestPriority(this, new PriorityCallback(this));
        }
    }


    @Override
    public final boolean computeActive(VideoItemParams item) {
        Aweme aweme = item.getAweme();
        // Example: a story whose canShareToStory is false returns false at once, while a regular
        // video or a shareable story goes on to the owner check.
        if (!aweme.getIsTikTokStory() || AwemeExtKt.canShareToStory(aweme)) {
            User currentUser = AuthorUtils.getCurrentUser();
            // If there is no current user, or the user's uid is null, the result is also false, so
            // the owner check never runs.
            if (currentUser != null) {
                String uid = currentUser.getUid();
                if (uid != null) {
                    return AwemeUtils.isOwnedBy(item.getAweme(), uid);
                }
                return false;
            }
            return false;
        }
        return false;
    }


}
