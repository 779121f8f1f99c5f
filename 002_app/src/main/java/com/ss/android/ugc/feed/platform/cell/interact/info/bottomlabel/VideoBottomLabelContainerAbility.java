/*
 * Ability that gives its callers a default ComponentPriorityProtocol and a list of such protocols;
 * the implementing class decides what each one returns.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel;

import app.ui.Ability;

import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

import java.util.List;

public interface VideoBottomLabelContainerAbility extends Ability {
    ComponentPriorityProtocol getDefaultProtocol();

    List<ComponentPriorityProtocol> getPriorityList();
}
