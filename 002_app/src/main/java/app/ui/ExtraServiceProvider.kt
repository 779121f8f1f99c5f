/*
 * findService answers only for AppRuntimeSettings and returns ServiceProviderHolder.service with
 * an unchecked cast; putLocalExtra writes into localExtra only when the holder body is a
 * BaseResponse.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse

class ExtraServiceProvider : BaseService() {
  override fun <T> findService(key: Class<T>): T? {
    return if (key == AppRuntimeSettings::class.java) {
      ServiceProviderHolder.service as T
    } else null
  }

  override fun putLocalExtra(holder: ResponseHolder, key: String, value: Any?) {
    holder.body.let {
      if (it is BaseResponse) {
        it.localExtra?.put(key, value)
      }
    }
  }
}
