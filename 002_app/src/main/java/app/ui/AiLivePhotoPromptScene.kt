package app.ui

import Y.CallbackConsumer2
import Y.DispatchingConsumer4
import lambdas.KeyboardStateRunnable
import lambdas.SceneRunnable

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import app.listeners.CoverClickListener

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tools.sticker.core.editview.StatusBarAdaptSoftKeyBoardListener
import com.ss.android.ugc.gamora.editor.ailive.newprompt.core.AILivePhotoPromptV2SceneInitObserver

import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1

import online.lihon.tiktok.R

import rxutil.DisposableUtils

import u4.AppConfig

class AiLivePhotoPromptScene : BaseFragment2<PromptPageState, PromptCallbacks>(), KeyboardEventListener {

    var promptAttachmentState: PromptPager? = null
    var inputMethodManager: InputMethodManager? = null
    var shownPrompts: MutableSet<Any?>? = null
    var statusBarHeight: Int? = null
    var softKeyboardListener: StatusBarAdaptSoftKeyBoardListener? = null
    var rotationAnimator: ObjectAnimator? = null
    var scenePresenter: SingleUsePrompt? = null
    var firstShowPending = false
    var savedSoftInputMode: Int? = null
    var readyFlag: Boolean = false
    var shaderReady: Boolean = false
    var keyboardShown: Boolean = false
    var inputActive: Boolean = false
    var keyboardAnimator: ValueAnimator? = null

    // A negative value makes the cached members resolve through their lazy holders.
    val flagValue: Int = FeatureFlags52.lazyMode
    val keyboardContainer: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 203))
    val titleView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 214))
    val headerBar: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 206))
    val previewImageLazy: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 216))
    val previewFrameLazy: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 218))
    val previewImageBoxView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 217))
    val animationView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 207))
    val emptyStateView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 205))
    val promptsView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 196))
    val promptEditTextLazy: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 210))
    val promptContainerLazy: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 212))
    val leftPanel: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 215))
    val rightPanel: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 213))
    val toolbarView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 201))
    val contentRoot: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 199))
    val backButton: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 204))
    val submitButtonLazy: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 195))
    val loadingView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 198))
    val refreshIcon: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 200))
    val defaultPromptView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 208))
    val hintView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 202))
    val footerView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 197))
    val softKeyboardListenerLazy: LazyValue? =
        if (flagValue < 0) LazyFactory.create(AwS534S0100000_31_I1(this, 209)) else null
    val promptStateLazy: LazyValue? =
        if (flagValue < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(554)) else null
    val shownPromptsLazy: LazyValue? =
        if (flagValue < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(555)) else null
    val disposableBag = DisposableBag()
    var animationEnabled = true
    val inputMethodManagerLazy: LazyValue? =
        if (flagValue < 0) LazyFactory.create(AwS534S0100000_31_I1(this, 220)) else null
    var animationDuration = 500L
    val chipBackgroundView: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 219))
    val imageLayout = SizeValue(DimenUtils.toPx(DpConverter.fromDp(78)))
    val previewLayout = SizeValue(DimenUtils.toPx(DpConverter.fromDp(12)))
    val panelTriple = AnimationTriple(
        DimenUtils.toPx(DpConverter.fromDp(80)),
        DimenUtils.toPx(DpConverter.fromDp(32)),
        DimenUtils.toPx(DpConverter.fromDp(31)))
    val boxLayout = AnimationTriple(
        DimenUtils.toPx(DpConverter.fromDp(6)),
        DimenUtils.toPx(DpConverter.fromDp(10)),
        DimenUtils.toPx(DpConverter.fromDp(95)))
    val panelLayout = AnimationStep(
        DimenUtils.toPx(DpConverter.fromDp(10)),
        DimenUtils.toPx(DpConverter.fromDp(16)),
        DimenUtils.toPx(DpConverter.fromDp(16)),
        DimenUtils.toPx(DpConverter.fromDp(48)), 1.0f)
    val panelLayoutAlt = AnimationStep(
        DimenUtils.toPx(DpConverter.fromDp(21)),
        DimenUtils.toPx(DpConverter.fromDp(256)),
        DimenUtils.toPx(DpConverter.fromDp(28)),
        DimenUtils.toPx(DpConverter.fromDp(32)), 0.0f)
    val statusBarHeightLazy: LazyValue? =
        if (flagValue < 0) LazyFactory.create(AwS534S0100000_31_I1(this, 211)) else null
    var imageRatio: Float = 1.0f
    var lastMeasuredHeight = -1
    var previewSize: Size = Size(-1, -1)
    val promptTextWatcher = PromptTextWatcher(this)

    val submitButton: View
        get() = this.submitButtonLazy.value as View

    val promptEditText: EditTextView
        get() = this.promptEditTextLazy.value as EditTextView

    val promptContainer: FrameLayout
        get() = promptContainerLazy.value as FrameLayout

    val previewImage: SmartImageView
        get() = this.previewImageLazy.value as SmartImageView

    val previewImageBox: View
        get() = this.previewImageBoxView.value as View

    val previewFrame: View
        get() = this.previewFrameLazy.value as View

    val promptsList: PromptsListView
        get() = promptsView.value as PromptsListView

    fun animationPlayer(): AnimationPlayerView {
        return animationView.value as AnimationPlayerView
    }

    fun obtainInputMethodManager(): InputMethodManager? {
        if (this.flagValue < 0) {
            return this.inputMethodManagerLazy!!.value as InputMethodManager?
        }
        var manager = this.inputMethodManager
        if (manager == null) {
            val activity = this.activity
            val service = if (activity != null) ViewUtils.getSystemService(activity, "input_method") else null
            manager = service as? InputMethodManager
            this.inputMethodManager = manager
        }
        return manager
    }

    fun hideKeyboard(): Boolean {
        if (!this.keyboardShown) {
            return false
        }
        val editText = this.promptEditText
        editText.clearFocus()
        val imm = obtainInputMethodManager()
        imm?.hideSoftInputFromWindow(this.promptEditText.windowToken, 0)
        return true
    }

    fun reportNewPrompts() {
        for (data in promptsList.attachedItemList) {
            val obj = data.item
            val idx = data.position
            if (obj is PromptModel) {
                val set: MutableSet<Any?>
                if (this.flagValue < 0) {
                    set = this.shownPromptsLazy!!.value as MutableSet<Any?>
                } else {
                    var existing = this.shownPrompts
                    if (existing == null) {
                        existing = LinkedHashSet<Any?>()
                        this.shownPrompts = existing
                    }
                    set = existing
                }
                if (set.add(obj.prompt)) {
                    val model1 = (pageSource().state as PromptPageState).editModel
                    AiLiveEditUtils.reportPromptShow(model1, idx + 1, obj)
                }
            }
        }
    }

    fun showInvalidInputToast() {
        val context = this.mActivity ?: return
        val builder = CreativeToastBuilder()
        builder.message(context.getString(2131825525))
        builder.duration(3000L)
        ToastHelper10.show(context, 8008, builder)
    }

    fun showMaxLengthToast() {
        val context = this.mActivity ?: return
        val builder = CreativeToastBuilder()
        builder.message(context.getString(2131825603, 400))
        builder.duration(3000L)
        ToastHelper10.show(context, 8007, builder)
    }

    fun updateSubmitEnabled() {
        val button = this.promptContainer
        val text = (pageSource().state as PromptPageState).promptModel.text
        val alpha = if (!text.isNullOrEmpty() && !(pageSource().state as PromptPageState).promptPending) 1.0f else 0.4f
        ViewUtils.setAlpha(button, alpha)
    }

    fun updatePreviewSize() {
        if (StringUtils4.hasText((pageSource().state as PromptPageState).promptModel.text)) {
            return
        }
        val size = this.previewSize
        if (size.width > 0 && this.previewSize.height > 0) {
            val imageRatio = this.previewSize.height * 1.0f / this.previewSize.width
            val box = this.previewImageBox
            val boxRatio = box.height * 1.0f / this.previewImageBox.width
            val calSize = calcPreviewSize(boxRatio, imageRatio)
            val frame = this.previewFrame
            val layoutParams = frame.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = calSize.width
            layoutParams.height = calSize.height - 2
            ViewUtils.applyLayoutParams(frame, layoutParams)
        }
    }

    fun applyImageAspectRatio() {
        val str = (pageSource().state as PromptPageState).promptModel.text
        if (str.isNullOrEmpty()) {
            return
        }
        val box = this.previewImageBox
        val boxRatio = box.height * 1.0f / this.previewImageBox.width
        val calSize = calcPreviewSize(boxRatio, this.imageRatio)
        Logger11.debug(LogTags.DEFAULT,
            StringBuilderPool.release(StringBuilderPool.obtain().append("calW:").append(calSize.width).append(", calH:")
                .append(calSize.height).append(", imageRatio:").append(this.imageRatio)))
        val roundOutlineProvider = RoundOutlineProvider2(10)
        val previewImage = this.previewImage
        previewImage.setAspectRatio(1.0f / this.imageRatio)
        previewImage.setOutlineProvider(roundOutlineProvider)
        previewImage.setClipToOutline(true)
        val layoutParams = previewImage.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = calSize.width
        layoutParams.height = calSize.height - 2
        ViewUtils.applyImageLayoutParams(previewImage, layoutParams)
    }

    fun updateAiWriterButton() {
        updateSubmitEnabled()
        val enabled = SettingsManager2.getInstance().getBoolean(31744, "studio_ai_live_new_prompt_page_ai_writer_enable", true, false)
        if (!enabled) {
            ViewSetters.hide(this.submitButton)
            return
        }
        val text = (pageSource().state as PromptPageState).promptModel.text
        if (!text.isNullOrEmpty()) {
            ViewUtils.setVisibility(0, this.submitButton)
        } else {
            ViewSetters.hide(this.submitButton)
        }
    }

    override fun onHide() {
        val softInputMode = this.savedSoftInputMode
        if (softInputMode != null) {
            val window = this.mActivity?.window
            if (window != null) {
                window.setSoftInputMode(softInputMode)
            }
        }
        this.keyboardShown = false
        this.promptsList.setShowing(false)
    }

    override fun onShow() {
        val window = this.mActivity?.window
        val attrs = window?.attributes
        this.savedSoftInputMode = attrs?.softInputMode

        this.mActivity?.window?.setSoftInputMode(16)
        promptsList.setShowing(true)
        this.firstShowPending = false

        val setValue = if (this.flagValue < 0) {
            this.shownPromptsLazy!!.value as MutableSet<Any?>
        } else {
            val existing = this.shownPrompts
            if (existing != null) existing else LinkedHashSet<Any?>().also { this.shownPrompts = it }
        }
        setValue.clear()
        reportNewPrompts()
    }

    override fun onKeyboardShow(keyboardHeight: Int) {
        if (keyboardShown) return
        Logger11.info(LogTags.DEFAULT, "AILivePhotoV2Scene", "keyboard show")
        this.keyboardShown = true

        val screenWidth = ScreenUtils5.getScreenWidth()
        val panelW = (this.rightPanel.value as View).measuredWidth
        panelLayoutAlt.topValue = screenWidth -
                (panelW + DimenUtils.toPx(DpConverter.fromDp(16)) * 2) - panelLayoutAlt.bottomValue

        animateKeyboardFrame(
            Pair(this.imageLayout, this.previewLayout),
            Pair(panelLayout, panelLayoutAlt),
            Pair(panelTriple, boxLayout),
            true, keyboardHeight)
    }

    override fun onKeyboardHide(keyboardHeight: Int) {
        if (!this.keyboardShown) return
        Logger11.info(LogTags.DEFAULT, "AILivePhotoV2Scene", "keyboard hide")
        this.keyboardShown = false
        promptEditText.clearFocus()
        animateKeyboardFrame(
            Pair(previewLayout, imageLayout),
            Pair(panelLayoutAlt, panelLayout),
            Pair(boxLayout, panelTriple),
            false, keyboardHeight)
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int) {
    }

    fun runWhenPromptValid(action: () -> Unit) {
        if ((pageSource().state as PromptPageState).promptPending) {
            showInvalidInputToast()
            return
        }
        action()
    }

    fun updatePreviewAnimation(shouldPlay: Boolean) {
        val settingEnabled = SettingsManager2.getInstance().getBoolean(31744, "studio_ai_alive_new_prompt_page_use_shader", true, true)
        if (settingEnabled) {
            val abis = Build.SUPPORTED_64_BIT_ABIS
            if (abis.size != 0 || !SettingsManager2.getInstance().getBoolean(31744, "studio_ai_alive_new_prompt_page_32bit_downgrade", true, true)) {
                if (!this.shaderReady) return
                if (shouldPlay) {
                    val av = this.animationPlayer()
                    if (av.visibility != 0) {
                        av.onResume()
                        ViewUtils.setVisibility(0, this.animationPlayer())
                    }
                } else {
                    val av = this.animationPlayer()
                    if (av.visibility == 0) {
                        av.onPause()
                        ViewUtils.setVisibility(4, this.animationPlayer())
                    }
                }
            }
        }
    }

    fun updateRotationAnimation(isStarting: Boolean) {
        if (isStarting) {
            ViewUtils.setVisibility(0, this.loadingView.value as View)
            ViewSetters.hide(this.submitButton)
            val anim = ObjectAnimator.ofFloat(this.refreshIcon.value as Any?, "rotation",
                    0.0f, 360.0f)
            this.rotationAnimator = anim
            this.rotationAnimator?.setDuration(800L)
            this.rotationAnimator?.setRepeatMode(1)
            this.rotationAnimator?.setRepeatCount(-1)
            this.rotationAnimator?.let { ViewUtils.startAnimator(it) }
        } else {
            ViewSetters.hide(this.loadingView.value as View)
            ViewUtils.setVisibility(0, this.submitButton)
            val anim = this.rotationAnimator
            anim?.cancel()
            this.rotationAnimator = null
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val activity = this.mActivity
        if (activity != null) {
            if (!SettingsManager2.getInstance().getBoolean(31744, "studio_ai_live_new_prompt_page_default_prompt_enable", true, false)) {
                ViewUtils.setVisibility(8, (this.defaultPromptView.value as View))
                val recyclerView = this.promptsList
                val oldVisibility = recyclerView.getVisibility()
                recyclerView.setVisibility(View.GONE)
                VisibilityAnimator.onVisibilityChanged(oldVisibility, 8, recyclerView)
            }
            val submitBtn = this.submitButton
            ViewUtils.bindClickListener(CoverClickListener(this, 5), submitBtn)
            val promptContainer = this.promptContainer
            ViewUtils.bindClickListener(CoverClickListener(this, 6), promptContainer)
            val headerBar = this.headerBar.value as View
            ViewUtils.bindClickListener(CoverClickListener(this, 7), headerBar)
            val backButton = this.backButton.value as View
            ViewUtils.bindClickListener(CoverClickListener(this, 8), backButton)
            val previewImage = this.previewImage
            ViewUtils.bindClickListener(CoverClickListener(this, 9), previewImage)
            val promptsRoot: View? = this.findViewById(R.id.l1z)
            promptsRoot?.let { ViewUtils.bindClickListener(CoverClickListener(this, 10), it) }
            val previewImageBox = this.previewImageBox
            ViewUtils.bindClickListener(CoverClickListener(this, 11), previewImageBox)
            val previewFrame = this.previewFrame
            ViewUtils.bindClickListener(CoverClickListener(this, 12), previewFrame)
            val titleKey = SettingsManager2.getInstance().getBoolean(31744, "studio_ai_alive_new_prompt_page_title_not_translate", true, true)
            if (titleKey) {
                (this.titleView.value as TextView).text = "AI Alive"
            } else {
                (this.titleView.value as TextView).text = this.resources.getString(2131820675)
            }
            RtlUtils.updateMargins(this.headerBar.value as View, null, this.obtainStatusBarHeight(), null, null, false, 29)
            RtlUtils.updateMargins(this.titleView.value as View, null, this.obtainStatusBarHeight(), null, null, false, 29)
            this.promptsList.bindLifecycle(this.lifecycle)
            this.promptsList.setItemBackGroundColorRes(R.attr.a0q)
            val chipBg = this.chipBackgroundView.value as View
            val chipGrad = GradientDrawableBuilder()
            chipGrad.colorAttr = R.attr.a06
            chipGrad.cornerRadius = DimenUtils.toPx(DpConverter.fromDp(20)).toFloat()
            chipBg.background = chipGrad.build(chipBg.context)
            val btnStyle = SettingsManager2.getInstance().getInt(31744, 0, "studio_ai_live_new_prompt_page_button_style", true)
            if (btnStyle == 1) {
                val container = this.promptContainer
                val grad = GradientDrawableBuilder()
                grad.color = -1
                grad.cornerRadius = DimenUtils.toPx(DpConverter.fromDp(24)).toFloat()
                container.background = grad.build(activity)
            }
            this.promptEditText.setFilters(arrayOf(MaxLengthInputFilter(this)))
            this.promptEditText.addTextChangedListener(this.promptTextWatcher)
            this.promptEditText.setOnEditorActionListener(SearchDoneListener.INSTANCE)
            PostUtils.post(this, SceneRunnable(this, 83))
            this.obtainSoftKeyboardListener().start()
            val v = SettingsManager2.getInstance().getBoolean(31744, "studio_ai_alive_new_prompt_keyboard_animation", true, true)
            if (v) {
                val abis = Build.SUPPORTED_64_BIT_ABIS
                if (abis.size != 0 || !SettingsManager2.getInstance().getBoolean(31744, "studio_ai_alive_new_prompt_page_32bit_downgrade", true, true)) {
                    AppConfig.setInsetsListener(this.keyboardContainer.value as View,
                            KeyboardInsetCallback(this))
                }
            }
        }
        this.lifecycle.addObserver(AILivePhotoPromptV2SceneInitObserver(this))
        val xt4 = this.pageSource()
        val prop2 = QuotaRemainOfRecord.INSTANCE
        val h1 = AwS548S0100000_14_I1(this, 306)
        val state = Lifecycle.State.STARTED
        this.observeState(xt4, prop2, state, h1)
        this.observeState(this.pageSource(), ImageLoadObserver.INSTANCE,
                state, AwS565S0100000_31_I1(this, 137))
        this.observeState(this.pageSource(), PromptStateObserver.INSTANCE,
                state, AwS565S0100000_31_I1(this, 142))
        val prop5 = PresetPromptRequestStateProperty.INSTANCE
        val resumed = Lifecycle.State.RESUMED
        this.observeState(this.pageSource(), prop5,
                resumed, AwS565S0100000_31_I1(this, 146))
        this.observeState(this.pageSource(), ValidationObserver.INSTANCE,
                resumed, AwS565S0100000_31_I1(this, 150))
        CoroutineLauncher.launch(this.lifecycleScope, null, null,
                PromptScenePrefetchJob(this, null), 3)
        CoroutineLauncher.launch(this.lifecycleScope, null, null,
                PromptSceneWatchJob(this, null), 3)
        this.obtainSoftKeyboardListener().setKeyboardListener(this)
    }

    fun onClick(view: View) {
        val id = view.id
        if (id == R.id.e_p) {
            this.keyboardShown = false
            (this.callbacks() as PromptCallbacks).onBack.invoke()
            return
        }
        if (id == R.id.j_b) {
            val text = (pageSource().state as PromptPageState).promptModel.text
            if (text.isNullOrEmpty()) return
            this.runWhenPromptValid(AwS534S0100000_31_I1(this, 221))
            return
        }
        if (id == R.id.atz) {
            if ((pageSource().state as PromptPageState).promptPending) return
            val promptText = "${EditTextUtils.textOf(this.promptEditText,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0HZ4QeWTB9QhiAYCdRmXrnRXiUj1OPvMBfeP8b5puw5jCYHSaBtBm9GkICsFIA7m3fHSIgS0gE79UAHdTZujL7EkEuJwu1RbpogZlekU=",
                    null))}"
            val ob = (this.callbacks() as PromptCallbacks).requestAiWriter.invoke(promptText)
                    .observeOn(IoScheduler.get())
                    .doOnSubscribe(CallbackConsumer2(this, 14))
                    .doOnTerminate(CallbackConsumer2(this, 15))
                    .doFinally(CallbackConsumer2(this, 16))
                    .subscribe(CallbackConsumer2(this, 17),
                            DispatchingConsumer4(this, 16))
            DisposableUtils.add(this.disposableBag, ob)
            return
        }
    }

    // Fits an image with the given height/width ratio into the preview box.
    fun calcPreviewSize(boxRatio: Float, imageRatio: Float): Size {
        return if (imageRatio <= boxRatio) {
            val w = this.previewImageBox.width
            Size(w, (w * imageRatio).toInt())
        } else {
            val h = this.previewImageBox.height
            var calW = (h / imageRatio).toInt()
            val calH = this.previewImageBox.height
            if (calW > this.previewImageBox.width) {
                calW = this.previewImageBox.width
                val pad = (this.previewImageBox.width * imageRatio).toInt()
                return Size(calW, pad)
            }
            Size(calW, calH)
        }
    }

    fun applyPromptHint(editText: EditTextView, hint: String): Boolean {
        val enterFrom = (pageSource().state as PromptPageState).pageModel.enterFrom
        if (enterFrom != EnterFromType.SHOOT) {
            return false
        }
        if (hint.length == 0) {
            return false
        }
        editText.setHint(hint)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        return ViewUtils.inflate(inflater.cloneInContext(ThemedContextWrapper(mActivity, R.style.y1)), R.layout.eta,
                container, false) as ViewGroup?
    }

    fun animateKeyboardFrame(
        vals: Pair<SizeValue, SizeValue>,
        secondary: Pair<AnimationStep, AnimationStep>,
        tertiary: Pair<AnimationTriple, AnimationTriple>,
        isShowing: Boolean,
        keyboardHeight: Int) {

        val v = SettingsManager2.getInstance().getBoolean(31744, "studio_ai_alive_new_prompt_keyboard_animation", true, true)
        if (v) {
            val abis = Build.SUPPORTED_64_BIT_ABIS
            if (abis.size != 0 || !SettingsManager2.getInstance().getBoolean(31744, "studio_ai_alive_new_prompt_page_32bit_downgrade", true, true)) {
                this.keyboardAnimator?.cancel()
                val animator1 = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(this.animationDuration)
                animator1.interpolator = InterpolatorFactory.create()
                this.keyboardAnimator = animator1
                animator1.addUpdateListener(AnimationUpdateListener(
                    vals, secondary, tertiary, this, isShowing, keyboardHeight))
                val animator = this.keyboardAnimator
                animator?.addListener(ViewAnimatorListener2(this, isShowing))
                val animator2 = this.keyboardAnimator
                animator2?.start()
                return
            }
        }

        RtlUtils.updatePaddings(this.keyboardContainer.value as View, null, null, null,
            if (isShowing) keyboardHeight else 0, 23)

        if (this.previewImage.visibility != 0) {
            this.updatePreviewAnimation(false)
        }

        applyKeyboardFrame(vals, secondary, tertiary, this, isShowing,
            keyboardHeight, 1.0f)
        PostUtils.post(this, KeyboardStateRunnable(
            this, isShowing, 1))
    }

    fun promptPager(): PromptPager {
        if (this.flagValue < 0) {
            return this.promptStateLazy!!.value as PromptPager
        }
        var out = this.promptAttachmentState
        if (out == null) {
            out = PromptPager(0)
            this.promptAttachmentState = out
        }
        return out
    }

    fun obtainSoftKeyboardListener(): StatusBarAdaptSoftKeyBoardListener {
        if (this.flagValue < 0) {
            return this.softKeyboardListenerLazy!!.value as StatusBarAdaptSoftKeyBoardListener
        }
        var listener = this.softKeyboardListener
        if (listener == null) {
            listener = StatusBarAdaptSoftKeyBoardListener(this.activity)
            this.softKeyboardListener = listener
        }
        return listener
    }

    fun obtainStatusBarHeight(): Int {
        if (this.flagValue < 0) {
            return this.statusBarHeightLazy!!.value as Int
        }
        var height = this.statusBarHeight
        if (height == null) {
            val ctx = this.activity
            height = if (ctx != null) ScreenUtils.getStatusBarHeight(ctx) else 0
            this.statusBarHeight = height
        }
        return height
    }

    companion object {
        @JvmStatic
        fun applyKeyboardFrame(
            vals: Pair<SizeValue, SizeValue>,
            triple: Pair<AnimationStep, AnimationStep>,
            secondary: Pair<AnimationTriple, AnimationTriple>,
            scene: AiLivePhotoPromptScene,
            down: Boolean,
            keyboardHeight: Int,
            fraction: Float) {

            val previewSize = lerpInt(fraction, vals.first.value, vals.second.value)
            val panelTop = lerpInt(fraction, triple.first.topValue, triple.second.topValue)
            val panelBottom = lerpInt(fraction, triple.first.bottomValue, triple.second.bottomValue)
            val panelStart = lerpInt(fraction, triple.first.startValue, triple.second.startValue)
            val panelEnd = lerpInt(fraction, triple.first.endValue, triple.second.endValue)
            val edgeStart = lerpInt(fraction, secondary.first.startValue, secondary.second.startValue)
            val edgeEnd = lerpInt(fraction, secondary.first.midValue, secondary.second.midValue)
            val edgeTop = lerpInt(fraction, secondary.first.endValue, secondary.second.endValue)

            val startWeight = triple.first.fraction
            val leftWeight = (triple.second.fraction - startWeight) * fraction * 2 + startWeight

            RtlUtils.updateMargins(scene.chipBackgroundView.value as View, null, null, null, previewSize, false, 23)
            RtlUtils.updateMargins(scene.promptContainer, panelTop, null, panelBottom, panelStart, false, 18)
            StringResolver3.applySize(-1, panelEnd, scene.promptContainer)
            RtlUtils.updateMargins(scene.previewImageBox, null, edgeStart, null, edgeEnd, false, 21)
            RtlUtils.updateMargins(scene.previewFrame, edgeTop, null, edgeTop, null, false, 26)

            ViewUtils.setTextAlpha(scene.titleView.value as TuxTextView, if (scene.keyboardShown) 1 - fraction else fraction)

            Logger11.debug(LogTags.DEFAULT,
                StringBuilderPool.release(StringBuilderPool.obtain().append("showKey:").append(down).append(", keyHeight:")
                    .append(keyboardHeight).append(", ivW:").append(scene.previewImageBox.width)
                    .append(", ivH:").append(scene.previewImageBox.height)
                    .append(", value:").append(fraction)))

            ViewUtils.setLinearLayoutAlpha(scene.leftPanel.value as LinearLayout, leftWeight)
            ViewUtils.setLinearLayoutAlpha(scene.rightPanel.value as LinearLayout, 1.0f - leftWeight)

            scene.applyImageAspectRatio()
            scene.updatePreviewSize()
        }

        // Linear interpolation from start to end by the given fraction.
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, end: Int): Int {
            return ((end - start) * fraction + start).toInt()
        }
    }
}
