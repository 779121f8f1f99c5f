/*
 * Builds and runs the screen shown while a mix-studio generation is in progress: a fixed-height
 * FrameLayout holds a looping background animation, back and close icons, two spinner views on a
 * looping four-segment animation, a progress title, a hidden error description and a cancel text
 * button. buildPageContent creates the views and keeps references in nullable fields.
 * onViewCreated binds the view model's progress, error and finish events to those fields and
 * launches generatingVM.startGenerating. onPageShow resumes the background animation; onPagePause
 * pauses it, disposes the show subscription, cancels the view model's loadJob and clears
 * isGenerating. The exit controls and the show-event handler each report through
 * reportGenerationClick, which logs a click event built from generatingVM and baseVM state.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioPageAssem
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import app.ui.ActionType
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.BackgroundAnimationView
import app.ui.ComponentMarker
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.ElementView
import app.ui.EnterFromParamsHelper
import app.ui.ErrorEvent
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.FinishEvent
import app.ui.FragmentFinder
import app.ui.GeneratingVMArgumentsAcceptor
import app.ui.ImagineStudioTracker
import app.ui.LayoutParamsFactory2
import app.ui.MixStudioScreenType
import app.ui.MixStudioSupportFlags
import app.ui.ProgressEvent
import app.ui.ShowEvent
import app.ui.SubscriptionHandle
import app.ui.ViewUtils
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * Page assembly for the GENERATING marker; it pairs its own generating view model with the
 * parent's baseVM, which supplies entry data and receives the screen type.
 */
class MixStudioGeneratingPageAssem : MixStudioPageAssem() {
    /**
     * The holder is created during construction, keyed by the view model's Java class name;
     * generatingVM reads its value on every access.
     */
    private val generatingVMLazy = run {
        val viewModelClass = MixStudioGeneratingPageViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.findViewModelOwner(this, viewModelClass),
            AssemConfig,
            AssemLazyConfig,
            { viewModelClass.java.name },
            GeneratingVMArgumentsAcceptor,
            null,
            true
        )
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this check runs
     * after generatingVMLazy has been created.
     */
    init {
        checkSupervisorPrepared()
    }

    val generatingVM
        get() = generatingVMLazy.value

    /**
     * Plays the four spinner segments one after another; buildPageContent adds a listener that
     * restarts it on end, so the motion loops for as long as the set keeps ending.
     */
    private val sequenceAnimator = AnimatorSet().apply {
        duration = 1000L
    }

    /**
     * Filled by buildPageContent; they stay null when that method returns early, which is why
     * later code reaches them through ?. and becomes a no-op.
     */
    var animationView: BackgroundAnimationView? = null
    var firstSpinnerView: ElementView? = null
    var secondSpinnerView: ElementView? = null
    var titleView: TuxTextView? = null
    var descriptionView: TuxTextView? = null
    /**
     * Replaced on each onPageShow and disposed in onPagePause.
     */
    var generationSubscription: SubscriptionHandle? = null

    /**
     * Resolved through pluggableSpi on first access only.
     */
    val statusRepository: MixStudioStatusRepository by lazy {
        pluggableSpi(MixStudioStatusRepository::class.java)
    }

    /**
     * Page metrics, each computed once on first access by passing a dp amount through
     * DimensionUtils.dpToPx and then DensityUtils.dp2Px; the root is layoutHeight tall and the
     * background animation is imageHeight tall, offset by imageTopMargin.
     */
    private val layoutHeight: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(465))
    }

    private val imageHeight: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(342))
    }

    private val imageTopMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(40))
    }

    val backIconSize: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(24))
    }

    private val backIconTopMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(14))
    }

    private val backIconStartMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(18))
    }

    val closeIconSize: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(24))
    }

    private val closeIconTopMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(14))
    }

    private val closeIconEndMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(18))
    }

    /**
     * Both spinners are squares of this size. The second one's top margin comes from 154 rather
     * than 129, so it sits lower than the first and overlaps it.
     */
    val spinnerSize: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(92))
    }

    val firstSpinnerTopMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(129))
    }

    val secondSpinnerTopMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(154))
    }

    /**
     * Example: with multi-IP support the input is 340, below the description's 289, so the title
     * moves under the description area; without it, 278 keeps the title above the description.
     */
    val titleTopMargin: Int by lazy {
        DensityUtils.dp2Px(
            DimensionUtils.dpToPx(if (MixStudioSupportFlags.checkSupportMultiIP()) 340 else 278)
        )
    }

    val titleHorizontalMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(50))
    }

    private val descriptionTopMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(289))
    }

    private val descriptionHorizontalMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(32))
    }

    /**
     * Input 418 places the cancel button below the description and both title positions, inside
     * the 465-based root height.
     */
    private val buttonTopMargin: Int by lazy {
        DensityUtils.dp2Px(DimensionUtils.dpToPx(418))
    }

    /**
     * One duration per segment; four entries match the four segments built in buildPageContent.
     */
    private val spinnerDurations: List<Long> by lazy {
        listOf(750L, 1000L, 1250L, 1000L)
    }

    /**
     * Keyframes for the first spinner. Five values bound four segments, and segment i tweens from
     * entry i to entry i+1. The first and last entries are equal, so each restart begins where the
     * previous pass ended, with no jump.
     */
    val spinnerRotations: List<Float> by lazy {
        listOf(-5f, 4f, -5f, 4f, -5f)
    }

    val spinnerScales: List<Float> by lazy {
        listOf(1f, 0.9f, 1f, 0.9f, 1f)
    }

    val spinnerTranslations: List<Float> by lazy {
        listOf(
            DimensionUtils.dpToPx(-45),
            DimensionUtils.dpToPx(-19),
            DimensionUtils.dpToPx(-47),
            DimensionUtils.dpToPx(-19),
            DimensionUtils.dpToPx(-45)
        )
    }

    /**
     * Keyframes for the second spinner. Rotations have the opposite sign and translations lie on
     * the positive side, so the two views rock and drift in opposite directions.
     */
    val innerSpinnerRotations: List<Float> by lazy {
        listOf(4f, -5f, 4f, -5f, 4f)
    }

    val innerSpinnerScales: List<Float> by lazy {
        listOf(1f, 0.9f, 1f, 0.9f, 1f)
    }

    val innerSpinnerTranslations: List<Float> by lazy {
        listOf(
            DimensionUtils.dpToPx(45),
            DimensionUtils.dpToPx(21),
            DimensionUtils.dpToPx(47),
            DimensionUtils.dpToPx(19),
            DimensionUtils.dpToPx(45)
        )
    }

    override val pageType: ComponentMarker = ComponentMarker.GENERATING

    /**
     * No status-bar offset is added to this page.
     */
    override fun getStatusBarOffset(): Int {
        return 0
    }

    /**
     * Assembles the view tree top to bottom and starts the spinner loop. super.buildPageContent()
     * runs on every path, including both early returns, so the base behaviour always happens.
     */
    override fun buildPageContent() {
        val context = supervisor.context
        // Without a context or a host fragment no views are created, and every view field stays
        // null.
        if (context == null) {
            super.buildPageContent()
            return
        }
        if (FragmentFinder.findFragment(this) == null) {
            super.buildPageContent()
            return
        }

        // 根布局
        val rootLayout = FrameLayout(context).apply {
            ViewUtils.setLayoutParams(
                this,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    layoutHeight
                )
            )
            // Turning clipping off lets the translated and scaled spinners draw past their own
            // bounds.
            clipToPadding = false
            clipChildren = false
            // The root is stored in pageLayout before super.buildPageContent() is called at the
            // end of the method.
            pageLayout = this
        }

        // 背景动画
        val animationView = BackgroundAnimationView(context).apply {
            // A source URL is set only when MixStudioSettings supplies one; with null, the view
            // gets no animation from here.
            MixStudioSettings.generationBackground()?.let { setAnimationFromUrl(it) }
            // 无限循环
            repeatCount = -1
        }
        rootLayout.addView(
            animationView,
            LayoutParamsFactory2.create(
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = imageHeight,
                topMargin = imageTopMargin
            )
        )
        this.animationView = animationView

        // 返回键
        val backIcon = TuxIconView(context).apply {
            setIconRes(R.raw.icon_chevron_left_ltr)
            setIconWidth(backIconSize)
            setIconHeight(backIconSize)
            setTintColorRes(R.attr.a2a)
            // Back reports CANCEL before finishing, while view-model state is still readable for
            // the event.
            ViewUtils.setOnClickListener(this) {
                reportGenerationClick(ActionType.CANCEL)
                finishComponent()
            }
        }
        rootLayout.addView(
            backIcon,
            LayoutParamsFactory2.create(
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                startMargin = backIconStartMargin,
                topMargin = backIconTopMargin
            )
        )

        // 关闭键
        val closeIcon = TuxIconView(context).apply {
            setIconRes(R.raw.icon_x_mark_small)
            setIconWidth(closeIconSize)
            setIconHeight(closeIconSize)
            setTintColorRes(R.attr.a2a)
            // Close reports STOP, unlike back, so the two exits are told apart in the logged
            // event.
            ViewUtils.setOnClickListener(this) {
                reportGenerationClick(ActionType.STOP)
                finishComponent()
            }
        }
        // Gravity TOP|END plus marginEnd pins the close icon to the top end corner, mirroring the
        // back icon at the start.
        rootLayout.addView(
            closeIcon,
            FrameLayout.LayoutParams(
                closeIconSize,
                closeIconSize,
                Gravity.TOP or Gravity.END
            ).apply {
                marginEnd = closeIconEndMargin
                topMargin = closeIconTopMargin
            }
        )

        // 图标旋转动画效果
        val firstSpinnerView = ElementView(context).apply {
            // Pivots at half the size make rotation and scaling turn about the view's centre
            // rather than its top-left corner.
            pivotX = spinnerSize / 2f
            pivotY = spinnerSize / 2f
        }
        rootLayout.addView(
            firstSpinnerView,
            FrameLayout.LayoutParams(
                spinnerSize,
                spinnerSize,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            ).apply {
                topMargin = firstSpinnerTopMargin
            }
        )
        this.firstSpinnerView = firstSpinnerView

        val secondSpinnerView = ElementView(context).apply {
            pivotX = spinnerSize / 2f
            pivotY = spinnerSize / 2f
        }
        rootLayout.addView(
            secondSpinnerView,
            FrameLayout.LayoutParams(
                spinnerSize,
                spinnerSize,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            ).apply {
                topMargin = secondSpinnerTopMargin
            }
        )
        this.secondSpinnerView = secondSpinnerView

        // 响应动画效果
        val animators = ArrayList<Animator>(4)
        // Example for index 1: the first spinner goes from rotation 4 to -5, from scale 0.9 to 1
        // and from translation dpToPx(-19) to dpToPx(-47). In the same segment the second spinner
        // goes from -5 to 4, from 0.9 to 1 and from dpToPx(21) to dpToPx(47).
        for (index in 0 until 4) {
            val animationSet = AnimatorSet().apply {
                // Each segment set gets its own duration from spinnerDurations, read with the loop
                // index.
                duration = ListProtector.get(spinnerDurations, index)
                playTogether(
                    // 两个图标以不同步长转动
                    ObjectAnimator.ofFloat(
                        firstSpinnerView,
                        View.ROTATION,
                        ListProtector.get(spinnerRotations, index),
                        ListProtector.get(spinnerRotations, index + 1)
                    ),
                    ObjectAnimator.ofFloat(
                        firstSpinnerView,
                        View.SCALE_X,
                        ListProtector.get(spinnerScales, index),
                        ListProtector.get(spinnerScales, index + 1)
                    ),
                    ObjectAnimator.ofFloat(
                        firstSpinnerView,
                        View.SCALE_Y,
                        ListProtector.get(spinnerScales, index),
                        ListProtector.get(spinnerScales, index + 1)
                    ),
                    ObjectAnimator.ofFloat(
                        firstSpinnerView, View.TRANSLATION_X,
                        ListProtector.get(spinnerTranslations, index),
                        ListProtector.get(spinnerTranslations, index + 1)
                    ),
                    ObjectAnimator.ofFloat(
                        secondSpinnerView,
                        View.ROTATION,
                        ListProtector.get(innerSpinnerRotations, index),
                        ListProtector.get(innerSpinnerRotations, index + 1)
                    ),
                    ObjectAnimator.ofFloat(
                        secondSpinnerView,
                        View.SCALE_X,
                        ListProtector.get(innerSpinnerScales, index),
                        ListProtector.get(innerSpinnerScales, index + 1)
                    ),
                    ObjectAnimator.ofFloat(
                        secondSpinnerView,
                        View.SCALE_Y,
                        ListProtector.get(innerSpinnerScales, index),
                        ListProtector.get(innerSpinnerScales, index + 1)
                    ),
                    ObjectAnimator.ofFloat(
                        secondSpinnerView, View.TRANSLATION_X,
                        ListProtector.get(innerSpinnerTranslations, index),
                        ListProtector.get(innerSpinnerTranslations, index + 1)
                    )
                )
            }
            animators.add(animationSet)
        }
        // playSequentially chains the four segment sets in index order. The end listener calls
        // start() again, which replays them from segment 0.
        sequenceAnimator.apply {
            playSequentially(animators)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 循环播放
                    sequenceAnimator.start()
                }
            })
            start()
        }

        // 标题
        val titleView = TuxTextView(context).apply {
            // Starts empty; ProgressEvent text from the view model is written into it.
            setTuxFont(23)
            setTextColorRes(R.attr.a2b)
            gravity = Gravity.CENTER
        }
        rootLayout.addView(
            titleView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            ).apply {
                topMargin = titleTopMargin
                leftMargin = titleHorizontalMargin
                rightMargin = titleHorizontalMargin
            }
        )
        this.titleView = titleView

        // 描述
        val descriptionView = TuxTextView(context).apply {
            setTuxFont(101)
            setTextColorRes(R.attr.a2c)
            // Hidden until an ErrorEvent arrives; the error handler sets its text and makes it
            // visible.
            ViewUtils.setVisibility(View.GONE, this)

            // 居中排版
            gravity = Gravity.CENTER

            // Long error text is limited to three lines and cut with an ellipsis at the end.
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
        }
        rootLayout.addView(
            descriptionView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            ).apply {
                topMargin = descriptionTopMargin
                marginStart = descriptionHorizontalMargin
                marginEnd = descriptionHorizontalMargin
            }
        )
        this.descriptionView = descriptionView

        // 按钮
        val backgroundView = TuxTextView(context).apply {
            setText(R.string.imi_cancel)
            setTuxFont(102)
            setTextColorRes(R.attr.a2c)
            ViewUtils.setClickListener(this) {
                reportGenerationClick(ActionType.STOP)
                finishComponent()
            }
        }
        rootLayout.addView(
            backgroundView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            ).apply {
                topMargin = buttonTopMargin
            }
        )

        super.buildPageContent()
    }

    /**
     * Each show resumes the background animation and subscribes to the view model's ShowEvent,
     * keeping the handle so pause can dispose it.
     */
    override fun onPageShow() {
        animationView?.resumeAnimation()
        generationSubscription = AssemEventBinder.subscribeEvent(
            this,
            generatingVM,
            ShowEvent
        ) {
            // A ShowEvent is logged as an automatic stop, separate from the user-driven CANCEL and
            // STOP actions.
            reportGenerationClick(ActionType.STOP_AUTOMATIC)
        }
    }

    override fun onPagePause() {
        animationView?.pauseAnimation()
        // 停止动画效果，清除订阅以及loadJob
        generationSubscription?.dispose()
        val viewModel = generatingVM
        // Cancelling loadJob stops any running load. Setting isGenerating to false then records in
        // state that generation is no longer in progress.
        viewModel.loadJob?.cancel()
        viewModel.setState {
            copy(isGenerating = false)
        }
    }

    /**
     * Binds view-model events to the view fields and starts generation. The handlers use ?. so
     * they do nothing when buildPageContent skipped view creation.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemEventBinder.subscribeEvent(
            this,
            generatingVM,
            ProgressEvent
        ) { progressText ->
            titleView?.text = progressText
        }
        AssemEventBinder.subscribeEvent(
            this,
            generatingVM,
            ErrorEvent
        ) { errorDescription ->
            descriptionView?.text = errorDescription
            descriptionView?.visibility = View.VISIBLE
        }
        AssemEventBinder.subscribeEvent(
            this,
            generatingVM,
            FinishEvent
        ) {
            finishComponent()
        }

        // startGenerating runs in lifecycleScope, so the coroutine is cancelled when this
        // lifecycle owner is destroyed.
        lifecycleScope.launch {
            generatingVM.startGenerating(view)
        }

        val screenType = MixStudioScreenType.STUDIO_GENERATING_PAGE
        // Records on the shared base view model that the generating screen is the current screen.
        baseVM.setState { copy(screenType = screenType) }
    }

    /**
     * Collects element, entry and selection data from both view models and logs one
     * imagine_studio_click_generation_panel event tagged with the given action type.
     */
    fun reportGenerationClick(
        actionType: ActionType
    ) {
        val elementState = generatingVM.getState_2().elementState
        val elementHolder = ImagineStudioTracker
        val enterFromSource = baseVM.enterFromSource
        val enterMethod = baseVM.getState_2().enterMethod
        // The boolean is logged as an int: a new user gives is_new_user = 1, otherwise 0.
        val isNewUser = if (baseVM.isNewUser) 1 else 0
        val elementType = elementHolder.getElementType(elementState)
        val elementId = elementHolder.getElementId(elementState)
        val chatType = baseVM.friendsInfoHolder.changeAvatarApi?.chatType
        val selectedId = generatingVM.getState_2().selectedInfo.getSelectedId()

        val params = EventParams3()
        EnterFromParamsHelper.appendEnterFrom(params, enterFromSource)
        params.appendParam("enter_method", enterMethod.param)
        params.appendIntParam(isNewUser, "is_new_user")
        params.appendParam("element", elementType.param)
        params.appendParam("action_type", actionType.param)
        // Optional keys are added only when non-null. For example, with no changeAvatarApi the
        // chat type is null and the event carries no chat_type key.
        if (elementId != null) {
            params.appendStringParam("element_id", elementId)
        }
        if (chatType != null) {
            params.appendStringParam("chat_type", chatType)
        }
        if (selectedId != null) {
            params.appendStringParam("selected_id", selectedId)
        }
        EventLogger2.onEventV3("imagine_studio_click_generation_panel", params.paramMap)
    }
}
