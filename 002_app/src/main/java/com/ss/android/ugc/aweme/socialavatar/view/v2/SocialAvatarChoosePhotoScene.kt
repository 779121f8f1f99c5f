/*
 * Photo-picking scene for the avatar flow, built on MvChoosePhotoScene. When the album opens, it
 * logs an event and may show a guide dialog, whose banner bitmap is loaded once from a
 * service-provided file and cached. A tap on a single image is accepted only while no other image
 * is being handled. Each accepted tap posts a full-window loading overlay onto the activity's root
 * view, then launches, on the scene's lifecycle scope, a posted removal of that overlay.
 */
package com.ss.android.ugc.aweme.socialavatar.view.v2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ui.AiEmojiPrefs
import app.ui.ConfirmDialogBuilder
import app.ui.EventTracker
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadingView
import app.ui.LocalFile
import app.ui.MediaSelectionCallback
import app.ui.ParamBuilder
import app.ui.SheetItem
import app.ui.SingleImageClickListener
import app.ui.UploadCheckCallback
import app.ui.ViewStyles
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class SocialAvatarChoosePhotoScene :
    MvChoosePhotoScene(),
    MediaSelectionCallback,
    SingleImageClickListener,
    UploadCheckCallback {

    var albumFailureTime = 0
    var noCenterFaceCount = 0
    var notNeutralExpressionCount = 0
    var somethingWentWrongCount = 0

    /**
     * Set while a picked image is being handled
     */
    val currentlyProcessingImage = AtomicBoolean(false)

    /**
     * Filled on the first showAlbumGuidePanel call that finds the banner file. While it stays
     * null, the next call tries the lookup again.
     */
    var albumBannerDrawable: Drawable? = null

    /**
     * Builds a full-size frame with the loading background and a centred LoadingView; it is
     * created only when the lazy overlay in onSingleImageClicked is first read.
     */
    fun createLoadingView(): FrameLayout {
        return FrameLayout(requireContext()).apply {
            ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
            ViewUtils.applyStyle(this, ViewStyles.loadingBackground)
            val loadingView = LoadingView(context, null, 6)
            addView(loadingView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            })
        }
    }

    /**
     * Show album guide panel
     */
    fun showAlbumGuidePanel() {
        val builder = ConfirmDialogBuilder()
        builder.title = getString(2131826525)

        // Any missing link leaves the icon null: no service, a null path, or a missing file.
        if (albumBannerDrawable == null) {
            val iMainService = pluggableSpi(IMainService::class.java)

            if (iMainService != null) {
                val filePath =
                    iMainService.getForestFilePath("tiktok_social_friends_interaction_res", "aimoji_aiself/aimoji_album_guide_banner.png")
                if (filePath != null) {
                    val file: File = LocalFile(filePath)
                    if (file.exists()) {
                        val options = BitmapFactory.Options().apply {
                            inPreferredConfig = Bitmap.Config.ARGB_8888
                        }
                        val bitmap = BitmapFactory.decodeFile(file.path, options)
                        albumBannerDrawable = BitmapDrawable(resources, bitmap)
                    }
                }
            }
        }
        builder.icon = albumBannerDrawable

        builder.style = 2
        builder.addItems(SheetItem(getString(2131826521), true),
            SheetItem(getString(2131826522), true),
            SheetItem(getString(2131826523), true))
        builder.cancelable = false
        builder.setFooter(getString(2131826524)) {
        }
        builder.build().dialog.show(requireAppCompatActivity().supportFragmentManager,
            "TikTokSAARootGroupScene")
    }

    override fun checkValidAndUpload(
        activity: Activity,
        list: List<String>,
        source: String,
        callback: (List<String>) -> Unit
    ) {
    }

    /**
     * The event receives the three argument strings as read, nulls included. The guide check below
     * runs after logging.
     */
    override fun callback(activity: HostActivity) {
        val source = mArguments?.getString("source")
        // Logging
        ParamBuilder().let {
            it.putEncoded("enter_from",
                mArguments?.getString("enter_from"))
            it.putEncoded("enter_method",
                mArguments?.getString("enter_method"))
            it.putEncoded("source", source)
            EventTracker.logEvent("aimoji_open_album", it.values)
        }

        // With no arguments, the guide never shows. With arguments, only an explicit true for
        // "prevent_album_guide_panel" blocks it.
        if (mArguments != null && mArguments?.getBoolean("prevent_album_guide_panel",
                false) == false) {
            if (!AiEmojiPrefs.guideDisabled
                // Show the guide panel at most twice
                && AiEmojiPrefs.guideShowCount < 2
            ) {
                // The count rises before the panel shows. From 0 it shows and becomes 1, from 1 it
                // shows and becomes 2, and from 2 it stops.
                AiEmojiPrefs.guideShowCount += 1
                showAlbumGuidePanel()
            }
        }
    }

    override fun onSingleImageClicked(model: MediaModel) {
        // Ignore taps while another image is still being handled
        if (!currentlyProcessingImage.compareAndSet(false, true)) {
            return
        }

        // Lazy, so the overlay is built only when the posted add runs, or not at all when there is
        // no container.
        val lazy = LazyFactory.create {
            createLoadingView()
        }
        // The decor root, so the overlay covers the whole window. It is null when there is no
        // activity or window.
        val rootView = mActivity?.window?.decorView?.rootView
        val container = rootView as? ViewGroup


        val source = mArguments?.getString("source")
        val from = mArguments?.getString("enter_from") ?: ""
        val method = mArguments?.getString("enter_method") ?: ""
        if (container != null) {
            // Posted to the container, so the add runs from its message queue rather than inside
            // this call.
            HandlerHook.viewPost(container, Runnable {
                container.addView(lazy.value)
            })
        }
        // Tied to the scene's lifecycle scope, so the launched removal is cancelled if that
        // lifecycle is destroyed first.
        lifecycleScope.launch {
            dismissDualBall(container, lazy)
        }

    }

    companion object {
        /**
         * Returns at once for a null container. The isInitialized check stops a posted removal
         * from building a loading view only to remove it.
         */
        private fun dismissDualBall(container: ViewGroup?, lazy: LazyValue<out FrameLayout>) {
            container ?: return
            HandlerHook.viewPost(container, Runnable {
                if (lazy.isInitialized()) {
                    container.removeView(lazy.value)
                }
            })
        }
    }

}
