/*
 * Groups the settings for the story album enter-edit optimization: a master flag, three media
 * caches with a session lifetime in seconds, album-bind prefetch flags with a parallelism cap, two
 * preload flags and a list of StoryAlbumEnterEditRule entries. Constructor defaults leave every
 * flag off, the lifetime at 0 and the parallel count at 10. equals, hashCode and toString each
 * cover all eleven properties in declaration order. Two configs are therefore equal, and hash
 * alike, only when every value matches, with rules in the same order.
 */
package com.ss.android.ugc.aweme.experiment

import app.ui.SerializedName

/**
 * Config for the story album enter-edit optimization.
 *
 * @property enable 全局总开关
 * @property mimeTypeCacheEnabled 开启媒体 MIME 类型缓存
 * @property decodeBoundsCacheEnabled 开启媒体分辨率缓存
 * @property veMetadataCacheEnabled 开启媒体元数据缓存
 * @property sessionCacheMaxTtlSec 会话缓存的最大存活时长，单位秒
 * @property albumBindPrefetchDecodeBoundsEnabled 绑定相册时预加载图片分辨率
 * @property albumBindPrefetchVeMetadataEnabled 绑定相册时预加载媒体元数据
 * @property albumBindPrefetchMaxParallelCount 绑定相册时预加载的并发数
 * @property preloadVeNleAfterAlbumFirstFrameEnabled 在相册页第一帧后，进行 ve NLE 相关预加载
 * @property preloadVeInAsyncThread preload Ve 任务执行在异步线程
 * @see StoryAlbumEnterEditRule
 */
public class StoryAlbumEnterEditOptConfig(
  @SerializedName("enable")
  public val enable: Boolean = false,
  @SerializedName("mime_type_cache_enabled")
  public val mimeTypeCacheEnabled: Boolean = false,
  @SerializedName("decode_bounds_cache_enabled")
  public val decodeBoundsCacheEnabled: Boolean = false,
  @SerializedName("ve_metadata_cache_enabled")
  public val veMetadataCacheEnabled: Boolean = false,
  @SerializedName("session_cache_max_ttl_s")
  public val sessionCacheMaxTtlSec: Long = 0L,
  @SerializedName("album_bind_prefetch_decode_bounds_enabled")
  public val albumBindPrefetchDecodeBoundsEnabled: Boolean = false,
  @SerializedName("album_bind_prefetch_ve_metadata_enabled")
  public val albumBindPrefetchVeMetadataEnabled: Boolean = false,
  @SerializedName("album_bind_prefetch_max_parallel_count")
  public val albumBindPrefetchMaxParallelCount: Int = 10,
  @SerializedName("preload_ve_nle_after_album_first_frame_enabled")
  public val preloadVeNleAfterAlbumFirstFrameEnabled: Boolean = false,
  @SerializedName("rules")
  public val rules: List<StoryAlbumEnterEditRule> = emptyList(),
  @SerializedName("preload_ve_in_async_thread")
  public val preloadVeInAsyncThread: Boolean = false,
) {
  /**
   * Checks fields one by one and returns false at the first mismatch, so the cost depends on how
   * early two configs differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StoryAlbumEnterEditOptConfig) return false

    if (enable != other.enable) return false
    if (mimeTypeCacheEnabled != other.mimeTypeCacheEnabled) return false
    if (decodeBoundsCacheEnabled != other.decodeBoundsCacheEnabled) return false
    if (veMetadataCacheEnabled != other.veMetadataCacheEnabled) return false
    // The lifetime is compared as a raw Long, so 0 and a negative value count as different
    // settings here.
    if (sessionCacheMaxTtlSec != other.sessionCacheMaxTtlSec) return false
    if (albumBindPrefetchDecodeBoundsEnabled != other.albumBindPrefetchDecodeBoundsEnabled) return false
    if (albumBindPrefetchVeMetadataEnabled != other.albumBindPrefetchVeMetadataEnabled) return false
    if (albumBindPrefetchMaxParallelCount != other.albumBindPrefetchMaxParallelCount) return false
    if (preloadVeNleAfterAlbumFirstFrameEnabled != other.preloadVeNleAfterAlbumFirstFrameEnabled) return false
    // List equality is order-sensitive and uses StoryAlbumEnterEditRule.equals on each element, so
    // the same rules in another order make the configs unequal.
    if (rules != other.rules) return false

    // The last field's comparison is returned directly. This has the same effect as a mismatch
    // check followed by return true.
    return preloadVeInAsyncThread == other.preloadVeInAsyncThread
  }

  /**
   * Folds each field's hash into the result by multiplying by 31, in declaration order, so
   * swapping two flag values changes the hash. With enable and mimeTypeCacheEnabled both false
   * (1237 each), the result after two steps is 31*1237+1237 = 39584.
   */
  override fun hashCode(): Int {
    var result = enable.hashCode()
    result = 31 * result + mimeTypeCacheEnabled.hashCode()
    result = 31 * result + decodeBoundsCacheEnabled.hashCode()
    result = 31 * result + veMetadataCacheEnabled.hashCode()
    // A Long hashes as its high and low 32 bits XORed together, so the default 0 contributes 0.
    result = 31 * result + sessionCacheMaxTtlSec.hashCode()
    result = 31 * result + albumBindPrefetchDecodeBoundsEnabled.hashCode()
    result = 31 * result + albumBindPrefetchVeMetadataEnabled.hashCode()
    // The Int is added as its own hash, so the default parallel count of 10 adds exactly 10 before
    // the next multiplication.
    result = 31 * result + albumBindPrefetchMaxParallelCount
    result = 31 * result + preloadVeNleAfterAlbumFirstFrameEnabled.hashCode()
    // An empty rules list hashes as 1. Each rule's own hashCode feeds the list hash.
    result = 31 * result + rules.hashCode()
    result = 31 * result + preloadVeInAsyncThread.hashCode()
    return result
  }

  override fun toString(): String =
      "StoryAlbumEnterEditOptConfig(enable=$enable, mimeTypeCacheEnabled=$mimeTypeCacheEnabled, decodeBoundsCacheEnabled=$decodeBoundsCacheEnabled, veMetadataCacheEnabled=$veMetadataCacheEnabled, sessionCacheMaxTtlSec=$sessionCacheMaxTtlSec, albumBindPrefetchDecodeBoundsEnabled=$albumBindPrefetchDecodeBoundsEnabled, albumBindPrefetchVeMetadataEnabled=$albumBindPrefetchVeMetadataEnabled, albumBindPrefetchMaxParallelCount=$albumBindPrefetchMaxParallelCount, preloadVeNleAfterAlbumFirstFrameEnabled=$preloadVeNleAfterAlbumFirstFrameEnabled, rules=$rules, preloadVeInAsyncThread=$preloadVeInAsyncThread)"
}
