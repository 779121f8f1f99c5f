/*
 * Manages a community designated-gift playbook item whose gift choice is stored in the session as
 * JSON and shown in an inline view. observeLifecycle reads the stored JSON, or a default config
 * with gift id 0 and two image URLs, and saves that default when nothing was stored. It then opens
 * an edit dialog whose callback normalizes, renders and saves the edited config. parseUiConfig
 * builds the list card, and edit mode decides its title, icons and click action. The giftConfig
 * field is the shared state: createPlayer, onPlaybookEntry, the dialog callback and the card click
 * all render it through bindGiftConfig into the weakly held view, which destroy detaches.
 */
package com.bytedance.android.live.liveinteract.cohost.playentity

import android.graphics.Bitmap
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import app.ui.BitmapUtils2
import app.ui.CoHostSession
import app.ui.CohostState
import app.ui.DesignatedGiftConfigNormalizer
import app.ui.DesignatedGiftPanelLauncher
import app.ui.EntityDisplayInfo
import app.ui.FragmentManagerKey
import app.ui.FragmentNavigator2
import app.ui.GiftInviteHelper
import app.ui.GsonHolder3
import app.ui.IconSourceType
import app.ui.ImageSpec
import app.ui.LocalFile
import app.ui.MatchGiftInlineView
import app.ui.PanelController
import app.ui.PlaybookEntityBase
import app.ui.PlaybookEntryListener
import app.ui.PlaybookUtils
import app.ui.ResourceUtils
import app.ui.RuleConfig
import app.ui.SafeFileOutputStream
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.ViewUtils
import app.ui.ViewUtils4

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.DesignatedGiftEditDialog
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDynamicCommunityGiftSetting
import com.bytedance.android.livesdk.util.GlobalContext
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

import java.lang.ref.WeakReference
import java.util.Collections

import online.lihon.tiktok.R

class CommunityDesignatedGiftV2Entity : PlaybookEntityBase() {
    /**
     * Its tag names the edit dialog and its failureKey is used when reporting a dialog that did
     * not open.
     */
    val ruleConfig = RuleConfig(
        "community_designated_gift_v2",
        0L,
        39000003L,
        1,
        Collections.singletonList("always_true")
    )
    /**
     * Stays null until observeLifecycle runs, and onPlaybookEntry passes it on even when it is
     * still null.
     */
    var panelController: PanelController? = null
    /**
     * A gift id of 0 is what parseUiConfig treats as no gift chosen yet.
     */
    var giftConfig = DesignatedGiftConfig(
        0L,
        "",
        listOf(
            "https://p16.cdn.example/img/gift_only_all_gifts~tplv-obj.png",
            "https://p19.cdn.example/img/gift_only_all_gifts~tplv-obj.png"
        )
    )
    /**
     * A weak reference, so bindGiftConfig and destroy do nothing once the view is gone or was
     * never set.
     */
    var viewRef: WeakReference<MatchGiftInlineView>? = null

    override fun createPlayer(state: CohostState) {
        // Binding touches views, so it is posted to the main thread.
        ViewUtils4.runOnMainThread {
            bindGiftConfig(giftConfig)
        }
    }

    override fun observeLifecycle(session: CoHostSession, panelController: PanelController, owner: LifecycleOwner) {
        // Stored so that onPlaybookEntry can pass the same controller to the gift panel.
        this.panelController = panelController
        val raw = session.rawConfig
        // A null or blank stored config gives the default; otherwise the JSON is parsed with the
        // same default as the fallback.
        val config = if (raw.isNullOrBlank()) {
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
        giftConfig = config
        // Saving the serialized default means later reads of the session config find a value
        // instead of blank.
        if (raw.isNullOrBlank()) {
            val savedConfig = GsonProtectorUtils.toJson(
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
            panelController.saveConfig(session.sessionId, savedConfig, false)
        }
        // Without a data channel, no dialog opens, but giftConfig and any saved default are
        // already in place.
        val channel = dataChannel ?: return
        val fragmentManager = channel.get(FragmentManagerKey::class.java)
        if (fragmentManager != null) {
            // The dialog starts from the config read here, before normalization; its callback
            // normalizes the edit, renders it and saves it as JSON under the session id.
            val opened = FragmentNavigator2.showDialog(
                fragmentManager,
                DesignatedGiftEditDialog(channel, config, this, session) { updated ->
                    giftConfig = updated
                    giftConfig = DesignatedGiftConfigNormalizer.normalize(updated)
                    bindGiftConfig(giftConfig)
                    val saved = GsonProtectorUtils.toJson(GsonHolder3.gson, giftConfig)
                    panelController.saveConfig(session.sessionId, saved, false)
                },
                ruleConfig.tag,
                null,
                0
            )
            // A result of 0 or less from showDialog counts as failure and is reported under the
            // rule's failure key.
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
        // Edit mode holds if entryMode is "editor", source is "editor" in any case (so "EDITOR"
        // matches), or source is "edit_playbook".
        val isEditMode = entryMode == "editor" ||
            source.equals("Editor", ignoreCase = true) ||
            source == "edit_playbook"
        val parsedConfig = PlaybookUtils.fromJsonOrDefault(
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
        // Edit mode keeps the config exactly as stored so the editor shows it unchanged; other
        // modes normalize it.
        giftConfig = if (isEditMode) parsedConfig else DesignatedGiftConfigNormalizer.normalize(parsedConfig)
        // Auto-match needs the dynamic setting on, a chosen gift (id not 0) and the helper
        // classing that gift as a self gift.
        val useSelfGiftAutoMatch = LiveMatchDynamicCommunityGiftSetting.isEnable() &&
            giftConfig.giftId != 0L &&
            GiftInviteHelper.isSelfGift(giftConfig.giftId)
        // With self-gift auto-match the config's non-blank image URLs are used;
        // otherwise (or when none are left) the helper's icon URLs are used.
        val effectiveIcons = if (useSelfGiftAutoMatch && giftConfig != null) {
            // For example, ["", "a.png"] yields ["a.png"], while ["", " "] leaves nothing and
            // falls back to the helper's URLs.
            giftConfig.giftImageUrls?.filter { it.isNotBlank() }.orEmpty().ifEmpty {
                GiftInviteHelper.getGiftIconUrls()
            }
        } else {
            GiftInviteHelper.getGiftIconUrls()
        }
        return EntityDisplayInfo(
            title = if (isEditMode) {
                // With no gift chosen, a fixed string is the title; otherwise the gift's name is
                // formatted into a second string.
                if (giftConfig.giftId == 0L) {
                    ResourceUtils.getString(2131855523)
                } else {
                    // When lookup is on, the gift service's name is used, and the stored giftName
                    // is used only if the service finds no gift for that id.
                    val displayGiftName = if (ServiceLocator18.getInstance().isGiftLookupEnabled()) {
                        ServiceLocator7.getService(IGiftService::class.java)
                            .findGiftById(giftConfig.giftId)?.name ?: giftConfig.giftName
                    } else {
                        giftConfig.giftName
                    }
                    ResourceUtils.getFormattedString(2131855524, displayGiftName)
                }
            } else {
                // Outside edit mode, the title is the same fixed string that bindGiftConfig writes
                // into the inline view.
                ResourceUtils.getString(2131855824)
            },
            desc = "Community Designated Gift",
            iconRes = R.drawable.cky,
            imageSpec = if (effectiveIcons.isNotEmpty()) {
                ImageSpec(
                    urlList = { effectiveIcons },
                    ratio = 0.6f
                )
            } else {
                loadDefaultIconSpec()
            },
            mode = mode,
            iconSourceType = IconSourceType.DRAWABLE,
            mask = false,
            onClick = if (isEditMode) null else {
                { bindGiftConfig(giftConfig) }
            }
        )
    }

    // Renders the default drawable into a cached PNG once and uses that file as the icon.
    private fun loadDefaultIconSpec(): ImageSpec? {
        // If there is no application context, there is no default icon.
        val context = runCatching {
            GlobalContext.getApplicationContext()
        }.getOrNull() ?: return null
        val cacheDir = ViewUtils.getCacheDir(context)
        val bitmapFile = LocalFile(cacheDir, "playbook_community_designated_gift_default.png")
        // The cached file is reused only if it exists and is non-empty, so a zero-length file from
        // a failed write is rendered again.
        if (bitmapFile.isFile && bitmapFile.length() > 0L) {
            return ImageSpec(
                localFile = bitmapFile,
                ratio = 0.6f
            )
        }
        val drawable = context.getDrawable(R.drawable.eho) ?: return null
        val bitmap = runCatching {
            // The drawable is drawn at its intrinsic size, and any exception gives no icon.
            BitmapUtils2.toBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight, null)
        }.getOrNull() ?: return null
        // Any exception while writing counts as not saved; otherwise the result of compress
        // decides.
        val saved = runCatching {
            SafeFileOutputStream(bitmapFile).use { output ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            }
        }.getOrDefault(false)
        // Only the file is used after this, so the bitmap is recycled at once and the recycle
        // point is recorded.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        return if (saved) {
            ImageSpec(
                localFile = bitmapFile,
                ratio = 0.6f
            )
        } else {
            null
        }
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
        // When the panel is disabled, the entry does nothing.
        if (!ServiceLocator18.getInstance().isPanelEnabled()) {
            return
        }
        // The launcher's callback replaces giftConfig and renders it, so later card clicks and
        // binds use the picked gift.
        DesignatedGiftPanelLauncher.open(
            this,
            dataChannel,
            session,
            giftConfig,
            panelController,
            element,
            owner,
            {
                giftConfig = it
                bindGiftConfig(giftConfig)
            },
            true
        )
    }

    override fun destroy() {
        // View removal runs on the main thread; super.destroy is called after it is scheduled.
        ViewUtils4.runOnMainThread {
            viewRef?.get()?.let { view ->
                view.parent?.let { parent ->
                    if (parent is ViewGroup) {
                        parent.removeView(view)
                    }
                }
            }
            // Cleared so that later bindGiftConfig calls become no-ops.
            viewRef = null
        }
        super.destroy()
    }

    fun bindGiftConfig(config: DesignatedGiftConfig) {
        viewRef?.get()?.apply {
            // The name text is set to a fixed string before bindGift runs.
            giftNameView.text = ResourceUtils.getString(2131855824)
            bindGift(config)
        }
    }

}
