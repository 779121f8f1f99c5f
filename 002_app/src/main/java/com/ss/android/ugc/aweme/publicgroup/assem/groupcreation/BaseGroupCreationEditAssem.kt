/*
 * Sets up a text input on a group creation screen and keeps its hint and background in step with
 * the typed text. Subclasses name the input layout, an optional hint view, the hint string and the
 * length limit. onViewCreated configures the input once the root view exists and then forwards
 * each change to onTextChanged. Views are reached either through lazies or through find-by-id
 * caches, chosen once by lookupMode. Colors come from the ButtonStyleHolder in stateHolder, and
 * state arrives through the PublicGroupCreationVM subscription started by observeState.
 */
package com.ss.android.ugc.aweme.publicgroup.assem.groupcreation

import Y.ACListenerS142S0100000_15_I1
import Y.AObjectS81S0100000_15_I1
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM
import app.ui.ActivityAttachedChecker
import app.ui.AssemHeaderView
import app.ui.AssemVMFactory
import app.ui.ButtonStyleHolder
import app.ui.ChatViewUtils
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import common.EditStateSelector
import app.ui.EditTextUtils
import app.ui.EditTextView
import common.EditVmInitializer
import common.EncodedText
import app.ui.FeatureFlags52
import common.GroupTextWatcher
import common.ImageUrlModel2
import common.LazyFactory
import common.LazyValue
import app.ui.LazyValue3
import app.ui.NoopComponentMarker
import common.ReflectionUtils
import common.ResourceStrings3
import app.ui.RtlUtils
import app.ui.StringUtils4
import app.ui.SubscribeHelper
import app.ui.ViewModelFactory
import common.ViewUtils
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

public abstract class BaseGroupCreationEditAssem : UISlotAssem() {
    /**
     * Resolved lazily through LazyFactory under a key built from this assem and the view model
     * class; getVm reads it.
     */
    @JvmField
    val vmLazy: AssemVMLazy = ReflectionUtils.getKClass(PublicGroupCreationVM::class.java).let { kClass ->
        LazyFactory.create(this, LazyFactory.defaultKey(this, kClass), NoopComponentMarker.INSTANCE, AssemVMFactory.DEFAULT, AObjectS81S0100000_15_I1(kClass, 322), EditVmInitializer.INSTANCE, null, true)
    }
    /**
     * Its shareContext.styleColors.backgroundColor tints the input layout in onViewCreated and in
     * updateBackground.
     */
    @JvmField
    val stateHolder: LazyValue3<ButtonStyleHolder> = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, ButtonStyleHolder::class.java, null))
    @JvmField
    val minHeight: Int = DimenUtils.roundToPx(DpConverter.dpToPx(51))
    // With a negative lookup mode the views come from these lazies instead of the cached lookups.
    @JvmField
    val inputLayoutLazy: LazyValue<AssemHeaderView>? = if (FeatureFlags52.lookupMode < 0) ImageUrlModel2.createLazy(AwS518S0100000_15_I1(this, 886)) else null
    @JvmField
    val editTextLazy: LazyValue<EditTextView>? = if (FeatureFlags52.lookupMode < 0) ImageUrlModel2.createLazy(AwS518S0100000_15_I1(this, 884)) else null
    @JvmField
    val hintViewLazy: LazyValue<TuxTextView>? = if (FeatureFlags52.lookupMode < 0) ImageUrlModel2.createLazy(AwS518S0100000_15_I1(this, 885)) else null
    /**
     * Read once at construction, so every getter takes the same branch for the life of the
     * instance. The lazies above exist only when it is negative, and the non-negative branch never
     * touches them.
     */
    @JvmField
    val lookupMode: Int = FeatureFlags52.lookupMode
    @JvmField
    var hintViewCache: TuxTextView? = null
    @JvmField
    var editTextCache: EditTextView? = null
    @JvmField
    var cachedInputLayout: AssemHeaderView? = null

    abstract fun onTextChanged(text: String)

    /**
     * Delivers EditStateSelector output on the main dispatcher. onViewCreated calls it first, and
     * overrides call super before adding their own subscriptions, as the description assem does.
     */
    public open fun observeState() {
        SubscribeHelper.subscribe(this, getVm(), EditStateSelector.INSTANCE, DispatcherProvider.main(), AwS580S0100000_15_I1(this, 124), 4)
    }

    /**
     * Shows the hint and fills it with the string for resId from the host context, or null text
     * when there is no host context. It then swaps the input background for
     * ChatViewUtils.createBackground. The hint steps are skipped when getHintView is null.
     * updateBackground reverses both steps.
     */
    fun setHintText(resId: Int) {
        val hintView = getHintView()
        if (hintView != null) {
            ViewUtils.setVisibility(0, hintView)
        }
        val hintView2 = getHintView()
        if (hintView2 != null) {
            val context = getHostContext()
            hintView2.setText(context?.getString(resId))
        }
        getInputLayout().setBackground(ChatViewUtils.createBackground(getInputLayout().getContext()))
    }

    /**
     * Acts only when the resolved text passes StringUtils4.isTrue and the hint is currently
     * visible. It then hides the hint and restores the style-tinted background, undoing
     * setHintText.
     */
    fun updateBackground() {
        val editText = getEditText()
        if (StringUtils4.isTrue(EditTextUtils.resolveText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq9YZPH3zU0aA6miiDEZUKwQPuWVaQW+H2/DoUujrc6aE1+eP8G9YunZHWpfCExJVPBRJkOV9iOG1dlKJugDGSNokjtFGerQWM136kawRCC6ELUdGd4XZ0DlqPNw7HKxw==", null)).toString())) {
            val hintView = getHintView()
            if (hintView != null && hintView.getVisibility() == 0) {
                val hintView2 = getHintView()
                if (hintView2 != null) {
                    ViewUtils.setVisibility(8, hintView2)
                }
                val inputLayout = getInputLayout()
                val context = getInputLayout().getContext()
                // A null holder or any null link in the chain passes null as the tint color.
                val value = stateHolder.value as ButtonStyleHolder?
                inputLayout.setBackground(ChatViewUtils.createTintedDrawable(context, (value?.shareContext?.styleColors?.backgroundColor)))
            }
        }
    }

    /**
     * In cache mode the first call takes the edit text from the input layout and stores it, and
     * later calls reuse it.
     */
    fun getEditText(): EditTextView {
        return if (lookupMode < 0) editTextLazy!!.value as EditTextView else {
            var cache = editTextCache
            if (cache == null) {
                cache = getInputLayout().getEditText()
                editTextCache = cache
            }
            cache
        }
    }

    /**
     * Returns null when getHintViewId is null, which is the default, or when the root view has no
     * such view. A miss leaves the cache null, so the next call looks again.
     */
    public fun getHintView(): TuxTextView? {
        return if (lookupMode < 0) hintViewLazy!!.value as TuxTextView else {
            var view = hintViewCache
            if (view == null) {
                val id = getHintViewId()
                view = if (id != null) getRootView().findViewById<TuxTextView>(id) else null
                hintViewCache = view
            }
            view
        }
    }

    open fun getHintViewId(): Int? = null

    abstract fun getHintRes(): Int

    public override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        observeState()
        // The host context may be null; the app context is then used to resolve the hint and the
        // tint.
        val context = getHostContext() ?: ChatViewUtils.getAppContext()
        val inputLayout = getInputLayout()
        inputLayout.setOptionEnabled(false)
        inputLayout.setMinimumHeight(minHeight)
        ActivityAttachedChecker.hide(inputLayout.findViewById(online.lihon.tiktok.R.id.vu3))
        RtlUtils.setPadding(inputLayout.findViewById(online.lihon.tiktok.R.id.ic5), null, DimenUtils.roundToPx(DpConverter.dpToPx(0)), null, DimenUtils.roundToPx(DpConverter.dpToPx(0)), false, 21)
        val value = stateHolder.value as ButtonStyleHolder?
        inputLayout.setBackground(ChatViewUtils.createTintedDrawable(context, (value?.shareContext?.styleColors?.backgroundColor)))
        val editText = inputLayout.getEditText()
        editText.setHint(context.getString(getHintRes()))
        editText.setGravity(16)
        inputLayout.setInputType(131073)
        val maxLength = getMaxLength()
        // The length filter and its message use the same count; with the description assem's 100,
        // the quantity string picks its plural form for 100 and also formats 100.
        editText.setFilters(ChatViewUtils.createInputFilters(maxLength, editText, ResourceStrings3.quantityString(2131755261, maxLength, maxLength)))
        editText.setTextAlignment(5)
        // Initial text is set before the watcher is attached, so it is passed to onTextChanged
        // directly. The cursor goes to the end of the resolved text: "abc" puts it at 3, and a
        // null result gives "" and 0.
        val initialText = getInitialText()
        if (initialText != null) {
            editText.setText(initialText)
            val resolved = EditTextUtils.resolveText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq9YZPH3zU0aA6miiDEZUKwQPuWVaQW+H2/DoUujrc6aE1+eP8G9YunZHWpfCExJVPBRJkOV9iOG1dlL4ytK3G6qEb8IEi8s+9cQHaZ", null))
            val selText = resolved?.toString() ?: ""
            editText.setSelection(selText.length)
            onTextChanged(selText)
        }
        editText.addTextChangedListener(GroupTextWatcher(this))
        ViewUtils.bindViewListener(getInputLayout(), ACListenerS142S0100000_15_I1(this, 175))
    }

    open fun getInitialText(): String? = null

    /**
     * Cache mode finds the view by getInputLayoutId under the root view on first use, so it needs
     * the root view to exist.
     */
    public fun getInputLayout(): AssemHeaderView {
        return if (lookupMode < 0) inputLayoutLazy!!.value as AssemHeaderView else {
            var layout = cachedInputLayout
            if (layout == null) {
                layout = getRootView().findViewById<AssemHeaderView>(getInputLayoutId())
                cachedInputLayout = layout
            }
            layout
        }
    }

    abstract fun getInputLayoutId(): Int

    abstract fun getMaxLength(): Int

    public fun getVm(): PublicGroupCreationVM {
        return vmLazy.value as PublicGroupCreationVM
    }
}
