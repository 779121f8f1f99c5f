/*
 * Hosts the AI composer as a creation sheet and, when an upload reports a conversation, reopens
 * the result flow for that conversation or closes the sheet. prepareView stores the CreationArgs
 * in composerState, and shouldHandleEvent later reads them to build the next sheet.
 * ComposerHandler is observed while the view is visible and released when it is hidden or
 * destroyed. Its height callback feeds applyBottomPadding, which keeps reservedImeHeight in step
 * with the list's bottom padding.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.composer

import app.ui.CanvasHostResolver
import app.ui.CanvasScene
import app.ui.ComposeAction
import app.ui.ComposerHandler
import app.ui.ComposerLogger
import app.ui.ComposerNavigator
import app.ui.ComposerRequestBuilder
import app.ui.ComposerTracker
import app.ui.CreationArgs
import app.ui.EncodedText
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LaunchHelper
import app.ui.UploadEvent
import app.ui.ViewClickUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.ai.canvas.util.CanvasSheetLauncher
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager
import online.lihon.tiktok.R

class AiComposerFragment : BaseCreationFragment() {

    /**
     * Stays null until prepareView runs. While it is null, an UploadEvent only closes the sheet.
     */
    var composerState: CreationArgs? = null
    override val layoutResId: Int = R.layout.ch3
    override val sheetLauncher: CanvasSheetLauncher<CreationArgs> get() = SHEET_LAUNCHER
    /**
     * Last bottom padding applied by applyBottomPadding, compared there to skip a redundant
     * setPadding.
     */
    var reservedImeHeight = 0
    var inputFocusPending = false

    override fun populateCanvas(assembler: Assembler, state: CreationArgs) {
        assembler.assemble(this) { }
        assembler.assemble(this) { }
    }

    /**
     * Null when the service lookup yields no channel manager.
     */
    override val imagePath: String? get() = pluggableSpiForReal(IDMGeckoCommonChannelManager::class.java)?.channelPath()

    /**
     * Only UploadEvent is consumed and returns true, whatever branch runs. Every other action
     * returns false so it can be handled elsewhere.
     */
    override fun shouldHandleEvent(event: ComposeAction): Boolean {
        if (event is UploadEvent) {
            val newConvId = event.conversationId
            val args = composerState
            if (args == null) {
                closeSheet()
            } else {
                // The copy carries the event's conversation id into every request built below,
                // while composerState itself keeps the old id.
                val updated = args.copy(conversationId = newConvId)
                // Picks one of three routes: this fragment's own canvas host, the parent's host,
                // or ComposerNavigator on the parent's fragment manager.
                val host = CanvasHostResolver.resolve(this)
                if (host != null) {
                    if (args.config.showResultSheet) {
                        val scene = CanvasScene.LUI
                        val config = updated.config
                        // The title is empty when showTitle is false or when it is true but title
                        // is null.
                        val title = if (!config.showTitle) "" else config.title ?: ""
                        val request = ComposerRequestBuilder.build(
                            updated,
                            updated.conversationId,
                            updated.entrance,
                            config.immersive,
                            title,
                            updated.extraParams,
                            config.recommendId,
                        )
                        host.launchImageSheet(request, scene)
                    } else {
                        // With a host but no result sheet wanted, the host is dismissed rather
                        // than this fragment closed.
                        host.dismiss()
                    }
                } else {
                    if (args.config.showResultSheet) {
                        val parent = parentFragment
                        if (parent != null) {
                            val composerLauncher = ComposerNavigator()
                            val parentHost = CanvasHostResolver.resolve(parent)
                            if (parentHost != null) {
                                // When the parent has a host, the parent's activity fragment
                                // manager shows the sheet and the parent host reopens with the
                                // updated args. Nothing happens if the activity is gone.
                                parent.activity?.supportFragmentManager?.let { fragmentManager ->
                                    LaunchHelper.showSheet(fragmentManager, parent.lifecycleScope, updated.sheetOptions) {
                                        parentHost.reopen(updated)
                                    }
                                }
                            } else {
                                // With no parent host, the sheet opens through ComposerNavigator,
                                // and only when a fragment manager is found for the parent.
                                val fragmentManager = ComposerNavigator.findFragmentManager(parent)
                                if (fragmentManager != null) {
                                    val embedded = ComposerNavigator.isEmbedded(parent)
                                    LaunchHelper.showSheet(fragmentManager, parent.lifecycleScope, updated.sheetOptions) {
                                        composerLauncher.open(fragmentManager, updated, embedded)
                                    }
                                }
                            }
                        }
                    }
                    // Runs in every no-host case, whether or not a sheet was launched or a parent
                    // exists.
                    closeSheet()
                }
            }
            return true
        }
        return false
    }

    override fun setupListeners() {
        // Paired with release in onDestroyView and onHiddenChanged.
        composerHandler.observe()
    }

    override fun prepareView(view: View, state: CreationArgs) {
        // Padding is applied before focus is requested, so the input sits above the reserved
        // keyboard area when it gains focus.
        applyBottomPadding(ComposerLogger.reservedImeHeight(), view)
        val input = view.findViewById<View>(R.id.kr3)
        // Does nothing if the layout lacks the input view. The log below then records
        // inputFound=false.
        input?.requestFocus()
        ComposerLogger.log("composerReady", buildString {
            append("entrance=")
            append(state.entrance)
            append(" viewAttached=")
            append(view.isAttachedToWindow)
            append(" inputFound=")
            append(input != null)
            append(" inputFocused=")
            append(input?.isFocused)
            append(" reservedIme=")
            append(reservedImeHeight)
        })
        ViewClickUtils.observe(view) { }
        // Set last, so events arriving before this point take the closeSheet-only branch.
        composerState = state
    }

    // Reserves room for the keyboard below the content; skips work when nothing changed.
    fun applyBottomPadding(imeHeight: Int, root: View) {
        // Negative heights are clamped, so -40 becomes 0 padding.
        val padding = if (imeHeight < 0) 0 else imeHeight
        // Falls back to padding the root when the list view is absent.
        val list = root.findViewById<View>(R.id.kps) ?: root
        // Returns early only when the stored value and the view's actual padding both match. A
        // view whose padding was reset elsewhere is therefore padded again.
        if (padding == reservedImeHeight && list.paddingBottom == padding) return
        reservedImeHeight = padding
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, padding)
    }

    override fun onDestroyView() {
        // Stops the handler before the view is torn down, so its padding callback no longer
        // reaches this view.
        composerHandler.release()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        var isHidden = hidden
        // Instrumented call: the hook may skip the call or replace its argument.
        val hookResult = HookCallBuilder().intercept(
            10501,
            "com/ss/android/ugc/aweme/im/ai/canvas/composer/AiComposerFragment",
            "onHiddenChanged",
            this,
            arrayOf<Any?>(hidden),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2L/sembqwR9Ew8H2Ry9d7kntmdp1XzTgYhAYW+p0uWZ8E+uk6Ayn1g=",
                    null,
                ),
            ),
        )
        // When intercepted, neither super nor the handler code below runs.
        if (hookResult.intercepted) return
        // The hook may supply a replacement value, which overrides the incoming flag.
        hookResult.args?.get(0)?.let { isHidden = it as Boolean }
        super.onHiddenChanged(isHidden)
        // Hiding releases the handler, clears focus and hides the keyboard. Showing resumes
        // observation, mirroring setupListeners.
        if (isHidden) {
            composerHandler.release()
            view?.findFocus()?.clearFocus()
            view?.let { ComposerTracker.hideKeyboard(it) }
        } else {
            composerHandler.observe()
        }
    }

    /**
     * The view supplier may return null once the view is destroyed. The padding lambda then does
     * nothing.
     */
    val composerHandler = ComposerHandler(
        { view },
        { height -> view?.let { applyBottomPadding(height, it) } },
    )

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZy46ZiYtHELIOSJzkyO2svJiIjJzYpO2ESIQYjJD88OyA+Dz0yLygpJzs="

        @Volatile
        @JvmField
        var sharedIndex = -1

        // Each launch builds a fresh fragment under the shared sheet key.
        val SHEET_LAUNCHER = CanvasSheetLauncher<CreationArgs>("AiComposerSheet") { AiComposerFragment() }
    }
}
