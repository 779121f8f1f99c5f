/*
 * Drives a horizontal strip of topic suggestions above the text sticker keyboard, deciding whether
 * to hide it, reveal loaded topics or load new ones from session options, a stored counter and
 * editor state. tryShow is the central entry: it either hides the strip through a state-store
 * update, reveals topics already loaded, or cancels the current task scope and launches a loader
 * for the typed text or for recommended topics. The boolean flags are set by the overrides
 * (onShow, markClosed, resetState, cancelLoading) and read by tryShow, so its outcome depends on
 * which of them ran last. The topic API comes either from a lazy value or from a cached container
 * provider, chosen by a feature flag.
 */
package app.ui

import Y.ACListenerS163S0100000_36_I1
import Y.ALAdapterS23S0100000_36_I1

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi

import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

import online.lihon.tiktok.R

/**
 * Holds the strip view in group and the close frame in isLiveVar; container supplies the session
 * options, state store, text input and lifecycle owner used throughout.
 */
class AddYoursView(
    val group: ViewGroup,
    val container: AyHost
) : TextStickerKeyboardAbility(container) {

    /**
     * Cache for the API found through the container provider; it stays null while the provider is
     * absent, so resolveApi retries on each call.
     */
    var topicRepoApi: AddYoursStickerTopicRepoApi? = null
    /**
     * Set whenever tryShow hides for an applied sticker or a failed gate, and by markClosed; only
     * resetState clears it.
     */
    var config = false
    /**
     * animateProgress and buildKey gate tryShow: it only loads while animateProgress is false and
     * either buildKey is set or always-show is off; onShow sets buildKey, and cancelLoading and
     * resetState clear both.
     */
    var animateProgress = false
    var buildKey = false
    /**
     * When set, showSuggestions cancels the strip's running view animation before anything else.
     */
    var currentSequence = false
    /**
     * Running entrance animation of the parent view, kept so a later animateParentIn can cancel it
     * before starting a new one.
     */
    var selectorCanvas: AnimatorSet? = null
    // A negative value takes the topic api from the lazy value below instead of the container
    val featureFlag = FeatureFlags.topicApiMode
    /**
     * Built only when the flag is negative and null otherwise; resolveApi dereferences it only
     * under the same check, so the non-null assertion holds there.
     */
    val screenWindowEvents: LazyValue? =
        if (featureFlag < 0) LazyValues.create(AwS539S0100000_36_I1(this, 1201)) else null
    val isAudioPlaying: LazyValue? =
        if (featureFlag < 0) LazyValues.create(AwS539S0100000_36_I1(this, 1204)) else null
    val preDrawDisposable: LazyValue? =
        if (featureFlag < 0) LazyValues.create(AwS539S0100000_36_I1(this, 1203)) else null
    val muteFast: LazyValue? =
        if (featureFlag < 0) LazyValues.create(AwS539S0100000_36_I1(this, 1200)) else null
    /**
     * Last text a load was started for, compared in tryShow to skip reloading unchanged text;
     * cleared when the text turns blank.
     */
    var deferLoad = ""
    /**
     * Backing list handed to the list helper; tryShow and showRecommendTopics use its emptiness to
     * choose between reusing topics and starting a load.
     */
    val trackLabelDisposable: List<AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText> = ArrayList()
    val weakDelegateRef: HorizontalRecyclerView = group.findViewById(R.id.ytb)
    val isLiveVar: FrameLayout = group.findViewById(R.id.diy)
    /**
     * Replaced by a fresh scope each time a load starts, after the old one is cancelled.
     */
    var coroutineScope: TaskScope = TaskScopes.create(TaskDispatchers.main)

    companion object {
        const val itemSubject = 0
    }

    init {
        // Wires the list to the recycler view with a click handler bound to this view.
        AddYoursListHelper.setupHorizontalList(
            trackLabelDisposable,
            weakDelegateRef,
            TopicClickHandler(this),
            true
        )
        // With always-show on, adds 12 dp top and bottom margins, but only when the layout params
        // are margin params.
        if (container.sessionParams.addYoursOptions.alwaysShow) {
            var params: ViewGroup.MarginLayoutParams? = null
            val layoutParams = group.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                params = layoutParams
                params.bottomMargin = Rounding.roundToInt(Dimens.dp(12))
                params.topMargin = Rounding.roundToInt(Dimens.dp(12))
            }
            ViewHooks.setLayoutParams(params, group)
        }
        // Rounded background for the close frame, with the radius from the shared dimensions and
        // the color from a theme attribute.
        isLiveVar.background = GradientDrawableBuilder().apply {
            cornerRadius = AddYoursDimens.cornerRadius().toFloat()
            colorAttr = R.attr.eg
        }.build(isLiveVar.context)
        val closeIcon = TuxIconView(isLiveVar.context)
        // The icon size is a lazy value whose result is cast to Number, so width and height get
        // the same integer size.
        val size = AddYoursDimens.iconSize
        ViewHooks.applyLayoutParams(
            closeIcon,
            FrameLayout.LayoutParams(
                (size.getValue() as Number).toInt(),
                (size.getValue() as Number).toInt()
            ).apply {
                gravity = 17
            }
        )
        closeIcon.setTuxIcon(
            IconSpec().apply {
                iconRes = R.raw.icon_x_mark
                tintColorAttr = R.attr.er
            }
        )
        isLiveVar.addView(closeIcon)
        // Clicking anywhere in the frame, not only on the icon, triggers the listener.
        ViewHooks.setOnClickListener(isLiveVar, ACListenerS163S0100000_36_I1(this, 146))
        // Observes the refresh state only while the lifecycle owner is at least STARTED.
        val state = container.stateStore.getState(AddYoursRefreshState.KEY)
        state.observe(
            container.lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_36_I1(this, 802)
        )
    }

    /**
     * Takes the API from the lazy value when the flag is negative; otherwise it reuses the cached
     * API or asks the provider and caches what it returns. The result may be null.
     */
    fun resolveApi(): AddYoursStickerTopicRepoApi? {
        if (featureFlag < 0) {
            return screenWindowEvents!!.getValue() as AddYoursStickerTopicRepoApi
        }
        var api = topicRepoApi
        if (api == null) {
            api = container.topicRepoProvider?.topicRepoApi()
            topicRepoApi = api
        }
        return api
    }

    /**
     * Clears all three gate flags and lets the container show suggestions again.
     */
    override fun resetState() {
        config = false
        animateProgress = false
        buildKey = false
        container.canShowSuggestions = true
    }

    /**
     * Stops any running load by cancelling the scope; config is left unchanged.
     */
    override fun cancelLoading() {
        animateProgress = false
        buildKey = false
        TaskScopes.cancel(coroutineScope, "")
    }

    override fun onShow() {
        buildKey = true
        animateProgress = false
    }

    override fun markClosed() {
        config = true
    }

    /**
     * Hides the strip by pushing GONE into the list visibility state; every path in tryShow that
     * neither shows nor loads ends here.
     */
    override fun setImeHeightDelay() {
        val visibility = ListVisibility.GONE
        container.stateStore.updateState(AwS570S0100000_36_I1(visibility, 798), true)
    }

    /**
     * Continues only while the stored counter is below 10 or always-show is on, and a missing
     * count reads as 0. For example, a count of 3 passes, while 10 without always-show hides.
     * Later gates are blocked suggestions, a locked panel, editor panel types, unsupported text
     * data and an open ability panel, which always-show overrides.
     */
    override fun tryShow() {
        val repo = Keva.getRepo("text_suggest_ay")
        if (repo.getInt("count", 0) < 10 || container.sessionParams.addYoursOptions.alwaysShow) {
            if (!container.suggestionsBlocked && !container.panelLocked) {
                val panelType = container.panelHost?.currentPanel()?.panelType()
                if (panelType != PanelType8.PANEL_EDITOR &&
                    panelType != PanelType8.ONLY_PANEL &&
                    TextStickerUtils.supportsAddYours(container.editState.textData) &&
                    container.canShowSuggestions
                ) {
                    val panelAbility =
                        findAbility(TextStickerAbilityPanelAbility::class) as TextStickerAbilityPanelAbility?
                    if (panelAbility == null || !panelAbility.isPanelShowing() ||
                        container.sessionParams.addYoursOptions.alwaysShow
                    ) {
                        val sticker = StickerLookup.of(container.abilityContext)
                            .findByType
                            .invoke(TextStickerType.ADD_YOURS)
                        // An add-yours sticker that is already applied means no suggestions, so
                        // config is marked and the strip hidden.
                        if (sticker is AddYoursSticker && sticker.isApplied()) {
                            config = true
                            setImeHeightDelay()
                            return
                        }
                        // Example: with always-show on and buildKey false, the condition fails, so
                        // config is marked and the strip hidden.
                        if (!animateProgress && (buildKey || !container.sessionParams.addYoursOptions.alwaysShow)) {
                            val result = container.textInput.currentText.invoke()
                            Logger43.instance.i(
                                StringBuilderPool.release(
                                    StringBuilderPool.obtain()
                                        .append("TextEditAddYoursListAbility show, currentText: ")
                                        .append(result)
                                )
                            )
                            // Blank text leads to recommended topics only under always-show after
                            // onShow; otherwise the blank branch below clears the text and hides.
                            if (container.sessionParams.addYoursOptions.alwaysShow &&
                                buildKey &&
                                (result.length == 0 || result.isBlank())
                            ) {
                                showRecommendTopics(result)
                                return
                            }
                            if (result.length != 0 && !result.isBlank()) {
                                // The same text with topics already loaded reuses them without a
                                // request.
                                if (result == deferLoad && trackLabelDisposable.isNotEmpty()) {
                                    showSuggestions()
                                    return
                                }
                                val composition = deferLoad
                                // While the new request runs, topics loaded for earlier non-blank
                                // text are revealed if the strip is not visible.
                                if (group.visibility != 0 &&
                                    trackLabelDisposable.isNotEmpty() &&
                                    !composition.isBlank()
                                ) {
                                    showSuggestions()
                                }
                                // Records the new text before launching, so a repeat call with it
                                // counts as unchanged; the previous text goes to the task as
                                // composition.
                                deferLoad = result
                                // Cancels provider requests and the old scope first, so only the
                                // newest text's load stays active.
                                container.topicRepoProvider?.cancelRequests()
                                TaskScopes.cancel(coroutineScope, "")
                                coroutineScope = TaskScopes.create(TaskDispatchers.main)
                                TaskLaunchers.launch(
                                    coroutineScope,
                                    null,
                                    null,
                                    LoadTopicsForTextTask(this, result, composition, null),
                                    3
                                )
                                return
                            }
                            deferLoad = ""
                            TaskScopes.cancel(coroutineScope, "")
                            setImeHeightDelay()
                            return
                        }
                        config = true
                        setImeHeightDelay()
                        return
                    }
                }
            }
        }
        setImeHeightDelay()
    }

    /**
     * Reports whether onShow ran since the last reset or cancel.
     */
    override fun observeStickerSelected() = buildKey

    fun showSuggestions() {
        // Animates only when the state store says the list should be visible; an already visible
        // strip is left as it is.
        if (container.stateStore.getState(AddYoursListVisibility.KEY).currentValue() != ListVisibility.VISIBLE) {
            return
        }
        if (currentSequence) {
            group.animate().cancel()
        }
        if (group.visibility == 0) {
            return
        }
        ViewPreparer.prepare(group)
        ViewHooks.setVisibility(0, group)
        val offset = AddYoursDimens.slideOffset()
        ViewHooks.setAlpha(0.0f, group)
        ViewHooks.setTranslationY(offset, group)
        // Fades in from alpha 0 and slides from the offset to 0 over 200 ms; setListener(null)
        // drops any listener left on the view's shared property animator.
        group.animate()
            .alpha(1.0f)
            .translationY(0.0f)
            .setDuration(200)
            .setInterpolator(InterpolatorFactory.fadeIn())
            .setListener(null)
            .start()
    }

    /**
     * Slides the strip's parent up 48 dp while fading it in. The fade is 100 ms linear and the
     * slide 200 ms, so the parent is opaque halfway through the slide. Does nothing when the
     * parent is not a View.
     */
    fun animateParentIn() {
        val viewGroup = group.parent as? View
        if (viewGroup == null) {
            return
        }
        selectorCanvas?.cancel()
        selectorCanvas = null
        ViewHooks.applyAlpha(viewGroup, 0.0f)
        ViewHooks.applyTranslationY(viewGroup, Dimens.dp(48))
        val animator = ObjectAnimator.ofFloat(viewGroup, View.ALPHA, 0.0f, 1.0f).apply {
            duration = 100
            interpolator = LinearInterpolator()
        }
        val transitionData = ObjectAnimator.ofFloat(
            viewGroup,
            View.TRANSLATION_Y,
            Dimens.dp(48),
            0.0f
        ).apply {
            duration = 200
            interpolator = InterpolatorFactory.slideIn()
        }
        val resetTrackList =
            AnimatorSet().apply {
                playTogether(animator, transitionData)
                addListener(ALAdapterS23S0100000_36_I1(viewGroup, 15))
            }
        selectorCanvas = resetTrackList
        // The strip itself is made visible just before the set starts.
        ViewHooks.setVisibility(0, group)
        selectorCanvas?.start()
    }

    /**
     * Reuses loaded topics by animating the parent in; otherwise it stores the text and launches
     * the recommend task.
     */
    fun showRecommendTopics(str: String) {
        if (trackLabelDisposable.isNotEmpty()) {
            animateParentIn()
            return
        }
        Logger43.instance.d("showRecommendTopicWhenTextEmpty")
        deferLoad = str
        container.topicRepoProvider?.cancelRequests()
        TaskScopes.cancel(coroutineScope, "")
        // Unlike the text load in tryShow, this scope uses the background dispatcher.
        coroutineScope = TaskScopes.create(TaskDispatchers.background)
        TaskLaunchers.launch(
            coroutineScope,
            null,
            null,
            LoadRecommendTopicsTask(this, str, null),
            3
        )
    }
}
