/*
 * Shows a share-to-edit entry on the music detail page and runs an intro story guide plus its
 * later exit guide through the shared storyGuide controller. onViewCreated first hides the LJJIZ
 * view. Only if StudioMusicExService enables the feature does it bind the click, tie root
 * visibility to the detail state, and subscribe three streams that call showStoryGuide: the
 * DetailEventSelector event with type 1, and the CollectEventSelector event and
 * CollectStateSelector state with type 2. The type-1 path sets guideTriggered, and the type-2 path
 * schedules the exit guide only after that. fitTitleText separately shrinks the title font to fit
 * and publishes the chosen size.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import android.view.ViewGroup
import app.AbilityContexts
import app.AbilityLocator
import app.ui.AnimatorHolder
import app.AssemFragments
import app.ui.AssemVMFactory
import app.BounceCurve
import app.CollectEventSelector
import app.CollectStateSelector
import app.ui.ContextUtil
import app.DetailEventSelector
import app.DetailStateSelector
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.EventTracker
import app.IntroAnimConfig
import app.ui.IntroAnimController
import app.KevaUtil
import app.MainThreadExecutor
import app.MathUtils
import app.MusicCollectVMConfig
import app.MusicDetailVMConfig
import app.ui.NoopComponentMarker
import app.ui.ParamBuilder
import app.ShootClickListener
import app.StoryGuideFlag
import app.ui.SubscribeHelper
import app.ViewUtils
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.detail.prefab.ability.ShootAbility
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicCollectViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.services.StudioMusicExService
import kotlin.math.max
import online.lihon.tiktok.R

class MusicShareToEditAssem : DynamicAssem() {
    /**
     * Public because the companion's onShootClick reads the current music from this view model.
     */
    val musicDetailVM: MusicDetailViewModel by run {
        val vmClass = MusicDetailViewModel::class
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), NoopComponentMarker, DslBuilderHolder.DEFAULT,
            { vmClass.java.name }, MusicDetailVMConfig, null, true
        )
    }

    private val musicCollectVM: MusicCollectViewModel by run {
        val vmClass = MusicCollectViewModel::class
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), NoopComponentMarker, DslBuilderHolder.DEFAULT,
            { vmClass.java.name }, MusicCollectVMConfig, null, true
        )
    }

    val storyGuide = IntroAnimController()
    /**
     * Exposes musicDetailVM as an AssemViewModel, so the CollectStateSelector subscription listens
     * to the detail view model, not the collect one.
     */
    val stateVMLazy = lazy<AssemViewModel<*>> { musicDetailVM }

    /**
     * Reads targetView on first access, so it must not be touched before onViewCreated assigns
     * targetView, or the lateinit read throws.
     */
    val secondAnimatorLazy = lazy {
        createBounceAnimator(
            targetView, BounceCurve.SCALE_X, 1.2f, 60f, 40f
        )
    }

    /**
     * Assigned only when the feature check passes; it stays unset when onViewCreated returns
     * early.
     */
    lateinit var targetView: View

    override fun ur(): Int = R.layout.dw5

    override fun onViewCreated(rootView: View) {
        Eq()
        // Hidden before the feature check, so the view also stays gone when the feature is
        // disabled.
        ViewUtils.setVisibility(View.GONE, LJJIZ())
        if (!StudioMusicExService.INSTANCE.enableMusicShareToEditAssem()) return

        targetView = rootView.findViewById(R.id.w5t)
        ViewUtils.setOnClickListener(ShootClickListener(this), targetView)

        // The root is visible only while the music detail state is non-null.
        musicDetailVM.asyncSubscribe(DetailStateSelector) { musicDetail ->
            ViewUtils.setVisibility(if (musicDetail != null) View.VISIBLE else View.GONE, rootView)
        }

        SubscribeHelper.subscribe(this, musicCollectVM, DetailEventSelector, DispatcherProvider.getScope(), {
            showStoryGuide(1)
        }, 4)

        SubscribeHelper.subscribe(this, musicCollectVM, CollectEventSelector, null, {
            showStoryGuide(2)
        }, 6)

        // Local to this onViewCreated call, so the state subscription triggers showStoryGuide(2)
        // only the first time it fires per view creation.
        var handled = false
        SubscribeHelper.subscribe(this, stateVMLazy.value, CollectStateSelector, null, {
            if (!handled) {
                handled = true
                showStoryGuide(2)
            }
        }, 6)
    }

    fun showStoryGuide(type: Int) {
        // Null when no fragment or ability is found; only an explicit true stops the guide.
        val hasShown = AssemFragments.findFragment(this)?.let {
            AbilityLocator.find(AbilityContexts.of(it, null), CollectSuccessDialogAbility::class.java, null)
                ?.isCollectDialogShown
        }
        if (hasShown == true) return

        // Type 1 shows the story guide, any other type schedules the exit guide
        if (type == 1) {
            val music = musicDetailVM.getState().musicDetail.invoke()?.music
            val controller = storyGuide
            val onShowGuide: () -> Unit = { ViewUtils.setVisibility(View.VISIBLE, LJJIZ()) }
            val onOpenShoot: () -> Unit = { onShootClick(this) }
            if (IntroAnimConfig.get().enable && !controller.guideTriggered) {
                // Set before canShow is checked, so a later type-1 event never retries even when
                // this attempt could not show.
                controller.guideTriggered = true
                if (IntroAnimConfig.get().disableThreshold >= 0) {
                    // The counter grows on each triggered attempt while disableThreshold is
                    // non-negative, for example 2 becomes 3, whether or not the guide then shows.
                    val count = controller.keva.getInt("dont_click_to_story", 0)
                    KevaUtil.putInt(controller.keva, count + 1, "dont_click_to_story")
                }
                if (controller.canShow()) {
                    controller.shown = true
                    val params = ParamBuilder()
                    params.putString("enter_from", "single_song")
                    params.putLong(music?.id, "music_id")
                    params.putString("type", "show")
                    // Reports 1 only when the music is known and is PGC; a missing music reports
                    // 0, and its id is passed as null.
                    params.putInt(if (music != null && music.isPgc) 1 else 0, "is_pgc")
                    EventTracker.onEvent("add_to_story_music_pop", params.map)
                    // In shoot-first mode the shoot page opens and the guide view is never made
                    // visible.
                    if (IntroAnimController.isShootFirst()) {
                        onOpenShoot()
                        return
                    }
                    onShowGuide()
                }
            }
        } else {
            val controller = storyGuide
            val onExit: () -> Unit = { ViewUtils.setVisibility(View.GONE, LJJIZ()) }
            val onCancel: () -> Unit = { onShootClick(this) }
            // Requires the type-1 path to have triggered the guide; exitHandled limits this to one
            // run per controller.
            if (controller.isExitEnabled() && controller.guideTriggered && !controller.exitHandled) {
                controller.exitHandled = true
                controller.pendingShow = onExit
                controller.pendingCancel = onCancel
                // A showTime of zero means no show time is recorded yet, so the callbacks are
                // stored with showPending set and nothing is scheduled here.
                if (controller.showTime == 0L) {
                    controller.showPending = true
                    return
                }
                // Example: duration 3000 ms and shown 1000 ms ago posts the exit guide after 2000
                // ms; shown 3500 ms ago runs it at once.
                if (System.currentTimeMillis() - controller.showTime >= IntroAnimConfig.get().duration) {
                    controller.showExitGuide(onExit, onCancel)
                    return
                }
                // Wait until the guide has been visible for the configured duration
                MainThreadExecutor.postDelayed(
                    IntroAnimConfig.get().duration - (System.currentTimeMillis() - controller.showTime),
                    Runnable { controller.showExitGuide(onExit, onCancel) }
                )
                return
            }
        }
    }

    /**
     * Example width: parent 300, anchor 20, paddings 16 and 16, and a start margin of 8 leave 240
     * px for the longer of the two labels.
     */
    fun fitTitleText(
        parent: View?,
        anchor: View,
        textView: TuxTextView,
        textResId: Int
    ) {
        // A null parent leaves the font, the view model state and the anchor untouched.
        parent ?: return
        val recommendText = ContextUtil.getContext().resources?.getString(R.string.ady) ?: ""
        val hintText = ContextUtil.getContext().getString(textResId) ?: ""
        var availableWidth = parent.width - anchor.width - parent.paddingStart -
            parent.paddingEnd - ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
        // Measured with the text view's current paint, whatever font it holds now, while curSize
        // assumes a start at 15.
        val widthHint = textView.paint.measureText(hintText)
        val widthRecommend = textView.paint.measureText(recommendText)
        var longestWidth = max(widthHint, widthRecommend)
        val mostLongestText = if (widthHint > widthRecommend) hintText else recommendText
        var curSize = 15
        // Shrink the font step by step until the longer label fits
        if (longestWidth > availableWidth && mostLongestText.isNotEmpty()) {
            // Takes at most four steps, from 15 down to 11. Each step also grants one extra pixel
            // of width before the longer label is measured again.
            while (longestWidth > availableWidth && curSize > 11) {
                curSize--
                availableWidth++
                MusicDetailViewModel.TEXT_SIZE_TUX_FONT_MAP[curSize]?.let { textView.setTuxFont(it) }
                longestWidth = textView.paint.measureText(mostLongestText)
            }
        }
        // Recorded even when no shrinking happened, which is then 15.
        musicDetailVM.setState { copy(textSize = curSize) }
        AbilityLocator.find(AbilityLocator.contextOf(this), ShootContainerProviderAbility::class.java, null)
            ?.updateMusicGuideTextSize(curSize)
        // Applied again so the font matches curSize even when the loop never ran.
        MusicDetailViewModel.TEXT_SIZE_TUX_FONT_MAP[curSize]?.let { textView.setTuxFont(it) }
        if (!StoryGuideFlag.isEnabled()) {
            val anchorParams = anchor.layoutParams
            // The icon is kept 3 dp larger than the font size, for example 13 gives a 16 dp square
            // anchor.
            val iconSize = curSize + 3
            anchorParams.width = MathUtils.roundToInt(DimenUtils.dpToPx(iconSize))
            anchorParams.height = MathUtils.roundToInt(DimenUtils.dpToPx(iconSize))
            ViewUtils.setLayoutParams(anchor, anchorParams)
        }
    }

    companion object {
        /**
         * Builds a spring animator on the view with the given stiffness and damping and no start
         * delay or offset; secondAnimatorLazy uses 1.2, 60 and 40.
         */
        @JvmStatic
        fun createBounceAnimator(
            view: View, curve: BounceCurve, finalPosition: Float, stiffness: Float, damping: Float
        ): AnimatorHolder {
            return AnimatorHolder(view, curve, finalPosition).apply {
                spring.setStiffness(stiffness)
                spring.setDampingRatio(damping)
                setStartDelay(0f)
                startOffset = 0f
            }
        }

        @JvmStatic
        fun onShootClick(assem: MusicShareToEditAssem) {
            val music = assem.musicDetailVM.getState().musicDetail.invoke()?.music
            assem.storyGuide.logClick(music, "button")
            AssemFragments.findFragment(assem)?.let {
                AbilityLocator.find(AbilityContexts.of(it, null), ShootAbility::class.java, null)
                    ?.openShoot()
            }
        }
    }
}
