/*
 * A fragment that draws the prompt panel and forwards its changes to a shared state store.
 * onCreateView inflates the layout hidden. onViewCreated then subscribes to several state streams,
 * attaches click listeners, builds the rounded panel background, fills the option list and sets up
 * the input field and submit button. animatePanel later makes the root visible and can slide the
 * panel in. The views are looked up lazily, so they can only be read after onCreateView has
 * returned the inflated root.
 */
package app.ui

import Y.ACListenerS161S0100000_34_I1
import Y.ACListenerS163S0100000_36_I1
import Y.AObserverS224S0100000_36_I1
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.tools.utils.KeyboardUtils
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class AigcPromptView : BaseFragment2<AigcSceneState, ActionCallbacks4>() {

    /**
     * Each lookup runs findViewById on first access and then keeps the result, so reading these
     * before the layout is inflated would look up views that do not exist yet.
     */
    private val footerLayout by lazy {
        findViewById<LinearLayout>(R.id.aigc_prompt_main_layout_container_bottom_compound)
    }

    private val contentLayout by lazy {
        findViewById<ConstraintLayout>(R.id.aigc_prompt_main_layout_container)
    }

    private val panelLayout by lazy {
        findViewById<ConstraintLayout>(R.id.aigc_prompt_main_layout)
    }

    private val headerView by lazy {
        findViewById<View>(R.id.aigc_prompt_main_layout_header)
    }

    val inputField: EditTextView by lazy {
        findViewById<EditTextView>(R.id.aigc_prompt_main_input_text)
    }

    private val toolbarLayout by lazy {
        findViewById<LinearLayout>(R.id.aigc_prompt_main_layout_container_bottom_toolbar)
    }

    private val promptLayout by lazy {
        findViewById<ConstraintLayout>(R.id.aigc_prompt_layout)
    }

    private val extraLayout by lazy {
        findViewById<View>(R.id.aigc_prompt_main_layout_extra)
    }

    private val spareView by lazy {
        findViewById<View>(R.id.aigc_prompt_main_layout_header_anchor1)
    }

    private val tipView by lazy {
        findViewById<View>(R.id.aigc_prompt_main_layout_header_anchor2)
    }

    private val submitButton by lazy {
        findViewById<ActionButton2>(R.id.aigc_prompt_main_action)
    }

    private val optionAdapter by lazy {
        OptionAdapter()
    }

    private val inputLayout by lazy {
        findViewById<ConstraintLayout>(R.id.aigc_prompt_main_layout_input_layout)
    }

    /**
     * Holds the labels of the chosen options; it is shared with the adapter and observed in
     * onViewCreated.
     */
    private val selectedOptions = MutableLiveData<Set<String>>()

    fun setupOptions() {
        val adapter = optionAdapter
        // Reset to an empty set before it is handed to the adapter, so each rebuild starts with
        // nothing selected.
        selectedOptions.value = emptySet()
        adapter.setEvent(selectedOptions)
        // Without a scene context nothing is cleared or set, and the adapter keeps whatever items
        // it already held.
        getSceneContext()?.let { context ->
            val items = listOf(
                HeaderOptionItem(context.getString(2131825675)),
                SelectableOptionItem(context.getString(2131825664)),
                SelectableOptionItem(context.getString(2131825663)),
                SelectableOptionItem(context.getString(2131825665)),
                HeaderOptionItem(context.getString(2131825676)),
                SelectableOptionItem(context.getString(2131825672)),
                SelectableOptionItem(context.getString(2131825667)),
                SelectableOptionItem(context.getString(2131825671)),
                SelectableOptionItem(context.getString(2131825669)),
                SelectableOptionItem(context.getString(2131825670)),
                SelectableOptionItem(context.getString(2131825666)),
                SelectableOptionItem(context.getString(2131825668)),
                HeaderOptionItem(context.getString(2131825674))
            )
            // Cleared first so the previous items are dropped before the new list is set.
            optionAdapter.clear()
            optionAdapter.setData(items)
        }
    }

    fun isInputValid(): Boolean {
        // Valid when there is prompt text or at least one task id, and the text is at most 300
        // characters. For example, empty text with one task id passes, while 301 characters fails
        // even if task ids exist.
        val hasContent = !stateStore().state.promptText.isNullOrEmpty() || !stateStore().state.taskIds.isNullOrEmpty()
        return hasContent && stateStore().state.promptText.orEmpty().length <= 300
    }

    fun animatePanel(shouldAnimate: Boolean) {
        // The root is made visible on every call, even without animation, because onCreateView
        // leaves it GONE.
        ViewUtils.setVisibility(View.VISIBLE, mView)
        if (shouldAnimate) {
            // The panel is moved 580dp down, then slides up to 0 over 250ms.
            ViewUtils.setTranslationY(panelLayout, DpConverter.dpToPx(580))
            panelLayout.animate()
                .translationY(0.0f)
                .setInterpolator(EaseInterpolator())
                .setDuration(250)
                .start()
        }
    }

    fun hideKeyboard() {
        // Does nothing when no scene context is available.
        getSceneContext()?.let { KeyboardUtils.hide(inputField, it) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Panel-state changes are delivered only while the fragment is at least STARTED; the
        // streams below use selectSubscribe without an explicit lifecycle state.
        observeState(stateStore(), PanelStateFlow.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 773))
        BaseFragment2.selectSubscribe(this, stateStore(),
            KeyboardStateFlow.INSTANCE,
            AwS570S0100000_36_I1(this, 770)
        )

        BaseFragment2.selectSubscribe(this, stateStore(),
            ErrorEventFlow.INSTANCE,
            AwS568S0100000_34_I1(this, 287)
        )

        BaseFragment2.selectSubscribe(this, stateStore(),
            ToastEventFlow.INSTANCE,
            AwS568S0100000_34_I1(this, 288)
        )

        BaseFragment2.selectSubscribe(this, stateStore(),
            ClearEventFlow.INSTANCE,
            AwS568S0100000_34_I1(this, 289)
        )

        selectedOptions.observe(this, AObserverS224S0100000_36_I1(this, 114))

        ViewUtils.setSafeClickListener(inputLayout, ACListenerS163S0100000_36_I1(this, 135))
        ViewUtils.setSafeClickListener(promptLayout, ACListenerS161S0100000_34_I1(this, 100))
        ViewUtils.setLayoutClickListener(toolbarLayout, ACListenerS163S0100000_36_I1(this, 136))
        ViewUtils.setLayoutClickListener(footerLayout, ACListenerS163S0100000_36_I1(this, 137))
        ViewUtils.setSafeClickListener(contentLayout, ACListenerS163S0100000_36_I1(this, 138))

        val sceneContext = getSceneContext()
        // The background has 14dp corners on the start side only, top and bottom. With no context
        // the background is set to null.
        val drawable: Drawable? = if (sceneContext != null) {
            val builder = ShapeDrawableBuilder()
            builder.colorAttr = R.attr.a1z
            builder.topStartRadius = DpConverter.dpToPx(14)
            builder.bottomStartRadius = DpConverter.dpToPx(14)
            builder.build(sceneContext)
        } else {
            null
        }
        panelLayout.setBackground(drawable)

        setupOptions()

        ViewUtils.setButtonClickListener(submitButton, ACListenerS163S0100000_36_I1(this, 139))
        // setClickable(true) is overridden two lines later: enabled and clickable both follow
        // isInputValid, so a panel with empty state starts disabled.
        submitButton.setLoading(false)
        submitButton.setClickable(true)
        val isValid = isInputValid()
        submitButton.setEnabled(isValid)
        submitButton.setClickable(isValid)

        ViewInsetsHelper.setInsetsListener(panelLayout, AttachListener3(PanelAttachRunnable(this, panelLayout)))

        inputField.apply {
            // The Done action is set so the editor action listener below can react to it.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            addTextChangedListener(SwitchingTextWatcher2(this@AigcPromptView, 18))
            // The text is cleared after the watcher is attached, so the watcher also sees this
            // reset.
            setText("")
            setOnTouchListener(NoOpTouchListener3.INSTANCE)
            setOnEditorActionListener(EditorActionListener2(this@AigcPromptView))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // The theme is set before inflation so the inflated views pick up its attributes.
        setTheme(R.style.y1)
        val rootView = ViewUtils.inflate(inflater, R.layout.c1g, container, false)
        ViewUtils.setVisibility(View.GONE, rootView)
        return rootView as ViewGroup
    }

}
