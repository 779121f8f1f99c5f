/*
 * Turns one object type into many different two-argument callbacks: the integer kind fixed at
 * construction picks which branch of invoke runs, and target holds the single captured object that
 * branch works on. Every typed constructor only widens its argument to Any? and hands it to the
 * private primary constructor, and each branch casts target, p1 and p2 back to the types it
 * expects. Most branches return Unit after updating views, posting runnables, starting animators
 * or launching coroutines. Kinds 6, 18, 19, 20, 24 and 46 return a value the caller uses, and an
 * unknown kind returns null.
 */
package kotlin.jvm.internal

import app.callbacks.FourRefRunnable
import app.callbacks.IntRefRunnable
import app.callbacks.OneRefAnimatorListener
import app.callbacks.OneRefRunnable
import app.callbacks.OneRefUpdateListener
import app.callbacks.ThreeRefUpdateListener
import app.callbacks.TwoRefAnimatorListener
import app.callbacks.TwoRefRunnable
import app.ui.AbilityLocator
import app.ui.ActionButton2
import app.ui.ActivityHooks
import app.ui.AddClipItem
import app.ui.AITheaterServiceHolder
import app.ui.AlbumMediaGridPresenter
import app.ui.AnchorState
import app.ui.AnchorStateBlocked
import app.ui.AnchorStateError
import app.ui.AnchorStateIdle
import app.ui.AnchorStateOther
import app.ui.ApiException2
import app.ui.AssemHost
import app.ui.BooleanCallbackHolder
import app.ui.BooleanRef
import app.ui.ButtonHelper
import app.ui.CameraIconCoroutine
import app.ui.CameraIconHidden
import app.ui.CameraIconShown
import app.ui.CameraIconState
import app.ui.CameraIconView
import app.ui.CameraSlotHost
import app.ui.CancellableContinuation4
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DensityUtils
import app.ui.DialogResultHolder
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.EditRootScene
import app.ui.EffectNone
import app.ui.EffectSelected
import app.ui.EffectState3
import app.ui.EncodedText
import app.ui.EventParamMap
import app.ui.EventParams3
import app.ui.EventSenders
import app.ui.EventTracker2
import app.ui.FadeHolder
import app.ui.FeatureFlags
import app.ui.FragmentNavigator
import app.ui.GradientDrawableBuilder
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.HostActivity
import app.ui.InterpolatorFactory
import app.ui.ItemClickHolder
import app.ui.KeyframeFocus
import app.ui.KeyframeItem2
import app.ui.KeyframeMapper
import app.ui.KeyframeViewPost
import app.ui.LambdaBase
import app.ui.LifecycleBinder
import app.ui.ListUtils3
import app.ui.LoadingDialog3
import app.ui.LocalFile
import app.ui.Logger11
import app.ui.Logger5
import app.ui.MainDispatcherHolder
import app.ui.MainHandler
import app.ui.MapUtils
import app.ui.MarginHolder
import app.ui.MediaClickCoroutine
import app.ui.MediaOrigin
import app.ui.MediaTypeChecker
import app.ui.ModelWrapper
import app.ui.MutableLiveValue
import app.ui.PairListHolder
import app.ui.PopupDialog
import app.ui.PowerListView
import app.ui.ProfileStateHelper
import app.ui.ReplaceMusicTask
import app.ui.RtlUtils
import app.ui.RtlUtils2
import app.ui.SearchCardData
import app.ui.SeekBarHolder
import app.ui.SelectionEmitCoroutine
import app.ui.SelectionPanel
import app.ui.SelectionState
import app.ui.ShakeCoroutine
import app.ui.SheetCallback
import app.ui.SlotCallbacks
import app.ui.SlotCounter
import app.ui.SlotLogTag
import app.ui.SlotMixedView
import app.ui.SlotNavigator
import app.ui.StringBuilderUtils
import app.ui.StringResolver2
import app.ui.SubscriptionHost
import app.ui.TabHolder2
import app.ui.TemplateLogTag
import app.ui.ThrottledSelector
import app.ui.ToastBuilder
import app.ui.UnknownStateException
import app.ui.ValueHolder5
import app.ui.VideoCardSizer
import app.ui.VideoItemCoroutine
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewVisibility
import app.ui.ViewVisibility3
import app.ui.WidthBarView

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.OspAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.summary.SeaOneStepSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.bot.impl.chat.title.BotTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.camera.FeedDMCameraAssem
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.CameraEffectViewModel
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.main.replace.ReplaceMusicWithMovieHelper
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.mention.assem.ChatRoomMentionPanelAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicPUGCPlayAssem
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentPage
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.ISearchCardVideoLikeAbility
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3PanelAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.common.ui.ISearchCardVideoPlayerAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.music.ui.MusicAggregatedVideoRootAssem
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoItemCell
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoPhotoPreviewAssem
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordFragment
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.slot.SlotViewComponent
import com.ss.android.ugc.aweme.verify.otp.OtpFragment
import com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggDetailListAssem
import com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggTopInfoAssem
import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileAITheaterCellAssem

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import editor.BlackSlotHelper
import online.lihon.tiktok.R

/**
 * Two-argument callback whose behaviour is chosen by [kind]; [target] is the captured object.
 */
open class SwitchedFunction2 private constructor(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Each constructor only fixes the static type of the target it accepts; the kind passed
     * alongside must select a branch that casts target back to that same type (or a supertype),
     * otherwise invoke throws ClassCastException on its first cast of target.
     */
    constructor(target: BooleanRef, kind: Int) : this(target as Any?, kind)
    constructor(target: PopupDialog, kind: Int) : this(target as Any?, kind)
    constructor(target: PowerListView, kind: Int) : this(target as Any?, kind)
    constructor(target: CancellableContinuation4, kind: Int) : this(target as Any?, kind)
    constructor(target: SheetCallback, kind: Int) : this(target as Any?, kind)
    constructor(target: AlbumMediaGridPresenter, kind: Int) : this(target as Any?, kind)
    constructor(target: ThrottledSelector, kind: Int) : this(target as Any?, kind)
    constructor(target: SelectionState, kind: Int) : this(target as Any?, kind)
    constructor(target: SubscriptionHost, kind: Int) : this(target as Any?, kind)
    constructor(target: SlotMixedView, kind: Int) : this(target as Any?, kind)
    constructor(target: CameraSlotHost, kind: Int) : this(target as Any?, kind)
    constructor(target: BooleanCallbackHolder, kind: Int) : this(target as Any?, kind)
    constructor(target: SelectionPanel, kind: Int) : this(target as Any?, kind)
    constructor(target: ItemClickHolder, kind: Int) : this(target as Any?, kind)
    constructor(target: DialogResultHolder, kind: Int) : this(target as Any?, kind)
    constructor(target: TabHolder2, kind: Int) : this(target as Any?, kind)
    constructor(target: MarginHolder, kind: Int) : this(target as Any?, kind)
    constructor(target: EditRootScene, kind: Int) : this(target as Any?, kind)
    constructor(target: FadeHolder, kind: Int) : this(target as Any?, kind)
    constructor(target: VideoCardSizer, kind: Int) : this(target as Any?, kind)
    constructor(target: PairListHolder, kind: Int) : this(target as Any?, kind)
    constructor(target: WidthBarView, kind: Int) : this(target as Any?, kind)
    constructor(target: SeekBarHolder, kind: Int) : this(target as Any?, kind)
    constructor(target: View, kind: Int) : this(target as Any?, kind)
    constructor(target: TuxIconView, kind: Int) : this(target as Any?, kind)
    constructor(target: OspAddressCell, kind: Int) : this(target as Any?, kind)
    constructor(target: MiniOspFragment, kind: Int) : this(target as Any?, kind)
    constructor(target: SeaOneStepOrderSubmitFragment, kind: Int) : this(target as Any?, kind)
    constructor(target: BotTitleBarCenterAssem, kind: Int) : this(target as Any?, kind)
    constructor(target: FeedDMCameraAssem, kind: Int) : this(target as Any?, kind)
    constructor(target: ImageEditRootScene, kind: Int) : this(target as Any?, kind)
    constructor(target: ReplaceMusicWithMovieHelper, kind: Int) : this(target as Any?, kind)
    constructor(target: ChatRoomMentionPanelAssem, kind: Int) : this(target as Any?, kind)
    constructor(target: MusicPUGCPlayAssem, kind: Int) : this(target as Any?, kind)
    constructor(target: ManageTopicsContentPage, kind: Int) : this(target as Any?, kind)
    constructor(target: MusicAggregatedVideoRootAssem, kind: Int) : this(target as Any?, kind)
    constructor(target: MvChoosePhotoScene, kind: Int) : this(target as Any?, kind)
    constructor(target: TakoVideoItemCell, kind: Int) : this(target as Any?, kind)
    constructor(target: TakoPhotoPreviewAssem, kind: Int) : this(target as Any?, kind)
    constructor(target: TakoRecordFragment, kind: Int) : this(target as Any?, kind)
    constructor(target: TakoBaseFragment, kind: Int) : this(target as Any?, kind)
    constructor(target: SlotViewComponent, kind: Int) : this(target as Any?, kind)
    constructor(target: OtpFragment, kind: Int) : this(target as Any?, kind)
    constructor(target: VibeFeedDiggDetailListAssem, kind: Int) : this(target as Any?, kind)
    constructor(target: VibeFeedDiggTopInfoAssem, kind: Int) : this(target as Any?, kind)
    constructor(target: EditProfileAITheaterCellAssem, kind: Int) : this(target as Any?, kind)
    constructor(target: Map<*, *>, kind: Int) : this(target as Any?, kind)
    constructor(target: Function1<*, *>, kind: Int) : this(target as Any?, kind)
    constructor(target: Function2<*, *, *>, kind: Int) : this(target as Any?, kind)

    /**
     * The branch is picked by kind alone, then p1 and p2 are cast to the types that branch
     * expects. A caller that passes the wrong argument types, or a null where a non-null cast is
     * used, gets a ClassCastException or NullPointerException rather than a silent no-op. Any kind
     * outside 0 to 58 falls to else and returns null without touching target.
     */
    final override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Starts an endless horizontal shake for the captured title bar, but only when an event
        // object arrives; a null p2 does nothing.
        0 -> {
            val host = p1 as AssemHost
            val event = p2 as ValueHolder5?
            if (event != null) {
                // The update listener forwards each animated value to a SwitchedFunction1 of kind
                // 0 that captures the title bar assem, so the bar itself receives the offsets.
                val shake = SwitchedFunction1(target as BotTitleBarCenterAssem, 0)
                // Keyframes 0, -2, 0, 2, 0 over 1000 ms give one full left-right swing per second.
                // With INFINITE repeats and RESTART mode it never ends on its own, so the animator
                // is handed to ShakeCoroutine together with the event.
                val animator = ValueAnimator.ofFloat(0f, -2f, 0f, 2f, 0f)
                animator.duration = 1000L
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.RESTART
                animator.addUpdateListener(OneRefUpdateListener(shake, 157))
                // The coroutine runs in the host's lifecycleScope on
                // MainDispatcherHolder.dispatcher, so the animator is driven from that scope
                // rather than from this call.
                val scope: LifecycleCoroutineScope = host.lifecycleScope
                CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, null, ShakeCoroutine(animator, event, null), 2)
            }
            Unit
        }
        // Dismisses the captured popup; both arguments are ignored.
        1 -> {
            (target as PopupDialog).dismiss()
            Unit
        }
        2 -> {
            // p2 carries two collections: the first becomes the header rows and the second the
            // header costs. A null pair or a missing adapter leaves the chart unchanged.
            val pair = p2 as Pair<*, *>?
            if (pair != null) {
                val chart = (target as PairListHolder).adapter
                if (chart != null) {
                    val first = pair.first as Collection<Any?>
                    val second = pair.second as Collection<Any?>
                    (chart.headerRows as ArrayList<Any?>).clear()
                    (chart.headerCosts as ArrayList<Any?>).clear()
                    (chart.headerRows as ArrayList<Any?>).addAll(first)
                    (chart.headerCosts as ArrayList<Any?>).addAll(second)
                    chart.requestLayout()
                }
            }
            Unit
        }
        3 -> {
            // Applies an animated height to p1. The float is truncated toward zero, so 120.7
            // becomes 120. The same integer is then passed to the optional target function, even
            // when the view or its layout params are null.
            val view = p1 as View?
            val floatValue = (p2 as Number).toFloat()
            if (view != null) {
                val layoutParams = view.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = floatValue.toInt()
                }
                view.requestLayout()
            }
            (target as Function1<Int, Any?>?)?.invoke(floatValue.toInt())
            Unit
        }
        4 -> {
            // Width counterpart of kind 3: the truncated value, for example 48.9 to 48, goes into
            // layoutParams.width, and the same integer is forwarded to the optional target
            // callback.
            val view = p1 as View?
            val floatValue = (p2 as Number).toFloat()
            if (view != null) {
                val layoutParams = view.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = floatValue.toInt()
                }
                view.requestLayout()
            }
            (target as Function1<Int, Any?>?)?.invoke(floatValue.toInt())
            Unit
        }
        5 -> {
            // Relays a boolean change to the holder's changeCallback with p1 unchanged. p2 must be
            // a non-null Boolean, and a missing callback drops the change.
            val booleanValue = p2 as Boolean
            val cb = (target as BooleanCallbackHolder).changeCallback
            if (cb != null) {
                cb.invoke(p1, booleanValue)
            }
            Unit
        }
        // Unlike most branches, this returns a new ReplaceMusicTask built from the helper, the
        // Aweme in p1 and p2 widened to Long. Nothing is started here, so the caller decides what
        // to do with the task.
        6 -> ReplaceMusicTask(target as ReplaceMusicWithMovieHelper, p1 as Aweme, (p2 as Number).toLong())
        7 -> {
            // p2 is an integer handed, together with the panel container, to an IntRefRunnable of
            // kind 24. That runnable goes through HandlerHook.viewPost instead of running inline.
            // p1 is ignored, and a null container drops the update.
            val intValue = (p2 as Number).toInt()
            val group = (target as ChatRoomMentionPanelAssem).panelContainer
            if (group != null) {
                HandlerHook.viewPost(group, IntRefRunnable(intValue, group, 24))
            }
            Unit
        }
        8 -> {
            // The threshold fragment is dismissed when p2 is true, or when trackFirst is set and
            // p1 is true. The equality test against true treats null or non-Boolean values as
            // false.
            if (p2 == true) {
                val fragment = (target as DialogResultHolder).thresholdFragment
                fragment?.dismiss()
            }
            if ((target as DialogResultHolder).trackFirst && p1 == true) {
                val fragment = (target as DialogResultHolder).thresholdFragment
                fragment?.dismiss()
            }
            (target as DialogResultHolder).combine?.invoke(p1, p2)
            Unit
        }
        9 -> {
            // p1 and p2 are two integer coordinates. The media model is looked up synchronously
            // before the coroutine starts, so SelectionEmitCoroutine receives the model as it was
            // at click time along with both indices.
            val intValue = (p1 as Number).toInt()
            val intValue1 = (p2 as Number).toInt()
            val presenter = target as AlbumMediaGridPresenter
            val model = presenter.mediaProvider().mediaAt(intValue, intValue1)
            CoroutineLauncher.launch(presenter.lifecycleScope, null, null,
                SelectionEmitCoroutine(presenter, intValue, intValue1, model, null), 3)
            Unit
        }
        10 -> {
            // Hands the clicked model and its view to MediaClickCoroutine in the presenter's
            // lifecycleScope. No dispatcher is passed here, unlike kind 0.
            val model = p1 as TikTokMediaModel
            val view = p2 as View
            val presenter = target as AlbumMediaGridPresenter
            CoroutineLauncher.launch(presenter.lifecycleScope, null, null,
                MediaClickCoroutine(presenter, model, view, null), 3)
            Unit
        }
        11 -> {
            (p2 as EventParams3).putAll(target as Map<*, *>)
            Unit
        }
        12 -> {
            // The captured map is a lookup keyed by p1. The parameter map found for that key is
            // merged into p2, and a missing key or null entry adds nothing.
            val params = p2 as EventParams3
            val map = (target as Map<Any?, Any?>)[p1] as Map<*, *>?
            if (map != null) {
                params.putAll(map)
            }
            Unit
        }
        13 -> {
            // Both labels are asserted non-null with !!, so this branch throws if the seek bar
            // views are not bound yet. They are invalidated before the listener runs, so a redraw
            // is queued for the current progress.
            val intValue = (p1 as Number).toInt()
            val holder = target as SeekBarHolder
            if (!RtlUtils2.isRtl()) {
                holder.currentLabel!!.invalidate()
                holder.floatingLabel!!.invalidate()
                holder.changeListener?.invoke(intValue, holder.fromUser)
            } else {
                // In right-to-left layouts the listener gets the negated progress, so 30 is
                // reported as -30. Left-to-right layouts pass it unchanged, and fromUser is
                // forwarded as stored on the holder.
                val mirrored = -intValue
                holder.currentLabel!!.invalidate()
                holder.floatingLabel!!.invalidate()
                holder.changeListener?.invoke(mirrored, holder.fromUser)
            }
            Unit
        }
        14 -> {
            // Disposes the current subscription if it is still live, then always clears the field.
            // Repeated calls therefore find null and do nothing.
            val host = target as SubscriptionHost
            val disposable = host.disposable
            if (disposable != null && !disposable.isDisposed) {
                host.disposable?.dispose()
            }
            host.disposable = null
            Unit
        }
        15 -> {
            val scene = target as MvChoosePhotoScene
            // Stores the template URL from p1 and its MD5 from p2. Both casts are non-null String
            // casts, so a null for either argument throws.
            scene.ugcTemplateUrl = p1 as String
            scene.ugcTemplateMd5 = p2 as String
            Unit
        }
        16 -> {
            // p1 is the slot index and p2 a flag, and both go to onSlotSelected first. That call
            // happens even when the lookups below find no model or slot.
            val intValue = (p1 as Number).toInt()
            val booleanValue = p2 as Boolean
            val host = target as CameraSlotHost
            (host.slotViewModel() as SlotCallbacks).onSlotSelected.invoke(intValue, booleanValue)
            val selectedMediaModels = host.slotView?.selectedMediaModels
            if (selectedMediaModels != null) {
                // A null from the index lookup, for an index with no selected media, ends the
                // branch after onSlotSelected.
                val model = ListUtils3.getOrNull(intValue, selectedMediaModels) as TikTokMediaModel?
                if (model != null) {
                    if (MediaTypeChecker.isSlotMedia(model)) {
                        // Template slots live deep in the short video context. Any null link skips
                        // only the hint, and onTemplateSlot is still called for slot media.
                        val templateSlots = host.shortVideoContext?.creativeModel?.templateData?.cameraSlotModel?.templateSlots
                        if (templateSlots != null) {
                            val slot = ListUtils3.getOrNull(intValue, templateSlots) as VideoTemplateSlot?
                            if (slot != null) {
                                val duration = slot.duration
                                // The slot duration hint is shown only once.
                                if (!host.hintStore.getBoolean("is_show_first_hint", false)) {
                                    // The hint is the string looked up by the given number,
                                    // formatted with the slot duration as an integer. The flag is
                                    // stored only after showing it, so the hint appears on the
                                    // first qualifying tap.
                                    host.showHint(host.getString(2131851763, duration.toInt()))
                                    host.hintStore.storeBoolean("is_show_first_hint", true)
                                }
                            }
                        }
                        (host.slotViewModel() as SlotCallbacks).onTemplateSlot.invoke()
                    } else {
                        // Media that is not slot media becomes a single AddClipItem. It carries
                        // the media path, the music path, the maximum and recorded durations as
                        // integers, the music end time and the photo flag, and 128 is passed as
                        // is. This path asserts shortVideoContext non-null with !!, while the slot
                        // path above tolerates a missing context.
                        val list = ArrayList<AddClipItem>()
                        val path = model.mediaPath()
                        val musicPath = host.shortVideoContext!!.musicPath
                        val context = host.shortVideoContext!!
                        list.add(AddClipItem(path, musicPath,
                            context.cameraComponentModel.mMaxDuration.toInt(),
                            context.recordDuration().toInt(),
                            host.shortVideoContext!!.cameraComponentModel.musicEndTime,
                            model.isPhoto(), 128))
                        (host.slotViewModel() as SlotCallbacks).onClipsReady.invoke(list, false)
                    }
                }
            }
            Unit
        }
        17 -> {
            val intValue = (p1 as Number).toInt()
            val booleanValue = p2 as Boolean
            Logger11.d(SlotLogTag.TAG, StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("VideoTemplateCame_SlotBottomScene click or  position ").append(intValue)
                .append(" isDisabled=").append((target as SlotMixedView).isDisabled)))
            val view = target as SlotMixedView
            // A disabled view only logs. Otherwise the old position is read before being
            // overwritten, so both the previously selected row and the new row are rebound.
            // Tapping the current row notifies the same index twice.
            if (!view.isDisabled) {
                val oldPosition = view.currentPosition
                view.currentPosition = intValue
                view.templateAdapter?.notifyItemChanged(oldPosition)
                view.templateAdapter?.notifyItemChanged(intValue)
                // onSlotClick and playVideo run after currentPosition changes, so both see the new
                // selection.
                view.onSlotClick?.invoke(intValue, booleanValue)
                view.playVideo(intValue)
            }
            Unit
        }
        18 -> run {
            // Returns the local file path stored for the slot's key in the magic image map, or
            // null. A null slot, a null key, a missing entry, an empty path or a file that does
            // not exist all fall through to null. editModel is asserted non-null only once a key
            // is found.
            val slot = p2 as NLETrackSlot?
            val scene = target as EditRootScene
            if (slot != null) {
                val key = BlackSlotHelper.slotKey(slot)
                if (key != null) {
                    val model = scene.editModel
                    val info = model!!.creativeModel.editorProAIGCInfoModel.magicI2IInfoModelMap[key]
                    if (info != null) {
                        val filePath = info.filePath
                        if (filePath != null && filePath.length > 0 && LocalFile(filePath).exists()) {
                            return@run filePath
                        }
                    }
                }
            }
            null
        }
        19 -> {
            // Builds but does not start a fade for p1: 0 to 1 when p2 is true, 1 to 0 when false,
            // over 200 ms and linear. The caller must start the returned AnimatorSet. onHide fires
            // right away when hiding, not when the fade ends.
            val booleanValue = p2 as Boolean
            if (!booleanValue) {
                (target as FadeHolder).onHide?.invoke()
            }
            var to = 0f
            val from: Float
            if (booleanValue) {
                from = 0f
                to = 1f
            } else {
                from = 1f
            }
            // ObjectAnimator animates the property named alpha by reflection, so p1 must expose a
            // setAlpha setter or the animator cannot drive it.
            val animator = ObjectAnimator.ofFloat(p1, "alpha", from, to).setDuration(200L)
            animator.interpolator = LinearInterpolator()
            val set = AnimatorSet()
            set.play(animator)
            set
        }
        20 -> {
            // Returns a Pair with a fixed first value of 390 dp in pixels and a second value
            // scaled by p2 over p1. At density 2 the first value is 780, and with p1 1080 and p2
            // 1920 the second is 780 / 1080 * 1920 = 1386.67, truncated to 1386.
            val intValue = (p1 as Number).toInt()
            val intValue1 = (p2 as Number).toInt()
            val width = DensityUtils.roundToInt(DpConverter.toPx(390))
            // A zero p1 yields 0 instead of dividing by zero, which in float math would give
            // Infinity and convert to Int.MAX_VALUE.
            Pair(width, if (intValue == 0) 0 else (width.toFloat() / intValue * intValue1).toInt())
        }
        21 -> {
            val state = p2 as AnchorState
            val assem = target as EditProfileAITheaterCellAssem
            (assem.anchorState as MutableLiveValue<AnchorState>).setValue(state)
            val context = assem.context_2
            if (context != null) {
                // Idle hides the prompt cell. Every other state shows it and sets the button text
                // from a state-specific string. Only the error state disables the action, and its
                // text is formatted with state.detail. Any state not matched by the earlier tests
                // takes the final else with its own text.
                if (state == AnchorStateIdle) {
                    val cell = assem.promptCell
                    if (cell != null) {
                        ViewUtils.setCellVisibility(cell, View.GONE)
                    }
                } else if (state is AnchorStateOther) {
                    val cell = assem.promptCell
                    if (cell != null) {
                        ViewUtils.setCellVisibility(cell, View.VISIBLE)
                    }
                    val cell2 = assem.promptCell
                    if (cell2 != null) {
                        ButtonHelper.actionOf(cell2)?.setActionEnabled(true)
                    }
                    (assem.buttonText as MutableLiveValue<String>).setValue(context.getString(2131826204))
                } else if (state == AnchorStateBlocked) {
                    val cell = assem.promptCell
                    if (cell != null) {
                        ViewUtils.setCellVisibility(cell, View.VISIBLE)
                    }
                    val cell2 = assem.promptCell
                    if (cell2 != null) {
                        ButtonHelper.actionOf(cell2)?.setActionEnabled(true)
                    }
                    (assem.buttonText as MutableLiveValue<String>).setValue(context.getString(2131826205))
                } else if (state is AnchorStateError) {
                    val cell = assem.promptCell
                    if (cell != null) {
                        ViewUtils.setCellVisibility(cell, View.VISIBLE)
                    }
                    val cell2 = assem.promptCell
                    if (cell2 != null) {
                        ButtonHelper.actionOf(cell2)?.setActionEnabled(false)
                    }
                    (assem.buttonText as MutableLiveValue<String>).setValue(context.getString(2131826208, state.detail))
                } else {
                    val cell = assem.promptCell
                    if (cell != null) {
                        ViewUtils.setCellVisibility(cell, View.VISIBLE)
                    }
                    val cell2 = assem.promptCell
                    if (cell2 != null) {
                        ButtonHelper.actionOf(cell2)?.setActionEnabled(true)
                    }
                    (assem.buttonText as MutableLiveValue<String>).setValue(context.getString(2131826203))
                }
                // The entrance is reported once, for the first non-idle state.
                if (state !is AnchorStateIdle && !assem.entranceReported) {
                    // The flag is set before the service and reporter are looked up, so the report
                    // is attempted at most once. If either is missing, that first non-idle state
                    // is never reported and no retry happens.
                    assem.entranceReported = true
                    val service = AITheaterServiceHolder.get()
                    if (service != null) {
                        val reporter = service.reporter()
                        if (reporter != null) {
                            // The fifth argument encodes the state as Other "3", Blocked "1",
                            // Error "4" and "2" for any other non-idle state.
                            reporter.report(0, "edit_profile", "", "edit_profile",
                                if (state is AnchorStateOther) "3" else if (state is AnchorStateBlocked) "1" else if (state is AnchorStateError) "4" else "2",
                                "edit_profile", ProfileStateHelper.describe(state))
                        }
                    }
                }
            }
            Unit
        }
        22 -> {
            // p1 is the keyframe panel assem and p2 the list of keyframe points. The captured view
            // is hidden for a null or empty list and shown otherwise.
            val assem = p1 as SearchKeyframeOptDir3PanelAssem
            val list = p2 as List<*>?
            if (list == null || list.isEmpty()) {
                ViewUtils.setVisibility(View.GONE, target as View)
                val emptyItems = emptyList<KeyframeItem2>()
                // The empty case resets everything the non-empty case sets: items and count go to
                // zero, the selection is cleared with a second refresh only if one existed, the
                // list height returns to wrap content (-2), and the video's keyframe focus is
                // cleared.
                assem.keyframeItems = emptyItems
                assem.updateCount(0)
                val adapter = assem.keyframeAdapter
                (adapter.items as ArrayList<Any?>).clear()
                (adapter.items as ArrayList<Any?>).addAll(emptyItems)
                adapter.notifyDataSetChanged()
                val adapter2 = assem.keyframeAdapter
                if (adapter2.selected != null) {
                    adapter2.selected = null
                    adapter2.notifyDataSetChanged()
                }
                val keyframeList = assem.keyframeList
                if (keyframeList != null) {
                    val layoutParams = keyframeList.layoutParams
                    layoutParams.height = -2
                    ViewUtils.setLayoutParams(keyframeList, layoutParams)
                }
                assem.videoHolderAbility()?.setKeyframeFocus(null)
            } else {
                ViewVisibility.setVisibility(View.VISIBLE, target as View)
                val cardBindData = assem.cardBindData
                // cardBindData must be present with a SearchCardData payload, otherwise the
                // non-null cast throws. Focus points are looked up per point, and a point without
                // one gets a null focus.
                val focusPointMap = KeyframeMapper.mapFocusPoints(assem,
                    (cardBindData?.payload as SearchCardData).item, list) as Map<Any?, Any?>?
                val items = (list as List<SearchKeyFramePoint>).map { point ->
                    KeyframeItem2(point, if (focusPointMap != null) focusPointMap[point] as KeyframeFocus? else null)
                }
                // At most the first four items are shown, but updateCount and the posted layout
                // receive the full size. With 7 points, 4 items are bound and 7 is reported.
                assem.keyframeItems = ListUtils3.take(items, 4)
                assem.updateCount(list.size)
                val adapter = assem.keyframeAdapter
                val newItems = assem.keyframeItems
                (adapter.items as ArrayList<Any?>).clear()
                (adapter.items as ArrayList<Any?>).addAll(newItems)
                adapter.notifyDataSetChanged()
                val keyFrameSize = list.size
                val panel = assem.panelView
                if (panel != null) {
                    val keyframeList = assem.keyframeList
                    if (keyframeList != null) {
                        val background = assem.backgroundView
                        if (background != null) {
                            val foreground = assem.foregroundView
                            if (foreground != null) {
                                // The layout runnable is posted only when the panel, list,
                                // background and foreground views all exist. Otherwise items are
                                // updated but no layout pass is queued.
                                HandlerHook.viewPost(panel, KeyframeViewPost(assem, panel, background, keyframeList, foreground, keyFrameSize))
                            }
                        }
                    }
                }
            }
            Unit
        }
        23 -> {
            // Closes the hosting activity only when p2 is true. Null, false or a non-Boolean leave
            // the page open, as does a detached fragment.
            if (p2 == true) {
                val activity = (target as ManageTopicsContentPage).activity
                if (activity != null) {
                    activity.finish()
                }
            }
            Unit
        }
        24 -> run {
            // Same lookup as kind 18, but against the image edit scene. It returns the existing
            // local file path for the slot's magic image entry, or null.
            val slot = p2 as NLETrackSlot?
            val scene = target as ImageEditRootScene
            if (slot != null) {
                val key = BlackSlotHelper.slotKey(slot)
                if (key != null) {
                    val model = scene.editModel
                    val info = model!!.creativeModel.editorProAIGCInfoModel.magicI2IInfoModelMap[key]
                    if (info != null) {
                        val filePath = info.filePath
                        if (filePath != null && filePath.length > 0 && LocalFile(filePath).exists()) {
                            return@run filePath
                        }
                    }
                }
            }
            null
        }
        25 -> {
            val assem = p1 as UIAssem
            val state = p2 as CameraIconState
            val camera = target as FeedDMCameraAssem
            // The big camera icon view is attached to the assem's root the first time it has no
            // parent. If the root is not a ViewGroup, it stays detached, while the state changes
            // below still apply.
            if ((camera.cameraIconView.value as View).parent == null) {
                val root = assem.rootView()
                if (root is ViewGroup) {
                    root.addView(camera.cameraIconView.value as View)
                }
            }
            if (state is CameraIconShown) {
                // In the shown state the big icon is hidden and the small icon is revealed, either
                // at once or with a pop animation.
                ViewUtils.setVisibility(View.GONE, camera.cameraIconView.value as View)
                // skipIconAnimation is consumed here: it makes one shown state snap the icon to
                // full opacity, and is then reset so the next shown state animates.
                if (camera.skipIconAnimation) {
                    val icon = camera.cameraIcon
                    if (icon != null) {
                        ViewUtils.setVisibility(View.VISIBLE, icon)
                    }
                    val icon2 = camera.cameraIcon
                    if (icon2 != null) {
                        ViewUtils.applyAlpha(icon2, 1f)
                    }
                    camera.skipIconAnimation = false
                } else {
                    val icon = camera.cameraIcon
                    if (icon != null) {
                        // Any running animation on the icon is cancelled before the start values
                        // are set. The pop then runs from alpha 0.5 and scale 1.2 back to 1 over
                        // 500 ms, with a strong overshoot on the scale. The end actions are
                        // OneRefRunnable kinds 252 and 253 holding the icon.
                        ViewVisibility3.cancelAnimation(icon)
                        ViewUtils.setAlpha(icon, 0.5f)
                        ViewUtils.setScaleX(icon, 1.2f)
                        ViewUtils.setScaleY(icon, 1.2f)
                        ViewVisibility3.resetPivot(icon)
                        val scaleAnimator: ViewPropertyAnimator = icon.animate()
                        scaleAnimator.scaleX(1f)
                        scaleAnimator.scaleY(1f)
                        scaleAnimator.setInterpolator(OvershootInterpolator(5f))
                        scaleAnimator.setDuration(500L)
                        scaleAnimator.withEndAction(OneRefRunnable(icon, 252))
                        scaleAnimator.start()
                        val fadeAnimator: ViewPropertyAnimator = icon.animate()
                        fadeAnimator.alpha(1f)
                        fadeAnimator.setInterpolator(LinearInterpolator())
                        fadeAnimator.setDuration(500L)
                        fadeAnimator.withEndAction(OneRefRunnable(icon, 253))
                        fadeAnimator.start()
                    }
                }
            } else {
                // Only the hidden state is handled beyond shown. It is delegated to
                // CameraIconCoroutine in the assem's lifecycleScope, and any other CameraIconState
                // subtype throws UnknownStateException.
                if (state !is CameraIconHidden) {
                    throw UnknownStateException()
                }
                CoroutineLauncher.launch(assem.lifecycleScope, null, null, CameraIconCoroutine(camera, state, null), 3)
            }
            Unit
        }
        26 -> {
            val event = p2 as ValueHolder5?
            if (event != null) {
                // The value returned by consume decides the action, and a null value does nothing.
                // EffectNone clears the effect in the view model, EffectSelected plays the reveal,
                // and any other state throws.
                val state = event.consume() as EffectState3?
                if (state != null) {
                    val camera = target as FeedDMCameraAssem
                    if (state == EffectNone) {
                        CameraEffectViewModel.clearEffect(camera.cameraEffectViewModel())
                    } else {
                        if (state !is EffectSelected) {
                            throw UnknownStateException()
                        }
                        val icon = camera.cameraIcon
                        if (icon != null) {
                            // For a selected effect, the small icon goes transparent and the big
                            // icon view gets the same pop as kind 25: alpha 0.5 and scale 1.2 back
                            // to 1 over 500 ms. The end actions use OneRefRunnable kinds 254 and
                            // 255.
                            ViewUtils.applyAlpha(icon, 0f)
                        }
                        val view: View = camera.cameraIconView.value as CameraIconView
                        ViewVisibility3.cancelAnimation(view)
                        ViewUtils.setAlpha(view, 0.5f)
                        ViewUtils.setScaleX(view, 1.2f)
                        ViewUtils.setScaleY(view, 1.2f)
                        ViewVisibility3.resetPivot(view)
                        val scaleAnimator: ViewPropertyAnimator = view.animate()
                        scaleAnimator.scaleX(1f)
                        scaleAnimator.scaleY(1f)
                        scaleAnimator.setInterpolator(OvershootInterpolator(5f))
                        scaleAnimator.setDuration(500L)
                        scaleAnimator.withEndAction(OneRefRunnable(view, 254))
                        scaleAnimator.start()
                        val fadeAnimator: ViewPropertyAnimator = view.animate()
                        fadeAnimator.alpha(1f)
                        fadeAnimator.setInterpolator(LinearInterpolator())
                        fadeAnimator.setDuration(500L)
                        fadeAnimator.withEndAction(OneRefRunnable(view, 255))
                        fadeAnimator.start()
                        camera.cameraEffectViewModel()
                        val effect = state.effect
                        val originalEffectId = effect.getOriginal_effect_id()
                        // The analytics event is sent only when the effect has an original effect
                        // id. It carries the entry point, that id and the effect name, which may
                        // be null.
                        if (originalEffectId != null) {
                            val name = effect.getName()
                            val sender = EventSenders.get()
                            val params = EventParamMap<String, String?>()
                            params.put("enter_from", "chat_page")
                            params.put("prop_id", originalEffectId)
                            params.put("effect_name", name)
                            sender.sendEvent("camera_icon_effect", MapUtils.build(params))
                        }
                    }
                }
            }
            Unit
        }
        27 -> {
            val event = p2 as ValueHolder5?
            if (event != null) {
                // A consumed message drives one toast. An empty message is replaced by the
                // fallback string, while a null message or a detached fragment shows nothing.
                val errorMsg = event.consume() as String?
                if (errorMsg != null) {
                    val activity: HostActivity? = (target as OtpFragment).activity
                    if (activity != null) {
                        val tip = if (errorMsg.length == 0) StringResolver2.getString(2131841751) else errorMsg
                        val toast = ToastBuilder(activity)
                        toast.setText(tip)
                        toast.show()
                    }
                }
            }
            Unit
        }
        28 -> {
            // Only a false p1 acts: the possibly null exception in p2 and the sheet callback are
            // posted to the main looper as a TwoRefRunnable of kind 63. A true p1 does nothing
            // here.
            val booleanValue = p1 as Boolean
            val result = p2 as ApiException2?
            if (!booleanValue) {
                ViewUtils.post(BPEAHandler(Looper.getMainLooper()), TwoRefRunnable(result, target as SheetCallback, 63))
            }
            Unit
        }
        29 -> {
            // Selects the indicator entry at p2 truncated to Int; a missing indicator ignores it.
            val intValue = (p2 as Number).toInt()
            (target as TabHolder2).indicator?.setSelectedIndex(intValue)
            Unit
        }
        30 -> {
            val booleanValue = p2 as Boolean
            val fragment = target as SeaOneStepOrderSubmitFragment
            // Shows or hides the summary fragment inside summaryContainer according to p2. Back
            // navigation is enabled only while the summary is hidden, and that toggle runs even
            // when the container is missing.
            val container = fragment.summaryContainer
            if (container != null) {
                val fm = fragment.childFragmentManager
                val summary = fm.findFragmentByTag("sea_one_step_summary_fragment")
                var view: View? = null
                if (summary != null) {
                    view = summary.view
                    if (view != null) {
                        // Any running animation on the summary view is cancelled first, so a show
                        // that arrives during a slide-out does not finish as hidden.
                        // ViewPropertyAnimator does not run a withEndAction after cancel.
                        val animator = view.animate()
                        animator?.cancel()
                    }
                }
                if (booleanValue) {
                    ViewUtils.setLayoutVisibility(View.VISIBLE, container)
                    // The first show adds the fragment to the container under its tag, and later
                    // shows find it by tag and only show it. A laid-out view still at translation
                    // 0 is first moved down by its own height.
                    if (summary == null) {
                        val trans = fm.beginTransaction()
                        trans.add(R.id.xul, SeaOneStepSummaryFragment(), "sea_one_step_summary_fragment")
                        trans.commit()
                    } else {
                        if (view != null && view.height > 0 && view.translationY == 0f) {
                            ViewUtils.setTranslationY(view, view.height)
                        }
                        val trans = fm.beginTransaction()
                        trans.show(summary)
                        trans.commit()
                    }
                } else if (summary != null) {
                    val rootV = summary.view
                    // A laid-out summary slides down by its height over 250 ms with acceleration,
                    // and FourRefRunnable kind 9 receives the manager, fragment, container and
                    // view when it ends. An unmeasured view, height 0, is hidden and its container
                    // set to GONE immediately.
                    if (rootV != null && rootV.height != 0) {
                        rootV.animate()
                            .translationY(rootV.height.toFloat())
                            .setDuration(250L)
                            .setInterpolator(AccelerateInterpolator())
                            .withEndAction(FourRefRunnable(fm, summary, container, rootV, 9))
                            .start()
                    } else {
                        val trans = fm.beginTransaction()
                        trans.hide(summary)
                        trans.commit()
                        ViewUtils.setLayoutVisibility(View.GONE, container)
                    }
                } else {
                    ViewUtils.setLayoutVisibility(View.GONE, container)
                }
            }
            FragmentNavigator.setBackEnabled(target as SeaOneStepOrderSubmitFragment, !booleanValue)
            Unit
        }
        31 -> {
            if (p2 as Boolean) {
                (target as MiniOspFragment).prepareDialog()
                val dialog = (target as MiniOspFragment).loadingDialog.value as LoadingDialog3?
                if (dialog != null) {
                    dialog.setCanceledOnTouchOutside(false)
                    val window: Window? = dialog.window
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    }
                    ViewUtils.show(dialog)
                }
            } else {
                try {
                    // Hiding is posted to the fragment's root view as OneRefRunnable kind 182. No
                    // root view means nothing is posted, and any exception here is logged instead
                    // of propagating.
                    val fragment: Fragment = target as MiniOspFragment
                    val root = fragment.view
                    if (root != null) {
                        HandlerHook.viewPost(root, OneRefRunnable(fragment, 182))
                    }
                } catch (e: Exception) {
                    Logger5.e(StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append("OrderSubmitFragment showDialogState exception: ").append(e)))
                }
            }
            Unit
        }
        32 -> {
            // Above 60000 the duration label widens to 37 dp, otherwise it is 26 dp. So 61000 gets
            // 37 dp, while exactly 60000 gets 26 dp.
            val intValue = (p2 as Number).toInt()
            val view = (target as MusicPUGCPlayAssem).durationView
            if (view != null) {
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = if (intValue > 60000) DensityUtils.roundToInt(DpConverter.toPx(37))
                else DensityUtils.roundToInt(DpConverter.toPx(26))
                ViewUtils.applyLayoutParams(view, layoutParams)
            }
            Unit
        }
        33 -> {
            // Writes p2 into the text view found in the cell's item view. A null text or a missing
            // view leaves it unchanged.
            val text = p2 as String?
            if (text != null) {
                val tv: TextView? = (target as OspAddressCell).itemView.findViewById(R.id.koh)
                if (tv != null) {
                    tv.text = text
                }
            }
            Unit
        }
        34 -> {
            // A null flag leaves the button untouched. Both styles share the 8 dp corners and the
            // text and icon tint. The default address adds a 1 dp stroke and its own fill, while a
            // non-default one has no stroke (width 0, no color) and a different fill.
            val isDefault = p2 as Boolean?
            if (isDefault != null) {
                val button: ActionButton2? = (target as OspAddressCell).itemView.findViewById(R.id.tx_)
                if (button != null) {
                    button.setTextColorRes(R.attr.a2a)
                    button.setIconTintColorRes(R.attr.a2a)
                    val builder = GradientDrawableBuilder()
                    builder.cornerRadius = DpConverter.toPx(8)
                    builder.solidColorAttr = if (isDefault) R.attr.a0u else R.attr.a0q
                    builder.strokeWidth = if (isDefault) DensityUtils.roundToInt(DpConverter.toPx(1)) else 0
                    builder.strokeColorAttr = if (isDefault) R.attr.a0r else null
                    button.background = builder.build(button.context)
                }
            }
            Unit
        }
        35 -> {
            // The bitmap is read from value, not consumed. A bitmap replaces the preview image and
            // fades the content in from 0 to 1 over 300 ms. A null bitmap cancels any fade and
            // leaves the content fully transparent.
            val bitmap = (p2 as ValueHolder5).value as Bitmap?
            if (bitmap != null) {
                val assem = target as TakoPhotoPreviewAssem
                val image = assem.previewImage
                if (image != null) {
                    val resources = image.context.resources
                    val drawable = BitmapDrawable(resources, bitmap)
                    image.hierarchy.setImage(drawable, 1f, true)
                }
                assem.contentView.animate().cancel()
                ViewUtils.setAlpha(assem.contentView, 0f)
                assem.contentView.animate()
                    .alpha(1f)
                    .setDuration(300L)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            } else {
                val assem: UISlotAssem = target as TakoPhotoPreviewAssem
                assem.contentView.animate().cancel()
                ViewUtils.setAlpha(assem.contentView, 0f)
            }
            Unit
        }
        36 -> {
            // A null collection returns at once. Otherwise the URIs become the result intent's
            // list extra and the activity finishes; an empty list still finishes with the extra
            // set but no ClipData.
            val collection = (p2 as ValueHolder5).value as Collection<*>?
            if (collection != null) {
                val intent = Intent()
                val fragment: Fragment = target as TakoRecordFragment
                val list = ArrayList<Uri>(collection as Collection<Uri>)
                intent.putParcelableArrayListExtra("KEY_MEDIA_LIST", list)
                // The read grant applies to URIs in the intent's data and ClipData, not to extras,
                // so the URIs are also put into ClipData. The first URI creates it and the rest
                // are appended in order.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (!list.isEmpty()) {
                    intent.clipData = ClipData.newUri(fragment.requireContext().contentResolver, "tako_media",
                        ListProtector.get(list, 0) as Uri)
                    val size = list.size
                    for (index in 1 until size) {
                        var clipData: ClipData? = intent.clipData
                        if (clipData != null) {
                            var item = ClipData.Item(ListProtector.get(list, index) as Uri)
                            // ClipData.addItem runs through the privacy hook, which may block it or swap its arguments.
                            val encoded = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3zNoUaoYXJUz+yaOpoOvQpHKJDZEq5mMQnSO6TLyKRE9/YR5NLyES1Af9HmfWDNnwvLgeLJtORT6ZeETcPh19k34u0gKwKaDcpxfxP0K7FXeXJ88XsO23/8Vw3gUAoPUkWUR2QKE172GC5BJHsr5hlbjg0MC4KfIdyjLsCF2SzCJXTV05wISzx+C",
                                null)
                            val hookCallBuilder = HookCallBuilder()
                            val args = arrayOf<Any?>(item)
                            val hookConfig = HookConfig(false, "(Landroid/content/ClipData\$Item;)V", encoded)
                            // The add goes through the hook's before call. When blocked, the item
                            // is skipped and after is told false. Otherwise any replacement object
                            // or item from replacedArgs is used, the item is added, and after is
                            // told true.
                            val hookResult = hookCallBuilder.before(10834, "android/content/ClipData", "addItem", clipData, args,
                                "void", hookConfig)
                            if (hookResult.blocked) {
                                hookCallBuilder.after(10834, "android/content/ClipData", "addItem", null, args, clipData, hookConfig, false)
                            } else {
                                val replacedArgs = hookResult.replacedArgs
                                if (replacedArgs != null) {
                                    val newTarget = replacedArgs[0]
                                    if (newTarget != null) {
                                        clipData = newTarget as ClipData
                                    }
                                    val newItem = replacedArgs[1]
                                    if (newItem != null) {
                                        item = newItem as ClipData.Item
                                    }
                                }
                                clipData.addItem(item)
                                hookCallBuilder.after(10834, "android/content/ClipData", "addItem", null, args, clipData, hookConfig, true)
                            }
                        }
                    }
                }
                val activity = (target as TakoRecordFragment).activity
                if (activity != null) {
                    // Passes -1, the value of Activity.RESULT_OK, with the built intent, then
                    // finishes the activity once the result is set.
                    ActivityHooks.setResult(-1, intent, activity,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3zNoUaoYXJUz+yaOpoOvQpHKJDZEq5mMQnSO6TLyKRE9/YR5NLyES1Af9HmfWDNnwvLgeLJtORT6ZeETcPh19k34u0gKwKaDcpxfxP0K7FXeXJ88XsO23/8Vw3gUAoPUkWUR2QKE172GC5BJHsr5hlbjg0MC4KfIdyjLsCF2SzCJXTV05wISzx+C",
                            null))
                }
                val activity1 = (target as TakoRecordFragment).activity
                if (activity1 != null) {
                    activity1.finish()
                }
            }
            Unit
        }
        37 -> {
            // p1 is cast to a non-null List. The list and the panel go to MainHandler with zero
            // delay as SwitchedFunction0 kind 75, so the work runs on a later turn of that handler
            // rather than inside this call.
            val list = p1 as List<*>
            MainHandler.postDelayed(0L, SwitchedFunction0(target as SelectionPanel, list, 75))
            Unit
        }
        38 -> {
            val intValue = (p1 as Number).toInt()
            val currentTimeMillis = System.currentTimeMillis()
            val selector = target as ThrottledSelector
            // Selections less than or equal to 1000 ms after the last accepted one are ignored.
            // With the last accepted at 5000 ms, a tap at 5800 is dropped and one at 6001 is
            // taken. Only accepted taps move lastClickTime, so rapid tapping does not keep
            // extending the window.
            if (currentTimeMillis - selector.lastClickTime > 1000L) {
                selector.lastClickTime = System.currentTimeMillis()
                (target as ThrottledSelector).onSelect?.invoke(p2)
                val oldList = selector.items
                // The pair at index p1 becomes selected and every other pair unselected. An
                // out-of-range index keeps the list as it is, but the adapter is still refreshed.
                // onSelect sees p2 before the list changes.
                val newList = if (intValue >= 0 && intValue < oldList.size) {
                    oldList.mapIndexed { index, pair ->
                        Pair(pair.first, index == intValue)
                    }
                } else {
                    selector.items
                }
                selector.items = newList
                selector.notifyDataSetChanged()
            }
            Unit
        }
        39 -> {
            (target as Function2<Any?, Any?, Any?>).invoke(p1, p2)
            Unit
        }
        40 -> {
            // Any non-null event hides the icon; the event's content is not read.
            val event = p2 as ValueHolder5?
            if (event != null) {
                ViewUtils.setIconVisibility(target as TuxIconView, View.GONE)
            }
            Unit
        }
        41 -> {
            // Any non-null event shows the icon, mirroring kind 40.
            val event = p2 as ValueHolder5?
            if (event != null) {
                ViewUtils.setIconVisibility(target as TuxIconView, View.VISIBLE)
            }
            Unit
        }
        42 -> {
            val uris = (p2 as ValueHolder5).value as List<Uri>?
            val galleryList: ArrayList<MediaModel>?
            if (uris != null) {
                // Each URI becomes a camera-origin media model whose id string is the current time
                // in milliseconds. Its URI is stored both as localUri and as text. A null list
                // passes null to the state reducer instead of an empty list.
                val models = uris.map { uri ->
                    val model: MediaModel = com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel(
                        System.currentTimeMillis().toString(), MediaOrigin.CAMERA, 4)
                    model.localUri = uri
                    model.originLocalUriPath = uri.toString()
                    model
                }
                galleryList = ArrayList(models)
            } else {
                galleryList = null
            }
            (target as TakoBaseFragment).viewModel().setState(SwitchedStateReducer(galleryList as List<*>?, 834))
            Unit
        }
        43 -> {
            val assem = p1 as UIAssem
            val layout = p2 as FrameLayout
            // Sets a 4 dp value as the third padding argument, leaving the other sides null. Then
            // binds a SwitchedViewBinder of kind 31, holding the assem, the captured function and
            // the layout, to the assem's lifecycle.
            RtlUtils.setPadding(layout, null, null, DensityUtils.roundToInt(DpConverter.toPx(4)), null, false, 27)
            LifecycleBinder.bind(assem, SwitchedViewBinder(assem, target as Function1<*, *>, layout, 31))
            Unit
        }
        44 -> {
            val event = p2 as ValueHolder5?
            if (event != null) {
                // The consumed value is the target position. Scrolling happens only with a
                // GridLayoutManager, and only when the position lies outside the visible range, so
                // an item already on screen does not jump.
                val targetPos = event.consume() as Int?
                if (targetPos != null) {
                    val position: Int = targetPos
                    val list = (target as VibeFeedDiggDetailListAssem).diggList
                    var manager: RecyclerView.LayoutManager? = null
                    if (list != null) {
                        manager = list.layoutManager
                    }
                    if (manager is GridLayoutManager) {
                        val layoutManager: LinearLayoutManager = manager
                        val listView: View? = (target as VibeFeedDiggDetailListAssem).diggList
                        if (listView != null) {
                            val height = listView.height
                            if (position < layoutManager.findFirstVisibleItemPosition()
                                || position > layoutManager.findLastVisibleItemPosition()) {
                                // The offset places a 100 dp item in the middle of the list. With
                                // a 1200 px list at density 3, 300 px / 2 = 150, giving 600 - 150
                                // = 450. A list shorter than 100 dp gives a non-positive offset,
                                // and no scroll happens.
                                val offset = height / 2 - DensityUtils.roundToInt(DpConverter.toPx(100)) / 2
                                if (offset > 0) {
                                    layoutManager.scrollToPositionWithOffset(position, offset)
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
        45 -> {
            // A null count is shown as 0.
            val count = p2 as Int?
            val num = count ?: 0
            StringBuilderUtils.build(StringBuilderUtils.obtain().append("initData selectSubscribe likeCount:").append(num).append(' '))
            val view = (target as VibeFeedDiggTopInfoAssem).likeCountView
            if (view != null) {
                view.text = num.toString()
            }
            Unit
        }
        46 -> {
            val booleanValue = p2 as Boolean
            if (!booleanValue) {
                (target as FadeHolder).onHide?.invoke()
            }
            var to = 0f
            val from: Float
            if (booleanValue) {
                from = 0f
                to = 1f
            } else {
                from = 1f
            }
            val animator = ObjectAnimator.ofFloat(p1, "alpha", from, to).setDuration(200L)
            animator.interpolator = LinearInterpolator()
            val set = AnimatorSet()
            set.play(animator)
            set
        }
        47 -> {
            (target as BooleanRef).element = p1 as Boolean
            Unit
        }
        48 -> {
            (target as ItemClickHolder).onClick?.invoke()
            Unit
        }
        49 -> {
            val intValue = (p1 as Number).toInt()
            val component = target as SlotViewComponent
            // Unless every slot is filled, the editor opens at slot 0 whatever was tapped. With 3
            // slots and 2 filled, tapping slot 2 opens at 0; with all 3 filled it opens at 2.
            val targetIndex = if (SlotCounter.filledSlots(component.template).size
                != (component.template.slots as ArrayList<*>).size) 0 else intValue
            SlotNavigator.open(component.activity, component.template, targetIndex)
            // After opening, an add_clips event with enter_method click_slot is tracked, and the
            // click is reported with the template's aid and enterFrom.
            val params = ModelWrapper.buildParams((target as SlotViewComponent).template.eventContext())
            params.put("enter_method", "click_slot")
            EventTracker2.onEvent("add_clips", params.params)
            val aid = (target as SlotViewComponent).template.aweme().aid
            val component1 = target as SlotViewComponent
            ModelWrapper.reportClick(0, aid, component1.enterFrom, component1.template.eventContext())
            Unit
        }
        50 -> {
            val intValue = (p1 as Number).toInt()
            val params = (target as WidthBarView).layoutParams
            val dp = 50f
            var maxUnitWidth = 0
            var unitWidth = 0
            try {
                // The bar width is p1 units of 50 dp, capped at five units. At density 2 a unit is
                // 100 px, so p1 3 gives 300 and p1 7 is capped at 500. If applyDimension throws,
                // that value stays 0, so a failed unit gives width 0.
                unitWidth = DensityUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics))
            } catch (e: Exception) {
            }
            var targetWidth = intValue * unitWidth
            try {
                maxUnitWidth = DensityUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics))
            } catch (e: Exception) {
            }
            val maxWidth = maxUnitWidth * 5
            if (targetWidth > maxWidth) {
                targetWidth = maxWidth
            }
            // Layout params are written back only when the width actually changes, so repeated
            // equal values avoid a layout pass. beforeLayoutChange runs before the assignment.
            if (params != null && params.width != targetWidth) {
                params.width = targetWidth
                val view: View = target as WidthBarView
                ViewUtils2.beforeLayoutChange(view)
                view.layoutParams = params
            }
            Unit
        }
        51 -> {
            // Logs the failure message and resumes the waiting continuation with null. A
            // Continuation may be resumed only once, so a second call on the same target would
            // throw.
            val message = p1 as String
            Logger11.e(TemplateLogTag.TAG, StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("CeleTemplate, fetch template detail fail, ").append(message)))
            (target as Continuation<Any?>).resume(null)
            Unit
        }
        52 -> {
            // Submits p2 to the list state along with OneRefRunnable kind 278, which holds the
            // list view.
            val collection = p2 as Collection<*>
            (target as PowerListView).state.submitList(collection, OneRefRunnable(target as PowerListView, 278))
            Unit
        }
        53 -> {
            // p2 true shows the captured view and false sets it to GONE; p2 must be a non-null
            // Boolean.
            if (p2 as Boolean) {
                ViewUtils.setVisibility(View.VISIBLE, target as View)
            } else {
                ViewUtils.setVisibility(View.GONE, target as View)
            }
            Unit
        }
        54 -> {
            val cell = target as TakoVideoItemCell
            val model = cell.videoModel
            if (model != null) {
                // When bit value 8 of the feature flags is set, binding moves to
                // VideoItemCoroutine in a new IO-dispatched scope. Otherwise bindVideo runs inline
                // on this thread. A cell without a model does nothing.
                if ((FeatureFlags.current() and 8) == 8) {
                    CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO), null, null,
                        VideoItemCoroutine(cell, model, null), 3)
                } else {
                    cell.bindVideo(model)
                }
            }
            Unit
        }
        55 -> {
            val event = p2 as ValueHolder5?
            if (event != null) {
                val assem = target as MusicAggregatedVideoRootAssem
                // The event value picks the direction. True cancels a running hide, then starts
                // the show only when neither animator is running and the like bar is not yet
                // visible. False cancels a running show and returns; a later false starts the
                // hide.
                if (event.value as Boolean) {
                    // Show the like bar, unless an animation is already running.
                    if (assem.hideAnimator.isRunning) {
                        assem.hideAnimator.cancel()
                    }
                    if (!assem.showAnimator.isRunning && !assem.hideAnimator.isRunning) {
                        val likeBarView: View? = assem.likeBar
                        if (likeBarView == null || likeBarView.visibility != View.VISIBLE) {
                            // The move animation needs the like count view, the player container
                            // and the motion layout from the assem's abilities. The motion layout
                            // also comes from ISearchCardVideoPlayerAbility. If any of these is
                            // missing, or the like bar is null, nothing animates.
                            val likeAbility = AbilityLocator.find(AbilityLocator.of(assem),
                                ISearchCardVideoLikeAbility::class.java, null)
                            if (likeAbility != null) {
                                val likeView = likeAbility.likeCountView()
                                if (likeView != null) {
                                    val playerAbility = AbilityLocator.find(AbilityLocator.of(assem),
                                        ISearchCardVideoPlayerAbility::class.java, null)
                                    if (playerAbility != null) {
                                        val container = playerAbility.playerContainer()
                                        if (container != null) {
                                            val motionAbility = AbilityLocator.find(AbilityLocator.of(assem),
                                                ISearchCardVideoPlayerAbility::class.java, null)
                                            if (motionAbility != null) {
                                                val motionLayout = motionAbility.motionLayout()
                                                if (motionLayout != null) {
                                                    val likeBar = assem.likeBar
                                                    if (likeBar != null) {
                                                        val moveAnim = ValueAnimator.ofFloat(0f, 1f)
                                                        moveAnim.addListener(OneRefAnimatorListener(motionLayout, 38))
                                                        moveAnim.addUpdateListener(ThreeRefUpdateListener(motionLayout,
                                                            likeView, container, 3))
                                                        val appearAnim = ValueAnimator.ofFloat(0f, 1f)
                                                        appearAnim.addListener(TwoRefAnimatorListener(likeBar,
                                                            likeBar, 11))
                                                        appearAnim.addUpdateListener(OneRefUpdateListener(likeBar,
                                                            171))
                                                        // A fresh AnimatorSet replaces showAnimator on every
                                                        // start, so the isRunning checks above always refer
                                                        // to the latest run. Both 0 to 1 animators play
                                                        // together over 200 ms with the standard
                                                        // interpolator.
                                                        assem.showAnimator = AnimatorSet()
                                                        assem.showAnimator.interpolator = InterpolatorFactory.standard()
                                                        assem.showAnimator.duration = 200L
                                                        assem.showAnimator.playTogether(moveAnim, appearAnim)
                                                        assem.showAnimator.start()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (assem.showAnimator.isRunning) {
                    assem.showAnimator.cancel()
                } else if (!assem.showAnimator.isRunning && !assem.hideAnimator.isRunning) {
                    // Hide the like bar.
                    val likeBarView: View? = assem.likeBar
                    // Hiding starts only when the bar is currently VISIBLE, and it requires the
                    // same like count view, player container and motion layout as the show path.
                    // It uses listener kinds 39, 4, 12 and 172, where the show path uses 38, 3, 11
                    // and 171.
                    if (likeBarView != null && likeBarView.visibility == View.VISIBLE) {
                        val likeAbility = AbilityLocator.find(AbilityLocator.of(assem), ISearchCardVideoLikeAbility::class.java,
                            null)
                        if (likeAbility != null) {
                            val likeView = likeAbility.likeCountView()
                            if (likeView != null) {
                                val playerAbility = AbilityLocator.find(AbilityLocator.of(assem),
                                    ISearchCardVideoPlayerAbility::class.java, null)
                                if (playerAbility != null) {
                                    val container = playerAbility.playerContainer()
                                    if (container != null) {
                                        val motionAbility = AbilityLocator.find(AbilityLocator.of(assem),
                                            ISearchCardVideoPlayerAbility::class.java, null)
                                        if (motionAbility != null) {
                                            val motionLayout = motionAbility.motionLayout()
                                            if (motionLayout != null) {
                                                val likeBar = assem.likeBar
                                                if (likeBar != null) {
                                                    val moveAnim = ValueAnimator.ofFloat(0f, 1f)
                                                    moveAnim.addListener(OneRefAnimatorListener(motionLayout, 39))
                                                    moveAnim.addUpdateListener(ThreeRefUpdateListener(motionLayout, likeView,
                                                        container, 4))
                                                    val disappearAnim = ValueAnimator.ofFloat(0f, 1f)
                                                    disappearAnim.addListener(TwoRefAnimatorListener(likeBar, likeBar,
                                                        12))
                                                    disappearAnim.addUpdateListener(OneRefUpdateListener(likeBar,
                                                        172))
                                                    // The hide set is stored in hideAnimator, so a later
                                                    // show request can find it running and cancel it.
                                                    assem.hideAnimator = AnimatorSet()
                                                    assem.hideAnimator.interpolator = InterpolatorFactory.standard()
                                                    assem.hideAnimator.duration = 200L
                                                    assem.hideAnimator.playTogether(moveAnim, disappearAnim)
                                                    assem.hideAnimator.start()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
        56 -> {
            val view = p2 as View
            (target as MarginHolder).refresh()
            view.id = R.id.kux
            val margin = view.layoutParams as ViewGroup.MarginLayoutParams
            margin.marginEnd = DensityUtils.roundToInt(DpConverter.toPx(4))
            ViewUtils.applyLayoutParams(view, margin)
            Unit
        }
        57 -> {
            // Same selection update as kind 38, but without the 1000 ms throttle, so every call is
            // applied. onSelect still sees p2 before the list changes, and an out-of-range index
            // keeps the list.
            val intValue = (p1 as Number).toInt()
            (target as SelectionState).onSelect?.invoke(p2)
            val state = target as SelectionState
            val oldList = state.items
            val newList = if (intValue >= 0 && intValue < oldList.size) {
                oldList.mapIndexed { index, pair ->
                    Pair(pair.first, index == intValue)
                }
            } else {
                state.items
            }
            state.items = newList
            state.notifyDataSetChanged()
            Unit
        }
        58 -> {
            // Sets the captured flag when the slot has AI matting, and never sets it back to
            // false. When called once per slot, the flag ends true if any slot had it.
            if ((p2 as NLETrackSlot).getAIMatting() != null) {
                (target as BooleanRef).element = true
            }
            Unit
        }
        else -> null
    }
}
