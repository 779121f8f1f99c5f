package com.ss.android.ugc.aweme.compliance.agegate.view

import app.ui.AgeGateCallback2
import app.ui.AccessoryHolder
import app.ui.PromptCellAccessory
import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import app.ui.BirthdayViewModelFactory
import common.AgeGateLogger
import app.ui.DateHelper
import app.ui.VerificationStatus
import app.ui.FeedbackEvent
import app.ui.StringResolver12
import app.ui.CheckFlags
import app.ui.UrlClickSpan
import app.ui.PageModel
import app.ui.NavPosition
import app.ui.ButtonStyle8
import app.ui.NavButtonType
import app.ui.ErrorLevel
import app.ui.ErrorLevelMapper
import app.ui.AgeGateAction2
import common.ViewUtils
import common.DialogHelper
import common.ActivityHost
import common.StringBuilderUtils
import common.MapUtils2
import common.LazyFactory
import common.LazyValue
import app.ui.Result2
import common.ResultFailure
import app.ui.StringUtils4
import app.ui.EventLogger
import app.ui.Dialog2
import app.ui.DialogShower
import app.ui.DpConverter
import app.ui.TuxIconParams
import common.AttrResolver
import app.ui.DimenUtils
import app.ui.ActivityBinder
import common.ToastBuilder
import common.ImageLoader
import app.ui.UnknownStateException
import app.ui.TextStyleSpan
import app.ui.NavActionsBuilder
import app.ui.DrawableBuilder
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import common.NavAction
import app.ui.NavTitle
import app.ui.BuildResult
import app.ui.NavIconAction
import app.ui.FeatureFlags52
import app.ui.DialogHelper6

import callbacks.ClickListener
import callbacks.ObserverListener

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.compliance.agegate.api.IAgeGateLogParamsProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.agegate.data.PNSDialogModel
import com.ss.android.ugc.aweme.pns.agegate.data.PNSErrorModel
import com.ss.android.ugc.aweme.pns.agegate.data.PNSFeedbackModel
import com.ss.android.ugc.aweme.pns.agegate.data.PNSNavButton

import java.util.Date

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS28S0310000_30_I1
import kotlin.jvm.internal.AwS426S0200000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.text.Regex
import kotlin.text.b0
import kotlin.text.v

import online.lihon.tiktok.R

class AgeGateCelebrationSettingFragment(
    @JvmField val verificationToken: String = "",
    @JvmField val canEdit: Boolean = true,
    @JvmField val editMode: Int = -1,
    @JvmField val verificationStatus: Int = -1,
    @JvmField val accessoryEnabled: Boolean = false,
    @JvmField val showFlag: Int = 0,
) : BaseFragment(), AgeGateCallback2 {
    @JvmField
    val sourceMode: Int = FeatureFlags52.MODE

    // With a negative source mode the values come from these lazies; otherwise they are cached in fields on first use.
    @JvmField
    val logParamsLazy: LazyValue<*>? =
        if (sourceMode < 0) LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(659)) else null
    @JvmField
    val viewModelLazy: LazyValue<*>? =
        if (sourceMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 875)) else null
    @JvmField
    val datePickerFragmentLazy: LazyValue<*>? =
        if (sourceMode < 0) LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(143)) else null

    @JvmField
    val ageValue: String = ""

    @JvmField
    var datePickerFragment: DatePickerBottomSheetFragment? = null
    @JvmField
    var logParams: Map<String, String>? = null
    @JvmField
    var viewModel: BirthdaySettingsViewModel? = null
    @JvmField
    var inputCell: AccessoryHolder? = null
    @JvmField
    var statusCell: AccessoryHolder? = null
    @JvmField
    var navBar: TuxNavBar? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var messageView: TuxTextView? = null
    @JvmField
    var imageView: SmartImageView? = null

    override val feedbackLiveData: LiveData<FeedbackEvent>?
        get() = null
    override val submitEnabled: LiveData<Boolean>
        get() = getViewModelLazyImpl().editStickerScene
    override val birthdayData: LiveData<Date>
        get() = getViewModelLazyImpl().aiLivePhotoApi
    override val dismissEvent: MutableLiveData<Unit>
        get() = getViewModelLazyImpl().changeAvatarApi
    override val dialogLiveData: MutableLiveData<Int>?
        get() = null

    val isAgeCheckEnabled: Boolean
        get() {
            var enabled = false
            if (canEdit) {
                val checkedFlag = CheckFlags.SHOW_CHECKED.flag
                if (showFlag <= CheckFlags.SHOW_UNCHECKED.flag && checkedFlag <= showFlag) {
                    enabled = true
                }
            }
            return enabled
        }

    fun getDatePickerFragmentLazyImpl(): DatePickerBottomSheetFragment {
        if (sourceMode < 0) {
            return datePickerFragmentLazy!!.value as DatePickerBottomSheetFragment
        }
        var fragment = datePickerFragment
        if (fragment == null) {
            fragment = DatePickerBottomSheetFragment()
            datePickerFragment = fragment
        }
        return fragment
    }

    fun getMessageViewLazyImpl(): TuxTextView? {
        var view: View? = messageView
        if (view == null) {
            val root = getView()
            view = root?.findViewById(R.id.dtc)
            messageView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getImageViewLazyImpl(): SmartImageView? {
        var view: View? = imageView
        if (view == null) {
            val root = getView()
            view = root?.findViewById(R.id.dtd)
            imageView = view as SmartImageView?
        }
        return view as SmartImageView?
    }

    fun getNavBarLazyImpl(): TuxNavBar? {
        var view: View? = navBar
        if (view == null) {
            val root = getView()
            view = root?.findViewById(R.id.dte)
            navBar = view as TuxNavBar?
        }
        return view as TuxNavBar?
    }

    fun getStatusCellLazyImpl(): AccessoryHolder? {
        var view: View? = statusCell
        if (view == null) {
            val root = getView()
            view = root?.findViewById(R.id.dtg)
            statusCell = view as AccessoryHolder?
        }
        return view as AccessoryHolder?
    }

    fun getViewModelLazyImpl(): BirthdaySettingsViewModel {
        if (sourceMode < 0) {
            return viewModelLazy!!.value as BirthdaySettingsViewModel
        }
        var model = viewModel
        if (model == null) {
            val factory = BirthdayViewModelFactory(showFlag == CheckFlags.SHOW_CHECKED.flag)
            model = ViewModelProviders.of(requireActivity(), factory).get(BirthdaySettingsViewModel::class.java)
            viewModel = model
        }
        return model
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navBar = null
        titleView = null
        messageView = null
        imageView = null
    }

    override fun onStop() {
        super.onStop()
        val activity = getActivity()
        if (activity != null) {
            val window = activity.window
            val softInputMode = window.attributes.softInputMode
            // Put the adjust part of the soft input mode back to adjustResize
            if ((softInputMode and 0xf0) != 16) {
                window.setSoftInputMode(softInputMode and 0xf0.inv() xor 0x10)
            }
        }
    }

    fun showErrorModel(pnsErrorModel: PNSErrorModel) {
        if (editMode != -1) {
            val map = LinkedHashMap<String, String>()
            map["user_type"] = "edit"
            AgeGateLogger.logEvent("age_gate_error", map, MapUtils2.emptyMap())
        }
        val errorType = pnsErrorModel.errorType
        if (errorType != null) {
            when (ErrorLevelMapper.fromValue(errorType)) {
                ErrorLevel.MAJOR -> getViewModelLazyImpl().apiComponent.setValue(pnsErrorModel.errorMessage)
                ErrorLevel.MEDIUM -> getViewModelLazyImpl().apiComponent.setValue(pnsErrorModel.errorMessage)
                ErrorLevel.MINOR -> {
                    val errorMessage = pnsErrorModel.errorMessage
                    if (errorMessage != null) {
                        val toast = ToastBuilder(this)
                        toast.setText(if (errorMessage.length == 0) getString(2131839086) else errorMessage)
                        toast.show()
                    }
                }
                else -> throw UnknownStateException()
            }
        }
    }

    fun openRoute(route: String?) {
        if (route != null && route.length != 0) {
            SmartRouter.buildRoute(context, route).open()
        }
    }

    fun createNavAction(button: PNSNavButton?): NavAction {
        if (button != null) {
            val type = button.type
            if (type != null) {
                when (type) {
                    NavButtonType.NONE -> return BuildResult()
                    NavButtonType.BACK -> return createIconAction(R.raw.icon_chevron_left_thin_ltr, AwS533S0100000_30_I1(this, 420))
                    NavButtonType.CLOSE -> return createIconAction(R.raw.icon_x_mark, AwS533S0100000_30_I1(this, 421))
                    NavButtonType.INFO -> return createIconAction(R.raw.icon_arrow_left_ltr, AwS426S0200000_30_I1(this, button, 24))
                    NavButtonType.ICON -> return createIconAction(R.raw.icon_arrow_left_ltr, AwS426S0200000_30_I1(this, button, 25))
                    NavButtonType.TEXT -> return createIconAction(R.raw.icon_arrow_left_ltr, AwS426S0200000_30_I1(this, button, 26))
                    else -> {}
                }
            }
        }
        return BuildResult()
    }

    override fun onLoadingChanged(loading: Boolean) {
        getViewModelLazyImpl().loading.setValue(loading)
    }

    override fun onConfirmEnabledChanged(enabled: Boolean) {
        getViewModelLazyImpl().confirmEnabled.setValue(enabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentConfiguration(AFwS203S0000000_30_I1.`get$arr$`(106))
        activityConfiguration(AFwS203S0000000_30_I1.`get$arr$`(107))
    }

    override fun handle(pageModel: PageModel?) {
        if (pageModel == null) {
            return
        }
        val title = pageModel.title
        if (title == null || b0.LJJJJIZL(title)) {
            ViewUtils.setViewVisibility(getMessageViewLazyImpl(), 8)
        } else {
            val text = pageModel.title
            val view = getMessageViewLazyImpl()
            view!!.setText(text)
            ViewUtils.setViewVisibility(view, 0)
            ViewUtils.setViewVisibility(getMessageViewLazyImpl(), 0)
        }
        val navButtons = pageModel.navButtons
        val header = pageModel.header
        var start: PNSNavButton? = null
        var end: PNSNavButton? = null
        if (navButtons != null) {
            for (navButton in navButtons) {
                val position = navButton.position
                if (position == NavPosition.LEFT) {
                    start = navButton
                    continue
                }
                if (position == NavPosition.RIGHT) {
                    end = navButton
                }
            }
        }
        ViewUtils.setNavBarVisibility(getNavBarLazyImpl(), 0)
        val bar = getNavBarLazyImpl()
        val actions = NavActionsBuilder()
        actions.setStartAction(createNavAction(start))
        val navTitle = NavTitle()
        navTitle.text = header ?: ""
        actions.title = navTitle
        actions.setEndAction(createNavAction(end))
        actions.showDivider = false
        bar!!.setNavActions(actions)
        val imageUrl = pageModel.imageUrl
        if (imageUrl == null) {
            val drawableBuilder = DrawableBuilder()
            drawableBuilder.resId = R.drawable.ys
            val drawable = drawableBuilder.build(requireContext())
            getImageViewLazyImpl()!!.setImageDrawable(drawable)
            ViewUtils.setImageVisibility(0, getImageViewLazyImpl())
        } else if (b0.LJJJJIZL(imageUrl)) {
            ViewUtils.setImageVisibility(8, getImageViewLazyImpl())
        } else if (!b0.LJJJJIZL(imageUrl)) {
            val request = ImageLoader.load(UriProtector.parse(imageUrl))
            request.into(getImageViewLazyImpl())
            ViewUtils.submit(request)
            ViewUtils.setImageVisibility(0, getImageViewLazyImpl())
        }
        val nextBtnText = pageModel.nextBtnText
        getViewModelLazyImpl().nextButtonText.setValue(nextBtnText)
        val inputPlaceHolder = pageModel.inputPlaceHolder
        var cellView: View? = inputCell
        if (cellView == null) {
            val root = getView()
            cellView = root?.findViewById(R.id.c7r)
            inputCell = cellView as AccessoryHolder?
        }
        val holder = cellView as AccessoryHolder?
        if (holder != null) {
            val accessory = holder.accessory
            if (accessory is PromptCellAccessory) {
                accessory.setHint(inputPlaceHolder ?: "")
            }
        }
        val defaultDate = pageModel.defaultDate
        val date = defaultDate ?: Date()
        getViewModelLazyImpl().featureEnabledCache.setValue(date)
        val upperBound = pageModel.upperBound
        val maxDate = upperBound ?: Date()
        getViewModelLazyImpl().maxDate.setValue(maxDate)
        if (editMode != -1 && canEdit) {
            val activity = getActivity()
            if (activity != null) {
                val context = ViewUtils.contextOf(activity)
                if (context != null) {
                    val resources = context.resources
                    if (resources != null) {
                        resources.getQuantityString(
                            2131755089,
                            DateHelper.countYears(pageModel.defaultDate),
                            DateHelper.countYears(pageModel.defaultDate)
                        )
                    }
                }
            }
        }
    }

    fun createIconAction(iconRes: Int, onClick: Function0<*>): NavIconAction {
        val action = NavIconAction()
        action.prepare()
        action.iconRes = iconRes
        action.enabled = true
        action.setOnClick(AwS533S0100000_30_I1(onClick, 873))
        return action
    }

    override fun showFeedbackDialog(model: PNSFeedbackModel?, callback: (Int) -> Unit) {
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag("DatePickerBottomSheetFragment")
        var message: String? = null
        if (fragment != null && model != null && model.dialogModel != null) {
            val pickerDialog = getDatePickerFragmentLazyImpl().dialogFragment
            pickerDialog?.dismiss()
        }
        val business: String? = model?.business
        val dialogModel: PNSDialogModel? = model?.dialogModel
        val caseType: Int? = model?.case
        val fromCalculate = model != null && model.fromCalculateAPI
        if (dialogModel == null) {
            callback.invoke(AgeGateAction2.CONTINUE.type)
        } else {
            var title = dialogModel.title ?: ""
            if (Regex("Are you \\d+ years old\\?").matches(title)) {
                val result = Regex("\\d+").find(ageValue)
                if (result != null) {
                    val value = result.value
                    title = Regex("\\d+").replace(title, value)
                }
            }
            val builder = DialogBuilder3(requireContext())
            builder.setTitle(title)
            val hyperLinks = dialogModel.hyperLinks
            val content: CharSequence?
            if (hyperLinks != null) {
                val dialogMessage = dialogModel.message
                if (dialogMessage != null) {
                    message = v.LJJIII(dialogMessage, "\n", "<br>", false)
                }
                // Turn each hyperlink text in the message into an HTML link
                for (hyperlink in hyperLinks) {
                    if (message != null) {
                        val linkText = hyperlink.ageGateHyperlinkText
                        message = (if (linkText != null) Regex(linkText) else Regex("")).replace(
                            message,
                            StringBuilderUtils.build(
                                StringBuilderUtils.obtain().append("<a href=\"").append(hyperlink.ageGateHyperlinkAction)
                                    .append("\">").append(hyperlink.ageGateHyperlinkText).append("</a>")
                            )
                        )
                        continue
                    }
                    message = null
                }
                val spannable = SpannableStringBuilder.valueOf(
                    if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(message, 63) else Html.fromHtml(message)
                )
                content = spannable
                val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                for (span in spans) {
                    val clickSpan = UrlClickSpan(this, span)
                    val clickStart = spannable.getSpanStart(span)
                    val clickEnd = spannable.getSpanEnd(span)
                    try {
                        spannable.setSpan(clickSpan, clickStart, clickEnd, 17)
                    } catch (e: Throwable) {
                    }
                    val styleSpan = TextStyleSpan(42, false)
                    val styleStart = spannable.getSpanStart(span)
                    val styleEnd = spannable.getSpanEnd(span)
                    try {
                        spannable.setSpan(styleSpan, styleStart, styleEnd, 18)
                    } catch (e: Throwable) {
                    }
                    val color = AttrResolver.getColor(R.attr.a2a, requireContext())
                    val colorSpan = ForegroundColorSpan(color ?: 0)
                    val colorStart = spannable.getSpanStart(span)
                    val colorEnd = spannable.getSpanEnd(span)
                    try {
                        spannable.setSpan(colorSpan, colorStart, colorEnd, 18)
                    } catch (e: Throwable) {
                    }
                }
            } else {
                content = dialogModel.message
            }
            builder.setMessage(content)
            builder.cancelable = dialogModel.cancellable
            val style = dialogModel.style
            val actionValue = ButtonStyle8.ACTION.value
            if (style != null && style == actionValue) {
                DialogHelper3.applyActionButtons(builder, AwS28S0310000_30_I1(dialogModel, this, fromCalculate, callback, 6))
            } else {
                DialogHelper6.applyDefaultButtons(builder, AwS28S0310000_30_I1(dialogModel, this, fromCalculate, callback, 7))
            }
            builder.cancelable = dialogModel.cancellable
            val dialogStyle = dialogModel.style
            val typeText = (caseType ?: 0).toString()
            val params: MutableMap<String, String?> = MapUtils2.mutableMapOf(Pair<String, String?>("type", typeText))
            if (StringUtils4.isValid(business)) {
                params["business"] = business
            }
            if (dialogStyle != null) {
                EventLogger.record("style", dialogStyle.toString())
            }
            AgeGateLogger.logEvent("age_gate_popup_show", params, getLogParamsLazyImpl())
            val dialog: Dialog2<DialogBuilder3> = DialogShower(builder)
            DialogHelper.setTag(dialog, "add_birthday_dialog")
            dialog.show()
        }
        if (model != null) {
            val errorModel = model.errorModel
            if (errorModel != null) {
                val map = LinkedHashMap<String, String>()
                val errorType = errorModel.errorType
                if (errorType != null) {
                    map["type"] = model.case.toString()
                }
                AgeGateLogger.logEvent("age_gate_response_error_show", map, getLogParamsLazyImpl())
                showErrorModel(errorModel)
                if (model.fromCalculateAPI) {
                    val calculateError = model.errorModel
                    if (calculateError != null) {
                        val appealUrl = calculateError.appealUrl
                        if (appealUrl != null && StringUtils4.isValid(appealUrl)) {
                            val currentError = model.errorModel
                            val currentAppealUrl: String?
                            val errorCode: Int?
                            if (currentError != null) {
                                currentAppealUrl = currentError.appealUrl
                                errorCode = currentError.errorCode
                            } else {
                                currentAppealUrl = null
                                errorCode = null
                            }
                            logAgeEditConfirm(errorCode, currentAppealUrl)
                        }
                    }
                }
            }
        }
    }

    fun logAgeEditConfirm(errorCode: Int?, appealUrl: String?) {
        val map = LinkedHashMap<String, String>()
        map.putAll(getViewModelLazyImpl().getEditParams())
        map["verification_required"] = if (StringUtils4.isValid(appealUrl)) "0" else "1"
        if (errorCode != null) {
            map["verification_reason"] = errorCode.toString()
        }
        AgeGateLogger.logEvent("age_edit_confirm_click", map, getLogParamsLazyImpl())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bar = getNavBarLazyImpl()
        bar!!.setNavBackground(0)
        var titleCandidate: View? = titleView
        if (titleCandidate == null) {
            val root = getView()
            titleCandidate = root?.findViewById(R.id.dtb)
            titleView = titleCandidate as TuxTextView?
        }
        (titleCandidate as TextView).setText(StringResolver12.resolve(2131828776, this))
        var cellView: View? = inputCell
        if (cellView == null) {
            val root = getView()
            cellView = root?.findViewById(R.id.c7r)
            inputCell = cellView as AccessoryHolder?
        }
        val holder = cellView as AccessoryHolder?
        val enabledTint = R.attr.a2a
        if (holder != null) {
            val cellTitle = StringResolver12.resolve(2131828775, this)
            holder.setTitle(cellTitle ?: getString(2131828775))
            holder.setSubtitle(
                if (!b0.LJJJJIZL(verificationToken) && verificationStatus == VerificationStatus.STATUS_TYPE_PENDING.value)
                    "Verification in process" else null
            )
            val iconRes = if (!b0.LJJJJIZL(verificationToken) && verificationStatus == VerificationStatus.STATUS_TYPE_VERIFIED.value)
                R.raw.icon_calendar_tick else R.raw.icon_calendar
            val icon = TuxIconParams()
            icon.icon = iconRes
            icon.color = R.attr.a2a
            icon.width = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            icon.height = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            holder.setIcon(icon)
            val accessory = holder.accessory
            if (accessory is PromptCellAccessory) {
                accessory.setActionEnabled(
                    if (!b0.LJJJJIZL(verificationToken) && (verificationStatus == VerificationStatus.STATUS_TYPE_VERIFIED.value
                                || verificationStatus == VerificationStatus.STATUS_TYPE_PENDING.value)) false else accessoryEnabled
                )
                val clickAction = when {
                    !b0.LJJJJIZL(verificationToken) && verificationStatus != -1
                            && verificationStatus == VerificationStatus.STATUS_TYPE_VERIFIED.value -> AwS564S0100000_30_I1(this, 150)
                    !b0.LJJJJIZL(verificationToken) && verificationStatus != -1
                            && verificationStatus == VerificationStatus.STATUS_TYPE_PENDING.value -> AwS564S0100000_30_I1(this, 151)
                    else -> AwS564S0100000_30_I1(this, 410)
                }
                accessory.setOnActionClickListener(ClickListener(clickAction, 144))
            }
            holder.refreshCell(true, true)
        }
        if (showFlag == CheckFlags.HIDE.flag) {
            val statusHolder = getStatusCellLazyImpl()
            if (statusHolder != null) {
                ViewUtils.setCellVisibility(statusHolder, 8)
            }
        } else {
            val statusHolder = getStatusCellLazyImpl()
            if (statusHolder != null) {
                val statusTitle = StringResolver12.resolve(2131828777, this)
                statusHolder.setTitle(statusTitle ?: getString(2131828777))
                val statusSubtitle = StringResolver12.resolve(2131828774, this)
                statusHolder.setSubtitle(statusSubtitle ?: getString(2131828774))
                val icon = TuxIconParams()
                icon.icon = R.raw.icon_horn_ltr
                icon.color = if (!isAgeCheckEnabled) R.attr.a2d else enabledTint
                icon.width = DimenUtils.roundToInt(DpConverter.dpToPx(20))
                icon.height = DimenUtils.roundToInt(DpConverter.dpToPx(20))
                statusHolder.setIcon(icon)
                statusHolder.setCellEnabled(isAgeCheckEnabled)
                val accessory = statusHolder.accessory
                if (accessory is SwitchAccessory) {
                    val toggle = accessory as ToggleAccessory
                    toggle.setChecked(showFlag == CheckFlags.SHOW_CHECKED.flag)
                    toggle.setOnToggleClick(AwS533S0100000_30_I1(this, 874))
                    toggle.setOnCheckedChange(AwS426S0200000_30_I1(this, statusHolder, 68))
                }
                statusHolder.refreshCell(true, true)
            }
        }
        getViewModelLazyImpl().creationVmLazy.observe(viewLifecycleOwner, ObserverListener(this, 33))
        val currentStatus = showFlag
        val statusParams = LinkedHashMap<String, String>()
        statusParams["current_status"] = currentStatus.toString()
        AgeGateLogger.logEvent("view_celebrate_birthday_status", statusParams, MapUtils2.emptyMap())
        if (!b0.LJJJJIZL(verificationToken)) {
            val errorType = verificationStatus
            if (errorType != -1) {
                val errorParams = LinkedHashMap<String, String>()
                errorParams["error_type"] = errorType.toString()
                AgeGateLogger.logEvent("age_edit_inegible_show", errorParams, MapUtils2.emptyMap())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflater.context.setTheme(R.style.my)
        val contentView: View? = ViewUtils.inflate(inflater, R.layout.e32, container, false)
        try {
            if (contentView != null) {
                ViewTreeLifecycleOwner.set(contentView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(contentView, this)
                contentView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = getActivity()
                ActivityBinder.bind(if (activity is ActivityHost) activity else null)
            }
            Result2.wrap(Unit)
            return contentView
        } catch (th: Throwable) {
            Result2.wrap(ResultFailure(th))
            return contentView
        }
    }

    override fun onTextReceived(text: String?) {
    }

    fun getLogParamsLazyImpl(): Map<String, String> {
        if (sourceMode < 0) {
            @Suppress("UNCHECKED_CAST")
            return logParamsLazy!!.value as Map<String, String>
        }
        var map = logParams
        if (map == null) {
            val provider = pluggableSpi(IAgeGateLogParamsProvider::class.java) as IAgeGateLogParamsProvider?
            map = provider?.getLogParams() ?: MapUtils2.emptyMap()
            logParams = map
        }
        return map
    }

    override fun onMessageReceived(message: String?) {
    }

    override fun onFinished() {
    }

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9KSIpLi4nHELIOSLWs6ICokZgQrLAgyPCAPLCM2KjctPSY8JhYpPTs6JiIKOy40JSAiPQ=="
    }
}
