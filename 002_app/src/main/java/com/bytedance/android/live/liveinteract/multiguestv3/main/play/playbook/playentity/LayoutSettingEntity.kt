/*
 * Applies a saved mic layout as a playbook step. The session's config JSON is parsed by
 * LayoutSnapshots into layout info with a panel type and a mic count, which drive readiness, the
 * display summary and the start action. A separate layoutConfig snapshot is captured by refresh,
 * cleared by onStop and applied in setOnResult. When a layout cannot be applied at once on
 * returning to setting, a PlaybookManager listener is registered and removed again by onReset.
 * Both the lifecycle hook and the playbook entry launch PlaybookLayoutSettingDialogV3 through the
 * FragmentManager found on the data channel, and they undo their setup when the launch returns
 * zero or less.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.bindOwnerCallback
import com.bytedance.android.livesdk.util.bindPlayElement
import com.bytedance.android.livesdk.util.unbindPlayElement

import java.util.ArrayList

import app.ui.ActionParams
import app.ui.BasePlayEntity
import app.ui.CoHostSession
import app.ui.DialogController
import app.ui.DialogLauncher
import app.ui.DisplayRequest
import app.ui.EntityDialogParams
import app.ui.EntityDisplayInfo
import app.ui.FragmentKey
import app.ui.LayoutListener
import app.ui.LayoutPanelCallback
import app.ui.LayoutSettingCallback
import app.ui.LayoutSnapshots
import app.ui.LinkMicSceneHelper
import app.ui.PanelController
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.PlaybookManager
import app.ui.ResourceUtils

import kotlin.jvm.functions.Function2

import online.lihon.tiktok.R

class LayoutSettingEntity : BasePlayEntity() {
    /**
     * The name "layout" is also the tag passed to DialogLauncher.launch.
     */
    @JvmField
    val entityConfig = PlayEntityConfig(
        "layout",
        0L,
        35600000L,
        0,
        listOf("layout_finish_setting", "layout_ongoing", "never"),
        "layout_finish_setting"
    )
    /**
     * The listener holds this entity and receives the session in onReturnToSetting.
     */
    @JvmField
    val listener = LayoutListener(this)
    /**
     * Null until refresh runs and reset to null by onStop; setOnResult applies it only while it is
     * set.
     */
    @JvmField
    var layoutConfig: LayoutConfig? = null

    override fun refresh() {
        layoutConfig = LayoutSnapshots.current()
    }

    override fun onStop() {
        layoutConfig = null
    }

    /**
     * release and destroy both call this before the base class so the listener is removed on
     * either path.
     */
    override fun onReset() {
        PlaybookManager.instance().removeListener(listener)
    }

    override fun getEntityConfig(): PlayEntityConfig = entityConfig

    override fun release() {
        onReset()
        super.release()
    }

    override fun destroy() {
        onReset()
        super.destroy()
    }

    /**
     * With a snapshot, applyLayout is responsible for calling onFinish; without one, onFinish is
     * called at once with true and a skip message.
     */
    override fun setOnResult(onFinish: Function2<Boolean, String?, Unit>) {
        val config = layoutConfig
        if (config != null) {
            LayoutSnapshots.applyLayout(config, onFinish)
            return
        }
        onFinish.invoke(true, "no snapshot, skip")
    }

    override fun onConfigUpdated(configJson: String) {
        // Updates are ignored unless the entity is both running and enabled, and a successful
        // apply finishes it.
        if (isRunning() && isEnabled()) {
            LayoutSnapshots.tryApply(LayoutSnapshots.parse(configJson)) { finish() }
        }
    }

    override fun onReturnToSetting(session: CoHostSession) {
        // If the layout can't be applied right away, wait for the playbook to report back
        if (!LayoutSnapshots.tryApply(LayoutSnapshots.parse(session.configJson)) { finish() }) {
            // The session is stored before registering; a second call overwrites it and calls
            // addListener again.
            listener.session = session
            PlaybookManager.instance().addListener(listener)
        }
    }

    override fun isRuleReady(session: CoHostSession, autoHandleCase: Boolean): Boolean {
        // Readiness depends only on the config parsing, so autoHandleCase and the guest count play
        // no part.
        return LayoutSnapshots.parse(session.configJson) != null
    }

    override fun shouldPlay(session: CoHostSession, element: PlayElement, autoHandleCase: Boolean): Boolean {
        val channel = dataChannel ?: return false
        return LinkMicSceneHelper.checkBeforePlay(
            channel,
            { bindPlayElement(this, session, element, null) },
            autoHandleCase
        )
    }

    override fun observeLifecycle(session: CoHostSession, panelInstance: PanelController, fragment: LifecycleOwner) {
        super.observeLifecycle(session, panelInstance, fragment)
        // Without a data channel only the base class setup runs and no dialog opens.
        val channel = dataChannel ?: return
        val rules = LayoutSnapshots.parse(session.configJson)
        // Holds the result of the last submitted setting, so the dismiss callback closes the panel
        // only if nothing was submitted.
        var UID: PlayElement? = null

        val fragment = EntityDialogParams(
            rules,
            "playbook_edit",
            { config -> UID = panelInstance.submitSetting(session.sessionId, config) },
            null,
            { isRunning() },
            { if (UID == null) panelInstance.dismiss(session.sessionId, "") },
            null,
            null,
            false,
            sourceTag,
            null,
            null
        )
        // The raw config JSON is bound to the session as its identifier.
        val bindableId = session.configJson

        panelInstance.bindSession(session.sessionId, bindableId)
        // With no FragmentManager nothing opens and the panel stays; a launch result of zero or
        // less dismisses the panel.
        val manager = channel.get(FragmentKey::class.java) as FragmentManager?
        if (manager != null && DialogLauncher.launch(
                manager,
                PlaybookLayoutSettingDialogV3(channel, fragment, LayoutPanelCallback(panelInstance)),
                entityConfig.name,
                null,
                0
            ) <= 0L
        ) {
            panelInstance.dismiss(session.sessionId, "")
        }
    }

    override fun parseUiConfig(
        session: DisplayRequest,
        priority: Int,
        fromDialog: String
    ): EntityDisplayInfo {
        // Without layout info the list stays empty. An unlisted type adds an empty string, and the
        // mic line appears only for a count above zero; for example, type 2 with 4 mics gives the
        // center string and the plural for 4.
        val layoutInfo = LayoutSnapshots.parse(session.configJson)
        val configList = ArrayList<String>().apply {
            layoutInfo?.let { info ->
                val type = info.panelLayoutType
                val layoutType = when (type) {
                    1 -> ResourceUtils.getString(R.string.common_layout)
                    2 -> ResourceUtils.getString(R.string.pause_1130397_layout_center)
                    4 -> ResourceUtils.getString(R.string.pause_1130397_bdl)
                    5 -> ResourceUtils.getString(R.string.pause_1130397_column)
                    3 -> ResourceUtils.getString(R.string.aard_layout_suspend)
                    6 -> ResourceUtils.getString(R.string.btrr_layout_miniature)
                    11 -> ResourceUtils.getString(R.string.vortex_multi_layout_t_diandianya)
                    7 -> ResourceUtils.getString(R.string.rhyw_layout_led)
                    12 -> ResourceUtils.getString(R.string.kytz_multilayout_hexagram)
                    else -> ""
                }
                add(layoutType)
                info.micCount.takeIf { it > 0 }?.let { count ->
                    add(ResourceUtils.getPluralString(R.plurals.hnfw_number_b_near6f8, count, count))
                }
            }
        }
        return EntityDisplayInfo(
            statusName = ResourceUtils.getString(R.string.getui_record_settings),
            panelTitle = ResourceUtils.getString(R.string.getui_record_settings),
            statusTypeline = R.attr.esc,
            panelTypeline = R.attr.esc,
            configList = configList,
            replayTip = null,
            priority = priority
        )
    }

    override fun onStartEntity(
        session: CoHostSession,
        status: String,
        UID: ActionParams,
        controller: DialogController,
        context: Context
    ) {
        // A missing layout, or a null or non-positive type, returns without running the action or
        // closing the controller.
        val layoutInfo = LayoutSnapshots.parse(session.configJson)
        if (layoutInfo == null) {
            return
        }

        val type = layoutInfo.panelLayoutType ?: return
        if (type <= 0) {
            return
        }
        // The anchor takes one seat in addition to the guest mics
        val count = layoutInfo.micCount + 1
        // With micCount 4 the action receives 5 seats. Success closes with (true, false) and
        // failure with (false, true).
        PlaybookManager.instance().getAction().execute(
            type,
            count,
            { controller.close(true, false) },
            { controller.close(false, true) }
        )
    }

    override fun onPlaybookEntry(
        session: CoHostSession,
        status: PlayElement,
        schedulerProvider: LifecycleOwner?,
        source: String,
        category: Long?,
        settingSource: String,
        replayTip: String
    ) {
        val channel = dataChannel ?: return
        // sheet follows the elements delivered by bindOwnerCallback, so the callbacks below act on
        // the latest one.
        var sheet = status
        schedulerProvider?.let {
            bindOwnerCallback(it) { event ->
                sheet = event
                event
            }
        }
        val rules = LayoutSnapshots.parse(session.configJson)
        // The dialog is not editable, and its bind and unbind callbacks use the current sheet.
        val fragment = EntityDialogParams(
            rules,
            replayTip,
            { updateBindable("entityEdit", session, sheet) },
            { unbindPlayElement(this, session, sheet) },
            { isRunning() },
            { bindPlayElement(this, session, sheet, null) },
            null,
            null,
            false,
            sourceTag,
            null,
            null
        )

        // Binding happens before the launch so a failed launch can unbind again.
        bindPlayElement(
            this,
            session,
            sheet,
            schedulerProvider
        )

        val manager = channel.get(FragmentKey::class.java) as FragmentManager?
        if (manager != null && DialogLauncher.launch(
                manager,
                PlaybookLayoutSettingDialogV3(channel, fragment, LayoutSettingCallback(this, session, status)),
                entityConfig.name,
                null,
                0
            ) <= 0L
        ) {
            // A launch result of zero or less unbinds the element, while a missing FragmentManager
            // leaves it bound.
            unbindPlayElement(
                this,
                session,
                sheet
            )
        }
    }

}
