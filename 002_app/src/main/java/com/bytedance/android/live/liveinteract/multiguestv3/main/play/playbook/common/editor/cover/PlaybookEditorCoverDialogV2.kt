/*
 * Runs a bottom-sheet panel for choosing a playbook cover. onViewCreated binds the close, upload,
 * AI and tab views, builds an image picker, posts a runnable onto the content layout and asks the
 * view model for material images. refreshCovers pushes the covers list into the selector adapter
 * only once both the size flag and the request flag are true. resetCoverStatus and selectCover
 * each replace covers with a deep copy, change image statuses and then call refreshCovers.
 * fetchAIPlaybookImage ties its request to taskManager, which onDestroy disposes along with the
 * pending runnable, the page callback, the picker and the gallery module.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover

import app.ui.ActivityResultHandler
import app.ui.ColorUtils3
import app.ui.CoverActivityResultCallback
import app.ui.CoverImagePickerCallback
import app.ui.CoverImagesCallback
import app.ui.CoverPageChangeCallback
import app.ui.CoverResultListener
import app.ui.DisposableBag
import app.ui.EventTracker13
import app.ui.GuestAdapter
import app.ui.ImagePicker
import app.ui.Logger13
import app.ui.MainHandler2
import app.ui.NetworkRequestWrapper
import app.ui.ObjectList
import app.ui.PlayImageGroup
import app.ui.PlayImageGroupUtils
import app.ui.RequestSubscriber
import app.ui.ResourceUtils
import app.ui.ResponseMapper
import app.ui.ServiceLocator7
import app.ui.ServiceLocator9
import app.ui.SheetConfig4
import app.ui.TakePictureContract
import app.ui.ViewUtils4

import Y.ARunnableS124S0100000_28_I1
import Y.ARunnableS63S0200000_12_I1
import Y.AfS169S0100000_12_I1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.IPlaybookApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multilive.model.MaterialsGetImagesParams
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookImageAIGenParams
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.bpea.transmit.hook.HandlerHook

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS111S0101000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1

import online.lihon.tiktok.R

import webcast.data.multi_guest_play.PlayImage
import webcast.data.multi_guest_play.PublishPlaybookContent

/**
 * 剧本封面编辑面板
 */
class PlaybookEditorCoverDialogV2(
    private val viewModel: BasePlaybookEditorViewModel,
    private val publishContent: PublishPlaybookContent,
    private val timestampProvider: Function0<Long>,
    private val eventNameProvider: Function0<String>,
    private val enabledProvider: Function0<Boolean>,
    private val onReport: (String, String, Boolean) -> Unit,
    private val onPageSelected: Function1<Int, Unit>,
    private val onEvent: Function1<String, Unit>,
    private val onError: Function1<String, Unit>
) : BasePlaybookSheetFragment() {

    companion object {
      const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZz8/HELIOSKTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8OmsvJjk2OmscJS4qKiojIgo3ITEjOww8PiA+DSYyJCorH30="
      private const val TAG = "PlaybookEditorCoverDialogV2"
    }

    override fun getLayoutId(): Int {
      return online.lihon.tiktok.R.layout.hji
    }

    /**
     * Holds the subscription made in fetchAIPlaybookImage so that onDestroy can cancel it with one
     * dispose call. Being lazy, it is built on first use, which may be that dispose call.
     */
    private val taskManager by lazy { DisposableBag() }

    /**
     * 标记图片尺寸是否已确定，在 refreshCovers 中使用
     */
    private var isImageSizeDetermined = false
    /**
     * 标记封面列表已经请求成功，在 refreshCovers 中使用
     */
    private var hasRequestCoverSuccess = false
    /**
     * Null until assigned elsewhere; refreshCovers treats null as an empty list, so the adapter is
     * then cleared rather than skipped.
     */
    private var covers: List<PlayImageGroup>? = null
    private var coverSelector: GuestAdapter? = null


    private var coverPager: ViewPager2? = null
    private var tabViews: List<View>? = null
    private var contentLayout: FrameLayout? = null
    private var bottomLayout: LinearLayout? = null
    private var uploadLayout: FrameLayout? = null
    private var aiLayout: FrameLayout? = null
    private var refreshLayout: LinearLayout? = null

    private var tabContainer: ViewGroup? = null

    /**
     * Removed from the main handler in onDestroy when set, so that it cannot run against a
     * destroyed panel.
     */
    private var pendingRunnable: ARunnableS63S0200000_12_I1? = null
    private var isFirstLoad = true

    /**
     * Kept as a field so the same instance can be passed to unregisterOnPageChangeCallback in
     * onDestroy.
     */
    private val pageCallback = CoverPageChangeCallback(this)

    private val hostCreativeTool by lazy {
        ServiceLocator7.getService(IHostCreativeTool::class.java)
    }

    private var imagePicker: ImagePicker? = null
    /**
     * Registered in a field initializer because AndroidX only accepts registerForActivityResult
     * calls made before the fragment is created.
     */
    private val activityLauncher = registerForActivityResult(
        TakePictureContract(),
        CoverActivityResultCallback(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click is throttled to 500 ms so repeated taps act once; if the view is absent, no
        // listener is set.
        view.findViewById<View>(R.id.fef)?.let { closeView ->
            ViewUtils4.setThrottledClick(500L, closeView, AwS562S0100000_28_I1(this, 163))
        }

        tabContainer = view.findViewById(R.id.fem)
        refreshLayout = view.findViewById(R.id.rj9)
        contentLayout = view.findViewById(R.id.zh_)
        bottomLayout = view.findViewById(R.id.fek)

        val broadcastService = ServiceLocator7.getService(IBroadcastService::class.java)

        // The picker is kept so that onActivityResult and onDestroy can reach it through its
        // ActivityResultHandler cast.
        imagePicker = broadcastService.createImagePicker(
            activity,
            this,
            "playbook_cover",
            3,
            4,
            750,
            1000,
            CoverImagePickerCallback(this),
            true,
            false,
            true
        )
        uploadLayout = view.findViewById<FrameLayout>(R.id.feg)?.apply {
            ViewUtils4.setThrottledClick(500L, this, AwS562S0100000_28_I1(this@PlaybookEditorCoverDialogV2, 164))
        }

        aiLayout = view.findViewById<FrameLayout>(R.id.y8u)?.apply {
            ViewUtils4.setThrottledClick(500L, this, AwS562S0100000_28_I1(this@PlaybookEditorCoverDialogV2, 165))
        }

        // getChildAt(0) relies on ViewPager2 holding its internal RecyclerView as its first child;
        // if it does not, the safe cast makes this a no-op.
        coverPager = view.findViewById<ViewPager2>(R.id.rja)?.also { page ->
            // 关闭 item 动画
            (page.getChildAt(0) as? RecyclerView)?.itemAnimator = null
        }

        // The list order fixes the index each tab's click handler receives: the first view gets 0,
        // the third gets 2.
        tabViews = arrayListOf(
            view.findViewById<View>(R.id.rj6),
            view.findViewById<View>(R.id.rj7),
            view.findViewById<View>(R.id.rj8)
        )
        tabViews?.forEachIndexed { index, view ->
            ViewUtils4.setThrottledClick(500L, view, AwS111S0101000_28_I1(index, this, 7))
        }

        // A posted runnable runs after the pending layout pass, so it sees the content layout's
        // measured size rather than zero.
        contentLayout?.let {
            HandlerHook.viewPost(it, ARunnableS124S0100000_28_I1(this, 156))
        }

        // Asks for up to 18 images of type 2 for this playbook content, and the result is
        // delivered to CoverImagesCallback.
        viewModel.fetchMaterialImages(
            MaterialsGetImagesParams().apply {
                getType = 2
                count = 18
                publishPlaybookContent = publishContent
            },
            CoverImagesCallback(this)
        )

        // Logs the panel-show event once per view creation, reading each provider at this moment,
        // not when it was passed in.
        EventTracker13.trackPanelShow(
            timestampProvider.invoke(),
            "change_cover",
            eventNameProvider.invoke(),
            null,
            enabledProvider.invoke()
        )
    }

    fun refreshCovers() {
        // Both flags must be true before anything is drawn. For example, if the cover request
        // succeeds before the image size is known, this call only logs and returns, and a later
        // call does the update.
        if (!isImageSizeDetermined || !hasRequestCoverSuccess) {
            Logger13.info(TAG, "refreshCovers return isImageSizeDetermined=$isImageSizeDetermined, hasRequestCoverSuccess=$hasRequestCoverSuccess")
            return
        }

        // 设置面板
        coverSelector?.let { adapter ->
            val list = ObjectList().apply {
                addAll(covers ?: emptyList<PlayImageGroup>())
            }
            adapter.updateItems(list)
        }

        refreshLayout?.let { ViewUtils4.hide(it) }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing first stops the in-flight AI request from calling back into a destroyed
        // fragment; the steps below then drop the handler, pager and picker links.
        taskManager.dispose()
        pendingRunnable?.let { MainHandler2.getHandler().removeCallbacks(it) }
        coverPager?.unregisterOnPageChangeCallback(pageCallback)

        (imagePicker as ActivityResultHandler?)?.release()
        imagePicker = null

        // 释放 galleryModule
        hostCreativeTool.releaseGalleryModule()
    }

    fun resetCoverStatus() {
        // 复制一份封面列表
        covers = covers?.let { PlayImageGroupUtils.deepCopy(it) }

        covers?.let {
            it.forEach { item ->
                item.images.firstOrNull { it.type == 1 }?.status = 3
            }
        }
        refreshCovers()
    }

    fun selectCover(playImage: PlayImage) {
        // 复制一份封面列表
        covers = covers?.let { PlayImageGroupUtils.deepCopy(it) }

        covers?.let {
            it.forEach { item ->
                item.images.forEachIndexed { index, playImage1 ->
                    if (playImage1 == playImage) {
                        // 选中状态
                        playImage1.status = 1
                        return@forEach
                    }
                }
            }
        }
        refreshCovers()
    }

    fun fetchAIPlaybookImage(playImage: PlayImage, aiGenType: Int, source: String) {
        Logger13.debug(TAG, "fetchAIPlaybookImage, playImage=$playImage, aiGenType=$aiGenType, source=$source")
        // A fresh API instance is created for each call, and the PlayImage supplies only its
        // imageId to the request.
        val api = ServiceLocator9.getInstance().createApi(IPlaybookApi::class.java)
        val params = PlaybookImageAIGenParams().apply {
            this.aiGenType = aiGenType
            imageId = playImage.imageId
            publishPlaybookContent = publishContent
        }
        // The call is wrapped with TAG and the method name, then mapped through ResponseMapper
        // before being subscribed.
        val request = NetworkRequestWrapper.wrap(api.genPlaybookAIImage(params), TAG, "genPlaybookAIImage")
            .transform(ResponseMapper())
        // Subscribing with taskManager attaches the request to the bag that onDestroy disposes.
        RequestSubscriber.subscribe(
            request,
            taskManager,
            AfS169S0100000_12_I1(this, 46),
            AfS169S0100000_12_I1(this, 47),
            24
        )
    }

  /**
   * The sheet header shows a string-resource title and no back button.
   */
  override fun getSheetConfig(): SheetConfig4 {
      return SheetConfig4().apply {
          setTitle(ResourceUtils.getString(2131856104))
          showBack = false
      }
  }

  override fun getSheetBackgroundColor(context: Context?): Int {
     return ColorUtils3.resolveColor(
      R.attr.f4o,
      context
    )

  }

  override fun getSheetOptions(context: Context?): SheetOptions {
      val options = super.getSheetOptions(context)
      // A tap outside the sheet dismisses it, and the remaining options come unchanged from the
      // base class.
      options.canceledOnTouchOutside = true
    options.setMode(1, null)
      return options
  }

  override fun onIndexChanged(newIndex: Int) {
    // Forwards each new index to the onPageSelected callback given in the constructor.
    onPageSelected.invoke(newIndex)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The result goes to the picker; when the picker is null or the cast yields null, the flag is
    // false, and it is only logged.
    val hasHandleResult = (imagePicker as ActivityResultHandler?)?.handleActivityResult(requestCode, resultCode, data)
            ?: false
    Logger13.info(TAG, "hasHandleResult=$hasHandleResult")
  }

  private val resultCallback = CoverResultListener(this)
}
