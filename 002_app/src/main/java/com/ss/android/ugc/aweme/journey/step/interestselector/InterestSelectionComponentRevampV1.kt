/*
 * Customizes the interest-selection step: it adjusts margins and paddings of the content and
 * bottom areas, builds the page copy from SelectorConfig with string-resource fallbacks, and backs
 * the tag list with a flexbox TagAdapter whose selection callback calls updateButtonState.
 * setupViews applies the revamp layout, then either updates the button state directly for the
 * "revamp_skip" selector style or hands that update to an enter transition; completePage mirrors
 * this with an exit transition. The value of "skip_button_style" decides whether skip stays at the
 * bottom or moves into the nav bar, where findSkipTextView locates it for disabling and tinting.
 * onStyleStateChanged fades the next button between 0.40 and full alpha and refreshes its count
 * label.
 */
package com.ss.android.ugc.aweme.journey.step.interestselector

import android.animation.AnimatorListenerAdapter
import app.ui.ButtonStyle4
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureSwitch
import app.ui.FlagNode
import app.ui.Logger
import app.ui.NavActionsBuilder
import app.ui.NavTitle
import app.ui.ServiceHub
import app.ui.ServiceLocator
import app.ui.StringResolver
import app.ui.UsRegionCheck
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import app.ui.RtlUtils
import app.ui.AttrResolver
import app.ui.ActionButton2
import app.ui.NewUserJourneySettings
import app.ui.ViewStyleHelper
import app.ui.ViewAlphaUtils
import app.ui.PageTransitionHelper
import app.ui.SelectorConfig
import app.ui.CopyConfig
import app.ui.ExperimentFlag
import app.ui.TagAdapter
import app.ui.InterestAdapter
import online.lihon.tiktok.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import java.util.Arrays

open class InterestSelectionComponentRevampV1 : BaseInterestSelectionComponent() {

    @JvmField
    val tickButtonsTag = "tick_buttons"
    /**
     * Ignores its Int argument and only calls updateButtonState; the same instance goes to the
     * adapter and is returned by getSelectionCallback.
     */
    @JvmField
    val selectionCallback: (Int) -> Unit = {
        updateButtonState()
    }

    final override fun applyRevampLayout() {
        super.applyRevampLayout()
        // Runs after the base layout, so when no revamp variant is enabled the base margins and
        // paddings stay untouched.
        if (!ViewStyleHelper.isAnyRevampEnabled(context)) return

        bottomSection?.let {
            // Only two of the four margin values are given here, 12dp and 0dp; the others are
            // passed as null.
            RtlUtils.updateMargins(
                it,
                null,
                DimenUtils.toPx(DpConverter.dp(12)),
                null,
                DimenUtils.toPx(DpConverter.dp(0)),
                21
            )
        }

        // The same style check appears in setupViews and completePage, so "revamp_skip"
        // consistently gets fixed 24/44/24dp padding and no transitions, while any other style
        // gets 0.1 edge ratios.
        if (ServiceLocator.getService(NewUserJourneySettings::class.java).getSelectorStyle() == "revamp_skip") {
            contentView?.let {
                RtlUtils.updatePadding(
                    it,
                    DimenUtils.toPx(DpConverter.dp(24)),
                    DimenUtils.toPx(DpConverter.dp(44)),
                    DimenUtils.toPx(DpConverter.dp(24)),
                    null,
                    false,
                    24
                )
            }
        } else {
            ViewStyleHelper.applyEdgeRatios(contentView, 0.1f, 0.1f)
        }

    }

    override fun getTickTag(): String = tickButtonsTag

    final override fun loadCopy() {
        super.loadCopy()
        // Each copy value falls back to a local string resource when the config has no entry for
        // its key; the title is read twice, once for the page title and once for the nav bar.
        val titleText = selectorConfig.getTitle()
        val subTitleText =
            selectorConfig.getValue("sub_title_copy", StringResolver.getString(R.string.generated_error_note_6faq))
        val nextButtonText =
            selectorConfig.getValue("next_button_copy", StringResolver.getString(R.string.generated_error_note_6fbx))
        val skipButtonText =
            selectorConfig.getValue("skip_button_copy", StringResolver.getString(R.string.generated_error_note_6fbz))
        val navBarTitleText = selectorConfig.getTitle()
        val iconStyle = selectorConfig.getValue("top_icon_style", "revamp")
        // Unknown styles give 0, and "coin" also gives 0 when the feature switch returns no
        // resource.
        val iconRes = when (iconStyle) {
            "revamp" -> R.raw.icon_bitmap_emoji_star
            "coin" -> FeatureSwitch.instance.getCoinIconRes() ?: 0
            else -> 0
        }
        // Replaces editModel on every call, so any earlier copy is discarded.
        this.editModel = CopyConfig(
            titleText,
            iconRes,
            subTitleText,
            nextButtonText,
            skipButtonText,
            navBarTitle = navBarTitleText
        )

        // 在条件满足的情况下 配置下发的 unified_sub_title_copy 生效
        if (ExperimentFlag.isEnabled() && UsRegionCheck.isUsRegion()) {
            // Only the flag and US region path reaches here; a null editModel stays null because
            // let is skipped, otherwise the unified title fills both the title and the nav log
            // title.
            this.editModel = editModel?.let {
                val unifiedTitleText = selectorConfig.getUnifiedTitle()
                val unifiedSubTitle =
                    selectorConfig.getValue(
                        "unified_sub_title_copy",
                        StringResolver.getString(R.string.generated_error_note_6faq)
                    )
                val unifiedNavTitle4Log = selectorConfig.getUnifiedTitle()
                CopyConfig.withUnifiedCopy(it, unifiedTitleText, unifiedSubTitle, unifiedNavTitle4Log)
            }
        }

    }

    final override fun setupViews() {
        super.setupViews()
        contentView?.let {
            // Padding is reset before applyRevampLayout runs further down, so for "revamp_skip"
            // the padding set there wins.
            it.setPadding(0, 0, 0, 0)

            ViewStyleHelper.setMargins(
                it,
                DimenUtils.toPx(DpConverter.dp(32)),
                DimenUtils.toPx(DpConverter.dp(32)),
                DimenUtils.toPx(DpConverter.dp(52)),
                null
            )

        }
        currentTag?.let { ViewUtils.setVisibility(View.GONE, it) }
        skipView?.let { ViewUtils.setVisibility(View.GONE, it) }
        // The old and new visibility are both passed to VisibilityAnimator so it sees the actual
        // change from whatever state the view had.
        isFirstShow?.let {
            val oldVisibility = it.visibility
            val newVisibility = View.GONE
            it.visibility = newVisibility
            VisibilityAnimator.onVisibilityChanged(oldVisibility, newVisibility, it)
        }

        // 底部区域基础样式
        bottomSection?.let {
            // The background color is set only when an activity exists and the attribute resolves
            // to a non-null color.
            activity?.let { activity ->
                AttrResolver.resolveColor(R.attr.bx, activity)
                    ?.let { color ->
                        // 设置背景色
                        it.setBackgroundColor(color)
                    }
            }

            ViewStyleHelper.updateConstraints(it, 0, 0, null, null, null, null, 246)

            ViewStyleHelper.setMargins(it, 0, 0, null, null)

            RtlUtils.updateMargins(
                it,
                DimenUtils.toPx(DpConverter.dp(20)),
                0,
                DimenUtils.toPx(DpConverter.dp(20)),
                0,
                16
            )

       }

        bottomButton?.let {
            // Starts at 0.40 alpha, the same value onStyleStateChanged uses for the off state, so
            // the first real update animates from a matching look.
            ViewUtils.setAlpha(0.40f, it)
        }

        // Shared by both branches below: run at once for "revamp_skip", otherwise passed to
        // runTransition as its callback.
        val transitionAction = {
            updateButtonState()
        }


        applyRevampLayout()
        // "revamp_skip" sets the nav bar to 44dp and gives the list a 44dp top padding.
        if (ServiceLocator.getService(NewUserJourneySettings::class.java).getSelectorStyle() == "revamp_skip") {
            livePlayer?.let { toolbar ->
                updateNavToolbarHeight(toolbar, 44)
            }
            adjustRecyclerViewHeight()
        }

        if (ServiceLocator.getService(NewUserJourneySettings::class.java).getSelectorStyle() == "revamp_skip") {
            transitionAction()
        } else {
            Logger.log(TAG, "to call showPageTransitionWithBottomSection")
            // The true flag marks this as the entering transition; completePage passes false for
            // the exit.
            PageTransitionHelper.runTransition(
                pageContainer,
                bottomSection,
                true,
                { transitionAction() },
                24
            )
        }

    }

    /**
     * Looked up from ServiceLocator on every access; nothing is cached.
     */
    val selectorConfig: SelectorConfig
        get() = ServiceLocator.getService(SelectorConfig::class.java)

    final override fun disableNextButton() {
        // Acts on the nav bar skip text, not bottomButton; with a "bottom" or unknown skip style
        // findSkipTextView returns null and nothing changes.
        livePlayer?.let { toolbar ->
            val skipTextView = findSkipTextView(toolbar)
            skipTextView?.isEnabled = false
        }
    }

    override fun createAdapter(): InterestAdapter {
        return TagAdapter(
            getAdapterData(),
            selectionCallback,
            editModel,selectedTags
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Flexbox lets tags wrap across rows; a null contentView passes a null context.
        return FlexboxLayoutManager(contentView?.context)
    }

    final override fun getSelectionCallback(): (Int) -> Unit = selectionCallback

    final override fun bindViews() {
        ViewAlphaUtils.applyPressedAlpha(bottomButton, 0.75f)
        // 应用 alpha=0.75
        ViewAlphaUtils.applyPressedAlpha(cardState, 0.75f)
        // Under the unification experiment the button starts disabled, and an ActionButton2 gets a
        // fixed label whose provider ignores its argument.
        if (AccountLoginSignupUnificationExperiment.isEnabled()) {
            bottomButton?.isEnabled = false
            if (bottomButton is ActionButton2) {
                bottomButton?.let { btn ->
                    context?.let { ctx ->
                        btn.setButtonVariant(-1)
                        btn.setLabelProvider { v ->
                            (ctx.getString(R.string.reg_rwd_done_140920))
                        }
                    }
                }
            }
        }
        bottomSection?.let { bottomSection ->
            ServiceHub.instance.getThemeService().getBackgroundHelper().applyBackground(bottomSection)
        }
        // The initial label is formatted with a count of 0 through a one-element argument array.
        bottomButton?.text = ViewUtils.formatText(
            getString(R.string.generated_error_note_w1qj),
            Arrays.copyOf(arrayOf<Any?>(0), 1)
        )
        // The default "bottom" keeps the bottom skip button when the config has no entry; any
        // other value hides it.
        if (selectorConfig.getValue("skip_button_style", "bottom") != "bottom") {
            hideBottomSkipButton()
        }
    }

    final override fun setupNavBar() {
        livePlayer?.let { toolbar ->
            ViewUtils.setNavActionsPadding(toolbar, 1.0f)
            ViewUtils.adjustNavHeight(toolbar.findViewById<View>(R.id.ps5), 0f)
            // The skip action is built only when the string resolves; it is attached as the end
            // action for "top_left", the right action for "top_right", and not attached at all
            // otherwise.
            val navActions = NavActionsBuilder().apply {
                title = NavTitle().apply {
                    text = editModel?.navBarTitle ?: ""
                    tag = "nav_tag_title"
                }
                // 添加 Skip 按钮
                context?.getString(R.string.generated_error_note_6fbz)?.let {
                    val ext = FlagNode().apply {
                        text = it
                        buttonStyle = ButtonStyle4.SECONDARY
                        buttonType = "nav_tag_skip"
                    }
                    ext.setOnClick {
                        // Skipping goes through the same completePage path as finishing, with
                        // skipped set to true.
                        completePage(skipped = true)
                    }
                    if (selectorConfig.getValue("skip_button_style", "bottom") == "top_left") {
                        setEndAction(ext)
                    }
                    if (selectorConfig.getValue("skip_button_style", "bottom") == "top_right") {
                        setRightAction(ext)
                    }
                }
            }
            toolbar.setNavActions(navActions)
            val tuxTextView = findSkipTextView(toolbar)
            tuxTextView?.setTextColorRes(R.attr.a2d)
        }
    }

    final override fun updateNavAlpha(value: Int) {
        val navToolbar = livePlayer ?: return
        if (!isViewValid() || navToolbar.height <= 0) return
        // Maps scroll offset to alpha, for example value 22 over a 44px bar gives 0.5; nothing
        // clamps it, so 88 gives 2.0. The height guard above keeps the division from producing
        // infinity or NaN.
        val alpha = value * 1f / navToolbar.height
        ViewUtils.adjustNavHeight(navToolbar.findViewById<View>(R.id.ps5), alpha)
    }

    override fun onConfigLoaded(editModel: CopyConfig?) {
        // The passed copy is ignored; only actionBarView is cleared.
        actionBarView = false
    }

    /**
     * 更新导航栏高度
     */
    private fun updateNavToolbarHeight(toolbar: TuxNavBar, heightDp: Int) {
        // The cast throws ClassCastException if the toolbar's params are not MarginLayoutParams.
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.height = DimenUtils.toPx(DpConverter.dp(heightDp))
        ViewUtils.setLayoutParams(toolbar, params)
    }

    fun findSkipTextView(toolbar: TuxNavBar): TuxTextView? {
        // Maps the skip style to its container id; any other style returns null right away.
        val skipViewId = when (selectorConfig.getValue("skip_button_style", "bottom")) {
            "top_left" -> R.id.psp
            "top_right" -> R.id.pse
            else -> return null
        }
        val skipContainer = toolbar.findViewById<ViewGroup>(skipViewId) ?: return null
        // Returns the first TuxTextView child, or null when the container has none.
        for (i in 0 until skipContainer.childCount) {
            val child = skipContainer.getChildAt(i)
            if (child is TuxTextView) {
                return child
            }
        }
        return null
    }

    final override fun completePage(skipped: Boolean) {
        Logger.log(TAG, "onPageComplete called")

        // "revamp_skip" completes at once; other styles run the exit transition and finish from
        // its callback.
        if (ServiceLocator.getService(NewUserJourneySettings::class.java).getSelectorStyle() == "revamp_skip") {
            super.completePage(skipped)
        } else {
            val transitionAction = {
                super.completePage(skipped)
            }
            Logger.log(TAG, "enter completePageWithExitTransition")

            PageTransitionHelper.runTransition(
                pageContainer,
                bottomSection,
                false,
                { transitionAction() },
                24
            )
        }
    }


    private fun adjustRecyclerViewHeight() {

        contentView?.let {
            // Only the top padding is changed, to 44dp.
            RtlUtils.updatePadding(it, null, DimenUtils.toPx(DpConverter.dp(44)), null, null, false, 29)

        }
    }

    final override fun onStyleStateChanged(
        newUIStyle: Boolean?,
        count: Int?,
        state: Boolean
    ) {
        // With the new style the enabled flag changes only when the 150ms fade ends, so during the
        // fade the button keeps its previous enabled state.
        if (newUIStyle == true) {
            Logger.log(TAG, "newUIStyle triggered: state: $state, count: $count")

            if (state) {
                Logger.log(TAG, "bottomButtonNext change to true")

                bottomButton?.let {
                    Logger.log(TAG, "bottomButtonNext not null")
                    it.animate()
                        .alpha(1f)
                        .setDuration(150)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(anim: android.animation.Animator) {
                                it.isEnabled = true
                            }
                        })
                        .start()
                }

            } else {
                Logger.log(TAG, "bottomButtonNext change to false")

                bottomButton?.let {
                    it.animate()
                        .alpha(0.40f)
                        .setDuration(150)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(anim: android.animation.Animator) {
                                it.isEnabled = false
                            }
                        })
                        .start()
                }

            }
        } else {
            // Without the new style (null or false) only the enabled flag changes and alpha stays
            // as it was.
            bottomButton?.isEnabled = state
        }

        // 更新文本
        val ctaText = getString(R.string.generated_error_note_6fbx)
        // A count, for example 3, is formatted into the label as a one-element array; a null count
        // shows the plain next text instead.
        count?.let{
            bottomButton?.text = ViewUtils.formatText(
                getString(R.string.generated_error_note_w1qj),
                Arrays.copyOf(arrayOf<Any?>(count), 1)
            )
        } ?: bottomButton?.run {
            text = ctaText
        }

    }

    /**
     * Both refresh hooks are overridden as no-ops.
     */
    final override fun refreshHeader() {}

    final override fun refreshFooter() {}

    final override fun useLegacyLayout(): Boolean = false

    override fun getBtmPageCode(): String = "b6658"

    companion object {
        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zi8jPD09LTxiOjs2OGslJzs2OiA/HELIOSPTw2JCAvPSAhZgwiPSohLTY4Gio/LSY4ICA9CyohOSA9LSs4GyolKSg8H34="
        /**
         * Tag for every Logger call in this component.
         */
        private const val TAG = "IS_RevampV1"
    }

}
