/*
 * Shows a cover-picking sheet. When its view is created, it asks the view model for a batch of
 * cover images, binds twelve slot views that pick from that batch, and wires a tip view that opens
 * the system image picker. A click on a slot looks up the image at the same index in playImages,
 * passes its URL to onUrlSelected and dismisses the sheet. playImages is only read at click time,
 * so the slots do nothing until it has been filled. Sheet position changes are forwarded to
 * onPageChanged, and onDestroy releases the gallery module of the host creative tool.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multilive.model.MaterialsGetImagesParams
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import online.lihon.tiktok.R
import shared.ColorUtils3
import app.ui.EventTracker13
import shared.GalleryResultCallback
import shared.ImagesFetchCallback
import shared.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.SheetConfig4
import shared.StyledTextView
import app.ui.TakePictureContract
import shared.ViewUtils
import app.ui.ViewUtils4
import webcast.data.multi_guest_play.PlayImage

/**
 * 玩法编辑面板内的"封面"编辑弹窗。
 */
class PlaybookEditorCoverDialog(
    val viewModel: BasePlaybookEditorViewModel,
    val sessionIdProvider: () -> Long,
    val labelProvider: () -> String,
    val onPlayImageSelected: (String, String) -> Unit,
    val onPageChanged: (Int) -> Unit,
    val onUrlSelected: (String) -> Unit
) : BasePlaybookSheetFragment() {

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzHELIOS8/KTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8OmsvJjk2OmscJS4qKiojIgo3ITEjOww8PiA+DSYyJCor"
    }

    /**
     * Holds the slot views in bind order. A slot's position in this list is its index into
     * playImages, so the list order decides which image each slot picks.
     */
    val clickableViews: MutableList<View> = mutableListOf()

    var playImages: List<PlayImage>? = null

    /**
     * The service is resolved on first use. onDestroy always touches it, so it is looked up there
     * even if nothing else used it.
     */
    val creativeTool: IHostCreativeTool by lazy {
        ServiceLocator7.getService(IHostCreativeTool::class.java)
    }

    var tipView: StyledTextView? = null

    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Registering in a property initializer happens while the fragment is being constructed, which
     * AndroidX requires because registerForActivityResult must be called before the fragment
     * reaches CREATED.
     */
    val galleryLauncher = registerForActivityResult(
        TakePictureContract(),
        GalleryResultCallback(this)
    )

    override fun createHeaderConfig(): SheetConfig4 {
        return SheetConfig4().apply {
            this.setTitle(ResourceUtils.getString(2131856104))
            this.backVisible = false
        }
    }

    override fun getSheetBackgroundColor(context: Context): Int {
        return ColorUtils3.resolveColor(R.attr.f2r, context)
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        return super.createSheetOptions(context).apply {
            this.canceledOnTouchOutside = true
            setHeightMode(1, null)
        }
    }

    override fun getLayoutId(): Int = R.layout.hjh

    /**
     * Clearing the list drops the references to the slot views of this sheet's hierarchy.
     */
    override fun onDestroy() {
        super.onDestroy()
        clickableViews.clear()
        creativeTool.releaseGalleryModule()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTipEnabled(false)
        // Requests 12 images, one per bound slot. If fewer come back, the extra slots have no
        // image and clicking them does nothing.
        viewModel.fetchCoverImages(MaterialsGetImagesParams().apply {
            getType = 1
            count = 12
        }, ImagesFetchCallback(this))

        view.findViewById<View>(R.id.fef)?.let {
            ViewUtils4.setDebouncedClickListener(500L, it) {
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<StyledTextView>(R.id.rj_)?.let { tip ->
            tip.setCompoundDrawables(
                ColorUtils3.resolveDrawable(R.attr.ecv, tip.context)?.apply {
                    setTint(ResourceUtils.getAttrColor(R.attr.f4u, tip.context))
                    // setCompoundDrawables draws a drawable at its own bounds, so a 16dp square is
                    // set here; the icon goes in the left slot.
                    setBounds(0, 0, ResourceUtils.dp2px(16.0F).toInt(), ResourceUtils.dp2px(16.0F).toInt())
                },
                null,
                null,
                null
            )
            tip.compoundDrawablePadding = ResourceUtils.dp2px(4.0F).toInt()
            tipView = tip
            ViewUtils4.setDebouncedClickListener(500L, tip) {
                // Opens the system picker for any image type, and GalleryResultCallback handles
                // the result.
                galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            }
        }
        // Bind order sets each slot's index. If a view id is not found, that view is skipped and
        // every later slot shifts down by one; for example, a missing fdx makes fdy pick
        // playImages[1].
        bindClickableView(R.id.fdw, view)
        bindClickableView(R.id.fdx, view)
        bindClickableView(R.id.fdy, view)
        bindClickableView(R.id.fdz, view)
        bindClickableView(R.id.fe0, view)
        bindClickableView(R.id.fe1, view)
        bindClickableView(R.id.fe2, view)
        bindClickableView(R.id.fe3, view)
        bindClickableView(R.id.fe4, view)
        bindClickableView(R.id.fe5, view)
        bindClickableView(R.id.fe6, view)
        bindClickableView(R.id.fe7, view)
        EventTracker13.logEditorPanelShow(
            sessionIdProvider(),
            "change_cover",
            labelProvider(),
            null,
            false
        )
    }

    override fun onSheetStateChanged(position: Int) {
        onPageChanged(position)
    }

    /**
     * Does nothing while tipView is null. A disabled tip is also dimmed to half opacity.
     */
    fun setTipEnabled(isEnabled: Boolean) {
        tipView?.run {
            this.isEnabled = isEnabled
            ViewUtils.setViewAlpha(this, if (isEnabled) 1.0F else 0.5F)
        }
    }

    fun bindClickableView(id: Int, v: View) {
        v.findViewById<View>(id)?.let { view ->
            clickableViews += view
            ViewUtils4.setDebouncedClickListener(500L, view) { clicked ->
                playImages?.getOrNull(clickableViews.indexOf(clicked))?.let { image ->
                    onUrlSelected(image.image_url)
                    // dismissAllowingStateLoss still dismisses after the host's state has been
                    // saved, where a plain dismiss would throw.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
