/*
 * Stops playback through the presenter whenever the editor reports a branch change.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEBranchListener

class BranchChangeListener(
    private val presenter: EditorPresenter
) : NLEBranchListener() {
    override fun onChanged() {
        presenter.dispatch { forceStopPlay() }
    }
}
