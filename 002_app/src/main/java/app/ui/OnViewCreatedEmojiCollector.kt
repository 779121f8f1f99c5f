/*
 * Collects the send-emoji flow of the chat room scope's AlbumUpdateGuidePresenter into a
 * BoundaryEmitCollector for this assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.pluspanel.impl.assem.PlusPanelPanelAssem
import app.ui.AlbumUpdateGuidePresenter
import common.AssemScopes
import common.ScopeLookup
import Y.BoundaryEmitCollector

internal suspend fun PlusPanelPanelAssem.`onViewCreated$7` () {
    // If the ability is absent, is not an AlbumUpdateGuidePresenter or has a null flow, nothing is
    // collected and the function returns at once.
    run {
        (ScopeLookup.requireScope(AssemScopes.getCrossDelegate(this), ChatRoomScope::class.java)
            ?.getAbility(AlbumUpdateGuidePresenter::class.java) as? AlbumUpdateGuidePresenter)
            ?.sendEmojiFlow?.let {
                it.collect(BoundaryEmitCollector(this, 29))
            }
    }
}
