/*
 * Sets up the Tako settings list and handles clicks on its rows. When the view is created, the
 * root view becomes a vertical recycler whose cell types depend on the consent gate, and click
 * events from TakoSettingsVM are routed to onOperationClick. Switch rows read a Boolean from the
 * item's tExtra, run their request, toast or logging, then write the new value and a success flag
 * back to the view model through SetStateAction. All other rows need both a context and the
 * board's enter params, and open a web page, help content, memory screens or a disclaimer, or log
 * a debug setting.
 */
package com.ss.android.ugc.aweme.tako.otherpage.settings.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.model.TakoSettingsEnterParams
import com.ss.android.ugc.aweme.tako.otherpage.settings.vm.TakoSettingsVM
import app.ui.AssemConfig
import app.ui.AssemDefaults
import app.ui.AssemEventBinder
import app.ui.AssemEventSource
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.BackPressDispatcher
import app.ui.BoardParamKey
import app.ui.BulletinRecyclerView
import app.ui.ClickEvent
import app.ui.ClickSpanHelper
import app.ui.ConsentFeatureGate
import app.ui.DebugServiceLocator
import app.ui.DisclaimerHolder
import app.ui.ListLoadState
import app.ui.MuteCallback
import app.ui.SetStateAction
import app.ui.TakoFeedbackConfigHolder
import app.ui.TakoNavigator
import app.ui.TakoReporter
import app.ui.TakoSettingsStateFactory
import app.ui.TakoToastUtils
import online.lihon.tiktok.R

class TakoSettingsOperationListAssem : UISlotAssem() {
    /**
     * The factory's result is used directly as the property delegate; the lambda passes the view
     * model class's Java name and TakoSettingsStateFactory supplies its state.
     */
    private val settingsVM: TakoSettingsVM by run {
        val vmClass = TakoSettingsVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.defaultOwner(this, vmClass),
            AssemDefaults,
            AssemConfig,
            { vmClass.java.name },
            TakoSettingsStateFactory,
            null,
            true
        )
    }
    /**
     * Stays null until onViewCreated, and stays null if the root view is not a
     * BulletinRecyclerView.
     */
    var recyclerView: BulletinRecyclerView? = null
    /**
     * Looks up TakoSettingsEnterParams on the board by its class; the value can be null, and each
     * page-opening branch of onOperationClick returns early in that case.
     */
    private val enterParamsLazy = AssemLazyValue<TakoSettingsEnterParams?>(
        checkSupervisorPrepared(),
        BoardParamKey(this, TakoSettingsEnterParams::class.java, null)
    )

    /**
     * Reads the lazy holder on every access instead of caching the value in a field.
     */
    val enterParams: TakoSettingsEnterParams?
        get() = enterParamsLazy.value

    override fun getLayoutId(): Int = R.layout.fso

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // A safe cast, so a root of another type skips the whole list setup, but the click
        // subscription below still runs.
        val recyclerView = view as? BulletinRecyclerView
        this.recyclerView = recyclerView
        if (recyclerView != null) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            // Both animation and item animator are cleared, so rows change in place without
            // animating when the state refreshes them.
            recyclerView.setAnimation(null)
            recyclerView.setItemAnimator(null)
            recyclerView.getState().loadState = ListLoadState.BUFFER
            // With the consent gate on, four cell classes are registered: header, category, memory
            // status and operation. With it off, only the memory status and operation cells are
            // registered.
            recyclerView.setCellClasses(
                *if (ConsentFeatureGate.isConsentFeatureEnable()) {
                    arrayOf(
                        TakoSettingsHeaderCell::class.java,
                        TakoOperationCategoryCell::class.java,
                        TakoSettingsMemoryStatusCell::class.java,
                        TakoSettingsOperationCell::class.java
                    )
                } else {
                    arrayOf(
                        TakoSettingsMemoryStatusCell::class.java,
                        TakoSettingsOperationCell::class.java
                    )
                }
            )
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Each ClickEvent the view model emits is passed to onOperationClick; this subscription
        // does not depend on the recycler setup above.
        AssemEventBinder.selectSubscribe(
            this,
            settingsVM,
            AssemEventSource,
            null,
            { event: ClickEvent -> onOperationClick(event) },
            6
        )
    }

    fun onOperationClick(event: ClickEvent) {
        val tType = event.item.tType
        // Switch rows carry a checked state; every other row opens a page
        val cellType = when (tType) {
            "0", "1", "2", "10001" -> 1
            else -> 2
        }
        // Example: tType "2" maps to cellType 1 and takes the switch branch, while "-4" maps to 2
        // and takes the page branch.
        when (cellType) {
            1 -> {
                // A switch click with no tExtra value returns here, so no side effect runs and no
                // state is written.
                val checked = event.item.tExtra ?: return
                // success is true only for "1" and "2"; "10001" and any other switch type such as
                // "0" yield false.
                val success = when (event.item.tType) {
                    "10001" -> {
                        // Skipped when notice is null. The first argument, mute_status and type
                        // all flip with checked: checked sends 5, "unmute" and "mute", and
                        // unchecked sends 6, "mute" and "unmute".
                        TakoNavigator.notice?.fetchMessages(
                            if (checked) 5 else 6, 313, 0, null,
                            mapOf(
                                "enter_from" to "notification_page",
                                "mute_status" to if (checked) "unmute" else "mute",
                                "type" to if (checked) "mute" else "unmute",
                                "cell_type" to "tako",
                                "pin_status" to "unpin",
                                "action_type" to "click",
                                "notice_type" to "report_null"
                            ),
                            MuteCallback(checked),
                            {}
                        )
                        // Null when enterParams is null, and that null map is passed on to the
                        // reporter. A null session id becomes "", and bot id and source are sent
                        // as strings.
                        val generalEnterParams = enterParams?.run {
                            mapOf(
                                "enter_from" to enterFrom,
                                "enter_method" to enterMethod,
                                "process_id" to processId,
                                "tako_session_id" to (takoSessionId ?: ""),
                                "tako_chat_id" to takoChatId,
                                "search_id" to searchId,
                                "bot_id" to (botId.toString()),
                                "chat_bot_source" to (botSource.toString())
                            )
                        }
                        TakoReporter.logSettingSwitch(
                            "tikbot_click_notification_switch",
                            generalEnterParams,
                            checked
                        )
                        // The mute request is only started here, so this branch reports false
                        // whatever the request later returns.
                        false
                    }
                    "1" -> {
                        val generalEnterParams = enterParams?.run {
                            mapOf(
                                "enter_from" to enterFrom,
                                "enter_method" to enterMethod,
                                "process_id" to processId,
                                "tako_session_id" to (takoSessionId ?: ""),
                                "tako_chat_id" to takoChatId,
                                "search_id" to searchId,
                                "bot_id" to (botId.toString()),
                                "chat_bot_source" to (botSource.toString())
                            )
                        }
                        // Logs the new push switch value; this row makes no other call before its
                        // state is written.
                        TakoReporter.logSettingSwitch("tikbot_click_push_switch", generalEnterParams, checked)
                        true
                    }
                    "2" -> {
                        val generalEnterParams = enterParams?.run {
                            mapOf(
                                "enter_from" to enterFrom,
                                "enter_method" to enterMethod,
                                "process_id" to processId,
                                "tako_session_id" to (takoSessionId ?: ""),
                                "tako_chat_id" to takoChatId,
                                "search_id" to searchId,
                                "bot_id" to (botId.toString()),
                                "chat_bot_source" to (botSource.toString())
                            )
                        }
                        // The top toast appears only when memory mode is turned on; both
                        // directions log an event with the same parameters.
                        if (checked) {
                            TakoToastUtils.showTopToast(contentView, R.string.hzw)
                            ClickSpanHelper.logEvent("open_memory_mode", generalEnterParams)
                        } else {
                            ClickSpanHelper.logEvent("close_memory_mode", generalEnterParams)
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
                // Runs after the side effects for every switch row that has a tExtra value,
                // including unknown types, and carries the row type, the new value and the success
                // flag.
                settingsVM.withState(
                    SetStateAction(settingsVM, event.item.tType, checked, success)
                )
            }
            else -> {
                // Every page row, including "-3" which only needs a context, is ignored when
                // either the context or the enter params are missing.
                val context = context ?: return
                val params = enterParams ?: return
                // A page row whose tType matches no case below does nothing.
                when (event.item.tType) {
                    "-1" -> {
                        val generalEnterParams = mapOf(
                            "enter_from" to params.enterFrom,
                            "enter_method" to params.enterMethod,
                            "process_id" to params.processId,
                            "tako_session_id" to (params.takoSessionId ?: ""),
                            "tako_chat_id" to params.takoChatId,
                            "search_id" to params.searchId,
                            "bot_id" to (params.botId.toString()),
                            "chat_bot_source" to (params.botSource.toString())
                        )
                        // Example: botId 1 with botSource 1 gives showNavBar true, so hide_nav_bar
                        // is "0"; any other pair gives "1".
                        val showNavBar = params.botId == 1L && params.botSource == 1
                        // Falls back to an empty schema when no feedback config has been set.
                        val feedbackSchema = TakoFeedbackConfigHolder.config?.takoFeedbackSchema ?: ""
                        // The feedback click is logged before the page URL is built.
                        TakoReporter.logFeedback(generalEnterParams)
                        // Appends all eight enter params as query parameters, plus
                        // search_type=tako. The chain is null-safe, so realSchema is null if the
                        // builder is null.
                        val realSchema = UriProtector.parse(feedbackSchema)
                            .buildUpon()
                            ?.apply {
                                generalEnterParams.forEach { (key, value) ->
                                    appendQueryParameter(key, value)
                                }
                                appendQueryParameter("search_type", "tako")
                            }
                            ?.build()
                            ?.toString()
                        // The built feedback URL is passed as the url query parameter of the
                        // webview route, together with fixed webview flags.
                        SmartRouter.buildRoute(
                            context,
                            UriProtector.parse("aweme://webview/")
                                .buildUpon()
                                ?.appendQueryParameter("url", realSchema)
                                ?.appendQueryParameter("disable_ttnet_proxy", "0")
                                ?.appendQueryParameter(
                                    "hide_nav_bar",
                                    if (showNavBar) "0" else "1"
                                )
                                ?.appendQueryParameter("use_forest", "1")
                                ?.appendQueryParameter("use_spark", "1")
                                ?.build()
                                .toString()
                        ).open()
                    }
                    "-2" -> {
                        val generalEnterParams = mapOf(
                            "enter_from" to params.enterFrom,
                            "enter_method" to params.enterMethod,
                            "process_id" to params.processId,
                            "tako_session_id" to (params.takoSessionId ?: ""),
                            "tako_chat_id" to params.takoChatId,
                            "search_id" to params.searchId,
                            "bot_id" to (params.botId.toString()),
                            "chat_bot_source" to (params.botSource.toString())
                        )
                        // Passes no template id, unlike "-7", which passes a fixed memory help
                        // template with the same parameters.
                        TakoNavigator.openHelpContent(
                            context = context,
                            templateId = null,
                            enterParams = generalEnterParams
                        )
                    }
                    "-3" -> {
                        // Hands only the context to the debug service; no enter params are used.
                        DebugServiceLocator.logSetting(context)
                    }
                    "-4" -> {
                        val generalEnterParams = mapOf(
                            "enter_from" to params.enterFrom,
                            "enter_method" to params.enterMethod,
                            "process_id" to params.processId,
                            "tako_session_id" to (params.takoSessionId ?: ""),
                            "tako_chat_id" to params.takoChatId,
                            "search_id" to params.searchId,
                            "bot_id" to (params.botId.toString()),
                            "chat_bot_source" to (params.botSource.toString())
                        )
                        // The guide's open source is the enter_from value, defaulting to "" if
                        // that key is missing.
                        val openSource = generalEnterParams["enter_from"] ?: ""
                        val memoryGuide = BackPressDispatcher.onEvent.value
                        // The guide check runs only when the dispatcher currently holds a non-null
                        // value; otherwise the click has no effect.
                        if (memoryGuide != null) {
                            memoryGuide.checkAndShowTakoMemoryGuide(
                                context = context,
                                openSource = openSource,
                                clickedEvent = null
                            )
                        }
                    }
                    "-5" -> {
                        // Carries only five keys and keeps takoSessionId as it is, so it may be
                        // null, unlike the other maps, which replace it with "".
                        val generalEnterParams = mutableMapOf(
                            "enter_from" to params.enterFrom,
                            "enter_method" to params.enterMethod,
                            "process_id" to params.processId,
                            "tako_session_id" to params.takoSessionId,
                            "tako_chat_id" to params.takoChatId
                        )
                        ClickSpanHelper.openMemoryManagement(context, generalEnterParams)
                        // The memory management screen is opened first, and the click is logged
                        // afterwards with the same map.
                        ClickSpanHelper.logEvent("click_memory_management", generalEnterParams)
                    }
                    "-6" -> {
                        // Passes a subset of the params as TakoEnterParams and gives the session
                        // id separately.
                        DisclaimerHolder.openDisclaimer(
                            context = context,
                            takoEnterParams = TakoEnterParams(
                                enterFrom = params.enterFrom,
                                enterMethod = params.enterMethod,
                                processId = params.processId,
                                takoChatId = params.takoChatId
                            ),
                            takoSessionId = params.takoSessionId,
                        )
                        // Logs the disclaimer click under the "settings" page with the
                        // "click_language_style" event name.
                        TakoReporter.logSettingClick(
                            params.enterFrom,
                            params.enterMethod,
                            params.processId,
                            params.takoSessionId,
                            params.takoChatId,
                            "settings",
                            "click_language_style",
                        )
                    }
                    "-7" -> {
                        val generalEnterParams = mapOf(
                            "enter_from" to params.enterFrom,
                            "enter_method" to params.enterMethod,
                            "process_id" to params.processId,
                            "tako_session_id" to (params.takoSessionId ?: ""),
                            "tako_chat_id" to params.takoChatId,
                            "search_id" to params.searchId,
                            "bot_id" to (params.botId.toString()),
                            "chat_bot_source" to (params.botSource.toString())
                        )
                        // Uses the same eight-key parameters as "-2", but with a fixed help
                        // article template.
                        TakoNavigator.openHelpContent(
                            context = context,
                            templateId = "Tako_helpArticle_takoMemory",
                            enterParams = generalEnterParams
                        )
                    }
                }
            }
        }
    }
}
