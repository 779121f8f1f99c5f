package Y

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import app.ui.AwemeResolver
import app.ui.CollectionAnchor
import app.ui.DialogUtils3
import app.ui.ExceptionFilter
import app.ui.HostActivity
import app.ui.LoadingDialog3
import app.ui.ShareContent2
import app.ui.ShareFile
import app.ui.SharePackageBuilder
import app.ui.StateValue3
import app.ui.ToastBuilder
import app.ui.TraceLogger
import app.ui.VideoEngineAsync
import app.ui.VideoEngineBase
import app.ui.ViewDrawer
import app.ui.ViewUtils
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment
import com.bytedance.pipo.ttpay.recharge.share.QrCodeShareConfiguration
import com.bytedance.pipo.ttpay.recharge.share.QrCodeShareModel
import com.bytedance.pipo.ttpay.recharge.share.QrCodeSharePackage
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageSpecPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageWithTextCell
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import unnamed.ImageSaver

open class ARunnableS40S0110000_40_I1(
  @JvmField var target: Any?,
  @JvmField var flag: Boolean,
  @JvmField val id: Int,
) : Runnable {

  // Dispatches to the body selected by id.
  final override fun run() {
    when (id) {
      0 -> runSetFlag(this)
      1 -> runSetMute(this)
      2 -> runNotifySeek(this)
      3 -> runUpdateCollection(this)
      4 -> runUpdateCollectionBook(this)
      5 -> runSkuSpecProgress(this)
      6 -> runSkuTextProgress(this)
      7 -> runUpdateAppState(this)
      8 -> runUpdateSubtitlesTranslated(this)
      9 -> runUpdateAppStateOnce(this)
      10 -> runUpdateSubtitlesTranslatedAsync(this)
      11 -> runUpdateAppStateAsync(this)
      12 -> runUpdateSubtitlesTranslatedDelegate(this)
      13 -> runSetDataFreeMode(this)
      14 -> runUpdateSubtitlesDisplay(this)
      15 -> runSaveOrShareQrCode(this)
      else -> {
      }
    }
  }

  override fun toString(): String {
    return id.toString() + "_" + super.toString()
  }

  // flag true: save the QR code image to the gallery; false: share it.
  fun saveOrShareQrCode() {
    val fragment = target as QrCodeFragment
    val captureView: View? = fragment.qrCodeView
    if (captureView == null) {
      return
    }
    val isSave = flag
    val bitmap = Bitmap.createBitmap(captureView.width, captureView.height, Bitmap.Config.ARGB_8888)
    ViewDrawer.draw(Canvas(bitmap), captureView)
    if (isSave) {
      runCatching {
        ImageSaver.saveToGallery(fragment.requireContext(), bitmap)
        val dialog: LoadingDialog3? = fragment.getLoadingDialog()
        if (dialog != null) {
          DialogUtils3.dismiss(dialog)
        }
        val toast = ToastBuilder(fragment)
        toast.setMessage(2131841604)
        toast.show()
      }.onFailure {
        val dialog: LoadingDialog3? = fragment.getLoadingDialog()
        if (dialog != null) {
          DialogUtils3.dismiss(dialog)
        }
        val toast = ToastBuilder(fragment)
        toast.setMessage(2131841603)
        toast.show()
      }
      return
    }
    runCatching {
      fragment.requireContext()
      fragment.qrCodeUri = ImageSaver.saveToCache(bitmap)
    }
    val dialog: LoadingDialog3? = fragment.getLoadingDialog()
    if (dialog != null) {
      DialogUtils3.dismiss(dialog)
    }
    val qrCodeUri: Uri? = fragment.qrCodeUri
    if (qrCodeUri != null) {
      val shareContent = ShareContent2(QrCodeShareModel(ShareFile(qrCodeUri.path.toString())))
      val builder = SharePackageBuilder()
      builder.itemType = "pipo_qr_code"
      builder.title = shareContent.getTitle()
      builder.description = ""
      builder.url = ""
      builder.thumbUrl = ""
      builder.subtitle = shareContent.getSubtitle()
      builder.channel = shareContent.shareId
      builder.qrUrl = shareContent.getQrUrl()
      val sharePkg = QrCodeSharePackage(builder, AFwS220S0000000_40_I1.`get$arr$`(391))
      val activity: HostActivity? = fragment.activity
      if (activity != null && AwemeResolver.instance.share(sharePkg, activity, QrCodeShareConfiguration.DEFAULT) != null) {
        return
      }
    }
    val loadingDialog: LoadingDialog3? = fragment.getLoadingDialog()
    if (loadingDialog != null) {
      DialogUtils3.dismiss(loadingDialog)
    }
    val toast = ToastBuilder(fragment)
    toast.setMessage(2131841605)
    toast.show()
  }

  companion object {
    @JvmStatic
    fun runSetFlag(runnable: ARunnableS40S0110000_40_I1) {
      VideoEngineAsync.setFlagWrapper(runnable.target as VideoEngineAsync, runnable.flag)
    }

    @JvmStatic
    fun runSetMute(runnable: ARunnableS40S0110000_40_I1) {
      VideoEngineAsync.setMuteWrapper(runnable.target as VideoEngineAsync, runnable.flag)
    }

    @JvmStatic
    fun runNotifySeek(runnable: ARunnableS40S0110000_40_I1) {
      val engine: VideoEngineBase = runnable.target as VideoEngineAsync
      val completed = runnable.flag
      TraceLogger.begin("TTVideoEngineAsyncImpl@8424.notifySeekCompletion$1L")
      engine.listener.onSeekCompletion(completed)
      TraceLogger.end("TTVideoEngineAsyncImpl@8424.notifySeekCompletion$1L")
    }

    @JvmStatic
    fun runUpdateCollection(runnable: ARunnableS40S0110000_40_I1) {
      TraceLogger.begin("MovieTokAnchorMaker@5959.bindData$2\$updateCollectionStatus$1")
      try {
        (runnable.target as CollectionAnchor).updateCollectionStatus(runnable.flag)
      } catch (ignore: Throwable) {
        if (!ExceptionFilter.isIgnorable(ignore)) throw ignore
      }
      TraceLogger.end("MovieTokAnchorMaker@5959.bindData$2\$updateCollectionStatus$1")
    }

    @JvmStatic
    fun runUpdateCollectionBook(runnable: ARunnableS40S0110000_40_I1) {
      TraceLogger.begin("BookAnchorMaker@51bd.bindData$2\$updateCollectionStatus$1")
      try {
        (runnable.target as CollectionAnchor).updateCollectionStatus(runnable.flag)
      } catch (ignore: Throwable) {
        if (!ExceptionFilter.isIgnorable(ignore)) throw ignore
      }
      TraceLogger.end("BookAnchorMaker@51bd.bindData$2\$updateCollectionStatus$1")
    }

    @JvmStatic
    fun runSkuSpecProgress(runnable: ARunnableS40S0110000_40_I1) {
      TraceLogger.begin("SkuImageSpecPowerCell@1cd8.onFirstBind$1$1\$onProgressBarStateChanges$1")
      try {
        val progressBar = (runnable.target as SkuImageSpecPowerCell).progressBarState.value as StateValue3
        ViewUtils.setVisibility(if (runnable.flag) 0 else 8, progressBar)
      } catch (ignore: Throwable) {
        if (!ExceptionFilter.isIgnorable(ignore)) throw ignore
      }
      TraceLogger.end("SkuImageSpecPowerCell@1cd8.onFirstBind$1$1\$onProgressBarStateChanges$1")
    }

    @JvmStatic
    fun runSkuTextProgress(runnable: ARunnableS40S0110000_40_I1) {
      TraceLogger.begin("SkuImageWithTextCell@b4ee.onFirstBind$1$1\$onProgressBarStateChanges$1")
      try {
        val progressBar = (runnable.target as SkuImageWithTextCell).progressBarState.value as StateValue3
        ViewUtils.setVisibility(if (runnable.flag) 0 else 8, progressBar)
      } catch (ignore: Throwable) {
        if (!ExceptionFilter.isIgnorable(ignore)) throw ignore
      }
      TraceLogger.end("SkuImageWithTextCell@b4ee.onFirstBind$1$1\$onProgressBarStateChanges$1")
    }

    @JvmStatic
    fun runUpdateAppState(runnable: ARunnableS40S0110000_40_I1) {
      val manager = runnable.target as VideoPreloadManagerAsync
      val enabled = runnable.flag
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.updateAppState$2L$1L")
      manager.getPreloader().nativeSetPreloadPaused(enabled)
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.updateAppState$2L$1L")
    }

    @JvmStatic
    fun runUpdateSubtitlesTranslated(runnable: ARunnableS40S0110000_40_I1) {
      val manager = runnable.target as VideoPreloadManagerAsync
      val enabled = runnable.flag
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$1L")
      manager.getPreloader().setWifiOnly(enabled)
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$1L")
    }

    @JvmStatic
    fun runUpdateAppStateOnce(runnable: ARunnableS40S0110000_40_I1) {
      val manager = runnable.target as VideoPreloadManagerAsync
      val enabled = runnable.flag
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.updateAppState$1L")
      manager.getPreloader().nativeSetPreloadPaused(enabled)
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.updateAppState$1L")
    }

    @JvmStatic
    fun runUpdateSubtitlesTranslatedAsync(runnable: ARunnableS40S0110000_40_I1) {
      val manager = runnable.target as VideoPreloadManagerAsync
      val enabled = runnable.flag
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$2L")
      manager.postToHandler(ARunnableS40S0110000_40_I1(manager, enabled, 12))
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$2L")
    }

    @JvmStatic
    fun runUpdateAppStateAsync(runnable: ARunnableS40S0110000_40_I1) {
      val manager = runnable.target as VideoPreloadManagerAsync
      val enabled = runnable.flag
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.updateAppState$2L")
      manager.postToHandler(ARunnableS40S0110000_40_I1(manager, enabled, 7))
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.updateAppState$2L")
    }

    @JvmStatic
    fun runUpdateSubtitlesTranslatedDelegate(runnable: ARunnableS40S0110000_40_I1) {
      val manager = runnable.target as VideoPreloadManagerAsync
      val enabled = runnable.flag
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$2L$1L")
      manager.getPreloader().setWifiOnly(enabled)
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.updateSubtitlesTranslatedSetting$2L$1L")
    }

    @JvmStatic
    fun runSetDataFreeMode(runnable: ARunnableS40S0110000_40_I1) {
      val manager = runnable.target as VideoPreloadManagerAsync
      val enabled = runnable.flag
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.setDataFreeMode$1L")
      manager.getPreloader().nativeSetMobilePaused(enabled)
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.setDataFreeMode$1L")
    }

    @JvmStatic
    fun runUpdateSubtitlesDisplay(runnable: ARunnableS40S0110000_40_I1) {
      val manager = runnable.target as VideoPreloadManagerAsync
      val enabled = runnable.flag
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$1L")
      manager.getPreloader().nativeSetDownloadPaused(enabled)
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$1L")
    }

    @JvmStatic
    fun runSaveOrShareQrCode(runnable: ARunnableS40S0110000_40_I1) {
      TraceLogger.begin("QrCodeFragment@85b5.saveOrShareQrCode\$onPermissionGranted$1$1$2")
      try {
        runnable.saveOrShareQrCode()
      } catch (ignore: Throwable) {
        if (!ExceptionFilter.isIgnorable(ignore)) throw ignore
      }
      TraceLogger.end("QrCodeFragment@85b5.saveOrShareQrCode\$onPermissionGranted$1$1$2")
    }
  }
}
