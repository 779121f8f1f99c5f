/*
 * Opens the designated-gift panel for a play entity in a fixed order. It first packs the gift
 * config, a tag, the callbacks and the entity's source tag into EntityDialogParams, then binds the
 * entity to the lifecycle owner, reports a preview event with the gift id, and finally posts the
 * parameters on the data channel together with the selected flag. Only the post is skipped when
 * the channel is null.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig
import com.bytedance.android.live.liveinteract.cohost.playentity.MatchOpenDesignatedGiftPanelEvent
import com.bytedance.android.livesdk.util.bindPlayEntity
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS219S0300000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1

object DesignatedGiftPanelLauncher {

    const val DEFAULT_PANEL_TYPE = 0

    @JvmStatic
    fun openDesignatedGiftPanel(
        context: BasePlayEntity,
        dataChannel: DataChannel?,
        playContext: CoHostSession,
        designatedGiftConfig: DesignatedGiftConfig,
        panelController: PanelController?,
        multiPlayElement: PlayElement,
        lifecycleOwner: LifecycleOwner,
        onConfigChange: (DesignatedGiftConfig) -> Unit,
        selected: Boolean
    ) {
        // Opened from the playbook editor when a panel controller is present
        val gTag = if (panelController != null) "playbook_edit" else "playbook_entity"
        // The redo and delete callbacks are built from the same wrapper type and the same three
        // arguments, and differ only in the trailing number, 52 versus 53.
        val entityParams = EntityDialogParams(
            designatedGiftConfig,
            gTag,
            GiftPanelCallback(onConfigChange, panelController, playContext, context, multiPlayElement),
            dismissCallback = AwS531S0100000_28_I1(context, 1287),
            reDoFuncCallback = AwS219S0300000_28_I1(context, playContext, multiPlayElement, 52),
            deleteFuncCallback = AwS219S0300000_28_I1(context, playContext, multiPlayElement, 53),
            sourceTag = context.sourceTag
        )
        bindPlayEntity(context, playContext, multiPlayElement, lifecycleOwner)

        // The Long gift id is sent as its decimal string, so 12345 becomes "12345", and a null
        // channel is passed straight to the reporter.
        DdcMatchUtils.reportDesignatedGiftEvent(dataChannel, "preview", designatedGiftConfig.giftId.toString())

        dataChannel?.postEvent(
            MatchOpenDesignatedGiftPanelEvent::class.java,
            PanelEventHandler(entityParams, selected)
        )
    }
}
