/*
 * Reacts to the player finishing preparation by pushing a new state into the page's view model.
 * When an editor holder with a provider exists, it also marks that provider as prepared.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEPurePlayer
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem
import kotlin.jvm.internal.AwS568S0100000_34_I1

class CourseEditPlayerListener(
    @JvmField val assem: PcsCourseVideoEditMainAssem,
) : INLEPurePlayer.INLEPurePlayerInfoListener {

    override fun onPrepared() {
        val model = assem.getViewModel()
        model.setState(AwS568S0100000_34_I1(IdleState, 376))
        val editorHolder = assem.editorHolder
        if (editorHolder != null) {
            val provider = editorHolder.provider
            if (provider != null) {
                provider.prepared = true
            }
        }
    }
}
