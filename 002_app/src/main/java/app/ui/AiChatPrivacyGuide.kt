/*
 * Decides when to show the AI chat privacy guide and tracks whether the user accepted it.
 * Acceptance is stored under key_privacy_passed and mirrored in privacyFlow, which backs both
 * isPrivacyPassed and the banner flow. At most one sheet is tracked in guideScene, which is
 * cleared by dismissGuide and by the dialog's dismiss listener. Both entry points build the same
 * bottom sheet through showGuideSheet, differing in container view, tracking data and callbacks.
 */
package app.ui

import android.view.View
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.tools.data.AIChatTrackingConfig
import com.ss.android.ugc.tools.data.GuideAppearance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import online.lihon.tiktok.R

class AiChatPrivacyGuide : AiChatGuideHandler {
    override val isPrivacyPassed: Boolean get() = privacyFlow.value

    override fun getBannerFlow(): StateFlow<Boolean> = privacyFlow.asStateFlow()

    override fun dismissGuide(parent: SceneHost) {
        // Does nothing when no sheet is tracked, removes the scene only if the host still holds
        // it, and clears the reference either way.
        guideScene?.apply {
            this.dismiss()
            if (parent.isAdded(this)) {
                parent.remove(this)
            }
        }
        guideScene = null
    }

    override fun onGenerateRequest(
        parent: SceneHost,
        model: AIChatGenModel?,
        callback: (() -> Unit)?,
    ) {
        // Shows nothing when the model or its consumption model is null, consent is already
        // stored, or a sheet is already up.
        when {
            model?.consumptionModel == null -> return
            PrivacyPrefsHolder.prefsLazy.getBoolean("key_privacy_passed", false) -> return
            guideScene != null -> return
        }
        // Only onLeave is wired here, so the callback runs on leave or cancel, while start only
        // records consent.
        showGuideSheet(
            model = model,
            trackCfg = null,
            appearance = null,
            parent = parent,
            containerViewId = R.id.dzw,
            onLeave = callback,
            onStart = null,
        )
    }

    override fun showGuide(
        model: AIChatGenModel?,
        trackCfg: AIChatTrackingConfig?,
        appearance: GuideAppearance?,
        parent: SceneHost,
        onAgree: () -> Unit,
        onDecline: () -> Unit,
    ) {
        when {
            // Users who already accepted get onAgree at once with no sheet. If a sheet is already
            // up, the call returns and neither callback runs.
            PrivacyPrefsHolder.prefsLazy.getBoolean("key_privacy_passed", false) -> {
                onAgree()
                return
            }
            guideScene != null -> {
                return
            }
        }
        // Behind a settings switch, a leftover scene with the guide's tag is removed before a new
        // one is attached under that tag.
        if (SettingsManager.instance().getBoolean(
                31744,
                "creation_ai_chat_guide_crash_fix",
                true,
                true
            )
        ) {
            parent.findSceneByTag("AiChatGuideDialogScene")?.let {
                parent.remove(it)
            }
        }

        showGuideSheet(
            model = model,
            trackCfg = trackCfg,
            appearance = appearance,
            parent = parent,
            containerViewId = R.id.fhc,
            onLeave = onDecline,
            onStart = onAgree,
        )
    }

    /**
     * Non-null while a sheet is tracked; both entry points use it as the single-sheet guard.
     */
    private var guideScene: BottomSheetDialog3? = null

    private fun showGuideSheet(
        model: AIChatGenModel?,
        trackCfg: AIChatTrackingConfig?,
        appearance: GuideAppearance?,
        parent: SceneHost,
        containerViewId: Int,
        onLeave: (() -> Unit)?,
        onStart: (() -> Unit)?,
    ) {
        // Banner collectors see false while the sheet is up; only the start click sets the flow
        // back to true.
        privacyFlow.value = false
        // The show event always carries visual_poet as the function type. Chat room and tracking
        // fields are added only when present.
        val params = EventParamsBuilder()
        params.appendParam("ai_function_type", "visual_poet")
        model?.chatRoomModel?.let {
            params.appendParam("shoot_way", it.shootWay)
            params.appendParam("shoot_enter_method", it.enterMethod)
            params.appendParam("creation_id", it.creationId)
        }
        trackCfg?.awemeType?.let {
            params.appendParam("aweme_type", it.toString())
        }
        trackCfg?.sessionId?.let {
            params.appendParam("session_id", it)
        }
        EventReporter.report("ttcrt_ai_function_auth_popup_show", params.params)
        // Start stores consent and updates the flow before dismissing and calling onStart, so
        // onStart sees isPrivacyPassed as true. Leave dismisses, then calls onLeave.
        val guideScene = AiChatGuideDialogScene(
            onLeave = {
                dismissGuide(parent)
                onLeave?.invoke()
            },
            onStart = {
                PrivacyPrefsHolder.prefsLazy.storeBoolean("key_privacy_passed", true)
                privacyFlow.value = true
                dismissGuide(parent)
                onStart?.invoke()
            },
            appearance = appearance,
            entranceType = model?.chatRoomModel?.entranceType,
        )
        guideScene.disableSceneRestore()
        val behavior = CreativeBottomSheetBehavior<View>()
        behavior.LJJ = false
        behavior.LJIIJ = false
        val dialog = BottomSheetBuilder().apply {
            attach(
                containerViewId,
                guideScene,
                "AiChatGuideDialogScene",
            )
            dialog.isDraggable = false
            setHeightMode(SheetHeightMode.FREEDOM_HEIGHT)
            dialog.isHideable = true
            // Cancelling calls onLeave before dismissing, the reverse of the leave button's order.
            dialog.onCancelListener = {
                onLeave?.invoke()
                dismissGuide(parent)
            }
            // Clears the reference even when the sheet closes without going through dismissGuide.
            dialog.onDismissListener = {
                this@AiChatPrivacyGuide.guideScene = null
            }
        }.dialog
        dialog.behavior = behavior
        // Assigned before show, so a repeat request hits the guard.
        this.guideScene = dialog
        dialog.show(parent)
    }

    /**
     * Seeded from the stored value when this object is created.
     */
    private val privacyFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(PrivacyPrefsHolder.prefsLazy.getBoolean("key_privacy_passed", false))
}
