/*
 * Feed cell trigger for the quick DM reply box that competes for a bottom-button slot. On binding
 * it checks whether the item should show; if so it asks the priority ability for a slot, and
 * otherwise it hides its content view. Eligibility for contention runs a chain of content, state,
 * service and panel-tab checks, and records the chosen chat target in the quick reply view model.
 * The priority and bottom-button abilities come from lazy delegates or from the ability locator,
 * depending on the fetch mode. The trigger offers itself as an ability for one key.
 */
package com.ss.android.ugc.aweme.feed.assem.quickreply;

import X.Ability;
import X.AbilityBinder;
import X.AbilityFetchMode;
import X.AbilityHost;
import X.AbilityLoadListener;
import X.AbilityLocator;
import X.AssemKeyResolver;
import X.AwemeRepostChecker;
import X.AwemeUtils;
import X.BottomButtonItem;
import X.ChatRepostLikeConfig;
import X.ChatTarget;
import X.DefaultTarget;
import X.EligibilityChecker;
import X.FeedButtonAbilityFactory;
import X.FeedEventConfig;
import X.FragmentUtils;
import X.FriendTabLikeConfig;
import X.GroupRepostLikeConfig;
import X.GroupTarget;
import X.IMServiceProvider;
import X.IndexLookup;
import X.ItemHolder;
import X.KClassHandle;
import X.KClassLookup;
import X.LazyFactory;
import X.LazyValue;
import X.MessageTabLikeConfig;
import X.PanelContext;
import X.PanelContexts;
import X.PanelTypes;
import X.ParentScopeChecker;
import X.PriorityAbilityFactory;
import X.PriorityCallback;
import X.PriorityConfig;
import X.PriorityDefaults;
import X.PriorityGroup;
import X.PriorityRule;
import X.QuickReplyState;
import X.QuickReplyViewModelFactory;
import X.RepostResult;
import X.ScopeChecker;
import X.ScopeProvider;
import X.SlotConfig;
import X.SlotState;
import X.TargetState;
import X.TriggerSlotFactory;
import X.ViewModelLazyFactory;
import X.ViewUtils;
import X.VisibilityState;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.friendstab.exp.FriendSimpleFeedInteractionConfig;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

import java.util.ArrayList;
import java.util.List;

public final class MUFQuickDMBoxTrigger extends BaseCellTriggerComponent<MUFQuickDMBoxTrigger>
        implements PriorityProtocol, UpdateContentionAbility, BottomButtonItem, AbilityHost, ScopeChecker, ScopeProvider {
    public static final int DEFAULT_FLAG = 0;
    public FeedBottomButtonAbility bottomButtonAbility;
    public PriorityAbility priorityAbility;
    /**
     * Read by the lazy field initializers below. A negative value makes them build delegates;
     * otherwise they stay null and the cached locator fields are used instead.
     */
    public final int abilityFetchMode = AbilityFetchMode.VALUE;
    public final VisibilityState visibilityState = new VisibilityState();
    // A negative fetch mode resolves abilities through lazy delegates instead of the locator
    public final LazyValue priorityAbilityLazy = abilityFetchMode < 0 ? LazyFactory.create(new PriorityAbilityFactory(this)) : null;
    public final LazyValue bottomButtonAbilityLazy = abilityFetchMode < 0 ? LazyFactory.create(new FeedButtonAbilityFactory(this)) : null;
    public final LazyValue quickReplyViewModel = ViewModelLazyFactory.lazyViewModel(this, KClassLookup.of(MUFQuickReplyViewModel.class), QuickReplyViewModelFactory.INSTANCE);

    @Override
    public final PriorityConfig getPriorityConfig() {
        // Runs the default config hook for this trigger and then returns null rather than a config
        // object. getPriorityGroup and getPriorityRule follow the same pattern with their own
        // hooks.
        PriorityDefaults.config(this);
        return null;
    }

    @Override
    public final String getAbilityKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final void updateContention() {
        // This trigger's priority is updated first, and only then does the bottom-button ability
        // redraw its buttons.
        PriorityAbility ability = getPriorityAbility();
        if (ability != null) {
            ability.updatePriority(this, true);
        }
        FeedBottomButtonAbility value;
        if (abilityFetchMode < 0) {
            value = (FeedBottomButtonAbility) bottomButtonAbilityLazy.getValue();
        } else {
            // A cached ability is refreshed directly and the method returns. Otherwise the ability
            // is looked up and, when found, cached so later calls skip the locator.
            value = bottomButtonAbility;
            if (value != null) {
                value.refreshButtons();
                return;
            }
            value = AbilityLocator.find(AbilityLocator.scopeOf(this), FeedBottomButtonAbility.class, null);
            bottomButtonAbility = value;
        }
        // A null ability from either the lazy delegate or the locator simply skips the refresh.
        if (value == null) {
            return;
        }
        value.refreshButtons();
    }

    @Override
    public final View getTriggerView() {
        return getContentView();
    }

    @Override
    public final PriorityGroup getPriorityGroup() {
        PriorityDefaults.group(this);
        return null;
    }

    public final MUFQuickReplyViewModel getQuickReplyViewModel() {
        return (MUFQuickReplyViewModel) quickReplyViewModel.getValue();
    }

    @Override
    public final PriorityRule getPriorityRule() {
        PriorityDefaults.rule(this);
        return null;
    }

    @Override
    public final boolean isVisible() {
        return visibilityState.visible;
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // Registers with the ability locator only after the superclass has handled the new parent.
        AbilityLocator.attach(this);
    }

    @Override
    public final SlotConfig createSlotConfig() {
        // Slot content is produced by a TriggerSlotFactory bound to this trigger.
        return new SlotConfig(new TriggerSlotFactory(this), null, null, 6);
    }

    @Override
    public final View getAnchorView() {
        return getTriggerView();
    }

    @Override
    public final boolean canShowForEvent() {
        ItemHolder holder = itemHolder;
        // True unless FeedEventConfig excludes the event type of the bound item.
        return !FeedEventConfig.isExcludedEvent(((VideoItemParams) (holder != null ? holder.item : null)).mEventType);
    }

    @Override
    public final void onBind(VideoItemParams params) {
        // The item is bound before shouldShow and any priority request run.
        bindItem(params);
        if (shouldShow(params)) {
            PriorityAbility ability = getPriorityAbility();
            if (ability != null) {
                // Only items that pass shouldShow enter priority contention, and the callback is
                // given this trigger.
                ability.requestPriority(this, new PriorityCallback(this));
            }
            return;
        }
        // Visibility 8 is View.GONE, so a trigger that should not show takes no layout space.
        ViewUtils.setVisibility(8, getContentView());
    }

    @Override
    public final boolean canTakeContention(VideoItemParams params) {
        // Contention is allowed exactly when the item is eligible.
        return isEligible(params);
    }

    @Override
    public final boolean isEligible(VideoItemParams params) {
        // Paid content, unsupported items, a suppressed quick reply state and a restricted IM
        // status each reject the item before any tab is inspected.
        boolean isPaidContent = params.getAweme().isPaidContent;
        boolean eligible = false;
        if (isPaidContent) {
            return false;
        }
        if (AwemeUtils.isUnsupported(params.getAweme())) {
            return false;
        }
        if (((QuickReplyState) getQuickReplyViewModel().getState_2()).suppressed) {
            return false;
        }
        if (IMServiceProvider.getStatus().isRestricted()) {
            return false;
        }
        // Without a fragment or a panel context the tab cannot be determined, so the item is
        // rejected.
        Fragment fragment = FragmentUtils.findFragment(this);
        if (fragment != null) {
            PanelContext panelContext = PanelContexts.from(fragment);
            if (panelContext != null) {
                // On the friend tab with exposeMessageBox above zero, EligibilityChecker alone
                // decides. A pass records DefaultTarget, and none of the repost checks run.
                if (PanelTypes.isFriendTab(panelContext)
                        && ((FriendSimpleFeedInteractionConfig) FeedEventConfig.friendSimpleFeedConfig.getValue()).exposeMessageBox > 0) {
                    if (EligibilityChecker.check(params)) {
                        getQuickReplyViewModel().setTargetState(DefaultTarget.INSTANCE);
                        eligible = true;
                    }
                    return eligible;
                }
                accepted: {
                    feedTabCheck: {
                        // Friend and follow tabs try a repost target. ChatTarget is used when
                        // chat-repost likes are enabled (enableLike == 1) and the item is a chat
                        // repost; otherwise GroupTarget is used under the same rule for group
                        // reposts. If neither applies, control skips to the message tab check.
                        if (PanelTypes.isFriendTab(panelContext) || PanelTypes.isFollowTab(panelContext)) {
                            IndexLookup lookup = IndexLookup.INSTANCE;
                            if (!lookup.isBlocked(params.getAweme().getAid())) {
                                TargetState target;
                                if (ChatRepostLikeConfig.get().enableLike == 1 && AwemeRepostChecker.isChatRepost(params.getAweme())) {
                                    target = new ChatTarget(panelContext);
                                } else {
                                    if (GroupRepostLikeConfig.get().enableLike != 1 || !AwemeRepostChecker.isGroupRepost(params.getAweme())) {
                                        break feedTabCheck;
                                    }
                                    target = new GroupTarget(panelContext);
                                }
                                RepostResult result = AwemeRepostChecker.buildRepost(target);
                                // An accepted repost jumps past the fallbacks to the shared
                                // success path that records the target. A null or rejected repost,
                                // or a blocked aid, falls through to the message tab check.
                                if (result != null && lookup.accept(result)) {
                                    break accepted;
                                }
                            }
                        }
                    }
                    IndexLookup lookup;
                    RepostResult result;
                    // The message tab passes when its like config is enabled, the aid is not
                    // blocked and a GroupTarget repost is accepted. Passing leaves this block and
                    // reaches the success path below.
                    if (MessageTabLikeConfig.get().enableLike != 1 || !PanelTypes.isMessageTab(panelContext)
                            || (lookup = IndexLookup.INSTANCE).isBlocked(params.getAweme().getAid())
                            || (result = AwemeRepostChecker.buildRepost(new GroupTarget(panelContext))) == null || !lookup.accept(result)) {
                        // Last fallback: on the friend tab with friend-tab likes enabled, an
                        // unblocked chat repost whose DefaultTarget repost is accepted records
                        // DefaultTarget and passes.
                        if (FriendTabLikeConfig.get().enableLike == 1 && PanelTypes.isFriendTab(panelContext)) {
                            IndexLookup friendLookup = IndexLookup.INSTANCE;
                            if (!friendLookup.isBlocked(params.getAweme().getAid()) && AwemeRepostChecker.isChatRepost(params.getAweme())) {
                                RepostResult friendResult = AwemeRepostChecker.buildRepost(DefaultTarget.INSTANCE);
                                if (friendResult != null && friendLookup.accept(friendResult)) {
                                    getQuickReplyViewModel().setTargetState(DefaultTarget.INSTANCE);
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                }
                // Success path: a chat repost records ChatTarget and a group repost records
                // GroupTarget, and an item that is neither returns true without recording a
                // target. For example, a chat repost on the follow tab, with chat-repost likes
                // enabled and an accepted repost, ends here with a ChatTarget and true.
                if (AwemeRepostChecker.isChatRepost(params.getAweme())) {
                    getQuickReplyViewModel().setTargetState(new ChatTarget(panelContext));
                } else if (AwemeRepostChecker.isGroupRepost(params.getAweme())) {
                    getQuickReplyViewModel().setTargetState(new GroupTarget(panelContext));
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVisible(boolean visible) {
        // Returns whatever VisibilityState.update reports for the new value.
        return visibilityState.update(visible);
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }

    @Override
    public final String getButtonName() {
        // Same string as getPriorityKey.
        return "bottom_button_dm_quick_reply";
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    public final PriorityAbility getPriorityAbility() {
        // A negative fetch mode uses the lazy delegate. Otherwise a located ability is cached,
        // while a null result leads to a fresh lookup on the next call.
        if (abilityFetchMode < 0) {
            return (PriorityAbility) priorityAbilityLazy.getValue();
        }
        PriorityAbility ability = priorityAbility;
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), PriorityAbility.class, null);
            priorityAbility = ability;
        }
        return ability;
    }

    @Override
    public final void bindAbility(Object ability, Class type) {
        AbilityBinder.bind(this, ability, type);
    }

    @Override
    public final void checkParentScope() {
        // Checks the parent scope against QuickDMFeedReplyScope, the same single class listed by
        // getParentScopes and getScopes.
        ParentScopeChecker.check(this, new Class[]{QuickDMFeedReplyScope.class});
    }

    @Override
    public final boolean isDefault() {
        return false;
    }

    @Override
    public final String getPriorityKey() {
        return "bottom_button_dm_quick_reply";
    }

    @Override
    public final Object getAbility(Class type) {
        return null;
    }

    @Override
    public final List getParentScopes() {
        // A new single-element list is built on every call, so a caller that modifies it does not
        // change later results.
        ArrayList list = new ArrayList<>();
        list.add(QuickDMFeedReplyScope.class);
        return list;
    }

    @Override
    public final List getScopes() {
        ArrayList list = new ArrayList<>();
        list.add(QuickDMFeedReplyScope.class);
        return list;
    }

    @Override
    public final KClassHandle<? extends ReusedUISlotAssem<? extends SlotState>> getType() {
        // The slot assem type this trigger reports is MUFQuickDMBoxAssem.
        return KClassLookup.of(MUFQuickDMBoxAssem.class);
    }

    @Override
    public final Ability provideAbility(String key) {
        // Only the ability whose key hashes to this value is provided by this trigger
        if (key.hashCode() != 1233983538) {
            return null;
        }
        // The trigger itself serves as the provided ability.
        return this;
    }

    @Override
    public final void registerAbilityLoadListener(AbilityLoadListener listener) {}

    @Override
    public final void unbindAbility(Object ability, Class type) {
        AbilityBinder.unbind(this, ability, type);
    }

    @Override
    public final void unregisterAbilityLoadListener(AbilityLoadListener listener) {}
}
