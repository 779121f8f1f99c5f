/*
 * Pairs an import source item with the MediaModel built for it.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.ugc.aweme.creation.base.ImportItemModel

data class ImportModelParseResult(
    val source: ImportItemModel,
    val mediaModel: MediaModel
)
