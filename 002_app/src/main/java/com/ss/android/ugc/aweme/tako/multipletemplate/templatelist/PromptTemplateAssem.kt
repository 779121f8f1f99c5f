/*
 * Builds the prompt-input slot of the template page: onViewCreated styles the container and accent
 * view, routes taps on the prompt text, another view and the input field to a keyboard popup, and
 * wires the send and confirm buttons. The shared TemplateListViewModel gets the enter params and
 * page type, sends the typed prompt, and pushes the selected template item back into the input
 * field. Template data comes either through templateListLazy or the templateList cache, depending
 * on lazyInitMode. The popup is fetched at the end of view setup and released on confirm or
 * destroy.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.templatelist

import app.AbilityFinder
import app.AbilityLazy
import app.ActivityScope
import app.AssemLazyConfig
import app.AssemUtils
import app.AssemViewModelFactory
import app.AttrResolver
import app.BackgroundBuilder
import app.ButtonView
import app.DensityUtils
import app.DimensionUtils
import app.EditTextHolder
import app.EnterParams
import app.FragmentFinder
import app.InputTextWatcher
import app.ui.KeyboardPopup
import app.ui.KeyboardServiceProvider
import app.LazyInitConfig
import app.PopupDismissListener
import app.ui.ReleasableResource
import app.ui.SelectTemplateItemProperty
import app.StateSubscriber
import app.ui.TakoPageType
import app.ViewModelInitializer
import app.ViewUtils
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.services.IKeyboardService
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R

/**
 * 输入Prompt的键盘UI
 */
class PromptTemplateAssem : UISlotAssem() {
    /**
     * Cache used only when lazyInitMode is zero or more; a null read leaves it null, so the next
     * refreshTemplates reads again.
     */
    var templateList: List<*>? = null

    /**
     * Assigned at the end of onViewCreated; released by the confirm button and by onDestroy.
     */
    var keyboardPopup: ReleasableResource? = null
    var popupShown = false

    // 小于 0 时模板列表走 lazy，否则手动缓存到 templateList
    val lazyInitMode: Int = LazyInitConfig.mode
    /**
     * Non-null exactly when lazyInitMode < 0, which is why refreshTemplates can use !! on that
     * branch; both are vals, so the pairing never changes. With mode -1 the data is read once and
     * memoized, even if null; with mode 0 this is null.
     */
    val templateListLazy: Lazy<List<*>?>? =
        if (lazyInitMode < 0) lazy { AssemUtils.getData<List<*>>(this, "ai_template_list") } else null

    private val promptContainer by lazy { contentView.findViewById<View>(R.id.kiz) }
    private val dividerView by lazy { contentView.findViewById<View>(R.id.kmx) }
    val inputField by lazy { contentView.findViewById<EditTextHolder>(R.id.kmy) }
    private val promptTextView by lazy { contentView.findViewById<TuxTextView>(R.id.kiu) }
    val sendActionView by lazy { contentView.findViewById<ButtonView>(R.id.arj) }
    private val confirmView by lazy { contentView.findViewById<ButtonView>(R.id.kmw) }
    private val accentView by lazy { contentView.findViewById<View>(R.id.arz) }

    private val presenterLazy =
        AbilityLazy<EnterParams>(checkSupervisorPrepared(), AbilityFinder(this, EnterParams::class.java, null))

    private val templateListViewModel: TemplateListViewModel by run {
        val modelClass = TemplateListViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.viewModelKey(this, modelClass),
            ActivityScope,
            AssemLazyConfig,
            { modelClass.java.name },
            ViewModelInitializer,
            null,
            true
        )
    }

    fun refreshTemplates() {
        val templates = (if (lazyInitMode < 0) {
            templateListLazy!!.value
        } else {
            templateList ?: AssemUtils.getData<List<*>>(this, "ai_template_list").also { templateList = it }
        }) ?: return
        // An empty list, or one whose first element is null, skips loading; a null list already
        // returned above.
        if (templates.firstOrNull() != null) {
            val viewModel = templateListViewModel
            val context = contentView.context
            viewModel.withState { viewModel.loadTemplates(context) }
        }
    }

    /**
     * Called from onViewCreated to hand the EnterParams to the view model.
     */
    fun getPresenter(): EnterParams = presenterLazy.value

    override fun ur(): Int = R.layout.fy_

    override fun onDestroy() {
        super.onDestroy()
        // Null when the keyboard service gave no popup, in which case nothing is released.
        keyboardPopup?.release()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.observeData(this) { refreshTemplates() }
        // 背景
        promptContainer.background = BackgroundBuilder().apply {
            backgroundColorAttr = R.attr.a1b
            cornerRadius = DensityUtils.dp(8)
            strokeWidth = DimensionUtils.roundToInt(DensityUtils.dp(0.5))
            strokeColorAttr = R.attr.a0p
        }.build(promptContainer.context)

        // 渐变背景
        accentView.background = run {
            // Falls back to white when the attribute resolves to null. Example: an opaque color
            // gives alpha 1.0, so the gradient runs from alpha 0 at the top to (1.0 * 0.5 *
            // 255).toInt() = 127 at the bottom, keeping the same RGB.
            val color = AttrResolver.getColorInt(R.attr.a1b, accentView.context) ?: Color.WHITE
            // 模拟 alpha 从 0 到 0.5（乘以原色的 alpha）
            val alpha = Color.alpha(color) / 255.0f
            val startColor = Color.argb(
                (0.0f * alpha * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color)
            )
            val endColor = Color.argb(
                (alpha * 0.5f * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color)
            )

            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor, endColor)
            )
            gradient
        }

        // Holder shared with InputTextWatcher; it starts with a null element.
        val lastText = Ref.ObjectRef<String>()

        // 点击 PromptTextView
        val promptClick = View.OnClickListener { (keyboardPopup as? KeyboardPopup)?.show() }
        ViewUtils.setTextClickListener(promptTextView, promptClick)
        ViewUtils.attachClickListener(promptClick, contentView.findViewById<View>(R.id.kl2))
        // 中间输入框
        ViewUtils.setInputClickListener(inputField, promptClick)

        // 发送按钮
        ViewUtils.setButtonClickListener(sendActionView, View.OnClickListener {
            // A null text is sent as an empty string.
            templateListViewModel.sendPrompt(inputField.text?.toString().orEmpty())
        })

        // 完成按钮
        ViewUtils.setButtonClickListener(confirmView, View.OnClickListener {
            keyboardPopup?.release()
        })

        val viewModel = templateListViewModel
        // Hands the EnterParams to the shared view model along with the page type.
        viewModel.enterParams = getPresenter()
        viewModel.pageType = TakoPageType.TAKO_TEMPLATE_ACTIVITY

        // Mirrors the selected template item into the input field; a null selection clears it.
        StateSubscriber.selectSubscribe(
            this,
            templateListViewModel,
            SelectTemplateItemProperty,
            null,
            { selected: Any? -> inputField.setText(selected?.toString().orEmpty()) },
            6
        )

        // 设置InputField的焦点和是否focusable
        val editText = inputField
        // The field cannot take focus or show a cursor, so it cannot be edited directly; the root
        // view below takes focus instead.
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.isCursorVisible = false

        inputField.addTextChangedListener(InputTextWatcher(this, lastText))

        val rootView = contentView
        rootView.isFocusable = true
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()

        val activity = FragmentFinder.getActivity(this)
        val service: IKeyboardService = KeyboardServiceProvider.get()
        // When no activity is found, null is passed for both the decor view and the activity.
        val popup = service.getKeyboardPopup(activity?.window?.decorView, activity)
        keyboardPopup = popup
        // A null popup leaves keyboardPopup null; otherwise the dismiss listener is attached
        // before the popup is shown.
        if (popup != null) {
            popup.dismissListener = PopupDismissListener(this)
            popup.show()
        }
    }
}
