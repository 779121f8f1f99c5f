/*
 * Pairs a reaction protocol with a default action-list protocol, taking the plugged-in factory's
 * product when one is available.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.longpress.protocol.DefaultActionListViewProtocol

class ProtocolHolder2<REACTION : ActionState>(source: ProtocolSource2) {
    /**
     * source must be a ReactionProtocolBase, or construction throws ClassCastException. The
     * REACTION type argument is not checked at runtime.
     */
    val protocol: ReactionProtocolBase<REACTION> = source as ReactionProtocolBase<REACTION>

    // Prefer a plugged-in factory, fall back to the built-in protocol
    val defaultProtocol: DefaultActionListViewProtocol =
        (pluggableSpi(DefaultActionListViewProtocol.Factory::class.java)?.create()
            ?: DefaultProtocol())
}
