/*
 * Starts a play entity and opens a previewable effect sheet for a sticker through the effect
 * service. It wires the sheet's result and dismiss callbacks to state that the callbacks share.
 * The method builds EntityDialogParams and calls startPlayEntity. It then works out whether
 * match-effect preview applies before it asks for the panel. The current play element lives in an
 * ObjectRef that every callback reads. The result and dismiss callbacks also share a second
 * ObjectRef for the chosen effect. If the sheet fails to show, the entity is finished; if it
 * shows, the entity state is set to 2.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.sticker.LivePreviewableEffectSheet
import com.bytedance.android.live.liveinteract.cohost.playentity.MatchEffectPreviewEntity
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.bindOwnerLifecycle
import com.bytedance.android.livesdk.model.PreviewEffect
import com.bytedance.android.livesdk.util.finishPlay
import com.bytedance.android.livesdk.util.setPlayEntityState
import com.bytedance.android.livesdk.util.startPlayEntity
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.data.multi_guest_play.Playbook

object EffectPreviewLauncher {
    const val NONE = 0

    @JvmStatic
    fun showPreviewableEffect(basePlayEntity: BasePlayEntity, dataChannel: DataChannel?, coHostSession: CoHostSession?, sticker: PreviewEffect, panelController: PanelController?, playElement: PlayElement?, lifecycleOwner: LifecycleOwner?, onPlayCallback: ((ResponseData) -> Unit)?, sourceTag: String, openFromType: String, onActionCallback: ((PlayActionCallback) -> Unit)?) {
        // The element is held in a reference rather than a local, so the lifecycle callback can
        // clear it. Later callbacks then read the current value, which is null after clearing.
        val elementRef = ObjectRef<PlayElement?>()
        elementRef.element = playElement
        if (lifecycleOwner != null) {
            lifecycleOwner.bindOwnerLifecycle { elementRef.element = null }
        }
        // The dialog type string is playbook_edit when a panel controller is given and
        // playbook_entity otherwise. The response lambda runs onPlayCallback before
        // onActionCallback, and the sixth argument finishes the play with whatever element the
        // reference holds then.
        val entityDialogParams = EntityDialogParams(
            sticker,
            if (panelController != null) "playbook_edit" else "playbook_entity",
            { response: ResponseData ->
                onPlayCallback?.invoke(response)
                onActionCallback?.invoke(PlayActionCallback(basePlayEntity, coHostSession, elementRef.element, panelController))
            },
            null,
            { basePlayEntity.onPreviewPanelShown() },
            { basePlayEntity.finishPlay(coHostSession, elementRef.element) },
            null,
            null,
            false,
            basePlayEntity.sourceTag,
            null,
            null
        )
        // This runs before the panel is requested, so each later finishPlay closes a play that has
        // already started. Without a data channel or a fragment manager, the method ends with the
        // entity started and no sheet shown.
        basePlayEntity.startPlayEntity(coHostSession, elementRef.element, lifecycleOwner)
        val effectRef = ObjectRef<LiveEffect?>()
        val playbook: Playbook? = basePlayEntity.playbook
        val playbookId = playbook?.playbookId ?: 0L
        val matchConfig = (basePlayEntity as? MatchEffectPreviewEntity)?.resolveSelection()
        // A match entity whose resolveSelection is non-null forces true. Any other entity reads
        // the playbook flag, using id 0 when there is no playbook.
        val matchEffectPreview = if (matchConfig == null) PlaybookFlags.isEnabled(playbookId, "match_effect_preview", false) else true
        if (dataChannel != null) {
            val fragmentManager = dataChannel.get(FragmentKey::class.java) as FragmentManager?
            if (fragmentManager != null) {
                val iEffectService = ServiceLocator.get(IEffectService::class.java)
                val effectPanel = if (iEffectService != null) {
                    // The two callbacks get the same effectRef, so the dismiss callback can see an
                    // effect that the result callback stored.
                    iEffectService.getPreviewableEffectPanel(ResourceUtils.getString(2131855528), ResourceUtils.getString(2131855527), sourceTag, openFromType, sticker.resourceId)?.also { panel ->
                        (panel as LivePreviewableEffectSheet).resultCallback = EffectResultCallback<Any, Any>(effectRef, matchEffectPreview, playbookId, dataChannel)
                        (panel as LivePreviewableEffectSheet).dismissCallback = EffectDismissCallback<Any, Any>(matchEffectPreview, playbookId, dataChannel, effectRef, entityDialogParams)
                    }
                } else {
                    null
                }
                // A missing effect service or a null panel fails this check, so nothing is shown
                // and the entity state is left unchanged.
                if (effectPanel is LiveSheetFragment) {
                    val id = basePlayEntity.entityConfig.configId
                    // A non-positive result means the sheet could not be shown.
                    if (DialogLauncher.showDialog(fragmentManager, effectPanel, id, null, 0) <= 0L) {
                        basePlayEntity.finishPlay(coHostSession, elementRef.element)
                        return
                    }
                    basePlayEntity.setPlayEntityState(2, coHostSession, elementRef.element, true)
                }
            }
        }
    }
}
