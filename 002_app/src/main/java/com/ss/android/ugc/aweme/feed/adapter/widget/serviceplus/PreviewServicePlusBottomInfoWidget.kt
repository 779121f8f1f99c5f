/*
 * Shows one service-plus preview item in the bottom info area of a live preview feed card, and
 * logs an analytics event each time it fills one in. Three widget-scoped view models drive it:
 * player state, feed online and viewer state, and bottom-card state. Their observers set or clear
 * bits in pendingFlags. setPendingFlag resets the preview at once while the widget is showing, and
 * clearPendingFlag calls showPreview once no bit is left. showPreview also runs on room change,
 * resume and visibility change, and reports status 1 to the feed view model; resetPreview reports
 * 0.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.serviceplus

import app.ui.EventFactory
import app.ui.GuessingPanelView
import app.ui.IconResolver
import app.ui.ListUtils
import app.ui.WidgetScope

import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM
import com.ss.android.ugc.aweme.feed.model.live.SMBLivePreview
import com.ss.android.ugc.aweme.feed.model.live.convertPreviewType2SmbMsgType
import com.ss.android.ugc.aweme.feed.model.live.isServiceSkuType

import online.lihon.tiktok.R

class PreviewServicePlusBottomInfoWidget : LiveWatchPreviewWidget() {

    /**
     * Each delegate resolves its view model in widget scope, keyed by the class name. Its value
     * may be null, so every use goes through a safe call.
     */
    private val playerVmDelegate = provideViewModelDelegate(
        this,
        LivePreviewPlayerVM::class,
        WidgetScope.WIDGET,
        { LivePreviewPlayerVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )
    private val feedVmDelegate = provideViewModelDelegate(
        this,
        FeedLiveViewHolderVM::class,
        WidgetScope.WIDGET,
        { FeedLiveViewHolderVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )
    private val bottomCardVmDelegate = provideViewModelDelegate(
        this,
        LivePreviewBottomCardVM::class,
        WidgetScope.WIDGET,
        { LivePreviewBottomCardVM::class.java.name },
        getDefaultViewModelProviderFactoryProducer(this),
        WidgetWithoutSyncConfig.initVmWithoutSync
    )

    /**
     * Cached in onRoomChanged, and showPreview picks its item from it. clearPendingFlag checks the
     * room state directly instead.
     */
    private var livePreview: SMBLivePreview? = null

    /**
     * Stays true until the first onResume after a page change. While it is true, showPreview sets
     * the text but skips the scroll-to-top and scroll animation.
     */
    private var firstLayout = true
    private var visibleFlag = false

    // preview is dismissed and shouldn't be displayed in this feed item
    private var previewDismissed = false

    // switch of service plus preview show in this room
    private var previewEnabled = false

    // non-zero flags keep the preview from being shown
    private var pendingFlags = DEFAULT_PENDING_FLAGS

    /**
     * All callbacks and messages queued on this handler are dropped before each show and on every
     * reset.
     */
    private val mainHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * Playing clears every bit in PlayerStateChangedFlag.MASK, which can unblock and show the
     * preview. Completion or pause sets its own bit. The when takes only the first state that
     * matches, so playing wins over complete or pause. The Boolean half of the pair is not read.
     */
    private val playerObserver = Observer<Pair<UPlaying, Boolean>> { playerInfo ->
        val uPlaying = playerInfo.first
        when {
            uPlaying.isVideoPlaying() -> clearPendingFlag(PlayerStateChangedFlag.MASK)
            uPlaying.isVideoComplete() -> setPendingFlag(PlayerStateChangedFlag.VIDEO_COMPLETE)
            uPlaying.isVideoPause() -> setPendingFlag(PlayerStateChangedFlag.VIDEO_PAUSE)
        }
    }

    private val previewContainer =
        lazy { findViewById<View>(R.id.gv) }

    private val previewView =
        lazy { findViewById<GuessingPanelView>(R.id.gw) }

    private val titleView =
        lazy { findViewById<TextView>(R.id.uu) }

    private val iconView =
        lazy { findViewById<TuxIconView>(R.id.uv) }

    private val contentTextView =
        lazy { findViewById<TextView>(R.id.ut) }

    private val subtitleView =
        lazy { findViewById<TextView>(R.id.uw) }

    override fun onRoomChanged() {
        livePreview = getRoomState()?.roomStruct?.smbLivePreview
        showPreview()
    }

    override fun onInit(arguments: Array<out Any>?) {
    }

    override fun getLayoutId(): Int = R.layout.dlv

    /**
     * Drops the animation switch, restores first-layout state and disables the preview, then
     * clears the screen. previewDismissed and pendingFlags are kept.
     */
    override fun onPageChanged(position: Int) {
        showPreviewAnimation = false
        firstLayout = true
        previewEnabled = false
        resetPreview()
    }

    /**
     * The first resume ends first-layout state before showPreview runs, so this call already gets
     * the scroll animation.
     */
    override fun onResume() {
        if (firstLayout) {
            firstLayout = false
        }

        showPreview()
    }

    /**
     * Observers use this widget as lifecycle owner. The bottom-card observers are nested in the
     * feed view model block, so none of them are added if that view model is absent.
     */
    override fun onLoad(arguments: Array<Any>?) {
        super.onLoad(arguments)
        playerVmDelegate.value?.playerLiveData?.observe(this, playerObserver)
        feedVmDelegate.value?.apply {
            onlineLiveData.observe(this@PreviewServicePlusBottomInfoWidget, Observer {
                status = it
                if (status == FeedLiveViewHolderVM.CollapseStatus.NOT_ANIMATING) {
                    resetPreview()
                }
            })
            bottomCardVmDelegate.value?.cardLiveData?.observe(
                this@PreviewServicePlusBottomInfoWidget,
                Observer {
                    // Animation is on only in the default title mode; any other mode turns it off.
                    showPreviewAnimation = it == LivePreviewBottomCardVM.CardTitleMode.DEFAULT_TITLE_MODE
                }
            )
            // Any viewer mode other than VISIBLE blocks the preview through the
            // VIEWER_LIST_SHOWING bit.
            viewerLiveData.observe(this@PreviewServicePlusBottomInfoWidget, Observer {
                if (it != LivePreviewBottomCardVM.ViewerMode.VISIBLE) {
                    setPendingFlag(PlayerStateChangedFlag.VIEWER_LIST_SHOWING)
                } else {
                    clearPendingFlag(PlayerStateChangedFlag.VIEWER_LIST_SHOWING)
                }
            })
            bottomCardVmDelegate.value?.cardStateLiveData?.observe(
                this@PreviewServicePlusBottomInfoWidget,
                Observer {
                    // The CARD_IS_COLLAPSED bit is cleared only while the card is collapsed, so
                    // any other card state blocks the preview.
                    if (it == LivePreviewBottomCardVM.CardState.COLLAPSED) {
                        clearPendingFlag(PlayerStateChangedFlag.CARD_IS_COLLAPSED)
                    } else {
                        setPendingFlag(PlayerStateChangedFlag.CARD_IS_COLLAPSED)
                    }
                }
            )
            bottomCardVmDelegate.value?.cardVisibleLiveData?.observe(this@PreviewServicePlusBottomInfoWidget, Observer {
                // Once the card is gone, the preview stays dismissed for this item until onDetach
                // clears it.
                if (it == LivePreviewBottomCardVM.CardVisible.GONE) {
                    previewDismissed = true
                }
            })
        }
    }

    /**
     * Pausing clears the screen but leaves pendingFlags as they are, so onResume can show the
     * preview again.
     */
    override fun onPause() {
        resetPreview()
    }

    override fun onUnload() {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Resets per-item state so the widget starts clean for the next item.
     */
    override fun onDetach() {
        super.onDetach()
        visibleFlag = false
        previewDismissed = false
        previewEnabled = false

        resetPreview()
    }

    /**
     * visibleFlag is set for any visibility value. Showing also needs the widget to be showing,
     * not dismissed, and enabled.
     */
    override fun onVisibilityChanged(visibility: Int) {
        super.onVisibilityChanged(visibility)
        visibleFlag = true
        if (isShowing && !previewDismissed && previewEnabled) {
            showPreview()
        }
    }

    private fun getPreviewView() = previewView.value

    /**
     * If another blocking bit is still set, clearing this one leaves pendingFlags non-zero and
     * nothing is shown. Showing also needs the room to carry a preview.
     */
    private fun clearPendingFlag(flag: Int) {
        pendingFlags = pendingFlags and flag.inv()
        if (pendingFlags == 0) {
            getRoomState()?.roomStruct?.smbLivePreview?.run {
                showPreview()
            }
        }
    }

    /**
     * A new bit only hides a preview that is showing now. showPreview itself does not read
     * pendingFlags, so direct calls to it are not blocked.
     */
    private fun setPendingFlag(flag: Int) {
        pendingFlags = pendingFlags or flag
        if (isShowing) {
            resetPreview()
        }
    }

    /**
     * Hides and returns when previews are disabled. Otherwise it picks one item from the cached
     * list, shows the widget, and fills in and logs the item.
     */
    private fun showPreview() {
        if (!previewEnabled) {
            hide()
            return
        }
        if (livePreview?.previewItem?.isEmpty() == true) {
            hide()
        }
        val selectedItem = livePreview?.previewItem?.let { ListUtils.pickItem(it) }
        if (selectedItem != null) {
            show()
            mainHandler.removeCallbacksAndMessages(null)

            if (isShowing) {
                getRoomState()?.currentPreviewItem = selectedItem
                // A failure while resolving or applying the icon is swallowed, so the title and
                // content below are still set.
                try {
                    IconResolver.resolveIcon(context, selectedItem.iconToken)?.run {
                        iconView.value.setIconRes(iconRes)
                        tintColor?.also { tintColor ->
                            iconView.value.setTintColor(tintColor)
                        }
                    }
                } catch (ex: Exception) {
                    // ignore
                }

                titleView.value.text = selectedItem.title
                contentTextView.value.text = selectedItem.content

                subtitleView.value.text = ""
                // Outside first layout, both views scroll back to the top. The scroll animation is
                // posted to the preview view, so it runs later from the message queue rather than
                // right away.
                if (!firstLayout && previewEnabled) {
                    subtitleView.value.text = ""
                    getPreviewView().goTop()
                    previewContainer.value.goTop()

                    HandlerHook.viewPost(getPreviewView(), Runnable {
                        getPreviewView().startScroll()
                    })
                }

                val previewType = selectedItem.type
                val roomState = getRoomState()

                val builder = EventFactory.newEvent("livesdk_service_plus_preview_info_msg")
                builder.setOwnerId(roomState?.roomStruct?.ownerUserId)
                builder.setRoomId(roomState?.roomStruct?.id)
                // The user id is built with a string template, so a missing user is sent as the
                // text "null".
                builder.addParam("${UserService.getInstance().user()?.currentUserId}", "user_id")
                builder.addParam(convertPreviewType2SmbMsgType(previewType), "smb_msg_type")
                // The service type is added only for service SKU preview types. Missing content is
                // sent as an empty string.
                if (previewType.isServiceSkuType()) {
                    builder.addParam(selectedItem.type, "smb_service_type")
                }
                builder.addParam(selectedItem.content ?: "", "smb_msg_text")
                builder.send()
            }

            // Reports status 1 whenever an item was picked, even if the widget was not showing.
            feedVmDelegate.value?.statusLiveData?.postValue(1)
        }
    }

    /**
     * Runs on pause, page change, detach, NOT_ANIMATING status, and any new blocking bit while
     * showing.
     */
    private fun resetPreview() {
        mainHandler.removeCallbacksAndMessages(null)
        getPreviewView().clearPreview()
        feedVmDelegate.value?.statusLiveData?.postValue(0)
        hide()
    }

    private fun View.goTop() {
        scrollTo(0, 0)
    }

    companion object {
        /**
         * zero is means unblocked state without pending flags
         */
        private const val DEFAULT_PENDING_FLAGS = 0
    }
}
