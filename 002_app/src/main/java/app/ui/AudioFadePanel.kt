/*
 * Builds the audio fade editing panel, with one slider, icon, label and value text for each fade
 * direction, all driven by the selected slot of the editor host in the context data. onCreateView
 * inflates one of two layouts and hides both sliders. onViewCreated then calls
 * showFadePanelControls for each direction, which sets the slider's range, position and text and
 * attaches a listener that forwards drags to the actions callbacks. Later fade events from the
 * state call updateFadeSliderValue, which only moves the slider and rewrites its text.
 */
package app.ui

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import java.util.Locale
import online.lihon.tiktok.R

class AudioFadePanel : BaseFragment2<AudioFadePanelContentStates, AudioFadePanelActions>() {

    // A negative mode resolves values through lazy delegates, otherwise they are cached on first access
    val mode = FeatureFlags52.delegateMode

    /**
     * Only built when mode is negative, so the getter's non-null assertion on it holds in that
     * branch.
     */
    val contextDataLazy = if (mode < 0) {
        lazy { state().value.contextData }
    } else null

    /**
     * Holds the context data after its first read when mode is zero or above; it is never reset,
     * so later changes to contextData in the state are not seen by the getter.
     */
    var cachedContextData: AudioFadeContextData? = null

    val newLayoutLazy = if (mode < 0) {
        lazy { FeatureChecker.isEnabled() }
    } else null

    /**
     * Caches the layout choice for non-negative modes; null means FeatureChecker has not been
     * asked yet.
     */
    var useNewLayout: Boolean? = null

    var fadeInIcon: View? = null
    var fadeOutIcon: View? = null

    var fadeInSlider: ThumbSlider? = null
    var fadeOutSlider: ThumbSlider? = null

    var fadeInLabel: TuxTextView? = null
    var fadeOutLabel: TuxTextView? = null

    /**
     * Only looked up in the new layout; with the old one these stay null and the value?.setText
     * calls do nothing.
     */
    var fadeInValue: TuxTextView? = null
    var fadeOutValue: TuxTextView? = null

    val contextData: AudioFadeContextData
        get() = if (mode >= 0) {
            cachedContextData ?: state().value.contextData.also { cachedContextData = it }
        } else contextDataLazy!!.value

    /**
     * Returns 0 to half the selected slot's duration, capped at 10,000,000: a duration of
     * 6,000,000 gives 0 to 3,000,000, and 30,000,000 gives 0 to 10,000,000. With no editor host,
     * slot or duration the upper bound is 0.
     */
    fun getFadeRange(): Pair<Int, Int> {
        val div2 = (contextData.editorHost?.selectedSlot?.duration?.div(2L) ?: 0L).coerceAtMost(10_000_000L).toInt()
        return 0 to div2
    }

    /**
     * Reads both fade durations for the selected slot from the segment provider and returns the
     * one for the type; with no selected slot or no provider it returns 0.
     */
    fun getFadeTime(type: AudioFadeType): Long {
        val nleTrackSlot = contextData.editorHost?.selectedSlot ?: return 0L
        val (fadeInUs, fadeOutUs) = contextData.editorHost?.segmentProvider?.getFadeDurations(nleTrackSlot) ?: (0L to 0L)
        if (type == AudioFadeType.FADE_OUT) {
            return fadeOutUs
        } else {
            return fadeInUs
        }
    }

    /**
     * Picks the views and action callbacks for the type, fades the icon in over 200 ms, then sets
     * the slider's range, position and text and installs its touch listener. Each view is
     * optional, and all slider steps are skipped when the slider is missing.
     */
    fun showFadePanelControls(type: AudioFadeType) {
        val slider = when (type) {
            AudioFadeType.FADE_IN -> fadeInSlider
            AudioFadeType.FADE_OUT -> fadeOutSlider
        }
        val icon: View? = when (type) {
            AudioFadeType.FADE_IN -> fadeInIcon
            AudioFadeType.FADE_OUT -> fadeOutIcon
        }
        val label: TuxTextView? = when (type) {
            AudioFadeType.FADE_IN -> fadeInLabel
            AudioFadeType.FADE_OUT -> fadeOutLabel
        }
        val value: TuxTextView? = when (type) {
            AudioFadeType.FADE_IN -> fadeInValue
            AudioFadeType.FADE_OUT -> fadeOutValue
        }
        val onChanging: (Int) -> Unit = when (type) {
            AudioFadeType.FADE_IN -> {
                { actions().onFadeInSliderChanging(it) }
            }
            AudioFadeType.FADE_OUT -> {
                { actions().onFadeOutSliderChanging(it) }
            }
        }
        val onChanged: (Int) -> Unit = when (type) {
            AudioFadeType.FADE_IN -> {
                { actions().onFadeInSliderChanged(it) }
            }
            AudioFadeType.FADE_OUT -> {
                { actions().onFadeOutSliderChanged(it) }
            }
        }
        val (min, max) = getFadeRange()
        val fadeDuration = getFadeTime(type)
        when (type) {
            AudioFadeType.FADE_IN -> state().value.copy(curFadeInLength = (fadeDuration / 1000).toInt())
            AudioFadeType.FADE_OUT -> state().value.copy(curFadeOutLength = (fadeDuration / 1000).toInt())
        }

        if (icon != null) {
            UiHelpers.setVisibility(View.VISIBLE, icon)
            icon.animate()?.alpha(1F)?.setInterpolator(InterpolatorFactory.defaultCurve())?.setDuration(200)?.start()
        }

        if (slider != null) {
            slider.setRange(min, max)
            // Vibration is off while the position is set from code and is turned back on
            // afterwards.
            slider.setVibrate(false)
            // The minimum from getFadeRange is always 0, so the progress equals the stored fade
            // duration.
            slider.setProgress(fadeDuration.toInt() - min)
            // The old visibility, which is INVISIBLE after onCreateView, is passed so the animator
            // can run the change to VISIBLE.
            val slideVisibility = slider.visibility
            slider.setVisibility(View.VISIBLE)
            VisibilityAnimator.animateChange(slideVisibility, View.VISIBLE, slider)
            slider.setVibrate(true)
            slider.invalidate()
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, and
            // one decimal place is shown.
            val durationTxt = UiHelpers.format(Locale.ENGLISH, "%.1f", *arrayOf<Any>(TimeConverter2.toSeconds(fadeDuration)))
            value?.setText(mView.context.getString(2131834899, durationTxt))
            UiHelpers.setSeekListener(slider, SliderTouchListener(label, this, value, onChanging, onChanged))
        }
    }

    /**
     * Unlike showFadePanelControls, this leaves the range, visibility and listener as they were
     * and only moves the thumb and rewrites the value text.
     */
    fun updateFadeSliderValue(type: AudioFadeType) {
        val slider = when (type) {
            AudioFadeType.FADE_IN -> fadeInSlider
            AudioFadeType.FADE_OUT -> fadeOutSlider
        }

        val min = getFadeRange().first
        val fadeDuration = getFadeTime(type)

        when (type) {
            AudioFadeType.FADE_IN -> state().value.copy(curFadeInLength = (fadeDuration / 1000).toInt())
            AudioFadeType.FADE_OUT -> state().value.copy(curFadeOutLength = (fadeDuration / 1000).toInt())
        }

        val value: TextView? = when (type) {
            AudioFadeType.FADE_IN -> fadeInValue
            AudioFadeType.FADE_OUT -> fadeOutValue
        }

        if (slider != null) {
            slider.setVibrate(false)
            slider.setProgress(fadeDuration.toInt() - min)
            slider.setVibrate(true)
            val durationTxt = UiHelpers.format(Locale.ENGLISH, "%.1f", *arrayOf<Any>(TimeConverter2.toSeconds(fadeDuration)))
            value?.setText(mView.context.getString(2131834899, durationTxt))
            slider.invalidate()
        }
    }

    /**
     * Themes the panel, chooses the new or old layout by the feature check, caches the views and
     * hides both sliders so they can be revealed in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.y1)
        val layoutId = if (FeatureChecker.isEnabled()) R.layout.c4g else R.layout.c4f
        val rootView = UiHelpers.inflate(inflater, layoutId, container, false) as ViewGroup

        fadeInIcon = rootView.findViewById(R.id.hzg)
        fadeOutIcon = rootView.findViewById(R.id.hzk)

        fadeInSlider = rootView.findViewById(R.id.wvl)
        fadeOutSlider = rootView.findViewById(R.id.wvm)

        // When the layout has no label view, the label comes from the context data, which reads
        // state() here, so the state must be ready before the view is created.
        fadeInLabel = rootView.findViewById<TuxTextView>(R.id.hzh) ?: contextData.defaultFadeInLabel
        fadeOutLabel = rootView.findViewById<TuxTextView>(R.id.hzl) ?: contextData.defaultFadeOutLabel

        if (FeatureChecker.isEnabled()) {
            fadeInValue = rootView.findViewById(R.id.hzf)
            fadeOutValue = rootView.findViewById(R.id.hzj)
        }

        // Uses the same feature check as the layout choice, read through the lazy delegate or the
        // cache depending on mode; the new layout gets rounded label backgrounds built with a
        // theme-wrapped scene context.
        val isNewLayout = if (mode < 0) newLayoutLazy!!.value else (useNewLayout ?: FeatureChecker.isEnabled().also { useNewLayout = it })
        if (isNewLayout) {
            val themeContext = ContextThemeWrapper(requireSceneContext(), R.style.y5)
            fadeInLabel?.setBackground(GradientDrawableBuilder().apply {
                colorAttr = R.attr.a23
                radius = DimenUtils.dpToPx(200)
            }.build(themeContext))
            fadeOutLabel?.setBackground(GradientDrawableBuilder().apply {
                colorAttr = R.attr.a23
                radius = DimenUtils.dpToPx(200)
            }.build(themeContext))
        }

        // INVISIBLE rather than GONE keeps the sliders' space in the layout until they are shown.
        val hideSlider: (ThumbSlider?) -> Unit = { it?.visibility = View.INVISIBLE }
        hideSlider(fadeInSlider)
        hideSlider(fadeOutSlider)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireViewById<TextView>(R.id.hzi).setText(view.context.getString(2131834897))
        requireViewById<TextView>(R.id.hzm).setText(view.context.getString(2131834898))
        showFadePanelControls(AudioFadeType.FADE_IN)
        showFadePanelControls(AudioFadeType.FADE_OUT)

        // Fade events only refresh the slider position and text; the range stays as it was
        // computed when the controls were shown.
        observe(this, state(), FadeInEvent.INSTANCE, { updateFadeSliderValue(AudioFadeType.FADE_IN) })
        observe(this, state(), FadeOutEvent.INSTANCE, { updateFadeSliderValue(AudioFadeType.FADE_OUT) })
    }
}
