/*
 * Bottom-sheet dialog where the user picks a style for an avatar image and previews the stylized
 * result. onViewCreated wires the views and fills a horizontal style list from the avatar ability
 * found on the data channel. It then calls requestAvatarStyles, whose result sets imagePath.
 * Tapping a style calls selectStyle, which either shows a cached style image at once through
 * applyStyleResult or queues a StylizeTask that replays a cached result or calls the stylize API
 * on the IO scheduler. Rx subscriptions go into the disposables bag, which onDestroy disposes
 * before sending the exit action recorded in pageState.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar

import app.ui.AbilityHost
import app.ui.AbilityHostChannel
import app.ui.AbilityResolver4
import app.ui.ActionButton3
import app.ui.AlertDialogBuilder
import app.ui.ApiCall
import app.ui.AppConfig3
import app.ui.AvatarLoadEvent
import app.ui.AvatarPreviewView
import app.ui.AvatarTaskManager
import app.ui.AvatarTracker
import app.ui.BackgroundExecutor
import app.ui.CachedStylizeResult
import app.ui.CallbackAdapterDelegate
import app.ui.CollectionUtils
import app.ui.ColorUtils3
import app.ui.DestroyCleanupTask
import app.ui.DialogButtonConfig
import app.ui.DialogContent2
import app.ui.DialogItem
import app.ui.DialogItemList
import app.ui.DialogItemWrapper
import app.ui.DialogParams2
import app.ui.DismissDialogAction3
import app.ui.DisposableBag
import app.ui.Emitter3
import app.ui.ErrorHandler19
import app.ui.ErrorInfo7
import app.ui.GuideAnimationView
import app.ui.ImageCache
import app.ui.ImageLoader2
import app.ui.InterceptLayout
import app.ui.IoScheduler
import app.ui.ItemData
import app.ui.LoadResult3
import app.ui.Logger13
import app.ui.MainHandler2
import app.ui.MultiGuestAvatarReporter
import app.ui.MultiTypeAdapter
import app.ui.NetworkRequestWrapper
import app.ui.ObjectList
import app.ui.ObservableCreator
import app.ui.PreviewAnimator
import app.ui.ProgressView6
import app.ui.ResourceUtils
import app.ui.ResponseMapper
import app.ui.ResponseUnwrapper
import app.ui.RoomIdProvider
import app.ui.RxSubscribeHelper
import app.ui.SchedulerProvider
import app.ui.SecondaryButtonConfig
import app.ui.ServiceLocator9
import app.ui.SessionUtils
import app.ui.SpacingDecoration6
import app.ui.StateEnum
import app.ui.StringUtils6
import app.ui.StyleListSubscriber
import app.ui.StyledTextView
import app.ui.StylizeCallback
import app.ui.StylizeQueueEntry
import app.ui.StylizeResultListener
import app.ui.StylizeStartSubscriber
import app.ui.StylizeTask
import app.ui.ToastUtils
import app.ui.ViewCompatUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AvatarOpenCameraEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestOpenPreviewFromAvatarEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.IAvatarBusinessAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.api.IAvatarAPI
import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarStylizeReq

import online.lihon.tiktok.R

class MultiGuestCreateAvatarFragment : MultiGuestAbstractAvatarFragment() {

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+HELIOSKSwiZyI2LCwtZygmLTY4Zy4lKTEtO2EePSk4IAgmLTY4Cj02KTEpCDkyPCQ+Dz0yLygpJzs="

        private const val TAG = "MultiGuestCreateAvatarFragment"

        /**
         * Although named a width, this value is used in dp as the corner radius of both the
         * intercept layout and the tips border, so the two outlines match.
         */
        private const val TIPS_WIDTH = 12f

        /**
         * The two fields get different values: imagePath receives the URI handed back by
         * ImageCache.cacheImage's callback, while pendingImageUri receives the raw path through a
         * post to the main handler.
         */
        @JvmStatic
        fun onImageReady(fragment: MultiGuestCreateAvatarFragment, path: String) {
            ImageCache.cacheImage(path) { uri ->
                fragment.imagePath = uri
            }
            MainHandler2.post {
                fragment.pendingImageUri = path
            }
        }
    }

    /**
     * The view references below stay null until onViewCreated looks them up.
     */
    var confirmButton: ActionButton3? = null
    var secondaryButton: ActionButton3? = null
    var touchInterceptLayout: InterceptLayout? = null

    var tipsView: View? = null
    var avatarPreview: AvatarPreviewView? = null

    var emptyView: View? = null
    var guideView: View? = null

    var helpIcon: LiveIconView? = null
    var progressView: ProgressView6? = null

    var stylizeButton: StyledTextView? = null
    var retryButton: StyledTextView? = null

    var styleAdapter: MultiTypeAdapter? = null

    // action on destroy: 1 reopens the camera, 2 returns to the preview
    var pageState = 0
    var pendingImageUri: String? = null
    /**
     * Source image for stylizing. selectStyle requests styles instead of queueing a task while
     * this is empty, and the confirm button dismisses only once it is non-null.
     */
    var imagePath: String? = null
    /**
     * Last style the user tapped. findStylePosition falls back to it when given null, and
     * updateSelectedStyle overwrites it with pendingStyleId.
     */
    var selectedStyleId: Long? = null
    /**
     * Resolved from the ability host in onViewCreated; its getAvatarStyles result is the only
     * source of list items.
     */
    var avatarAbility: IAvatarBusinessAbility? = null

    // 请求风格列表的订阅状态
    var styleListState: Emitter3<LoadResult3>? = null
    // 当前风格化操作的订阅状态
    var stylizeState: Emitter3<ErrorInfo7>? = null
    /**
     * Checked in onDestroy: if its state is STATE_FAILED, its callback is invoked with two nulls.
     */
    var stylizeTask: AvatarLoadEvent? = null

    /**
     * Set by applyStyleResult when a style image is shown. updateSelectedStyle marks the matching
     * item pending and moves this id into selectedStyleId.
     */
    var pendingStyleId: Long? = null

    /**
     * Holds the fragment-level subscriptions from requestAvatarStyles and selectStyle. It is
     * disposed right after super.onDestroy, so their late results no longer reach this fragment.
     */
    val disposables = DisposableBag()

    // styleId, styleImage
    val styleImageCache = HashMap<Long, String>()

    var placeholder = ""

    /**
     * Non-cancelable exit confirmation. The primary button dismisses this fragment, and the
     * secondary one closes only the dialog. pageState is left unchanged, so the exit action that
     * onDestroy sends depends on whatever value it already holds.
     */
    fun showConfirmDialog() {
        val builder = AlertDialogBuilder(context)
        builder.setTitle(2131854630)
        builder.setMessage(2131854628)
        val items = DialogItemList()
        val confirm = DialogButtonConfig()
        confirm.text = ResourceUtils.getString(2131854629)
        confirm.listener = { dismiss() }
        items.add(DialogItem(confirm))
        val cancel = SecondaryButtonConfig()
        cancel.text = ResourceUtils.getString(2131854654)
        cancel.listener = DismissDialogAction3.INSTANCE
        items.add(DialogItemWrapper(cancel))
        builder.setButtons(DialogContent2(items))
        builder.cancelable = false
        ViewUtils.showDialog(builder.build())
    }

    /**
     * Bottom-aligned, full-width sheet with no dim behind it. Because cancelable is false, leaving
     * goes through the fragment's own buttons.
     */
    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.gse).apply {
            styleRes = R.style.ahn
            gravity = Gravity.BOTTOM
            cancelable = false
            width = ViewGroup.LayoutParams.MATCH_PARENT
            dimAmount = 0f
        }
    }

    /**
     * Releases subscriptions, settles a failed stylize task, then sends the exit action chosen by
     * pageState. Any value other than 1 or 2, including the default 0, sends nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger13.d(TAG, "onDestroy")
        disposables.dispose()
        val task = stylizeTask
        if (task != null && task.state == StateEnum.STATE_FAILED) {
            task.callback.onResult(null, null)
        }
        val action = pageState
        if (action == 1) {
            dataChannel?.post(AvatarOpenCameraEvent::class.java)
        } else if (action == 2) {
            dataChannel?.put(MultiGuestOpenPreviewFromAvatarEvent::class.java, "avatar_back")
        }
        // The cleanup task is handed to the background executor last, after any exit event has
        // been sent.
        BackgroundExecutor.getExecutor().submit(DestroyCleanupTask.INSTANCE)
    }

    /**
     * Returns at once while styleListState is non-null. Otherwise it subscribes a
     * StyleListSubscriber source observed on the main scheduler and stores the result's imageUri
     * in imagePath. It clears styleListState on error and on completion so a later call can
     * request again. It is called from onViewCreated and from selectStyle when no image exists
     * yet.
     */
    fun requestAvatarStyles() {
        if (styleListState != null) {
            return
        }
        val source = ObservableCreator.create(StyleListSubscriber<LoadResult3>(this))
            .observeOn(SchedulerProvider.main())
        RxSubscribeHelper.subscribe(
            source,
            disposables,
            { result -> imagePath = result.imageUri },
            { styleListState = null },
            { styleListState = null }
        )
    }

    /**
     * Resolves styleId, or selectedStyleId when styleId is null, to a pair of the id and the index
     * part of CollectionUtils.findFirstWithIndex's result over the adapter items. It returns null
     * when no id is known or the adapter has no items.
     */
    fun findStylePosition(styleId: Long?): Pair<Long, Int>? {
        val id = styleId ?: selectedStyleId
        var position: Pair<Long, Int>? = null
        if (id != null) {
            val items = styleAdapter?.items
            if (items != null) {
                val found = CollectionUtils.findFirstWithIndex(items) { it is ItemData && it.styleId == id }
                position = Pair(id, found.second)
            }
        }
        return position
    }

    /**
     * Returns true only when no source image exists and a style request was started instead; every
     * other path returns false. A style already in styleImageCache is shown directly; otherwise a
     * stylize task is queued for imagePath.
     */
    fun selectStyle(styleId: Long): Boolean {
        Logger13.d(TAG, "selectToStylize styleId:$styleId")
        selectedStyleId = styleId
        val stylePath = styleImageCache[styleId]
        if (stylePath != null) {
            applyStyleResult(styleId, stylePath)
        } else {
            // 还没有可风格化的图片
            if (!StringUtils6.isNotEmpty(imagePath)) {
                // requestAvatarStyles is what fills imagePath. The tapped id remains in
                // selectedStyleId, but this tap itself is not repeated once the image arrives.
                requestAvatarStyles()
                return true
            }
            val uri = imagePath ?: ""
            Logger13.d(TAG, "startToStylize styleId:$styleId")
            // firstElement means only the first ErrorInfo7 the start subscriber emits triggers
            // updateSelectedStyle. Completion and error both reset stylizeState.
            val source = ObservableCreator.create(StylizeStartSubscriber<ErrorInfo7>(this))
                .subscribeOn(SchedulerProvider.main())
                .observeOn(SchedulerProvider.main())
                .firstElement()
            RxSubscribeHelper.subscribe(
                source,
                disposables,
                { updateSelectedStyle(styleId) },
                { stylizeState = null },
                { stylizeState = null }
            )
            // The task is stamped with its start time and linked to its queue entry in both
            // directions before the entry joins the shared pending list. If AvatarTaskManager has
            // no queue, nothing is enqueued, but the request below still runs.
            val listener = StylizeResultListener(this)
            val queue = AvatarTaskManager.taskQueue
            val task = StylizeTask(uri, styleId, listener, queue)
            task.startTime = System.currentTimeMillis()
            Logger13.d("ImageStyleTask", "start imageUri=$uri, styleId=$styleId")
            val entry = StylizeQueueEntry(task)
            task.queueEntry = entry
            queue?.pendingTasks?.add(entry)
            val startTime = System.currentTimeMillis()
            // The cache key combines style and image URI. startTime is taken just before the
            // lookup, so a cache hit reports only the lookup time as its duration.
            val cacheKey = AvatarTaskManager.buildCacheKey(styleId, uri)
            val call = if (AvatarTaskManager.resultCache[cacheKey] != null) {
                val cached = ApiCall.just(CachedStylizeResult.INSTANCE)
                MultiGuestAvatarReporter.reportStylize(
                    (System.currentTimeMillis() - startTime).toInt(),
                    true,
                    styleId,
                    uri,
                    0,
                    "",
                    true,
                    false
                )
                cached
            } else {
                // On a miss the request carries the URI, style id, applier and common data. It
                // runs on the IO scheduler, is unwrapped by ResponseUnwrapper, and passes errors
                // through ErrorHandler19 before they reach the task.
                val req = AvatarStylizeReq()
                req.imageUri = uri
                req.styleId = styleId
                req.applier = AvatarTaskManager.buildApplier()
                req.common = AvatarTaskManager.buildCommon()
                NetworkRequestWrapper.wrap(
                    ServiceLocator9.get().getService(IAvatarAPI::class.java).stylizedPicture(req)
                        .subscribeOn(IoScheduler.io())
                        .map(ResponseUnwrapper.INSTANCE)
                        .doOnError(ErrorHandler19.INSTANCE)
                )
            }
            // Both branches pass through ResponseMapper into task.onSuccess or task.onFailure. The
            // subscription lives in the task's own disposables, not the fragment's bag, so the
            // dispose in onDestroy does not cancel an in-flight stylize.
            RxSubscribeHelper.subscribeSingle(
                call.compose(ResponseMapper()),
                task.disposables,
                { response -> task.onSuccess(response) },
                { error -> task.onFailure(error) }
            )
        }
        return false
    }

    /**
     * Runs when a stylize of id has started. Example: id 5, selectedStyleId 5, pendingStyleId 3.
     * Item 5 loses its selection and progress, and its pending mark too because it is still
     * selected. Item 3 becomes pending, and selectedStyleId becomes 3. With pendingStyleId null,
     * no item is marked, touch interception stays on, and selectedStyleId becomes null.
     */
    fun updateSelectedStyle(id: Long) {
        ToastUtils.show(2131854633)
        if (pendingStyleId != null) {
            touchInterceptLayout?.setInterceptTouch(false)
        }
        styleAdapter?.items?.forEach {
            if (it is ItemData) {
                val styleId = it.styleId
                if (styleId == id) {
                    it.isSelected = false
                    it.progress = 0
                    if (selectedStyleId == id) {
                        it.isPending = false
                    }
                } else if (pendingStyleId != null && styleId == pendingStyleId) {
                    it.isPending = true
                }
            }
        }
        selectedStyleId = pendingStyleId
        // Items were changed in place, so the whole list is rebound.
        styleAdapter?.notifyDataSetChanged()
    }

    /**
     * Non-cancelable. The primary button dismisses the whole fragment. The secondary one hands
     * this fragment and the dialog to listener.onRightClick, so what a retry does is up to the
     * given StylizeCallback.
     */
    fun showRetryDialog(context: Context, listener: StylizeCallback) {
        val builder = AlertDialogBuilder(context)
        builder.setTitle(2131854646)
        builder.setMessage(2131854645)
        val items = DialogItemList()
        val confirm = DialogButtonConfig()
        confirm.text = ResourceUtils.getString(2131854627)
        confirm.listener = { dismiss() }
        items.add(DialogItem(confirm))
        val retry = SecondaryButtonConfig()
        retry.text = ResourceUtils.getString(2131854644)
        retry.listener = { dialog -> listener.onRightClick(this, dialog) }
        items.add(DialogItemWrapper(retry))
        items.orientation = 2
        builder.setButtons(DialogContent2(items))
        builder.cancelable = false
        ViewUtils.showDialog(builder.build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the inherited leave-room listener is registered.
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.bpd).text = ResourceUtils.getString(2131854632)

        val close = view.findViewById<LiveIconView>(R.id.lxb)
        ViewUtils.setOnClickListener(close, View.OnClickListener {
            showConfirmDialog()
        })

        val button = view.findViewById<ActionButton3>(R.id.bn4)
        confirmButton = button
        // Debounced. Nothing happens until imagePath is set; then the button disables itself
        // before dismissing, so repeated taps cannot dismiss twice.
        ViewUtils.setOnDebounceClickListener(button, View.OnClickListener {
            if (imagePath != null) {
                button.isEnabled = false
                dismiss()
            }
        })

        // initRecyclerView
        view.findViewById<RecyclerView>(R.id.bop).let {
            val linearLayoutManager = LinearLayoutManager(it.context)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            it.layoutManager = linearLayoutManager
            it.addItemDecoration(SpacingDecoration6(ResourceUtils.dp2px(16f).toInt()))
            val adapter = MultiTypeAdapter()
            // Tapping an item calls selectStyle with its id; the boolean result is ignored here.
            adapter.register(
                ItemData::class.java,
                CallbackAdapterDelegate({ item: ItemData -> selectStyle(item.styleId) }, null)
            )
            // The list stays empty if the data channel, the ability host or the resolved ability
            // is missing.
            val items: ArrayList<Any> = ObjectList()
            val channel = dataChannel
            if (channel != null) {
                val abilityHost: AbilityHost? = channel.get(AbilityHostChannel::class.java)
                if (abilityHost != null) {
                    val ability = AbilityResolver4.resolve(abilityHost, IAvatarBusinessAbility::class.java, null)
                    avatarAbility = ability
                    ability?.getAvatarStyles()?.forEach { style ->
                        items.add(
                            ItemData(style.styleId, style.image, false, false, 0, false, false, true)
                        )
                    }
                }
            }
            adapter.items = items
            it.adapter = adapter
            styleAdapter = adapter
            // With no item animator, the full notifyDataSetChanged in updateSelectedStyle rebinds
            // items without change animations.
            it.itemAnimator = null
        }

        // initPreview
        val preview = view.findViewById<AvatarPreviewView>(R.id.fkm)
        avatarPreview = preview
        val animator = preview.findViewById<PreviewAnimator>(R.id.m1z)
        if (animator != null) {
            animator.mode = 0
            animator.scale = 1.3f
            animator.offset = 0
        }

        // init InterceptLayout
        view.findViewById<InterceptLayout>(R.id.bmo)?.let {
            touchInterceptLayout = it
            // Touch interception starts on and is released only by applyStyleResult or
            // updateSelectedStyle.
            it.setInterceptTouch(true)
            it.setRadius(ResourceUtils.dp2px(TIPS_WIDTH).toInt())
        }

        // init tips border
        view.findViewById<View>(R.id.bmn)?.let {
            // A 2 dp stroke whose corner radius matches the intercept layout.
            val shape = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setStroke(
                    ResourceUtils.dp2px(2f).toInt(),
                    ColorUtils3.getColor(R.attr.c8d, it.context)
                )
                setCornerRadius(ResourceUtils.dp2px(TIPS_WIDTH).toInt().toFloat())
            }
            it.background = shape
        }

        // init Tips
        view.findViewById<View>(R.id.bo2)?.let { tips ->
            tipsView = tips
            // An empty listener makes the tips view clickable, so it consumes its own clicks.
            ViewUtils.bindOnClickListener(View.OnClickListener { }, tips)
        }

        view.findViewById<ActionButton3>(R.id.bn5)?.let {
            secondaryButton = it
            // The same color is used both as the tint list and as the plain background.
            val v = ColorUtils3.getColor(R.attr.f2j, it.context)
            ViewCompatUtils.setBackgroundTintList(it, ColorStateList.valueOf(v))
            it.background = ColorDrawable(v)
            ViewUtils.setOnDebounceClickListener(it, View.OnClickListener {
                showConfirmDialog()
            })
        }

        emptyView = view.findViewById(R.id.bo1)
        guideView = view.findViewById(R.id.bp1)
        helpIcon = view.findViewById(R.id.bp0)
        progressView = view.findViewById(R.id.bp2)
        stylizeButton = view.findViewById(R.id.bp3)
        retryButton = view.findViewById(R.id.bp4)

        helpIcon?.let {
            ViewUtils.setOnClickListener(it, View.OnClickListener {
                // Toggles the guide view between visible and gone.
                if (guideView?.visibility == View.VISIBLE) {
                    guideView?.visibility = View.GONE
                } else {
                    guideView?.visibility = View.VISIBLE
                }
            })
        }

        view.findViewById<View>(R.id.qnk)?.let { card ->
            ViewUtils.bindOnClickListener(View.OnClickListener {
                // Disabled before dismissing to block repeat taps. pageState 2 makes onDestroy
                // send the preview event.
                card.isEnabled = false
                pageState = 2
                dismiss()
            }, card)
        }

        requestAvatarStyles()

        // The tracker receives 1 for the anchor and 0 for anyone else.
        val anchorFlag = if (SessionUtils.isAnchor()) 1 else 0
        AvatarTracker.report("show", RoomIdProvider.getRoomId(), anchorFlag, null, null)
    }

    /**
     * Records styleId as pending, releases touch interception, plays the guide animation if the
     * config flag allows it, and shows styleImage in the preview.
     */
    fun applyStyleResult(styleId: Long, styleImage: String) {
        pendingStyleId = styleId
        touchInterceptLayout?.setInterceptTouch(false)
        // show guide mask
        val root = view
        if (root != null) {
            val guideShown = AppConfig3.avatarGuideShown
            // The guide plays only while this flag reads true. The first such read sets it to
            // false, so the guide plays at most once until something sets the flag back.
            if (guideShown.get()) {
                guideShown.set(false)
                val guideAnimView = root.findViewById<GuideAnimationView>(R.id.bn7)
                if (guideAnimView != null) {
                    ImageLoader2.loadAnimation(
                        guideAnimView,
                        "tiktok_live_interaction_normal_1",
                        "ttlive_multi_guest_create_avatar_guide.zip",
                        "",
                        true,
                        null,
                        false,
                        null
                    )
                    ViewVisibility.setVisibility(View.VISIBLE, guideAnimView)
                    guideAnimView.setRepeatCount(2)
                    guideAnimView.setRepeatMode(1)
                    // The guide hides itself when its animation ends, or on the first touch.
                    guideAnimView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            guideAnimView.visibility = View.GONE
                        }
                    })
                    guideAnimView.setOnTouchListener { _, _ ->
                        guideAnimView.visibility = View.GONE
                        // Returning false leaves the touch unconsumed by this listener.
                        false
                    }
                }
            }
        }
        // show preview
        avatarPreview?.setOriginPath(styleImage)
        // The renderer is asked to redraw so the new origin path is shown.
        avatarPreview?.let {
            it.renderer.requestRender()
        }
    }

    override fun isSheet(): Boolean {
        return true
    }
}
