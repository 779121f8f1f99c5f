/*
 * Shows a screen that offers phone numbers taken from the launch arguments, lets the user pick
 * one, and passes that choice to a view model while sending analytics events. onViewCreated reads
 * the argument state, builds an empty, single or multi mobile state from it, and uses that state
 * to choose which layout block is visible, how the rows are drawn and what submitSelection sends.
 * The preselectOrder field is shared by the row click handlers, updateCheckColors and
 * submitSelection, and it holds the order the user currently has selected. The analytics helpers
 * all build on commonParams, so every click event carries the page parameters, the extra
 * parameters and a phone_type derived from the current mobile state.
 */
package com.ss.android.ugc.aweme.component.phone.ttmobile

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import common.ActionButton
import common.Analytics
import common.AnotherPhoneErrorMessageProperty
import common.AnotherPhoneResultObserver
import common.AnotherPhoneResultProperty
import common.AnotherPhoneStepProperty
import common.ArgumentKey
import common.AssemContexts
import common.AssemViewModels
import common.AttrResolver
import common.CheckableView
import app.ui.CollectMobileState
import common.ContinueResultObserver
import common.DefaultArgumentsAcceptor
import common.DefaultVMFactory
import app.ui.DpConverter
import app.ui.EmptyMobileState
import common.ErrorCodeProperty
import common.ErrorMessageProperty
import common.GetResultProperty
import common.LazyValue
import app.ui.LinkMovementUtils
import app.ui.MobileState
import app.ui.MultiMobileState
import common.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.ProtocolTextUtils
import app.ui.ReuseMobileParser
import app.ui.ScrollContainer
import app.ui.SingleMobileState
import common.StatusView
import common.StepProperty
import common.StringUtils
import common.SubscribeConfig
import common.ViewModelScopes
import common.ViewUtils
import kotlin.math.roundToInt
import online.lihon.tiktok.R

/**
 * Screen assem for choosing a phone number; its state comes from the launch arguments, and results
 * from the view model arrive through two observers subscribed in onViewCreated.
 */
class CollectMobileFromTTAssem : UIContentAssem() {

    /**
     * Argument state read lazily under the SOURCE_DATA key; all texts, flags and the raw mobile
     * data shown on the screen come from it.
     */
    val stateLazy: LazyValue<CollectMobileState> =
        LazyValue(checkSupervisorPrepared(), ArgumentKey(this, CollectMobileState::class.java, "SOURCE_DATA"))

    /**
     * Shortcut that reads the lazy argument state; every use of it goes through stateLazy.
     */
    fun state(): CollectMobileState = stateLazy.value

    /**
     * View model created by AssemViewModels with the default factory and scope, keyed by the class
     * name of CollectMobileFromTTViewModel.
     */
    val vm: CollectMobileFromTTViewModel by run {
        val viewModelClass = CollectMobileFromTTViewModel::class
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, viewModelClass),
            DefaultVMFactory,
            ViewModelScopes.DEFAULT,
            { viewModelClass.java.name },
            DefaultArgumentsAcceptor,
            null,
            true
        )
    }

    // Views are looked up lazily in the container view and cached in these fields.
    @JvmField
    var navBarViewCache: TuxNavBar? = null

    @JvmField
    var titleViewCache: TuxTextView? = null

    @JvmField
    var subtitleViewCache: TuxTextView? = null

    @JvmField
    var buildFlagViewCache: TuxTextView? = null

    @JvmField
    var creationVmViewCache: TuxTextView? = null

    @JvmField
    var debugMatcherViewCache: ActionButton? = null

    @JvmField
    var debugMatchByViewCache: ActionButton? = null

    @JvmField
    var debugScoreViewCache: StatusView? = null

    @JvmField
    var darkTextViewCache: TuxTextView? = null

    @JvmField
    var singleContainerViewCache: LinearLayout? = null

    @JvmField
    var flagBitsViewCache: ScrollContainer? = null

    @JvmField
    var multiContainerViewCache: LinearLayout? = null

    /**
     * Each getter caches the result of the LJJIZ() lookup. A null result is stored as null, so the
     * next call searches again. Because of the non-null cast, the getter throws if the view cannot
     * be found, so it must only be read once the content view exists.
     */
    val navBarView: TuxNavBar
        get() {
            var view = navBarViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<TuxNavBar>(R.id.eea)
                navBarViewCache = view
            }
            return view as TuxNavBar
        }

    val titleView: TuxTextView
        get() {
            var view = titleViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<TuxTextView>(R.id.eeb)
                titleViewCache = view
            }
            return view as TuxTextView
        }

    val subtitleView: TuxTextView
        get() {
            var view = subtitleViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<TuxTextView>(R.id.ee_)
                subtitleViewCache = view
            }
            return view as TuxTextView
        }

    val buildFlagView: TuxTextView
        get() {
            var view = buildFlagViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<TuxTextView>(R.id.r4c)
                buildFlagViewCache = view
            }
            return view as TuxTextView
        }

    val creationVmView: TuxTextView
        get() {
            var view = creationVmViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<TuxTextView>(R.id.z_7)
                creationVmViewCache = view
            }
            return view as TuxTextView
        }

    val darkTextView: TuxTextView
        get() {
            var view = darkTextViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<TuxTextView>(R.id.r4e)
                darkTextViewCache = view
            }
            return view as TuxTextView
        }

    val flagBitsView: ScrollContainer
        get() {
            var view = flagBitsViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<ScrollContainer>(R.id.uhz)
                flagBitsViewCache = view
            }
            return view as ScrollContainer
        }

    val debugMatcherView: ActionButton
        get() {
            var view = debugMatcherViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<ActionButton>(R.id.a42)
                debugMatcherViewCache = view
            }
            return view as ActionButton
        }

    val debugMatchByView: ActionButton
        get() {
            var view = debugMatchByViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<ActionButton>(R.id.a40)
                debugMatchByViewCache = view
            }
            return view as ActionButton
        }

    val debugScoreView: StatusView
        get() {
            var view = debugScoreViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<StatusView>(R.id.tux_status_view)
                debugScoreViewCache = view
            }
            return view as StatusView
        }

    val singleContainerView: LinearLayout
        get() {
            var view = singleContainerViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<LinearLayout>(R.id.wgh)
                singleContainerViewCache = view
            }
            return view as LinearLayout
        }

    val multiContainerView: LinearLayout
        get() {
            var view = multiContainerViewCache
            if (view == null) {
                view = LJJIZ()?.findViewById<LinearLayout>(R.id.uhy)
                multiContainerViewCache = view
            }
            return view as LinearLayout
        }

    /**
     * Current mobile state; it decides which block is shown, the phone_type analytics value and
     * the arguments that submitSelection passes to selectMobile.
     */
    var aimeRepository: MobileState = EmptyMobileState("")
    /**
     * Inflated row views of the multi-number list, kept in the same order as the children of
     * multiContainerView so that updateCheckColors can restyle them.
     */
    val hotfixHelper: MutableList<View> = mutableListOf()
    /**
     * Time in milliseconds at which the screen was shown; reportClick subtracts it to get
     * click_use_time.
     */
    var emptyCallbacks: Long = 0L
    var reported: Boolean = false
    /**
     * Order of the selected number, or null when nothing is selected; each row stores its order in
     * its tag for comparison.
     */
    var preselectOrder: Int? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val mobileJson = state().changeAvatarApi
        val mobileBinding = state().aimeRepository
        // A non-empty changeAvatarApi takes priority: its text is shown in an EmptyMobileState and
        // the parsed reuse list is ignored.
        val initialState: MobileState = if (StringUtils.isNotEmpty(mobileJson)) {
            EmptyMobileState(mobileJson ?: "")
        } else {
            val infos = ReuseMobileParser.parseReuseMobileList(mobileBinding)
            if (infos.isEmpty()) {
                EmptyMobileState("")
            } else {
                // The type comes from the last parsed entry and falls back to deliver_mobile when
                // that entry's type is null or empty; for example, entries of types "a" and ""
                // give deliver_mobile.
                val type = infos.lastOrNull()?.reuseMobileType?.takeIf { it.isNotEmpty() } ?: "deliver_mobile"
                if (infos.size == 1) {
                    val info = infos.first()
                    SingleMobileState(
                        info.maskMobile.orEmpty(),
                        type,
                        info.order
                    )
                } else {
                    MultiMobileState(type, infos)
                }
            }
        }

        aimeRepository = initialState
        // Initial selection: the only entry's order for a single number, the last entry's order
        // for several numbers, and nothing for the empty state.
        preselectOrder = when (initialState) {
            is SingleMobileState -> initialState.order
            is MultiMobileState -> initialState.items.lastOrNull()?.order
            is EmptyMobileState -> null
        }

        emptyCallbacks = System.currentTimeMillis()
        val featureEnabled = state().featureEnabledCache
        // Show event, sent once per view creation with the common parameters as they are at this
        // point.
        Analytics.reportEvent("fp_sdk_auto_get_phone_number_show", "auto_get_phone_number", featureEnabled, commonParams())

        val backAction = NavIconAction().apply {
            customTintId()
            icon = R.raw.icon_chevron_left_ltr
            action {
                reportClick("close", null)
            }
        }

        // The back icon only reports a close click; it does not navigate by itself here.
        navBarView.LJIIZILJ(false)
        navBarView.setNavActions(NavActionsBuilder().apply {
            start(backAction)
            endMargin(0)
            hideSeparator = false
            // The question-mark icon is added only when state().emptyCallbacks is non-empty, and
            // tapping it reports a use_another_phone click with step check_hint.
            if (StringUtils.isNotEmpty(state().emptyCallbacks)) {
                end(arrayOf<NavAction>(NavIconAction().apply {
                    customTintId()
                    icon = R.raw.icon_question_mark_circle_ltr
                    action {
                        reportUseAnotherPhone("", "check_hint")
                    }
                }))
            }
        })
        titleView.text = state().avatarView
        subtitleView.text = state().aiLivePhotoApi
        when (val mobileState = aimeRepository) {
            is MultiMobileState -> {
                // Multi-number layout: the single block is hidden and the scrollable list is
                // shown.
                ViewUtils.setLayoutVisibility(View.GONE, singleContainerView)
                ViewUtils.setContainerVisibility(flagBitsView, View.VISIBLE)
                if (preselectOrder == null) {
                    preselectOrder = mobileState.items.lastOrNull()?.order
                }
                val items = mobileState.items
                val container = multiContainerView
                val ctx = getContext()
                if (ctx != null) {
                    // The old rows and the cached row list are cleared together, so rows from an
                    // earlier pass are neither shown twice nor styled.
                    ViewUtils.removeAllChildren(container)
                    hotfixHelper.clear()
                    val inflater = ViewUtils.layoutInflaterOf(ctx)
                    for (item in items) {
                        val itemView = ViewUtils.inflate(inflater, R.layout.e1n, container, false)
                        val mobileView = itemView.findViewById<TextView>(R.id.ui0)
                        val checkView = itemView.findViewById<CheckableView>(R.id.ui1)
                        val order = item.order
                        mobileView.text = item.maskMobile ?: ""
                        // The tag holds the row's order, which updateCheckColors reads back to
                        // decide whether the row is checked.
                        itemView.tag = order
                        // Clicking the row or its check view has the same effect: the row is
                        // selected, the highlights are redrawn and the choice is sent to the view
                        // model at once.
                        ViewUtils.setItemClickListener(View.OnClickListener {
                            preselectOrder = order
                            updateCheckColors()
                            submitSelection()
                        }, itemView)
                        ViewUtils.setCheckClickListener(checkView, View.OnClickListener {
                            preselectOrder = order
                            updateCheckColors()
                            submitSelection()
                        })
                        container.addView(itemView)
                        hotfixHelper.add(itemView)
                    }
                    // Called once after all rows are added, so the preselected last entry is
                    // highlighted before any tap.
                    updateCheckColors()
                }
            }
            is SingleMobileState -> {
                // The single and empty cases share one layout and differ only in the text: the
                // masked number or the raw changeAvatarApi text.
                ViewUtils.setLayoutVisibility(View.VISIBLE, singleContainerView)
                ViewUtils.setContainerVisibility(flagBitsView, View.GONE)
                buildFlagView.setText(mobileState.maskMobile)
                creationVmView.text = state().editStickerScene
                buildFlagView.LJJJJL(32.0f)
            }
            is EmptyMobileState -> {
                ViewUtils.setLayoutVisibility(View.VISIBLE, singleContainerView)
                ViewUtils.setContainerVisibility(flagBitsView, View.GONE)
                buildFlagView.setText(mobileState.mobile)
                creationVmView.text = state().editStickerScene
                buildFlagView.LJJJJL(32.0f)
            }
        }
        val agreementText = state().apiComponent
        // The agreement line is hidden when its text is null or empty. When it is shown, the
        // clickable text is set only if an activity is available, and it is made tappable through
        // the link movement method.
        if (agreementText.isNullOrEmpty()) {
            ViewUtils.setTextVisibility(darkTextView, View.GONE)
        } else {
            ViewUtils.setTextVisibility(darkTextView, View.VISIBLE)
            val activity = AssemContexts.activityOf(this)
            if (activity != null) {
                darkTextView.text = ProtocolTextUtils.buildClickableText(activity, state().apiComponent, { })
                darkTextView.LJJJJL(12.0f)
                darkTextView.setHighlightColor(Color.TRANSPARENT)
                darkTextView.setMovementMethod(LinkMovementUtils.getInstance())
            }
        }
        // The main button keeps its layout text unless creationVmLazy supplies one; a tap always
        // calls submitSelection.
        if (StringUtils.isNotEmpty(state().creationVmLazy)) {
            debugMatcherView.text = state().creationVmLazy
        }
        ViewUtils.setButtonClickListener(debugMatcherView, View.OnClickListener { submitSelection() })
        // The secondary button is shown only when buildFlag is set. Its color is taken from a
        // theme attribute when one resolves, and a tap reports use_another_phone.
        if (state().buildFlag) {
            ViewUtils.setButtonVisibility(debugMatchByView, View.VISIBLE)
            val ctx = getContext()
            if (ctx != null) {
                val color = AttrResolver.resolveColor(R.attr.a2d, ctx)
                if (color != null) {
                    debugMatchByView.applyTextColor { color }
                }
            }
            ViewUtils.setButtonClickListener(debugMatchByView, View.OnClickListener { reportClick("use_another_phone", null) })
        } else {
            ViewUtils.setButtonVisibility(debugMatchByView, View.GONE)
        }
        // The first subscription watches the result, step, error code and error message properties
        // through ContinueResultObserver; the second watches the another-phone properties; both
        // use vm.usedInReusedScene as their config.
        selectSubscribe(
            vm,
            GetResultProperty,
            StepProperty,
            ErrorCodeProperty,
            ErrorMessageProperty,
            SubscribeConfig.of(vm.usedInReusedScene),
            null,
            ContinueResultObserver(this)
        )
        selectSubscribe(
            vm,
            AnotherPhoneResultProperty,
            AnotherPhoneStepProperty,
            AnotherPhoneErrorMessageProperty,
            SubscribeConfig.of(vm.usedInReusedScene),
            null,
            AnotherPhoneResultObserver(this, 4)
        )
        // The status view starts hidden.
        ViewUtils.setStatusVisibility(debugScoreView, View.GONE)

        // The three view model fields are assigned before the first submitSelection, so the
        // initial selectMobile call runs with them already set.
        vm.featureEnabledCache = state().diContainer
        vm.debugMatchBy = state().debugMatchByView
        vm.diContainer = state().isRefine
        submitSelection()
    }

    /**
     * Builds the base analytics map. Later writes replace earlier keys: first the defaults, then
     * the page report parameters, then the extra parameters from editExitApi, and phone_type last.
     * For a SingleMobileState, phone_type ends up as TTS whatever the earlier sources held.
     */
    fun commonParams(): MutableMap<String, String?> {
        val result = mutableMapOf<String, String?>(
            "interface_return_cost" to "0",
            "scene" to state().diContainer,
            "enter_type" to "normal"
        )
        // Report values are turned into strings, and a null value becomes an empty string.
        BtmSDK.createReportParams("a2270.b79668", PageFinder.via(AssemContexts.pageOwnerOf(this)))
            .entries.forEach { result[it.key] = it.value?.toString().orEmpty() }
        result.putAll(Analytics.extraParams(state().editExitApi))
        result["phone_type"] = when (aimeRepository) {
            is EmptyMobileState -> "TT"
            is SingleMobileState -> "TTS"
            is MultiMobileState -> "TTS_more"
        }
        return result
    }

    /**
     * Returns only the page report parameters for the given btm string; the callers add their own
     * keys and pass the map to reportClick as extra.
     */
    fun reportParams(btm: String): HashMap<String, String> {
        val result = HashMap<String, String>()
        BtmSDK.createReportParams(btm, PageFinder.via(AssemContexts.pageOwnerOf(this)))
            .entries.forEach { result[it.key] = it.value?.toString().orEmpty() }
        return result
    }

    /**
     * Sends the current choice to the view model. A single number falls back to its own order when
     * no selection is stored. Several numbers pass preselectOrder as it is, even if it is null.
     * The empty state passes null for both arguments.
     */
    fun submitSelection() {
        when (val repo = aimeRepository) {
            is SingleMobileState -> {
                vm.selectMobile(preselectOrder ?: repo.order, repo.reuseMobileType)
            }
            is MultiMobileState -> {
                vm.selectMobile(preselectOrder, repo.reuseMobileType)
            }
            is EmptyMobileState -> {
                vm.selectMobile(null, null)
            }
        }
    }

    /**
     * Sends a click event: click_use_time is the time elapsed since the screen was shown, so a
     * show at 1000 ms and a click at 3500 ms give "2500". The extra entries are written last and
     * can replace any common key, including obj_id.
     */
    fun reportClick(objId: String, extra: Map<String, String>?) {
        val duration = System.currentTimeMillis() - emptyCallbacks
        val params = commonParams()
        params["obj_id"] = objId
        params["click_use_time"] = duration.toString()
        extra?.forEach { params[it.key] = it.value }
        val featureEnabled = state().featureEnabledCache
        Analytics.reportEvent("fp_sdk_auto_get_phone_number_click", "auto_get_phone_number", featureEnabled, params)
    }

    /**
     * Builds the use_another_phone click from the step and result; error_message is added only
     * when one is given.
     */
    fun reportUseAnotherPhone(getResult: String, step: String, errorMessage: String? = null) {
        val params = reportParams("a2270.b79668.c8964.d49249")
        params["get_result"] = getResult
        params["step"] = step
        if (errorMessage != null) params["error_message"] = errorMessage
        reportClick("use_another_phone", params)
    }

    /**
     * Builds the continue click; error_code and error_message are each added only when they are
     * not null.
     */
    fun reportContinue(getResult: String, step: String, errorCode: String?, errorMessage: String?) {
        val params = reportParams("a2270.b79668.c8964.d24906")
        params["get_result"] = getResult
        params["step"] = step
        if (errorCode != null) params["error_code"] = errorCode
        if (errorMessage != null) params["error_message"] = errorMessage
        reportClick("continue", params)
    }

    /**
     * Redraws every cached row: a row is checked only when its tag is an Int equal to
     * preselectOrder. Each row gets a transparent background with an 8 dp corner and a 1 dp border
     * in the active or inactive color, and the colors fall back to red and light gray when the
     * theme attributes do not resolve. For example, with rows of orders 1 and 2 and a selection of
     * 2, only the second row is checked and has the active border. Without a context nothing
     * changes.
     */
    fun updateCheckColors() {
        val ctx = getContext() ?: return
        val active = AttrResolver.resolveColor(R.attr.a0r, ctx) ?: Color.RED
        val inactive = AttrResolver.resolveColor(R.attr.a0o, ctx) ?: Color.LTGRAY
        hotfixHelper.forEach { item ->
            val order = item.tag as? Int
            val selected = order != null && order == preselectOrder
            val checkView = item.findViewById<CheckableView>(R.id.ui1)
            checkView.setChecked(selected)
            checkView.setColors(active, inactive)
            val bg = GradientDrawable()
            bg.cornerRadius = DpConverter.toPx(8)
            bg.setStroke(DpConverter.toPx(1).roundToInt(), if (selected) active else inactive)
            bg.setColor(Color.TRANSPARENT)
            item.background = bg
        }
    }

    /**
     * Popup click reporting that starts from the assem's common parameters and adds a business
     * type, a fixed popup id and the object id under its own event name.
     */
    companion object {
        @JvmStatic
        fun reportPopupClick(assem: CollectMobileFromTTAssem, objId: String) {
            val featureEnabled = assem.state().featureEnabledCache
            val params = assem.commonParams()
            params["busi_type"] = assem.state().diContainer
            params["popup_id"] = "tt_mobile_confirm"
            params["obj_id"] = objId
            Analytics.reportEvent("fp_sdk_bnpl_popup_click", "auto_get_phone_number", featureEnabled, params)
        }
    }
}
