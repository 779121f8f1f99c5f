/*
 * Runs one of eighteen unrelated deferred tasks, chosen by the integer kind fixed at construction,
 * on whatever thread the Runnable is posted to. The three untyped slots carry each task's inputs
 * and are cast back to the types that kind expects, so the construction site and the matching
 * branch must agree on slot order and types. Each branch is bracketed by TraceLogger begin/end
 * calls with a per-task label and rethrows a Throwable only when ExceptionFilter.isHandled rejects
 * it. The tasks cover message store updates, view visibility and sheet peek heights, storage,
 * shortcut and auth bridge dispatch, prefetch observation, and reflective dialog extraction.
 */
package Y

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.AddShortcutHandler
import app.ui.AuthBridgeContext
import app.ui.AuthCallback
import app.ui.AuthDispatchRequest
import app.ui.AuthRequest
import app.ui.BaseRoundImageView
import app.ui.BooleanRef
import app.ui.BridgeContext5
import app.ui.ChatMessage2
import app.ui.ChatMessageEvent2
import app.ui.CoordinatorBehavior
import app.ui.DialogResultHolder2
import app.ui.DownloadController
import app.ui.ExceptionFilter
import app.ui.FeatureSwitch
import app.ui.GetStorageCallback
import app.ui.GetStorageDispatcher
import app.ui.GetStorageItemHandler
import app.ui.GetStorageRequest
import app.ui.ImageController
import app.ui.ImeHelper
import app.ui.ImeState
import app.ui.KitHost
import app.ui.Logger14
import app.ui.MarkDomainHolder
import app.ui.MiniGameDomainHolder
import app.ui.MinisModuleC
import app.ui.MinisPageBridge
import app.ui.ObjectRef
import app.ui.OpenAuthPageHandler
import app.ui.PeekHeightValue
import app.ui.PerfLogger2
import app.ui.PollTarget
import app.ui.PrefetchCallback2
import app.ui.PrefetchRequest
import app.ui.RemoveStorageCallback
import app.ui.RemoveStorageDispatcher
import app.ui.RemoveStorageItemHandler
import app.ui.RemoveStorageRequest
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.SetStorageCallback
import app.ui.SetStorageDispatcher
import app.ui.SetStorageItemHandler
import app.ui.SetStorageRequest
import app.ui.ShareEventReporter
import app.ui.SheetBehaviors
import app.ui.ShortcutCallback
import app.ui.ShortcutDispatcher
import app.ui.StringBuilderUtils
import app.ui.TextImageHolder
import app.ui.TraceLogger
import app.ui.ViewRef4
import app.ui.ViewUtils
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.sheet.sheet.TuxSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ecommerce.search.vision.guide.model.ECSystemPhotoModel
import com.ss.android.ugc.aweme.ecommerce.search.vision.guide.view.ECPhotoSearchBubbleAssem
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.screenshot.ScreenshotShareFragment
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.minis.perf.prefetch.MinisPrefetchServiceImpl
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui.SearchTop1BackgroundAssem
import java.lang.reflect.Field
import java.util.Collections
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.AwS563S0100000_29_I1
import org.json.JSONObject

/** Shared runnable; [kind] selects which of the bundled tasks [run] performs. */
class ARunnableS46S0300000_29_I1(@JvmField var `$this`: Any?, @JvmField var runnableTarget: Any?, @JvmField var runnableArg2: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Keeps the handler in the first slot, callbackId in the second and activity in the third,
     * which is the layout kind 8 reads back as AddShortcutHandler, Number and Activity.
     */
    constructor(handler: AddShortcutHandler, callbackId: Number, params: JSONObject, activity: Activity, kind: Int) : this(handler, callbackId, activity, kind)

    /**
     * Prefixes the kind to Object's default string, so kind 3 gives "3_" followed by the class
     * name and hash.
     */
    override fun toString(): String = "$kind" + "_" + super.toString()

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0 through 17 matches no branch, so run does nothing for it.
        when (kind) {
            0 -> {
                // Kind 0 expects a MiniGameDomainHolder, a list of ChatMessage2 and a HashMap of
                // update fields, and applies that one map to every message in the list.
                TraceLogger.begin("BatchUnmarkUpdater@c3f2.update\$2")
                try {
                    val holder = `$this` as MiniGameDomainHolder
                    holder.host.service().getDomain().messageStore().updateMessages(ChatMessageEvent2("handleBatchUnmark"), runnableTarget as List<ChatMessage2>, runnableArg2 as HashMap<String, Any>, -1)
                } catch (e: Throwable) {
                    // The same catch shape repeats in every branch: a Throwable that
                    // ExceptionFilter accepts is swallowed and control reaches the trace end call,
                    // while any other Throwable is rethrown.
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("BatchUnmarkUpdater@c3f2.update\$2")
            }

            1 -> {
                // Kind 1 applies the update to a single message, wrapping it in a one-element list
                // so the same list-based updateMessages call serves it.
                TraceLogger.begin("MarkUpdater@e8d.update\$1")
                try {
                    val holder = `$this` as MarkDomainHolder
                    holder.host.service().getDomain().messageStore().updateMessages(ChatMessageEvent2("command message: mark"), Collections.singletonList(runnableTarget as ChatMessage2), runnableArg2 as HashMap<String, Any>, -1)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MarkUpdater@e8d.update\$1")
            }

            2 -> {
                // Kind 2 expects a ViewRef4 holding the anchor view, the bubble assem and the
                // photo model to show.
                TraceLogger.begin("ECPhotoSearchBubbleAssem@ae92.handleGuideBubbleResult\$\$inlined\$runInMainThread\$1")
                try {
                    val forward = (`$this` as ViewRef4).view
                    // The guide bubble is shown only while the anchor still has a window token and
                    // is attached; if the view left the window before this ran, nothing is shown.
                    if (forward.windowToken != null && forward.isAttachedToWindow) {
                        val assem = runnableTarget as ECPhotoSearchBubbleAssem
                        assem.showGuideBubble(runnableArg2 as ECSystemPhotoModel, forward)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ECPhotoSearchBubbleAssem@ae92.handleGuideBubbleResult\$\$inlined\$runInMainThread\$1")
            }

            3 -> {
                TraceLogger.begin("ScreenshotShareFragment@257.onViewCreated\$4")
                try {
                    // Kind 3 does nothing once the view has been detached from its parent by the
                    // time this runs.
                    if ((`$this` as View).parent != null) {
                        val panelView = (runnableTarget as ScreenshotShareFragment).panelView
                        // Stays 0 when the resolved behavior is null or is not the type the active
                        // switch branch checks for, and 0 is then reported to the panel callback.
                        var peekHeight = 0
                        // Visibility 0 is View.VISIBLE; a missing or hidden panel skips both show
                        // and expose reporting.
                        if (panelView != null && panelView.visibility == 0) {
                            val fragment = runnableTarget as ScreenshotShareFragment
                            val controller = runnableArg2 as DownloadController
                            val view = `$this` as View
                            ShareEventReporter.onShow(controller)
                            ShareEventReporter.onExpose(controller)
                            // Both branches resolve the behavior the same way and differ only in
                            // the type tested: TuxSheetBehavior when the switch is on,
                            // BottomSheetBehavior when it is off.
                            if (FeatureSwitch.isEnabled()) {
                                // A negative sheetHeight uses the fragment's default behavior
                                // holder; otherwise the cached sheetBehavior is used, or the
                                // result of SheetBehaviors.find is stored into it so later calls
                                // reuse it.
                                val behavior: CoordinatorBehavior? = if (fragment.sheetHeight < 0) {
                                    fragment.defaultSheetBehavior.value as CoordinatorBehavior?
                                } else {
                                    fragment.sheetBehavior ?: SheetBehaviors.find(fragment).also { fragment.sheetBehavior = it }
                                }
                                if (behavior is TuxSheetBehavior) {
                                    peekHeight = behavior.peekHeight
                                }
                            } else {
                                val behavior: CoordinatorBehavior? = if (fragment.sheetHeight < 0) {
                                    fragment.defaultSheetBehavior.value as CoordinatorBehavior?
                                } else {
                                    fragment.sheetBehavior ?: SheetBehaviors.find(fragment).also { fragment.sheetBehavior = it }
                                }
                                if (behavior is BottomSheetBehavior<*>) {
                                    peekHeight = behavior.peekHeight
                                }
                            }

                            // The peek height is reported only when the controller has a panel
                            // callback; with none, only the show and expose events are sent.
                            val hk = controller.panelCallback
                            if (hk != null) {
                                hk.onPeekHeight(view, controller, PeekHeightValue(peekHeight))
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ScreenshotShareFragment@257.onViewCreated\$4")
            }

            4 -> {
                TraceLogger.begin("MiniGameFragment@6eb9.initHttpServer\$1\$fetchKrypton\$1")
                try {
                    // Kind 4 hands a string back to a thread waiting on the latch: element is
                    // written before countDown, so the waiter reads the new value once it is
                    // released. A null runtime API yields an empty string. A throw before
                    // countDown leaves the latch count unchanged.
                    val result = `$this` as ObjectRef<String>
                    val api = (runnableTarget as MiniGameFragment).runtimeApi()
                    val krypton = api?.getRemoteKryptonJS() ?: ""
                    result.element = krypton
                    (runnableArg2 as CountDownLatch).countDown()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MiniGameFragment@6eb9.initHttpServer\$1\$fetchKrypton\$1")
            }

            5 -> {
                TraceLogger.begin("MiniGameFragment@6eb9.initWSServer\$4\$1\$1")
                try {
                    val fragment = `$this` as MiniGameFragment
                    // Kind 5 copies the first flag into wsLayoutVisible and then passes 0 when
                    // true or 8 when false for the layout, matching View.VISIBLE and View.GONE.
                    // Null views are skipped.
                    val layoutVisible = (runnableTarget as BooleanRef).element
                    fragment.wsLayoutVisible = layoutVisible
                    if (layoutVisible) {
                        val layout: FrameLayout? = fragment.wsLayout
                        if (layout != null) {
                            ViewUtils.setVisibility(0, layout)
                        }
                    } else {
                        val layout: FrameLayout? = fragment.wsLayout
                        if (layout != null) {
                            ViewUtils.setVisibility(8, layout)
                        }
                    }
                    // The second flag drives the status layout and its icon together, using the
                    // same 0-or-8 choice.
                    if ((runnableArg2 as BooleanRef).element) {
                        val layout: FrameLayout? = (`$this` as MiniGameFragment).wsStatusLayout
                        if (layout != null) {
                            ViewUtils.setVisibility(0, layout)
                        }
                        val icon: ImageView? = (`$this` as MiniGameFragment).wsStatusIcon
                        if (icon != null) {
                            ViewUtils.setImageVisibility(0, icon)
                        }
                    } else {
                        val layout: FrameLayout? = (`$this` as MiniGameFragment).wsStatusLayout
                        if (layout != null) {
                            ViewUtils.setVisibility(8, layout)
                        }
                        val icon: ImageView? = (`$this` as MiniGameFragment).wsStatusIcon
                        if (icon != null) {
                            ViewUtils.setImageVisibility(8, icon)
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MiniGameFragment@6eb9.initWSServer\$4\$1\$1")
            }

            6 -> {
                TraceLogger.begin("VideoDiggAssem@a0f1.processLikeEffect\$1\$1")
                try {
                    // Kind 6 catches a failure to set the like drawable here and logs it with the
                    // video's aid instead of rethrowing. Only a throw while building that log
                    // message reaches the outer filter.
                    try {
                        (`$this` as BaseRoundImageView).setImageDrawable((runnableTarget as VideoDiggAssem).likeEffectDrawable)
                    } catch (e: Throwable) {
                        Logger14.error("VideoDiggAssem", StringBuilderUtils.release(StringBuilderUtils.acquire().append("Invalid like effect drawable for aid: ").append((runnableArg2 as VideoItemParams).getAweme().getAid())))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("VideoDiggAssem@a0f1.processLikeEffect\$1\$1")
            }

            7 -> {
                TraceLogger.begin("AnimatedImagePreviewThumbnail@d5f1.startDraweeLoad\$controller\$1\$onFinalImageSet\$1")
                try {
                    val thumbnail = `$this` as TextImageHolder
                    // Kind 7 acts only when the thumbnail is not visible and its current
                    // controller is the very instance that finished loading, compared by
                    // reference. A callback from any other controller is ignored.
                    if (!thumbnail.visible && thumbnail.controller === runnableTarget as ImageController?) {
                        val anim = runnableArg2 as Animatable?
                        if (anim == null) {
                            thumbnail.destroyed = true
                            thumbnail.release()
                        } else {
                            thumbnail.animatable = anim
                            thumbnail.drawing = true
                            anim.start()
                            (`$this` as TextImageHolder).onLoaded.invoke()
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AnimatedImagePreviewThumbnail@d5f1.startDraweeLoad\$controller\$1\$onFinalImageSet\$1")
            }

            8 -> {
                TraceLogger.begin("MinisAddShortcutMethodNative@d19f.handle\$1")
                try {
                    // Kind 8 proceeds only if canDispatch allows this callback id under the
                    // shortcut tag. The dispatcher receives the page context only while the
                    // handler is attached, and its second argument is the inverse of attached.
                    if ((`$this` as AddShortcutHandler).canDispatch(runnableTarget as Number, "add_shortcut_ui_dispatch")) {
                        val handler = `$this` as AddShortcutHandler
                        val dispatcher = ShortcutDispatcher(if (handler.attached) handler.pageContext() else null, !(`$this` as AddShortcutHandler).attached)
                        dispatcher.setBridgeContext(BridgeContext5(runnableArg2 as Activity))
                        dispatcher.dispatch(ShortcutCallback(`$this` as AddShortcutHandler, runnableTarget as Number))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisAddShortcutMethodNative@d19f.handle\$1")
            }

            9 -> {
                TraceLogger.begin("MinisPrefetchMethodNative@c8f1.handle\$1")
                try {
                    // Kind 9 takes the JSON params from runnableTarget and the callback id from
                    // runnableArg2, then registers a prefetch observer keyed by the request's id
                    // that reports through the poll target.
                    val entry = PrefetchRequest(runnableTarget as JSONObject)
                    MinisModuleC()
                    val callback = PrefetchCallback2(`$this` as PollTarget, runnableArg2 as Number)
                    MinisPrefetchServiceImpl.getInstance().observe(entry.getRequestId(), AwS563S0100000_29_I1(callback, 278))
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisPrefetchMethodNative@c8f1.handle\$1")
            }

            10 -> {
                TraceLogger.begin("AdLandingPageUtils@3096.reflectToGetDialog\$1")
                try {
                    // Kind 10 reads the sheet's dialog field by reflection, clears that field on
                    // the sheet and hands the dialog to the holder. A value that is not a Dialog
                    // is stored as null, but the field is still cleared.
                    val field = `$this` as Field
                    val sheet = runnableTarget as TuxSheet
                    val resultHolder = runnableArg2 as DialogResultHolder2
                    // Reflection failures are caught here and wrapped as a failure result rather
                    // than rethrown, so they never reach the outer ExceptionFilter check.
                    try {
                        val dialog = field.get(sheet) as? Dialog
                        field.set(sheet, null)
                        resultHolder.dialog = dialog
                        Result2.constructor_impl(Unit)
                    } catch (t: Throwable) {
                        Result2.constructor_impl(ResultFailure(t))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AdLandingPageUtils@3096.reflectToGetDialog\$1")
            }

            11 -> {
                TraceLogger.begin("ImeServiceImpl@ce5f.initInputViewOkTextView\$1")
                try {
                    // Kind 11 requires both a shown input view and the keyboard_height_delayed
                    // switch. The follow-up task is then posted to the activity's UI thread only
                    // when the helper can supply a mini game fragment.
                    if ((`$this` as ImeState).inputViewShown && (runnableTarget as ImeHelper).isEnabled("keyboard_height_delayed")) {
                        val helper = runnableTarget as ImeHelper
                        val act = runnableArg2 as Activity
                        val fragment = helper.miniGameFragment()
                        if (fragment != null) act.runOnUiThread(ARunnableS80S0200000_29_I1(helper, fragment, 31))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ImeServiceImpl@ce5f.initInputViewOkTextView\$1")
            }

            12 -> {
                TraceLogger.begin("MinisGetStorageItemMethodNative@a825.handle\$1")
                try {
                    // Kind 12 reads params from runnableTarget and the callback id from
                    // runnableArg2, and unlike kinds 13 and 14 it makes no canDispatch check. A
                    // missing cache entry gives the dispatcher a null payload.
                    val request = GetStorageRequest(runnableTarget as JSONObject)
                    val dispatcher = GetStorageDispatcher((`$this` as GetStorageItemHandler).cacheEntry?.payload)
                    dispatcher.dispatch(request, GetStorageCallback(`$this` as GetStorageItemHandler, runnableArg2 as Number))
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisGetStorageItemMethodNative@a825.handle\$1")
            }

            13 -> {
                TraceLogger.begin("MinisRemoveStorageItemMethodNative@dd9e.handle\$1")
                try {
                    // Kinds 13 and 14 store the callback id in runnableTarget and the JSON params
                    // in runnableArg2, the reverse of kind 12, and dispatch only when canDispatch
                    // allows that id under their own tag.
                    if ((`$this` as RemoveStorageItemHandler).canDispatch(runnableTarget as Number, "remove_storage_ui_dispatch")) {
                        val params = runnableArg2 as JSONObject
                        val request = RemoveStorageRequest(params)
                        val handler = `$this` as RemoveStorageItemHandler
                        val dispatcher = RemoveStorageDispatcher(handler.cacheEntry?.payload)
                        dispatcher.dispatch(request, RemoveStorageCallback(`$this` as RemoveStorageItemHandler, runnableTarget as Number))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisRemoveStorageItemMethodNative@dd9e.handle\$1")
            }

            14 -> {
                TraceLogger.begin("MinisSetStorageItemMethodNative@a3c9.handle\$1")
                try {
                    // Same flow as kind 13, but it builds a set request and callback and checks
                    // the set_storage tag.
                    if ((`$this` as SetStorageItemHandler).canDispatch(runnableTarget as Number, "set_storage_ui_dispatch")) {
                        val params = runnableArg2 as JSONObject
                        val request = SetStorageRequest(params)
                        val handler = `$this` as SetStorageItemHandler
                        val dispatcher = SetStorageDispatcher(handler.cacheEntry?.payload)
                        dispatcher.dispatch(request, SetStorageCallback(`$this` as SetStorageItemHandler, runnableTarget as Number))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MinisSetStorageItemMethodNative@a3c9.handle\$1")
            }

            15 -> {
                TraceLogger.begin("MiniGameRenderImpl@d7c2.hideVConsole\$detachWork\$1")
                try {
                    // Kind 15 reads the parent group before the container is detached below, while
                    // the parent is still set, so the group can be used after removal.
                    val group = (`$this` as FrameLayout?)?.parent as? ViewGroup
                    val host = runnableTarget as KitHost?
                    if (host != null) {
                        try {
                            // Destroy and forced removal each have their own catch, so a failing
                            // destroy still lets forceRemove run. Only Exception is caught here;
                            // an Error reaches the outer filter.
                            host.destroy(true)
                        } catch (t: Exception) {
                            PerfLogger2.INSTANCE.error("MiniGameRenderImpl", StringBuilderUtils.release(StringBuilderUtils.acquire().append("vConsole destroyWithBack failed: ").append(t.message)))
                        }
                        try {
                            MinisPageBridge.forceRemove(runnableTarget as KitHost?)
                        } catch (t2: Exception) {
                            PerfLogger2.INSTANCE.error("MiniGameRenderImpl", "vConsole forceRemove failed: ${t2.message}")
                        }
                    }
                    val container = `$this` as FrameLayout?
                    if (container != null) {
                        // The container is removed through the captured group first and then
                        // through its own parent, and both steps are skipped when the container is
                        // null.
                        if (group != null) {
                            ViewUtils.removeChild(container, group)
                        }
                        ViewUtils.removeFromParent(`$this` as FrameLayout)
                    }
                    // The captured group is hidden with 8 unless it is the same instance as the
                    // group passed in runnableArg2, compared by reference.
                    if (group != null && group !== runnableArg2 as ViewGroup?) {
                        ViewUtils.setGroupVisibility(8, group)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MiniGameRenderImpl@d7c2.hideVConsole\$detachWork\$1")
            }

            16 -> {
                TraceLogger.begin("SearchTop1BackgroundAssem@1019.onRootViewConfigurationChanged\$2")
                try {
                    val o = runnableTarget
                    // Kind 16 updates the background only while the view still has a parent, and
                    // passes the possibly null Int from runnableArg2 through unchanged.
                    if ((`$this` as View).parent != null) {
                        (o as SearchTop1BackgroundAssem).updateBackground(runnableArg2 as Int?)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SearchTop1BackgroundAssem@1019.onRootViewConfigurationChanged\$2")
            }

            17 -> {
                TraceLogger.begin("JumpOpenAuthPageMethodNative@524d.handle\$1")
                try {
                    // Kind 17 dispatches the auth page only if canDispatch allows the callback id
                    // under the auth tag. The dispatch request copies the handler's attached flag
                    // and bridge context before the callback is bound to that id.
                    if ((`$this` as OpenAuthPageHandler).canDispatch(runnableTarget as Number, "auth_ui_dispatch")) {
                        val handler = `$this` as OpenAuthPageHandler
                        val params = runnableArg2 as JSONObject
                        val sx = AuthRequest(params, handler)
                        val gs = AuthDispatchRequest()
                        val gs2 = `$this` as OpenAuthPageHandler
                        gs.hostAttached = gs2.attached
                        gs.setBridgeContext(AuthBridgeContext(gs2))
                        val callback = AuthCallback(`$this` as OpenAuthPageHandler, runnableTarget as Number)
                        gs.dispatch(sx, callback)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isHandled(e)) {
                        throw e
                    }
                }
                TraceLogger.end("JumpOpenAuthPageMethodNative@524d.handle\$1")
            }
        }
    }
}
