/*
 * Shows a full-screen prompt, entered from a system notification, whose body text and buttons
 * depend on an integer "popup" extra from the launch intent. onCreate styles the system bars,
 * reads that extra (defaulting to 1), hands DialogContent to the compose host, then sets the
 * shared action field and logs the show events. DialogContent builds a column with a close bar, an
 * illustration, a title, a body and one or two buttons whose click lambdas call goToChangePassword
 * or openLeakedPassword. Both handlers log with the current action value, hand off to another flow
 * and then finish this activity.
 */
package com.ss.android.ugc.aweme.account.leaked.password

import X.AccountServices
import X.Alignments
import X.Arrangements
import X.Backgrounds
import X.BaseModifier
import X.ButtonColorDefaults
import X.ButtonColorSet
import X.ButtonSizes
import X.ColumnLayout
import X.ColumnMeasurePolicy
import X.ColumnScopeImpl
import X.ComposableLambdas
import X.ComposeActivities
import X.ComposerHelpers
import X.ComposerSlots
import X.ContentLambda
import X.CornerShapes
import X.EmptySlot
import X.EventLogger
import X.EventParamsBuilder
import X.IllustrationType
import X.ImagePainter
import X.Images
import X.InsetsPadding
import X.LocalValuesMap
import X.ModifierMaterializer
import X.NodeFactory
import X.NodeSetter
import X.NodeUpdater
import X.Paddings
import X.PasswordEventTracker
import X.RestartScope
import X.RichTextBuilder
import X.Shapes
import X.StringResources
import X.StyledText
import X.TextStyleSpec
import X.ThemeAttrs
import X.ThemeFlags
import X.ThemeManager
import X.ThemeVersion
import X.TuxButtons
import X.TuxIllustrations
import X.TuxNavBar
import X.TuxTexts
import X.TuxTheme
import X.UiApplier
import X.UiComposer
import X.UiComposerImpl
import X.UiModifier
import X.VerticalArrangement
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import androidx.compose.foundation.layout.c
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import layout.Spacers
import online.lihon.tiktok.R
import uinode.UiNode

class LeakedPasswordInboxDialogActivity : BaseActivity() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSoyIyAoZz8yHELIOSOzY7Jj03ZgkpKCQ2LBUtOjwkJzcoACExJz0IIC4/JyINKjs6Piw4MA=="
    }

    /**
     * Tracking label shared by both click handlers. onCreate overwrites this default from the
     * popup type, and the handlers read it only when they run.
     */
    @JvmField
    var action: String = "go_passwordless"

    /**
     * Logs the click, then makes sure the account services are loaded before their INSTANCE is
     * used to open the change-password flow. The activity then finishes so the prompt does not
     * stay behind that flow.
     */
    fun goToChangePassword() {
        val method = this.action
        PasswordEventTracker.track("system_notification", method, "change_password")
        // Must run before AccountServices.INSTANCE is read on the next lines.
        AccountServices.ensureLoaded()
        val arguments = Bundle()
        AccountServices.INSTANCE.passwordService().changePassword(this, "system_notification", "password_click", arguments, null)
        finish()
    }

    /**
     * Forces a pre-draw pass on the decor view after stopping. Any error is swallowed, so stopping
     * never fails here.
     */
    override fun onStop() {
        super.onStop()
        // When the optimizer holds a context, the pre-draw is dispatched twice in total: once here
        // and once below. Otherwise it is dispatched once.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                val w = window
                w.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // Best effort only.
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
            // Best effort only.
        }
    }

    /**
     * Logs the click with the current action and the given option name. It then routes to the
     * leaked-password screen, tagged as entered from the system notification, and closes this
     * prompt.
     */
    fun openLeakedPassword(str: String) {
        val method = this.action
        PasswordEventTracker.track("system_notification", method, str)
        val smartRoute: SmartRoute = SmartRouter.buildRoute(this, "//account/passwordless/leaked_pw")
        smartRoute.withParam("enter_from", "system_notification")
        smartRoute.open()
        finish()
    }

    /**
     * Resources are refreshed only after super has attached the base context they come from. A
     * failure leaves the default resources in place.
     */
    override fun attachBaseContext(p0: Context?) {
        super.attachBaseContext(p0)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
            // Best effort only.
        }
    }

    /**
     * The order is: bar styling, popup parsing, content setup, then action and event logging. The
     * trace calls bracket the whole method.
     */
    override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.leaked.password.LeakedPasswordInboxDialogActivity", "onCreate", true)
        super.onCreate(bundle)
        val tuxImmersionBar = TuxImmersionBar(this, ImmersionBar.with(this))
        tuxImmersionBar.statusBarColorAttr(R.attr.systemBarColor)
        tuxImmersionBar.navigationBarColorAttr(R.attr.systemBarColor)
        tuxImmersionBar.statusBarDarkFont(true)
        tuxImmersionBar.install()
        // getIntent may be null, and reading extras may throw. In both cases extras stays null.
        val intent: Intent? = getIntent()
        var extras: BaseBundle? = null
        try {
            extras = intent?.extras
        } catch (e2: Exception) {
            // Unreadable extras fall back to the default popup.
        }
        val string = extras?.getString("popup")
        // A missing "popup" extra gives type 1. Otherwise the string is parsed, so "2" gives 2.
        val i = if (string != null) CastIntegerProtector.parseInt(string) else 1
        // The lambda captures i, so every recomposition draws the same popup type.
        val content = { composer: UiComposer, _: Int -> DialogContent(i, composer, 0) }
        ComposeActivities.setContent(this, ContentLambda(true, -1501190770, content))
        // 1 maps to "change_password" and 2 to "go_passwordless". Every other value, 3 included,
        // maps to "create_passkey". This runs after setContent, but the handlers read the field at
        // click time.
        this.action = if (i != 1) if (i != 2) "create_passkey" else "go_passwordless" else "change_password"
        // Logs a click event on the notification with enter_from set to system_notification, then
        // records the show event under the action just chosen.
        val eventParams = EventParamsBuilder()
        eventParams.appendParam("enter_from", "system_notification")
        EventLogger.onEvent("change_pwd_notification_click", eventParams.params)
        PasswordEventTracker.trackShow("system_notification", this.action)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.leaked.password.LeakedPasswordInboxDialogActivity", "onCreate", false)
    }

    /**
     * Lets the platform apply the requested theme first, then layers overlays on top of it.
     */
    override fun setTheme(i: Int) {
        super.setTheme(i)
        // Overlays are chosen only when the flag mode is nonzero and the requested theme is not
        // one of the four overlay styles.
        if (ThemeFlags.mode() != 0 && !listOf(
                R.style.ThemeOverlay_Primary_Default,
                R.style.ThemeOverlay_Primary_Alt,
                R.style.ThemeOverlay_Secondary_Default,
                R.style.ThemeOverlay_Secondary_Alt
            ).contains(i)
        ) {
            val num = ThemeAttrs.resolveInt(R.attr.themeOverlayPrimary, this)
            var i2 = 0
            // The primary overlay switches to Alt only when the attribute resolves to exactly -1.
            // A null or any other value keeps Default.
            if (num != null && num == -1) {
                i2 = 1
            }
            val num2 = ThemeAttrs.resolveInt(R.attr.themeOverlaySecondary, this)
            var i3 = 0
            // The secondary choice runs the other way: only a value of exactly 0 selects Alt,
            // while null or any nonzero value selects Default.
            if (num2 == null || num2 != 0) {
                i3 = 1
            }
            if (i2 != 0) {
                theme.applyStyle(R.style.ThemeOverlay_Primary_Alt, true)
            } else {
                theme.applyStyle(R.style.ThemeOverlay_Primary_Default, true)
            }
            if (i3 != 0) {
                theme.applyStyle(R.style.ThemeOverlay_Secondary_Default, true)
            } else {
                theme.applyStyle(R.style.ThemeOverlay_Secondary_Alt, true)
            }
        }
        // The version overlay is applied on every call, after the primary and secondary overlays.
        // Versions other than V1 and V2 add nothing.
        val p = ThemeManager.currentVersion()
        if (p == ThemeVersion.V1) {
            theme.applyStyle(R.style.ThemeOverlay_V1, true)
        } else if (p == ThemeVersion.V2) {
            theme.applyStyle(R.style.ThemeOverlay_V2, true)
        }
    }

    /**
     * Lays out the prompt for popupType. Bit flags in changed record which inputs are already
     * known to be unchanged, and the composer skips the body when nothing relevant changed.
     */
    fun DialogContent(popupType: Int, composer: UiComposer, changed: Int) {
        val composerImpl: UiComposerImpl = composer.startRestartGroup(-415094999)
        // Bits 1 and 2 describe popupType. If the caller left them as 0, the composer compares the
        // value itself and sets 4 when it changed or 2 when it did not.
        val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInt(popupType)) 4 else 2) or changed else changed
        // Bits 16 and 32 do the same for this activity. For example, changed = 0 with neither
        // input changed gives flags = 2 or 16 = 18.
        val flags = if ((changed and 0x30) == 0) dirty or (if (composerImpl.changed(this)) 32 else 16) else dirty
        // Skip when neither the popup type nor this activity changed.
        if ((flags and 0x13) == 18 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // The container fills the primary background color, then pads for the status bar and
            // the navigation bar so the content stays clear of both.
            val base: BaseModifier = UiModifier.DEFAULT
            val containerModifier: UiModifier = c.LJI(
                InsetsPadding.navigationBarsPadding(
                    InsetsPadding.statusBarsPadding(
                        Backgrounds.background(base, TuxTheme.colors(composerImpl).backgroundPrimary, Shapes.DEFAULT)
                    )
                )
            )
            val arrangement: VerticalArrangement = Arrangements.TOP
            val measurePolicy: ColumnMeasurePolicy = ColumnLayout.measurePolicy(arrangement, Alignments.START, composerImpl, 0)
            val keyHash = ComposerHelpers.currentKeyHash(composerImpl)
            val localMap: LocalValuesMap = composerImpl.currentLocalMap()
            val materialized: UiModifier = ModifierMaterializer.materialize(composerImpl, containerModifier)
            val factory: NodeFactory = UiNode.Setters.FACTORY
            // Node creation only works with a UiApplier, so this check runs before a node is
            // started.
            if (composerImpl.applier !is UiApplier) {
                ComposerHelpers.invalidApplier()
            }
            composerImpl.startReusableNode()
            // The first composition creates the column node, and later passes reuse it. The
            // setters below then refresh the measure policy, the local map and the modifier on
            // that node.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
            NodeUpdater.set(composerImpl, localMap, UiNode.Setters.SET_LOCAL_MAP)
            val hashSetter: NodeSetter = UiNode.Setters.SET_KEY_HASH
            // The key hash is written to the node only on insert or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.applyToNode(keyHash, hashSetter)
            }
            NodeUpdater.set(composerImpl, materialized, UiNode.Setters.SET_MODIFIER)
            val columnScope = ColumnScopeImpl.INSTANCE
            val f = 0f
            // Top bar whose single close action just finishes the activity, leaving the prompt
            // with no handoff.
            TuxNavBar.navBar(
                Paddings.padding(base, f, f, f, f), false, 0L, CornerShapes.rounded(0), null, null, null,
                ComposableLambdas.rememberLambda(
                    -1138145932,
                    { navComposer: UiComposer, _: Int -> TuxNavBar.closeAction({ finish() }, navComposer, 0) },
                    composerImpl
                ),
                composerImpl, 12585984, 118
            )
            val painter: ImagePainter = TuxIllustrations.painter(IllustrationType.PASSWORD_ALERT, composerImpl)
            val f1 = 56f
            val f2 = 16f
            // The illustration is padded by 56, 112, 56 and 16. Its second argument is the content
            // description.
            Images.image(painter, "main image", c.LJI(Paddings.padding(base, f1, 112f, f1, f2)), null, null, 0.0f, null, composerImpl, 48, 120)
            val title = StringResources.get(2131824781, composerImpl)
            val f3 = 32f
            val titleModifier: UiModifier = Paddings.paddingDefaults(base, f3, 0.0f, f3, f2, 2)
            val titleStyle: TextStyleSpec = TuxTheme.typography(composerImpl).titleStyle
            TuxTexts.text(title, titleModifier, TuxTheme.colors(composerImpl).textPrimary, titleStyle, 0L, 3, 0, false, 0, null, composerImpl, 48, 976)
            // Only type 1 uses the first body string. Types 2, 3 and any other value share the
            // second one.
            val bodyRes = if (popupType == 1) 2131824748 else 2131824751
            val body = StringResources.get(bodyRes, composerImpl)
            val highlight = StringResources.get(2131824765, composerImpl)
            // Combines the body with a separately fetched highlight string to form the styled
            // text.
            val richText: StyledText = RichTextBuilder.build(body, highlight, composerImpl)
            val bodyModifier: UiModifier = Paddings.paddingDefaults(base, f3, 0.0f, f3, f2, 2)
            val bodyStyle: TextStyleSpec = TuxTheme.typography(composerImpl).bodyStyle
            TuxTexts.styledText(richText, bodyModifier, TuxTheme.colors(composerImpl).textPrimary, bodyStyle, 0L, 3, 0, false, 0, null, null, composerImpl, 48, 0, 2000)
            // This weighted spacer takes all leftover height, which pushes the buttons to the
            // bottom of the column.
            Spacers.spacer(columnScope.weight(base, 1.0f, true), composerImpl, 0)
            // Remembers a no-op lambda as the primary handler. It stays in effect only for popup
            // types other than 1, 2 and 3.
            composerImpl.startReplaceGroup(1849434622)
            var o: Any? = composerImpl.rememberedValue()
            val t: EmptySlot = ComposerSlots.EMPTY
            if (o === t) {
                o = {}
                composerImpl.updateRememberedValue(o)
            }
            @Suppress("UNCHECKED_CAST")
            var function = o as () -> Unit
            composerImpl.end(false)
            // A second remembered no-op serves as the secondary handler. It is replaced only for
            // types 2 and 3.
            composerImpl.startReplaceGroup(1849434622)
            var o1: Any? = composerImpl.rememberedValue()
            if (o1 === t) {
                o1 = {}
                composerImpl.updateRememberedValue(o1)
            }
            @Suppress("UNCHECKED_CAST")
            var function1 = o1 as () -> Unit
            composerImpl.end(false)
            var s3 = ""
            val s4: String
            // Button labels and actions depend on the popup type.
            if (popupType != 1) {
                if (popupType != 2) {
                    if (popupType != 3) {
                        composerImpl.startReplaceGroup(-1936156413)
                        composerImpl.end(false)
                        s4 = ""
                    } else {
                        composerImpl.startReplaceGroup(-1936573487)
                        s4 = StringResources.get(2131840274, composerImpl)
                        composerImpl.startReplaceGroup(5004770)
                        // The handler is rebuilt when this activity instance changed, and is
                        // reused from the slot otherwise.
                        val z1 = composerImpl.changed(this)
                        var o2: Any? = composerImpl.rememberedValue()
                        if (z1 || o2 === t) {
                            o2 = { openLeakedPassword("create_passkey") }
                            composerImpl.updateRememberedValue(o2)
                        }
                        @Suppress("UNCHECKED_CAST")
                        function = o2 as () -> Unit
                        composerImpl.end(false)
                        s3 = StringResources.get(2131824783, composerImpl)
                        composerImpl.startReplaceGroup(5004770)
                        val z2 = composerImpl.changed(this)
                        var o3: Any? = composerImpl.rememberedValue()
                        if (z2 || o3 === t) {
                            o3 = { goToChangePassword() }
                            composerImpl.updateRememberedValue(o3)
                        }
                        @Suppress("UNCHECKED_CAST")
                        function1 = o3 as () -> Unit
                        composerImpl.end(false)
                        composerImpl.end(false)
                    }
                } else {
                    composerImpl.startReplaceGroup(-1937024134)
                    s4 = StringResources.get(2131824785, composerImpl)
                    composerImpl.startReplaceGroup(5004770)
                    val z1 = composerImpl.changed(this)
                    var o2: Any? = composerImpl.rememberedValue()
                    if (z1 || o2 === t) {
                        o2 = { openLeakedPassword("go_passwordless") }
                        composerImpl.updateRememberedValue(o2)
                    }
                    @Suppress("UNCHECKED_CAST")
                    function = o2 as () -> Unit
                    composerImpl.end(false)
                    s3 = StringResources.get(2131824783, composerImpl)
                    composerImpl.startReplaceGroup(5004770)
                    val z2 = composerImpl.changed(this)
                    var o3: Any? = composerImpl.rememberedValue()
                    if (z2 || o3 === t) {
                        o3 = { goToChangePassword() }
                        composerImpl.updateRememberedValue(o3)
                    }
                    @Suppress("UNCHECKED_CAST")
                    function1 = o3 as () -> Unit
                    composerImpl.end(false)
                    composerImpl.end(false)
                }
            } else {
                composerImpl.startReplaceGroup(-1937306327)
                s4 = StringResources.get(2131824783, composerImpl)
                composerImpl.startReplaceGroup(5004770)
                val z1 = composerImpl.changed(this)
                var o2: Any? = composerImpl.rememberedValue()
                if (z1 || o2 === t) {
                    o2 = { goToChangePassword() }
                    composerImpl.updateRememberedValue(o2)
                }
                @Suppress("UNCHECKED_CAST")
                function = o2 as () -> Unit
                composerImpl.end(false)
                composerImpl.end(false)
            }
            // The primary button is padded by 32 and 8 on each axis.
            val f4 = 8f
            val primaryModifier: UiModifier = c.LJI(Paddings.padding(base, f3, f4, f3, f4))
            val primaryColors: ButtonColorSet = ButtonColorDefaults.primary(0L, 0L, 0.0f, 0L, composerImpl, 0, 31)
            TuxButtons.button(
                function, s4, primaryModifier, false, 0L, false, null, null, null,
                ButtonSizes.defaults(0.0f, 0.0f, null, 0.0f, composerImpl, 0, 15), primaryColors, null, false,
                composerImpl, 0, 0, 6648
            )
            // The secondary button sits in its own group, so its presence can change between types
            // 2 or 3 and the other types without misaligning later slots.
            composerImpl.startReplaceGroup(1600125427)
            if (popupType == 2 || popupType == 3) {
                val secondaryModifier: UiModifier = c.LJI(Paddings.paddingDefaults(base, f3, 0.0f, f3, 12f, 2))
                val secondaryColors: ButtonColorSet = ButtonColorDefaults.secondary(0L, 0L, 0L, composerImpl, 0, 31)
                TuxButtons.button(
                    function1, s3, secondaryModifier, false, 0L, false, null, null, null,
                    ButtonSizes.defaults(0.0f, 0.0f, null, 0.0f, composerImpl, 0, 15), secondaryColors, null, false,
                    composerImpl, 384, 0, 6648
                )
            }
            composerImpl.end(false)
            // end(true) closes the column node that was started with startReusableNode.
            composerImpl.end(true)
        }
        // A null scope means nothing can trigger a rerun. Otherwise the restart block sets bit 1
        // in changed, so (flags and 0x13) can never equal 18 and the body is recomposed rather
        // than skipped.
        val scope: RestartScope? = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = { restartComposer: UiComposer, _: Int -> DialogContent(popupType, restartComposer, changed or 1) }
        }
    }

    /**
     * The trace calls bracket super.onResume, and onStart below follows the same pattern.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.leaked.password.LeakedPasswordInboxDialogActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.leaked.password.LeakedPasswordInboxDialogActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.leaked.password.LeakedPasswordInboxDialogActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.leaked.password.LeakedPasswordInboxDialogActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(z: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.leaked.password.LeakedPasswordInboxDialogActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(z)
    }
}
