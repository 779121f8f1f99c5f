/*
 * Holds the lazily opened key-value repository and the key names for cached quota limits and
 * remaining counts per scene and job type.
 */
package app.ui

import com.bytedance.keva.Keva

object QuotaCacheKeys {
  val kevaStore: Lazy<Keva> = lazy {
      Keva.getRepo("aigc_arch_quota")
  }

  /**
   * Keys end with the SDK level: scene s and job j on SDK 33 give quota_s_j_33.
   */
  val keySuffix: Lazy<String> = lazy {
      android.os.Build.VERSION.SDK_INT.toString()
  }

  fun quotaKey(businessScene: String, jobType: String): String =
      "quota_${businessScene}_${jobType}_${keySuffix.value}"

  fun quotaRemainKey(businessScene: String, jobType: String): String =
      "quota_remain_${businessScene}_${jobType}_${keySuffix.value}"
}
