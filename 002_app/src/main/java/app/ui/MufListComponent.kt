/*
 * Backs a relation user list panel: it registers the user and empty cells at creation, hands the
 * page view model's lazy page source to the footer, and removes users by uid so the list never
 * stays empty but shows a placeholder item instead.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.fragment.muflist.MufEmptyCell
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufUserCell

class MufListComponent(private val pageViewModel: MufListPageViewModel) : BaseFeedPanel() {
    override fun getFooter(): ChunkLayout<String> {
        return pageViewModel.lazyPageSource.value as ChunkLayout<String>
    }

    fun isEmptyPlaceholderOnly(): Boolean {
        return editStickerScene.getItems().size == 1 &&
                ListUtils3.getFirstItem(editStickerScene.getItems()) is EmptyPlaceholderItem
    }

    override fun onCreate() {
        registerCell(MufUserCell::class.java)
        registerCell(MufEmptyCell::class.java)
    }

    @Synchronized
    fun removeUserByUid(uid: String?) {
        if (uid == null) return
        val item = editStickerScene.getItems().find { item ->
            if (item is MufUserItem && item.item.uid == uid) return@find true
            return@find false
        }
        item?.let {
            ListState2.removeItem(editStickerScene, it)
        }
        //最后一条用户数据的时候直接刷新列表
        if (editStickerScene.getItems().isEmpty()) {
            // This also runs when no user matched the uid, so an already empty list gets a
            // placeholder too; after this, isEmptyPlaceholderOnly reports true.
            ListState2.addItem(editStickerScene, EmptyPlaceholderItem())
        }
    }
}
