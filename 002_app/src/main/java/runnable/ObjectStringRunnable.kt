/*
 * Bundles two untyped objects, a string and a mode number into a Runnable. Its run() passes the
 * instance to one companion wrapper per mode, 0 through 4, and each wrapper brackets one instance
 * method in a TraceLogger section. Each mode casts the three fields to different types. Both
 * debug-message modes parse a JSON command from message, save the debug switches through
 * DebugSettings and post ObjectBooleanRunnable updates to the debug fragment's activity. Mode 3
 * rebuilds the mini-game runtime and then counts down a waiting latch.
 */
package runnable

import animation.ViewAnimations
import app.ui.AppContextHolder
import app.ui.AppContextProvider
import app.ui.BooleanRef
import app.ui.ChatMessage2
import app.ui.ChatMessageEvent2
import app.ui.ClientAdapterService
import app.ui.ConversationHost
import app.ui.DebugAdapterService
import app.ui.DebugFragmentHolder
import app.ui.DebugSettings
import app.ui.ExceptionFilter
import app.ui.MessageSendCallback
import app.ui.MinisSession
import app.ui.ObjectRef
import app.ui.PerfLogger2
import app.ui.RuntimeCallback
import app.ui.RuntimeCreateParams
import app.ui.RuntimeState
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.WsSession2

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.bytedance.amg.minigameruntime.api.IClientAdapterService
import com.bytedance.amg.minigameruntime.api.JsEngineType
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniDramaFragment
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.minis.settings.MinisPerfExceptionConfigSettings
import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings

import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

import org.json.JSONObject

/** Runs one of several tasks, chosen by [field]. */
class ObjectStringRunnable(conversationId: Any?, subject: Any?, message: String?, @JvmField val field: Int) : Runnable {
    /**
     * Cast differently per mode: the sending WsSession2 in modes 2 and 4, a ConversationHost in
     * mode 0, a TextView in mode 1 and a MiniGameFragment in mode 3.
     */
    @JvmField
    var subject: Any? = subject

    /**
     * Holds a pending message uuid in mode 0, label text in mode 1, a raw JSON command in modes 2
     * and 4, and in mode 3 a word compared with "start".
     */
    @JvmField
    var message: String? = message

    /**
     * Holds a ChatMessage2 in mode 0, the View to fade in mode 1, a MiniDramaFragment in mode 2,
     * an ObjectRef holding a CountDownLatch in mode 3 and a MiniGameFragment in mode 4.
     */
    @JvmField
    var conversationId: Any? = conversationId

    /**
     * Handles one drama debug-socket command. The log text is built in a pooled builder, and the
     * builder goes straight back to the pool. For setDebugSettings, optBoolean sets each of the
     * six flags to false when it is absent. Any other method is looked up in the fragment's
     * messageHandlers map and called with the payload and callbackId, which is 0 when absent. An
     * unknown method is ignored.
     */
    fun handleDebugMessage() {
        try {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("receive msg : ").append(message).append(" from ").append((subject as WsSession2).getRemoteAddress()))
            // A null or empty message skips parsing. Malformed JSON throws a JSONException, which
            // reaches the ExceptionFilter wrapper.
            if (!message.isNullOrEmpty()) {
                val jsonObject = JSONObject(message)
                val method = jsonObject.optString("method")
                val payload = jsonObject.optJSONObject("payload")
                val callbackId = jsonObject.optInt("callbackId")
                if (method == "setDebugSettings") {
                    val enableDomainCheck = payload.optBoolean("enableDomainCheck")
                    val enableAdMock = payload.optBoolean("enableAdMock")
                    val enableIAPMock = payload.optBoolean("enableIAPMock")
                    val enableSubscriptionMock = payload.optBoolean("enableSubscriptionMock")
                    val enableVConsole = payload.optBoolean("enableVConsole")
                    val enableDevInfoPanel = payload.optBoolean("enableDevInfoPanel")

                    // Each mock flag gets its own read-modify-save round of the mock config, one
                    // key per round. The VConsole and statistics-layer flags go to plain boolean
                    // storage instead.
                    DebugSettings.saveMockConfig(DebugSettings.getMockConfig().apply { put("IS_NATIVE_GAME_DEBUG_ENABLE_DOMAIN_CHECK_MOCK", enableDomainCheck)
                    })
                    DebugSettings.saveMockConfig(DebugSettings.getMockConfig().apply { put("IS_NATIVE_GAME_DEBUG_ENABLE_IAA_MOCK", enableAdMock)
                    })
                    DebugSettings.saveMockConfig(DebugSettings.getMockConfig().apply { put("IS_NATIVE_GAME_DEBUG_ENABLE_IAP_MOCK", enableIAPMock)
                    })
                    DebugSettings.saveMockConfig(DebugSettings.getMockConfig().apply { put("IS_NATIVE_GAME_DEBUG_ENABLE_SUBSCRIPTION_MOCK", enableSubscriptionMock)
                    })
                    DebugSettings.getStorage().storeBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_VCONSOLE", enableVConsole)
                    DebugSettings.getStorage().storeBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_STATISTICS_LAYER", enableDevInfoPanel)

                    // Each of the six UI updates reads DebugFragmentHolder.fragment again and
                    // posts only when the fragment and its attached activity are both non-null.
                    // The last argument pairs a mode with a flag: 1 domain check, 2 ad mock, 3 IAP
                    // mock, 4 subscription mock, 5 VConsole and 0 dev info panel.
                    val fragmentVConsole = DebugFragmentHolder.fragment
                    fragmentVConsole?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentVConsole, true, enableDomainCheck, 1))
                    val fragmentAd = DebugFragmentHolder.fragment
                    fragmentAd?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentAd, true, enableAdMock, 2))
                    val fragmentIAP = DebugFragmentHolder.fragment
                    fragmentIAP?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentIAP, true, enableIAPMock, 3))
                    val fragmentSubscribe = DebugFragmentHolder.fragment
                    fragmentSubscribe?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentSubscribe, true, enableSubscriptionMock, 4))
                    val fragmentVConsole1 = DebugFragmentHolder.fragment
                    fragmentVConsole1?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentVConsole1, true, enableVConsole, 5))
                    val fragmentDevInfo = DebugFragmentHolder.fragment
                    fragmentDevInfo?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentDevInfo, true, enableDevInfoPanel, 0))
                } else {
                    val entry = (conversationId as MiniDramaFragment).messageHandlers[method]
                    if (entry != null) {
                        entry.handler.invoke(payload, callbackId)
                    }
                }
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Only the message "start" rebuilds the runtime. For any other text, the method only counts
     * down the latch. The rebuild releases and clears the old controller, resets the bridge and
     * calls startNativeGame. It creates a new runtime only when none exists yet, the application
     * and host activity are available, and runtimeController is non-null when read after
     * startNativeGame.
     */
    fun startGameRuntime() {
        if (message == "start") {
            val gameHost = subject as MiniGameFragment
            val runtimeController = gameHost.runtimeController
            runtimeController?.release()
            gameHost.runtimeController = null
            gameHost.bridge.reset()
            val fragmentStart = subject as MiniGameFragment
            fragmentStart.startNativeGame()
            if (fragmentStart.getRuntime() == null) {
                val app = AppContextHolder.getApplication()
                val activity = if (fragmentStart.getHostActivity() != null) fragmentStart.getHostActivity() else null
                val hostActivity = fragmentStart.getHostActivity()
                if (app != null && activity != null && hostActivity != null) {
                    val controller = fragmentStart.runtimeController
                    if (controller != null) {
                        // runtimeStarting is set here, before the admission check and whatever its
                        // result.
                        fragmentStart.runtimeStarting = true
                        val callbackWeakRef = WeakReference(fragmentStart)
                        val adapter: IClientAdapterService = ClientAdapterService(callbackWeakRef, fragmentStart)
                        // When foreground debug is enabled in settings, the adapter is wrapped in
                        // a DebugAdapterService tagged "foreground_debug". In both cases it is
                        // stored as fallbackClientAdapter and later bound to the controller.
                        if (MinisPerfExceptionConfigSettings.getSettings().isForegroundDebugEnabled()) {
                            fragmentStart.fallbackClientAdapter = DebugAdapterService(adapter, "foreground_debug")
                        } else {
                            fragmentStart.fallbackClientAdapter = adapter
                        }
                        // If admitRuntimeHandoff(null) refuses, no runtime is created. The warning
                        // holds bridge2's description of its own snapshot, or
                        // "context=unavailable" when bridge2 is null or the description is null.
                        if (!fragmentStart.admitRuntimeHandoff(null)) {
                            val runtimeContext = fragmentStart.bridge2
                            val warning = (if (runtimeContext != null) runtimeContext.describe(runtimeContext.snapshot()) else null) ?: "context=unavailable"
                            PerfLogger2.warn("minis-MiniGameFragment", "loadDebugGame fail closed: $warning")
                        } else {
                            val session = AppContextProvider.getSession()
                            val inTestChannel = "local_test" == AppContextProvider.channel
                            // An androidJsEngineType of 0 selects V8, and any other value selects
                            // QuickJS.
                            val engineType = if (MinisTtmgConfigSettings.getConfig().androidJsEngineType == 0) JsEngineType.V8 else JsEngineType.QUICKJS
                            val ttmgSetting = MinisTtmgConfigSettings.getConfig()
                            val simpleSchemaHandler = fragmentStart.schemaParserData
                            controller.createRuntime(RuntimeCreateParams(app, hostActivity, session, inTestChannel, engineType, ttmgSetting.amg, simpleSchemaHandler))

                            // RUNTIME_CREATED is sent only if createRuntime left a runtime on the
                            // controller. The holder assignment, session attach and adapter
                            // binding below run in both cases.
                            if (controller.runtime != null) {
                                fragmentStart.dispatchRuntimeEvent(RuntimeState.RUNTIME_CREATED)
                            }

                            fragmentStart.runtimeHolder = controller.runtimeCallback
                            MinisSession.attachRuntime(fragmentStart.getRuntime())
                            val fallback = fragmentStart.fallbackClientAdapter
                            if (fallback != null) {
                                controller.bindClientAdapter(fallback, RuntimeCallback(fragmentStart))
                            }
                        }
                    }
                }
            }
            // Runs for every "start" message, whether or not a runtime was created.
            fragmentStart.observeMetaData()
        }
        // The countdown comes after the start handling, so a thread waiting on the latch resumes
        // only once setup has run.
        val countDownLatch = (conversationId as ObjectRef<CountDownLatch>).element
        countDownLatch.countDown()
    }

    /**
     * Handles one game debug-socket command, first sending the received text to the game
     * fragment's UI-thread log. Only setDebugSettings is acted on, and only when
     * enableDomainCheck, enableAdMock and enableIAPMock are all present and not JSON null;
     * otherwise the command is dropped. The other three flags default to false.
     */
    fun handleGameDebugMessage() {
        try {
            val debugReason = StringBuilderUtils.release(StringBuilderUtils.obtain().append("receive msg : ").append(message).append(" from ").append((subject as WsSession2).getRemoteAddress()))
            (conversationId as MiniGameFragment).logToUiThread(debugReason)
            if (!message.isNullOrEmpty()) {
                val jsonObject = JSONObject(message)
                val method = jsonObject.optString("method")
                val payload = jsonObject.optJSONObject("payload")
                if (method == "setDebugSettings") {
                    if (payload.isNull("enableDomainCheck") || payload.isNull("enableAdMock") || payload.isNull("enableIAPMock")) {
                        return
                    } else if (!payload.has("enableDomainCheck") || !payload.has("enableAdMock") || !payload.has("enableIAPMock")) {
                        return
                    } else {
                        val enableDomainCheck = payload.optBoolean("enableDomainCheck")
                        val enableAdMock = payload.optBoolean("enableAdMock")
                        val enableIAPMock = payload.optBoolean("enableIAPMock")
                        val enableSubscriptionMock = payload.optBoolean("enableSubscriptionMock")
                        // These two flags are boxed in BooleanRef so the same holders can go to
                        // the TripleObjectRunnable posted at the end.
                        val enableVConsole = BooleanRef().apply { element = payload.optBoolean("enableVConsole") }
                        val enableDevInfoPanel = BooleanRef().apply { element = payload.optBoolean("enableDevInfoPanel") }

                        DebugSettings.saveMockConfig(DebugSettings.getMockConfig().apply { put("IS_NATIVE_GAME_DEBUG_ENABLE_DOMAIN_CHECK_MOCK", enableDomainCheck)
                        })
                        DebugSettings.saveMockConfig(DebugSettings.getMockConfig().apply { put("IS_NATIVE_GAME_DEBUG_ENABLE_IAA_MOCK", enableAdMock)
                        })
                        DebugSettings.saveMockConfig(DebugSettings.getMockConfig().apply { put("IS_NATIVE_GAME_DEBUG_ENABLE_IAP_MOCK", enableIAPMock)
                        })
                        DebugSettings.saveMockConfig(DebugSettings.getMockConfig().apply { put("IS_NATIVE_GAME_DEBUG_ENABLE_SUBSCRIPTION_MOCK", enableSubscriptionMock)
                        })
                        DebugSettings.getStorage().storeBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_VCONSOLE", enableVConsole.element)
                        DebugSettings.getStorage().storeBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_STATISTICS_LAYER", enableDevInfoPanel.element)

                        val fragmentVConsole = DebugFragmentHolder.fragment
                        fragmentVConsole?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentVConsole, true, enableDomainCheck, 1))
                        val fragmentAd = DebugFragmentHolder.fragment
                        fragmentAd?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentAd, true, enableAdMock, 2))
                        val fragmentIAP = DebugFragmentHolder.fragment
                        fragmentIAP?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentIAP, true, enableIAPMock, 3))
                        val fragmentSubscribe = DebugFragmentHolder.fragment
                        fragmentSubscribe?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentSubscribe, true, enableSubscriptionMock, 4))
                        val fragmentVConsole1 = DebugFragmentHolder.fragment
                        fragmentVConsole1?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentVConsole1, true, enableVConsole.element, 5))
                        val fragmentDevInfo = DebugFragmentHolder.fragment
                        fragmentDevInfo?.getAttachedActivity()?.runOnUiThread(ObjectBooleanRunnable(fragmentDevInfo, true, enableDevInfoPanel.element, 0))

                        // After the shared updates, a mode-5 TripleObjectRunnable holding the host
                        // fragment and both holders is posted to the host activity's UI thread. It
                        // is skipped when that activity is null.
                        val fragmentHost = conversationId as MiniGameFragment
                        val activity = fragmentHost.getHostActivity()
                        activity?.runOnUiThread(TripleObjectRunnable(fragmentHost, enableDevInfoPanel, enableVConsole, 5))
                    }
                }
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Handles a failed send (mode 0). If message is a non-empty uuid still in the send-state
     * pendingUuids set, the uuid is removed. If the ChatMessage2 is non-null and has a
     * conversation id, that conversation is then refreshed with a MessageSendCallback. After that,
     * the message store is always updated with this message under the event
     * "handleSendFailedResp".
     */
    fun updateSendFailed() {
        val conversationManager = (subject as ConversationHost).imContext.getConversationModule()
        val conversation = conversationManager.domain.getSendStateStore()
        val pendingUuid = message
        // remove() returns false for a uuid that is already gone, so a second failure report for
        // the same uuid does not refresh again.
        if (!TextUtils.isEmpty(pendingUuid) && conversation.pendingUuids.remove(pendingUuid)) {
            val domainCache = (subject as ConversationHost).imContext.getConversationModule().domain.getMessageStore()
            val chatMessage = conversationId as ChatMessage2?
            if (chatMessage != null && !TextUtils.isEmpty(chatMessage.conversationId)) {
                domainCache.refreshConversation(chatMessage.conversationId, MessageSendCallback(chatMessage))
            }
        }
        val domainCache1 = (subject as ConversationHost).imContext.getConversationModule().domain.getMessageStore()
        val chatMessage1 = conversationId as ChatMessage2
        domainCache1.updateMessages(ChatMessageEvent2("handleSendFailedResp"), listOf(chatMessage1))
        val session = (subject as ConversationHost).imContext.getConversationModule().getRepository().getConversationCache()
        val chatMessage2 = conversationId as ChatMessage2
        val conversation1 = session.findConversation(chatMessage2.conversationId)
        // If the cached conversation's last shown message has the same uuid, it is replaced by
        // this ChatMessage2 instance and listeners get code 2. For example, a last shown uuid "a1"
        // with a failed uuid "a1" swaps them, while "a2" leaves the conversation unchanged.
        if (conversation1 != null && conversation1.lastShowMessage != null) {
            val lastShowMessage = conversation1.lastShowMessage
            val text = if (lastShowMessage != null) lastShowMessage.uuid else null
            val uuid = text ?: ""

            if (TextUtils.equals(uuid, (conversationId as ChatMessage2).uuid)) {
                conversation1.lastShowMessage = conversationId as ChatMessage2
                (subject as ConversationHost).imContext.getConversationModule().getRepository().getNotifier().notifyConversationChanged(2, conversation1)
            }
        }
    }

    /**
     * Values of field outside 0 to 4 do nothing.
     */
    override fun run() {
        when (field) {
            0 -> runUpdateSendFailed(this)
            1 -> runAlphaTo(this)
            2 -> runDramaDebugMessage(this)
            3 -> runStartGameRuntime(this)
            4 -> runGameDebugMessage(this)
        }
    }

    override fun toString(): String = field.toString() + "_" + super.toString()

    companion object {
        // Each wrapper below opens a trace section, runs one instance method and rethrows a
        // Throwable unless ExceptionFilter.shouldIgnore accepts it. The section is closed only on
        // the normal or swallowed path.
        @JvmStatic
        fun runUpdateSendFailed(task: ObjectStringRunnable) {
            TraceLogger.beginSection("SendFailedRespUpdater@7823.update$1")
            try {
                task.updateSendFailed()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SendFailedRespUpdater@7823.update$1")
        }

        // Sets the TextView text from message, then animates the View held in conversationId to
        // full opacity over 100 ms, starting from whatever alpha it already has.
        @JvmStatic
        fun runAlphaTo(task: ObjectStringRunnable) {
            TraceLogger.beginSection("StickerButtonPanel@24f3.alphaTo$1")
            try {
                (task.subject as TextView).text = task.message
                val animator = ViewAnimations.animate(task.conversationId as View)
                animator.alpha(1.0f)
                animator.setDuration(100L)
                animator.start()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("StickerButtonPanel@24f3.alphaTo$1")
        }

        @JvmStatic
        fun runDramaDebugMessage(task: ObjectStringRunnable) {
            TraceLogger.beginSection("MiniDramaFragment@ea5a.initWSServer$4$1")
            try {
                task.handleDebugMessage()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("MiniDramaFragment@ea5a.initWSServer$4$1")
        }

        @JvmStatic
        fun runStartGameRuntime(task: ObjectStringRunnable) {
            TraceLogger.beginSection("MiniGameFragment@6eb9.initHttpServer$1\$onReceiveCWD$1")
            try {
                task.startGameRuntime()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("MiniGameFragment@6eb9.initHttpServer$1\$onReceiveCWD$1")
        }

        @JvmStatic
        fun runGameDebugMessage(task: ObjectStringRunnable) {
            TraceLogger.beginSection("MiniGameFragment@6eb9.initWSServer$4$1")
            try {
                task.handleGameDebugMessage()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("MiniGameFragment@6eb9.initWSServer$4$1")
        }
    }
}
