/*
 * Handles ten different one-off layout reactions with one ViewTreeObserver listener class. The
 * type chooses the handler. The untyped target and payload are cast to whatever that handler
 * expects. Most handlers wait for a view to have real size, do their work, then unregister this
 * same listener instance from a specific view's observer. The keyboard handler never unregisters,
 * so it keeps tracking every layout pass. Pairing a type with the wrong target or payload classes
 * fails with a ClassCastException when the first layout pass happens.
 */
package app.ui

import Y.CallbackDispatcher2
import app.lambda.IndexedClickListener
import app.lambda.ViewPostRunnable
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.model.message.GiftGalleryMessage
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem.FeedEmptyAssem
import kotlin.jvm.internal.AwS22S0001000_22_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1

/**
 * target and payload have no fixed meaning. For example, type 0 needs a RecyclerView and a
 * ScrollLoadHandler, and type 8 needs a View and a KeyboardState. The listener must be registered
 * on the same observer that its handler later removes it from.
 */
class GlobalLayoutDispatcher(
    @JvmField var target: Any?, @JvmField var payload: Any?, @JvmField val type: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Called on every global layout pass while registered. A type outside 0 to 9 matches no branch
     * and does nothing.
     */
    override fun onGlobalLayout() {
        when (type) {
            0 -> onLayoutScrollLoad(this)
            1 -> onLayoutPostWidth(this)
            2 -> onLayoutRemoveAndInvoke(this)
            3 -> onLayoutFeedSpacer(this)
            4 -> onLayoutCenterRow(this)
            5 -> onLayoutFansClub(this)
            6 -> onLayoutGiftPlain(this)
            7 -> onLayoutGiftFlagged(this)
            8 -> onLayoutKeyboard(this)
            9 -> onLayoutSpaceHeader(this)
        }
    }

    /**
     * The handlers take the dispatcher itself, so they can read its fields and pass it back when
     * unregistering.
     */
    companion object {
        /**
         * Waits until a LinearLayoutManager reports a last visible position above 0, meaning at
         * least two items are laid out. Until then, and always with other layout managers, the
         * listener stays registered.
         */
        @JvmStatic
        fun onLayoutScrollLoad(x: GlobalLayoutDispatcher) {
            val lm = (x.target as RecyclerView).layoutManager
            if (lm is LinearLayoutManager) {
                lm.let {
                    if (it.findLastVisibleItemPosition() > 0) {
                        // Unregistering before calling onListLaidOut means later layout passes do
                        // not notify the handler again.
                        ViewUtils.removeGlobalLayoutListener((x.target as RecyclerView).viewTreeObserver, x)
                        (x.payload as ScrollLoadHandler).onListLaidOut(x.target as RecyclerView)
                    }
                }
            }
        }

        /**
         * Waits for the view's first non-zero width. It then unregisters and posts the payload
         * function to run on the view's message queue, not inline in the layout pass.
         */
        @JvmStatic
        fun onLayoutPostWidth(x: GlobalLayoutDispatcher) {
            if ((x.target as View).width > 0) {
                ViewUtils.removeGlobalLayoutListener((x.target as View).viewTreeObserver, x)
                HandlerHook.viewPost(x.target as View, ViewPostRunnable(x.payload as Function0<Unit>, 4))
            }
        }

        @JvmStatic
        fun onLayoutRemoveAndInvoke(x: GlobalLayoutDispatcher) {
            // The listener is removed only once the text view has a positive measured height. The
            // payload function still runs on every pass, including passes where the height is 0.
            if ((x.target as LineLimitTextView).measuredHeight > 0) {
                val vto = (x.target as LineLimitTextView).viewTreeObserver
                // The observer is removed directly and also through ListenerRegistry, so both hold
                // the same state.
                if (vto != null) {
                    vto.removeOnGlobalLayoutListener(x)
                    ListenerRegistry.unregister(vto, x, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
            (x.payload as Function0<Unit>).invoke()
        }

        /**
         * Adds one FeedSpacerItem whose height is the payload view's current height to the end of
         * the feed list, then unregisters from the payload view's observer.
         */
        @JvmStatic
        fun onLayoutFeedSpacer(x: GlobalLayoutDispatcher) {
            val ek = (x.target as FeedEmptyAssem).viewModel
            val height = (x.payload as View).height
            val feedList = ek.feedList
            // With no feed list, nothing is added, but the listener is still removed below.
            if (feedList != null) {
                // The spacer item is added only once.
                if (feedList.adapter?.items?.any { it is FeedSpacerItem } == true) {
                    ViewUtils.removeGlobalLayoutListener((x.payload as View).viewTreeObserver, x)
                    return
                }
                // The insert position is the last index after the add. For example, 5 items grow
                // to 6, and item 5 is reported as inserted.
                feedList.adapter?.items?.add(FeedSpacerItem(height))
                val size = feedList.adapter?.items?.size
                if (size != null) {
                    feedList.adapter?.notifyItemInserted(size - 1)
                }
            }
            // This runs whether or not a spacer was added, so only one attempt is ever made.
            ViewUtils.removeGlobalLayoutListener((x.payload as View).viewTreeObserver, x)
        }

        /**
         * Centers a row of three groups by giving each side half of the space left over. It makes
         * a single attempt, because the listener is removed after the first pass either way.
         */
        @JvmStatic
        fun onLayoutCenterRow(x: GlobalLayoutDispatcher) {
            val cs = x.payload as RowLayoutHolder
            // A group counts as measured only when its width is above 0.
            val section = ListUtils.listOf(cs.leftGroup, cs.middleGroup, cs.rightGroup)
            val visible = ArrayList<Any>()
            for (item in section) {
                if ((item as View).width > 0) {
                    visible.add(item)
                }
            }
            // Only center the row once all three groups have been measured.
            if (visible.size == 3) {
                // Example: a screen width of 1080 minus a 64dp margin of 192 px leaves 888. Group
                // widths of 200 + 300 + 188 = 688 give a padding of (888 - 688) / 2 = 100. If the
                // groups are wider than the space, the padding is negative.
                val iconWidths =
                    cs.leftGroup.measuredWidth + cs.middleGroup.measuredWidth + cs.rightGroup.measuredWidth
                val avail = AppContext3.screenWidth() - AppContext3.dpToPx(64.0F).toInt()
                RowLayoutHolder.applyCenterPadding(cs, (avail - iconWidths) / 2)
            }
            // Removal uses the target view's observer, so the listener must have been registered
            // there.
            ViewUtils.removeGlobalLayoutListener((x.target as View).viewTreeObserver, x)
        }

        /**
         * Rebuilds the fans club guide inside the widget's helper once layout happens. It resets
         * the helper, stores the guide data, sends a fans event when data exists, then fills the
         * container with an animated image view and wires the click listeners.
         */
        @JvmStatic
        fun onLayoutFansClub(x: GlobalLayoutDispatcher) {
            val liveRoomUserInfoWidget = x.payload as LiveRoomUserInfoWidget
            val ec = liveRoomUserInfoWidget.fansClubHelper
            val r = x.target as AnimGuideData?
            ec.reset()
            ec.isBound = true
            ec.guideData = r
            if (r != null) {
                // The event is sent only when guide data is present. It goes over the helper's
                // data channel with an empty string and the badge id.
                ServiceLocator7.getService(IFansClubService::class.java).sendFansEvent(
                    ec.dataChannel,
                    "",
                    r.badgeId,
                    false
                )
            }
            val layoutView = ec.container
            // Without a container there is nothing to draw into, so the helper is dismissed and
            // only the listener removal below runs.
            if (layoutView == null) {
                ec.dismiss()
            } else {
                // Old children are cleared so that repeated calls do not stack image views.
                ViewUtils.removeAllChildren(layoutView)
                val channel = ec.dataChannel?.query(FansClubChannel::class.java) as FansClubInfo?
                val fansInfoAnchorId = channel?.anchorId ?: 0L
                val fansClubEnabled =
                    ec.dataChannel?.let { LiveRoomUserInfoMenu.isFansClubEnabled(it) } ?: false
                val firstFansIsGroupAvailable = ec.fansGroupHelper?.isAvailable() ?: false
                // The avatar's click state is recorded before any listener is attached here, so it
                // reflects what the avatar had beforehand.
                ec.avatarHadClickListener = ec.avatarView?.hasOnClickListeners() ?: false
                ec.avatarWasClickable = ec.avatarView?.isClickable ?: false
                // Clicks need an available fans group and either the fans club flag or a known
                // anchor. Otherwise the container's click listener is cleared.
                if (firstFansIsGroupAvailable && (fansClubEnabled || fansInfoAnchorId > 0L)) {
                    ec.container?.let {
                        ViewUtils.setClickListener(it, IndexedClickListener(ec, 173))
                    }
                    val avatarView = ec.avatarView
                    // Keep a click listener the avatar already had.
                    if (avatarView != null && !ec.avatarHadClickListener) {
                        val avatarClickRunnable = IndexedClickListener(ec, 174)
                        ViewUtils.attachClickListener(avatarView, avatarClickRunnable)
                    }
                } else {
                    ec.container?.let {
                        ViewUtils.setClickListener(it, null)
                    }
                }
                val lottieView = AnimationImageView(ec.context)
                lottieView.setMaintainOriginalImageBounds(true)
                // -1 by -1 is MATCH_PARENT in both directions, so the image fills the container.
                ViewUtils.setLayoutParams(lottieView, ViewGroup.LayoutParams(-1, -1))
                lottieView.setScaleType(ImageView.ScaleType.FIT_START)
                layoutView.addView(lottieView)
                // Mirror the image for right-to-left layouts.
                if (ResourceUtils.isRtl()) {
                    ViewUtils.setHorizontalScale(lottieView, -1.0F)
                }
                val lottieUrl = r!!.image
                // A missing static image is only flagged. The animation load below still runs.
                if (lottieUrl == null) {
                    ec.imageMissing = true
                } else {
                    val disposable =
                        NinePatchUtils.load(lottieUrl).subscribe(
                            CallbackDispatcher2(lottieView, ec, 17),
                            ImageErrorHandler.DEFAULT
                        )
                    // The subscription is kept in the helper's disposables, so it can be disposed
                    // with the helper.
                    ec.disposables.add(disposable)
                }
                // Loads the animation into the same view, with FansClubImageCallback and
                // AwS387S0200000_22_I1 both bound to the helper and the view.
                ImageLoader2.loadAnimation(
                    lottieView,
                    r.animationUrl,
                    r.animationKey,
                    "images",
                    false,
                    FansClubImageCallback(ec, lottieView),
                    false,
                    AwS387S0200000_22_I1(ec, lottieView, 67)
                )
            }
            // The listener is removed from the widget's viewModel observer, not from the
            // container.
            ViewUtils.removeGlobalLayoutListener((x.payload as LiveRoomUserInfoWidget).viewModel.viewTreeObserver, x)
        }

        /**
         * Shows the target gift gallery message with the flag set to false, then unregisters after
         * this single pass.
         */
        @JvmStatic
        fun onLayoutGiftPlain(x: GlobalLayoutDispatcher) {
            (x.payload as LiveRoomUserInfoWidget).showGiftGallery(x.target as GiftGalleryMessage, false)
            ViewUtils.removeGlobalLayoutListener((x.payload as LiveRoomUserInfoWidget).viewModel.viewTreeObserver, x)
        }

        /**
         * Same as the plain variant, but passes true to showGiftGallery.
         */
        @JvmStatic
        fun onLayoutGiftFlagged(x: GlobalLayoutDispatcher) {
            (x.payload as LiveRoomUserInfoWidget).showGiftGallery(x.target as GiftGalleryMessage, true)
            ViewUtils.removeGlobalLayoutListener((x.payload as LiveRoomUserInfoWidget).viewModel.viewTreeObserver, x)
        }

        /**
         * Estimates the keyboard height as the tallest root height seen so far minus the bottom of
         * the visible window frame. It never unregisters, so every layout pass is checked.
         */
        @JvmStatic
        fun onLayoutKeyboard(x: GlobalLayoutDispatcher) {
            val rect = Rect()
            (x.target as View).getWindowVisibleDisplayFrame(rect)
            // The root view's height is used when there is one, otherwise the target's own height.
            // Only growth is stored, so maxHeight keeps the tallest value seen.
            val height = ((x.target as View).rootView ?: (x.target as View)).height
            val state = x.payload as KeyboardState
            if (height > state.maxHeight) {
                state.maxHeight = height
            }
            val fullHeight = state.maxHeight
            if (fullHeight > 0) {
                // Example: with a maxHeight of 2000 and a frame bottom of 1200, the keyboard is
                // 800 and counts as visible because 800 > 300. With a frame bottom of 1900 it is
                // 100, which is treated as hidden and set to 0.
                var keyboardHeight = fullHeight - rect.bottom
                if (keyboardHeight < 0) {
                    keyboardHeight = 0
                }
                // The keyboard counts as shown once it covers more than 15% of the root height.
                val isVisible = keyboardHeight > fullHeight * 0.15
                if (!isVisible) {
                    keyboardHeight = 0
                }
                // Despite their names, these two flags are true when nothing changed. The state is
                // updated when visibility flips or the height moves by more than heightThreshold.
                val visibilityChanged = state.keyboardVisible == isVisible
                val heightChanged = Math.abs(state.keyboardHeight - keyboardHeight) <= state.heightThreshold
                if (!visibilityChanged || !heightChanged) {
                    state.keyboardVisible = isVisible
                    state.keyboardHeight = keyboardHeight
                    // onChange always fires on an update. The listener is optional, and when it is
                    // null the method returns after onChange.
                    state.onChange.invoke(0)
                    val callback = state.listener ?: return
                    callback.onKeyboardChanged(keyboardHeight, isVisible)
                }
            }
        }

        /**
         * Pushes the header height to the stats view model when it differs from the cached value,
         * then unregisters after one pass.
         */
        @JvmStatic
        fun onLayoutSpaceHeader(x: GlobalLayoutDispatcher) {
            val currentHeight = (x.target as SpaceHeaderHolder).headerView.height
            val cachedHeight = (x.payload as SpaceEntranceInfo).lastHeaderHeight
            // A null cached height means nothing has been recorded yet, so the first pass always
            // updates.
            if (cachedHeight == null || currentHeight != cachedHeight) {
                (x.payload as SpaceEntranceInfo).lastHeaderHeight = currentHeight
                val statsView = (x.target as SpaceHeaderHolder).headerViewModel
                // The new state is built from the current height by AwS22S0001000_22_I1.
                val statFormatter = AwS22S0001000_22_I1(currentHeight, 5)
                statsView.setState(statFormatter)
            }
            ViewUtils.removeGlobalLayoutListener((x.target as SpaceHeaderHolder).headerView.viewTreeObserver, x)
        }
    }
}
