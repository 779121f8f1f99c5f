/*
 * Sets caller-given toast text and next-button title on an album UI DSL, using 3 media columns
 * when the ColumnCountConfig count is 1 and 4 otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumUIConfigModelDsl

// Album UI configuration action class
class UiConfigAction(
    private val maxLimitToastText: String,
    private val nextButtonTitle: String
) : Function1<AlbumUIConfigModelDsl, Unit> {
    override fun invoke(dsl: AlbumUIConfigModelDsl) {
        val isSingleColumn = ColumnCountConfig.columnCount.value == 1
        dsl.mediaListColumns = if (isSingleColumn) 3 else 4
        dsl.maxLimitToastText = maxLimitToastText
        dsl.bottomActionBar(BottomActionBarType2) {
            it.nextBtnTitle = nextButtonTitle
        }
    }
}
