/*
 * Forwards to a delegate callback: on a successful load it finds the matching preload item, reuses
 * or creates a render container for this page, and preloads that template on a background
 * executor. Failures go to the delegate, and the delegate's onLoadFinished runs after either
 * outcome.
 */
package app.ui

import android.content.Context
import android.content.MutableContextWrapper
import com.tiktok.myna.preload.MynaGeckoChannelPreloadInfo
import java.lang.ref.WeakReference

/**
 * Gecko 资源加载完成后，按命中的模板预加载信息预创建容器的回调。
 */
class GeckoPreloadCallback(
    val preloadInfo: MynaGeckoChannelPreloadInfo,
    val delegate: PreloadCallback6?,
    val channel: String,
    val context: Context,
) : PreloadCallback6() {

  override fun onLoadFinished(status: Int, accessKey: String?, channel: String?, bundle: String?, error: String?) {
    if (status == 0) {
      // Matches by access key against item names first, then by channel against item urls; a blank
      // key skips its lookup, and a null list gives no match.
      val targetInfo = preloadInfo.preloadList?.let { list ->
        (if (!accessKey.isNullOrBlank()) list.find { it.name == accessKey } else null)
            ?: (if (!channel.isNullOrBlank()) list.find { it.url == channel } else null)
      }
      if (targetInfo != null) {
        // 预创建容器；页面配置未注册时回调错误并上报。
        val pageKey = this.channel
        // The page key is the channel given at construction, not the channel argument.
        val pageConfig = TemplateRegistry.pageConfigs()[pageKey]
        if (pageConfig == null) {
          val message = "preCreateContainer, page config not registered for $pageKey"
          delegate?.onFailed(7004, "", "", message)
          MynaEvent(MynaEventType.PRELOAD_ERROR, 7004, message).report(emptyMap())
        } else {
          val cache = CacheRegistry2.cache
          // A container still held by the weak cache is reused; otherwise a new one gets the
          // registered configs and is cached weakly.
          val container = cache.references()[pageKey]?.get()
              ?: RenderContainer(MutableContextWrapper(context), pageKey, RenderSettings(cache.modeFor(pageKey))).also {
                it.pageConfig = pageConfig.pageConfig()
                it.templateConfig = pageConfig.templateConfig()
                it.templateLoaded = true
                cache.references()[pageKey] = WeakReference(it)
              }
          ErrorReporter4.debug { "preCreateContainer $pageKey: $container" }
          CacheRegistry2.executor.execute { container.preloadTemplate(targetInfo, delegate) }
        }
      }
    } else {
      delegate?.onFailed(status, accessKey ?: "", channel ?: "", "load gecko resource failed")
    }
    delegate?.onLoadFinished(status, accessKey, channel, bundle, error)
  }
}
