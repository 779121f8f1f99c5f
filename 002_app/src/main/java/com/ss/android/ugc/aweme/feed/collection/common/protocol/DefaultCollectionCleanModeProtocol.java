/*
 * Default CollectionCleanModeProtocol that relays clean-mode entry and exit to each
 * CleanModeProtocol registered for the given AbilityHost. The calls go out in the order
 * ProtocolRegistry returns them.
 */
package com.ss.android.ugc.aweme.feed.collection.common.protocol;

import app.ui.AbilityHost;
import app.ui.ProtocolRegistry;

import java.util.Iterator;
import java.util.List;

public final class DefaultCollectionCleanModeProtocol implements CollectionCleanModeProtocol {
    @Override
    public final void enterCleanMode(AbilityHost abilityHost) {
        // A null list returns early with no calls, while an empty list falls through and the loop
        // simply never runs.
        List protocols = ProtocolRegistry.getProtocols(abilityHost, CleanModeProtocol.class, false);
        if (protocols == null) {
            return;
        }
        Iterator it = protocols.iterator();
        while (it.hasNext()) {
            ((CleanModeProtocol) it.next()).onCleanModeEnter();
        }
    }

    @Override
    public final void exitCleanMode(AbilityHost abilityHost) {
        // Mirrors enterCleanMode step for step, calling onCleanModeExit instead.
        List protocols = ProtocolRegistry.getProtocols(abilityHost, CleanModeProtocol.class, false);
        if (protocols == null) {
            return;
        }
        Iterator it = protocols.iterator();
        while (it.hasNext()) {
            ((CleanModeProtocol) it.next()).onCleanModeExit();
        }
    }

    /**
     * Deliberately empty, so this implementation takes no action when the collection is ready.
     */
    @Override
    public final void onCollectionReady() {
    }
}
