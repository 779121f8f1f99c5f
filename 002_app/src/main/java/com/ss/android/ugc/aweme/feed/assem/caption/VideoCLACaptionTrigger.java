/*
 * Downgradable trigger for the caption cell, gated by ClaCaptionGate. On bind it hides its view
 * and attaches a CaptionAttachAction to the top interact area ability when the item qualifies. It
 * binds or unbinds the view through CaptionHelper when CaptionShowChecker allows. As an AreaView,
 * it relays area reset, position, state and Aweme changes to every AreaListener host in the
 * supervisor's list. shouldDowngrade returns false and onDowngrade does nothing.
 */
package com.ss.android.ugc.aweme.feed.assem.caption;

import android.view.View;

import app.ui.ActualReceiver;
import app.ui.AreaIds;
import app.ui.AreaListener;
import app.ui.AreaView;
import app.ui.AbilityLocator;
import app.ui.AssemClass;
import app.ui.AssemDispatcher;
import app.ui.AssemHost;
import app.ui.AuthorUtils;
import app.ui.CaptionAttachAction;
import app.ui.CaptionHelper;
import app.ui.CaptionShowChecker;
import app.ui.CaptionSwitch;
import app.ui.ClaCaptionGate;
import app.ui.FeedEventTracker;
import app.ui.FragmentUtils3;
import app.ui.HostActivity;
import app.ui.LazyValue;
import app.ui.PanelContext;
import app.ui.ParamsHolder;
import app.ui.ViewUtils;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.ICLACaptionService;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractBizTopAreaAttachAbility;
import com.ss.android.ugc.feed.platform.dowgrade.BaseDowngradeCellTriggerComponent;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoCLACaptionTrigger extends BaseDowngradeCellTriggerComponent<VideoCLACaptionTrigger> implements AreaView {
    /**
     * Empty, so a downgrade changes nothing in this component.
     */
    @Override
    public final void onDowngrade() {
    }

    @Override
    public final boolean isGateEnabled() {
        return ClaCaptionGate.isEnabled();
    }

    @Override
    public final String getTriggerName() {
        return "cell_cla_caption_trigger";
    }

    @Override
    public final int[] getAreaIds() {
        // Returns the same AreaIds.ids array instance on each call, not a copy.
        return AreaIds.ids;
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return FeedEventTracker.getInstance().getCaptionAssem();
    }

    /**
     * Expects apiComponent to hold the bound VideoItemParams, because its event type and Aweme are
     * read directly. The same CaptionShowChecker test as in onBind decides whether to unbind, so a
     * view bound there is unbound here when the checker answers the same way.
     */
    @Override
    public final void unBind() {
        LazyValue lazyValue;
        PanelContext panelContext = getHierarchyData().getPanelContext();
        // Host activity is null when no panel context exists, and it is passed on to the checker
        // as is.
        HostActivity hostActivity = panelContext != null ? panelContext.getHostActivity() : null;
        ParamsHolder holder = this.apiComponent;
        String str = ((VideoItemParams) (holder != null ? holder.item : null)).mEventType;
        ParamsHolder holder1 = this.apiComponent;
        if (CaptionShowChecker.shouldShow(hostActivity, ((VideoItemParams) (holder1 != null ? holder1.item : null)).getAweme(), str)) {
            lazyValue = CaptionHelper.lazyHolder;
            CaptionHelper.unbindView(getView4(), null);
        }
    }

    /**
     * Activation and deactivation need no work here, because onBind does the setup.
     */
    @Override
    public final void onActivate() {
    }

    /**
     * Filters the supervisor's hosts down to AreaListener instances and finishes collecting them
     * before dispatching. It then sends each a reset. With no supervisor or no host list, nothing
     * happens.
     */
    @Override
    public final void onAreaReset() {
        AssemSupervisor supervisor = FragmentUtils3.getSupervisor(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemHost> hosts = supervisor.state;
            if (hosts != null) {
                ArrayList listeners = new ArrayList<>();
                for (Object host : hosts) {
                    if (host instanceof AreaListener) {
                        listeners.add(host);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) listeners) {
                    AssemDispatcher.dispatchReset(listener);
                }
            }
        }
    }

    @Override
    public final void onDeactivate() {
    }

    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        LazyValue lazyValue;
        // The base bind runs first, before the view is hidden and before the attach step.
        super.onBind(videoItemParams);
        // Hidden before either check. The attach step and the CaptionHelper bind below are decided
        // separately, by computeActive and by CaptionShowChecker.
        ViewUtils.setVisibility(8, getView4());
        if (computeActive(videoItemParams)) {
            // When no attach ability is found in this component's scope, no action is attached and
            // binding continues.
            InteractAreaAttachAbility interactAreaAttachAbility = AbilityLocator.find(AbilityLocator.getScope(this), InteractBizTopAreaAttachAbility.class, null);
            if (interactAreaAttachAbility != null) {
                interactAreaAttachAbility.attach(this, new CaptionAttachAction(this, videoItemParams));
            }
        }
        PanelContext panelContext = getHierarchyData().getPanelContext();
        HostActivity hostActivity = panelContext != null ? panelContext.getHostActivity() : null;
        String str = videoItemParams.mEventType;
        // Runs whether or not computeActive passed.
        if (CaptionShowChecker.shouldShow(hostActivity, videoItemParams.getAweme(), str)) {
            lazyValue = CaptionHelper.lazyHolder;
            View view4 = getView4();
            CaptionHelper.bindView(CaptionHelper.INSTANCE, view4, true);
        }
    }

    /**
     * Same listener fan-out as onAreaReset, passing the int value to each listener unchanged.
     */
    @Override
    public final void onAreaPositionChanged(int i) {
        AssemSupervisor supervisor = FragmentUtils3.getSupervisor(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemHost> hosts = supervisor.state;
            if (hosts != null) {
                ArrayList listeners = new ArrayList<>();
                for (Object host : hosts) {
                    if (host instanceof AreaListener) {
                        listeners.add(host);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) listeners) {
                    listener.onAreaPositionChanged(i);
                }
            }
        }
    }

    /**
     * Same fan-out, passing the int value to each listener's onAreaStateChanged.
     */
    @Override
    public final void onAreaStateChanged(int i) {
        AssemSupervisor supervisor = FragmentUtils3.getSupervisor(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemHost> hosts = supervisor.state;
            if (hosts != null) {
                ArrayList listeners = new ArrayList<>();
                for (Object host : hosts) {
                    if (host instanceof AreaListener) {
                        listeners.add(host);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) listeners) {
                    listener.onAreaStateChanged(i);
                }
            }
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        // The author check applies only while CaptionSwitch is on. After it, items without page
        // params are inactive, and the caption service decides the rest from the Aweme.
        if (CaptionSwitch.isEnabled() && !AuthorUtils.isEligible(videoItemParams.getAweme().getAuthor())) {
            return false;
        }
        if (videoItemParams.baseFeedPageParams != null) {
            return ServiceManager.get().getService(ICLACaptionService.class).isCaptionEnabled(videoItemParams.getAweme());
        }
        return false;
    }

    /**
     * Relays the int value and Aweme to each AreaListener host through AssemDispatcher, in the
     * same collect-then-dispatch order.
     */
    @Override
    public final void onAwemeChanged(int i, Aweme aweme) {
        AssemSupervisor supervisor = FragmentUtils3.getSupervisor(this);
        if (supervisor != null) {
            CopyOnWriteArrayList<AssemHost> hosts = supervisor.state;
            if (hosts != null) {
                ArrayList listeners = new ArrayList<>();
                for (Object host : hosts) {
                    if (host instanceof AreaListener) {
                        listeners.add(host);
                    }
                }
                for (AreaListener listener : (ArrayList<AreaListener>) listeners) {
                    AssemDispatcher.dispatchAwemeChanged(listener, i, aweme);
                }
            }
        }
    }

    /**
     * Returns true for every page and int value.
     */
    @Override
    public final boolean shouldTriggerForPage(BaseFeedPageParams baseFeedPageParams, int i) {
        return true;
    }

    /**
     * Returns false in every case.
     */
    @Override
    public final boolean shouldDowngrade() {
        return false;
    }
}
