/*
 * Holds the chunking switch and the scene ids it applies to, read from chunk_enabled and
 * chunk_enabled_scenes, and compares, hashes and prints them by value. Scene lists are equal only
 * when they have the same ids in the same order.
 */
package com.ss.android.ugc.aweme.experiment

import app.ui.DefaultChunkScenes
import app.ui.SerializedName

public class SkylightFeedChunkConfig(
  @SerializedName("chunk_enabled")
  public val chunkEnabled: Boolean = false,
  @SerializedName("chunk_enabled_scenes")
  public val chunkEnabledScenes: List<Int> = DefaultChunkScenes.scenes,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SkylightFeedChunkConfig) return false

    if (chunkEnabled != other.chunkEnabled) return false
    if (chunkEnabledScenes != other.chunkEnabledScenes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = chunkEnabled.hashCode()
    // With chunkEnabled false (1237) and an empty scene list (hash 1), the result is 31*1237+1 =
    // 38348.
    result = 31 * result + chunkEnabledScenes.hashCode()
    return result
  }

  override fun toString(): String =
      "SkylightFeedChunkConfig(chunkEnabled=$chunkEnabled, chunkEnabledScenes=$chunkEnabledScenes)"
}
