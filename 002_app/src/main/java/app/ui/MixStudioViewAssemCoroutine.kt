/*
 * Observes the assem's state through LayoutCallbackProvider, wraps it in a MappedFlow, passes it
 * to _05lu.LJIILLIIL and collects it with a SelectionCollector that holds the view and the
 * entrance control, all inside one trace section.
 */
package app.ui

import X._05lu

import Y.SelectionCollector

import android.view.View

import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.MixStudioViewAssem
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl

internal suspend fun mixStudioViewAssemCoroutine(assem: MixStudioViewAssem, s: View, mixStudioEntranceControl: MixStudioEntranceControl) {
    TraceLogger.beginSection("MixStudioViewAssem@8504.onActualViewCreated$1\$1")
    _05lu.LJIILLIIL(MappedFlow(LayoutCallbackProvider.observeState(assem), 3)).collect(SelectionCollector(s, mixStudioEntranceControl, 6))
    TraceLogger.endSection("MixStudioViewAssem@8504.onActualViewCreated$1\$1")
}
