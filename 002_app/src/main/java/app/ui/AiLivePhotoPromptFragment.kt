package app.ui

import lambdas.ClearClickListener
import lambdas.HeightUpdateListener
import lambdas.BackgroundRunnable
import lambdas.PromptComparator
import lambdas.ScrollRunnable

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType
import com.ss.android.ugc.aweme.tools.sticker.core.editview.StatusBarAdaptSoftKeyBoardListener
import com.ss.android.ugc.tools.utils.KeyboardUtils

import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS427S0200000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1

import online.lihon.tiktok.R

import app.listeners.CoverPublishClickListener

import compat.AppConfig

class AiLivePhotoPromptFragment : BaseFragment2<AiLivePromptState, PromptCallbacks2>(), KeyboardEventListener {
    var cachedEnabled: Boolean? = null
    var cachedPromptState: PromptPager? = null
    var cachedKeyboardListener: StatusBarAdaptSoftKeyBoardListener? = null
    var seenPrompts: MutableSet<String>? = null
    var singleUsePrompt: SingleUsePrompt? = null
    var keyboardRequested = false
    var keyboardShown = false
    var savedSoftInputMode: Int? = null

    // A negative mode resolves the shared values through lazy holders instead of plain caching fields
    val featureFlag: Int = LazyInitConfig.mode
    val rootViewLazy = LazyFactory.create(AwS534S0100000_31_I1(this, 186))
    val navBarLazy = LazyFactory.create(AwS534S0100000_31_I1(this, 188))
    val coverViewLazy = LazyFactory.create(AwS534S0100000_31_I1(this, 183))
    val promptBarLazy = LazyFactory.create(AwS534S0100000_31_I1(this, 185))
    val backgroundViewLazy = LazyFactory.create(AwS534S0100000_31_I1(this, 184))
    val editTextLazy = LazyFactory.create(AwS534S0100000_31_I1(this, 181))
    val clearIconLazy = LazyFactory.create(AwS534S0100000_31_I1(this, 180))
    val gradientIconLazy = LazyFactory.create(AwS534S0100000_31_I1(this, 182))
    val keyboardListenerLazy = if (featureFlag < 0) LazyFactory.create(AwS534S0100000_31_I1(this, 187)) else null
    val promptStateLazy = if (featureFlag < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(547)) else null
    val seenPromptsLazy = if (featureFlag < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(545)) else null
    val aiLiveEnabledLazy = if (featureFlag < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(546)) else null

    val rootView: View
        get() = rootViewLazy.value as View
    val navBar: TuxNavBar
        get() = navBarLazy.value as TuxNavBar
    val coverView: CoverImageView
        get() = coverViewLazy.value as CoverImageView
    val promptBar: PromptsListView
        get() = promptBarLazy.value as PromptsListView
    val backgroundView: View
        get() = backgroundViewLazy.value as View
    val editText: EditTextView
        get() = editTextLazy.value as EditTextView
    val clearIcon: TuxIconView
        get() = clearIconLazy.value as TuxIconView
    val gradientIcon: TuxIconView
        get() = gradientIconLazy.value as TuxIconView

    val keyboardListener: StatusBarAdaptSoftKeyBoardListener
        get() = if (featureFlag < 0) keyboardListenerLazy!!.value as StatusBarAdaptSoftKeyBoardListener else {
            (cachedKeyboardListener ?: StatusBarAdaptSoftKeyBoardListener(activity).also { cachedKeyboardListener = it })
        }

    val promptState: PromptPager
        get() = if (featureFlag < 0) promptStateLazy!!.value as PromptPager else {
            (cachedPromptState ?: PromptPager(0).also { cachedPromptState = it })
        }

    fun dismissKeyboard() {
        keyboardListener.stop()
        KeyboardUtils.hideSoftInput(editText, requireSceneContext())
    }

    fun markPromptsSeen() {
        for (item in promptBar.attachedItemList) {
            val prompt = item.content
            val index = item.index
            if (prompt is PromptModel) {
                val seen = if (featureFlag < 0) seenPromptsLazy!!.value as MutableSet<String> else {
                    (seenPrompts ?: LinkedHashSet<String>().also { seenPrompts = it })
                }

                val promptModel = prompt as PromptModel
                if (seen.add(promptModel.prompt)) {
                    AiLiveEditUtils.logPromptShown(
                        (modelHolder.state as AiLivePromptState).editModel,
                        index + 1,
                        promptModel
                    )
                }
            }
        }
    }

    fun launchInitialLoad() {
        CoroutineLauncher.launch(
            lifecycleScope,
            DefaultContext(),
            null,
            ShowKeyboardContinuation(this, null),
            2
        )
    }

    override fun onHide() {
        savedSoftInputMode?.let { mode ->
            activity?.window?.setSoftInputMode(mode)
        }
        keyboardShown = false
        promptBar.setPromptsVisible(false)
    }

    override fun onShow() {
        savedSoftInputMode = activity?.window?.attributes?.softInputMode
        if (Build.VERSION.SDK_INT >= 35) {
            activity?.window?.setSoftInputMode(48)
        } else {
            activity?.window?.setSoftInputMode(16)
        }

        editText.requestFocus()
        val editText = editText
        val editable = EditTextUtils.getEditableText(
            editText,
            Thunks(
                "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0HZ4QeWTB9SdOOpmZTFjztWs4BJQP1JXj9ApBehXX5BVs/Q==",
                null
            )
        )
        editText.setSelection(editable?.length ?: 0)
        promptBar.setPromptsVisible(true)
        keyboardRequested = false
        val seen = if (featureFlag < 0) seenPromptsLazy!!.value as MutableSet<String> else {
            (seenPrompts ?: LinkedHashSet<String>().also { seenPrompts = it })
        }

        seen.clear()
        markPromptsSeen()
    }

    override fun onKeyboardShown(height: Int) {
        keyboardShown = true
    }

    override fun onKeyboardHeightChanged(height: Int) {
        // no-op
    }

    override fun onKeyboardHidden(height: Int) {
        if (keyboardShown) {
            keyboardShown = false
            callbacks.onDismiss.invoke()
            editText.clearFocus()
        }
    }

    fun onClick(view: View) {
        val id = view.id
        if (id == R.id.z7o) {
            keyboardShown = false
            callbacks.onDismiss.invoke()
        } else if (id == R.id.j__) {
            callbacks.onSubmit.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val themedInflater = inflater.cloneInContext(ThemedContext(ContextProvider3.contextOf(this), R.style.y1))

        val any = ViewUtils.inflate(themedInflater, R.layout.et_, container, false)
        return any as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= 35) {
            val rootView = rootView
            AppConfig.applyInsets(rootView, InsetsListener(this))
            val ref = BooleanRef()
            ViewInsetsHelper.setInsetsListener(view, ViewInsetsListener2(ref, this))
        }

        ViewUtils.bindClickListener(NoOpClickListener16(), rootView)
        val navBar = navBar
        val actionBuilder = NavActionsBuilder()
        actionBuilder.setActions(
            arrayOf(
                NavIconAction().apply {
                    setup()
                    iconRes = R.raw.icon_chevron_left_offset_ltr
                    setClickAction(AwS427S0200000_31_I1(this@AiLivePhotoPromptFragment, navBar, 27))
                }
            )
        )

        if (!modelHolder.state.hideTitle) {
            val title = NavTitle()
            title.text = getString(2131820675)
            actionBuilder.title = title
        }

        navBar.setNavActions(actionBuilder)
        promptBar.bind(lifecycle)
        val backgroundView = backgroundView
        val colorAttr = GradientDrawableBuilder()
        colorAttr.colorAttr = R.attr.a0q
        colorAttr.cornerRadius = Float.MAX_VALUE
        backgroundView.setBackground(colorAttr.build(backgroundView.getContext()))
        val gradientIcon = gradientIcon
        val gradientDrawable = GradientDrawable()

        gradientDrawable.setCornerRadius(DpConverter.toPx(16).toFloat())
        gradientDrawable.setGradientType(0)
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
        gradientDrawable.setColors(
            intArrayOf(
                AttrResolver.resolve(R.attr.cc, gradientIcon.getContext()) ?: 0,
                AttrResolver.resolve(R.attr.ce, gradientIcon.getContext()) ?: 0
            )
        )
        gradientIcon.setBackground(gradientDrawable)
        ViewUtils.bindClickListener(CoverPublishClickListener(gradientIcon, this, 4), gradientIcon)
        val clearIcon = clearIcon
        ViewUtils.setClickListener(
            clearIcon, ClearClickListener(
                this,
                124
            )
        )
        ViewUtils.setVisibility(clearIcon, 4)
        clearIcon.setTuxIcon(
            TuxIconParams().apply {
                width = DimenUtils.dimen(DpConverter.toPx(20))
                height = DimenUtils.dimen(DpConverter.toPx(20))
                iconRes = R.raw.icon_x_mark_circle_fill
                this.colorAttr = R.attr.a2i
            }
        )

        val editText = editText
        editText.addTextChangedListener(PromptTextWatcher2(this))
        editText.setOnEditorActionListener(PromptEditorActionListener.INSTANCE)
        val coverView = coverView
        val outlineProvider = RoundOutlineProvider2(9)
        coverView.setAspectRatio(0.5625f)
        coverView.setOutlineProvider(outlineProvider)
        coverView.setClipToOutline(true)
        HandlerHook.viewPost(backgroundView, BackgroundRunnable(this, 82))
        keyboardListener.start()
        val holder = modelHolder
        val imagePathAccessor = ImagePathAccessor.INSTANCE
        val state = Lifecycle.State.STARTED
        val publishInfoLambda = AwS565S0100000_31_I1(this, 162)
        observeState(holder, imagePathAccessor, state, publishInfoLambda)
        if (isAiLiveEnabled) {
            observeState(
                modelHolder,
                KeyboardStateAccessor.INSTANCE,
                Lifecycle.State.RESUMED,
                AwS565S0100000_31_I1(this, 185)
            )
        }

        observeState(
            modelHolder,
            PromptStateAccessor.INSTANCE,
            Lifecycle.State.RESUMED,
            AwS565S0100000_31_I1(this, 119)
        )

        observeState(
            modelHolder,
            PromptStateAccessor2.INSTANCE,
            Lifecycle.State.STARTED,
            AwS565S0100000_31_I1(this, 123)
        )

        BaseFragment2.observeCallback(
            this,
            modelHolder,
            ErrorStateAccessor.INSTANCE,
            AwS565S0100000_31_I1(this, 153)
        )

        CoroutineLauncher.launch(
            lifecycleScope, null, null,
            LoadPromptsContinuation(this, null), 3
        )

        CoroutineLauncher.launch(
            lifecycleScope, null, null,
            ObservePromptsContinuation(this, null), 3
        )
    }

    fun updatePrompts(prompts: List<PromptModel>) {
        if (promptBar.getHeight() == 0) {
            val promptBar = promptBar
            val layoutParams = promptBar.getLayoutParams()

            (layoutParams as? LinearLayout.LayoutParams)?.let { updatedLayoutParams ->
                updatedLayoutParams.height = -2
                ViewContainerUtils.invalidateLayout(promptBar)
                promptBar.setLayoutParams(updatedLayoutParams)
                ViewUtils.applyVisibility(0, promptBar)
                promptBar.animate().alpha(1.0f).setDuration(300L)
                    .setInterpolator(InterpolatorFactory.create())
                    .start()
                promptBar.requestLayout()
            }
        }

        if (isAiLiveEnabled) {
            val localState = modelHolder.state
            val requestState = localState.requestState
            val secondaryRequestState =
                (modelHolder.state as AiLivePromptState).secondaryRequestState

            if (promptBar.getPrompts().isEmpty()) {
                if (requestState.state == PromptRequestStateType.SUCCESS) {
                    if (secondaryRequestState.state != PromptRequestStateType.SUCCESS) {
                        promptBar.setSpanCount(1)
                    }
                }

                promptState.setAllPrompts(prompts)
                promptBar.setPrompts(promptState.getPages())
                val currentPrompt = promptState.getCurrentPrompt()
                setHintText(editText, currentPrompt.prompt)
            } else {
                var adjustedSpan = false
                if (promptBar.getListLayoutManager() is StaggeredGridLayoutManager) {
                    if (promptBar.getSpanCount() == 1) {
                        adjustedSpan = true
                        promptBar.setSpanCount(2)
                    }
                }

                val spanCount = promptBar.getSpanCount()
                val pageSize = promptState.pageSize
                val visibleCount = minOf(
                    promptState.getCurrentPage().size,
                    pageSize / spanCount
                )
                val updatedList = ArrayList(promptState.allPrompts)
                val currentIndex = promptState.currentIndex
                val sortedPrompts = ListUtils3.sort(PromptComparator(24), prompts) as List<PromptModel>

                // Only prompts whose text is not already known are appended
                outer@ for (prompt in sortedPrompts) {
                    for (existing in promptState.allPrompts) {
                        if (existing.prompt == prompt.prompt) {
                            continue@outer
                        }
                    }
                    updatedList.add(prompt)
                }

                promptState.setAllPrompts(updatedList)
                promptState.currentIndex = currentIndex

                if (adjustedSpan) {
                    val pageList = promptState.pageList
                    val currentPrompts = ArrayList(promptState.getCurrentPage())
                    if (currentPrompts.isNotEmpty()) {
                        for (i in visibleCount - 1 downTo 0) {
                            val position = spanCount * i
                            if (position < promptState.getCurrentPage().size && i != position) {
                                ImageLoader7.swap(i, position, currentPrompts)
                            }
                        }
                    }

                    ListProtector.set(pageList, currentIndex, currentPrompts)
                }

                promptBar.setPrompts(promptState.getCurrentPage())

                if (adjustedSpan) {
                    val promptBarForScroll = promptBar
                    if (promptBarForScroll.anchorPosition >= 0) {
                        promptBarForScroll.getPromptListView().scrollToPosition(0)
                        HandlerHook.viewPost(
                            promptBarForScroll.getPromptListView(),
                            ScrollRunnable(promptBarForScroll, 245)
                        )
                    }
                }
            }
        } else {
            promptState.setAllPrompts(prompts)

            promptBar.setPrompts(promptState.getPages())
            val currentPrompt = promptState.getCurrentPrompt()
            setHintText(editText, currentPrompt.prompt)
        }

        val promptBar = promptBar
        if (promptBar.getPrompts().isNotEmpty()) {
            val promptListView = promptBar.getPromptListView()
            val initialHeight = promptListView.getMeasuredHeight()

            promptListView.measure(0, 0)
            val animator = ValueAnimator.ofInt(initialHeight, promptListView.getMeasuredHeight())
            animator.setDuration(300L)
            animator.addUpdateListener(HeightUpdateListener(promptBar, 133))
            animator.start()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        singleUsePrompt = SingleUsePrompt(modelHolder.state.initialPrompt)
        ActivityResolver.register(
            this, "AILivePhotoScene", false,
            AFwS204S0000000_31_I1.`get$arr$`(98), 2
        )
        ActivityHelper.observe(
            this, "AILivePhotoScene",
            AwS565S0100000_31_I1(this, 135)
        )
    }

    fun setHintText(editText: EditTextView, prompt: String) {
        if (prompt.isNotEmpty()) {
            editText.setHint(
                getString(2131820674, prompt)
            )
        } else {
            editText.setHint("")
        }
    }

    val isAiLiveEnabled: Boolean
        get() = if (featureFlag < 0) aiLiveEnabledLazy!!.value as Boolean else {
            (cachedEnabled ?: AiLiveFlags.enabled().also { cachedEnabled = it })
        }

}
