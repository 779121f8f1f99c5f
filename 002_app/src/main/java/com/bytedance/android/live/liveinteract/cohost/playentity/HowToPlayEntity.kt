/*
 * Offers a co-host play entry that shows how-to-play text and keeps no config in fields.
 * observeLifecycle reads the stored HowToPlayConfig from the session JSON. It then opens an edit
 * sheet whose result is serialized and written to the panel. parseUiConfig turns the request's
 * JSON into a summary line and makes each click preview that parsed config.
 */
package com.bytedance.android.live.liveinteract.cohost.playentity

import app.ui.BasePlayEntity
import app.ui.CoHostSession
import app.ui.DialogLauncher2
import app.ui.DisplayRequest
import app.ui.EntityDisplayInfo
import app.ui.FragmentKey
import app.ui.GsonHolder2
import app.ui.IconSourceType
import app.ui.ListUtils2
import app.ui.PanelController
import app.ui.PlayEntityConfig
import app.ui.PropHelper

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.HowToPlayEditDialog
import com.bytedance.android.livesdk.model.HowToPlayConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import online.lihon.tiktok.R

class HowToPlayEntity : BasePlayEntity() {
    val playConfig: PlayEntityConfig =
        PlayEntityConfig(
            entityType = "how_to_play",
            category = 0L,
            reportId = 390500L,
            version = 1,
            defaultIconUrlList = listOf("always_true")
        )

    override fun getEntityConfig(): PlayEntityConfig = playConfig

    override fun observeLifecycle(
        session: CoHostSession,
        panel: PanelController,
        owner: LifecycleOwner
    ) {
        // Blank or null JSON uses HowToPlayConfig(2) directly, and the same value is the parse
        // fallback; unlike the gift entry, nothing is stored when the JSON is blank.
        val cfg =
            if (session.configJson.isNullOrBlank()) {
                HowToPlayConfig(2)
            } else {
                PropHelper.fromJson(HowToPlayConfig::class.java, session.configJson, HowToPlayConfig(2))
            }

        // Without a data channel or FragmentManager the method returns without opening a sheet or
        // reporting an error.
        val dc: DataChannel = dataChannel ?: return
        val fragment = dc.get(FragmentKey::class.java) as FragmentManager? ?: return

        // The callback writes only to the panel, so the edited config reaches the entry only
        // through a later display request.
        val editor = HowToPlayEditDialog(cfg) { config ->
            panel.updateConfig(session.elementId, GsonProtectorUtils.toJson(GsonHolder2.gson, config), false)
        }

        val sheetId = DialogLauncher2.showSheet(fragment, editor, playConfig.entityType, null, 0)

        // A non-positive sheet id is reported as a failed open.
        if (sheetId <= 0L) {
            panel.reportError(playConfig.version, "open sheet fail")
        }
    }

    override fun parseUiConfig(
        request: DisplayRequest,
        index: Int,
        entryId: String
    ): EntityDisplayInfo {
        val cfg = PropHelper.fromJson(HowToPlayConfig::class.java, request.configJson, HowToPlayConfig())
        // A non-blank imageUri appends " · image", so bullets Mix and Match with an image give
        // "Mix · Match · image".
        val image = if (cfg.imageUri.isBlank()) "" else " \u00b7 image"
        // Summary from the first two bullets.
        val subtitle = ListUtils2.joinToString(ListUtils2.take(cfg.bullets, 2), " \u00b7 ") + image

        // main falls back to "How to play" only when the whole subtitle is blank; canJoin is
        // always false, and onClick previews in every scene.
        return EntityDisplayInfo(
            main = if (subtitle.isBlank()) "How to play" else subtitle,
            sub = "How to play",
            iconRes = R.drawable.cky,
            order = index,
            iconType = IconSourceType.DRAWABLE,
            canJoin = false,
            onClick = { HowToPlayEditDialog.preview(cfg) }
        )
    }
}
