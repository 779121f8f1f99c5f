/*
 * Drives a quick direct-message entrance shown as a bottom button on feed video cells.
 * computeActive limits it to home, following, friends and story pages where QuickDmEntrance is
 * available for the video and the current page fragment is not obscured. On a bind that should
 * trigger, onBind asks the PriorityAbility to show the entrance, drops any earlier state
 * subscription and subscribes to QuickDmEntrance state, working on the IO scheduler and delivering
 * on the main scheduler; otherwise the view is hidden. refreshBottomButtons pushes a show state
 * into the priority ability and then has FeedBottomButtonAbility redraw. Dark-refresh state lives
 * in dmHolder, and a negative AbilityLookup.mode switches both abilities to lazy loaders.
 */
package com.ss.android.ugc.aweme.feed.assem.story;

import X.AbilityFinder;
import X.AbilityLookup;
import X.AdapterSpec;
import X.AssemState;
import X.ClassReference;
import X.ClassReferences;
import X.DarkRefreshAware;
import X.DarkRefreshState;
import X.FeedPage;
import X.FeedPageChecks;
import X.FeedPages;
import X.FragmentFinder;
import X.IoSchedulers;
import X.LazyFactory;
import X.LazyValue;
import X.MainSchedulers;
import X.PrimaryHolder;
import X.PriorityConfig;
import X.PriorityDefaults;
import X.QuickDmBottomButtonAbilityLoader;
import X.QuickDmEntrance;
import X.QuickDmErrorObserver;
import X.QuickDmPriorityAbilityLoader;
import X.QuickDmPriorityListener;
import X.QuickDmScene;
import X.QuickDmStateObserver;
import X.SecondaryHolder;
import X.StateStream;
import X.SubscriptionHandle;
import X.Subscriptions;
import X.TriggerKeys;
import X.ViewUtils;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

public final class QuickDMEntranceTrigger extends BaseCellTriggerComponent implements PriorityProtocol, DarkRefreshAware {
    public FeedBottomButtonAbility bottomButtonAbility;
    public PriorityAbility priorityAbility;
    /**
     * Kept so each bind can dispose the previous stream before subscribing again, which leaves at
     * most one live subscription per trigger through that path.
     */
    public SubscriptionHandle dmSubscription;
    public final int flag = AbilityLookup.mode;
    /**
     * Its pending flag is what hasDarkRefresh reports, and onDarkRefresh delegates to it.
     */
    public final DarkRefreshState dmHolder = new DarkRefreshState();
    // A negative lookup mode resolves the abilities lazily instead of caching them on first use.
    public final LazyValue lazyPriority = flag < 0 ? LazyFactory.create(new QuickDmPriorityAbilityLoader(this)) : null;
    public final LazyValue lazyBottomButton = flag < 0 ? LazyFactory.create(new QuickDmBottomButtonAbilityLoader(this)) : null;

    @Override
    public final PrimaryHolder getHolderA() {
        PriorityDefaults.primaryHolder(this);
        return null;
    }

    @Override
    public final String getAssemKey() {
        return TriggerKeys.assemKey(this);
    }

    @Override
    public final View getHostView() {
        return getView4();
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        PriorityDefaults.adapterSpec(this);
        return null;
    }

    @Override
    public final SecondaryHolder getHolderB() {
        PriorityDefaults.secondaryHolder(this);
        return null;
    }

    @Override
    public final boolean hasDarkRefresh() {
        return dmHolder.pending;
    }

    @Override
    public final View getSlotView() {
        return getHostView();
    }

    @Override
    public final void onBind(VideoItemParams data) {
        // exit is called only when enter returned true, keeping each enter and exit paired.
        boolean traced = MethodIDManager.enter(71790);
        tryTrigger(data);
        if (shouldTrigger(data)) {
            PriorityAbility ability = getPriorityAbility();
            if (ability != null) {
                ability.requestShow(this, new QuickDmPriorityListener(this));
            }
            // Disposing before resubscribing stops a reused cell from receiving entrance state for
            // the video it showed before.
            SubscriptionHandle subscription = dmSubscription;
            if (subscription != null) {
                subscription.dispose();
            }
            dmSubscription = null;
            // Work runs on the IO scheduler and results arrive on the main scheduler, so the
            // observers can touch views.
            StateStream stateStream = QuickDmEntrance.INSTANCE.observe(data.getAweme(), QuickDmScene.FEED, null)
                    .subscribeOn(IoSchedulers.get()).observeOn(MainSchedulers.get());
            QuickDmStateObserver q = new QuickDmStateObserver(this);
            QuickDmErrorObserver r = new QuickDmErrorObserver(this);
            // EMPTY_ACTION means completion needs no handling; states go to QuickDmStateObserver
            // and errors to QuickDmErrorObserver.
            dmSubscription = Subscriptions.subscribe(stateStream, q, Subscriptions.EMPTY_ACTION, r);
        } else {
            // Visibility 8 is View.GONE.
            ViewUtils.setVisibility(8, getView4());
        }
        if (traced) {
            MethodIDManager.exit();
        }
    }

    public final void refreshBottomButtons(boolean z) {
        // The priority ability's show state is updated before the buttons are refreshed.
        PriorityAbility ability = getPriorityAbility();
        if (ability != null) {
            ability.updateShowState(this, z);
        }
        FeedBottomButtonAbility value;
        if (flag < 0) {
            value = (FeedBottomButtonAbility) lazyBottomButton.getValue();
        } else {
            value = bottomButtonAbility;
            // A cached button ability refreshes at once; a null one triggers a fresh lookup.
            if (value != null) {
                value.refreshButtons();
                return;
            }
            value = AbilityFinder.find(AbilityFinder.scopeOf(this), FeedBottomButtonAbility.class, null);
            bottomButtonAbility = value;
        }
        if (value == null) {
            return;
        }
        value.refreshButtons();
    }

    @Override
    public final boolean computeActive(VideoItemParams params) {
        // With no fragment, pageInfo stays null and is passed to the page checks as it is.
        Fragment fragment = FragmentFinder.findFragment(this);
        FeedPage pageInfo;
        if (fragment != null) {
            pageInfo = FeedPages.fromFragment(fragment);
        } else {
            pageInfo = null;
        }
        // Anything other than the four listed page kinds turns the entrance off before
        // availability is checked.
        if (!FeedPageChecks.isHomePage(pageInfo) && !FeedPageChecks.isFollowingPage(pageInfo)
                && !FeedPageChecks.isFriendsPage(pageInfo) && !FeedPageChecks.isStoryPage(pageInfo)) {
            return false;
        }
        if (QuickDmEntrance.INSTANCE.isAvailable(params.getAweme(), QuickDmScene.FEED, null)) {
            FeedPage currentPage = getFeedContext().currentPage();
            if (currentPage != null) {
                Fragment pageFragment = currentPage.fragment;
                // Even when the entrance is available, an obscured current page fragment turns it
                // off; a missing current page or fragment does not.
                if (pageFragment != null && FeedPageChecks.isObscured(pageFragment)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onBind(Object data) {
        boolean traced = MethodIDManager.enter(71790);
        onBind((VideoItemParams) data);
        if (traced) {
            MethodIDManager.exit();
        }
    }

    @Override
    public final boolean onDarkRefresh(boolean darkRefresh) {
        return dmHolder.onDarkRefresh(darkRefresh);
    }

    @Override
    public final boolean supportsA() {
        return false;
    }

    @Override
    public final String getTagKey() {
        return "bottom_button_story_message";
    }

    public final PriorityAbility getPriorityAbility() {
        // Lazy mode returns the loader's value; otherwise a found ability is cached, and a null
        // result is retried on the next call.
        if (flag < 0) {
            return (PriorityAbility) lazyPriority.getValue();
        }
        PriorityAbility ability = priorityAbility;
        if (ability == null) {
            ability = AbilityFinder.find(AbilityFinder.scopeOf(this), PriorityAbility.class, null);
            priorityAbility = ability;
        }
        return ability;
    }

    @Override
    public final boolean supportsB() {
        return false;
    }

    @Override
    public final boolean supportsC() {
        return false;
    }

    @Override
    public final String getKeyName() {
        return "bottom_button_story_message";
    }

    @Override
    public final ClassReference<? extends ReusedUISlotAssem<? extends AssemState>> getType() {
        return ClassReferences.of(QuickDMEntranceAssem.class);
    }

    @Override
    public final PriorityConfig getConfigA() {
        return null;
    }

    @Override
    public final boolean supportsD() {
        // This is the one capability flag in this trigger that reports true.
        return true;
    }
}
