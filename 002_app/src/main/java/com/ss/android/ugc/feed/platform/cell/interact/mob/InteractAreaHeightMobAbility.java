/*
 * Lets other components hand over top, bottom and height anchors; each method receives a
 * ComponentPriorityProtocol that supplies the anchor.
 */
package com.ss.android.ugc.feed.platform.cell.interact.mob;

import app.ui.Ability2;

import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

public interface InteractAreaHeightMobAbility extends Ability2 {

    void setTopAnchor(ComponentPriorityProtocol protoocl);

    void setBottomAnchor(ComponentPriorityProtocol protocol);

    void setHeightAnchor(ComponentPriorityProtocol protocol);

}
