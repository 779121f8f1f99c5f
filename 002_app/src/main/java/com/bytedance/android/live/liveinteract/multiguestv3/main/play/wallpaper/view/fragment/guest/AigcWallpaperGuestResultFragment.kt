/*
 * Guest screen that starts a wallpaper generation and shows its result. startGeneration reads the
 * context prompt, edit prompt and style from the arguments, then launches GenerateWallpaperJob on
 * the view model scope. It also lowers createCount by one and refreshes statusRepo, and it runs
 * from initData and again each time the fragment is shown after being hidden. initViews wires the
 * two action buttons, the icons and the status panel, while observeState launches
 * ObserveResultStateBlock on the lifecycle scope. onHiddenChanged first passes through an
 * interceptor that can swallow the call or replace its argument.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest

import ui.AlertDialogBuilder
import app.ui.AnimatedImageView
import app.ui.ActionButton3
import app.ui.AigcEventReporter
import ui.CoroutineDispatchers
import ui.CoroutineLauncher
import ui.EncodedText
import ui.GenerateWallpaperJob
import app.ui.HookCallBuilder
import app.ui.HookConfig
import ui.Logger
import ui.ObserveResultStateBlock
import app.ui.PercentProgressView
import app.ui.PropsPanelView
import ui.ResultErrorClick
import ui.ResultOfflineClick
import app.ui.RoundCornerImageView
import ui.StringBuilderUtils
import ui.StyledTextView
import ui.ViewHider
import ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.WallpaperEvent
import callbacks.FragmentClickListener
import Y.CancelDialogClickListener
import callbacks.QuitDialogClickListener
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperSwitchPageEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperGuestCreateDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.AbsAigcWallpaperFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel
import online.lihon.tiktok.R

/**
 * 图片编辑后结果
 */
class AigcWallpaperGuestResultFragment : AbsAigcWallpaperFragment() {
    @JvmField
    var percentProgressView: PercentProgressView? = null

    @JvmField
    var tvAigcWallpaperPrompt: StyledTextView? = null

    @JvmField
    var lastPauseImageView: AnimatedImageView? = null

    @JvmField
    var btnLeft: ActionButton3? = null

    @JvmField
    var btnRight: ActionButton3? = null

    @JvmField
    var statusView: PropsPanelView? = null

    @JvmField
    var viewModel: AigcWallpaperGuestViewModel? = null

    @JvmField
    var createDialog: AigcWallpaperGuestCreateDialog? = null

    @JvmField
    var emptyStateView: RoundCornerImageView? = null

    @JvmField
    var editPrompt: String? = null

    @JvmField
    var contextPrompt: String? = null

    @JvmField
    var editPromptText: String? = null

    @JvmField
    var extraPrompt: String? = null

    @JvmField
    var opened = false

    /**
     * Starts empty, so initViews shows a blank prompt when no arguments were given.
     */
    @JvmField
    var initText: String = ""

    override fun getLayoutId(): Int {
        return R.layout.hl4
    }

    override fun initData() {
        startGeneration()
    }

    override fun initViews(view: View) {
        percentProgressView = view.findViewById(R.id.av6)
        percentProgressView?.let {
            ViewVisibility.apply(
                0,
                it
            )
        }

        tvAigcWallpaperPrompt = view.findViewById(R.id.tv_aigc_wallpaper_prompt)
        // If startGeneration ran before the view existed, this line is what puts the combined
        // prompt on screen.
        tvAigcWallpaperPrompt?.text = initText

        lastPauseImageView = view.findViewById(R.id.lv7)
        // The animated image starts hidden.
        lastPauseImageView?.let {
            ViewHider.hide(it)
        }

        btnLeft = view.findViewById(R.id.cqu)
        // Each button and icon binds to the fragment's handler with its own code.
        ViewUtils.bindClick(btnLeft, FragmentClickListener(this, 105))

        btnRight = view.findViewById(R.id.cqv)
        ViewUtils.bindClick(btnRight, FragmentClickListener(this, 106))

        ViewUtils.bindIconClick(view.findViewById(R.id.aud), FragmentClickListener(this, 107))
        ViewUtils.bindIconClick(view.findViewById(R.id.aus), FragmentClickListener(this, 108))
        ViewUtils.bindIconClick(view.findViewById(R.id.auk), FragmentClickListener(this, 109))
        ViewUtils.bindIconClick(view.findViewById(R.id.auv), FragmentClickListener(this, 110))

        statusView = view.findViewById(R.id.x50)
        // The status panel gets result-specific retry handlers before setupPanel.
        statusView?.setErrorClickListener(ResultErrorClick(this))
        statusView?.setOfflineClickListener(ResultOfflineClick(this))
        statusView?.setupPanel()

        emptyStateView = view.findViewById(R.id.mlj)

        ViewUtils.bindClick(view.findViewById(R.id.z5b), FragmentClickListener(this, 111))
    }

    /**
     * Does nothing without arguments. Bundle.getString with a default returns "" for a missing or
     * null key, so both prompts are non-null and the block below always runs. initText is the
     * context prompt followed by the edit prompt, so "A" and "B" give "AB".
     */
    fun startGeneration() {
        val args = arguments ?: return
        editPromptText = args.getString("key_edit_prompt", "")
        contextPrompt = args.getString("key_context_prompt", "")
        initText = StringBuilderUtils.release(StringBuilderUtils.obtain().append(contextPrompt).append(editPromptText))

        // Also set here because the view already exists when this is called again from
        // onHiddenChanged.
        tvAigcWallpaperPrompt?.text = initText
        editPromptText?.let { prompt ->
            val model: BaseAigcWallpaperViewModel? = viewModel
            if (model != null) {
                val contextText = contextPrompt
                // The style id defaults to 1L, the id of the first style on the edit screen.
                val style = args.getLong("key_ai_style", 1L)
                // The job runs on a background dispatcher in the view model scope and is stored in
                // generateJob on the model.
                model.generateJob = CoroutineLauncher.launch(
                    model.viewModelScope,
                    CoroutineDispatchers.BACKGROUND,
                    null,
                    GenerateWallpaperJob(model, prompt, contextText, style, null),
                    2
                )
            }
            viewModel?.createCount?.let { count ->
                val value = count.value
                // Each start uses up one creation: 3 becomes 2, and a null value stays null.
                count.value = if (value != null) value - 1 else null
            }
            // The status repository is refreshed after the count changes.
            viewModel?.let { it.statusRepo.refresh() }
        }
    }

    override fun observeState() {
        CoroutineLauncher.launch(lifecycleScope, null, null, ObserveResultStateBlock(this, null), 3)
    }

    fun showQuitDialog(arguments: Boolean?) {
        // true selects the skip-turn event name; false or null selects quit-game.
        val event = if (arguments == true) "guest_skip_turn" else "guest_quit_game"

        AlertDialogBuilder(context).run {
            branch = this@AigcWallpaperGuestResultFragment
            setTitle(R.string.pns_carrot_aigc_wallpaper_alert_title)
            setMessage(R.string.pns_carrot_aigc_wallpaper_alert_subtitle)
            setPositiveButton(
                R.string.pns_carrot_aigc_wallpaper_alert_confirm,
                QuitDialogClickListener(this@AigcWallpaperGuestResultFragment, event, 2)
            )
            setNegativeButton(
                R.string.pns_carrot_aigc_wallpaper_alert_cancel,
                CancelDialogClickListener(event, 2)
            )
            // With both flags off, the back press and outside taps do not close the dialog, so
            // only the two buttons do.
            cancelable = false
            canceledOnTouchOutside = false
            build()
        }.let {
            ViewUtils.showDialog(it)
        }

        // The show event is reported after the dialog is displayed, using the same event name both
        // buttons receive.
        AigcEventReporter.reportEvent(
            event,
            "show",
            null
        )
    }

    fun disableButtons() {
        // Resets progress and posts a page-switch event if featureEnabledCache is present. It then
        // disables both buttons and restyles the right one.
        percentProgressView?.reset()

        featureEnabledCache?.post(
            AigcWallpaperSwitchPageEvent::class.java,
            WallpaperEvent(0, 14, null, null)
        )
        btnLeft?.isEnabled = false
        btnRight?.isEnabled = false
        btnRight?.setButtonStyle(R.style.a7m)

    }

    override fun onHiddenChanged(hidden: Boolean) {
        // 调用前先经过拦截器，可被拦截或替换参数
        val hookResult = HookCallBuilder().intercept(
            10501,
            "com/bytedance/android/live/liveinteract/multiguestv3/main/play/wallpaper/view/fragment/guest/AigcWallpaperGuestResultFragment",
            "onHiddenChanged",
            this,
            arrayOf<Any?>(hidden),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpnq5tO+U5XTzG6bOLLV/oBW1eC+nCNZTuX3JbYmKwh6fsFRI4QG0A4raEMZdrx5RZlfTwdJYWL6tEQC6Ldfer1MqWrPceNIFTb11IX0vaVgJCsu0=",
                    null
                )
            )
        )
        // When the call is intercepted, neither super nor any of the code below runs.
        if (hookResult.intercepted) {
            return
        }
        var isHidden = hidden
        // A replaced first argument overrides hidden, so the rest of the method uses the
        // interceptor's value.
        hookResult.args?.let { args ->
            args[0]?.let { isHidden = it as Boolean }
        }
        super.onHiddenChanged(isHidden)
        // On becoming visible, both buttons are locked and a new generation starts before the
        // count is read.
        if (!isHidden) {
            btnLeft?.isEnabled = false
            btnRight?.isEnabled = false
            btnRight?.setButtonStyle(R.style.a7m)

            startGeneration()

            val builder = StringBuilderUtils.obtain().append("aigcViewModel?.createCount = ")
            Logger.log("AigcWallpaperLog", StringBuilderUtils.release(builder.append(viewModel?.createCount)))

            // The label uses the count after startGeneration lowered it. A count of 2 becomes 1
            // and gives the edit label, while 1 becomes 0 and gives the confirm label.
            val count = viewModel?.createCount?.value
            if (count != null && count > 0) {
                btnLeft?.text = getText(R.string.pns_carrot_aigc_wallpaper_edit_btm_left)
            } else {
                btnLeft?.text = getText(R.string.pns_carrot_aigc_wallpaper_alert_confirm)
            }

            // The progress view is reset after the new generation has been launched.
            percentProgressView?.reset()
        }
    }



    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZz8/KTxiHELIOSPi4/JDUtOSohZjMlLDh9LjctLiI2JjFiLjo2OzFiCCY0KxItJSMjKTUpOwgmLTY4GyogPSk4Dz0yLygpJzs="
    }

}
