package com.ss.android.ugc.aweme.shortvideo.audio.copyright

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ui.AttrResolver
import app.ui.AudioCopyrightDetectCallback
import app.ui.AudioCopyrightSource
import app.ui.ClaimShowTracker
import app.ui.ConfirmDialogBuilder
import app.ui.CopyrightCheckRegistry
import app.ui.CopyrightCheckType
import app.ui.CopyrightFeatureGate
import app.ui.CopyrightStateController
import app.ui.DefaultDialogWrapper
import app.ui.DialogActionList
import app.ui.DialogWrapper
import checker.AsyncChecker
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

/**
 * 音频版权处理观察者。
 *
 * 从 [AudioCopyrightSource] 取出当前 session，状态为 102 时弹出版权检测提示或交由 session 处理，否则直接放行。
 */
class AudioCopyrightProcessObserver(
    val editModel: VideoPublishEditModel,
    val lifecycleOwner: LifecycleOwner,
    val copyrightSource: AudioCopyrightSource,
    val finishAction: Runnable?
) : AsyncChecker<Unit>(), GenericLifecycleObserver  {

    /**
     * Set on create and cleared on destroy, so it also keeps the callback from being registered
     * twice.
     */
    var copyrightCallback: AudioCopyrightDetectCallback? = null

    init {
        // Registering here means lifecycle events start reaching onStateChanged as soon as the
        // object is built.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * The key is the second element of the check type's value, cast to String.
     */
    override fun checkKey(): String = CopyrightCheckType.AUDIO_COPYRIGHT_CHECK.value.second as String

    override fun check(controller: CopyrightStateController) {
        // Local helper so every passing branch reports completion to the controller the same way.
        fun onCheckPassed() = controller.onCheckFinished(this)

        if (copyrightSource.getSession()?.state?.value != 102) {
            onCheckPassed()

            return
        }

        if (CopyrightFeatureGate.isEnabled() && finishAction != null) {
            val onFinish = { finishAction.run() }

            val session = copyrightSource.getSession()

            if (session != null) {
                // Once a dialog has been shown, or the registry asks to skip it, later checks pass
                // without showing another.
                if (CopyrightCheckRegistry.dialogShown || CopyrightCheckRegistry.skipDialog) {
                    onCheckPassed()
                } else {
                    // videoLength is divided by 1000 and truncated: 90500 gives 90.
                    val videoDuration = (session.getEditModel().videoLength / 1000.0f).toInt()
                    val dialogUnblockTime = SettingsManager.getInstance().getIntValue("publish_dialog_unblock_time", 0)
                    // A setting of 0, the default, turns this shortcut off; with 60 and a 90
                    // second video the check passes with no dialog, while a 60 second video still
                    // gets it.
                    if (1 <= dialogUnblockTime && videoDuration > dialogUnblockTime) {
                        onCheckPassed()
                    } else {
                        // Set before the dialog is built, so a check that runs again while it is
                        // open passes instead of opening a second one.
                        CopyrightCheckRegistry.dialogShown = true
                        val context = session.context
                        val editModel = session.getEditModel()

                        val onDialogCreated: (DialogWrapper<ConfirmDialogBuilder>) -> Unit = {}

                        val onCancel = {
                            onCheckPassed()
                        }

                        // Confirm reports the check done and then runs the finish action; cancel
                        // only reports it done.
                        val onConfirm = {
                            onCheckPassed()
                            onFinish()
                        }

                        ClaimShowTracker.logEvent(editModel, "sound_copyright_checking_popup_show", null)

                        val actions = DialogActionList(context)
                        actions.useVerticalLayout = true

                        val confirmText: SpannableString
                        if (SettingsManager.getInstance().getBooleanValue("precheck_ui_opt", false)) {
                            confirmText = SpannableString(context.resources.getString(2131838836))
                            val span = ForegroundColorSpan(AttrResolver.resolveColor(R.attr.dialogActionTextColor, context) ?: 0)
                            try {
                                confirmText.setSpan(span, 0, confirmText.length, 34)
                            } catch (e: Throwable) {
                                // 着色失败时保留原文案
                            }
                        } else {
                            confirmText = SpannableString(context.resources.getString(2131838836))
                        }
                        actions.addAction(0, confirmText) { onConfirm() }

                        val cancelText: SpannableString
                        if (SettingsManager.getInstance().getBooleanValue("precheck_ui_opt", false)) {
                            cancelText = SpannableString(context.resources.getString(2131838833))
                        } else {
                            cancelText = SpannableString(context.resources.getString(2131838833))
                            val span = ForegroundColorSpan(AttrResolver.resolveColor(R.attr.dialogActionTextColor, context) ?: 0)
                            try {
                                cancelText.setSpan(span, 0, cancelText.length, 34)
                            } catch (e: Throwable) {
                                // 着色失败时保留原文案
                            }
                        }
                        actions.addAction(1, cancelText) { onCancel() }

                        val builder = ConfirmDialogBuilder(context)
                        builder.setTitle(2131838817)
                        builder.setMessage(getResumableDurationHint(context, editModel))
                        builder.actionList = actions
                        // The dialog cannot be dismissed without choosing, so the user has to pick
                        // one of the two actions to end the check.
                        builder.cancelable = false
                        val dialog: DialogWrapper<ConfirmDialogBuilder> = DefaultDialogWrapper(builder)

                        onDialogCreated.invoke(dialog)
                        dialog.show()
                    }
                }
            }
        } else {
            // With the gate off or no finish action, the session is given the controller and this
            // checker to decide the outcome; without a session nothing is called.
            copyrightSource.getSession()?.handleCheck(controller, this)
        }
    }

    /**
     * 根据预览视频时长生成弹窗提示文案
     */
    private fun getResumableDurationHint(context: ContextThemeWrapper, editModel: VideoPublishEditModel): String {
        val videoLength = editModel.previewInfo?.previewVideoLength ?: 0
        // A missing or non-positive length gives 15, up to 180000 gives 5, up to 600000 gives 10
        // and anything larger 15; for example 200000 gives 10, used both to pick the plural form
        // and as its format argument.
        val resumableDuration = when {
            videoLength <= 0 -> 15
            videoLength < 180001 -> 5
            videoLength < 600001 -> 10
            else -> 15
        }
        return context.resources.getQuantityString(
            R.plurals.audio_clear_publish_dialog_text,
            resumableDuration,
            resumableDuration
        )
    }

    /**
     * 生命周期的方法，创建和销毁时注册和反注册回调
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Registered only once even if create is delivered more than once.
        if (copyrightCallback == null) {
            copyrightCallback = AudioCopyrightDetectCallback(this)
            CopyrightCheckRegistry.register(editModel.creationId, copyrightCallback)
        }
        // Detect results from the model are pushed into the source on every create.
        copyrightSource.updateDetectResults(editModel.creativeModel.audioCopyrightDetectModel.detectResults)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val callback = copyrightCallback
        if (callback != null) {
            @Suppress("UNCHECKED_CAST")
            val callbacks = (CopyrightCheckRegistry.callbacks as LinkedHashMap<String, MutableList<AudioCopyrightDetectCallback>>)[editModel.creationId]
            callbacks?.remove(callback)
            copyrightCallback = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Every session is marked not resumed, not only the current one.
        copyrightSource.getSessions().forEach { it.isResumed = false }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        copyrightSource.getSessions().forEach { it.isResumed = true }
        // After resuming, only the current session is asked to continue its check.
        copyrightSource.getSession()?.resumeCheck()
    }

    /**
     * Because the class is a GenericLifecycleObserver, events arrive here and are routed to the
     * four handlers; any other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_CREATE) {
            onCreate()
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        } else if (event === Lifecycle.Event.ON_RESUME) {
            onResume()
        } else if (event === Lifecycle.Event.ON_PAUSE) {
            onPause()
        }
    }
}
