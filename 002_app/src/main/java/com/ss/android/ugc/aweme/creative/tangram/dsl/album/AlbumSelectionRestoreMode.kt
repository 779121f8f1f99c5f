/*
 * Parcelable choice of where media ids come from when restoring a selection: the inner ids, or a
 * list passed in by the caller.
 */
package com.ss.android.ugc.aweme.creative.tangram.dsl.album

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 恢复相册选中项时 media id 的来源
 */
sealed interface AlbumSelectionRestoreMode : Parcelable {
  @Parcelize
  data object InnerMediaIds : AlbumSelectionRestoreMode

  @Parcelize
  data class SuppliedMediaIds(val mediaIds: List<String>) : AlbumSelectionRestoreMode
}
