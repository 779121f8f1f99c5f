/*
 * Offers a co-host play entry for a designated gift and keeps the current DesignatedGiftConfig in
 * giftConfig. observeLifecycle loads the config from the session JSON and stores a default through
 * the panel when none exists. It then opens an edit sheet whose result goes to both giftConfig and
 * the panel. parseUiConfig rebuilds giftConfig from each display request and turns it into the
 * entry's text, image and click action. onPlaybookEntry passes the latest giftConfig to the gift
 * panel launcher.
 */
package com.bytedance.android.live.liveinteract.cohost.playentity

import app.ui.AppServices2
import app.ui.BasePlayEntity
import app.ui.CoHostSession
import app.ui.DesignatedGiftPanelLauncher
import app.ui.DialogLauncher2
import app.ui.DisplayRequest
import app.ui.EntityDisplayInfo
import app.ui.FeatureFlags7
import app.ui.FragmentKey
import app.ui.GsonHolder2
import app.ui.IconSourceType
import app.ui.ImageSpec
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.PropHelper
import app.ui.ResourceUtils
import app.ui.ServiceLocator3

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.DesignatedGiftEditDialog
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import kotlin.text.b0

import online.lihon.tiktok.R

class DesignatedGiftV2Entity : BasePlayEntity() {
    val playConfig = PlayEntityConfig(
        entityType = "designated_gift_v2",
        category = 0L,
        reportId = 39000003L,
        version = 1,
        defaultIconUrlList = listOf("always_true")
    )

    override fun getEntityConfig(): PlayEntityConfig = playConfig

    /**
     * Starts as gift id 0 with an empty name and two image URLs, the same value used as the
     * fallback throughout this class; observeLifecycle, parseUiConfig and both edit callbacks
     * overwrite it.
     */
    var giftConfig: DesignatedGiftConfig = DesignatedGiftConfig(
        0L,
        "",
        listOf(
            "https://p16-webcast.tiktokcdn.com/img/alisg/webcast-sg/gift_only_all_gifts~tplv-obj.png",
            "https://p19-webcast.tiktokcdn.com/img/alisg/webcast-sg/gift_only_all_gifts~tplv-obj.png"
        )
    )

    /**
     * Starts null and is assigned in observeLifecycle; onPlaybookEntry forwards whatever it holds
     * at that moment.
     */
    var panelController: PanelController? = null

    override fun observeLifecycle(session: CoHostSession, panel: PanelController, owner: LifecycleOwner) {
        panelController = panel

        // Null or blank JSON takes the default directly; otherwise PropHelper parses it with the
        // same default as fallback.
        val initialConfig = if (session.configJson.isNullOrBlank()) {
            DesignatedGiftConfig(
                0L,
                "",
                listOf(
                    "https://p16-webcast.tiktokcdn.com/img/alisg/webcast-sg/gift_only_all_gifts~tplv-obj.png",
                    "https://p19-webcast.tiktokcdn.com/img/alisg/webcast-sg/gift_only_all_gifts~tplv-obj.png"
                )
            )
        } else {
            PropHelper.fromJson(DesignatedGiftConfig::class.java, session.configJson, DesignatedGiftConfig(
                0L,
                "",
                listOf(
                    "https://p16-webcast.tiktokcdn.com/img/alisg/webcast-sg/gift_only_all_gifts~tplv-obj.png",
                    "https://p19-webcast.tiktokcdn.com/img/alisg/webcast-sg/gift_only_all_gifts~tplv-obj.png"
                )
            ))
        }

        giftConfig = initialConfig

        // No stored config yet: persist the default one.
        if (session.configJson.isNullOrBlank()) {
            val defaultConfig = DesignatedGiftConfig(
                0L,
                "",
                listOf(
                    "https://p16-webcast.tiktokcdn.com/img/alisg/webcast-sg/gift_only_all_gifts~tplv-obj.png",
                    "https://p19-webcast.tiktokcdn.com/img/alisg/webcast-sg/gift_only_all_gifts~tplv-obj.png"
                )
            )
            // Runs before the data channel and fragment checks, so the default is stored even when
            // no sheet can open.
            panel.updateConfig(session.elementId, GsonProtectorUtils.toJson(GsonHolder2.gson, defaultConfig), false)
        }

        // Either missing lookup ends the method without opening a sheet or reporting an error.
        val dc: DataChannel = dataChannel ?: return
        val fragment = dc.get(FragmentKey::class.java) as FragmentManager? ?: return

        // Each confirmed edit updates giftConfig first, then serializes the new config and pushes
        // it to the panel under this session's element id.
        val editor = DesignatedGiftEditDialog(dc, initialConfig, this, session) { newConfig ->
            giftConfig = newConfig
            panel.updateConfig(session.elementId, GsonProtectorUtils.toJson(GsonHolder2.gson, newConfig), false)
        }

        val sheetId = DialogLauncher2.showSheet(fragment, editor, playConfig.entityType, null, 0)

        // A zero or negative sheet id counts as a failed open.
        if (sheetId <= 0L) {
            panel.reportError(playConfig.version, "open sheet fail")
        }
    }

    override fun parseUiConfig(request: DisplayRequest, index: Int, entryId: String): EntityDisplayInfo {
        val propJson = request.configJson
        val defaultConfig = DesignatedGiftConfig(
            0L,
            "",
            listOf(
                "https://p16-webcast.tiktokcdn.com/img/alisg/webcast-sg/gift_only_all_gifts~tplv-obj.png",
                "https://p19-webcast.tiktokcdn.com/img/alisg/webcast-sg/gift_only_all_gifts~tplv-obj.png"
            )
        )
        // Each display request replaces giftConfig, so onPlaybookEntry later uses the most
        // recently rendered config.
        val newGiftConfig = PropHelper.fromJson(DesignatedGiftConfig::class.java, propJson, defaultConfig)
        giftConfig = newGiftConfig
        newGiftConfig.giftId.toString()

        // Gift id 0 means no gift is chosen, which selects the plain string instead of the one
        // formatted with the gift name.
        val hasResource = newGiftConfig.giftId != 0L
        // Non-hosts get true; a host gets isFeatureEnabled, so isHost true with isFeatureEnabled
        // false gives false.
        val activateEntry = !isHost || isFeatureEnabled

        val imageList = newGiftConfig.giftImageUrls
        // An empty URL list gives no image spec at all.
        val imageSpec = if (imageList.isNotEmpty()) {
            ImageSpec(imageUrls = { imageList }, background = 0.6f)
        } else {
            null
        }

        // In the editor the entry gets no click action.
        val needResourceTag =
            scene == "editor" || b0.LJJIJIIJI(entryId, "Editor", true) || entryId == "edit_playbook"

        // The click lambda captures newGiftConfig rather than the field, so a later request that
        // replaces giftConfig does not change what this entry's click uses.
        return EntityDisplayInfo(
            main = if (!hasResource) ResourceUtils.getString(2131855523) else ResourceUtils.formatString(2131855524, getGiftName(newGiftConfig)),
            sub = "Designated gift",
            iconRes = R.drawable.cky,
            image = imageSpec,
            order = index,
            iconType = IconSourceType.DRAWABLE,
            canJoin = FeatureFlags7.isEnabled(),
            onClick = if (!needResourceTag) ({ onEntryClick(newGiftConfig, activateEntry) }) else null
        )
    }

    /**
     * Unlike the editor callback in observeLifecycle, this callback updates only giftConfig and
     * writes nothing to the panel.
     */
    override fun onPlaybookEntry(session: CoHostSession, item: PlayElement, owner: LifecycleOwner, enterSource: String?, groupId: Long?, panelName: String?, targetEnterIds: String?) {
        DesignatedGiftPanelLauncher.launch(
            this,
            dataChannel,
            session,
            giftConfig,
            panelController,
            item,
            owner,
            { newConfig ->
                giftConfig = newConfig
            },
            false
        )
    }

    companion object {
        @JvmStatic
        fun getGiftName(config: DesignatedGiftConfig): String? {
            // When enabled, the gift service's name for giftId wins; if no gift matches or its
            // name is null, the stored giftName is returned, which is also the only source when
            // disabled.
            return if (AppServices2.getInstance().isEnabled()) {
                val giftService = ServiceLocator3.getService(IGiftService::class.java)
                val gift: Gift? = giftService.findGiftById(config.giftId)
                gift?.name ?: config.giftName
            } else {
                config.giftName
            }
        }
    }
}
