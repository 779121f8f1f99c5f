/*
 * Builds a settings screen for automatic business messages: a nav bar with back and feedback
 * actions above a list of section headers and tappable rows. Rows are bound in order through an
 * ActionBarController that wraps the PowerListView, so the layout must be set before any binding.
 * A section for suggested questions is added only when the current user's business account enables
 * it, and a JS broadcast later updates that section's count row through exitSuggestedPage. Each
 * resume starts several coroutine blocks again, and the EventBus registration made in onCreate is
 * removed in onDestroy.
 */
package com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout

import app.listener.ActivityClickListener
import app.ui.AccountProvider
import app.ui.ActionBarController
import app.ui.AppDispatchers
import app.ui.AttrResolver
import app.ui.AutoReplyBlock
import app.ui.AutoReplyTracker
import app.ui.AutoRotationState
import app.ui.BaseActivity
import app.ui.BindingParams
import app.ui.CellParams
import app.ui.ContextProvider
import app.ui.CoroutineLauncher
import app.ui.DarkModeItem
import app.ui.EventHandler
import app.ui.EventLogger
import app.ui.FeatureFlags
import app.ui.InitBlock
import app.ui.IoDispatcher
import app.ui.ItemClickBlock
import app.ui.ItemUpdate
import app.ui.JsBroadcastEvent
import app.ui.LanguageSetter
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadCountBlock
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.ObserveBlock
import app.ui.ParamBuilder
import app.ui.PowerListView
import app.ui.QaCount
import app.ui.RefreshBlock
import app.ui.RtlUtils
import app.ui.StringBuilderUtils
import app.ui.SyncBlock
import app.ui.TaskHandle
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.UrlBuilder
import app.ui.UserService

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.router.SmartRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.controller.IBaAutoMessageService
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.main.service.ILanguageService

import kotlin.jvm.internal.AwS101S0101000_17_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Most view and row fields are lateinit and get their values in onCreate, so reading one earlier
 * throws; clearItem and dataCountItem get values only when suggestedQuestionEnabled is true, and
 * exitSuggestedPage relies on that branch having run.
 */
class BaMessageSettingActivity : BaseActivity() {

    lateinit var navBar: TuxNavBar
    lateinit var settingsList: PowerListView
    lateinit var rootLayout: LinearLayout
    lateinit var exitQuestionItem: DarkModeItem
    lateinit var clearItem: DarkModeItem
    lateinit var questionCountItem: LanguageSetter
    lateinit var dataCountItem: LanguageSetter
    lateinit var pageJob: TaskHandle

    /**
     * Read once when the activity is constructed; a negative value makes actionBarController use
     * lazyInit instead of the actionBarCtrl cache.
     */
    val uiFlags = FeatureFlags.value

    /**
     * The lambda calls findViewById only on first access of value, so that access has to come
     * after setContentView.
     */
    val lazyInit: LazyValue<ActionBarController>? =
        if (uiFlags < 0) LazyFactory.lazy { ActionBarController(findViewById(R.id.sn9)) }
        else null
    /**
     * Cache for the non-negative uiFlags path, filled on the first call to actionBarController.
     */
    var actionBarCtrl: ActionBarController? = null

    lateinit var manageQuestionItem: DarkModeItem
    var qaLimit = 0
    var pendingQaLimit = 0
    lateinit var autoReplyCountItem: LanguageSetter

    var firstLaunch = true
    val qaCounter = QaCount(3, 0)
    /**
     * Starts at 3 and is overwritten with the count each time formatQaCount runs.
     */
    var lastQaCount = 3
    val autoMessageService: IBaAutoMessageService = BaAutoMessageServiceImpl.instance()

    /**
     * Worked out once at construction; with no current user or no business info it is null, which
     * the == true check in onCreate treats like false.
     */
    val suggestedQuestionEnabled: Boolean? =
        (AccountProvider.userService() as UserService).curUser?.bizAccountInfo?.enableSuggestedQuestion()

    /**
     * With uiFlags < 0 it returns the lazy controller; otherwise the first call builds a
     * controller on the list view and caches it, so every later bind in onCreate goes to that same
     * instance.
     */
    fun actionBarController(): ActionBarController {
        if (uiFlags < 0) return lazyInit!!.value
        var controller = actionBarCtrl
        if (controller == null) {
            // Reuses settingsList if it already has a value, otherwise looks it up and stores it,
            // so the field and the controller share one view.
            val view = if (::settingsList.isInitialized) {
                settingsList
            } else {
                findViewById<PowerListView>(R.id.sn9).also { settingsList = it }
            }
            controller = ActionBarController(view)
            actionBarCtrl = controller
        }
        return controller
    }

    /**
     * Returns at once: ItemClickBlock runs on the IO dispatcher in a coroutine bound to this
     * activity.
     */
    fun handleItemClick(item: DarkModeItem) {
        CoroutineLauncher.launch(
            this,
            IoDispatcher.io,
            null,
            ItemClickBlock(this, item, null),
            2
        )
    }

    /**
     * Appends a count suffix to the label text and, as a side effect, stores the count in
     * lastQaCount; with count 2 and limit 4 the suffix is "(2/4)" in RTL and " (4/2)" otherwise.
     */
    fun formatQaCount(qaCount: QaCount): String {
        lastQaCount = qaCount.count
        return buildString {
            append(resources.getText(2131852562))
            if (RtlUtils.isRtl()) {
                // The suffix is built in a separate builder from StringBuilderUtils, and the
                // string returned by release is appended to the outer text.
                val countStr = StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
                    append('(')
                    append(qaCount.count)
                    append('/')
                    append(qaCount.limit)
                    append(')')
                })
                append(countStr)
            } else {
                val countStr = StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
                    append(" (")
                    append(qaCount.limit)
                    append('/')
                    append(qaCount.count)
                    append(')')
                })
                append(countStr)
            }
        }
    }

    /**
     * Resources are refreshed after the base context is attached; any Throwable is swallowed so
     * that attaching can never fail from this step.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    /**
     * Runs on the main thread because it updates a list row; events with a null json or any other
     * eventName are ignored.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun exitSuggestedPage(event: JsBroadcastEvent) {
        if (event.json == null) return
        if (!TextUtils.equals(JSONObjectProtectorUtils.getString(event.json, "eventName"), "suggested_questions_manage_page_exit")) {
            return
        }
        val dataObj = event.json.optJSONObject("data")
        // A missing "data" object gives a count of 0 rather than skipping the update.
        val count = if (dataObj != null) JSONObjectProtectorUtils.getInt(dataObj, "qa_count") else 0
        dataCountItem.setUpdateListener(AwS101S0101000_17_I1(this, count, 2))
    }

    /**
     * The order matters: theme, service prepare, content view and EventBus registration come
     * first, and the rows are created and bound only after the layout exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Applied before setContentView so that inflated views pick it up; the setTheme override
        // below layers extra styles on top.
        setTheme(R.style.my)
        autoMessageService.prepare()
        setContentView(R.layout.fbe)
        // Registration lets exitSuggestedPage receive events; onDestroy undoes it.
        EventBus.getDefault().register(this)

        navBar = if (::navBar.isInitialized) navBar else findViewById(R.id.z9g)

        val navActions = NavActionsBuilder()
        navActions.setStart(NavIconAction().apply {
            applyDefaults()
            iconRes = R.raw.icon_arrow_left_ltr
            tintEnabled = true
            // The start icon just closes this activity.
            clickBlock = {
                finish()
            }
        })
        navActions.title = NavTitle().apply {
            title = getString(2131822250)
        }
        navActions.setEnd(NavIconAction().apply {
            applyDefaults()
            iconRes = R.raw.icon_pen_on_doc
            tintEnabled = true
            // The end icon opens the feedback web page through the companion function.
            clickBlock = {
                openFeedbackPage()
            }
        })
        navBar.setNavActions(navActions)

        // Each row gets an ActivityClickListener with its own integer, which keeps the row
        // handlers apart.
        manageQuestionItem = DarkModeItem(AutoRotationState(
            labelText = getString(2131861006),
            clickHandler = ActivityClickListener(this, 219),
            subtitleText = getString(2131861007)
        ))
        exitQuestionItem = DarkModeItem(AutoRotationState(
            labelText = getString(2131837329),
            clickHandler = ActivityClickListener(this, 220),
            subtitleText = getString(2131837330)
        ))
        questionCountItem = LanguageSetter(BindingParams(
            labelText = getString(2131822252),
            clickHandler = ActivityClickListener(this, 221),
            clickable = true,
            hideDivider = true,
            showSwitch = false
        ))
        // The first label has a fixed 0 and 4, in mirrored order for RTL, before any real count is
        // loaded.
        val countLabel = StringBuilder()
        countLabel.append(resources.getText(2131822251))
        if (RtlUtils.isRtl()) {
            countLabel.append("(4/0) ")
        } else {
            countLabel.append(" (0/4)")
        }
        autoReplyCountItem = LanguageSetter(BindingParams(
            labelText = countLabel.toString(),
            clickHandler = ActivityClickListener(this, 222),
            clickable = true,
            valueText = resources.getString(2131833979),
            hideDivider = true,
            showSwitch = false
        ))

        // A missing extra or any exception while reading it gives an empty string, so the log
        // event always carries enter_from.
        val text = try {
            intent.getStringExtra("enter_from") ?: ""
        } catch (e: Exception) {
            ""
        }
        EventLogger.shared.invoke(
            "enter_business_message_setting",
            ParamBuilder().apply {
                putEncoded("enter_from", text)
            }.values
        )

        // Rows appear in bind order: header, manage row, question count, second header, exit row,
        // auto reply count, then the optional suggestion section and a trailing blank header.
        actionBarController().bind(ItemUpdate(CellParams(
            title = getString(2131852565)
        )))
        actionBarController().bind(manageQuestionItem)

        actionBarController().bind(questionCountItem)
        actionBarController().bind(ItemUpdate(CellParams(
            title = getString(2131852559),
            showDivider = true
        )))

        actionBarController().bind(exitQuestionItem)
        actionBarController().bind(autoReplyCountItem)

        // Only an explicit true adds the section, so null is treated as disabled.
        if (suggestedQuestionEnabled == true) {
            clearItem = DarkModeItem(AutoRotationState(
                labelText = getString(2131852564),
                clickHandler = ActivityClickListener(this, 263),
                subtitleText = getString(2131852561)
            ))
            // The label follows the same format as formatQaCount, except that the RTL suffix ends
            // with ") " and lastQaCount is not updated.
            dataCountItem = LanguageSetter(BindingParams(
                labelText = run {
                    val sb = StringBuilder()
                    sb.append(resources.getText(2131852562))
                    if (RtlUtils.isRtl()) {
                        sb.append(StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
                            append('(')
                            append(qaCounter.count)
                            append('/')
                            append(qaCounter.limit)
                            append(") ")
                        }))
                    } else {
                        sb.append(StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
                            append(" (")
                            append(qaCounter.limit)
                            append('/')
                            append(qaCounter.count)
                            append(')')
                        }))
                    }
                    sb.toString()
                },
                clickHandler = ActivityClickListener(this, 264),
                clickable = true,
                hideDivider = true,
                showSwitch = false
            ))
            actionBarController().bind(ItemUpdate(CellParams(
                title = getString(2131852563),
                showDivider = true
            )))
            actionBarController().bind(clearItem)
            actionBarController().bind(dataCountItem)
            // The real count is loaded in a coroutine only after dataCountItem exists, because the
            // loading block updates that row.
            CoroutineLauncher.launch(this, null, null, LoadCountBlock(this, null), 3)
        }

        // An empty title with a divider closes the list below the last section.
        actionBarController().bind(ItemUpdate(CellParams(
            title = "",
            showDivider = true
        )))

        // The service loads start only after every row is bound, so results arriving later have
        // rows to update.
        autoMessageService.loadQuestions()
        autoMessageService.loadSettings()
        autoMessageService.refresh()

        // The color is applied to the root layout, nav bar and list only if the attribute
        // resolves; refresh redraws the rows already bound.
        val bgColor = AttrResolver.resolveColor(R.attr.a0_, this)
        if (bgColor != null) {
            rootLayout = if (::rootLayout.isInitialized) rootLayout else findViewById(R.id.uvj)
            rootLayout.setBackgroundColor(bgColor)
            navBar = if (::navBar.isInitialized) navBar else findViewById(R.id.z9g)
            navBar.setNavBackground(bgColor)
            actionBarController().refresh()
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity", "onCreate", false)
    }

    /**
     * Pairs with the register call in onCreate so the bus drops this activity once it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity", "onResume", true)
        super.onResume()
        // pageJob holds the deferred from the latest resume and is reassigned on each resume.
        val autoReplyDeferred = CoroutineLauncher.async(this, AppDispatchers.background, null, AutoReplyBlock(null), 2)
        pageJob = autoReplyDeferred
        // On every resume these four blocks launch again: two on the IO dispatcher and two with no
        // dispatcher passed.
        CoroutineLauncher.launch(this, IoDispatcher.io, null, ObserveBlock(this, null), 2)
        CoroutineLauncher.launch(this, IoDispatcher.io, null, SyncBlock(this, null), 2)
        CoroutineLauncher.launch(this, null, null, RefreshBlock(this, null), 3)
        CoroutineLauncher.launch(this, null, null, InitBlock(this, null), 3)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity", "onStart", false)
    }

    /**
     * Dispatches pending pre-draw callbacks of the decor view; when EnterTransitionCrashOptimizer
     * has a context the dispatch happens twice, and any Throwable in either try is swallowed.
     */
    override fun onStop() {
        super.onStop()

        // Flush pending pre-draw callbacks of the decor view while stopping.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                val viewTreeObserver = window.decorView.viewTreeObserver
                viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        try {
            val viewTreeObserver2 = window.decorView.viewTreeObserver
            viewTreeObserver2.dispatchOnPreDraw()
        } catch (e2: Throwable) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Layers overlay styles after the base theme is set. When ThemeConfig is nonzero and the
     * requested style is not one of the four overlays, it picks one of each pair: g5f resolving to
     * -1 gives a_1 (else a_0), and g5g resolving to 0 gives a9z (else a_2). So g5f = -1 with g5g =
     * 0 yields a_1 then a9z.
     */
    override fun setTheme(themeResId: Int) {
        super.setTheme(themeResId)

        if (ThemeConfig.current() != 0) {
            // Skipping the four overlay styles keeps an overlay request from having the other
            // overlays layered on it.
            val isBaseStyle = themeResId == R.style.a_0 || themeResId == R.style.a_1 ||
                themeResId == R.style.a_2 || themeResId == R.style.a9z

            if (!isBaseStyle) {
                val darkMode = AttrResolver.resolve(R.attr.g5f, this)
                val isDark = darkMode != null && darkMode == -1
                val themeMode = AttrResolver.resolve(R.attr.g5g, this)
                val isLight = themeMode == null || themeMode != 0
                if (isDark) theme.applyStyle(R.style.a_1, true)
                else theme.applyStyle(R.style.a_0, true)
                if (isLight) theme.applyStyle(R.style.a_2, true)
                else theme.applyStyle(R.style.a9z, true)
            }
        }

        // A version style goes on last so it overrides the earlier layers: a_4 for V1, a_5 for V2,
        // none for any other value.
        val styleVersion = ThemeManager.current()
        if (styleVersion == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (styleVersion == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiKy59ISg8JWEyHELIOSPTEjJCogOyQrLGEmIWstKjs6Piw4MGERKQgpOjwyLyAfLDsnISsrCCwnITMlPTY="

        /**
         * Static so the nav lambda can call it without an activity reference; it routes through
         * the context from ContextProvider instead of this activity.
         */
        @JvmStatic
        fun openFeedbackPage() {
            val builder = UrlBuilder("https://feedback.example/falcon/app/feedback/main/index.html#/?hide_nav_bar=1")
            // The entrance and the app language are added as query parameters so the page knows
            // where it was opened from and which locale to show.
            builder.addParam("entrance", "BA_auto_message")
            val appLanguage = ServiceManager.get().getService(ILanguageService::class.java).getAppLanguage()
            builder.addParam("locale", appLanguage)

            // The built URL is passed to the webview route with hide_nav_bar set, and the page
            // opens before the report call runs.
            SmartRouter.buildRoute(ContextProvider.get(), "aweme://webview/").apply {
                withParam("url", builder.build())
                withParam("hide_nav_bar", true)
                open()
            }
            AutoReplyTracker.report()
        }
    }
}
