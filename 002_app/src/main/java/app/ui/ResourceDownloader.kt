/*
 * Downloads resource files into a shared cache directory and reports progress per URL.
 * startDownload returns at once when the file already exists. Otherwise it records the caller's
 * callback and starts one task per URL through the download service, whose listener reports back
 * through the notify methods. Those methods update the per-URL state and call the URL's callback
 * and every registered listener. On a final outcome they drop the task and callback entries, so
 * the URL can be downloaded again. Destroying the component cancels all tasks and clears every map
 * and listener.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.download.component_api.service.IBaseDownloadService
import com.ss.android.ugc.aweme.download.component_api.service.IDownloadService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ResourceDownloader(
  private val diContainer: DiContainer,
) : BaseComponent(),
  CaptionApi,
  DiContainerOwner {

  // Negative mode means the download service is resolved through a Lazy holder.
  private val lazyMode: Int = LazyInitConfig.mode
  private val downloadServiceLazy: Lazy<IDownloadService?>? = if (lazyMode < 0) lazy { pluggableSpi(IDownloadService::class.java) } else null
  private var downloadService: IDownloadService? = null

  private fun getDownloadService(): IDownloadService? {
    if (lazyMode < 0) return downloadServiceLazy!!.value
    return downloadService ?: (pluggableSpi(IDownloadService::class.java).also { downloadService = it })
  }
  /**
   * Maps each URL to its task id; a key present here means a download for that URL is running.
   */
  private val taskIds = ConcurrentHashMap<String, Int>()
  /**
   * Last known state per URL; getStatus reports IdleState12 for URLs that have no entry.
   */
  private val results = ConcurrentHashMap<String, DownloadState6>()
  private val listeners = Collections.synchronizedList(mutableListOf<DownloadCallback13>())
  /**
   * Holds one callback per URL; a later startDownload for the same URL replaces the earlier
   * callback.
   */
  private val callbacks = ConcurrentHashMap<String, DownloadCallback13>()

  private fun getResCachePath(): String =
    AVServiceHub.get().getResourceService().getPathService()
      .getPath(CreativeInfo("EPResCacheCreativeInfo", 0), ResourceType.EP_DOWNLOAD_RES, "", true)

  fun getComponent(): CaptionApi = this

  private fun buildFilePath(req: DownloadRequest2): String = getResCachePath() + req.fileName

  private fun cancelAll() {
    taskIds.values.forEach { id -> getDownloadService()?.cancel(id) }
    taskIds.clear()
    results.clear()
    callbacks.clear()
    listeners.clear()
  }

  override fun startDownload(req: DownloadRequest2, ur: DownloadCallback13?) {
    Logger6.info(EditorLogChannel.MAIN, "EPResDownloader", "Starting download: ${req.url} -> ${req.fileName}")

    if (req.url.isEmpty()) {
      Logger6.info(EditorLogChannel.MAIN, "EPResDownloader", "Error: Empty URL provided")
      return
    }

    val filePath = buildFilePath(req)
    Logger6.info(EditorLogChannel.MAIN, "EPResDownloader", "Checking existing file: $filePath")

    if (FileExistsChecker.exists(filePath)) {
      Logger6.info(EditorLogChannel.MAIN, "EPResDownloader", "File already exists, skipping download")
      if (ur != null) {
        LocalFile(filePath)
        ur.onSuccess()
      }
      return
    }

    Logger6.info(EditorLogChannel.MAIN, "EPResDownloader", "File not found, starting download process")

    // The callback is stored before the duplicate check, so a second request for a running URL has
    // its callback, which replaces the first, called when that task ends.
    if (ur != null) {
      callbacks[req.url] = ur
    }
    if (taskIds.containsKey(req.url)) {
      Logger6.info(EditorLogChannel.MAIN, "EPResDownloader", "Download already in progress for: ${req.url}")
      return
    }

    Logger6.info(EditorLogChannel.MAIN, "EPResDownloader", "Creating download task for: ${req.url}")

    // Without a download service the request returns after storing the callback, with no task id
    // or state recorded.
    val service: IBaseDownloadService = getDownloadService() ?: return
    val downloader = service.with(req.url)
    downloader.name = req.fileName
    downloader.savePath = getResCachePath()
    downloader.extraInfo = req.extraInfo
    downloader.listener = DownloadTaskListener(req, this)
    val id = downloader.start()
    taskIds[req.url] = id
    // Starts at progress 0 so getStatus shows the URL as in progress before the first
    // notifyProgress arrives.
    results[req.url] = ProgressState8(0)

    Logger6.info(EditorLogChannel.MAIN, "EPResDownloader", "Download started with ID: $id for ${req.url}")
  }

  override fun cancelDownload(url: String) {
    // Only URLs with a live task id are cancelled; for other URLs this does nothing and the stored
    // state stays as it was.
    taskIds[url]?.let { id ->
      getDownloadService()?.cancel(id)
      taskIds.remove(url)
      results[url] = CanceledState
      callbacks.remove(url)
    }
  }

  override fun addListener(ur: DownloadCallback13) {
    listeners.add(ur)
  }

  override fun getStatus(url: String): DownloadState6 = results[url] ?: IdleState12

  override fun removeListener(ur: DownloadCallback13) {
    listeners.remove(ur)
  }

  override fun getLocalPath(url: String): String {
    val path = getResCachePath() + url
    return path
  }

  fun notifyProgress(url: String, progress: Int) {
    val st = ProgressState8(progress)
    results[url] = st
    callbacks[url]?.onProgress()
    // Iteration locks the synchronized list so concurrent add or remove calls cannot change it
    // during the loop.
    synchronized(listeners) { listeners.forEach { it.onProgress() } }
  }

  fun notifySuccess(url: String, file: File) {
    val st = SuccessState6(file)
    results[url] = st
    callbacks[url]?.onSuccess()
    synchronized(listeners) { listeners.forEach { it.onSuccess() } }
    taskIds.remove(url)
    callbacks.remove(url)
  }

  fun notifyFailed(url: String, e: Exception) {
    val st = FailedState2(e)
    results[url] = st
    callbacks[url]?.onFailed()
    synchronized(listeners) { listeners.forEach { it.onFailed() } }
    taskIds.remove(url)
    callbacks.remove(url)
  }

  fun notifyCanceled(url: String) {
    results[url] = CanceledState
    callbacks[url]?.onCanceled()
    synchronized(listeners) { listeners.forEach { it.onCanceled() } }
    taskIds.remove(url)
    callbacks.remove(url)
  }

  override fun getApiComponent(): ApiComponent = this

  override fun getDiContainer(): DiContainer = diContainer

  override fun onDestroy() {
    super.onDestroy()
    cancelAll()
  }
}
