/*
 * Holds the bodies of a function object whose two captured values, l0 and l1, are cast to whatever
 * each body needs. Most bodies are component factories: they take a DiContainer argument and read
 * SystemClock.uptimeMillis() before building. They then build a record-page component from l1,
 * often register it with ComponentRegistry2, and pass the start time to afterInit. Other bodies
 * show an anchored popup and prune filter categories. Others report a favourite result, or run an
 * effect flow: invoke$228 opens a dialog, invoke$227 adds its buttons, and invoke$225 and
 * invoke$226 run the chosen action on the effect.
 */
package kotlin.jvm.internal

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import app.ui.ArrayUtils
import app.ui.CategoryFilter
import app.ui.ComponentRegistry2
import app.ui.DiContainer
import app.ui.DialogBuilder3
import app.ui.DialogBuilder4
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DialogUtils3
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EffectActionHandler
import app.ui.EffectDiscoverComponent
import app.ui.EffectInfoComponent
import app.ui.EffectMapFactory
import app.ui.EffectTagChecker
import app.ui.ExcludedKeyProvider
import app.ui.FavouriteLimit
import app.ui.FavouriteTabHost
import app.ui.FeedbackPanelViewModel
import app.ui.FilterPanelState2
import app.ui.HostActivity
import app.ui.IdedAssemConfig
import app.ui.IdedAssemImpl
import app.ui.LambdaBase
import app.ui.OptionSceneComponent
import app.ui.PopupBuilder3
import app.ui.PopupCallback
import app.ui.RecordFeatureComponent
import app.ui.RecordHost
import app.ui.RecordLayerComponent
import app.ui.RecordModeComponent
import app.ui.RecordOverlayComponent
import app.ui.RecordReverseAbilityComponent
import app.ui.RecordStickerPanelComponent
import app.ui.RecordWidgetComponent
import app.ui.RevealFakeDualCameraComponent
import app.ui.RevealSocialProofComponent
import app.ui.SceneHost
import app.ui.SceneLookup
import app.ui.SceneUtils
import app.ui.StringBuilderUtils
import app.ui.ThemeFlag
import app.ui.ToastBuilder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.im.creative.edit.impl.filter.IMEditFilterPanelVM
import com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent
import com.ss.android.ugc.aweme.shortvideo.component.RecordPageComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordCameraComponent
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.aweme.ttep.ttepcomponent.bottomtab.TTEPRecordBottomTabComponent
import com.ss.android.ugc.aweme.ttep.ttepcomponent.dockbar.TTEPRecordDockBarComponent
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicComponent
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent
import kotlin.jvm.functions.Function1

// Lambda bodies over the captured values l0 and l1. Most of them build a component, a popup
// or a dialog from those values and return it.
open class AwS385S0200000_20_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * First captured value; each body casts it to its own type, such as HostActivity,
     * IMEditFilterPanelVM, EffectActionHandler, FeedbackPanelViewModel or ComponentRegistry2, and
     * a wrong type throws ClassCastException.
     */
    @JvmField
    var l0: Any? = null
    /**
     * Second captured value, cast per body to PopupCallback, List, Effect, FavouriteTabHost,
     * RecordHost, SceneHost or SocialRecordScene.
     */
    @JvmField
    var l1: Any? = null

    /**
     * Bodies are static and take the function object as i1, so every captured value is read
     * through i1.l0 and i1.l1 rather than through this.
     */
    companion object {

        @JvmStatic
        fun `invoke$223`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            // A null argument returns null without building anything; a non-null argument that is
            // not a View throws on the cast.
            val anchor = o1 as View? ?: return null
            // A nonzero ThemeFlag setting wraps the activity in a ContextThemeWrapper with style
            // y1, so the popup inflates with that theme; zero uses the activity as is. The setting
            // value must be a Number or the cast throws.
            val t = if ((ThemeFlag.setting.value as Number).toInt() != 0) ContextThemeWrapper(i1.l0 as HostActivity, online.lihon.tiktok.R.style.y1) else i1.l0 as HostActivity
            val b = PopupBuilder3(t)
            b.setContentRes(2131850644)
            b.config.anchorView = anchor
            // The dismiss listener wraps the PopupCallback from l1 together with the number 580.
            b.setOnDismiss(AwS554S0100000_20_I1(i1.l1 as PopupCallback, 580))
            // Zero dp converts to zero px, so the popup gets no horizontal shift from its anchor.
            val offsetX = DimenUtils.toPx(DpConverter.toDp(0))
            b.config.offsetX = offsetX
            // 32 dp passes through DpConverter and then DimenUtils to become pixels for the top
            // margin, so the gap scales with screen density.
            val p = DimenUtils.toPx(DpConverter.toDp(32))
            b.config.marginTop = p
            // 3 * 1_000L gives 3000 ms; the Long literal keeps the product a Long.
            b.config.durationMs = 3 * 1_000L
            val popup = b.build()
            popup.show()
            // The shown popup is returned so the caller holds a reference to it.
            return popup
        }

        @JvmStatic
        fun `invoke$224`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            // The argument must be a FilterPanelState2, which is copied rather than changed.
            val st = o1 as FilterPanelState2
            val vm = i1.l0 as IMEditFilterPanelVM
            // Groups the effect list in l1 into a map; the cast in the loop below requires its
            // keys to be EffectCategoryResponse.
            val byCat = EffectMapFactory.build(i1.l1 as List<*>)
            vm.javaClass
            CategoryFilter.instance.javaClass
            // With no excluded keys, the whole map is reused without copying.
            val hidden = ExcludedKeyProvider.keys()
            // keep only the categories whose key is not excluded
            val filtered = if (hidden.isEmpty()) byCat else run {
                // A LinkedHashMap keeps the source order. For example, if categories A, B and C
                // come in and B's key is excluded, the map holds A then C.
                val kept = java.util.LinkedHashMap<Any?, Any?>()
                for (entry in byCat.entries) {
                    // indexOf gives a negative index when the category key is absent from the
                    // excluded keys, and only such entries are kept.
                    if (ArrayUtils.indexOf((entry.key as EffectCategoryResponse).key, hidden) < 0) {
                        kept.put(entry.key, entry.value)
                    }
                }
                kept
            }
            // The filtered map goes into the copy in place of the old categories; the other
            // arguments are passed as they stand.
            return FilterPanelState2.copy(st, false, filtered, null, null, 13)
        }

        @JvmStatic
        fun `invoke$225`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            (i1.l0 as EffectActionHandler).removeEffect(i1.l1 as Effect)
            return Unit
        }

        @JvmStatic
        fun `invoke$226`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            (i1.l0 as EffectActionHandler).hideEffect(i1.l1 as Effect)
            return Unit
        }

        @JvmStatic
        fun `invoke$227`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val mci = o1 as DialogBuilder4
            // Each button gets a new function object holding the same handler and effect. The
            // positive button is tagged 225, matching invoke$225, which removes the effect; the
            // negative button is tagged 226, matching invoke$226, which hides it.
            mci.setPositive(2131834327, AwS385S0200000_20_I1(i1.l0 as EffectActionHandler, i1.l1 as Effect, 225))
            mci.setNegative(2131834326, AwS385S0200000_20_I1(i1.l0 as EffectActionHandler, i1.l1 as Effect, 226))
            return Unit
        }

        @JvmStatic
        fun `invoke$228`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val handler = i1.l0 as EffectActionHandler
            val scene = handler.scene
            // Liveness check: with a scene, it is live when not destroyed; without one, it is live
            // when the activity is not finishing. Nothing below runs on a dead host.
            val st = if (scene != null) !SceneUtils.isDestroyed(scene) else !handler.activity.isFinishing
            if (st) {
                (i1.l0 as EffectActionHandler).markShown(i1.l1 as Effect)
                // The dialog context comes from the scene when there is one and falls back to the
                // activity.
                val context: Context = (i1.l0 as EffectActionHandler).scene?.let { SceneUtils.contextOf(it) } ?: (i1.l0 as EffectActionHandler).activity
                val b = DialogBuilder3(context)
                b.setMessage(2131834328)
                // Binds the body tagged 227, which adds the two buttons when the dialog builder is
                // passed to it.
                DialogHelper3.bindAction(b, AwS385S0200000_20_I1(i1.l0 as EffectActionHandler, i1.l1 as Effect, 227))
                DialogShower(b).show()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$229`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val handler = i1.l0 as EffectActionHandler
            val scene = handler.scene
            // Same liveness check as invoke$228; a dead scene or finishing activity skips both the
            // details call and any report.
            val st = if (scene != null) !SceneUtils.isDestroyed(scene) else !handler.activity.isFinishing
            if (st) {
                (i1.l0 as EffectActionHandler).showDetails(i1.l1 as Effect)
                val eff = i1.l1 as Effect
                // Reportable effects go to the compliance report screen; all others open the
                // feedback page in a webview route.
                if (EffectTagChecker.isReportable(eff)) {
                    // TextUtils.isEmpty is true for null or "", so owner_id gets "0" whenever the
                    // designer id is missing.
                    val authorId = if (TextUtils.isEmpty(eff.designerId)) "0" else eff.designerId
                    // The builder sets only query parameters, with no scheme or path, and that
                    // result is what openReport receives.
                    val uri = Uri.Builder()
                        .appendQueryParameter("report_type", "effect")
                        .appendQueryParameter("object_id", eff.effectId)
                        .appendQueryParameter("owner_id", authorId)
                    ComplianceServiceProvider.provider().openReport((i1.l0 as EffectActionHandler).activity, uri)
                } else {
                    // Opens the "//webview" route from the handler's activity, passing the built
                    // page address as the url parameter.
                    val route = SmartRouter.buildRoute((i1.l0 as EffectActionHandler).activity, "//webview")
                    // The effect id is joined straight into the query string between fixed
                    // parameters.
                    route.withParam("url", StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append("https://support.example/faq/feedback/?hide_nav_bar=1&hide_nav_bar=1&container_color_auto_dark=1&effect_id=")
                        .append(eff.effectId).append("&entrance=video_effect_report&faq_id=7211007492929903109")))
                    route.open()
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$23`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            // The time is read before construction, so afterInit receives the moment building
            // began; uptimeMillis does not advance during deep sleep.
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = TTEPRecordDockBarComponent(i1.l1 as SceneHost, di)
            (i1.l0 as ComponentRegistry2).javaClass
            // Registration happens before afterInit, so the component is already in the registry
            // when it finishes initialising.
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$230`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            // The argument must be a Boolean. True opens the favourite tab; false shows a toast
            // instead.
            val state = o1 as Boolean
            // The feedback panel is dismissed first, on both branches.
            DialogUtils3.dismiss(i1.l0 as FeedbackPanelViewModel)
            if (state) {
                (i1.l1 as FavouriteTabHost).tabs.showTab("favourite_tab", true, true)
            } else {
                // When FavouriteLimit is enabled, the message is formatted with the maximum count;
                // otherwise a fixed string is used.
                val feedback = if (FavouriteLimit.isEnabled()) {
                    (i1.l1 as FavouriteTabHost).root.context.getString(2131840069, FavouriteLimit.maxCount())
                } else {
                    (i1.l1 as FavouriteTabHost).root.context.getString(2131827407)
                }
                // The toast is tied to the tab host's root view, the same view whose context
                // supplied the text.
                val toast = ToastBuilder((i1.l1 as FavouriteTabHost).root)
                toast.setText(feedback)
                toast.show()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$231`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = RecordFeatureComponent(i1.l1 as RecordHost, di)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$232`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // Unlike invoke$231, this body goes straight from construction to afterInit, with no
            // registry call.
            val c = RecordModeComponent(i1.l1 as RecordHost, di)
            (i1.l0 as ComponentRegistry2).javaClass
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$233`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = RevealFakeDualCameraComponent(i1.l1 as RecordHost, di)
            (i1.l0 as ComponentRegistry2).javaClass
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$234`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = RevealSocialProofComponent(i1.l1 as RecordHost, di)
            (i1.l0 as ComponentRegistry2).javaClass
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$235`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = RecordReverseAbilityComponent(i1.l1 as SceneHost, di)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$236`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // Besides the host and container, IdedAssemImpl gets the view id jb1 and
            // IdedAssemConfig.DEFAULT.
            val impl = IdedAssemImpl(i1.l1 as RecordHost, di, online.lihon.tiktok.R.id.jb1, IdedAssemConfig.DEFAULT)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(uptimeMillis)
            return impl
        }

        @JvmStatic
        fun `invoke$237`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = AIGCGenerationComponent(i1.l1 as RecordHost, di)
            (i1.l0 as ComponentRegistry2).javaClass
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$238`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = InfiniStickerComponent(i1.l1 as RecordHost, di)
            (i1.l0 as ComponentRegistry2).javaClass
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$239`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = RecordWidgetComponent(i1.l1 as RecordHost, di)
            (i1.l0 as ComponentRegistry2).javaClass
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$24`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = ChooseMusicComponent(i1.l1 as SceneHost, di)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$240`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // The layer component is placed with the container id tzs, which the overlay, option,
            // effect info and effect info bodies below also use.
            val c = RecordLayerComponent(i1.l1 as SceneHost, online.lihon.tiktok.R.id.tzs, di)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$241`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = RecordOverlayComponent(i1.l1 as SceneHost, online.lihon.tiktok.R.id.tzs, di)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$242`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // OptionSceneComponent takes the DiContainer first and the host second, the reverse of
            // the layer and overlay components.
            val c = OptionSceneComponent(di, i1.l1 as RecordHost, online.lihon.tiktok.R.id.tzs)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$243`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // The page component is built from the scene's record controller rather than from a
            // host, with null as its third argument.
            val c = RecordPageComponent(
                (i1.l1 as SocialRecordScene).recordController(),
                di,
                null
            )
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$244`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // invoke$245 builds and registers the same component the same way.
            val c = EffectDiscoverComponent(di, i1.l1 as RecordHost)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$245`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = EffectDiscoverComponent(di, i1.l1 as RecordHost)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$246`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // invoke$248 repeats this body exactly.
            val c = EffectInfoComponent(di, i1.l1 as RecordHost, online.lihon.tiktok.R.id.tzs)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$247`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            // The argument is not used. The DiContainer comes from the scene's requireRecordScope,
            // and the time is read before that lookup.
            val uptimeMillis = SystemClock.uptimeMillis()
            val di = (i1.l1 as SocialRecordScene).requireRecordScope()
            val scope = i1.l1 as SocialRecordScene
            val videoContext = scope.shortVideoContext
            // A null short video context passes null for both the camera model and the creative
            // info.
            val model = videoContext?.cameraComponentModel
            val creative = videoContext?.creativeInfo
            val settings = scope.cameraSettings
            val sceneLookup = SceneLookup(scope)
            // The camera component receives the scope, the model, the creative info and the
            // settings, a null, false, and a SceneLookup over the same scene.
            val frag = RecordCameraComponent(di, model, creative, settings, null, false, sceneLookup)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(frag)
            frag.afterInit(uptimeMillis)
            return frag
        }

        @JvmStatic
        fun `invoke$248`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = EffectInfoComponent(di, i1.l1 as RecordHost, online.lihon.tiktok.R.id.tzs)
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$249`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val host = i1.l1 as RecordHost
            host.javaClass
            // The sticker panel also gets a function object that wraps the same DiContainer with
            // the number 649.
            val c = RecordStickerPanelComponent(di, host, AwS554S0100000_20_I1(di, 649))
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }

        @JvmStatic
        fun `invoke$25`(i1: AwS385S0200000_20_I1, o1: Any?): Any? {
            val di = o1 as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            // The bottom tab component starts with a new empty ArrayList, which is not shared with
            // any other body.
            val c = TTEPRecordBottomTabComponent(i1.l1 as SceneHost, di, java.util.ArrayList())
            (i1.l0 as ComponentRegistry2).javaClass
            ComponentRegistry2.register(c)
            c.afterInit(uptimeMillis)
            return c
        }
    }
}
