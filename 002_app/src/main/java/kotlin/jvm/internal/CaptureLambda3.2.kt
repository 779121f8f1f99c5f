/*
 * Each static function is one callback body for a single-argument function object that holds two
 * untyped captured values. Every body casts `captured0`, `captured1` and its argument to the types
 * it needs, so the slots must already hold those types when it runs. The bodies fill lazy lists
 * for highlight creation, draw items and gradients, set constraint params and margins, and drive a
 * progress controller. Others switch the window's soft-input mode and forward clicks, errors and
 * popup events to the captured handlers. A body returns `Unit`, except where it builds a view, a
 * draw result, a progress value or a soft-input state.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.ui.ActionBuilder
import app.ui.ActivityMatcher
import app.ui.AdEventParams
import app.ui.AnimationComposition
import app.ui.AnimationView
import app.ui.AvailableAwemesLambda
import app.ui.AvailableAwemesState
import app.ui.CanvasDrawer
import app.ui.ClickTimer
import app.ui.ClipActionSpec
import app.ui.CollectionUtils
import app.ui.CollectionsUtil
import app.ui.ConstraintLayoutParams
import app.ui.ContentLambda
import app.ui.ContentPopup
import app.ui.CoverLambda
import app.ui.CoverState
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DrawCacheScope
import app.ui.DrawCallback
import app.ui.DrawItem
import app.ui.EarFeedbackPresenter
import app.ui.EditorState3
import app.ui.FeatureFlags7
import app.ui.GalleryGate
import app.ui.GradientPalette
import app.ui.GuestInviteItemHolder
import app.ui.GuestInviteListAdapter
import app.ui.GuestInviteTracker
import app.ui.GuestPanelHost
import app.ui.GuestPanelState
import app.ui.IconItemHolder
import app.ui.ItemViewHolderV1
import app.ui.ItemViewHolderV2
import app.ui.LambdaBase
import app.ui.LayoutBizView
import app.ui.LazyListScope2
import app.ui.ListItemContent
import app.ui.ListRenderer
import app.ui.ListScope
import app.ui.LoadState13
import app.ui.Logger5
import app.ui.ModeratorGuideGate
import app.ui.MultiLiveSettingPresenter
import app.ui.MusicCellItem
import app.ui.MutableValue
import app.ui.OptionItem
import app.ui.PaintBuffer
import app.ui.PopupClickHandler
import app.ui.PovLayoutHelper
import app.ui.ProgressController
import app.ui.ProgressListener
import app.ui.ProgressSource
import app.ui.ResourceUtils
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.ScaleParams
import app.ui.SequenceUtils
import app.ui.SoftInputState
import app.ui.Subscriber
import app.ui.ThoughtBubbleHolder
import app.ui.ThoughtBubbleSnapshotFactory
import app.ui.ValueHolder
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.livesetting.MultiGuestLiveSettingFragment
import com.bytedance.android.live.liveinteract.multilive.social.model.GuestInvitePanelResp
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkQuickInviteFriendsEventOptSetting
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCompose
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

/**
 * Holds two captured values for a `Function1`. It keeps no other state, so two calls on one
 * instance differ only if the captured slots change between them.
 */
class CaptureLambda3 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Both slots start null and are read without checks. A body that casts to a non-null type
     * fails with `ClassCastException` or `NullPointerException` if its slot was not set first.
     */
    var captured0: Any? = null
    var captured1: Any? = null

    companion object {

        /**
         * Builds the edit list of a highlight: an optional "add" item, then one item per preview
         * in `EditorState3.previews`.
         */
        @JvmStatic
        fun `invoke$125`(i: CaptureLambda3, o: Any?): Any? {
            val scope = o as ListScope
            // The "add" item is only added for an edit entry. It is added before the previews, so
            // it comes first in the list.
            if ((i.captured0 as StoryHighlightsCreationVM).isEditEntry()) {
                val addContent = FunctionImpl3(i.captured0 as StoryHighlightsCreationVM, 37)
                scope.item("add", null, ContentLambda(true, 104393735, addContent))
            }
            val previews: List<StoryHighlightAwemePreview> = (i.captured1 as EditorState3).previews
            // The key and content-type lambdas both wrap the same `previews` list, so keys and
            // types are taken per index from that list.
            val keyFactory = ActionDispatcher.entry(280)
            val viewModel = i.captured0 as StoryHighlightsCreationVM
            val typeFactory = ActionDispatcher.entry(281)
            val size = previews.size
            val keyProvider = ContextLambda(keyFactory, previews, 63)
            val typeProvider = ContextLambda(typeFactory, previews, 64)
            val content = ListRenderer(previews, viewModel, 5)
            // The item count is `previews.size`. An empty list adds no items, leaving only the
            // "add" item when the entry is an edit.
            scope.items(size, keyProvider, typeProvider, ContentLambda(true, -632812321, content))
            return Unit
        }

        @JvmStatic
        fun `invoke$126`(i: CaptureLambda3, o: Any?): Any? {
            // Draws up to two optional items, both at offset 0,0. A null item is skipped, and the
            // second is drawn after the first.
            val drawer = o as CanvasDrawer
            val first = i.captured0 as DrawItem?
            if (first != null) {
                CanvasDrawer.drawItem(drawer, first, 0, 0)
            }
            val second = i.captured1 as DrawItem?
            if (second != null) {
                CanvasDrawer.drawItem(drawer, second, 0, 0)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$127`(i: CaptureLambda3, o: Any?): Any? {
            // Fills the list of awemes the user can pick: placeholder cells during a first load,
            // otherwise the real previews followed by a header.
            val scope = o as LazyListScope2
            val loadState = (i.captured0 as AvailableAwemesState).loadState
            // Placeholders are only considered while the state is `INITIAL` or
            // `FIRST_TIME_LOADING` and the last request offset is positive. An offset of zero goes
            // straight to the real previews.
            if ((loadState == LoadState13.INITIAL || loadState == LoadState13.FIRST_TIME_LOADING)
                && (i.captured1 as StoryHighlightsCreationVM).lastRequestOffset > 0
            ) {
                // If the data manager has cached data, placeholders are skipped and the cached
                // previews are rendered instead.
                val manager = pluggableSpi(IStoryHighlightsMyDataManager::class.java) as IStoryHighlightsMyDataManager?
                if (manager == null || !manager.hasCachedData()) {
                    // Placeholder cells (at most nine) while the first page is loading
                    val count = Math.min(9, (i.captured1 as StoryHighlightsCreationVM).lastRequestOffset)
                    // The list holds the indices `0 until count`. For example, an offset of 4
                    // gives [0, 1, 2, 3], and an offset of 20 is capped to nine entries, 0 to 8.
                    val placeholders = ArrayList<Int>(count)
                    for (index in 0 until count) {
                        placeholders.add(index)
                    }
                    val keyFactory = ActionDispatcher.entry(282)
                    val typeFactory = ActionDispatcher.entry(284)
                    val size = placeholders.size
                    val keyProvider = ContextLambda(keyFactory, placeholders, 65)
                    val typeProvider = ContextLambda(typeFactory, placeholders, 66)
                    val content = ListItemContent(placeholders)
                    scope.itemsWithType(size, keyProvider, null, typeProvider, ContentLambda(true, 699646206, content))
                    // The early return skips the header, so the header only appears with real
                    // previews.
                    return Unit
                }
            }
            // Real path: previews come from the captured state, which is also passed to the
            // content lambda.
            val state = i.captured0 as AvailableAwemesState
            val previews: List<StoryHighlightAwemePreview> = state.previews
            val keyFactory = ActionDispatcher.entry(283)
            val viewModel = i.captured1 as StoryHighlightsCreationVM
            val typeFactory = ActionDispatcher.entry(286)
            val size = previews.size
            val keyProvider = ContextLambda(keyFactory, previews, 67)
            val typeProvider = ContextLambda(typeFactory, previews, 69)
            val content = AvailableAwemesLambda(previews, viewModel, state)
            scope.itemsWithType(size, keyProvider, null, typeProvider, ContentLambda(true, 699646206, content))
            // The header is added after the items.
            val headerSpan = IndexedLambdaFunction.entry(80)
            val headerContent = FunctionImpl3(i.captured0 as AvailableAwemesState, 38)
            scope.header(null, headerSpan, null, ContentLambda(true, -1167717106, headerContent))
            return Unit
        }

        @JvmStatic
        fun `invoke$128`(i: CaptureLambda3, o: Any?): Any? {
            val scope = o as ListScope
            // The "gallery" item is added only when the gate is on, and before the cover previews,
            // so it heads the list.
            if (GalleryGate.isEnabled()) {
                val galleryContent = FunctionImpl3(i.captured1 as StoryHighlightsCreationVM, 39)
                scope.item("gallery", null, ContentLambda(true, -482767767, galleryContent))
            }
            val state = i.captured0 as CoverState
            val previews: List<StoryHighlightAwemePreview> = state.previews
            val keyFactory = ActionDispatcher.entry(285)
            val viewModel = i.captured1 as StoryHighlightsCreationVM
            val typeFactory = ActionDispatcher.entry(287)
            val size = previews.size
            val keyProvider = ContextLambda(keyFactory, previews, 68)
            val typeProvider = ContextLambda(typeFactory, previews, 70)
            val content = CoverLambda(previews, viewModel, state)
            // One cover item per preview. An empty `previews` list leaves at most the gallery
            // item.
            scope.items(size, keyProvider, typeProvider, ContentLambda(true, -632812321, content))
            return Unit
        }

        @JvmStatic
        fun `invoke$129`(i: CaptureLambda3, o: Any?): Any? {
            val subscriber = o as Subscriber
            // Registers `captured0` as the change callback and `captured1` as the error callback.
            // Each is wrapped before it is handed to the subscriber.
            subscriber.addOnChange(CallbackDispatcher2(i.captured0 as Function1<*, *>, 774))
            subscriber.addOnError(LiveShowEditCallback(i.captured1 as Function1<*, *>, 218))
            return Unit
        }

        @JvmStatic
        fun `invoke$13`(i: CaptureLambda3, o: Any?): Any? {
            // Anchors start and top to the values 0, and writes -1 to both the bottom and end
            // anchors, before an end anchor is added.
            val params = o as ConstraintLayoutParams
            params.startToStart = 0
            params.topToTop = 0
            params.bottomToBottom = -1
            params.endToEnd = -1
            // A null anchor leaves `endToStart` as it was.
            val endAnchor = i.captured0 as Int?
            if (endAnchor != null) {
                params.endToStart = endAnchor
            }
            // With the moderator-guide flag on, margins come only from the room layout snapshot.
            // Any null along the chain (room, state, value, layout) leaves the margins untouched.
            if (ModeratorGuideGate.isEnabled(FeatureFlags7.flag())) {
                val manager = (i.captured1 as LayoutBizView).roomRef.get()
                if (manager != null) {
                    val state = manager.currentState()
                    if (state != null) {
                        val snapshot = state.value
                        if (snapshot != null) {
                            val margins = snapshot.layout
                            if (margins != null) {
                                LayoutBizView.applyLayoutMargins(params, margins)
                            }
                        }
                    }
                }
            } else {
                // Without the flag, fixed 4 dp top and start margins are set. `toInt()` truncates,
                // so 10.5 px becomes 10.
                params.topMargin = ResourceUtils.dpToPx(4f).toInt()
                params.marginStart = ResourceUtils.dpToPx(4f).toInt()
            }
            // Limits the width to the constraints and pins the view to the start edge with a zero
            // bias.
            params.constrainedWidth = true
            params.horizontalBias = 0f
            return Unit
        }

        @JvmStatic
        fun `invoke$14`(i: CaptureLambda3, o: Any?): Any? {
            val params = o as ConstraintLayoutParams
            params.startToStart = 0
            // A null anchor puts the top at 0. Otherwise the top follows the bottom of the given
            // anchor.
            val topAnchor = i.captured0 as Int?
            if (topAnchor == null) {
                params.topToTop = 0
            } else {
                params.topToBottom = topAnchor
            }
            params.bottomToBottom = -1
            params.endToEnd = -1
            if (ModeratorGuideGate.isEnabled(FeatureFlags7.flag())) {
                val manager = (i.captured1 as LayoutBizView).roomRef.get()
                if (manager != null) {
                    val state = manager.currentState()
                    if (state != null) {
                        val snapshot = state.value
                        if (snapshot != null) {
                            val margins = snapshot.layout
                            if (margins != null) {
                                LayoutBizView.applyLayoutMargins(params, margins)
                            }
                        }
                    }
                }
            } else {
                params.topMargin = ResourceUtils.dpToPx(4f).toInt()
                params.marginStart = ResourceUtils.dpToPx(4f).toInt()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$130`(i: CaptureLambda3, o: Any?): Any? {
            // Nothing happens until the fragment has its ear-feedback switch.
            val fragment = i.captured0 as MultiGuestLiveSettingFragment
            val earFeedbackSwitch = fragment.earFeedbackSwitch
            if (earFeedbackSwitch != null) {
                val presenter = i.captured1 as EarFeedbackPresenter
                // Passes the opposite of the switch's current checked state, so each call flips
                // it. The presenter is then bound to the fragment's data channel.
                presenter.updateSwitch(!earFeedbackSwitch.isChecked, true, true)
                presenter.bindDataChannel(fragment.dataChannel)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$131`(i: CaptureLambda3, o: Any?): Any? {
            // Shows a confirmation dialog only when the cell's compose view and its context are
            // both non-null. Otherwise the call does nothing.
            val cell = i.captured0 as MusicCellCompose
            val item = i.captured1 as MusicCellItem
            val view = cell.composeView
            if (view != null) {
                val context = view.context
                if (context != null) {
                    val builder = DialogBuilder3(context)
                    builder.setTitle(2131838861)
                    builder.setMessage(2131838860)
                    // The positive action keeps the cell and item, so confirming acts on this
                    // exact item.
                    DialogHelper3.setPositiveAction(builder, PairLambda(cell, item, 64))
                    DialogShower(builder).show()
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$132`(i: CaptureLambda3, o: Any?): Any? {
            val context = o as Context
            // Builds a new animation view for each call. Its starting progress is read once from
            // the progress source at creation time.
            val animationView = AnimationView(context)
            val composition = i.captured0 as AnimationComposition
            val progress = i.captured1 as ProgressSource
            animationView.enableMergePathsForKitKatAndAbove(true)
            animationView.setComposition(composition)
            animationView.setProgress((progress.current() as Number).toFloat())
            // The view is not clickable, so taps pass through to what lies under it.
            animationView.setClickable(false)
            return animationView
        }

        @JvmStatic
        fun `invoke$133`(i: CaptureLambda3, o: Any?): Any? {
            // The callback gets a snapshot only when one can be built and a callback is set.
            // Otherwise nothing is sent.
            val snapshot = ThoughtBubbleSnapshotFactory.buildSnapshot(i.captured0 as ThoughtBubbleHolder)
            if (snapshot != null) {
                val callback = (i.captured1 as ValueHolder<*>).value as Function1<Any?, Any?>?
                if (callback != null) {
                    callback.invoke(snapshot)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$134`(i: CaptureLambda3, o: Any?): Any? {
            // Stores the same params object both in the mutable value and as the holder's content,
            // so the two refer to one instance.
            val params = o as AdEventParams
            (i.captured1 as MutableValue<Any?>).value = params
            (i.captured0 as ThoughtBubbleHolder).content = params
            return Unit
        }

        @JvmStatic
        fun `invoke$135`(i: CaptureLambda3, o: Any?): Any? {
            val scope = o as DrawCacheScope
            val stops = GradientPalette.stops
            // One anti-aliased paint per gradient stop
            val paints = ArrayList<Paint>(CollectionUtils.sizeOrDefault(stops, 10))
            for (ignored in stops) {
                paints.add(Paint(1))
            }
            val path = Path()
            val buffer = PaintBuffer()
            // The continuation receives the path, paints and buffer made here, so each call of
            // this body gets new ones.
            return scope.drawWith(InviteFlowContinuation(i.captured0 as ClickTimer, path, paints, buffer, i.captured1 as DrawCallback, 4))
        }

        @JvmStatic
        fun `invoke$136`(i: CaptureLambda3, o: Any?): Any? {
            val scope = o as DrawCacheScope
            // The width is the upper 32 bits of `packedSize`, read as a float.
            val width = java.lang.Float.intBitsToFloat((scope.packedSize shr 32).toInt())
            // Clamps the gradient end to at least 1 so the gradient has a length. A width of 0.5
            // gives an end of 1, and 300 stays 300.
            val gradientEnd = if (width < 1f) 1f else width
            val paint = Paint(1)
            paint.setShader(LinearGradient(0f, 0f, gradientEnd, 0f, GradientPalette.colors, GradientPalette.positions, Shader.TileMode.CLAMP))
            val path = Path()
            // The scale params use the unclamped width, read again from the same bits.
            val scale = ScaleParams(java.lang.Float.intBitsToFloat((scope.packedSize shr 32).toInt()))
            return scope.drawWith(InviteFlowContinuation(i.captured0 as ClickTimer, path, paint, scale, i.captured1 as DrawCallback, 5))
        }

        @JvmStatic
        fun `invoke$137`(i: CaptureLambda3, o: Any?): Any? {
            var progress = (o as Number).toFloat()
            // A null controller returns 0 with no other effect.
            val controller = (i.captured0 as Function0<*>).invoke() as ProgressController?
            var result = 0f
            if (controller != null) {
                // Starts the controller on first use; after a failure it is cancelled and the progress reset
                try {
                    // The flag in `captured1` marks a started controller. While it is false, a
                    // controller that is running or cannot start returns 0 without an update.
                    if (!((i.captured1 as MutableValue<Any?>).value as Boolean)) {
                        if (controller.isRunning() || !controller.canStart()) {
                            return result
                        }
                        (i.captured1 as MutableValue<Any?>).value = true
                    }
                    // The controller gets the incoming progress, and on success that same value is
                    // returned.
                    controller.update(progress)
                } catch (e: Throwable) {
                    Logger5.log(e)
                    try {
                        if (controller.isRunning()) {
                            controller.cancel()
                        }
                        Result2.constructor_impl(Unit)
                    } catch (e1: Throwable) {
                        Result2.constructor_impl(ResultFailure(e1))
                    }
                    (i.captured1 as MutableValue<Any?>).value = false
                    progress = 0f
                }
                result = progress
            }
            return result
        }

        @JvmStatic
        fun `invoke$138`(i: CaptureLambda3, o: Any?): Any? {
            val layer = o as ActionBuilder
            // Alpha comes straight from the first source. The width is the second source's value
            // times the low 32 bits of `packedSize`, read as a float; for example, 0.5 and 200
            // give 100.
            layer.setAlpha(((i.captured0 as ProgressSource).current() as Number).toFloat())
            layer.setWidth(((i.captured1 as ProgressSource).current() as Number).toFloat() * java.lang.Float.intBitsToFloat((layer.packedSize and 0xffffffffL).toInt()))
            return Unit
        }

        @JvmStatic
        fun `invoke$139`(i: CaptureLambda3, o: Any?): Any? {
            // Walks the context's parent chain and takes the first match as the activity. No match
            // leaves the window null and the soft-input mode unchanged.
            val rootView = (i.captured0 as View).rootView
            val context = (i.captured0 as View).context
            val activity = SequenceUtils.firstOrNull(
                SequenceUtils.filter(CollectionsUtil.parentSequence(ActionDispatcher.entry(313), context), ActivityMatcher.predicate)
            ) as Activity?
            var softInputMode: Int? = null
            val window: Window?
            if (activity != null) {
                window = activity.window
                if (window != null) {
                    val attributes: WindowManager.LayoutParams? = window.attributes
                    if (attributes != null) {
                        softInputMode = attributes.softInputMode
                    }
                    // 17 = SOFT_INPUT_ADJUST_RESIZE | SOFT_INPUT_STATE_UNCHANGED; the previous mode is returned for restoring
                    window.setSoftInputMode(17)
                }
            } else {
                window = null
            }
            // The insets listener and the layout helper are attached to the root view even when no
            // activity was found.
            ViewInsetsHelper.setInsetsListener(rootView, ProgressListener(i.captured1 as ClipActionSpec))
            PovLayoutHelper.attach(rootView)
            return SoftInputState(rootView, window, softInputMode)
        }

        @JvmStatic
        fun `invoke$140`(i: CaptureLambda3, o: Any?): Any? {
            val layer = o as ActionBuilder
            // Both values are multiplied by the layer density; for example, 8 at density 2.5 gives
            // 20.
            layer.setOffsetX(((i.captured0 as ValueHolder<*>).value as Number).toFloat() * layer.density)
            layer.setWidth(((i.captured1 as ValueHolder<*>).value as Number).toFloat() * layer.density)
            return Unit
        }

        @JvmStatic
        fun `invoke$141`(i: CaptureLambda3, o: Any?): Any? {
            // Forwards the captured host and state to the host's state handler. The argument is
            // unused.
            GuestPanelHost.handleState(i.captured0 as GuestPanelHost, i.captured1 as GuestPanelState)
            return Unit
        }

        @JvmStatic
        fun `invoke$142`(i: CaptureLambda3, o: Any?): Any? {
            val e = o as Throwable
            // Shows the error on the presenter's view if it has one, then reports `false` to the
            // optional callback.
            val view = (i.captured0 as MultiLiveSettingPresenter).view
            if (view != null) {
                view.showError(e)
            }
            val callback = i.captured1 as Function1<Any?, Any?>?
            if (callback != null) {
                callback.invoke(false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$143`(i: CaptureLambda3, o: Any?): Any? {
            // The click target is refreshed before the listener gets the icon view's id.
            ViewUtils.refresh((i.captured0 as IconItemHolder).clickTarget)
            (i.captured0 as IconItemHolder).listener.onItemClick((i.captured1 as LiveIconView).id)
            return Unit
        }

        @JvmStatic
        fun `invoke$144`(i: CaptureLambda3, o: Any?): Any? {
            (i.captured0 as ItemViewHolderV1).listener.onItemClick((i.captured1 as OptionItem).id)
            return Unit
        }

        @JvmStatic
        fun `invoke$145`(i: CaptureLambda3, o: Any?): Any? {
            // The invite callback always runs. Tracking is only logged when the setting is on and
            // the adapter is a `GuestInviteListAdapter` with users.
            val holder = i.captured0 as GuestInviteItemHolder
            holder.onInviteClick.invoke(i.captured1 as GuestInvitePanelResp.ListUser)
            if (LiveSdkQuickInviteFriendsEventOptSetting.isEnable()) {
                val bindingAdapter = holder.bindingAdapter
                if (bindingAdapter is GuestInviteListAdapter) {
                    val users = bindingAdapter.users
                    if (users != null) {
                        val listUser = i.captured1 as GuestInvitePanelResp.ListUser
                        val user = listUser.user
                        // A user of null gives an empty id string.
                        val userId = if (user == null) "" else user.id.toString()
                        val userList = users as ArrayList<GuestInvitePanelResp.ListUser>
                        // With seven or more entries the last one is not counted
                        val count = if (userList.size >= 7) userList.size - 1 else userList.size
                        // The position is counted from 1, so adapter position 0 is logged as 1. A
                        // listed count of 8 is logged as 7, while 6 stays 6.
                        val position = holder.bindingAdapterPosition + 1
                        val invited = listUser.invited
                        val online = listUser.onlineStatus == 1
                        // A missing request id is logged as an empty string.
                        val requestId = listUser.trackMap.get("multiRequestId")
                        GuestInviteTracker.logInviteClick("invite", userId, count, position, invited, null, online, "panel_direct", requestId ?: "", "")
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$146`(i: CaptureLambda3, o: Any?): Any? {
            (i.captured0 as ItemViewHolderV2).listener.onItemClick((i.captured1 as OptionItem).id)
            return Unit
        }

        @JvmStatic
        fun `invoke$147`(i: CaptureLambda3, o: Any?): Any? {
            (i.captured0 as View.OnClickListener).onClick(i.captured1 as View)
            return Unit
        }

        @JvmStatic
        fun `invoke$148`(i: CaptureLambda3, o: Any?): Any? {
            (i.captured0 as PopupClickHandler).handlePopup(i.captured1 as ContentPopup?)
            return Unit
        }

        @JvmStatic
        fun `invoke$149`(i: CaptureLambda3, o: Any?): Any? {
            val handler = i.captured0 as PopupClickHandler
            val popup = i.captured1 as ContentPopup?
            handler.onClick(if (popup != null) popup.contentView else null)
            return Unit
        }
    }
}
