/*
 * Manages a designated-gift playbook item with the same stored-config handling as the community
 * variant, but it keeps no parsed config in a field. observeLifecycle saves a default config with
 * gift id 0 when the session has none, and opens an edit dialog whose callback only saves the
 * normalized edit as JSON. parseUiConfig reads the state's JSON each time and builds the card from
 * that config's own image URLs. onPlaybookEntry packs the stored config and its panel callbacks
 * into a PlaybookEntity and places it in the data channel under the open-panel event key.
 * giftIdText is the only mutable field: parseUiConfig sets it and the panel's dismiss clears it.
 */
package com.bytedance.android.live.liveinteract.cohost.playentity

import androidx.lifecycle.LifecycleOwner

import app.ui.CoHostSession
import app.ui.CohostState
import app.ui.DesignatedGiftConfigNormalizer
import app.ui.EntityDisplayInfo
import app.ui.FragmentManagerKey
import app.ui.FragmentNavigator2
import app.ui.GsonHolder3
import app.ui.IconSourceType
import app.ui.ImageSpec
import app.ui.PanelController
import app.ui.PanelEventHandler
import app.ui.PlaybookEntity
import app.ui.PlaybookEntityBase
import app.ui.PlaybookEntryListener
import app.ui.PlaybookUtils
import app.ui.ResourceUtils
import app.ui.RoomIdProvider
import app.ui.RuleConfig
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.observeDestroy
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.DesignatedGiftEditDialog
import com.bytedance.android.livesdk.util.bindPlayEntity
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import java.util.Collections

import online.lihon.tiktok.R

class DesignatedGiftEntity : PlaybookEntityBase() {
    /**
     * Its tag names the edit dialog and its failureKey is used when reporting a dialog that did
     * not open.
     */
    val ruleConfig = RuleConfig(
        "designated_gift",
        0L,
        39000003L,
        1,
        Collections.singletonList("always_true")
    )
    /**
     * Holds the decimal text of the last parsed gift id, for example "0" for the default config,
     * and is null after the panel is dismissed.
     */
    var giftIdText: String? = null

    override fun observeLifecycle(session: CoHostSession, panelController: PanelController, owner: LifecycleOwner) {
        // The base class does its own lifecycle work before the config is read.
        super.observeLifecycle(session, panelController, owner)
        // A null or blank stored config gives the default; otherwise the JSON is parsed with that
        // default as the fallback.
        val config = if (session.rawConfig.isNullOrBlank()) {
            DesignatedGiftConfig(
                0L,
                "",
                listOf(
                    "https://p16.cdn.example/img/gift_only_all_gifts~tplv-obj.png",
                    "https://p19.cdn.example/img/gift_only_all_gifts~tplv-obj.png"
                )
            )
        } else {
            PlaybookUtils.fromJsonOrDefault(
                DesignatedGiftConfig::class.java,
                session.rawConfig,
                DesignatedGiftConfig(
                    0L,
                    "",
                    listOf(
                        "https://p16.cdn.example/img/gift_only_all_gifts~tplv-obj.png",
                        "https://p19.cdn.example/img/gift_only_all_gifts~tplv-obj.png"
                    )
                )
            )
        }
        // The serialized default is saved so that later reads of the session config are not blank.
        if (session.rawConfig.isNullOrBlank()) {
            val saved = GsonProtectorUtils.toJson(
                GsonHolder3.gson,
                DesignatedGiftConfig(
                    0L,
                    "",
                    listOf(
                        "https://p16.cdn.example/img/gift_only_all_gifts~tplv-obj.png",
                        "https://p19.cdn.example/img/gift_only_all_gifts~tplv-obj.png"
                    )
                )
            )
            panelController.saveConfig(session.sessionId, saved, false)
        }
        // Without a data channel or a fragment manager, no dialog opens, but any default config is
        // already saved.
        val channel = dataChannel ?: return
        val fragmentManager = channel.get(FragmentManagerKey::class.java)
        if (fragmentManager != null) {
            val opened = FragmentNavigator2.showDialog(
                fragmentManager,
                DesignatedGiftEditDialog(channel, config, this, session) { updated ->
                    val saved = GsonProtectorUtils.toJson(
                        GsonHolder3.gson,
                        DesignatedGiftConfigNormalizer.normalize(updated)
                    )
                    panelController.saveConfig(session.sessionId, saved, false)
                },
                ruleConfig.tag,
                null,
                0
            )
            // A result of 0 or less counts as a failed open and is reported under the rule's
            // failure key.
            if (opened <= 0L) {
                panelController.reportFailure(ruleConfig.failureKey, "open sheet fail")
            }
        }
    }

    override fun getEntityConfig() = ruleConfig

    override fun parseUiConfig(
        state: CohostState,
        mode: Int,
        source: String?
    ): EntityDisplayInfo {
        // This is parsed again on each call from the state's JSON, with the default config as the
        // fallback.
        val config = PlaybookUtils.fromJsonOrDefault(
            DesignatedGiftConfig::class.java,
            state.rawConfig,
            DesignatedGiftConfig(
                0L,
                "",
                listOf(
                    "https://p16.cdn.example/img/gift_only_all_gifts~tplv-obj.png",
                    "https://p19.cdn.example/img/gift_only_all_gifts~tplv-obj.png"
                )
            )
        )
        giftIdText = config.giftId.toString()
        val giftImageUrls = config.giftImageUrls
        // An empty URL list gives no image, and unlike the community variant there is no cached
        // fallback icon.
        val iconSpec = if (giftImageUrls.isNotEmpty()) {
            ImageSpec(
                urlList = { giftImageUrls },
                ratio = 0.6f
            )
        } else {
            null
        }
        return EntityDisplayInfo(
            title = if (config.giftId == 0L) {
                ResourceUtils.getString(2131855523)
            } else {
                // When lookup is on, the gift service's name is used, and the stored giftName is
                // used only if no gift is found for the id.
                val displayGiftName = if (ServiceLocator18.getInstance().isGiftLookupEnabled()) {
                    ServiceLocator7.getService(IGiftService::class.java)
                        .findGiftById(config.giftId)?.name ?: config.giftName
                } else {
                    config.giftName
                }
                ResourceUtils.getFormattedString(2131855524, displayGiftName)
            },
            desc = "Designated gift",
            iconRes = R.drawable.cky,
            imageSpec = iconSpec,
            mode = mode,
            iconSourceType = IconSourceType.DRAWABLE,
            mask = RoomIdProvider.hasRoomId()
        )
    }

    override fun onPlaybookEntry(
        session: CoHostSession,
        element: PlaybookEntryListener,
        owner: LifecycleOwner,
        label: String?,
        title: Long?,
        desc: String?,
        iconRes: String?
    ) {
        // A local that the callbacks below capture; it is cleared when the owner is destroyed and
        // after any click, edit or remove.
        var currentElement: PlaybookEntryListener? = element
        observeDestroy(owner) {
            currentElement = null
        }
        // Unlike observeLifecycle, a null or blank stored config gives a null element here rather
        // than the default.
        val config = session.rawConfig?.takeIf { it.isNotBlank() }?.let {
            PlaybookUtils.fromJsonOrDefault(
                DesignatedGiftConfig::class.java,
                it,
                DesignatedGiftConfig(
                    0L,
                    "",
                    listOf(
                        "https://p16.cdn.example/img/gift_only_all_gifts~tplv-obj.png",
                        "https://p19.cdn.example/img/gift_only_all_gifts~tplv-obj.png"
                    )
                )
            )
        }
        // Click and edit both post the same edit action with the config the panel passes back,
        // remove posts a remove action naming the designated-gift type, and dismiss only clears
        // giftIdText.
        val data = PlaybookEntity(
            element = config,
            source = iconRes,
            sourceTag = sourceTag,
            onClickAction = { cfg ->
                session.postEvent(
                    MatchEditDesignatedGiftAction(
                        cfg,
                        sourceTag = sourceTag
                    )
                )
                currentElement = null
            },
            onDismiss = {
                giftIdText = null
            },
            onEdit = { cfg ->
                session.postEvent(
                    MatchEditDesignatedGiftAction(
                        cfg,
                        sourceTag = sourceTag
                    )
                )
                currentElement = null
            },
            onRemove = { cfg ->
                session.postEvent(
                    MatchRemoveEntityAction(
                        PlaybookEntityType.DESIGNATED_GIFT.name,
                        cfg,
                        sourceTag = sourceTag
                    )
                )
                currentElement = null
            }
        )
        // Binds this entity to the session and the listener for the owner's lifecycle.
        bindPlayEntity(this, session, element, owner)
        // The handler is stored in the channel under the open-panel event class, so whatever reads
        // that key gets this entity's data.
        dataChannel?.put(MatchOpenDesignatedGiftPanelEvent::class.java, PanelEventHandler(data, false))
    }
}
