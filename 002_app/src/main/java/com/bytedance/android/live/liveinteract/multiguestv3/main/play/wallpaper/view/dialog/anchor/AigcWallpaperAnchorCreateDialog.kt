/*
 * Shows a bottom dialog that hosts wallpaper creation pages in a child fragment container and
 * swaps which page is visible. When the view is created, it resets the confirmation flag, sends 0
 * through the AIWallpaperChannel dispatcher found on the data channel, and shows the wallpaper
 * fragment first. switchFragment keeps the visible page in currentFragment, so that a later switch
 * hides that page before adding or re-showing the target. On destroy, the same dispatcher gets a
 * close result of 1 if isConfirmed is set, otherwise 2.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor

import app.ui.ChannelLookup
import app.ui.LazyFactory2
import app.ui.Logger13
import app.ui.StatusListener
import app.ui.StatusViewHelper
import app.ui.ViewUtils

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcWallpaperSwitchPageEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.LiveBaseFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.AbsAigcBottomDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.AbsAigcWallpaperFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import com.bytedance.android.livesdk.model.AIWallpaperChannel

import online.lihon.tiktok.R

class AigcWallpaperAnchorCreateDialog : AbsAigcBottomDialog(false) {
    var viewModel: AigcWallpaperAnchorViewModel? = null
    var currentFragment: LiveBaseFragment? = null
    var closeButton: View? = null
    var fragmentContainer: FrameLayout? = null

    /**
     * onDestroy reads this flag to choose the close result. It is reset to false when the view is
     * created and again after the result is sent, so each showing starts unconfirmed.
     */
    var isConfirmed = false

    var statusViewHelper: StatusViewHelper? = null

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZz8/KTHELIOSxiPi4/JDUtOSohZjMlLDh9LCwtJSA0ZiQiKic8OmsNICgwHyQgJT8yOCA+CCEwICo+Cj02KTEpDSYyJCor"
    }

    /**
     * The fragment is created on the first getValue() call. onViewCreated casts it to
     * AbsAigcWallpaperFragment before switching to it.
     */
    val wallpaperFragment = LazyFactory2.create {
        AigcWallpaperCreateFragment()
    }
    val anchorFragment = LazyFactory2.create {
        AigcWallpaperAnchorCreateFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.hki
    }

    /**
     * The close button dismisses the dialog. The error view is wrapped in a StatusViewHelper,
     * which onDestroyView releases.
     */
    override fun bindViews(view: View) {
        closeButton = view.findViewById(R.id.zo7)
        fragmentContainer = view.findViewById(R.id.auf)
        val errorView = view.findViewById<View>(R.id.uuy)
        closeButton?.let {
            ViewUtils.setViewClickListener(View.OnClickListener {
                dismiss()
            }, it)
        }
        statusViewHelper = StatusViewHelper(errorView)
        statusViewHelper?.setListener(StatusListener(this))
    }

    /**
     * If a view's layout params are not LinearLayout.LayoutParams, the safe cast gives null and no
     * weight is applied to that view.
     */
    fun updateWeights(closeWeight: Float, containerWeight: Float) {
        val closeParams = closeButton?.layoutParams as? LinearLayout.LayoutParams
        closeParams?.weight = closeWeight
        val containerParams = fragmentContainer?.layoutParams as? LinearLayout.LayoutParams
        containerParams?.weight = containerWeight

        closeButton?.let {
            ViewUtils.setViewLayoutParams(it, closeParams)
        }
        fragmentContainer?.let {
            ViewUtils.setFrameLayoutParams(it, containerParams)
        }
    }

    override fun initData() {
    }

    override fun observeData() {
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        isConfirmed = false
        // Dispatches 0 to the AIWallpaperChannel found on the data channel. If the channel, the
        // lookup or the dispatcher is null, nothing is sent.
        dataChannel?.let { ChannelLookup.get(it, AIWallpaperChannel::class.java) }?.getDispatcher()?.dispatchInt(0)
        // The wallpaper page is shown first. If currentFragment is still null, switchFragment
        // takes the branch that only adds or shows the page, with nothing to hide.
        switchFragment(wallpaperFragment.getValue() as AbsAigcWallpaperFragment)
        dataChannel?.observeEvent(AigcWallpaperSwitchPageEvent::class.java, this) {
        }
    }

    fun switchFragment(fragment: AbsAigcWallpaperFragment) {
        // If getting the transaction from childFragmentManager throws, the error is logged and
        // handled like a null transaction, so the visible page stays unchanged.
        val transaction = try {
            childFragmentManager.LJIIJ()
        } catch (e: Throwable) {
            Logger13.logThrowable("AigcWallpaperAnchorCreateDialog", "childFragmentManager failed,", e)
            null
        }
        if (transaction == null) {
            Logger13.log("AigcWallpaperAnchorCreateDialog", "switchFragment return, because  transaction is null")
            return
        }
        val currentFragment = this.currentFragment
        if (currentFragment != null) {
            // Hide the page on screen, then add the new one or show it again if it was added before
            if (currentFragment !== fragment) {
                // isAdded chooses between the call that places the page into R.id.auf and the call
                // used for a page that was added earlier, so one fragment is never placed in the
                // container twice.
                if (!fragment.isAdded) {
                    transaction.LJIILLIIL(currentFragment)
                    transaction.LIZIZ(R.id.auf, fragment)
                    transaction.LJIIJ()
                } else {
                    transaction.LJIILLIIL(currentFragment)
                    transaction.LJJII(fragment)
                    transaction.LJIIJ()
                }
                this.currentFragment = fragment
            }
        } else {
            // With no current page there is nothing to hide. The same isAdded check decides
            // whether to place the page into R.id.auf or show it again.
            if (!fragment.isAdded) {
                transaction.LIZIZ(R.id.auf, fragment)
                transaction.LJIIJ()
            } else {
                transaction.LJJII(fragment)
                transaction.LJIIJ()
            }
            this.currentFragment = fragment
        }
    }


    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends 1 if the dialog was confirmed and 2 otherwise. Nothing is sent if the data channel
        // or the AIWallpaperChannel lookup is null.
        dataChannel?.let { ChannelLookup.get(it, AIWallpaperChannel::class.java) }?.getDispatcher()?.dispatchCloseResult(
            if (isConfirmed) {
                1
            } else {
                2
            }
        )
        isConfirmed = false
    }

    override fun onDestroyView() {
        // The helper is released before the superclass tears down the view.
        statusViewHelper?.release()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

}
