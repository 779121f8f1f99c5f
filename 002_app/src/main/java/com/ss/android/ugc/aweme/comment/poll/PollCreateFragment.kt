/*
 * Builds and runs a poll-creation panel with a title input, a list of option inputs, an add-option
 * row, a description line with a highlighted label and a trailing icon, and a submit button. The
 * poll lives in the view model's state. Click, IME and text callbacks change that state, then call
 * renderOptions and updateSubmitState, which rebuild the views from it. The fragment fields
 * pendingAddOption and previousFocusIndex/Top/Bottom tell the next renderOptions call which panel
 * animation to run, and that call reads and clears them. adjustScrollHeight sizes the scroll
 * container to the height left above the bottom inset and does nothing while animating is true.
 */
package com.ss.android.ugc.aweme.comment.poll

import app.ui.ActionButton2
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.AnimationConfig2
import app.ui.AnimationOwner
import app.ui.AnimationProperty
import app.ui.AnimationType
import common.AttrResolver
import common.AvatarImageView
import app.ui.BackPressCallback2
import app.ui.BackPressLayout
import common.CertToken
import app.ui.CommentEditText
import app.ui.CommentPollConfigs
import app.ui.ContentInputFilter
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EnvConfig
import app.ui.FloatValue
import app.ui.FromToValues
import app.ui.IconSpan
import common.ImageLoader
import common.LayoutCallbacks
import common.LayoutInflaterUtils
import app.ui.LengthInputFilter
import app.ui.ListenerRegistry
import common.OptionFocusChangeLayoutListener
import app.ui.OptionFocusListener
import app.ui.OptionFocusRunnable
import app.ui.OptionImeListener
import common.OptionRemoveListener
import app.ui.OptionTextWatcher
import app.ui.PanelAnimationCallback
import common.PanelHeightLayoutListener
import app.ui.PanelLayoutListener2
import common.PanelRadiusConfig
import common.PollCreateSettings
import common.PollCreateState
import app.ui.PollHost
import app.ui.PollTextSplitListener
import app.ui.PollViewState
import common.PrivacyTextHook
import app.ui.ScrollContainer
import app.ui.ServiceLocator3
import app.ui.SpringAnimator
import app.ui.TagFactory
import app.ui.TextStyleSpan
import app.ui.TitleImeListener
import app.ui.TitleTextWatcher3
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.UserService2
import common.ViewHooks
import app.ui.ViewInsetsHelper

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.uikit.base.AbsFragment
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.comment.experiment.CommentPollPublishConfig
import com.ss.android.ugc.aweme.profile.model.User
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import java.util.Collections
import online.lihon.tiktok.R

class PollCreateFragment : AbsFragment() {

    /**
     * Option length limit cached on first use by renderOptions when limitMode is not negative;
     * null means the config has not been read yet.
     */
    @JvmField
    var optionLengthLimit: Int? = null
    /**
     * Filled by resolveMaxOptions on its first call when limitMode is not negative.
     */
    @JvmField
    var maxOptionsCache: Int? = null
    /**
     * Filled from the config in onViewCreated when limitMode is not negative, so later reads skip
     * the config lookup.
     */
    @JvmField
    var titleLengthLimit: Int? = null
    /**
     * This and the view fields below are looked up in onViewCreated and nulled in onDestroyView.
     * Every method that uses one returns early when it is null, so callbacks that run after the
     * view is gone do nothing.
     */
    @JvmField
    var titleInput: CommentEditText? = null
    @JvmField
    var optionsContainer: LinearLayout? = null
    @JvmField
    var addOptionView: View? = null
    @JvmField
    var descriptionText: TuxTextView? = null
    @JvmField
    var submitButton: ActionButton2? = null
    @JvmField
    var panelView: View? = null
    @JvmField
    var scrollView: ScrollContainer? = null
    @JvmField
    var anchorView: View? = null
    @JvmField
    var avatarView: AvatarImageView? = null
    /**
     * adjustScrollHeight subtracts this from the root height to get the usable height. This class
     * never assigns it, so it stays 0 unless set from outside.
     */
    @JvmField
    var bottomInset: Int = 0
    @JvmField
    var scrollPending: Boolean = false
    /**
     * Set by onPause so that onResume reruns adjustScrollHeight only when coming back from a
     * pause, not on the first resume.
     */
    @JvmField
    var pendingResume: Boolean = false
    /**
     * onOptionImeAction reads this with pendingFocusTime to hold back the IME action for that
     * option index. clearPendingFocus resets both.
     */
    @JvmField
    var pendingFocusIndex: Int? = null
    /**
     * A value from SystemClock.uptimeMillis. A value of 0 or less makes onOptionImeAction treat an
     * empty pending option as too new and return.
     */
    @JvmField
    var pendingFocusTime: Long = 0L
    /**
     * Kept so that onViewCreated can remove an earlier listener before adding a new one, and
     * onDestroyView can detach it.
     */
    @JvmField
    var layoutChangeListener: View.OnLayoutChangeListener? = null
    /**
     * Set just before renderOptions after an option is appended. renderOptions reads it once,
     * resets it, and uses it to record the panel's start height for the add animation.
     */
    @JvmField
    var pendingAddOption: Boolean = false
    /**
     * Together with previousTop and previousBottom, this is consumed and reset by renderOptions. A
     * non-null index with no add pending makes renderOptions attach an
     * OptionFocusChangeLayoutListener.
     */
    @JvmField
    var previousFocusIndex: Int? = null
    @JvmField
    var previousTop: Int? = null
    @JvmField
    var previousBottom: Int? = null
    /**
     * The running spring animation, if any. cancelPanelAnimation cancels it and clears this field.
     */
    @JvmField
    var translateAnimator: SpringAnimator? = null
    /**
     * While true, adjustScrollHeight returns immediately so that it does not resize the scroll
     * container in the middle of an animation.
     */
    @JvmField
    var animating: Boolean = false
    /**
     * Views whose translationY animatePanel set. cancelPanelAnimation puts each back to 0.
     */
    @JvmField
    var animatedViews: List<View>? = null
    /**
     * removeExpandedView resets this view and its first child to WRAP_CONTENT height and then
     * clears the field.
     */
    @JvmField
    var expandedView: View? = null

    // A negative value makes the limits come from the lazies below instead of the cached config.
    @JvmField
    val limitMode: Int = PollCreateSettings.limitMode

    /**
     * The view model is obtained lazily through viewModel, keyed by the view model's class name.
     */
    @JvmField
    val viewModelLazy: Lazy<CommentPollCreateViewModel>

    /**
     * ViewModelProvider(this) scopes the view model to this fragment. Wrapping it in lazy defers
     * the lookup until viewModel is first read. argumentsAcceptor does nothing to the instance.
     */
    init {
        val viewModelClass = CommentPollCreateViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor: (CommentPollCreateViewModel) -> Unit = {}
        viewModelLazy = lazy {
            ViewModelProvider(this).get(keyFactory(), viewModelClass.java).also(argumentsAcceptor)
        }
    }

    @JvmField
    val titleLimitLazy: Lazy<Int>? = if (limitMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            val config = CommentPollConfigs.pollPublishConfigLazy.value as CommentPollPublishConfig?
            (config ?: CommentPollConfigs.pollPublishConfig).maxTitleLength.coerceAtLeast(1)
        }
    } else {
        null
    }

    @JvmField
    val optionLimitLazy: Lazy<Int>? = if (limitMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            val config = CommentPollConfigs.pollPublishConfigLazy.value as CommentPollPublishConfig?
            (config ?: CommentPollConfigs.pollPublishConfig).maxOptionLength.coerceAtLeast(1)
        }
    } else {
        null
    }

    @JvmField
    val maxOptionsLazy: Lazy<Int>? = if (limitMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            val config = CommentPollConfigs.pollPublishConfigLazy.value as CommentPollPublishConfig?
            (config ?: CommentPollConfigs.pollPublishConfig).maxOptions.coerceAtLeast(2)
        }
    } else {
        null
    }

    val viewModel: CommentPollCreateViewModel
        get() = viewModelLazy.value

    /**
     * Inflates with a themed context. The lifecycle, view-model-store and saved-state owners are
     * then registered on the root view so that child views can find them. themeEnabled is not read
     * afterwards.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val themeEnabled = EnvConfig.enabled
        val view = LayoutInflaterUtils.inflate(EnvConfig.themedContext(requireContext()), R.layout.a29, container, false)
        // Any exception from registering the owners or binding the activity is swallowed by
        // runCatching, and the view is returned anyway.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            val hostActivity = activity
            ActivityBinder.bind(hostActivity as? ActivityHost)
        }
        return view
    }

    /**
     * Listeners are detached while the root view still exists. Animations are then cancelled
     * before the view fields are nulled, so that cancelPanelAnimation can still reset translations
     * and the expanded view.
     */
    override fun onDestroyView() {
        view?.let { root ->
            ViewInsetsHelper.setInsetsListener(root, null)
            layoutChangeListener?.let { root.removeOnLayoutChangeListener(it) }
            (root as? BackPressLayout)?.setOnBackPressedPreIme(null)
        }
        layoutChangeListener = null
        // This cancels any ViewPropertyAnimator on the panel. The spring animation is handled
        // separately by cancelPanelAnimation.
        panelView?.animate()?.cancel()
        cancelPanelAnimation()
        // Clears all pending animation hints so a recreated view does not replay an animation from
        // before.
        pendingAddOption = false
        previousFocusIndex = null
        previousTop = null
        previousBottom = null
        expandedView = null
        titleInput = null
        optionsContainer = null
        addOptionView = null
        descriptionText = null
        submitButton = null
        panelView = null
        scrollView = null
        anchorView = null
        avatarView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        pendingResume = true
    }

    override fun onResume() {
        super.onResume()
        if (!pendingResume) {
            return
        }
        pendingResume = false
        val root = view ?: return
        // Posted so that the height adjustment runs after the resumed view has been laid out
        // again.
        HandlerHook.viewPost(root, Runnable {
            adjustScrollHeight()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // Seeds an empty poll state the first time only. If the state already holds a poll, for
        // example after the view is recreated, it is kept, and the restore block below syncs the
        // inputs from it.
        if ((model.getState_2() as PollViewState).poll == null) {
            model.setStateImmediate {
                copy(poll = PollCreateState())
            }
        }
        panelView = view.findViewById(R.id.bqd)
        scrollView = view.findViewById(R.id.bqf)
        anchorView = view.findViewById(R.id.bq6)
        avatarView = view.findViewById(R.id.bq5)
        titleInput = view.findViewById(R.id.bqe)
        optionsContainer = view.findViewById(R.id.bqc)
        addOptionView = view.findViewById(R.id.bq4)
        descriptionText = view.findViewById(R.id.bq9)
        submitButton = view.findViewById(R.id.bq3)
        (panelView as? RadiusLayout)?.setSmoothRadius(true)
        (addOptionView as? RadiusLayout)?.setSmoothRadius(true)
        // -1 acts as a marker meaning the custom radius is off, so the check below skips it. When
        // it is applied, only the first two of the four radius arguments get the value and the
        // last two are 0.
        val radius = if (PanelRadiusConfig.isEnabled() && panelView != null) PanelRadiusConfig.radius else -1f
        if (radius >= 0f) {
            (panelView as? RadiusLayout)?.setRadius(radius, radius, 0f, 0f)
        }
        ViewInsetsHelper.setInsetsListener(view, PanelLayoutListener2(view, this))
        // Removing the previous listener first stops repeated onViewCreated calls from stacking
        // several listeners on the root.
        layoutChangeListener?.let { view.removeOnLayoutChangeListener(it) }
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> adjustScrollHeight() }
        layoutChangeListener = listener
        view.addOnLayoutChangeListener(listener)
        (view as? BackPressLayout)?.setOnBackPressedPreIme {
            closePanel()
            true
        }
        getView()?.findViewById<View>(R.id.bq7)?.let { backView ->
            ViewHooks.setOnClickListener(View.OnClickListener { closePanel() }, backView)
        }
        addOptionView?.let { addView ->
            ViewHooks.setOnClickListener(View.OnClickListener {
                // Focus moves off an option before the list is rebuilt, because renderOptions
                // removes every option view.
                clearOptionFocus()
                // The add runs only while the poll has fewer options than the maximum. For
                // example, with 2 options and a maximum of 5, an empty third option is appended
                // and renderOptions(2) focuses it.
                if (viewModel.getPollState().options.size < resolveMaxOptions()) {
                    viewModel.updatePollState { it.copy(options = it.options + "") }
                    pendingAddOption = true
                    renderOptions(viewModel.getPollState().options.lastIndex)
                    updateSubmitState()
                }
            }, addView)
        }
        descriptionText?.let { textView ->
            ViewHooks.setTextClickListener(textView, View.OnClickListener { focusTitle() })
        }
        submitButton?.let { button ->
            ViewHooks.setButtonClickListener(button, View.OnClickListener {
                // The click closes the panel only when the state is valid. The poll itself stays
                // in the view model state, and the button is also disabled by updateSubmitState
                // while the state is invalid.
                if (viewModel.getPollState().isValid()) {
                    closePanel()
                }
            })
        }
        avatarView?.let { avatar ->
            val curUser: User? = (ServiceLocator3.accountService() as UserService2).curUser
            val request = ImageLoader.load(UrlModelConverter.convert(curUser?.avatarThumb))
            request.into(avatar)
            request.display()
        }
        titleInput?.let { input ->
            val titleLimit: Int
            // Same limit rule as titleLimitLazy, but the value is cached in titleLengthLimit. For
            // example, a maxTitleLength of 0 becomes 1.
            if (limitMode < 0) {
                titleLimit = titleLimitLazy!!.value
            } else {
                var cached = titleLengthLimit
                if (cached == null) {
                    val config = CommentPollConfigs.pollPublishConfigLazy.value as CommentPollPublishConfig?
                    val maxTitleLength = (config ?: CommentPollConfigs.pollPublishConfig).maxTitleLength
                    cached = if (maxTitleLength >= 1) maxTitleLength else 1
                    titleLengthLimit = cached
                }
                titleLimit = cached
            }
            setInputLimit(input, titleLimit) {}
            // The title wraps over any number of lines, unlike the option inputs, which are set to
            // one horizontally scrolling line.
            input.setSingleLine(false)
            input.maxLines = Int.MAX_VALUE
            input.setHorizontallyScrolling(false)
            input.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
            input.setOnEditorActionListener(TitleImeListener(this))
            input.addTextChangedListener(TitleTextWatcher3(this))
        }
        // Runs only when both the title input and the panel exist. It restores the inputs from the
        // state and then builds the option views without focusing any of them.
        titleInput?.let { input ->
            val panel = panelView ?: return@let
            val state = viewModel.getPollState()
            val currentText = PrivacyTextHook.getText(
                input,
                CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaMrzIZn8M2Oe2vX6AkEDe3I8q2jYyI51sFHmmyTNTCXPCQHOrrOfZ", null)
            )
            // The text is replaced only when it differs from the state, so an unchanged title
            // keeps its cursor. The watcher was attached above, so it also sees this restored
            // text.
            if (currentText?.toString() != state.title) {
                input.setText(state.title)
                val updatedText = PrivacyTextHook.getText(
                    input,
                    CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaMrzIZn8M2Oe2vX6AkEDe3I8q2jYyI51sFHmmyTNTCXPCQHOrrOfZ", null)
                )
                // The cursor goes to the end, or to 0 if the text cannot be read.
                input.setSelection(updatedText?.length ?: 0)
            }
            updateDescription()
            renderOptions(null)
            updateSubmitState()
            HandlerHook.viewPost(panel, Runnable {
                adjustScrollHeight()
            })
        }
        // On restore, an extra adjustScrollHeight is posted for the next frame.
        if (savedInstanceState != null) {
            HandlerHook.viewPost(view, Runnable {
                adjustScrollHeight()
            })
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback2(this))
    }

    /**
     * A parent implementing PollHost closes everything itself. Otherwise only this fragment's back
     * stack entry is popped.
     */
    fun closePanel() {
        val host = parentFragment as? PollHost
        if (host != null) {
            host.closeAll()
            return
        }
        parentFragmentManager.popBackStack()
    }

    /**
     * Finds the option input by the same tag renderOptions gave it. Returns whether it ended up
     * focused; renderOptions uses a false result to post a retry.
     */
    fun focusOption(index: Int, showKeyboard: Boolean): Boolean {
        val container = optionsContainer ?: return false
        val input = container.findViewWithTag<View>(TagFactory.optionTag(index)) as CommentEditText? ?: return false
        input.requestFocus()
        // A second attempt through requestFocusFromTouch is made when plain requestFocus did not
        // take focus.
        if (!input.hasFocus()) {
            input.requestFocusFromTouch()
        }
        val text = PrivacyTextHook.getText(
            input,
            CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaMrzIZn8M2Oe2vX6AkEDe3I8q2jYyI51sAHOr2CVuPZLW+ehvj4CHv880V0y3Jg==", null)
        )
        input.setSelection(text?.length ?: 0)
        val focused = input.hasFocus()
        // The keyboard is requested only when focus actually landed, so it never opens for an
        // unfocused input.
        if (showKeyboard && focused) {
            showKeyboard(input)
        }
        return focused
    }

    fun focusTitle() {
        val input = titleInput ?: return
        input.requestFocus()
        val text = PrivacyTextHook.getText(
            input,
            CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaMrzIZn8M2Oe2vX6AkEDe3I8q2jYyI51sAHOr2CVwODSU8+LcKN9rgxnWEnOf1g==", null)
        )
        input.setSelection(text?.length ?: 0)
        showKeyboard(input)
    }

    /**
     * The keyboard is requested once now and again after a post. The second request covers a first
     * one made before focus or window attachment had settled.
     */
    fun showKeyboard(input: CommentEditText) {
        val context = context ?: return
        val imm = context.getSystemService(InputMethodManager::class.java) ?: return
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        HandlerHook.viewPost(input, Runnable {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        })
    }

    // Moves focus from an option input back to the title input.
    fun clearOptionFocus() {
        val input = titleInput ?: return
        val focused = view?.findFocus()
        // Only acts when the focused view is a CommentEditText whose String tag starts with this
        // prefix. The prefix has to match the tags TagFactory.optionTag produces in renderOptions,
        // or this method never moves focus.
        if (focused is CommentEditText) {
            val currentTag = focused.tag
            if (currentTag is String) {
                if (!currentTag.startsWith("poll_option_input_")) {
                    return
                }
                input.requestFocus()
                val text = PrivacyTextHook.getText(
                    input,
                    CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaMrzIZn8M2Oe2vX6AkEDe3I8q2jYyI51sFWipzz9NJBjlk/U8A/9SFhkhJk6bTqGcWr5zmO2AuFvl1jIPaRQ=", null)
                )
                input.setSelection(text?.length ?: 0)
                showKeyboard(input)
            }
        }
    }

    fun updateDescription() {
        val textView = descriptionText ?: return
        // The label text comes from the poll state's labelType.
        val labelText = getString(viewModel.getPollState().labelType.labelRes)
        val template = getString(2131829438)
        // Three template forms are supported: a format placeholder, a {s_duration} token, or
        // neither, in which case the label is appended after a space. For example, the template
        // "Ends in %s" with the label "24 hours" gives "Ends in 24 hours".
        val fullText = when {
            template.contains("%1\$s") || template.contains("%s") -> getString(2131829438, labelText)
            template.contains("{s_duration}") -> template.replace("{s_duration}", labelText)
            else -> "$template $labelText"
        }
        // Finds where the label sits in the full text. If it is not found, the label is assumed to
        // end the text, clamped at 0. In the example above, labelStart is 8.
        val labelStart = fullText.indexOf(labelText).takeIf { it >= 0 } ?: (fullText.length - labelText.length).coerceAtLeast(0)
        textView.setSingleLine(false)
        textView.maxLines = 2
        textView.text = buildHighlightedText(textView.context, labelStart, labelText.length, fullText)
        val labelLength = labelText.length
        val observer = textView.viewTreeObserver
        // A pre-draw listener is added only on a live observer. It is also handed to
        // ListenerRegistry, with the text, label start and label length.
        if (observer != null && observer.isAlive) {
            val listener = PollTextSplitListener(textView, this, fullText, labelStart, labelLength)
            observer.addOnPreDrawListener(listener)
            ListenerRegistry.register(observer, listener, ViewTreeObserver.OnPreDrawListener::class.java)
        }
    }

    /**
     * Returns the option cap, which is at least 2. It comes from maxOptionsLazy when limitMode is
     * negative, or otherwise from the config cached in maxOptionsCache. For example, a configured
     * 1 becomes 2.
     */
    fun resolveMaxOptions(): Int {
        if (limitMode < 0) {
            return maxOptionsLazy!!.value
        }
        var cached = maxOptionsCache
        if (cached == null) {
            val config = CommentPollConfigs.pollPublishConfigLazy.value as CommentPollPublishConfig?
            val maxOptions = (config ?: CommentPollConfigs.pollPublishConfig).maxOptions
            cached = if (maxOptions < 2) 2 else maxOptions
            maxOptionsCache = cached
        }
        return cached
    }

    /**
     * Replaces every existing filter on the input. Android applies filters in array order, so
     * ContentInputFilter sees each edit before the length filter does. Every caller in this class
     * passes an onReject that does nothing.
     */
    fun setInputLimit(input: CommentEditText, maxLength: Int, onReject: () -> Unit) {
        val limitFilter = LengthInputFilter(maxLength, this)
        input.filters = arrayOf<InputFilter>(ContentInputFilter(onReject), limitFilter)
    }

    fun renderOptions(focusIndex: Int?) {
        val container = optionsContainer ?: return
        val panel = panelView ?: return
        val addView = addOptionView ?: return
        val state = viewModel.getPollState()
        // The pending hints are copied and reset before anything else, so each one drives at most
        // one render, even when this call returns early later.
        val shouldAnimateAdd = pendingAddOption
        val focusChangeIndex = previousFocusIndex
        val oldFocusTop = previousTop
        val oldFocusBottom = previousBottom
        val animateFocus = !shouldAnimateAdd && focusChangeIndex != null
        pendingAddOption = false
        previousFocusIndex = null
        previousTop = null
        previousBottom = null
        // Without an add pending, any running animation is cancelled unless a focus animation is
        // about to start. With an add, the add row's visual top, including its current
        // translation, is recorded, but only when the row is visible.
        val oldTop = if (!shouldAnimateAdd) {
            if (!animateFocus) {
                cancelPanelAnimation()
            }
            null
        } else {
            if (addView.visibility == View.VISIBLE) addView.top + addView.translationY.toInt() else null
        }
        // The panel height before the rebuild is the start point for the add animation. A height
        // of 0, meaning the panel is not yet laid out, disables that animation.
        val startHeight = if (shouldAnimateAdd) {
            val measuredHeight = panel.height
            if (measuredHeight > 0) measuredHeight else null
        } else {
            null
        }
        // Every option view is thrown away and rebuilt from the state, so no view keeps anything
        // that the state does not hold.
        ViewHooks.removeAllViews(container)
        state.options.forEachIndexed { index, value ->
            val itemLayout = ViewHooks.inflate(layoutInflater, R.layout.a47, container, false)
            (itemLayout as? RadiusLayout)?.setSmoothRadius(true)
            val input = itemLayout.findViewById<CommentEditText>(R.id.bqb)
            val close = itemLayout.findViewById<FrameLayout>(R.id.bqa)
            val handle = itemLayout.findViewById<TuxIconView>(R.id.bq_)
            val removeListener = OptionRemoveListener(this, panel, addView, index, itemLayout)
            // The tag is what focusOption, scrollToOption and clearOptionFocus use to find this
            // input again.
            input.tag = TagFactory.optionTag(index)
            // Only the first five indexes get a hint. Any later option has an empty hint.
            input.hint = when (index) {
                0 -> getString(2131829444)
                1 -> getString(2131829445)
                2 -> getString(2131829436)
                3 -> getString(2131829437)
                4 -> getString(2131829446)
                else -> ""
            }
            // Same limit rule as optionLimitLazy, but cached in optionLengthLimit after the first
            // option reads the config.
            val optionLimit: Int
            if (limitMode < 0) {
                optionLimit = optionLimitLazy!!.value
            } else {
                var cached = optionLengthLimit
                if (cached == null) {
                    val config = CommentPollConfigs.pollPublishConfigLazy.value as CommentPollPublishConfig?
                    var maxOptionLength = (config ?: CommentPollConfigs.pollPublishConfig).maxOptionLength
                    if (maxOptionLength < 1) {
                        maxOptionLength = 1
                    }
                    cached = maxOptionLength
                    optionLengthLimit = cached
                }
                optionLimit = cached
            }
            setInputLimit(input, optionLimit) {}
            input.setText(value)
            val text = PrivacyTextHook.getText(
                input,
                CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaMrzIZn8M2Oe2vX6AkEDe3I8q2jYyI51sFHmmyTNTAjqKKJeK4Mcp32hHSV9DI+d4kmBUwF6B9DhhpxSXjxvCEMY=", null)
            )
            input.setSelection(text?.length ?: 0)
            input.onFocusChangeListener = OptionFocusListener(index, this)
            input.setSingleLine(false)
            input.maxLines = 1
            input.setHorizontallyScrolling(true)
            input.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
            input.setOnEditorActionListener(OptionImeListener(this, index, input))
            input.addTextChangedListener(OptionTextWatcher(index, this))
            // The remove button shows only on the third option and later, and only when there are
            // more than two options. For example, with 3 options only index 2 can be removed, so
            // the first two always stay.
            ViewHooks.setVisibility(if (state.options.size > 2 && index >= 2) View.VISIBLE else View.GONE, close)
            ViewHooks.setFrameClickListener(close, removeListener)
            ViewHooks.setIconClickListener(handle, removeListener)
            if (close.visibility == View.VISIBLE) {
                // The touch delegate is set up after a post, when close has been laid out and its
                // hit rect is real, to give the remove button its tap area.
                HandlerHook.viewPost(itemLayout, Runnable {
                    val bounds = Rect()
                    close.getHitRect(bounds)
                    itemLayout.touchDelegate = TouchDelegate(bounds, close)
                })
            }
            container.addView(itemLayout)
            // A 12dp spacer goes between options but not after the last one.
            if (index < state.options.lastIndex) {
                val spacer = View(requireContext())
                ViewHooks.setLayoutParams(
                    spacer,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DimenUtils.roundToInt(DpConverter.dpToPx(12))
                    )
                )
                container.addView(spacer)
            }
        }
        // The add row is hidden once the option count reaches the cap.
        ViewHooks.setVisibility(if (viewModel.getPollState().options.size >= resolveMaxOptions()) View.GONE else View.VISIBLE, addView)
        // The add animation runs once the panel has laid out at its new size, with the start
        // height and the add row's old top passed to PanelHeightLayoutListener. animating stays
        // true until something clears it, so adjustScrollHeight is paused in the meantime.
        if (shouldAnimateAdd && startHeight != null) {
            val bottomNav = anchorView
            cancelPanelAnimation()
            animating = true
            LayoutCallbacks.doOnLayout(
                panel,
                PanelHeightLayoutListener(panel, this, panel, startHeight, bottomNav, addView, oldTop)
            )
        } else if (focusChangeIndex != null) {
            val bottomNav = anchorView
            animating = true
            val observer = panel.viewTreeObserver
            // A dead observer cannot take the pre-draw listener, so the animation state is reset
            // here instead of being left stuck true.
            if (!observer.isAlive) {
                animating = false
                removeExpandedView()
            } else {
                val listener = OptionFocusChangeLayoutListener(
                    panel, this, focusChangeIndex, addView, bottomNav, oldFocusTop, oldFocusBottom
                )
                observer.addOnPreDrawListener(listener)
                ListenerRegistry.register(observer, listener, ViewTreeObserver.OnPreDrawListener::class.java)
            }
        }
        if (focusIndex != null) {
            val sourceContainer = optionsContainer
            if (sourceContainer != null) {
                val sourcePanel = panelView
                if (sourcePanel != null) {
                    // Focuses the requested option with the keyboard and scrolls to it after a
                    // post. If focus failed, OptionFocusRunnable is posted to try again after
                    // layout.
                    val focused = focusOption(focusIndex, true)
                    HandlerHook.viewPost(sourcePanel, Runnable {
                        scrollToOption(focusIndex)
                    })
                    if (!focused) {
                        HandlerHook.viewPost(
                            sourceContainer,
                            OptionFocusRunnable(this, sourceContainer, focusIndex, sourcePanel)
                        )
                    }
                }
            }
            // The focus path returns here, so only a render without a focus target posts
            // adjustScrollHeight below.
            return
        }
        HandlerHook.viewPost(panel, Runnable {
            adjustScrollHeight()
        })
    }

    /**
     * Springs the view from a vertical offset of delta back to 0. Each pair's float is applied at
     * once as that view's starting translationY.
     */
    fun animatePanel(
        view: View,
        delta: Float,
        alphaPairs: List<Pair<View, Float>>,
        onUpdate: ((Float) -> Unit)?,
        onSettled: (() -> Unit)?
    ) {
        // With nothing to move, or a zero delta, no animator is built: onUpdate gets the final
        // progress 1f and onSettled runs right away.
        if ((alphaPairs.isEmpty() && onUpdate == null) || delta == 0f) {
            animating = false
            onUpdate?.invoke(1f)
            onSettled?.invoke()
            return
        }
        alphaPairs.forEach { ViewHooks.setTranslationY(it.first, it.second) }
        // The moved views are remembered so that cancelPanelAnimation can put them back at 0.
        animatedViews = alphaPairs.map(Pair<View, Float>::first)
        val animator = SpringAnimator(
            view.context,
            view,
            AnimationConfig2(
                AnimationType.SPRING,
                AnimationOwner(FloatValue(438.65f), FloatValue(37.7f)),
                Collections.singletonList(
                    AnimationProperty(
                        "poll_create_panel_translate",
                        FromToValues(delta, 0f)
                    )
                )
            ),
            false
        )
        // The listener key must equal the property name given to the animation above, or the
        // callback is not tied to that property.
        animator.addListener(
            "poll_create_panel_translate",
            PanelAnimationCallback(this, animator, onUpdate, alphaPairs, onSettled)
        )
        translateAnimator = animator
        animator.start(true)
    }

    /**
     * Stops any spring, puts every moved view back to 0 translation, and collapses the expanded
     * view. After this call, animating is false and adjustScrollHeight works again.
     */
    fun cancelPanelAnimation() {
        val animator = translateAnimator
        translateAnimator = null
        animator?.cancel()
        animating = false
        animatedViews?.forEach { ViewHooks.setTranslationY(it, 0f) }
        animatedViews = null
        removeExpandedView()
    }

    /**
     * The first child is reset before the view itself. If the view's own height is already
     * WRAP_CONTENT, its layout params are left untouched.
     */
    fun removeExpandedView() {
        val expanded = expandedView ?: return
        expandedView = null
        setChildHeight(ViewGroup.LayoutParams.WRAP_CONTENT, expanded)
        val params = expanded.layoutParams ?: return
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        ViewHooks.setLayoutParams(expanded, params)
    }

    /**
     * Scrolls to the whole option row, the input's parent, rather than just the input, so the
     * remove button is shown too. The rect is converted into the scroll content's coordinates
     * before the request.
     */
    fun scrollToOption(index: Int) {
        val container = optionsContainer ?: return
        val scroll = scrollView ?: return
        val target = container.findViewWithTag<View>(TagFactory.optionTag(index)) ?: return
        val targetView = target.parent as? View ?: target
        val content = scroll.getChildAt(0) as? ViewGroup ?: return
        val rect = Rect()
        targetView.getDrawingRect(rect)
        content.offsetDescendantRectToMyCoords(targetView, rect)
        scroll.requestChildRectangleOnScreen(content, rect, true)
    }

    /**
     * Resets both pending-focus fields together, and only if an index is set.
     */
    fun clearPendingFocus() {
        if (pendingFocusIndex == null) {
            return
        }
        pendingFocusIndex = null
        pendingFocusTime = 0L
    }

    /**
     * Handles the IME action on an option. It moves focus to the next option, or at the last
     * option appends a new one if the cap allows.
     */
    fun onOptionImeAction(index: Int, input: CommentEditText) {
        val text = PrivacyTextHook.getText(
            input,
            CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaMrzIZn8M2Oe2vX6AkEDe3I8q2jYyI51sDn2myTpEAglIH99T88mMzC5Hl1O7ZUNY7a+heUvxORMTSO+bYBElemYERcot+/T7DYbumLUCK9xQuFB1+dRtFNNw0I9sNK8Q4cVaKK5xsI7P9rjMVQ==", null)
        )
        val textLength = text?.length ?: 0
        val pendingIndex = pendingFocusIndex
        // Holds back the action for the option waiting on focus. Non-empty text clears the hold at
        // once. With empty text, for example a pending time of 1000 and an action at 1500, 500 ms
        // have passed, so it returns; at 1800, 800 ms have passed, so it clears the hold and goes
        // on.
        if (pendingIndex != null && pendingIndex == index) {
            if (textLength > 0) {
                clearPendingFocus()
            } else {
                // An empty option only moves on once the pending focus is older than 700 ms.
                val pendingTime = pendingFocusTime
                if (pendingTime <= 0L || SystemClock.uptimeMillis() - pendingTime <= 700L) {
                    return
                }
                clearPendingFocus()
            }
        }
        val state = viewModel.getPollState()
        // Any option before the last just passes focus to the next one without the keyboard call.
        if (index < state.options.lastIndex) {
            focusOption(index + 1, false)
            return
        }
        // At the cap, the action on the last option does nothing. Otherwise, with 3 options and a
        // cap of 5, an action on index 2 appends a fourth option and focuses index 3.
        if (state.options.size >= resolveMaxOptions()) {
            return
        }
        clearOptionFocus()
        val model = viewModel
        val maxOptions = resolveMaxOptions()
        // The cap is checked again on the live state right before the append, as the click handler
        // in onViewCreated also does.
        if (model.getPollState().options.size < maxOptions) {
            model.updatePollState { it.copy(options = it.options + "") }
            pendingAddOption = true
            renderOptions(viewModel.getPollState().options.lastIndex)
            updateSubmitState()
        }
    }

    fun updateSubmitState() {
        val button = submitButton ?: return
        val enabled = viewModel.getPollState().isValid()
        button.isEnabled = enabled
        // A disabled button is dimmed to 40% opacity.
        ViewHooks.setAlpha(button, if (enabled) 1f else 0.4f)
    }

    /**
     * Limits the scroll container to the height left after the bottom inset, the scroll
     * container's top, the anchor and the panel's bottom padding. If the content already fits, the
     * container wraps it instead.
     */
    fun adjustScrollHeight() {
        if (animating) {
            return
        }
        val root = view ?: return
        val scroll = scrollView ?: return
        val panel = panelView ?: return
        val anchor = anchorView ?: return
        val content = scroll.getChildAt(0) ?: return
        val rootHeight = root.height
        if (rootHeight <= 0) {
            return
        }
        val visibleHeight = rootHeight - bottomInset
        if (visibleHeight > 0) {
            // For example, a root height of 2000 and an inset of 800 give 1200. Subtracting a
            // scroll top of 100, an anchor of 150 and a padding of 50 leaves 900. The result is
            // never below 0.
            var targetHeight = (visibleHeight - (scroll.top + anchor.height + panel.paddingBottom)).coerceAtLeast(0)
            if (content.measuredHeight + scroll.paddingTop + scroll.paddingBottom <= targetHeight) {
                targetHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            val params = scroll.layoutParams
            // The params are written only on change. This matters because the method runs from the
            // layout change listener, and an unconditional update would request layout, and so
            // call it again, on every pass.
            if (params.height != targetHeight) {
                params.height = targetHeight
                ViewHooks.setScrollContainerLayoutParams(scroll, params)
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCHELIOSI2JjFiOSA/JGscJiM/CzcpKDs2DjctLiI2JjE="

        @JvmStatic
        fun childTopInParent(parent: View, child: View): Int? {
            val group = parent as? ViewGroup ?: return null
            if (child.parent == null) {
                return null
            }
            val rect = Rect()
            child.getDrawingRect(rect)
            group.offsetDescendantRectToMyCoords(child, rect)
            return rect.top
        }

        @JvmStatic
        fun setChildHeight(height: Int, parent: View) {
            val group = parent as? ViewGroup ?: return
            val child = group.getChildAt(0) ?: return
            val params = child.layoutParams ?: return
            if (params.height == height) {
                return
            }
            params.height = height
            ViewHooks.setLayoutParams(child, params)
        }

        @JvmStatic
        fun buildHighlightedText(context: Context, labelStart: Int, labelLength: Int, text: String): CharSequence {
            // labelEnd is clamped to the text length. For example, "Ends in 24 hours" with a start
            // of 8 and a length of 8 gives labelEnd 16, so the icon lands at the end of the text.
            val labelEnd = (labelStart + labelLength).coerceAtMost(text.length)
            val labelColor = AttrResolver.resolveColor(R.attr.a2a, context)
            val iconSize = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            val iconSpan = TuxIconParams().apply {
                iconRes = R.raw.icon_chevron_down_small_fill
                width = iconSize
                height = iconSize
                tint = R.attr.a2d
            }.build(2, context)
            val textWithIcon = SpannableStringBuilder(text).apply {
                // An empty or reversed range gets no styling, but the icon is still inserted at
                // labelEnd. A null colour skips only the colour span.
                if (labelStart < labelEnd) {
                    labelColor?.let { color ->
                        val colorSpan = ForegroundColorSpan(color)
                        try {
                            setSpan(colorSpan, labelStart, labelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (ignored: Throwable) {
                        }
                    }
                    val styleSpan = TextStyleSpan(41, false)
                    try {
                        setSpan(styleSpan, labelStart, labelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (ignored: Throwable) {
                    }
                }
                // The insert comes after the label spans. Those spans are exclusive at both ends,
                // so a character inserted at labelEnd does not join them.
                insert(labelEnd, "\uFFFC")
                // Any failure from setSpan is swallowed here, as it is for the label spans above,
                // so the text is still returned without that span.
                try {
                    setSpan(iconSpan, labelEnd, labelEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (ignored: Throwable) {
                }
            }
            return textWithIcon
        }
    }
}
