/*
 * Declares size operations: refreshing and clearing a size, binding an anchor protocol, and
 * callbacks for an invalidated size and for a size result keyed by a string.
 */
package com.ss.android.ugc.feed.platform.cell.interact.mob;

import app.ui.Ability2;
import app.ui.FlexViewHost;

import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

public interface InteractAreaSizeMobAbility extends Ability2 {

    void refreshSize();

    void clearSize();

    void bindSizeProtocol(ComponentPriorityProtocol anchorView);

    void onSizeInvalidated();

    void onSizeResult(FlexViewHost host, String key);

}
