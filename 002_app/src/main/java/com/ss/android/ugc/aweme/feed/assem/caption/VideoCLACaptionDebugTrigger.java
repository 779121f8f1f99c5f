/*
 * Debug-flag-gated trigger that hides its view on each bind. When the item qualifies, it attaches
 * a DebugCaptionAction to the top interact area ability found in its scope. Aweme changes are
 * forwarded to every AreaListener host the supervisor holds.
 */
package com.ss.android.ugc.aweme.feed.assem.caption;

import app.ui.ActualReceiver;
import app.ui.AssemClass;
import app.ui.AssemHost;
import app.ui.AssemDispatcher;
import app.ui.AreaListener;
import app.ui.AbilityLocator;
import app.ui.AuthorUtils;
import app.ui.CaptionSwitch;
import app.ui.DebugCaptionAction;
import app.ui.DebugFlags6;
import app.ui.FeedEventTracker;
import app.ui.FragmentUtils3;
import app.ui.ViewUtils;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.ICLACaptionService;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractBizTopAreaAttachAbility;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoCLACaptionDebugTrigger extends BaseCellTriggerComponent<VideoCLACaptionDebugTrigger> {
    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return FeedEventTracker.getInstance().getDebugCaptionAssem();
    }

    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        tryTrigger(videoItemParams);
        // Visibility is reset before the active check, so an inactive item leaves the view at
        // visibility 8. If no attach ability is found, nothing is attached.
        ViewUtils.setVisibility(8, getView4());
        if (computeActive(videoItemParams)) {
            InteractAreaAttachAbility interactAreaAttachAbility = AbilityLocator.find(AbilityLocator.getScope(this), InteractBizTopAreaAttachAbility.class, null);
            if (interactAreaAttachAbility != null) {
                interactAreaAttachAbility.attach(this, new DebugCaptionAction(this));
            }
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        // The author check applies only while CaptionSwitch is on; with it off, an ineligible
        // author can still pass.
        if (CaptionSwitch.isEnabled() && !AuthorUtils.isEligible(videoItemParams.getAweme().getAuthor())) {
            return false;
        }
        // Requires both the debug flag and page params; only then does the caption service decide
        // from the Aweme.
        if (!DebugFlags6.enabled || videoItemParams.baseFeedPageParams == null) {
            return false;
        }
        return ServiceManager.get().getService(ICLACaptionService.class).isCaptionEnabled(videoItemParams.getAweme());
    }

    @Override
    public final void onAwemeChanged(int i, Aweme aweme) {
        // A null supervisor or null host list means no listener is notified. Listeners are all
        // collected before any dispatch, so hosts added while dispatching are not reached in this
        // round.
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
}
