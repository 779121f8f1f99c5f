/*
 * Sets up the group-name text field. When the view is created, it styles the field and fills it
 * from the view model's state. It also sets a 30-character limit, adds a text watcher, an
 * editor-action listener, clear and toggle clicks, and four view-model subscriptions. It registers
 * a layout-change listener unless the supervisor config marks the layout as a panel. showError
 * switches the field to an error look: the error row becomes visible, the counter is recolored,
 * and the background is redrawn with a stroke.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem

import adapters.ClassKeyProvider
import adapters.ClickAdapter
import adapters.LayoutChangeAdapter
import adapters.PostRunnable
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.viewmodel.EditGroupNameViewModel
import java.util.Locale
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R
import app.ui.ActionButton2
import app.ui.AssemVMFactory
import ui.CharLimitFilter
import ui.DensityUtils
import app.ui.DpConverter
import ui.EditGroupNameConfig
import app.ui.EditTextView
import ui.EditorActionListener
import ui.FastLazy
import app.ui.GradientDrawableBuilder
import ui.LayoutKind
import ui.NameEventA
import ui.NameEventB
import ui.NameEventC
import ui.NameEventD
import ui.NameTextWatcher
import app.ui.NoopComponentMarker
import ui.StateFactory
import app.ui.SubscribeHelper
import ui.SupervisorDataGetter
import ui.SupervisorDataLazy
import ui.ViewModelFactories
import ui.ViewUtils

class EditGroupNameEditTextAssem : UIContentAssem() {

    /**
     * Only layoutKind is read from this config. If it is null, the layout-change listener in
     * onViewCreated is still added, because null never equals the panel value.
     */
    private val stateHolder: EditGroupNameConfig? by SupervisorDataLazy(checkSupervisorPrepared(), SupervisorDataGetter(this, EditGroupNameConfig::class.java, null))

    val editText: EditTextView by FastLazy.of(AwS524S0100000_21_I1(this, 79))
    private val clearButton: TuxIconView by FastLazy.of(AwS524S0100000_21_I1(this, 76))
    private val counterView: TuxTextView by FastLazy.of(AwS524S0100000_21_I1(this, 78))
    private val toggleView: ActionButton2 by FastLazy.of(AwS524S0100000_21_I1(this, 77))
    private val errorContainer: View by FastLazy.of(AwS524S0100000_21_I1(this, 81))
    private val errorText: TextView by FastLazy.of(AwS524S0100000_21_I1(this, 80))

    val vm: EditGroupNameViewModel by run {
        val vmClass = EditGroupNameViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveScope(this, vmClass),
            StateFactory.DEFAULT,
            ViewModelFactories.DEFAULT,
            ClassKeyProvider(vmClass, 43),
            NoopComponentMarker.INSTANCE,
            null,
            true
        )
    }

    /**
     * Set to true by showError. It is public, so other code can read it.
     */
    var errorShown = false

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        editText.background = GradientDrawableBuilder().apply {
            backgroundColorAttr = R.attr.bs
            cornerRadius = DensityUtils.dp(8)
        }.build(editText.context)

        val state = vm.stateLazy.value
        // Editing starts from the existing name only when there is state and the view model's
        // scope accepts it. Otherwise the name is only shown as a hint.
        val allowEdit = state != null && vm.scopeLazy.value.matchesCurrent(state)
        val originName = vm.scopeLazy.value?.displayNameFor(vm.defaultLazy.value).orEmpty()
        // The two values are mutually exclusive, so the name appears either as hint or as text,
        // never both. Example: originName "Team" with allowEdit true gives an empty hint, text
        // "Team", the cursor at 4, a visible clear button, and a counter built from 4 and 30.
        val displayName = if (allowEdit) "" else originName
        val clearContent = if (allowEdit) originName else ""

        editText.setHint(displayName)
        editText.setText(clearContent)
        // Places the cursor after the prefilled text so typing appends to it.
        editText.setSelection(clearContent.length)

        // The clear button is hidden when the field starts empty.
        ViewUtils.setVisibility(if (clearContent.isEmpty()) View.GONE else View.VISIBLE, clearButton)
        // 30 is the maximum group name length
        counterView.text = ViewUtils.format(Locale.US, editText.context.getString(2131836123), *arrayOf<Any>(clearContent.length, 30))
        // This filter enforces the same 30 used by the counter. Changing one limit without the
        // other would let the counter and the filter disagree.
        editText.filters = arrayOf(CharLimitFilter(editText, 30, AwS524S0100000_21_I1(this, 24)))

        editText.addTextChangedListener(NameTextWatcher(editText, this))
        // Posted to the view's queue through HandlerHook, so it runs after the current setup pass
        // rather than inline.
        HandlerHook.viewPost(editText, PostRunnable(editText, 48))
        editText.setOnEditorActionListener(EditorActionListener(editText, this))

        ViewUtils.setIconClickListener(clearButton, ClickAdapter(this, 0))

        ViewUtils.setButtonClickListener(toggleView, ClickAdapter(this, 1))

        // Each subscription selects one event from the view model and routes it to a separate
        // callback on this assem.
        SubscribeHelper.selectSubscribe(this, vm, NameEventB.INSTANCE, null, AwS586S0100000_21_I1(this, 23), 6)
        SubscribeHelper.selectSubscribe(this, vm, NameEventA.INSTANCE, null, AwS586S0100000_21_I1(this, 24), 6)
        SubscribeHelper.selectSubscribe(this, vm, NameEventC.INSTANCE, null, AwS586S0100000_21_I1(this, 25), 6)
        SubscribeHelper.selectSubscribe(this, vm, NameEventD.INSTANCE, null, AwS586S0100000_21_I1(this, 26), 6)

        if (stateHolder?.layoutKind != LayoutKind.PANEL.value) getContentView().addOnLayoutChangeListener(LayoutChangeAdapter(this, 1))

    }

    /**
     * message is a string resource id.
     */
    fun showError(message: Int) {
        errorShown = true
        ViewUtils.setVisibility(View.VISIBLE, errorContainer)
        errorText.apply {
            ViewUtils.setVisibility(View.VISIBLE, this)
            text = context.getString(message)
        }
        counterView.setTextColorRes(R.attr.a0f)
        // Keeps the fill and corner radius set in onViewCreated and adds a 1dp stroke, rounded to
        // whole pixels, in the error color attribute.
        editText.background = GradientDrawableBuilder().apply {
            strokeWidth = DpConverter.roundToPx(DensityUtils.dp(1))
            strokeColorAttr = R.attr.a0f
            backgroundColorAttr = R.attr.bs
            cornerRadius = DensityUtils.dp(8)
        }.build(editText.context)
    }

}
