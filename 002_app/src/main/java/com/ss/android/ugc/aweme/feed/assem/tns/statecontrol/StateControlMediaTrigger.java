/*
 * Triggers StateControlMediaAssem for feed items that should carry the SCM label. getType names
 * that assem's class. onBind first sets its slot GONE, and when ScmLabelRules allows the label it
 * asks InteractInfoAreaAttachAbility to attach it with an InfoAreaCallback. onAwemeUpdated
 * forwards each Aweme change to every AreaListener found among the supervisor's assems.
 */
package com.ss.android.ugc.aweme.feed.assem.tns.statecontrol;

import app.ui.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.AreaListener;
import app.ui.AssemClass;
import app.ui.AssemDispatcher;
import app.ui.AssemHost;
import app.ui.ClassReflection;
import app.ui.FragmentUtils3;
import app.ui.InfoAreaCallback;
import app.ui.ScmLabelRules;
import app.ui.ViewUtils;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Trigger for StateControlMediaAssem: when the SCM label applies, it asks the
 * info area to attach the slot component.
 */
public final class StateControlMediaTrigger extends BaseCellTriggerComponent<StateControlMediaTrigger> {
    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return ClassReflection.kotlinClass(StateControlMediaAssem.class);
    }

    @Override
    public final void onAwemeUpdated(final int position, final Aweme aweme) {
        AssemSupervisor supervisor = FragmentUtils3.findSupervisor(this);
        if (supervisor != null) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so assems added or removed
            // meanwhile cause no ConcurrentModificationException.
            CopyOnWriteArrayList<AssemHost> allComponents = supervisor.assems;
            if (allComponents != null) {
                // Collect all components that are AreaListeners
                ArrayList<AreaListener> areaListeners = new ArrayList<>();
                for (AssemHost c : allComponents) {
                    if (c instanceof AreaListener) {
                        areaListeners.add((AreaListener) c);
                    }
                }
                // Dispatch aweme changed to each listener
                for (AreaListener listener : areaListeners) {
                    AssemDispatcher.dispatch(listener, position, aweme);
                }
            }
        }
    }

    @Override
    public final void onBind(VideoItemParams params) {
        bindParams(params);
        // The slot is set GONE (8) before the rule check, so a bind that does not match leaves
        // nothing shown from a previous item.
        ViewUtils.setVisibilityOf(8, this.getSlotView());
        if (computeActive(params)) {
            // Attaching happens only for matching items and only if the host offers the info-area
            // attach ability; otherwise nothing is attached.
            InteractAreaAttachAbility ability = AbilityLocator.locate(AbilityLocator.hostOf(this), InteractInfoAreaAttachAbility.class, null);
            if (ability != null) {
                ability.attach(this, new InfoAreaCallback(this));
            }
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams params) {
        return ScmLabelRules.isEnabled(params);
    }
}
