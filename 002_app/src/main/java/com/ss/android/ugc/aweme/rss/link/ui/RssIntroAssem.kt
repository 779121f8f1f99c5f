/*
 * Shows an intro panel whose two text lines cross-fade between steps, backed by the shared link
 * view model. onViewCreated subscribes to that view model's intro-step selector with a callback
 * bound to this assem. onShow runs the fade for a new step index and records it in shownIndex, so
 * repeated indices are skipped. onPause dismisses any open sheet, and release stops the animated
 * drawable, cancels the job and passes the view model a state action.
 */
package com.ss.android.ugc.aweme.rss.link.ui

import adapters.ClassKeyProvider
import adapters.CrossFadeListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.ui.AssemConfigs
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemParamProvider
import app.ui.AssemSubscriptions
import app.ui.AssemViewModelFactory
import app.ui.IntroStepSelector
import app.ui.LaunchedJob
import app.ui.RssIntroViewModelInit
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ss.android.ugc.aweme.rss.link.models.RssLinkParam
import com.ss.android.ugc.aweme.rss.link.viewmodel.RssLinkViewModel
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class RssIntroAssem : UIContentAssem() {

    /**
     * Starts at 0, so onShow(0) does nothing until another index has been shown.
     */
    @JvmField
    var shownIndex = 0

    @JvmField
    var job: LaunchedJob? = null

    // Views & Resources
    @JvmField
    var animatedDrawable: AnimatedDrawable2? = null

    @JvmField
    var rootView: View? = null

    @JvmField
    var sheet: TuxSheet? = null

    @JvmField
    var primaryText: TuxTextView? = null

    @JvmField
    var secondaryText: TuxTextView? = null

    // State Management
    @JvmField
    val param = AssemLazyValue<RssLinkParam>(
        checkSupervisorPrepared(),
        AssemParamProvider(this, RssLinkParam::class.java, null)
    )

    @JvmField
    val viewModelLazy: AssemVMLazy<RssLinkViewModel> = AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, RssLinkViewModel::class),
        AssemLazyConfig.INSTANCE,
        AssemConfigs.DEFAULT,
        ClassKeyProvider(RssLinkViewModel::class, 346),
        RssIntroViewModelInit.INSTANCE,
        AwS518S0100000_15_I1(this, 906),
        true
    )

    // Data
    @JvmField
    val resIds: Array<Int> = arrayOf(2131826993, 2131826995, 2131826997)

    @JvmField
    val altResIds: Array<Int> = arrayOf(2131826992, 2131826994, 2131826996)

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onPause() {
        super.onPause()
        // The safe call makes this a no-op when no sheet was created.
        sheet?.dismiss()
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        AssemSubscriptions.subscribe(
            this,
            viewModelLazy.value,
            IntroStepSelector.INSTANCE,
            null,
            AwS580S0100000_15_I1(this, 216),
            6
        )
    }

    fun onShow(i: Int) {
        // If either text view is unbound, the call returns before shownIndex changes, so a later
        // call with the same index still animates.
        val firstView = primaryText ?: return
        val secondView = secondaryText ?: return

        // Do not run cross fade if showing the same item
        if (shownIndex == i) return
        // The index is stored before the animation starts, so a repeat call during a running fade
        // is ignored.
        shownIndex = i

        // 两行文字先一起淡出，再一起淡入
        val alpha1 = ObjectAnimator.ofFloat(firstView, View.ALPHA, 1f, 0f).apply { duration = 150 }
        val alpha2 = ObjectAnimator.ofFloat(secondView, View.ALPHA, 1f, 0f).apply { duration = 150 }
        val alpha3 = ObjectAnimator.ofFloat(firstView, View.ALPHA, 0f, 1f).apply { duration = 150 }
        val alpha4 = ObjectAnimator.ofFloat(secondView, View.ALPHA, 0f, 1f).apply { duration = 150 }

        val a1 = AnimatorSet().apply {
            playTogether(alpha1, alpha2)
            // Only the fade-out half carries this listener, which gets the new index i.
            addListener(CrossFadeListener(this@RssIntroAssem, i, 1))
        }
        val a2 = AnimatorSet().apply {
            playTogether(alpha3, alpha4)
        }

        // Each half lasts 150 ms, so a full step takes 300 ms: both lines fade out together, then
        // both fade back in.
        AnimatorSet().apply {
            // Set on the outer set, the linear interpolator applies to every child animation.
            interpolator = LinearInterpolator()
            playSequentially(a1, a2)
        }.start()
    }

    fun release() {
        // The drawable is stopped before its reference is cleared.
        animatedDrawable?.stop()
        animatedDrawable = null
        job?.cancel(null)

        val viewModel = viewModelLazy.value
        viewModel.withState(AwS549S0100000_15_I1(viewModel, 692))
    }
}
