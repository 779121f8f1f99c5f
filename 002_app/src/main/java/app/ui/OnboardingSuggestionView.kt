/*
 * Builds the onboarding page that offers four distinct, randomly drawn suggested questions
 * alongside a title, body text, a top animation or picture, an action button and a close icon.
 * Several branches depend on the bot config type. Type 4 makes the button taller. Type 5 changes
 * the button's text color, skips its bottom margin and, when its colors resolve, gives it a
 * pressed-state background. Only type 1 can show the animation. Each suggestion row reports its
 * own show, and each row's click handler is built with firstItemListener. Host callbacks come in
 * through setClickConfig and setShowConfig, and fadeOut fades the root view out.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.click.TrackedClickListener
import clickguard.ClickGuardWrapper
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import X._01g8
import kotlin.math.roundToInt
import kotlin.random.Random
import online.lihon.tiktok.R

/**
 * 带问题建议的引导页
 */
class OnboardingSuggestionView(
    context: Context,
    attributes: AttributeSet?
) : LinearLayout(context, attributes, 0) {

    private val rootView: View
    private val titleView: TuxTextView
    private val suggestionOne: SuggestionItemView
    private val suggestionTwo: SuggestionItemView
    private val suggestionThree: SuggestionItemView
    private val suggestionFour: SuggestionItemView
    /**
     * Fixes the order of the four rows. A row's index in this list is what the listeners receive,
     * and that index plus one is what tracking receives.
     */
    private val suggestionViews: List<SuggestionItemView>
    private val actionButton: ActionButton2
    private val bodyView: TuxTextView
    private val contentFrame: FrameLayout
    private val animationView: _01g8
    private val closeIcon: TuxIconView

    private val clickConfig = DialogCallbacks()
    private val showConfig = DisclaimerCallbacks()
    private val content = BotTitleStrings()
    /**
     * Passed to each row's SuggestionClickListener. It tracks ProbeLegal with a 1-based position
     * and starts the bot with the query. It casts the view's context to Activity, so this view
     * must be created with an Activity context.
     */
    private val firstItemListener: (String?, Int) -> Unit = { query, index ->
        BotTrackHelper.onboardingStyleClick(BotAction.ProbeLegal.value, index + 1)
        BotStartStrategy.start(this@OnboardingSuggestionView.context as android.app.Activity, query)
    }
    /**
     * Reports a row as shown, using the same 1-based position.
     */
    private val secondItemListener: (String?, Int) -> Unit = { query, index ->
        BotTrackHelper.onboardingStyleShow(index + 1)
    }

    init {
        rootView = ViewUtils.inflate(
            R.layout.fwl,
            ViewUtils.inflaterFrom(context),
            this
        )
        orientation = VERTICAL

        titleView = rootView.findViewById(R.id.title)
        suggestionOne = rootView.findViewById(R.id.xsx)
        suggestionTwo = rootView.findViewById(R.id.xsy)
        suggestionThree = rootView.findViewById(R.id.xsz)
        suggestionFour = rootView.findViewById(R.id.xt0)
        suggestionViews = listOf(suggestionOne, suggestionTwo, suggestionThree, suggestionFour)
        actionButton = rootView.findViewById(R.id.eys)
        bodyView = rootView.findViewById(R.id.f4d)
        contentFrame = rootView.findViewById(R.id.bmj)
        val imageView = rootView.findViewById<View>(R.id.blf)
        animationView = rootView.findViewById(R.id.blz)
        closeIcon = rootView.findViewById(R.id.bs3)

        // 背景色
        setBackgroundColor(ColorHelper.resolveAttrColor(R.attr.a0_))
        closeIcon.applyPadding(
            top = ScreenUtils.getStatusBarHeight(closeIcon.context),
        )

        // title & button
        titleView.text = content.title
        actionButton.text = content.buttonText
        // If the attribute does not resolve, 0 is passed as the text color.
        if (TakoBotConfig.get().type == 5) {
            val textColor = AttrResolver.resolve(R.attr.a1b, actionButton.context)
            actionButton.setTextColor(textColor ?: 0)
        }

        actionButton.setGradient(OnboardingGradient.colors())
        if (TakoBotConfig.get().type == 4) {
            // 将按钮高度设置为 54dp
            val layoutParams = actionButton.layoutParams
            // The converted pixel height is rounded to an Int, because layout params hold whole
            // pixels.
            layoutParams.height = 54.dpToPixels().roundToInt()
            ViewUtils.applyLayoutParams(actionButton, layoutParams)
        }

        // 按钮背景 / 底边距
        if (TakoBotConfig.get().type == 5) {
            // 按下时按钮背景色 70%
            val color = AttrResolver.resolve(R.attr.a0n, actionButton.context)
            // Both states come from the same attribute, and the pressed one goes through
            // withAlphaFraction. If either color is null, the button keeps the gradient set above.
            val colorPressed = if (color != null) ColorHelper.withAlphaFraction(0.7f, color) else null
            val colorNormal = AttrResolver.resolve(R.attr.a0n, actionButton.context)
            val radius = 36.dpToPixels()
            if (colorPressed != null && colorNormal != null) {
                val stateListDrawable = StateListDrawable().apply {
                    val drawablePressed =
                        createBackgroundDrawable(colorPressed, radius, actionButton.context)
                    val drawableNormal =
                        createBackgroundDrawable(colorNormal, radius, actionButton.context)
                    // The pressed entry must come before the empty state set. StateListDrawable
                    // uses the first matching entry, and an empty set matches every state.
                    addState(intArrayOf(android.R.attr.state_pressed), drawablePressed)
                    addState(intArrayOf(), drawableNormal)
                }
                actionButton.background = stateListDrawable
            }
        } else {
            // 否则 bottomMargin 10dp
            ViewAlphaUtils.setBottomMargin(actionButton, 10.dpToPixels())
        }

        // 按钮点击事件
        ViewUtils.onClick(actionButton) {
            BotTrackHelper.onboardingStyleClick(BotAction.SchemeLegal.value, null)
            clickConfig.gotoChat.invoke()
        }
        HandlerHook.viewPost(actionButton) {
            showConfig.onButtonShow.invoke()
        }

        // 引导文案
        bodyView.text = content.bodyText
        clickConfig.applyVisibility.invoke(bodyView, false)
        // Forwards bodyView's layout events to a LayoutReadyListener that holds this view.
        ViewUtils.addOnGlobalLayoutListener(
            bodyView.viewTreeObserver,
            LayoutReadyListener(this@OnboardingSuggestionView)
        )

        // 顶部动画 / 图片
        if (TakoBotConfig.get().type == 1) {
            // The animation is used only when the toggle is on and ResourceCheck.isCached() is
            // false. Every other case, and every type besides 1, binds the picture through
            // content.imageBinder instead.
            if (FeatureToggle2.isEnabled("tikbot_bot_onboarding_resource") && !ResourceCheck.isCached()) {
                // type=1 且资源开关开启时加载动画
                ViewVisibility2.hide(imageView)
                ViewVisibility2.show(animationView)
                OnboardingAnimationLoader.load(
                    animationView,
                    isBoldLanding = false,
                    context = animationView.context,
                    repeatForever = true,
                    listener = null
                )
            } else {
                // 否则显示图片
                ViewVisibility2.hide(animationView)
                ViewVisibility2.show(imageView)
                content.imageBinder.invoke(imageView)
            }
        } else {
            // 非 type=1 情况，显示图片
            ViewVisibility2.hide(animationView)
            ViewVisibility2.show(imageView)
            content.imageBinder.invoke(imageView)
        }

        // Close icon
        ViewUtils.onIconClick(closeIcon) {
            BotTrackHelper.onboardingStyleClick(BotAction.Dismiss.value, null)
            clickConfig.gotoPrivacyPolicy.invoke()
        }

        // Touches on this view go to the shared TouchBlocker instance.
        setOnTouchListener(TouchBlocker.instance)

        // suggestions
        val queryList = SugConfig2.get().queryList
        // A null list counts as size 0. With fewer entries than rows, this block is skipped and
        // the rows keep their layout contents.
        val sugSize = queryList?.size ?: 0
        if (sugSize >= suggestionViews.size) {
            val positions = HashSet<Int>()
            // Draws random indices until four distinct ones are collected, and the set drops
            // duplicates. For example, 6 queries yield 4 different indices in 0..5, so no query is
            // shown twice.
            while (positions.size < suggestionViews.size) {
                val pos = Random.nextInt(sugSize)
                positions.add(pos)
            }
            val posList = positions.toList()
            for (index in 0 until suggestionViews.size) {
                val suggestion = ListProtector.get(suggestionViews, index)
                // The list is fetched again for each row. A null entry leaves that row unfilled.
                val currentQueryList = SugConfig2.get().queryList
                val pos = if (currentQueryList != null) {
                    ListProtector.get(currentQueryList, ListProtector.get(posList, index))
                } else {
                    null
                }
                if (pos != null) {
                    // Each entry is a map: its query key supplies the row text and its emoji key
                    // fills the emoji view.
                    val path = pos["query"]

                    suggestion.emojiFromXml.text = pos["emoji"]
                    suggestion.textFromXml.text = path

                    // 点击事件
                    var listener: View.OnClickListener = SuggestionClickListener(path, index, firstItemListener)
                    if (ClickGuardConfig.enabled) {
                        listener = ClickGuardWrapper(listener)
                    }
                    val trackedListener = TrackedClickListener(listener)
                    // In offline inject mode, ViewListenerInjector runs on the row before its
                    // click listener is set.
                    if (ViewInjectMode.current.isOffline()) {
                        ViewListenerInjector.injectViewListener(suggestion)
                    }
                    suggestion.setOnClickListener(trackedListener)

                    // The show event for each filled row is posted rather than sent during init.
                    HandlerHook.viewPost(suggestion) {
                        secondItemListener(path, index)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }
    }

    fun setClickConfig(receiver: DialogCallbacks.() -> Unit) = clickConfig.receiver()

    fun setShowConfig(receiver: DisclaimerCallbacks.() -> Unit) = showConfig.receiver()

    /**
     * Animates the root view's alpha from its current value to 0, and AlphaEndListener is notified
     * when the animation ends.
     */
    fun fadeOut() {
        val fadeOut = AlphaAnimation(rootView.alpha, 0f).apply {
            duration = this.duration
            setAnimationListener(AlphaEndListener(this@OnboardingSuggestionView))
        }
        rootView.startAnimation(fadeOut)
    }

    // 创建背景：半径大于 0 时为圆角背景，否则为纯色
    companion object {
        /**
         * Init calls this for both the pressed and normal states with the same 36dp radius, so the
         * two states differ only in color.
         */
        @JvmStatic
        fun createBackgroundDrawable(
            color: Int,
            radius: Float,
            context: Context
        ): Drawable {
            if (radius > 0) {
                val backgroundBuilder = BackgroundBuilder()
                backgroundBuilder.color = color
                backgroundBuilder.radius = radius
                return backgroundBuilder.build(context)
            }
            return ColorDrawable(color)
        }
    }
}
