/*
 * Builds a rounded guide panel that shows a cover image and a guide video chosen for light or dark
 * mode, two styled labels, a list of feature rows with one phrase painted in a gradient, and a
 * "learn more" line with a styled span. onViewCreated sizes the video area and cover from the
 * screen width, then onActivityCreated fills every view, launches two background coroutines and
 * starts the player at zero alpha. changeState runs a Loading, Ready and Error state machine: each
 * call cancels the job held in stateJob, Loading starts a new job, and Ready fades the player in.
 * onPause and onResume read currentState and isPaused to pause, resume or restart the player, and
 * onDestroyView stops and releases its engine.
 */
package app.ui

import app.runnable.ViewActionRunnable
import app.runnable.ViewPairRunnable

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.autopick.config.AutoPickMaeResourceParams

import app.ui.click.ViewClickListener

import online.lihon.tiktok.R

/**
 * Extends the Scene framework, so the lifecycle overrides below are called by that framework and
 * findViewById resolves against this scene's view.
 */
class AutoPickGuideScene(
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit
) : Scene() {

    /**
     * Each view is looked up on first access through LazyOrNull and may be null, which is why
     * every use below goes through a safe call or let.
     */
    val titleView: TextView? by LazyOrNull { findViewById<TextView>(R.id.kp) }
    val badgeView: TextView? by LazyOrNull { findViewById<TextView>(R.id.kn) }
    val hintView: TuxTextView? by LazyOrNull { findViewById<TuxTextView>(R.id.kr) }
    val featureList: LinearLayout? by LazyOrNull { findViewById<LinearLayout>(R.id.zxn) }
    val previewContainer: FrameLayout? by LazyOrNull { findViewById<FrameLayout>(R.id.ko) }
    val learnMoreView: TuxTextView? by LazyOrNull { findViewById<TuxTextView>(R.id.km) }

    /**
     * Chosen in onActivityCreated from the dark or light resource; when it stays null no player is
     * built and playerContainer and player remain null.
     */
    var videoUrl: String? = null
    /**
     * Set to true by onPause unless the state is Error; onResume reads it only when the state is
     * neither Loading nor Error.
     */
    var isPaused = false
    /**
     * Assigned only after the video container is found, so the alpha changes in changeState do
     * nothing when no player was set up.
     */
    var playerContainer: FrameLayout? = null
    var player: GuideVideoPlayer? = null

    /**
     * Sealed, so the when in changeState covers all three states without an else branch.
     */
    sealed interface GuideState
    object StateLoading : GuideState
    object StateReady : GuideState
    object StateError : GuideState

    /**
     * Null until the first changeState call; onPause and onResume then treat it as neither Loading
     * nor Error.
     */
    var currentState: GuideState? = null
    /**
     * Holds the job launched on entering Loading; it is cancelled at the start of every
     * changeState and in onPause while loading.
     */
    var stateJob: CoroutineJob? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        return inflater.inflateView(R.layout.ne, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val resourceParams: AutoPickMaeResourceParams = AutoPickResourceProvider.getResourceParams()
        val isNightMode = DarkModeChecker.isDarkMode(requireSceneContext())
        // Dark mode selects the dark video and the dark cover together, so both always come from
        // the same theme.
        videoUrl = if (isNightMode)
            resourceParams.authGuideVideoDark
        else
            resourceParams.authGuideVideoLight

        val coverUrl = if (isNightMode)
            resourceParams.authGuideCoverDark
        else
            resourceParams.authGuideCoverLight

        // The cover image is set only for a non-empty URL; otherwise the view keeps whatever the
        // layout gives it.
        if (!coverUrl.isNullOrEmpty()) {
            findViewById<AvatarImageView>(R.id.juk)?.setImageURI(UriProtector.parse(coverUrl))
        }

        // Both coroutines run on a background dispatcher inside the scene's lifecycleScope.
        lifecycleScope.launchCoroutine(Dispatchers2.background, block = CollectGuideFlow(null))
        lifecycleScope.launchCoroutine(Dispatchers2.background, block = CollectStateFlow(null))

        val rootView = mView
        // clipToOutline makes the root draw its children only inside the rounded outline,
        // including the video.
        rootView.outlineProvider = RoundedOutlineProvider(26)
        rootView.clipToOutline = true

        val sceneContext = requireSceneContext()
        // The same string is passed as the format value and as the gradient target, so indexOf can
        // later find it inside the formatted sentence.
        val safeText = sceneContext.getString(2131841143)
        val servicePlaceholder = "{s_uploadServer}"

        // Only the first row has useGradient set; the second row shows its text unstyled.
        val features = listOf(
            FeatureItem2(
                iconRes = R.raw.icon_shield_plus,
                text = formatWithPlaceholder(
                    2131841142,
                    safeText,
                    servicePlaceholder
                ),
                useGradient = true,
                gradientText = safeText
            ),
            FeatureItem2(
                iconRes = R.raw.icon_ai_autocut,
                text = sceneContext.getString(2131841137),
                useGradient = false,
                gradientText = null
            )
        )

        titleView?.let { tv ->
            val pillBgDrawable = GradientDrawableBuilder().apply {
                // A radius of 200 dp exceeds half of any normal label height, which turns the
                // background into a pill with fully round ends.
                cornerRadius = DimenUtils.dpToPx(200)
                colorAttr = R.attr.a0q
            }.build(sceneContext)
            tv.background = pillBgDrawable
            tv.text = sceneContext.getString(2131841139)
        }

        badgeView?.let { tv ->
            val startColor = AttrResolver.resolveColor(R.attr.cq, sceneContext) ?: 0
            val middleColor = AttrResolver.resolveColor(R.attr.cc, sceneContext) ?: 0
            val endColor = AttrResolver.resolveColor(R.attr.ce, sceneContext) ?: 0
            // The four stops sit evenly at 0, 1/3, 2/3 and 1 along the bottom-left to top-right
            // line, so with the last two equal the end colour fills the final third.
            val gradientColors = intArrayOf(
                startColor,
                middleColor,
                endColor,
                AttrResolver.resolveColor(R.attr.ce, sceneContext) ?: 0
            )

            val badgeBg = android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.BL_TR, gradientColors).apply {
                setCornerRadius(DimenUtils.dpToPx(200))
            }
            tv.background = badgeBg
            tv.text = sceneContext.getString(2131841136)
        }

        hintView?.let { tv ->
            tv.text = sceneContext.getString(2131841148)
            // The action is queued on the view's message queue rather than run during this setup.
            HandlerHook.viewPost(tv, ViewActionRunnable(tv, 225))
        }

        featureList?.let { container ->
            container.clearChildren()
            val inflater = sceneContext.obtainLayoutInflater()
            for (feature in features) {
                val item = inflater.inflateView(R.layout.nf, container, false)

                val iconView = item.findViewById<TuxIconView>(R.id.m98)
                iconView?.setIconRes(feature.iconRes)

                val descView = item.findViewById<TextView>(R.id.tv_description)
                descView?.let { tv ->
                    val fullText = feature.text
                    val spannable = SpannableString(fullText)

                    // The gradient applies only when the flag is set, the target is non-null and
                    // occurs in the text; otherwise the row gets the plain text.
                    if (feature.useGradient) {
                        val targetText = feature.gradientText
                        if (targetText != null) {
                            val startIndex = fullText.indexOf(targetText)
                            if (startIndex >= 0) {
                                // For example a target of length 6 found at index 10 gives
                                // endIndex 16, so the spans cover characters 10 to 15.
                                val endIndex = startIndex + targetText.length

                                // Falling back to the current text colour keeps the phrase
                                // readable when a theme attribute is missing.
                                val gradientStart = AttrResolver.resolveColor(R.attr.cc, tv.context) ?: tv.currentTextColor
                                val gradientEnd = AttrResolver.resolveColor(R.attr.ce, tv.context) ?: tv.currentTextColor

                                // A copy of the view's paint measures the phrase in the view's
                                // font and size without changing the paint that draws the text.
                                val paint = android.text.TextPaint(tv.paint)
                                val shaderWidth = paint.measureText(targetText)
                                val gradientSpan = GradientSpan(shaderWidth, gradientStart, gradientEnd)

                                // Each span is set in its own try block, so if one setSpan throws
                                // the other span is still applied.
                                try {
                                    spannable.setSpan(gradientSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                } catch (e: Throwable) {
                                }

                                try {
                                    spannable.setSpan(TextStyleSpan(52, false), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                } catch (e: Throwable) {
                                }
                            }
                        }
                    }

                    tv.text = spannable
                    tv.movementMethod = LinkMovementMethod.getInstance()
                }
                container.addView(item)
            }
        }

        // The line is the prefix, one space, then the formatted sentence, and only the first
        // occurrence of the link text receives the spans.
        learnMoreView?.let { tv ->
            val infoPrefix = sceneContext.getString(2131841144)
            val infoLink = sceneContext.getString(2131841146)
            val joined = formatWithPlaceholder(2131841145, infoLink, "{s_learnMore}")
            val fullText = "$infoPrefix $joined"
            val spannable = SpannableString(fullText)
            val idx = fullText.indexOf(infoLink)
            val end = idx + infoLink.length

            // When the link text is missing, for example because the template had neither a format
            // argument nor the placeholder, the plain text is shown with no spans.
            if (idx < 0) {
                tv.text = fullText
            } else {
                try {
                    spannable.setSpan(
                        LearnMoreClickSpan(this, tv),
                        idx,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }

                try {
                    spannable.setSpan(TextStyleSpan(62, false), idx, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }

                tv.text = spannable
                // LinkMovementMethod routes taps inside the text to any ClickableSpan it holds;
                // without it such spans ignore touches.
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        videoUrl?.let { url ->
            Logger11.log(LoginResultDialog.DEFAULT, "AutoPickPanelGuideScene", "initPlayer: url=$url")

            // A missing video container ends the whole player setup, leaving player and
            // playerContainer null.
            val container = findViewById<FrameLayout>(R.id.xvp) ?: return@let
            playerContainer = container

            val divider = findViewById<View>(R.id.jvm)
            // Raising the divider in z-order keeps it drawn above its sibling views, including the
            // video container.
            divider?.bringToFront()

            // The player stays hidden until it is ready to show frames
            container.applyAlpha(0f)

            val guideVideoPlayer = GuideVideoPlayer(container, url)
            player = guideVideoPlayer

            val callback = PlayerListener6(this)
            // If the player has no engine yet, no listener is attached.
            guideVideoPlayer.getVideoEngine()?.let { media ->
                media.setPlayerListener(callback)
            }

            // The retry counter is reset before each start; onResume does the same on its retry
            // path.
            retryCount = 0
            player?.start()
        }

        previewContainer?.let { container ->
            featureList?.let { list ->
                HandlerHook.viewPost(list, ViewPairRunnable(container, list, 8))
            }
        }

        titleView?.let { attachClickListener(ViewClickListener(this, 14), it) }
        badgeView?.let { attachClickListener(ViewClickListener(this, 15), it) }
    }

    // Fills the string resource with the replacement, either as a format argument or in place of the placeholder
    fun formatWithPlaceholder(resId: Int, replacement: String, placeholder: String): String {
        val template = requireSceneContext().getString(resId)
        return when {
            // Example: a template containing %s is formatted with the replacement, one containing
            // {s_learnMore} has every occurrence replaced, and any other template comes back
            // unchanged; because %s is checked first, a template with both keeps the placeholder
            // text.
            template.contains("%1\$s") || template.contains("%s") -> {
                requireSceneContext().getString(resId, replacement)
            }
            template.contains(placeholder) -> {
                template.replace(placeholder, replacement)
            }
            else -> template
        }
    }

    /**
     * Reset to 0 just before each player start.
     */
    var retryCount = 0

    /**
     * The old job is cancelled first so a pending loading job cannot act after the switch, and
     * currentState is updated last so the log shows the old and new state; calling it again with
     * Loading restarts the job.
     */
    fun changeState(newState: GuideState) {
        Logger11.log(LoginResultDialog.DEFAULT, "AutoPickPanelGuideScene", "changeState: $currentState -> $newState")

        stateJob?.cancel(null)

        val coverView = findViewById<AvatarImageView>(R.id.juk)
        when (newState) {
            is StateLoading -> {
                // 0 is View.VISIBLE.
                coverView?.applyVisibility(0)
                stateJob = lifecycleScope.launchCoroutine(block = GuideLoadAction(this, null))
            }
            is StateReady -> {
                // The player fades from its current alpha to 1 over 150 ms, and the runnable runs
                // on the cover view once the fade ends.
                playerContainer?.animate()
                    ?.alpha(1f)
                    ?.setDuration(150L)
                    ?.withEndAction(ViewActionRunnable(coverView, 224))
                    ?.start()
            }
            is StateError -> {
                // Alpha 0 hides the video without removing it from layout, and the cover is made
                // visible again.
                playerContainer?.applyAlpha(0f)
                coverView?.applyVisibility(0)
            }
        }
        currentState = newState
    }

    override fun onPause() {
        super.onPause()
        Logger11.log(LoginResultDialog.DEFAULT, "AutoPickPanelGuideScene", "onPause: currentState=$currentState")
        // The loading job is cancelled while paused; onResume re-enters Loading to launch it
        // again.
        if (currentState is StateLoading) {
            stateJob?.cancel(null)
        }
        // The player is left alone in Error because onResume restarts it from the start.
        if (currentState !is StateError) {
            player?.pause()
            isPaused = true
        }
    }

    override fun onResume() {
        super.onResume()
        Logger11.log(LoginResultDialog.DEFAULT, "AutoPickPanelGuideScene", "onResume: currentState=$currentState, isPaused=$isPaused")
        // Order matters: Loading restarts its job, Error retries by going back to Loading and
        // restarting the player, and only otherwise does a paused player resume.
        if (currentState is StateLoading) {
            changeState(StateLoading)
        } else if (currentState is StateError) {
            Logger11.log(LoginResultDialog.DEFAULT, "AutoPickPanelGuideScene", "retry")
            changeState(StateLoading)
            retryCount = 0
            player?.start()
        } else if (isPaused) {
            player?.resume()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger11.log(LoginResultDialog.DEFAULT, "AutoPickPanelGuideScene", "onDestroyView")
        // The engine is stopped before it is released; the player field itself stays set.
        player?.let { resource ->
            Logger11.log(LoginResultDialog.DEFAULT, "AutoPick-GuideVideoPlayer", "release")
            resource.getVideoEngine()?.stop()
            resource.getVideoEngine()?.release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example a 1080 px wide screen gives 1080 / 1.25 = 864 px; aspectRatio is set during
        // construction, so it is ready before any lifecycle call.
        val playerHeight = (ScreenUtils5.screenWidth() / aspectRatio).toInt()

        findViewById<FrameLayout>(R.id.xvp)?.let { container ->
            val params = container.layoutParams
            params.height = playerHeight
            container.setFrameLayoutParams(params)
        }

        // The cover gets the same height as the video container so it covers exactly the video
        // area.
        findViewById<AvatarImageView>(R.id.juk)?.let { view ->
            val params = view.layoutParams
            params.height = playerHeight
            view.setImageLayoutParams(params)
        }

        findViewById<View>(R.id.jvm)?.let { view ->
            val params = view.layoutParams
            // The divider gets a fixed height of 140 dp, rounded to whole pixels.
            val bottomHeightPx = PixelUtils.roundToPx(DimenUtils.dpToPx(140))
            params.height = bottomHeightPx
            view.setViewLayoutParams(params)
        }
    }

    // Width-to-height ratio of the guide video area
    val aspectRatio = 1.25f
}
