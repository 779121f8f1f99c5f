/*
 * Ignores the intent and, when editing starts, posts an update to the main thread that marks this
 * draft's scene status as CRASH_RESIDUE.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.services.draft.OnStartEditDraftListener

class DraftEditStartListener(private val scene: I2VMagicTaskLoadingScene, private val draft: AwemeDraft) : OnStartEditDraftListener {
    override fun onStart(intent: Intent?) {
        // 草稿的sceneState从TRANSIENT到CRASH_RESIDUE
        MainThreadExecutor.post { scene.updateDraftSceneStatus(draft, SceneState.CRASH_RESIDUE) }
    }
}
