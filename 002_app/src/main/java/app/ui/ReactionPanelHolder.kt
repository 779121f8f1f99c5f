/*
 * Drives a chat message's reaction strip: a horizontal RecyclerView of reaction chips, plus an
 * optional enlarged animated aimoji drawn through imageHolder. updateState is the entry point. It
 * refreshes an open reaction sheet, rebinds the touch gesture, resolves a pending reaction and
 * then calls applyState. applyState picks a transition from the pair (lastState, new state),
 * animates height, alpha, width or scale, and records the new state. currentAnimator,
 * adapter.animator and the adapter's handler are the shared handles that let a newer state cut off
 * the tracked parts of an older transition.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Space

import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.IMPendingReactionViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheet

import online.lihon.tiktok.R

class ReactionPanelHolder(
    val context: Context,
    val rootView: View,
    val imageHolder: SmartImageHolder<SmartImageView>,
    val spacer: Space?,
    val showBigEmoji: Boolean,
    val viewModel: IMPendingReactionViewModel,
    val powerListAbility: MessagePowerListAbility,
    val chatroomEventAbility: ChatroomEventAbility,
    selectListener: ReactionPanelHost,
    val wallpaperAbility: IChatWallpaperAbility?,
) {
    var position: Int? = null
    var reactionSheet: IMReactionListSheet? = null
    var showDelay: Long = 0L
    var hideDelay: Long = 0L
    /**
     * State most recently passed to applyState; null until the first call, which selects the
     * branch that sets the final layout with no animation.
     */
    var lastState: MessageReactionsState? = null
    /**
     * Scale animator of the enlarged aimoji, kept so the next applyState can cancel it.
     */
    var currentAnimator: ValueAnimator? = null
    /**
     * Recorded by updateState only so the debug exception in showBigAimoji can name the message
     * type.
     */
    var msgType: Int = 0

    /**
     * Read once per holder; lazyHolder is created only when this value is negative.
     */
    val panelVariant: Int = ReactionPanelSettings.variant
    val selectListener: ReactionPanelOwner = selectListener
    val viewContext: Context = rootView.context
    val adapter = AnimationHolder(viewContext)
    /**
     * Anchor view whose width is animated when the strip collapses into or grows out of the
     * enlarged aimoji.
     */
    val placeholderView: View = rootView.findViewById(R.id.o2t)
    val recyclerView: RecyclerView =
        rootView.findViewById<RecyclerView>(R.id.tu9).apply {
            adapter = this@ReactionPanelHolder.adapter
            // Add and remove run in 50 ms, while move and change take 150 ms.
            val animator: BaseItemAnimator = ReactionItemAnimator()
            animator.addDuration = 50L
            animator.removeDuration = 50L
            animator.moveDuration = 150L
            animator.changeDuration = 150L
            itemAnimator = animator
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        }
    val lazyHolder: LazyHolder? = if (panelVariant < 0) LazyHolders.create { null } else null

    private val isStickmojiShown: Boolean
        get() = imageHolder.isInflated()

    /**
     * Applied once per holder, before any state is bound.
     */
    init {
        recyclerView.background = null

        UiProxies.setVisibility(View.GONE, rootView.findViewById<View>(R.id.ttw))
        (rootView.parent as? ViewGroup)?.let { group ->
            group.clipChildren = false
            group.clipToPadding = false
        }
        (rootView as? ViewGroup)?.let { group ->
            group.clipChildren = false
            group.clipToPadding = false
        }
        recyclerView.apply {
            clipChildren = false
            clipToPadding = false
        }

        placeholderView.background = null

        // The placeholder is fixed at 32 dp high; only its width is animated later.
        val placeholder = placeholderView
        val layoutParams = placeholder.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = NumberUtils.roundToInt(DimenUtils.dp(32))
        UiProxies.setLayoutParams(placeholder, layoutParams)

        recyclerView.addItemDecoration(ReactionItemDecoration())
    }

    /**
     * Called on every bind; only a state that differs from lastState reaches applyState.
     */
    fun updateState(
        message: ChatMessage,
        state: MessageReactionsState,
    ) {
        // Hidden returns before applyState, so lastState is not updated, and the next state is
        // compared with whatever was shown before.
        if (state is MessageReactionsState.Hidden) {
            UiProxies.setVisibility(View.GONE, rootView)
            spacer?.let { view ->
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = 0
                UiProxies.setLayoutParams(view, layoutParams)
            }
            return
        }
        msgType = message.msgType
        // An open sheet is reloaded on every bind, even when the state is unchanged, so its list
        // follows the latest message.
        reactionSheet?.let { sheet ->
            if (sheet.isAdded) {
                CoroutineLaunchers.launch(sheet.lifecycleScope, null, null, ReactionSheetReload(sheet, message, null), 3)
            }
        }

        // A new detector replaces the previous listener on each bind; findMessage runs only when a
        // gesture fires, so it sees the current copy of the message.
        val gestureDetector =
            ReactionGestureDetector(viewContext, ReactionGestureListener { findMessage(message) }, null)
        rootView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Uses equals, so a new but equal state object skips the whole transition.
        if (lastState == state) {
            return
        }
        // A reaction the user just sent is kept until the server state contains it.
        val pendingReaction: ReactionValue = viewModel.pendingReactions[message.uuid] ?: NoReaction
        // If the server list contains the pending reaction, it is passed on for the item animation
        // and then dropped from the map; otherwise it stays pending and the list is applied with
        // NoReaction.
        if (state is MessageReactionsState.ReactionList &&
            state.reactions.any { it.reaction == pendingReaction }
        ) {
            applyState(state, pendingReaction)
            viewModel.pendingReactions.remove(message.uuid)
            return
        }
        applyState(state, NoReaction)
    }

    /**
     * Returns null when the message is no longer in the list, for example after deletion.
     */
    fun findMessage(message: ChatMessage): ChatMessage? =
        powerListAbility.getMessageList().find { it.uuid == message.uuid }

    /**
     * Runs only when the image view was inflated; otherwise there is nothing to shrink.
     */
    fun hideBigEmoji() {
        if (!isStickmojiShown) {
            return
        }
        val thumbnail = imageHolder.getView() ?: return

        // Shrinks the aimoji from scale 1 to 0 over 300 ms; both end and cancel set it to GONE, so
        // an interrupted hide never leaves a half-sized image on screen.
        ValueAnimator.ofFloat(1f, 0f)
            .apply {
                doOnStart { UiProxies.setVisibility(View.VISIBLE, thumbnail) }
                doOnCancel { UiProxies.setVisibility(View.GONE, thumbnail) }
                doOnEnd { UiProxies.setVisibility(View.GONE, thumbnail) }
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    thumbnail.scaleX = value
                    thumbnail.scaleY = value
                }
                interpolator = ReactionInterpolators.scale
                duration = 300L
                start()
            }
            .also { this.currentAnimator = it }
        ReactionItemAnimator()
    }

    /**
     * Loads the aimoji at 72 × 72 dp into the image view and either scales it in or shows it at
     * full size right away.
     */
    fun showBigAimoji(
        aimoji: ReactionDisplayData,
        animate: Boolean,
    ) {
        val thumbnail = imageHolder.getView()
        // A missing view means this message type cannot show the enlarged aimoji; debug and test
        // builds fail loudly, while release builds just skip it.
        if (thumbnail == null) {
            if (BuildEnv.isDebug() || BuildEnv.isTestBuild()) {
                throw IllegalStateException(
                    "if this message (msgType=$msgType) does not support " +
                        "big aimoji reaction, update MessageReactionsState#messageSupportsBigAimoji " +
                        "to exclude this message type.",
                )
            }
            return
        }
        UiProxies.setVisibility(View.VISIBLE, thumbnail)
        UiProxies.setAlpha(thumbnail, 1f)

        // The owner is told before loading starts, even if the image later fails to load.
        selectListener.onBigAimojiShown(aimoji)

        val stickmojiSpace = StickerSpace.STABLE_STICKER
        // Exactly one URL loads directly; zero or several URLs go through resolve and collect,
        // which build a list of URL models.
        val request: ImageRequest =
            if (aimoji.resource.urls.size == 1) {
                ImageLoader5.fromUrl(CollectionUtils.first(aimoji.resource.urls))
            } else {
                ImageLoader5.fromUrls(
                    UrlModels.toUrlModel(
                        AimojiUrls.collect(AimojiResources.resolve(aimoji.resource)),
                    ),
                )
            }
        // Autoplay makes an animated resource play as soon as it is decoded.
        request.autoPlayAnimation = true
        val width = NumberUtils.roundToInt(DimenUtils.dp(72))
        val height = NumberUtils.roundToInt(DimenUtils.dp(72))
        request.resizeWidth = width
        request.resizeHeight = height
        request.callerId("IMReactionPanel")
        ImageScenes.apply(request, stickmojiSpace)
        request.bitmapConfig = Bitmap.Config.ARGB_8888
        request.into(thumbnail)
        UiProxies.submit(request)

        // Scale 0 to 1 over 300 ms; both end and cancel snap the scale to 1, so an interrupted
        // animation leaves the aimoji at full size.
        if (animate) {
            ValueAnimator.ofFloat(0f, 1f)
                .apply {
                    doOnStart {
                        thumbnail.scaleX = 0f
                        thumbnail.scaleY = 0f
                    }
                    doOnCancel {
                        thumbnail.scaleX = 1f
                        thumbnail.scaleY = 1f
                    }
                    doOnEnd {
                        thumbnail.scaleX = 1f
                        thumbnail.scaleY = 1f
                    }
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        thumbnail.scaleX = value
                        thumbnail.scaleY = value
                    }
                    interpolator = ReactionInterpolators.scale
                    duration = 300L
                    start()
                }
                .also { this.currentAnimator = it }
            return
        }
        UiProxies.setAlpha(thumbnail, 1f)
        UiProxies.setVisibility(View.VISIBLE, thumbnail)

        // Without animation the size is set directly to the 72 dp used for the decode.
        val layoutParams = thumbnail.layoutParams
        layoutParams.width = NumberUtils.roundToInt(DimenUtils.dp(72))
        layoutParams.height = NumberUtils.roundToInt(DimenUtils.dp(72))
        UiProxies.applyLayoutParams(thumbnail, layoutParams)
    }

    /**
     * The second parameter is the reaction the user just sent, or NoReaction; only the item
     * targets in the transitions that begin from Hidden/NoReactions or from ReactionList receive
     * it.
     */
    fun applyState(
        state: MessageReactionsState,
        get: ReactionValue,
    ) {
        // Stops the tracked leftovers of the previous transition before a new one starts; the
        // untracked AnimatorSets and height animators further down are not cancelled here.
        currentAnimator?.cancel()
        adapter.animator?.cancel()
        // Drops callbacks queued on the adapter's handler, which is where the staggered item hides
        // and the collapse step of the ReactionList to BigAimoji branch are posted.
        adapter.handler.removeCallbacksAndMessages(null)
        when (val previous = lastState) {
            // First bind: every branch sets the final layout directly, because there is nothing on
            // screen to animate from.
            null ->
                when (state) {
                    MessageReactionsState.Hidden,
                    MessageReactionsState.NoReactions,
                    -> {
                        UiProxies.setVisibility(View.GONE, rootView)
                        spacer?.let { view ->
                            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                            layoutParams.height = NumberUtils.roundToInt(DimenUtils.dp(0))
                            UiProxies.setLayoutParams(view, layoutParams)
                        }
                        imageHolder.safeGone()
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                    }
                    is MessageReactionsState.ReactionList -> {
                        UiProxies.setVisibility(View.VISIBLE, rootView)
                        spacer?.let { view ->
                            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                            // The spacer takes 22 dp while the strip is visible and 0 dp
                            // otherwise.
                            layoutParams.height = NumberUtils.roundToInt(DimenUtils.dp(22))
                            UiProxies.setLayoutParams(view, layoutParams)
                        }
                        imageHolder.safeGone()
                        UiProxies.setVisibility(View.VISIBLE, recyclerView)
                        adapter.showSticker(state, ReactionPlaceholderTarget(placeholderView))
                    }
                    is MessageReactionsState.BigAimoji -> {
                        UiProxies.setVisibility(View.GONE, rootView)
                        spacer?.let { view ->
                            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                            layoutParams.height = NumberUtils.roundToInt(DimenUtils.dp(0))
                            UiProxies.setLayoutParams(view, layoutParams)
                        }
                        showBigAimoji(state.aimoji, animate = false)
                    }
                }
            // Previously empty or hidden: a list fades and grows in, and an aimoji scales in.
            MessageReactionsState.Hidden,
            MessageReactionsState.NoReactions,
            ->
                when (state) {
                    MessageReactionsState.Hidden,
                    MessageReactionsState.NoReactions,
                    -> {
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                        UiProxies.setVisibility(View.GONE, rootView)
                        imageHolder.safeGone()
                    }
                    is MessageReactionsState.ReactionList -> {
                        // Over 200 ms the list height goes from 0 to 22 dp while the root alpha
                        // goes from 0 to 1; the root becomes visible at the start so the fade can
                        // be seen.
                        AnimatorSet()
                            .apply {
                                playTogether(
                                    ValueAnimator.ofFloat(0f, DimenUtils.dp(22)).apply {
                                        addUpdateListener { recyclerView.updateLayoutParams<ViewGroup.LayoutParams> { height = (it.animatedValue as Float).toInt() } }
                                    },
                                    ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f),
                                )
                                doOnStart { UiProxies.setVisibility(View.VISIBLE, rootView) }
                                doOnEnd { imageHolder.safeGone() }
                                interpolator = LinearInterpolator()
                                duration = 200L
                                start()
                            }
                        imageHolder.safeGone()

                        UiProxies.setVisibility(View.VISIBLE, recyclerView)
                        // previous is passed so the item target can tell this came from an empty
                        // strip.
                        adapter.showSticker(state, ReactionItemTarget(get, placeholderView, previous))
                    }
                    is MessageReactionsState.BigAimoji -> {
                        UiProxies.setVisibility(View.GONE, rootView)
                        showBigAimoji(state.aimoji, animate = true)
                    }
                }
            is MessageReactionsState.ReactionList ->
                when (state) {
                    MessageReactionsState.Hidden,
                    MessageReactionsState.NoReactions,
                    -> {
                        // Reverse of the grow-in: the height goes from 22 dp to 0 and the alpha
                        // from 1 to 0 over 200 ms, and the root is set to GONE only at the end.
                        val animationComposite = AnimatorSet()
                        animationComposite.playTogether(
                            ValueAnimator.ofFloat(DimenUtils.dp(22), 0f).apply {
                                addUpdateListener { recyclerView.updateLayoutParams<ViewGroup.LayoutParams> { height = (it.animatedValue as Float).toInt() } }
                            },
                            ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f),
                        )
                        animationComposite.doOnEnd { UiProxies.setVisibility(View.GONE, rootView) }
                        animationComposite.interpolator = LinearInterpolator()
                        animationComposite.duration = 200L
                        animationComposite.start()

                        imageHolder.safeGone()
                    }
                    is MessageReactionsState.ReactionList -> {
                        // List to list is animated by the RecyclerView item animator through
                        // showSticker; the root and list just stay visible.
                        UiProxies.setVisibility(View.VISIBLE, rootView)
                        imageHolder.safeGone()
                        UiProxies.setVisibility(View.VISIBLE, recyclerView)
                        adapter.showSticker(state, ReactionItemTarget(get, placeholderView, previous))
                    }
                    is MessageReactionsState.BigAimoji -> {
                        UiProxies.setVisibility(View.VISIBLE, rootView)
                        val listAdapter = adapter
                        val anchorView = placeholderView
                        val listView = recyclerView
                        val onCollapsed = { showBigAimoji(state.aimoji, animate = true) }
                        val onFinished = { UiProxies.setVisibility(View.GONE, rootView) }
                        // The width is taken from the outgoing list, so the collapse starts from
                        // the size currently on screen.
                        val targetWidth = AnimationHolder.computeTargetWidth(previous.reactions, previous.withEllipsize)
                        // Items are removed one after another, scaled by the system animator duration setting.
                        for (index in listAdapter.items.indices) {
                            // Item n is changed at n × 150 ms times the system animator scale;
                            // with 3 items and scale 1.0 the changes come at 0, 150 and 300 ms,
                            // and with scale 0 they all come at once.
                            val handler: BPEAHandler = listAdapter.handler
                            val hideItem = Runnable { listAdapter.notifyItemChanged(index) }
                            UiProxies.postDelayed(
                                (
                                    index * 150L *
                                        Settings.Global.getFloat(
                                            listAdapter.context.contentResolver,
                                            "animator_duration_scale",
                                            1.0f,
                                        )
                                    ).toLong(),
                                handler,
                                hideItem,
                            )
                        }
                        val handler: BPEAHandler = listAdapter.handler
                        // Collapses the anchor from targetWidth, then onCollapsed scales the
                        // aimoji in and onFinished hides the root.
                        val collapse = CollapseReactionsRunnable(listAdapter, targetWidth, onCollapsed, anchorView, listView, onFinished)
                        // Posted one step after the last item; with 3 items and scale 1.0 it runs
                        // at 450 ms.
                        UiProxies.postDelayed(
                            (
                                listAdapter.items.size * 150L *
                                    Settings.Global.getFloat(
                                        listAdapter.context.contentResolver,
                                        "animator_duration_scale",
                                        1.0f,
                                    )
                                ).toLong(),
                            handler,
                            collapse,
                        )
                    }
                }
            is MessageReactionsState.BigAimoji ->
                when (state) {
                    // Previously showing the enlarged aimoji: it shrinks away while the list is
                    // rebuilt or cleared.
                    MessageReactionsState.Hidden,
                    MessageReactionsState.NoReactions,
                    -> {
                        UiProxies.setVisibility(View.GONE, rootView)
                        // The root is hidden first; hideBigEmoji still animates the image view,
                        // which sits outside rootView when that is how the hierarchy is arranged.
                        hideBigEmoji()
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                    }
                    is MessageReactionsState.ReactionList -> {
                        // The anchor width is reset to 0 so the width animation below starts from
                        // nothing.
                        val placeholder = placeholderView
                        val layoutParams = placeholder.layoutParams as ViewGroup.LayoutParams
                        layoutParams.width = 0
                        UiProxies.setLayoutParams(placeholder, layoutParams)
                        ValueAnimator.ofFloat(0f, DimenUtils.dp(22))
                            .apply {
                                addUpdateListener {
                                    recyclerView.updateLayoutParams<ViewGroup.LayoutParams> {
                                        height = (it.animatedValue as Float).toInt()
                                    }
                                }
                                interpolator = LinearInterpolator()
                                duration = 200L
                                start()
                            }
                        hideBigEmoji()

                        val listAdapter = adapter
                        val anchorView = placeholderView
                        val listView = recyclerView
                        // The list stays invisible while its items are swapped, and appears only
                        // when the anchor reaches its full width.
                        UiProxies.setVisibility(View.INVISIBLE, listView)
                        // Removal is announced before clearing because the count is read from
                        // items; after clear it would be 0.
                        listAdapter.notifyItemRangeRemoved(0, listAdapter.items.size)
                        listAdapter.items.clear()
                        for (data in state.reactions) {
                            listAdapter.items.add(ReactionItem(data, false))
                        }
                        // The ellipsis item is added after the reactions, so it comes last and is
                        // counted in the inserted range.
                        if (state.withEllipsize) {
                            listAdapter.items.add(EllipsisItem)
                        }
                        listAdapter.notifyItemRangeInserted(0, listAdapter.items.size)
                        // Anchor width grows from 0 to the width computed for the new list over
                        // 300 ms.
                        val widthAnimator =
                            ValueAnimator.ofInt(0, AnimationHolder.computeTargetWidth(state.reactions, state.withEllipsize))
                        widthAnimator.doOnStart { UiProxies.setVisibility(View.VISIBLE, anchorView) }
                        widthAnimator.addUpdateListener { animation ->
                            anchorView.updateLayoutParams<ViewGroup.LayoutParams> {
                                width = animation.animatedValue as Int
                            }
                        }
                        widthAnimator.doOnEnd { UiProxies.setVisibility(View.VISIBLE, listView) }
                        widthAnimator.duration = 300L
                        widthAnimator.start()
                        // Stored so the next applyState can cancel it through adapter.animator.
                        listAdapter.animator = widthAnimator
                    }
                    is MessageReactionsState.BigAimoji -> {
                        // Aimoji to aimoji replaces the image without animation.
                        UiProxies.setVisibility(View.GONE, rootView)
                        showBigAimoji(state.aimoji, animate = false)
                    }
                }
        }
        // Reached on every path, so lastState always matches the last applied state.
        lastState = state
    }
}
