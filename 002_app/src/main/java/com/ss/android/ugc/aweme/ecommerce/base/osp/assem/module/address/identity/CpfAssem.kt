/*
 * Renders the content for entering a CPF identity value: it reads entry parameters, fills the nav
 * bar, builds a required input field under the form board, wires the submit button and subscribes
 * to its view model. The parameters come either from a state holder or from a lazy provider,
 * chosen once by a feature mode, and onViewCreated reads them several times, so getEnterParams
 * must be able to answer by then. The selected option, trigger event and address flag captured in
 * onViewCreated are later read by buildTrackParams, so that method gives full results only after
 * the view exists.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity

import app.ui.AnimationEffectTypeA
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BoardEditState2
import app.ui.CpfEventPolicy
import app.ui.CpfStateHolder
import app.ui.CpfVmConfig
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FieldState
import app.ui.FocusChangeListener
import app.ui.FormFieldWatcher
import app.ui.IdentityValueFormatter
import app.ui.InputView
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.MapUtils2
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NoopComponentMarker
import app.ui.StringUtils
import app.ui.SubscribeHelper
import app.ui.SupervisedLazy
import app.ui.ViewBinder6
import app.ui.ViewModelFactory2
import app.ui.ViewUtils

import Y.AObjectS82S0100000_16_I1

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel

import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1

import online.lihon.tiktok.R

import ecommerce.clicklisteners.AjS300S0300000_16_I1

class CpfAssem : UIContentAssem() {

    /**
     * Read once when the instance is built, so the params source in getEnterParams stays fixed for
     * this instance's lifetime.
     */
    private val lazyMode: Int = FeatureFlags52.lazyMode

    private val viewModel: CpfViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, CpfViewModel::class),
        NoopComponentMarker,
        DslBuilderHolder.defaultBuilder,
        AObjectS82S0100000_16_I1(CpfViewModel::class, 12),
        CpfVmConfig.config,
        null,
        true
    )

    private var enterParams: CpfEnterParams? = null

    private val enterParamsStateHolder: CpfStateHolder by SupervisedLazy(
        checkSupervisorPrepared(),
        ViewModelFactory2(this, CpfStateHolder::class.java, null)
    )

    /**
     * Built only for a negative mode, which is exactly the case in which getEnterParams
     * dereferences it, so the !! there cannot hit null.
     */
    private val enterParamsOld: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 91)) else null

    private val deferredValue: LazyValue<*> = LazyFactory.create(AwS519S0100000_16_I1(this, 92))

    // Negative mode reads the params from the lazy provider, otherwise they are cached from the state holder
    fun getEnterParams(): CpfEnterParams {
        // For a non-negative mode the first call pulls params from the state holder and caches
        // them in enterParams; every later call returns the cached object without touching the
        // holder.
        if (lazyMode >= 0) {
            var params = enterParams
            if (params == null) {
                params = enterParamsStateHolder.params
                enterParams = params
            }
            return params
        }
        return enterParamsOld!!.value as CpfEnterParams
    }

    /**
     * Null when the parent is not a CpfEditFragment, and in that case onViewCreated installs no
     * dismiss listener.
     */
    val editFragment: CpfEditFragment?
        get() {
            val fragment = getParent()
            return if (fragment is CpfEditFragment) fragment else null
        }

    /**
     * Assigned only when onViewCreated finds a context; it stays null otherwise.
     */
    private var formField: InputView? = null

    private var selectedOption: IdentityInfoOption? = null

    private var lastUpdateTime: Long = 0L

    private var triggerEvent: String? = null

    private var hasAddress: Boolean? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val panel: IdentityInfoPanel = getEnterParams().identityInfoPanel
        triggerEvent = getEnterParams().triggerEvent
        hasAddress = getEnterParams().hasAddress

        val options = panel.identityInfoOptions
        selectedOption = if (options != null) ListUtils3.copyOf(options) else null

        val parentFragment = editFragment
        if (parentFragment != null) {
            parentFragment.dismissListener = AwS550S0100000_16_I1(this, 41)
        }

        // NavBar
        val navBar = LJJIZ().findViewById<TuxNavBar>(R.id.coq)
        if (navBar != null) {
            val navActions = NavActions()
            val navTitle = NavTitle()
            // Falls back to the fixed title when the panel sends none.
            navTitle.text = (panel.title ?: "Add CPF")
            navActions.title = navTitle

            val closeAction = NavIconAction()
            closeAction.reset()
            closeAction.iconRes = R.raw.icon_x_mark_small
            closeAction.visible = true
            closeAction.setOnClick(AwS412S0200000_16_I1(navBar, this, 4))

            navActions.setActions(arrayOf<NavAction>(closeAction))
            navBar.setNavActions(navActions)

            // Set navbar view bg
            val headerView = navBar.findViewById<View?>(R.id.psj)
            if (headerView != null) {
                val context = navBar.context
                // Zero is used when there is no context or the attribute does not resolve.
                val bgColor = if (context != null) {
                    AttrResolver.resolve(R.attr.v1, context) ?: 0
                } else 0
                headerView.setBackgroundColor(bgColor)
            }

            ViewBinder6.bind(navBar, AnimationEffectTypeA(), AwS550S0100000_16_I1(this, 43))
        }

        // FormField
        val pageContext = getContext_2()
        if (pageContext != null) {
            val boardEditState2 = LJJIZ().findViewById<BoardEditState2?>(R.id.coo)

            val inputView = InputView(14, pageContext, null, false)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            val lp = LinearLayout.LayoutParams(-1, -2)
            ViewUtils.applyLayoutParams(inputView, lp)
            inputView.setRequiredField(true)
            inputView.setSizeVariant(0)

            val tmpOption = selectedOption
            // A non-empty option value is shown formatted as prefilled text; otherwise the option
            // hint becomes the placeholder, or an empty one when the option or its hint is
            // missing.
            if (StringUtils.isNotEmpty(if (tmpOption != null) tmpOption.value else null)) {
                // Has value
                val value = if (tmpOption != null) tmpOption.value else null
                val formattedValue = IdentityValueFormatter.format(value ?: "")
                inputView.editText.setText(formattedValue)
            } else {
                inputView.setPlaceholderText(
                    (if (tmpOption != null) tmpOption.hint else null) ?: ""
                )
            }
            inputView.setEditTextInputType(2)

            val textWatcher = FormFieldWatcher(boardEditState2, this, inputView)
            inputView.addTextWatcher(textWatcher)

            val focusListener = FocusChangeListener(this)
            inputView.setEditTextOnFocusChangeListener(focusListener)
            formField = inputView

            // The board gets its description, field and initial NONE state only when the layout
            // contains it; formField was assigned just above, so setFormField receives the new
            // input view.
            if (boardEditState2 != null) {
                val description = panel.description
                BoardEditState2.bindDescription(
                    boardEditState2.descriptionView,
                    description
                )
                boardEditState2.setFormField(formField)
                boardEditState2.setState(FieldState.NONE)

                ViewBinder6.bind(boardEditState2, AnimationEffectTypeA(), AwS550S0100000_16_I1(this, 40))
            }
        }

        // Submit TextView
        val submitTv = LJJIZ().findViewById<TextView?>(R.id.cop)
        // Looked up again here, outside the context check, so the click dispatcher receives the
        // board even when no input field was built; it may be null.
        val formFieldView = LJJIZ().findViewById<BoardEditState2?>(R.id.coo)
        val submitText = getEnterParams().identityInfoPanel.taxSubmitButton
        if (submitTv != null) {
            // A null button text keeps whatever text the layout already has.
            if (submitText != null) {
                submitTv.setText(submitText)
            }

            val dispatcher = AjS300S0300000_16_I1(this, formFieldView, panel, 2)
            ViewUtils.bindClickListener(dispatcher, submitTv)

            ViewBinder6.bind(submitTv, AnimationEffectTypeA(), AwS550S0100000_16_I1(this, 37))
        }

        // Subscribe
        SubscribeHelper.subscribe(
            this,
            viewModel,
            CpfEventPolicy.config,
            null,
            AwS581S0100000_16_I1(this, 4),
            6
        )
    }

    /**
     * Builds the tracking map from state captured in onViewCreated: is_delivery_info_complete is 1
     * for true, 0 for false and null when unknown; input_box_name is cpf_info only when the
     * selected option's type is 3, otherwise an empty string; page_name is always add_your_cpf.
     */
    fun buildTrackParams(): HashMap<String, Any?> {
        val params = MapUtils2.buildMap(
            Pair("is_delivery_info_complete", if (hasAddress != null) {
                if (hasAddress == true) 1 else 0
            } else null),
            Pair("trigger_event", triggerEvent),
            Pair("fill_type", getEnterParams().fillType),
            Pair("input_box_name",
                if (selectedOption?.type == 3) "cpf_info" else ""),
            Pair("page_name", "add_your_cpf")
        )
        return params
    }
}
