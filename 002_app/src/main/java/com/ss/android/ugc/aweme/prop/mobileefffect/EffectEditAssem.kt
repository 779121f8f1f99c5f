/*
 * Builds a slot screen where the user names an effect, either editing an existing one or
 * publishing a draft, backed by EffectEditVM. onViewCreated runs a fixed sequence: initPage sets
 * up events, title, action button, hint, nav bar and the two field views; observeViewModel
 * subscribes to state and events; loadPublishState refreshes the view model for publishing; and
 * the root view gets its click binding. Nearly every branch depends on effectInitData.mode, EDIT
 * or PUBLISH, read from the "effect_init_data" argument. The notify methods pass names and done
 * state to the host activity only when it implements EffectEditHost and do nothing otherwise.
 */
package com.ss.android.ugc.aweme.prop.mobileefffect

import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.ArgumentLazy
import app.ui.AssemArgumentProvider
import app.ui.AssemEvents
import app.ui.AssemHeaderView
import app.ui.AssemVMLazies
import app.ui.AttrResolver
import app.ui.ClickListener101
import app.ui.ClickListener147
import app.ui.DefaultStoreProducer
import app.ui.DoneEvent
import app.ui.EdgeToEdgeClick
import app.ui.EditMode
import app.ui.EffectEditHost
import app.ui.EffectEditListener
import app.ui.EffectEditVMArgs
import app.ui.EffectParamsResolver
import app.ui.EffectStage
import app.ui.EmptyEvent
import app.ui.EmptyEventData
import app.ui.ErrorInfo
import app.ui.EventLogger
import app.ui.FieldView
import app.ui.HintClickListener
import app.ui.HostActivity
import app.ui.ModelChangeEvent
import app.ui.ModelChangeState
import app.ui.NameEvent
import app.ui.NameHintEvent
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.ObjectLambda85
import app.ui.PublishEvent
import app.ui.ResourceStrings
import app.ui.StringUtils
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfigs
import app.ui.TitleClickListener
import app.ui.ToastBuilder
import app.ui.TuxIconParams
import app.ui.VMScopes
import app.ui.ViewUtils
import app.ui.VisibilityTracker
import app.ui.requireHostActivity
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import kotlin.jvm.internal.AwS446S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS585S0100000_20_I1
import kotlin.jvm.internal.AwS615S0100000_20_I1
import online.lihon.tiktok.R

/** Edit mobile effect */
class EffectEditAssem :
    UISlotAssem(),
    EffectEditListener {

    // UI
    lateinit var rootView: View
    /**
     * Set in setupEditField to the inflated content layout when it is a LinearLayout, otherwise to
     * null.
     */
    var contentLayout: LinearLayout? = null

    // Content View
    private val titleTextViewLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 129))
    private val actionViewLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 127))
    private val publishFieldViewLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 131))
    private val editFieldViewLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 130))
    private val progressDialogLazy: Lazy<Any?> = lazy(AwS523S0100000_20_I1(this, 128))

    /**
     * These getters cast the lazily created values, so a value of another type throws
     * ClassCastException on first access, not at construction.
     */
    val titleTextView: TextView
        get() = titleTextViewLazy.value as TextView
    val actionView: View
        get() = actionViewLazy.value as View
    val publishFieldView: FieldView
        get() = publishFieldViewLazy.value as FieldView
    private val editFieldView: FieldView
        get() = editFieldViewLazy.value as FieldView
    val progressDialog: ProgressBarDialog
        get() = progressDialogLazy.value as ProgressBarDialog

    /**
     * Passed to StringUtils.truncate with the stored effect or draft name before the name is
     * placed in the publish input header.
     */
    val maxNameLength = 25
    val vm: EffectEditVM by AssemVMLazies.create(
        this,
        AssemVMLazies.keyOf(this, EffectEditVM::class),
        DefaultStoreProducer,
        VMScopes.DEFAULT,
        ObjectLambda85(EffectEditVM::class, 20),
        EffectEditVMArgs,
        null,
        true,
    )

    /**
     * Read on first access from the "effect_init_data" argument; the title, hint, nav title,
     * action button and both field views all branch on its mode.
     */
    val effectInitData: MobileEffectData by ArgumentLazy<MobileEffectData>(
        checkSupervisorPrepared(),
        AssemArgumentProvider(this, MobileEffectData::class.java, "effect_init_data"),
    )

    override fun pageName(): String? = null

    /**
     * rootView must be assigned before initPage, because bindHintText and setupNavBar call
     * rootView.findViewById and reading an unset lateinit property would throw
     * UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        rootView = view
        initPage()
        observeViewModel()
        loadPublishState()
        setupEdgeToEdge(view)
    }

    private fun initPage() {
        // Without a host activity, none of the page setup runs, but onViewCreated still goes on to
        // observeViewModel, loadPublishState and the edge-to-edge binding.
        val activity = requireHostActivity() ?: return
        bindVmEvents()
        setupTitle(activity)
        setupActionButton()
        bindHintText()
        setupNavBar()
        setupPublishField(activity)
        setupEditField(activity)
        maybeLogShowEvent()
    }

    private fun bindHintText() {
        val hintTextView = rootView.findViewById<TextView>(R.id.p9k)
        val resolver = EffectParamsResolver
        when (effectInitData.mode) {
            EditMode.EDIT -> {
                hintTextView.text = resolver.editHintText(hintTextView.context)
            }

            EditMode.PUBLISH -> {
                hintTextView.text = resolver.publishHintText(hintTextView.context)
            }
        }
        // Without LinkMovementMethod, link spans in the chosen hint text would not respond to
        // taps.
        hintTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupTitle(activity: HostActivity) {
        // Init title text
        val res = when (effectInitData.mode) {
            EditMode.EDIT -> R.string.r_9
            EditMode.PUBLISH -> R.string.r_q
        }
        titleTextView.setText(res)

        ViewUtils.bindClickListener(TitleClickListener(this, activity), titleTextView)
    }

    private fun setupActionButton() {
        // The action button is only shown in PUBLISH mode; in EDIT mode it is hidden and
        // preparePublish is never called.
        if (effectInitData.mode != EditMode.PUBLISH) {
            ViewUtils.setVisibility(View.GONE, actionView)
            return
        }
        ViewUtils.bindClickListener(ClickListener147(this, 11), actionView)

        vm.preparePublish()
    }

    private fun setupPublishField(activity: HostActivity) {
        // Init publish field view
        publishFieldView.setIconViewType(effectInitData.iconViewType)
        val publishContainer = ViewUtils.inflate(
            R.layout.g28,
            ViewUtils.contentParent(activity),
            null
        )
        // If the inflated view is not an AssemHeaderView, the publish field gets neither content
        // nor title, though its icon type and the hint subscription below are still set.
        if (publishContainer is AssemHeaderView) {
            val inputHeader: AssemHeaderView = publishContainer
            // EDIT mode starts from the existing effect's name and PUBLISH mode from the draft's
            // name; a missing effect, draft or name yields an empty string.
            val input = when (effectInitData.mode) {
                EditMode.EDIT -> {
                    effectInitData.effect?.name?.let { StringUtils.truncate(maxNameLength, it) } ?: ""
                }

                EditMode.PUBLISH -> {
                    effectInitData.draftInfo?.name?.let { StringUtils.truncate(maxNameLength, it) } ?: ""
                }
            }

            inputHeader.setName(input)
            // The edit text and the header are both limited to one line, which keeps the name
            // input single-line.
            inputHeader.editText.setLines(1)
            inputHeader.setMaxLines(1)
            inputHeader.initInput()
            inputHeader.setEditable(true)
            val textRes = R.string.jk1
            inputHeader.setHint(ResourceStrings.getString(textRes))
            val hintView = inputHeader.findViewById<View>(R.id.h5f)
            hintView?.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            inputHeader.setListener(HintClickListener(this))
            publishFieldView.setContentFieldView(inputHeader)
            publishFieldView.setTitleText(
                ResourceStrings.getString(R.string.lbo)
            )
        }

        // This hint view is not added to any layout here; it is only handed to the NameHintEvent
        // subscription.
        val hintView = TuxTextView(activity, null, 6, 0)
        val resId = R.string.r_k
        hintView.text = ResourceStrings.getString(resId)
        val colorAttr = R.attr.a0f
        hintView.setTextColorRes(colorAttr)
        SubscribeHelper.subscribe(this, vm, NameHintEvent, null, AwS446S0200000_20_I1(this, hintView, 2), 6)
    }

    private fun setupEditField(activity: HostActivity) {
        editFieldView.setIconViewType(effectInitData.iconViewType)

        // With no publishData the edit field is hidden and setup stops; VisibilityTracker receives
        // both the old and the new visibility.
        val publishData = effectInitData.publishData
            ?: run {
                val fieldView = editFieldView
                val visibility = fieldView.visibility
                fieldView.visibility = View.GONE
                VisibilityTracker.onVisibilityChanged(visibility, View.GONE, fieldView)
                return
            }

        val effectHinTlist = publishData.availableEffectHintList
        // An empty hint list or EDIT mode hides the field, but setup continues, so its title,
        // content and footer are still built while hidden.
        if (effectHinTlist.isEmpty() ||
            effectInitData.mode == EditMode.EDIT
        ) {
            val fieldView = editFieldView
            val visibility = fieldView.visibility
            fieldView.visibility = View.GONE
            VisibilityTracker.onVisibilityChanged(visibility, View.GONE, fieldView)
        }

        // Content list view
        editFieldView.setTitleText(
            ResourceStrings.getString(R.string.l3u)
        )
        val editFieldInput = ViewUtils.inflate(
            R.layout.g27,
            ViewUtils.contentParent(activity),
            null
        )
        val container = editFieldInput as? LinearLayout
        if (container != null) {
            editFieldView.setContentFieldView(container)
        }
        // Assigned even when the cast failed, so a non-LinearLayout layout leaves contentLayout
        // null.
        contentLayout = container

        val hintTextView = TuxTextView(activity, null, 6, 0)
        val textRes = R.string.lbr
        hintTextView.text = ResourceStrings.getString(textRes)
        hintTextView.setTuxFont(61)
        val attrResId = R.attr.a2d
        val resource = AttrResolver.resolveColorOrNull(attrResId, activity)
        // The footer and the layout listener holding the hint list are only attached when the
        // attribute resolves to a color; otherwise the field has no footer.
        if (resource != null) {
            hintTextView.setTextColor(resource)
            editFieldView.setFooterFieldView(hintTextView)
            ViewUtils.addLayoutListener(editFieldView, ClickListener101(effectHinTlist, this, 2))
        }
    }

    private fun bindVmEvents() {
        AssemEvents.register(this, AwS554S0100000_20_I1(this, 84))
    }

    private fun observeViewModel() {
        // View Model state change
        val model = vm
        // The subscription config follows the view model's usedInReusedScene flag.
        selectSubscribe(
            model,
            ModelChangeEvent,
            ModelChangeState,
            SubscriptionConfigs.forReusedScene(model.usedInReusedScene),
            null,
            AwS615S0100000_20_I1(this, 1),
        )

        // NameEvent, PublishEvent, DoneEvent and EmptyEvent each get their own handler, all
        // registered with the same flag value 6.
        SubscribeHelper.subscribe(this, vm, NameEvent, null, AwS585S0100000_20_I1(this, 20), 6)

        SubscribeHelper.subscribe(this, vm, PublishEvent, null, AwS585S0100000_20_I1(this, 21), 6)

        SubscribeHelper.subscribe(this, vm, DoneEvent, null, AwS585S0100000_20_I1(this, 22), 6)

        SubscribeHelper.subscribe(this, vm, EmptyEvent, null, AwS585S0100000_20_I1(this, 19), 6)
    }

    fun notifyEffectName(name: String) {
        // A host that is not an EffectEditHost, or a missing host, makes this call a no-op; the
        // same holds for notifyDraftName and notifyDoneState.
        when (val activity = requireHostActivity()) {
            is EffectEditHost -> {
                activity.onNameChanged(name)
            }
        }
    }

    fun notifyDraftName(name: String) {
        when (val activity = requireHostActivity()) {
            is EffectEditHost -> {
                activity.onDraftChanged(name)
            }
        }
    }

    fun notifyDoneState(state: EffectDoneInitState) {
        when (val activity = requireHostActivity()) {
            is EffectEditHost -> {
                activity.onDoneState(state)
            }
        }
    }

    private fun loadPublishState() {
        // Nothing to load in edit mode
        if (effectInitData.mode == EditMode.EDIT) return
        val viewModel = vm
        viewModel.updateState(viewModel.state.effectId)
    }

    /** Setup navigation bar */
    private fun setupNavBar() {
        // The nav bar has one back action with a left chevron, and a title chosen by mode,
        // different from the strings used for titleTextView.
        val navBar = rootView.findViewById<TuxNavBar>(R.id.h34)
        val navBuilder = NavActionsBuilder()
        val backAction = NavIconAction()
        val backIcon = TuxIconParams()
        backIcon.resId = R.raw.icon_chevron_left_offset_ltr
        backIcon.tintAttr = R.attr.a2a
        backAction.resetIcon()
        backAction.icon = backIcon
        backAction.setOnClick(AwS523S0100000_20_I1(this, 132))
        navBuilder.setActions(backAction)
        navBuilder.title = NavTitle().apply {
            val res = when (effectInitData.mode) {
                EditMode.EDIT -> R.string.l3e
                EditMode.PUBLISH -> R.string.lc1
            }
            text = ResourceStrings.getString(res)
        }
        navBuilder.showTitle = true
        navBar.setNavActions(navBuilder)
    }

    private fun setupEdgeToEdge(rootView: View) {
        ViewUtils.bindClickListener(EdgeToEdgeClick, rootView)
    }

    private fun maybeLogShowEvent() {
        // Publish page show event
        val viewModel = vm
        // The mode is read from the view model's current data here, not from effectInitData, so
        // the show event follows whatever the view model currently holds.
        if (viewModel.currentData().mode != EditMode.PUBLISH) {
            return
        }
        val eventData = viewModel.currentData()
        val eventName = EffectStage.PUBLISH.tag
        val eventParams = EffectParamsResolver.buildEventParams(eventData, null, eventName)
        // Publish data is added first; the draft name from the view model's apiComponent is then
        // written into the same params map before logging "publish_effect_show".
        EffectParamsResolver.putPublishData(eventParams, eventData.publishData)
        val params = eventParams.params
        EffectParamsResolver.putDraftName(params, viewModel.state.apiComponent)
        EventLogger.log("publish_effect_show", params)
    }

    fun handleEmptyEvent(data: EmptyEventData) {
    }

    fun showErrorDialog(error: ErrorInfo, fragment: Fragment) {
        // Error codes map to specific messages, and any other code falls back to one generic
        // message; for example, code 1411 shows R.string.lfm and code 500 shows R.string.avv.
        val msgRes = when (error.code) {
            1408 -> R.string.jx_
            1411 -> R.string.lfm
            1412 -> R.string.lfl
            1413 -> R.string.lg1
            else -> R.string.avv
        }
        val toast = ToastBuilder(fragment)
        toast.setMessage(msgRes)
        toast.show()
    }

    /**
     * Discarding and choosing a URI are both delegated straight to the view model; applyUri gets
     * null as its second argument.
     */
    override fun onDiscard() {
        vm.discard()
    }

    override fun onUriChosen(uri: Uri) {
        vm.applyUri(uri, null)
    }

    fun getThemeRes(): Int = 2131820924

    /**
     * The layout is the same in both modes; only the content inside it changes with the mode.
     */
    override val layoutId: Int
        get() = R.layout.re

    companion object
}
