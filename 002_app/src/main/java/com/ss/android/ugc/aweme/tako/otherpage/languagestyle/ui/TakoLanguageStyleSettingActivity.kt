/*
 * Shows a screen where the user picks a chat language style from options passed in through route
 * arguments, and previews each style with a two-message demo conversation. onCreate paints a
 * translucent gradient background and wires the confirm button, demo list, nav bar and one row per
 * option. It then seeds selectedType and initialType from the argument's current selection. Each
 * option click, and the initial setup, goes through refreshView, which syncs row texts and check
 * marks, toggles the confirm button, swaps the demo messages and reports the current selection.
 * setTheme layers overlay styles, chosen by theme flags, attributes and theme version, on top of
 * the requested theme.
 */
package com.ss.android.ugc.aweme.tako.otherpage.languagestyle.ui

import common.AttrResolver
import common.BulletinRecyclerView
import common.ButtonView
import app.ui.ChildCountUtils
import common.ClickHelper
import common.DemoMessage
import common.DensityUtils
import common.DimensionUtils
import common.DrawableUtils
import common.IconDrawableBuilder
import common.LanguageStyleItemView
import common.ListFactory
import common.NavBarIconConfig
import common.NavBarItemModel
import common.SceneUtils
import common.TakoReporter
import common.ThemeFlags
import common.ThemeVersion
import common.ThemeVersionProvider
import app.ui.ViewGroupChildren2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.tako.ccl.net.TakoLanguageStyleSetting
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

import online.lihon.tiktok.R

class TakoLanguageStyleSettingActivity : BaseActivity() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jKSIpZyMyJiI5HELIOSKCg2OzE1JSp9PSxiHS44JwktJygmKSIpGjsqJCAfLDsnISsrCCwnITMlPTY="
    }

    /**
     * Root container that receives the gradient background; it stays null if the layout lacks the
     * view, and the background step is then skipped.
     */
    var rootLayout: FrameLayout? = null

    var confirmButton: ButtonView? = null

    var demoRecyclerView: BulletinRecyclerView? = null

    var optionsContainer: LinearLayout? = null

    /**
     * Style type the user has currently chosen; option clicks change it, and refreshView reads it
     * to decide check marks, demo content and the reported value.
     */
    var selectedType: Int = 0
    /**
     * Style type the screen opened with; the confirm button is enabled only while selectedType
     * differs from it, so picking the original option again disables the button.
     */
    var initialType: Int = 0

    /**
     * Route arguments read by key; languageStyleSettingArg supplies the options list and the
     * starting selection, and the others feed the reporting call in refreshView.
     */
    val languageStyleSettingArg = RouteArgExtension.requiredArg(this, null, "tako_language_style", TakoLanguageStyleSetting::class.java)
    val enterParamsArg = RouteArgExtension.requiredArg(this, null, "tako_enter_param", TakoEnterParams::class.java)
    val sessionIdArg = RouteArgExtension.requiredArg(this, null, "tako_session_id", String::class.java)
    val chatIdArg = RouteArgExtension.requiredArg(this, null, "tako_chat_id", String::class.java)

    /**
     * Reads the enter-params argument on every access.
     */
    val enterParams: TakoEnterParams
        get() = enterParamsArg.value

    /**
     * Resources are refreshed right after the base context is attached; any failure is swallowed
     * so the activity still starts.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.languagestyle.ui.TakoLanguageStyleSettingActivity",
            "onCreate", true)
        activityConfiguration { }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fqc)

        rootLayout = findViewById<FrameLayout>(R.id.mtt)
        // Four translucent stops, with alpha from 23 to 38 out of 255, running from the top-left
        // corner to the bottom-right corner.
        rootLayout?.let { layout ->
            val colors = intArrayOf(
                Color.argb(38, 2, 183, 255),
                Color.argb(35, 26, 143, 255),
                Color.argb(27, 93, 29, 255),
                Color.argb(23, 255, 0, 57)
            )
            // One fraction along the gradient axis for each of the four colors; this array must
            // stay the same length as colors.
            val positions = floatArrayOf(0.0445f, 0.2651f, 0.5397f, 0.9449f)
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                colors
            )
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            // Gradient stop positions are only supported from API 29
            if (Build.VERSION.SDK_INT >= 29) {
                // On older devices the constructor's evenly spaced colors are kept instead of
                // these positions.
                gradientDrawable.setColors(colors, positions)
            }
            layout.background = gradientDrawable
        }

        // Starts disabled because selectedType equals initialType until another option is picked;
        // a click closes the screen.
        confirmButton = findViewById<ButtonView>(R.id.mty)?.apply {
            setEnabled(false)
            ClickHelper.bindClickListener(this, View.OnClickListener {
                finish()
            })
        }

        // Registers the demo message cell and sets up a vertical list with no scroll bar and no
        // over-scroll effect; refreshView supplies the items later.
        demoRecyclerView = findViewById<BulletinRecyclerView>(R.id.mtu)?.apply {
            registerCell(TakoChatDemoItemCell::class.java)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isVerticalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Adds one row per option, in the argument's order; a row only gets its type here, and
        // refreshView fills its texts and check state. A null options list leaves the container
        // empty.
        optionsContainer = findViewById<LinearLayout>(R.id.mtw)?.also { container ->
            languageStyleSettingArg.value.languageStyleOptions?.forEach { option ->
                val itemView = LanguageStyleItemView(container.context).apply {
                    type = option.languageStyleType
                    // A click stores the row's type as the new selection and redraws everything
                    // through refreshView; clicking the already selected row still redraws and
                    // reports again.
                    clickListener = { _ ->
                        selectedType = option.languageStyleType
                        refreshView()
                    }
                }
                container.addView(itemView)
            }
        }

        // Styles the nav bar for the current scene, gives it a back chevron that closes the
        // screen, and adds a title item on the left.
        findViewById<TuxNavBar>(R.id.mtv)?.also { navBar ->
            DrawableUtils.applyNavBar(
                navBarView = navBar,
                scene = SceneUtils.sceneStyle(this)
            )
            val iconConfig = NavBarIconConfig().apply {
                val iconBuilder = IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_chevron_left_offset_ltr
                    // Converts 24 dp to pixels and then applies the density helper's scaling, for
                    // both width and height.
                    iconWidth = DensityUtils.densityScaled(DimensionUtils.dpToPx(24))
                    iconHeight = DensityUtils.densityScaled(DimensionUtils.dpToPx(24))
                    tintAttr = R.attr.a2a
                    tintColor = ChildCountUtils.attrColor(R.attr.a2a)
                }
                // Defaults are applied before the custom icon and click action are assigned, so
                // those two assignments are not replaced by the defaults.
                applyDefaults()
                iconDrawableBuilder = iconBuilder
                clickAction = { finish() }
            }
            navBar.setIconConfig(iconConfig)
            navBar.setNavBackground(0)

            val navItem = NavBarItemModel().apply {
                title = getString(2131851500)
            }
            navBar.setLeft1Item(navItem)
        }

        // Both fields start from the argument's selection, so the confirm button is disabled on
        // first display; refreshView must run after the views above exist, because it writes into
        // them.
        selectedType = languageStyleSettingArg.value.selectedLanguageStyle
        initialType = languageStyleSettingArg.value.selectedLanguageStyle
        refreshView()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.languagestyle.ui.TakoLanguageStyleSettingActivity",
            "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.languagestyle.ui.TakoLanguageStyleSettingActivity",
            "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.languagestyle.ui.TakoLanguageStyleSettingActivity",
            "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.languagestyle.ui.TakoLanguageStyleSettingActivity",
            "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.languagestyle.ui.TakoLanguageStyleSettingActivity",
            "onStart", false)
    }

    override fun onStop() {
        super.onStop()
        // Flush pending pre-draw listeners so a stopped enter transition does not crash later
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        // This dispatch runs whether or not the optimizer has a context, so when it does, the
        // listeners are dispatched twice; errors are swallowed either way.
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.tako.otherpage.languagestyle.ui.TakoLanguageStyleSettingActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Overlays are applied with force set to true, so their attributes replace those of the
     * requested theme.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        // Apply the overlay styles chosen by the theme attributes unless one of them is set directly
        if (ThemeFlags.getThemeFlag() != 0) {
            // When resid is itself one of these overlays, the attribute-based step is skipped, so
            // applying an overlay never triggers another overlay pair.
            val overlayStyles = ListFactory.listOfValues(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)
            if (!overlayStyles.contains(resid)) {
                val primaryValue = AttrResolver.resolveInteger(R.attr.g5f, this)
                // Example: if g5f resolves to -1 and g5g to 0, a_1 and then a9z are applied; a
                // missing g5f gives a_0, and a missing or nonzero g5g gives a_2.
                val usePrimaryAlt = primaryValue != null && primaryValue == -1
                val secondaryValue = AttrResolver.resolveInteger(R.attr.g5g, this)
                val useSecondaryAlt = secondaryValue == null || secondaryValue != 0
                if (usePrimaryAlt) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (useSecondaryAlt) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        // The theme version overlay is applied last, so its values win over the attribute
        // overlays; any version other than V1 or V2 adds nothing.
        val themeVersion = ThemeVersionProvider.getThemeVersion()
        if (themeVersion == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (themeVersion == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    /**
     * Rebuilds all selection-dependent UI from selectedType and initialType and keeps no state of
     * its own, so it can be called after any change to either field.
     */
    fun refreshView() {
        confirmButton?.let { button ->
            button.setEnabled(initialType != selectedType)
        }

        optionsContainer?.let { container ->
            val iterator = ViewGroupChildren2(container, 17).iterator()
            while (iterator.hasNext()) {
                val child = iterator.next()
                if (child is LanguageStyleItemView) {
                    val itemView = child as? LanguageStyleItemView
                    itemView?.let {
                        // Texts come from the option whose type matches the row; a row with no
                        // matching option keeps its previous text and check state.
                        val option = languageStyleSettingArg.value.languageStyleOptions?.find {
                            it.languageStyleType == child.type
                        }
                        val isSelected = child.type == selectedType
                        if (option != null) {
                            it.titleView?.text = option.languageStyleName
                            it.descriptionView?.text = option.languageStyleDescription
                            it.checkView?.setChecked(isSelected)
                        }
                    }
                }
            }
        }

        // Example: with selectedType 2 and an option of type 2, the list holds that option's demo
        // query flagged true, then its answer flagged false; if no option matches, the previous
        // demo stays.
        val option = languageStyleSettingArg.value.languageStyleOptions?.find { it.languageStyleType == selectedType }
        if (option != null) {
            val demoList = ListFactory.buildList(
                DemoMessage(option.languageStyleDemoQuery, true),
                DemoMessage(option.languageStyleDemoAnswer, false)
            )
            demoRecyclerView?.let { recyclerView ->
                recyclerView.state?.updateItems(demoList, null)
                // The scroll is posted so it runs after the list has taken the new items; with two
                // messages it scrolls to index 1, the answer.
                HandlerHook.viewPost(recyclerView, Runnable { recyclerView.scrollToPosition(demoList.size - 1) })
            }
        }

        // Sends the selection, with the routing context and session id, on every refresh,
        // including the first call from onCreate.
        TakoReporter.reportEvent(
            enterParams.enterFrom,
            enterParams.enterMethod,
            enterParams.processId,
            sessionIdArg.value ?: "",
            enterParams.takoChatId,
            "language_style_selection",
            selectedType.toString()
        )
    }

}
