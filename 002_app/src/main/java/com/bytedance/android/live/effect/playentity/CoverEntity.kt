/*
 * Lets the host edit the live cover picture. Both entry paths read a cover URL from the session's
 * config JSON with parseCoverUrl. They then write the URL, a callback and two flags into the
 * shared LiveRoomConfigHolder and send true on PreviewCoverEditVisibilityChannel. getDisplayInfo
 * uses the same parser to decide whether the tile gets an image preview. A rotated anchor makes
 * onPanelClick and startPlay show a toast and stop instead.
 */
package com.bytedance.android.live.effect.playentity

import app.ui.BasePlayEntity
import app.ui.CoHostSession
import app.ui.CoverEntityPlayCallback
import app.ui.CoverSheetCallback
import app.ui.DisplayRequest
import app.ui.EntityDisplayInfo
import app.ui.GsonProvider4
import app.ui.ImageSpec
import app.ui.LiveRoomConfigHolder
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.ResourceUtils
import app.ui.ServiceLocator3
import app.ui.ToastHelper2
import app.ui.ViewUtils3
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.broadcast.api.PreviewCoverEditVisibilityChannel
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEntitiesIterationEnabledSetting
import kotlin.text.b0
import online.lihon.tiktok.R

class CoverEntity : BasePlayEntity() {
    val entityConfig =
        PlayEntityConfig("cover", 0L, 44500000L, 0, listOf("cover_ongoing", "never"), null)

    override fun provideEntityConfig(): PlayEntityConfig = entityConfig

    /**
     * The guest uid is ignored, so every guest gets the same answer, read from one global setting.
     */
    override fun isEntityEnabled(guestUid: String): Boolean =
        PlaybookEntitiesIterationEnabledSetting.INSTANCE.value

    override fun onPanelClick(session: CoHostSession, panelController: PanelController, lifecycleOwner: LifecycleOwner) {
        super.onPanelClick(session, panelController, lifecycleOwner)
        // The rotation check comes before any holder writes, so a rotated anchor leaves
        // LiveRoomConfigHolder untouched and only sees the toast and the closed panel.
        if (ViewUtils3.isAnchorRotated()) {
            ToastHelper2.showToast(R.string.effect_bytedlive_anchor_rotate_weak)
            panelController.finish()
            return
        }
        val coverUrl = parseCoverUrl(session.configJson)
        val broadcastService = ServiceLocator3.getService(IBroadcastService::class.java)
        val coverSheetCallback = CoverSheetCallback(panelController, this)
        broadcastService.getBroadcastKit()
        // All holder fields are set before the visibility signal below, so the holder already
        // carries this entity's URL and callback when the signal goes out.
        LiveRoomConfigHolder.isCoverEditOpen = true
        LiveRoomConfigHolder.isFromPlayEntity = true
        LiveRoomConfigHolder.coverUrl = coverUrl
        LiveRoomConfigHolder.coverSheetCallback = coverSheetCallback
        // With no data channel the ?. call sends nothing, but the holder fields stay set.
        LiveRoomConfigHolder.dataChannel?.k00(PreviewCoverEditVisibilityChannel::class.java, true)
    }

    override fun getDisplayInfo(
        display: DisplayRequest,
        priority: Int,
        scene: String?
    ): EntityDisplayInfo {
        // The parsed URL becomes an ImageSpec only when the b0.LJJJJIZL check on it is false.
        // Otherwise imageSpec is null and the tile relies on the attr icon alone.
        val imageSpec = Companion.parseCoverUrl(display.configJson).let { coverUrl ->
            if (b0.LJJJJIZL(coverUrl).not()) {
                ImageSpec(
                    imageUrlProvider = { coverUrl },
                )
            } else {
                null
            }

        }
        return EntityDisplayInfo(
            name = ResourceUtils.getString(R.string.effect_bytedlive_show_picture),
            nameInNull = ResourceUtils.getString(R.string.effect_bytedlive_show_picture),
            icon = R.attr.dzp,
            iconInNull = R.attr.dzp,
            tags = emptyList(),
            imageSpec = imageSpec,
            priority = priority,
            showAvailableHint = ViewUtils3.shouldShowAvailableHint(),
        )
    }

    override fun startPlay(
        session: CoHostSession,
        playHandler: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        fromPlay: String?,
        clickTime: Long?,
        selectImageUri: String?,
        selectText: String?
    ) {
        if (ViewUtils3.isAnchorRotated()) {
            ToastHelper2.showToast(R.string.effect_bytedlive_anchor_rotate_weak)
            playHandler?.cancel()
        }
    }

    override fun startPlayFromPanel(
        session: CoHostSession,
        playElement: PlayElement?,
        lifecycleOwner: LifecycleOwner?,
        fromPlay: String?
    ) {
        // This is the same hand-off as onPanelClick, but with no rotation check. The callback is
        // built from the entity, session and play element rather than from a panel controller.
        val coverUrl = parseCoverUrl(session.configJson)
        val broadcastService = ServiceLocator3.getService(IBroadcastService::class.java)
        val coverSheetCallback = CoverEntityPlayCallback(this, session, playElement)
        broadcastService.getBroadcastKit()
        LiveRoomConfigHolder.isCoverEditOpen = true
        LiveRoomConfigHolder.isFromPlayEntity = true
        LiveRoomConfigHolder.coverUrl = coverUrl
        LiveRoomConfigHolder.coverSheetCallback = coverSheetCallback
        LiveRoomConfigHolder.dataChannel?.k00(PreviewCoverEditVisibilityChannel::class.java, true)
    }

    companion object {
        // Empty string when the config is missing, unparsable or has no cover url.
        @JvmStatic
        fun parseCoverUrl(r: String?): String = runCatching { r?.let { GsonProvider4.get().fromJson(it, CoverConfig::class.java) as? CoverConfig }?.coverUrl ?: "" }.getOrDefault("")
    }
}
