/*
 * Collects ALog file paths for a time window. fetchAlogFiles runs gate checks, then may call
 * flushAndFetch, which flushes ALog, sleeps one second and stores the files in alogFiles.
 * getFetchResult reads that shared state afterwards. Success means a non-empty list; otherwise it
 * reports errorMessage, or a default text, plus ALog's last fetch error info.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.deviceregister.DeviceRegisterManager
import java.security.MessageDigest

class AlogFileCollector() : AlogCollector {
  private var alogFiles: List<String>? = null
  private var errorMessage: String? = null

  override fun getFetchResult(): FetchResult {
    val success = !alogFiles.isNullOrEmpty()
    val errorMessage = if (success) "" else this.errorMessage ?: "alog file not get"
    val errorInfo = if (success) null else ALog.getLastFetchErrorInfo()
    return FetchResult(errorMessage, errorInfo, success)
  }

  override fun fetchAlogFiles(startTime: Long, endTime: Long): List<String>? {
    // Each branch only records errorMessage; the device and TTP checks below still run.
    if (AuthorUtils.isChildMode()) {
      errorMessage = "App in child mode, transmission is prohibited"
    } else if (!AbFlagChecker.hasConsent()) {
      errorMessage = "App is not consent, transmission is prohibited"
    } else if (ActivityTracker.isAppBackground()) {
      errorMessage = "App in the background, transmission is prohibited"
    }
    // 灰度, 包含的device_id才生效
    val deviceId = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId()
    val isTTPMode = TTPChecker.isTtpMode()
    var isBlockedDevice = false
    // The SHA-256 of the device id, as lowercase hex, is matched against BlockList.hashes; a
    // hashing error leaves the flag false.
    deviceId?.let {
      try {
        val md = MessageDigest.getInstance("SHA-256")
        val result = md.digest(it.toByteArray()).joinToString("") { b -> "%02x".format(b) }
        isBlockedDevice = result in BlockList.hashes
      } catch (e: Exception) {
        // ignore
      }
    }
    // Listed devices fetch even in TTP mode; others fetch outside it, or inside it only if TTPFlag
    // allows upload.
    if (isBlockedDevice) {
      flushAndFetch(startTime, endTime)
    } else {
      if (!isTTPMode) {
        flushAndFetch(startTime, endTime)
      } else {
        // 普遍用户 不允许在ttp模式上传alog
        if (TTPFlag.isUploadAllowed()) {
          flushAndFetch(startTime, endTime)
        } else {
          errorMessage = "App in TTP, transmission is prohibited"
        }
      }
    }
    return alogFiles
  }

  fun flushAndFetch(startTime: Long, endTime: Long) {
    // A range such as start 5000 and end 5000 returns early and leaves alogFiles unchanged.
    if (startTime >= endTime) {
      return
    }

    if (!ALog.isInitSuccess()) {
      errorMessage = "ALog has not been inited"
    }
    ALog.syncFlush()

    try {
      Thread.sleep(1000)
    } catch (ignored: InterruptedException) {
    }

    val alogFiles = ALog.getALogFiles(startTime, endTime)
    this.alogFiles = alogFiles
  }
}
