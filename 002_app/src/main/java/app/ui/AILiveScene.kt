/*
 * Drives the AI live photo material panel on top of the shared mix-editing material scene. It
 * changes which item starts selected and forces a sound-sync music item into materialItems. After
 * setup, lazyFlag is raised by a group event from videoPicCountHolder() and cleared when another
 * state fires at STARTED, and selectedIndexOrDefault reads that flag.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AILiveScene(container: DiContainer, editModel: VideoPublishEditModel) :
    MixEditingMaterialScene(container, editModel) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        editModel.aiLivePhotoModel.current().bindMixMaterial?.toMaterialItem()
        super.onActivityCreated(savedInstanceState)
        ViewVisibility3.attach(contentView)
        videoPicCountHolder().observe(SceneEvent).register(this)
        // While lazyFlag is true and there is no pending index, the first item is selected instead
        // of the base default.
        observeEvent(this, videoPicCountHolder(), SceneEventGroup) {
            lazyFlag = true
        }
        // Fires at STARTED and clears lazyFlag, so the base default selection applies again.
        lazyStateB(videoPicCountHolder(), SceneState2, Lifecycle.State.STARTED) {
            lazyFlag = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun logPanelEvent(message: String) {
        MixEditingLogger.log(LogCategory5.material, "MaterialPanelScene -> VideoMixEditingXAIALiveScene", message)
    }

    override fun refreshMaterialState() {}

    /**
     * Any non-negative pending index wins; a negative value falls through to the lazyFlag check.
     */
    override fun selectedIndexOrDefault(): Int {
        val selectedIndex = pendingSelectedIndex
        if (selectedIndex >= 0) return selectedIndex
        return if (lazyFlag) 0 else super.selectedIndexOrDefault()
    }

    override fun onExpandChanged(expanded: Boolean) {}

    /**
     * 开关开启且存在音乐 ID 时，若列表中尚无对应的 SOUND_SYNC 素材，则强插一个 SOUND_SYNC 素材。
     */
    override fun insertSoundSyncIfNeeded() {
        if (!isAiLiveSoundSyncEnabled(editModel)) return
        val forceInsertMusic = SettingsManager2.instance()
            .getInt(31744, 1, "studio_ai_alive_force_insert_music_to_mix_editing", true) > 0
        if (!forceInsertMusic) return
        val musicId = editModel.musicId
        if (musicId.isNullOrEmpty()) return
        logPanelEvent("insertSoundSyncIfNeed -> ${materialItems.joinToString { "\n$it" }}")
        // Only a SOUND_SYNC item with the same music id stops the insert; a SOUND_SYNC item for a
        // different song does not.
        if (materialItems.any { it.type == MixEditingMaterialType.SOUND_SYNC && it.musicId() == editModel.musicId }) {
            return
        }
        val item = MaterialFactory.createFromMusicBuz(
            editModel.creativeModel.musicBuzModel,
            sceneContext,
            editModel.musicId,
        )
        // 插入到最后一个 AI_ALIVE_TEMPLATE 之后，否则追加到末尾
        val position =
            materialItems.indexOfLast { it.type == MixEditingMaterialType.AI_ALIVE_TEMPLATE } + 1
        logPanelEvent("insertSoundSyncIfNeed -> position = $position")
        // With five items and the last AI_ALIVE_TEMPLATE at index 2, position is 3, which is
        // inside 1..3, so the item goes in at 3. With no template, position is 0; with the
        // template at index 3, position is 4. Both fall outside the range, so the item is
        // appended.
        if (position in 1..<materialItems.size - 1) {
            ListProtector.add(materialItems, position, item)
        } else {
            materialItems.add(item)
        }
    }
}
