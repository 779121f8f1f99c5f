package kotlin.jvm.internal

import app.ui.ViewUtils
import app.ui.LambdaBase
import app.ui.EncodedText
import app.ui.EditTextUtils
import app.ui.StringUtils4
import app.ui.ListUtils2
import app.ui.EventLogger
import app.ui.EventTracker2
import app.ui.NavActionsBuilder
import app.ui.ActionButton2
import app.ui.EventParams4
import app.ui.AvatarView3
import app.ui.Dismissable
import app.ui.SheetBuilder
import app.ui.PopupTag
import app.ui.NavAction
import app.ui.NavIconAction
import app.ui.LinkMovement
import app.ui.CandidateLoader
import app.ui.ThemeSwitch
import app.ui.DialogBuilder7
import app.ui.AccountLoginHelper2
import app.ui.StringFormatHelper
import app.ui.Failed3PClickListener
import app.ui.SheetDismissListener5
import app.ui.Failed3PLoginPresenter
import app.ui.LoginMethodKeys
import app.ui.LoginConfirmHandler
import app.ui.MusicCreationLauncher
import app.ui.AddressInputTracker
import app.ui.RegionHolder
import app.ui.InboxGuidePopupTask
import app.ui.GuideType

import app.lambdas.LoginLinkListener
import app.lambdas.RegionRunnable

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.api.AccountLookupPopupConfig
import com.ss.android.ugc.aweme.account.api.FoundAccountForLogin
import com.ss.android.ugc.aweme.account.experiment.ThirdPartyDeprecationExperiment5
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.composer.CreationComposerDsl
import com.ss.android.ugc.aweme.composer.model.MusicComposerModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.SearchDistrictsData
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.aweme.loginplatform.LoginMethodConfirmConfig
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.music.IMusicBridgeService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.text.b0

import online.lihon.tiktok.R

import unnamed.RegionCandHelper

/**
 * A Function1 that bundles several lambda bodies. dispatchIndex (0..8)
 * selects which body invoke() runs; the captured values are kept in
 * arg1, arg2, arg3 and str0.
 */
class AwS52S1300000_30_I1 private constructor(val dispatchIndex: Int,
                   var arg1: Any?, var str0: String?, var arg2: Any?, var arg3: Any?) : LambdaBase(1), Function1<Any?, Any?> {

    constructor(
        mp: Failed3PLoginPresenter,
        login: FoundAccountForLogin,
        s: String?,
        config: AccountLookupPopupConfig?,
        i: Int
    ) : this(i, mp, s, login, config)
    constructor(
        launcher: MusicCreationLauncher,
        s: String?,
        model: MusicModel,
        model1: UrlModel,
        i: Int
    ) : this(i, launcher, s, model, model1)
    constructor(
        arg1: AddressInputTracker,
        map: HashMap<*, *>?,
        s: String?,
        map1: Map<*, *>?,
        i: Int
    ) : this(i, arg1, s, map, map1)
    constructor(
        context: Context,
        manager: FragmentManager,
        s: String?,
        v: InboxFragmentV2,
        i: Int
    ) : this(i, context, s, manager, v)
    constructor(
        config: LoginMethodConfirmConfig?,
        activity: Activity,
        handler: LoginConfirmHandler,
        s: String?,
        i: Int
    ) : this(i, config, s, activity, handler)
    constructor(
        s: String?,
        arg1: AddressInputTracker,
        map: Map<*, *>?,
        map1: Map<*, *>?,
        i: Int
    ) : this(i, arg1, s, map, map1)
    constructor(
        unused: Int,
        helper: RegionCandHelper,
        text: EditText,
        model: AddressEditViewModel,
        s: String?,
        i1: Int
    ) : this(i1, helper, s, text, model)
    override fun invoke(p1: Any?): Any? = when (dispatchIndex) {
        0 -> {
            // Field mapping:
            //   arg1: Context
            //   str0: String
            //   arg2: FragmentManager
            //   arg3: InboxFragmentV2
            val pair = p1 as Pair<*, *>
            PopupManager.enqueue(
                InboxGuidePopupTask(
                    arg1 as Context,
                    arg2 as FragmentManager,
                    str0,
                    GuideType.GUIDE_PRO_CREATOR_UPDATE,
                    pair,
                    arg3 as InboxFragmentV2
                ), PopupTag("professional_inbox_upgrade_guide")
            )
            (arg3 as InboxFragmentV2).pendingGuide = null
            Unit
        }
        1 -> {
            // Field mapping:
            //   arg1: LoginMethodConfirmConfig?
            //   str0: String
            //   arg2: Activity
            //   arg3: LoginConfirmHandler
            val dialog = p1 as DialogBuilder7
            val config = arg1 as LoginMethodConfirmConfig?
            val okBtnText = config?.okBtnText ?: ""
            dialog.addButton(
                0,
                okBtnText,
                AwS95S1200000_30_I1(
                    arg2 as Activity,
                    arg3 as LoginConfirmHandler,
                    str0,
                    19
                )
            )
            val cancelBtnText = config?.cancelBtnText ?: ""
            dialog.addButton(
                1,
                cancelBtnText,
                AwS95S1200000_30_I1(
                    arg2 as Activity,
                    arg3 as LoginConfirmHandler,
                    str0,
                    20
                )
            )
            Unit
        }
        2 -> {
            // Field mapping:
            //   arg1: Failed3PLoginPresenter
            //   arg2: FoundAccountForLogin
            //   str0: String
            //   arg3: AccountLookupPopupConfig?
            val dismissable = p1 as Dismissable
            val presenter = arg1 as Failed3PLoginPresenter
            val showEmail = presenter.lastErrorCode.length > 0
            val showMobile = presenter.lookupToken.length > 0
            val foundAccount = arg2 as FoundAccountForLogin
            val config = (arg3 as AccountLookupPopupConfig?)
                ?: foundAccount.popupConfig
            val dismissAction = AwS533S0100000_30_I1(dismissable, 950)
            val view = ViewUtils.inflate(
                ViewUtils.layoutInflater(presenter.activity),
                R.layout.x7,
                null,
                true
            )
            presenter.learnMoreView = view
            val titleView = view.findViewById<View>(R.id.b15) as TextView
            val avatarView = view.findViewById<View>(R.id.b10) as AvatarView3
            val usernameView = view.findViewById<View>(R.id.b16) as TextView
            val contactView = view.findViewById<View>(R.id.b14) as TuxTextView
            val descriptionView = view.findViewById<View>(R.id.b13) as TuxTextView
            val actionButton = view.findViewById<View>(R.id.b12) as ActionButton2
            usernameView.setText(foundAccount.username)
            if (!showEmail) {
                if (!showMobile) {
                    ViewUtils.setVisibility(contactView, 8)
                } else {
                    contactView.setText(foundAccount.mobile)
                }
            } else {
                contactView.setText(foundAccount.email)
            }
            AvatarView3.loadImage(
                avatarView,
                foundAccount.avatarURL,
                false,
                null,
                null,
                false,
                false,
                null,
                null,
                false,
                null,
                1022
            )
            val displayName = LoginMethodKeys.getDisplayName(
                presenter.activity,
                presenter.platform
            )
            var displayTitle: String? = config.title
            if (displayTitle!!.length <= 0) {
                displayTitle = null
            }
            if (displayTitle == null) {
                val accountStatus = presenter.accountStatus
                val sourceFrom = presenter.sourceFrom
                displayTitle = if (!showEmail && !showMobile) {
                    presenter.activity.getString(2131821287)
                } else if (accountStatus == "verified_1p") {
                    presenter.activity.getString(2131848256)
                } else if (sourceFrom == "verified_1p") {
                    presenter.activity.getString(2131826692)
                } else if (showEmail) {
                    presenter.activity.getString(2131848253)
                } else {
                    presenter.activity.getString(2131837852)
                }
            }
            titleView.setText(displayTitle)
            val string: CharSequence = if (!(config.description.length == 0)) {
                if (config.shouldShowLearnMore) {
                    presenter.buildLearnMoreSpan(showEmail, descriptionView, config.description)
                } else {
                    config.description
                }
            } else {
                val accountStatus = presenter.accountStatus
                val sourceFrom = presenter.sourceFrom
                var platform = foundAccount.platform
                val locale = Locale.getDefault()
                if (platform.length > 0) {
                    val charAt = platform.get(0)
                    if (Character.isLowerCase(charAt)) {
                        val builder = StringBuilder()
                        val toTitleCase = Character.toTitleCase(charAt)
                        if (toTitleCase != Character.toUpperCase(charAt)) {
                            builder.append(toTitleCase)
                        } else {
                            builder.append(platform.substring(0, 1).uppercase(locale))
                        }
                        builder.append(platform.substring(1))
                        platform = builder.toString()
                    }
                }
                if (!showEmail && !showMobile) {
                    val text = presenter.activity.getString(
                        2131821285,
                        if (!StringUtils4.hasText(displayName)) platform else displayName
                    )
                    text
                } else {
                    if (accountStatus == "verified_1p") {
                        presenter.activity.getString(2131848255)
                    } else {
                        if (sourceFrom == "verified_1p") {
                            val experiment = ThirdPartyDeprecationExperiment5
                            val accountPlatform = presenter.platform
                            if (experiment.isGuidanceEnabled(
                                    ThirdPartyDeprecationExperiment5.GuidanceActions.FAILED_3P_TO_1P,
                                    accountPlatform
                                ) && StringUtils4.hasText(displayName)
                            ) {
                                presenter.activity.getString(2131837843, displayName)
                            } else {
                                presenter.activity.getString(2131826691)
                            }
                        } else {
                            val experiment = ThirdPartyDeprecationExperiment5
                            val accountPlatform = presenter.platform
                            if (experiment.isGuidanceEnabled(
                                    ThirdPartyDeprecationExperiment5.GuidanceActions.FAILED_3P_TO_1P,
                                    accountPlatform
                                ) && StringUtils4.hasText(displayName)
                            ) {
                                if (showEmail) {
                                    presenter.buildLearnMoreSpan(
                                        showEmail,
                                        descriptionView,
                                        presenter.activity.getString(2131837840, displayName, platform)
                                    )
                                } else {
                                    presenter.buildLearnMoreSpan(
                                        showEmail,
                                        descriptionView,
                                        presenter.activity.getString(2131837841, displayName, platform)
                                    )
                                }
                            } else {
                                descriptionView.setMovementMethod(LinkMovement.getInstance())
                                if (showEmail) {
                                    val loginHelper = AccountLoginHelper2
                                    val activity = presenter.activity
                                    val text = activity.getString(2131848252, platform)
                                    val linkListener = LoginLinkListener(presenter, 368)
                                    loginHelper.buildLinkText(activity, text, false, linkListener)
                                } else {
                                    val loginHelper = AccountLoginHelper2
                                    val activity = presenter.activity
                                    val text = activity.getString(2131826694, platform)
                                    val linkListener = LoginLinkListener(presenter, 369)
                                    loginHelper.buildLinkText(activity, text, true, linkListener)
                                }
                            }
                        }
                    }
                }
            }
            descriptionView.setText(string)
            actionButton.setText(presenter.activity.getString(2131848254))
            if (ThemeSwitch.isOn()) {
                StringFormatHelper.applyColorAttrs(
                    actionButton,
                    presenter.activity,
                    R.attr.a0n,
                    R.attr.a1b
                )
            }
            ViewUtils.setOnClick(
                actionButton,
                Failed3PClickListener(actionButton, presenter, showEmail, showMobile, foundAccount, str0)
            )
            val navBuilder = NavActionsBuilder()
            val navActions = arrayOfNulls<NavAction>(1)
            val closeAction = NavIconAction().apply {
                    prepare()
                    iconRes = R.raw.icon_x_mark_small
                    setOnClick(AwS533S0100000_30_I1(view, 949))
                }
            navActions.set(0, closeAction)
            navBuilder.addActions(*navActions.map { it!! }.toTypedArray())
            navBuilder.showDivider = false
            val sheetBuilder = SheetBuilder(false)
            val sheet = sheetBuilder.sheet
            sheet.navActions = navBuilder
            sheet.header = null
            sheet.contentView = view
            sheetBuilder.setHeightMode(1)
            val sheet1 = sheetBuilder.sheet
            val notPassword = 0
            sheet1.dismissOnTouchOutside = false
            sheet1.dismissListener = SheetDismissListener5(
                presenter,
                showEmail,
                showMobile,
                dismissAction
            )
            sheet1.show(
                presenter.activity.getSupportFragmentManager(),
                "alt_login_failed_3p"
            )
            val request = presenter.request
            val enterFrom = request.enterFrom
            val enterMethod = request.enterMethod
            val loginPanelType = request.loginPanelType
            val loginPlatform = presenter.loginTicket
            val emailType = presenter.accountStatus
            val popupFreq = presenter.host.popupState.showCount + 1
            val mobileType = presenter.sourceFrom
            var isPassword = if (!showEmail && !showMobile) 1 else notPassword
            val eventParams = EventParams4()
            eventParams.put("enter_from", enterFrom)
            eventParams.put("enter_method", enterMethod)
            eventParams.put("login_panel_type", loginPanelType)
            eventParams.put("platform", loginPlatform)
            eventParams.put("email_type", emailType)
            eventParams.put("mobile_type", mobileType)
            eventParams.putInt(popupFreq, "popup_freq")
            eventParams.putInt(isPassword, "is_password")
            EventTracker2.onEvent(
                "failed_3p_login_popup_show",
                eventParams.params
            )
            presenter.isLoginInProgress = true
            presenter.host.onPopupShown()
            Unit
        }
        3 -> {
            // Field mapping:
            //   arg1: RegionCandHelper
            //   str0: String
            //   arg2: EditText
            //   arg3: AddressEditViewModel
            val data = p1 as SearchDistrictsData
            val helper = arg1 as RegionCandHelper
            val input = arg2 as EditText
            val viewModel = arg3 as AddressEditViewModel
            if (input.hasFocus() || !(input.hasFocus() || str0 != "zipcode")) {
                    val keyword = b0.LJLJI(
                        EditTextUtils.readText(
                            input,
                            EncodedText("Rjp5VQ00fMvSUX8kSQKBdJ42bKUIlXB6OB13yy3ulEsUwHPtBHjoJn0GvtJo5YczSw9YLvHQMRMKPW7JDUgsm1hxblSraxwS0+0Z5imzLE25u1y6tXB8E9c2YsvfOWtnQSkfkDfp1ET6CSGO+/d0jD9G", null)
                        )
                    ).toString()

                    val districts = data.districts
                    if (districts != null && !districts.isEmpty()) {
                        val list = ArrayList<RegionHolder<District>>()
                        if (districts != null) {
                            ListUtils2.sort(
                                districts,
                                true,
                                AFwS203S0000000_30_I1.`get$arr$`(421)
                            )
                            for (district in districts) {
                                val optionView = district.optionView
                                val text: String = optionView?.viewItems
                                    ?.let { ListProtector.get(it, 0) }
                                    ?.text ?: ""
                                list.add(
                                    RegionHolder<District>(
                                        district,
                                        text,
                                        null,
                                        "",
                                        true,
                                        null,
                                        224
                                    )
                                )
                            }
                        }
                        val candidates = helper.adapter
                        if (candidates != null) {
                            candidates.items = list
                            candidates.keyword = keyword
                            candidates.notifyDataSetChanged()
                        }
                        val window = helper.popupWindow
                        if (window != null && !window.isShowing()) {
                            val popup = helper.popupWindow
                            if (popup != null) {
                                ViewUtils.showAsDropDown(
                                    popup,
                                    helper.editText,
                                    if (str0 == "address" || str0 == "road_name") RegionCandHelper.DROPDOWN_OFFSET_X else -10,
                                    if (str0 == "address" || str0 == "road_name") RegionCandHelper.DROPDOWN_OFFSET_Y else 0
                                )
                            }
                        }
                        val editText = helper.editText
                        if (editText != null) {
                            HandlerHook.viewPost(
                                editText,
                                RegionRunnable(
                                    helper,
                                    200
                                )
                            )
                        }
                        val candidates1 = helper.adapter
                        if (candidates1 != null) {
                            val list = candidates1.items
                            if (list != null) {
                                val size = (list as ArrayList<*>).size
                                if (size > 0) {
                                    viewModel.candidatesShownAt = SystemClock.elapsedRealtime()
                                    viewModel.candidatesCount = size
                                    if (!helper.hasReported) {
                                        helper.hasReported = true
                                        val fragment = AddressEditFragment.instance
                                        if (fragment != null) {
                                            CandidateLoader().execute(
                                                fragment,
                                                AwS7S1001000_30_I1(str0, size, 0)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        helper.hideCandidates(viewModel, str0, false)
                    }
                } else {
                    val offsetX = RegionCandHelper.DROPDOWN_OFFSET_X
                    helper.hideCandidates(null, str0, false)
                }
            Unit
        }
        4 -> {
            // Field mapping:
            //   arg1: MusicCreationLauncher
            //   str0: String
            //   arg2: MusicModel
            //   arg3: UrlModel
            val service = p1 as AsyncAVService
            val activity = (arg1 as MusicCreationLauncher).activity
            if (activity != null) {
                val uiService = service.uiService()
                val dsl = CreationComposerDsl().apply {
                    val music = arg2 as MusicModel
                    val launcher = arg1 as MusicCreationLauncher
                    val urlModel = arg3 as UrlModel
                    basic(AwS564S0100000_30_I1(launcher, 615))
                    musicShareStory(
                        AwS109S0400000_30_I1(
                            urlModel,
                            music,
                            launcher,
                            activity,
                            13
                        )
                    )
                    callback(AwS395S0200000_30_I1(launcher, activity, 165))
                    val musicBridge = pluggableSpi(
                        IMusicBridgeService::class.java
                    ) as IMusicBridgeService?
                    val endTimeEnabled = if (musicBridge != null) {
                        if (musicBridge.enableMusicEndTimeOnShoot()) 1 else 0
                    } else {
                        0
                    }
                    var duration = (arg2 as MusicModel).getDuration()
                    // Cap the clip length at 30 s when end time on shoot is enabled, else at 3 s
                    val maxDuration = if (endTimeEnabled != 0) 30000 else 3000
                    if (duration > maxDuration) {
                        duration = maxDuration
                    }
                    setMusic(MusicComposerModel(str0, 0, duration, arg2 as MusicModel))
                }
                uiService.startCreation(activity, dsl)
            }
            Unit
        }
        5 -> {
            // Field mapping:
            //   arg1: AddressInputTracker
            //   str0: String
            //   arg2: HashMap<String, Any?>?
            //   arg3: Map<String, Any?>?
            val params = p1 as LaneParams
            val tracker = arg1 as AddressInputTracker
            params.plusAssign("page_name", tracker.viewModel.getPageName())
            val logInfo = arg2 as HashMap<String, Any?>?
            params.plusAssign("previous_page", logInfo?.get("previous_page"))
            val logInfo2 = arg2 as HashMap<String, Any?>?
            params.plusAssign("entrance_info", logInfo2?.get("entrance_info"))
            params.plusAssign("module_name", str0)
            params.plusAssign("fill_type", tracker.viewModel.fillType.type())
            val extra = arg3 as Map<String, Any?>?
            if (extra != null) {
                params.withNotCheckParams(extra)
            }
            Unit
        }
        6 -> {
            // Field mapping:
            //   arg1: AddressInputTracker
            //   str0: String
            //   arg2: HashMap<String, Any?>?
            //   arg3: Map<String, Any?>?
            val params = p1 as LaneParams
            val tracker = arg1 as AddressInputTracker
            params.plusAssign("page_name", tracker.viewModel.getPageName())
            val logInfo = arg2 as HashMap<String, Any?>?
            params.plusAssign("previous_page", logInfo?.get("previous_page"))
            val logInfo2 = arg2 as HashMap<String, Any?>?
            params.plusAssign("entrance_info", logInfo2?.get("entrance_info"))
            params.plusAssign("module_name", str0)
            params.plusAssign("fill_type", tracker.viewModel.fillType.type())
            val extra = arg3 as Map<String, Any?>?
            if (extra != null) {
                params.withNotCheckParams(extra)
            }
            Unit
        }
        7 -> {
            // Field mapping:
            //   arg1: AddressInputTracker
            //   str0: String
            //   arg2: Map<String, Any?>
            //   arg3: Map<String, Any?>?
            val params = p1 as LaneParams
            val tracker = arg1 as AddressInputTracker
            params.plusAssign("button_name", str0)
            params.plusAssign("page_name", tracker.viewModel.getPageName())
            EventLogger.record("entrance_info", tracker.viewModel.logParams?.get("entrance_info"))
            EventLogger.record("previous_page", tracker.viewModel.logParams?.get("previous_page"))
            EventLogger.record("is_fullscreen", if (tracker.viewModel.isFullscreen) 1 else 0)
            val extra = arg2 as Map<String, Any?>
            for (entry in extra.entries) {
                params.plusAssign(entry.key, entry.value)
            }
            val extra2 = arg3 as Map<String, Any?>?
            if (extra2 != null) {
                params.withNotCheckParams(extra2)
            }
            Unit
        }
        8 -> {
            // Field mapping:
            //   arg1: AddressInputTracker
            //   str0: String
            //   arg2: Map<String, Any?>
            //   arg3: Map<String, Any?>?
            val params = p1 as LaneParams
            val tracker = arg1 as AddressInputTracker
            params.plusAssign("button_name", str0)
            params.plusAssign("page_name", tracker.viewModel.getPageName())
            EventLogger.record("entrance_info", tracker.viewModel.logParams?.get("entrance_info"))
            EventLogger.record("previous_page", tracker.viewModel.logParams?.get("previous_page"))
            EventLogger.record("is_fullscreen", if (tracker.viewModel.isFullscreen) 1 else 0)
            val extra = arg2 as Map<String, Any?>
            for (entry in extra.entries) {
                params.plusAssign(entry.key, entry.value)
            }
            val extra2 = arg3 as Map<String, Any?>?
            if (extra2 != null) {
                params.withNotCheckParams(extra2)
            }
            Unit
        }
        else -> null
    }

}
