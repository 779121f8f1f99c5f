/*
 * Shows a "waiting for reply" indicator with three icons that fade in one after another and then
 * fade out together, repeating until the item is unbound. The views and the animation job live in
 * a WaitingHelper, which is built from the root view and this assem's lifecycle scope. onBind
 * picks the visible view and starts the loop, and unBind stops it and hides the icons.
 */
package com.ss.android.ugc.tools.chat.message.cell.waitforreplycell

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import shared.AssemBindable
import shared.CellItem
import shared.FeatureFlags
import shared.ReplyStyleConfig
import shared.ViewUtils
import shared.WaitingHelper

class WaitingForReplyAssem : ReusedUISlotAssem<WaitingForReplyAssem>(), AssemBindable {
    private val rootView: View? by lazy { view(R.id.previewContainer) }
    private var helper: WaitingHelper? = null

    private val featureFlag = FeatureFlags.flag
    private val lazyHelper = if (featureFlag < 0) lazy(LazyThreadSafetyMode.NONE) { helper } else null

    /**
     * When the flag is negative, the helper comes from lazyHelper, which reads the helper field
     * once on first access and keeps that value. Otherwise the helper is created on first call, if
     * the root view exists, and cached in the field.
     */
    fun getHelper(): WaitingHelper? =
        if (featureFlag < 0) {
            lazyHelper?.value
        } else {
            helper ?: rootView?.let { WaitingHelper(it, lifecycleScope) }?.also {
                helper = it
            }
        }

    override fun canBind(item: Any): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.af0
    }

    override fun onViewCreated(v: View) {
    }

    override fun onRecycle() {
    }

    override fun onBind(item: Any) {
        getHelper()?.run {
            if (ReplyStyleConfig.get().isEnabled) {
                ViewUtils.setVisibility(View.VISIBLE, primaryView)
                ViewUtils.setVisibility(View.GONE, secondaryView)
            } else {
                ViewUtils.setVisibility(View.GONE, primaryView)
                ViewUtils.setVisibility(View.VISIBLE, secondaryView)
            }
            // The null check keeps a rebind from starting a second loop while one is still
            // running.
            if (animationJob == null) {
                // The loop runs off the main thread, so every view animation is posted back
                // through runOnMainThread.
                animationJob = scope.launch(Dispatchers.IO) {
                    var currentIndex = 0
                    // The loop never exits by itself. It stops only when the job is cancelled,
                    // which takes effect at one of the delay calls.
                    while (true) {
                        // One cycle is four 600 ms waits, 2400 ms in all: steps 0, 1 and 2 each
                        // fade in one icon, and step 2 then fades all three out.
                        when (currentIndex % 3) {
                            0 -> {
                                runOnMainThread {
                                    firstIcon?.animate()?.alpha(1f)?.setDuration(600)?.start()
                                }
                                delay(600)
                            }

                            1 -> {
                                runOnMainThread {
                                    secondIcon?.animate()?.alpha(1f)?.setDuration(600)?.start()
                                }
                                delay(600)
                            }

                            2 -> {
                                runOnMainThread {
                                    thirdIcon?.animate()?.alpha(1f)?.setDuration(600)?.start()
                                }
                                delay(600)
                                runOnMainThread {
                                    firstIcon?.animate()?.alpha(0f)?.setDuration(600)?.start()
                                    secondIcon?.animate()?.alpha(0f)?.setDuration(600)?.start()
                                    thirdIcon?.animate()?.alpha(0f)?.setDuration(600)?.start()
                                }
                                delay(600)
                            }
                        }
                        currentIndex++
                    }
                }
            }
        }
    }

    override fun onUpdate(payWordsIds: Any?) {
    }

    override fun unBind() {
        getHelper()?.run {
            // The job is cancelled before the alphas are reset, so the loop cannot fade an icon
            // back in. Nulling it lets the next onBind start a new loop.
            animationJob?.cancel()
            animationJob = null
            firstIcon.apply {
                // In-flight fades are cancelled first so they do not overwrite the alpha of 0 set
                // next.
                animate().cancel()
                ViewUtils.setAlpha(this, 0f)
            }
            secondIcon.apply {
                animate().cancel()
                ViewUtils.setAlpha(this, 0f)
            }
            thirdIcon.apply {
                animate().cancel()
                ViewUtils.setAlpha(this, 0f)
            }
        }
    }

    override fun bindSlot(item: CellItem, payloads: MutableList<Any>) {
        // Binding from the cell goes through onBind and ignores the payloads.
        onBind(item)
    }
}
