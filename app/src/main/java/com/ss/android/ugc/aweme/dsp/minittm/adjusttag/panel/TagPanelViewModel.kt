/*
 * Holds the panel's tag lists and keeps the playing tag selected at the front. adjustTags stores
 * loaded tags wrapped as FOR_YOU items, while selectableTags carries the ordering and selected
 * flags that updateSelectedTag, insertTagFirst and moveTagToFront change. Both lists are guarded
 * by the instance monitor, which show() in the assem also locks. The page context set by the assem
 * picks the player controller queried for the current tag, and onCleared uses it to detach this
 * listener. onCurrentTagChanged publishes ExistingTagState or NewTagState, and the other listener
 * callbacks do nothing.
 */
package com.ss.android.ugc.aweme.dsp.minittm.adjusttag.panel

import app.ui.AdjustTagItem
import app.ui.ExistingTagState
import app.ui.NewTagState
import app.ui.PlaySource
import app.ui.Playable
import app.ui.PlayableState
import app.ui.PlayerServiceLocator
import app.ui.TagItem
import app.ui.TagKeyHelper
import app.ui.TagKind
import app.ui.TagPanelListener
import app.ui.TagPanelState
import app.ui.TagSnapshot
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.dsp.common.model.PlayAdjustTag
import com.ss.android.ugc.aweme.dsp.minittm.multpage.PageContext

class TagPanelViewModel : AssemViewModel<TagPanelState>(), TagPanelListener {
    @JvmField
    var pageContext: PageContext? = null
    // ===== 状态管理 =====
    @JvmField
    val adjustTags: MutableList<TagItem> = ArrayList()
    @JvmField
    val selectableTags: MutableList<TagItem> = ArrayList()

    override fun defaultState(): TagPanelState {
        return TagPanelState(null, null, null)
    }

    /**
     * Detaches from the last context's player when the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        pageContext?.let { context ->
            PlayerServiceLocator.findService(context.playerKey)?.getPlayerController("")?.removeListener(this)
        }
    }

    @Synchronized
    fun getSelectableTags(): List<TagItem> {
        // Returns the live list rather than a copy, so callers holding it outside the lock see
        // later changes.
        return selectableTags
    }

    @Synchronized
    fun getAdjustTags(): List<TagItem> {
        return adjustTags
    }

    // ================= 保持选中 =================
    @Synchronized
    fun updateSelectedTag() {
        // Any null link from page context down to the current tag leaves the list untouched.
        pageContext
            ?.let { context -> PlayerServiceLocator.findService(context.playerKey)?.getPlayerController("") }
            ?.queue
            ?.currentTagSnapshot()
            ?.currentTag()
            ?.also { tag ->
                val currentTag = TagItem(tag)
                var foundForCurrentTag: TagItem? = null

                val tagPanelLibraryAndDownloadedList = getSelectableTags()

                // A FOR_YOU current tag matches any item of FOR_YOU kind and type rather than an
                // equal item. Example: [A, F1, B] with F1 of that kind ends as [F1, A, B], with
                // only F1 selected.
                if (tag.kind == TagKind.FOR_YOU && tag.adjustTag.type == TagKind.FOR_YOU.typeName) {
                    for (tagItem in tagPanelLibraryAndDownloadedList) {
                        val targetType = TagKind.FOR_YOU.typeName
                        if (tagItem.item.kind == TagKind.FOR_YOU && tagItem.item.adjustTag.type == targetType) {
                            tagItem.selected = true
                            foundForCurrentTag = tagItem
                        } else {
                            tagItem.selected = false
                        }
                    }

                    if (foundForCurrentTag != null) {
                        moveTagToFront(foundForCurrentTag)
                    } else {
                        currentTag.selected = true
                        insertTagFirst(currentTag)    // 插入队头
                    }
                } else {
                    // Other tags match by TagItem equality; on a match the equal list element is
                    // removed, and the fresh currentTag, marked selected, takes index 0.
                    for (tagItem in tagPanelLibraryAndDownloadedList) {
                        if (tagItem == currentTag) {
                            currentTag.selected = true
                            foundForCurrentTag = currentTag
                        } else {
                            tagItem.selected = false
                        }
                    }
                    if (foundForCurrentTag != null) {
                        moveTagToFront(currentTag)
                    } else {
                        currentTag.selected = true
                        insertTagFirst(currentTag)    // 插入队头
                    }

                }
            }
    }


    @Synchronized
    fun insertTagFirst(tagItem: TagItem) {
        // Inserts at index 0 and shifts the rest right.
        ListProtector.add(selectableTags, 0, tagItem)
    }

    /** 将已在列表中的标签移动到表头 */
    @Synchronized
    fun moveTagToFront(tagItem: TagItem) {
        // Does nothing when the item is absent; remove drops the first equal element, and the
        // given item is re-added at index 0.
        if (selectableTags.indexOf(tagItem) >= 0) {
            selectableTags.remove(tagItem)
            ListProtector.add(selectableTags, 0, tagItem)
        }
    }

    @Synchronized
    fun replaceForYouTags(newForYouTags: List<PlayAdjustTag>) {
        // Empty input leaves the list as it is.
        if (newForYouTags.isEmpty()) return

        // 1. 将 FOR_YOU 列表映射成 TagItem
        val feedForYouItems = newForYouTags.map {
            TagItem(AdjustTagItem(TagKind.FOR_YOU, it))
        }

        // 2. 在当前列表中找到已经存在的 FOR_YOU 项
        val existingForYouItem = selectableTags.find {
            val tagItem = it.item
            val forYouItemTypeName = TagKind.FOR_YOU.typeName
            tagItem.kind == TagKind.FOR_YOU && tagItem.adjustTag.type == forYouItemTypeName
        }

        // 3. 与新列表匹配时删除
        if (existingForYouItem in feedForYouItems) {
            selectableTags.remove(existingForYouItem)
        }

        // 4. 将新的项添加到列表
        selectableTags.addAll(feedForYouItems)
    }


    @Synchronized
    fun setAdjustTags(tags: List<PlayAdjustTag>) {
        // Clears first, so empty input leaves adjustTags empty; every tag is wrapped as FOR_YOU
        // whatever its type.
        adjustTags.clear()
        if (tags.isEmpty()) return
        adjustTags.addAll(tags.map { TagItem(AdjustTagItem(TagKind.FOR_YOU, it)) })
    }

    /**
     * The player's current tag state wins over newTag: its item becomes the panel tag, and nothing
     * happens if it is missing or shares newTag's key.
     */
    override fun onCurrentTagChanged(newTag: AdjustTagItem) {
        val payloadTag = (pageContext
            ?.let { context ->
                PlayerServiceLocator
                    .findService(context.playerKey)
                    ?.getPlayerController("")
                    ?.currentTagState()
            })?.item ?: return

        /*------------ 1. 去重 ------------*/
        if (TagKeyHelper.keyOf(newTag) == TagKeyHelper.keyOf(payloadTag)) return

        /*------------ 2. 构造 TagItem ------------*/
        val newPanelTag = TagItem(payloadTag)

        /*------------ 3. 已在列表 ⇒ 高亮自己 ------------*/
        val isTagExitInInLibraryOrDownloaded = newPanelTag in getSelectableTags()
        // A tag already in selectableTags is only highlighted; the list is not reordered.
        if (isTagExitInInLibraryOrDownloaded) {
            setState(ExistingTagState(newPanelTag))
            return
        }
        /*------------ 4. 新标签 ⇒ 插入库、高亮自己 ------------*/
        val isAutoReport = newTag.kind == AdjustTagItem.DEFAULT.kind && payloadTag.kind == TagKind.FOR_YOU
        // 更新状态
        insertTagFirst(newPanelTag)
        // isAutoReport is true when newTag has the default kind and the player's tag is FOR_YOU;
        // it travels with the inserted tag.
        setState(
            NewTagState(
                isAutoReport,
                newPanelTag
            )
        )
    }

    /**
     * The remaining listener callbacks are no-ops.
     */
    override fun onPlayableStateChanged(
        playableState: PlayableState,
        playable: Playable
    ) {

    }

    override fun onPlayableListChanged(
        list: List<Playable>
    ) {

    }

    override fun onSourceChanged(source: PlaySource) {
    }

    override fun onTagSelected(tag: AdjustTagItem?) {
    }

    override fun onTagListUpdated(
        snapshot: TagSnapshot
    ) {

    }

    override fun onTagsRefreshed(
        snapshot: TagSnapshot
    ) {
    }
}
