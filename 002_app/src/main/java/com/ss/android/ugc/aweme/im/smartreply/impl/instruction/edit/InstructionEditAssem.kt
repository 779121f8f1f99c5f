/*
 * Builds the text-editing panel inside the instruction edit sheet. It finds its views lazily in
 * the container, fills the title, hint and text from the args state and the view model, and turns
 * button clicks into view model state changes. The subscriptions set up in onViewCreated carry
 * state back to the views: a new reply text rewrites the field, and the loading flag swaps the
 * input button between a spinner and its label. onResume shows the keyboard only once per
 * instance, guarded by hasShown, and first applies any reset queued in pendingStateReset.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.instruction.edit

import X.AssemArgsLoader
import X.AssemLazyValue
import X.AssemSubscribers
import X.AssemViewModelFactory
import X.AssemVmInitializer
import X.ButtonView
import X.CallSiteInfo
import X.ConfigProperty
import X.DefaultScope
import X.EditTextAccessor
import X.EditTextHolder
import X.EditTextWatcher
import X.InstructionEditArgsState
import X.KeyboardUtils
import X.LoadingDrawable
import X.ReplySelector
import X.ReplyStateProperty
import X.ReplyTextProperty
import X.ScopeSelector
import X.SectionCallback
import X.SectionType
import X.SelectorProperty
import X.StateSelector
import X.SubscribeConfigs
import X.TextCallback
import X.ViewModelConfigs
import X.ViewUtils
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class InstructionEditAssem : UISlotAssem() {

    /**
     * Args state that the host fragment provides through the assem loader; sectionState exposes it
     * as nullable, so every reader uses safe calls.
     */
    @JvmField
    val sectionStateHolder: AssemLazyValue<InstructionEditArgsState> =
        AssemLazyValue(checkSupervisorPrepared(), AssemArgsLoader(this, InstructionEditArgsState::class.java, null))

    /**
     * Keyed by the view model class name, the same key the fragment uses when it resolves its own
     * InstructionEditVM.
     */
    val viewModel: InstructionEditVM by AssemViewModelFactory.assemViewModel(
        this,
        AssemViewModelFactory.viewModelClassOf(this, InstructionEditVM::class),
        DefaultScope,
        ViewModelConfigs.DEFAULT,
        { InstructionEditVM::class.java.name },
        AssemVmInitializer,
        null,
        true,
    )

    /**
     * Each view lookup is deferred until first read and yields null when there is no container
     * view or no view with that id, so every use goes through a safe call.
     */
    @JvmField
    val titleViewLazy: Lazy<TextView?> = lazy { containerView?.findViewById<TextView>(2131310319) }

    @JvmField
    val confirmButtonLazy: Lazy<View?> = lazy { containerView?.findViewById<View>(2131300466) }

    @JvmField
    val iconViewLazy: Lazy<TuxIconView?> = lazy { containerView?.findViewById<TuxIconView>(2131305611) }

    @JvmField
    val editTextLazy: Lazy<EditTextHolder?> = lazy { containerView?.findViewById<EditTextHolder>(2131302704) }

    @JvmField
    val footerViewLazy: Lazy<View?> = lazy { containerView?.findViewById<View>(2131310377) }

    @JvmField
    val actionViewLazy: Lazy<View?> = lazy { containerView?.findViewById<View>(2131298364) }

    @JvmField
    val inputLayoutLazy: Lazy<ButtonView?> = lazy { containerView?.findViewById<ButtonView>(2131301748) }

    val editText: EditTextHolder?
        get() = editTextLazy.value

    val sectionState: InstructionEditArgsState?
        get() = sectionStateHolder.getValue()

    val inputLayout: ButtonView?
        get() = inputLayoutLazy.value

    /**
     * Kept so that onDestroy and the hide path of showLoading can stop the running animation.
     */
    @JvmField
    var loadingDrawable: LoadingDrawable? = null

    /**
     * Set once the keyboard has been shown, so later resumes do not pop it up again.
     */
    @JvmField
    var hasShown = false

    @JvmField
    var pendingText: String? = null

    @JvmField
    var pendingStateReset = false

    override fun onDestroy() {
        super.onDestroy()
        loadingDrawable?.stop()
        loadingDrawable = null
    }

    override fun onResume() {
        super.onResume()
        // The reset runs before the hasShown check, so it applies on any resume where the flag is
        // set, not only the first one.
        if (pendingStateReset) {
            pendingStateReset = false
            viewModel.setState { copy(text = callbackText, progress = false, sendEnable = false) }
        }
        if (hasShown) return
        // If the edit text is not found, hasShown stays false and the next resume tries again.
        val edit = editText ?: return
        hasShown = true
        KeyboardUtils.showKeyboard(edit)
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // The title depends on the section type; any other type, or a missing config, leaves the
        // title null.
        titleViewLazy.value?.text = when (sectionState?.config?.sectionType) {
            SectionType.AI_CANNOT_REPLY -> getContext_2()?.getString(2131847799)
            SectionType.ASK_FOR_APPROVAL -> getContext_2()?.getString(2131847798)
            else -> null
        }

        confirmButtonLazy.value?.let { selectView ->
            ViewUtils.setClickListener(View.OnClickListener {
                // Confirm only sets progress to true; the work that follows is left to whatever
                // observes that state.
                viewModel.setState { copy(progress = true) }
            }, selectView)
        }

        iconViewLazy.value?.let { iconView ->
            ViewUtils.setIconClickListener(iconView, View.OnClickListener {
                // The close icon asks for dismissal through the state instead of closing the sheet
                // itself.
                viewModel.setState { copy(dismiss = true) }
            })
        }

        // Seeds the field from the current state, whose default text is the config's currentText.
        editText?.setText(viewModel.getState_2().text)
        editText?.run {
            // Unknown section types get an empty hint rather than null.
            hint = when (sectionState?.config?.sectionType) {
                SectionType.AI_CANNOT_REPLY -> getContext_2()?.getString(2131847791)
                SectionType.ASK_FOR_APPROVAL -> getContext_2()?.getString(2131847784)
                else -> ""
            }
        }
        // Places the cursor after the existing text: with "abc" it lands at 3, and with no text it
        // lands at 0.
        editText?.setSelection(
            editText?.let {
                EditTextAccessor.getText(
                    it,
                    CallSiteInfo(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzD3SAcE9I5nvHd1Zr0ptSFFb2M8cXJFz2AIpvE8xbto/2RbHYRcLgi+7MOnvuMJpk0i9OxtlbfWIzi1KSZ0IOgD3YZXalnrZRGlsz1NPax72QI+Yyv7n0TrQ==",
                        null,
                    ),
                )
            }?.length ?: 0
        )
        // Attached only after the initial setText, so the watcher does not see the seeding of the
        // field.
        editText?.addTextChangedListener(EditTextWatcher(this))

        inputLayout?.let { selectView ->
            ViewUtils.setButtonClickListener(selectView, View.OnClickListener {
                // Restores text to callbackText and clears progress and sendEnable, the same reset
                // that onResume applies.
                viewModel.setState { copy(text = callbackText, progress = false, sendEnable = false) }
            })
        }

        val model = viewModel
        // Both selectSubscribe calls pass the view model's usedInReusedScene flag into their
        // subscribe configs.
        selectSubscribe(
            model,
            ScopeSelector,
            SelectorProperty,
            SubscribeConfigs.of(model.usedInReusedScene),
            null,
            SectionCallback(this),
        )

        val model1 = viewModel
        selectSubscribe(
            model1,
            ReplySelector,
            ConfigProperty,
            StateSelector,
            SubscribeConfigs.of(model1.usedInReusedScene),
            null,
            TextCallback(this),
        )

        // When the reply text changes, rewrites the field and moves the cursor to its end: "hi"
        // puts it at 2.
        AssemSubscribers.subscribe(this, viewModel, ReplyTextProperty, null, { text: String ->
            editTextLazy.value?.let {
                it.setText(text)
                it.setSelection(it.text?.length ?: 0)
            }
        }, 6)

        // The loading flag toggles the spinner on the input button through showLoading.
        AssemSubscribers.subscribe(this, viewModel, ReplyStateProperty, null, { loading: Boolean ->
            inputLayout?.let { selectView ->
                showLoading(selectView, loading)
            }
        }, 6)
    }

    /**
     * Showing clears the label and sets a fresh spinner as the start icon. Hiding stops and drops
     * the spinner, clears the icon and restores the label from a string resource.
     */
    fun showLoading(layout: ButtonView, show: Boolean) {
        // Without a context nothing changes, including any spinner that is already running.
        val context = layout.context ?: return
        if (show) {
            layout.text = ""
            loadingDrawable = LoadingDrawable(context, R.raw.icon_spinner_normal)
            layout.setButtonStartIconDrawable(loadingDrawable)
            loadingDrawable?.start()
            return
        }
        loadingDrawable?.stop()
        loadingDrawable = null
        layout.setButtonStartIconDrawable(null)
        layout.text = layout.context.getString(2131847789)
    }

    /**
     * Returning false reports that this panel has onResume work of its own.
     */
    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Layout resource that is inflated for this panel.
     */
    override fun ur(): Int {
        return R.layout.cht
    }
}
