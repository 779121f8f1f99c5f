/*
 * Extends the NLE editor so that commits and listener calls go through the owning EditorSession3.
 * A commit does one of three things: it runs the base commit directly, it returns true without
 * committing, or it first refreshes the async render flag, runs the commit callback, rethrows a
 * pending error and applies the cutsame size, then commits and may record how long that took.
 * Listener calls go to the session's consumer registry when one exists; otherwise they go to
 * listenerHolder and the base editor.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEBranchListener
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorListener

/**
 * NLEEditor bound to its owning session.
 *
 * - Routes listener registration through the session's consumer registry when present
 * - Skips commit while async render is done in mix editing
 * - Applies the async render flag and cutsame size before committing
 * - Records commit execution time when tracking is enabled
 */
class AsyncRenderEditor(
    val owner: EditorSession3,
) : NLEEditor() {

    override fun commit(): Boolean {
        if (owner.skipCommit) {
            // With skipCommit set, the base commit runs alone, with no flag update, callback,
            // error check, cutsame sizing or timing.
            return super.commit()
        }

        // Everything below runs unless mix editing is enabled and async render is done; in that
        // case the final line returns true with no commit.
        if (!MixEditingBoolHolder.isEnabled || !owner.asyncRenderDone) {
            if (SettingsManager.getInstance().getBoolean("template_async_render_anr_fix_switch", false)) {
                // This is true only when the global switch is on and the main track's async_render
                // extra matches; with no main track it is false.
                owner.engine.mediaConfig.enableResourceAsyncRender = GlobalRenderConfig.enableAsyncRender &&
                    owner.timeline.mainTrack?.getExtra("async_render") == "async_render"
            }
            // Diagnostic message; it is built but not used
            "ASYNC_RENDER: NLE commit setNLEAsyncRenderFlag NLEMediaAbConfig enableResourceAsyncRender=" +
                "${owner.engine.mediaConfig.enableResourceAsyncRender}, NLEGlobalConfig enableResourceAsyncRender=" +
                "${GlobalRenderConfig.enableAsyncRender}, NLEModel enableAsyncRender=" +
                "${owner.timeline.mainTrack?.getExtra("async_render") == "async_render"}"
            if (!owner.skipCallback) {
                GlobalRenderConfig.onCommitAction?.invoke(owner.timeline)
            }
            // A pending error is thrown after the callback but before the base commit, so nothing
            // is committed.
            owner.pendingError?.let { throw it }
            val biz = owner.timeline.mainTrack?.getExtra("business")
            // Both sizes must be positive, so a size of (0, 720) leaves the size unchanged.
            if (biz == "cutsame" && owner.cutsameSize.first > 0 && owner.cutsameSize.second > 0) {
                owner.applyCutsameSize(owner.cutsameSize.first, owner.cutsameSize.second)
            }

            val start: Long
            val result: Boolean
            start = System.currentTimeMillis()
            result = super.commit()
            if (owner.trackCommitTime) {
                val endTime: Long
                if (owner.commitStartTime >= 0L) {
                    endTime = System.currentTimeMillis() - start - owner.commitStartTime
                } else {
                    endTime = System.currentTimeMillis().minus(start)
                }
                // This is reset so that the next timing uses the plain elapsed time unless an
                // offset is set again.
                owner.commitStartTime = -1L
                EditorSession3.recordCommitTime(owner.commitTag, owner.commitType, endTime)
            }
            return result
        }
        return true // no-op, pretend commit succeeded
    }

    override fun addConsumer(listener: NLEEditorListener) {
        // When the registry accepts the listener, listenerHolder and the base editor are skipped;
        // with no registry or a refused add, both of them get the listener.
        if (owner.consumerRegistry?.tryAdd(listener) == true) return
        owner.listenerHolder.consumers.add(listener)
        super.addConsumer(listener)
    }

    override fun removeConsumer(listener: NLEEditorListener) {
        if (owner.consumerRegistry?.tryRemove(listener) == true) return
        owner.listenerHolder.consumers.remove(listener)
        super.removeConsumer(listener)
    }

    override fun setBranchListener(listener: NLEBranchListener) {
        owner.consumerRegistry?.let {
            it.handler.branchListener = listener
            return
        }
        owner.listenerHolder.branchListener = listener
        super.setBranchListener(listener)
    }

    override fun setListener(listener: NLEEditorListener) {
        owner.consumerRegistry?.let {
            it.handler.listener = listener
            return
        }
        owner.listenerHolder.listener = listener
        super.setListener(listener)
    }
}
