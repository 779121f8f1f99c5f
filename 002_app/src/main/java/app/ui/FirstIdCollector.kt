/*
 * On each flow emission while the grid is visible, compares the current first-item id with the one
 * kept in a shared holder; a first sighting is only stored, while a changed id hides the grid and
 * scrolls the media area to item 0.
 */
package app.ui

class FirstIdCollector<T>(
    val firstId: String?,
    val lastFirstId: ElementRef<ValueHolder<String>>,
    val state: MediaAreaState,
    val isVisible: MutableValue<Boolean>,
) : EmissionCollector<T> {

    override suspend fun emit(value: T) {
        handleIndex((value as Number).toInt())
    }

    suspend fun handleIndex(index: Int) {
        if (!isVisible.value) return
        val id = firstId ?: return
        val holder = lastFirstId.element
        val lastId = holder.value
        // An empty holder only records the id; nothing scrolls.
        if (lastId == null) {
            holder.value = id
            return
        }
        val changed = id != lastId
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("changed: ").append(changed).append(", firstId=").append(firstId)
                .append(", lastFirstId.value=").append(lastFirstId.element.value)
        )
        if (!changed) {
            lastFirstId.element.value = firstId
            return
        }
        // 首项id变化: 隐藏并滚动到顶部
        CoroutineYield.yieldNow()
        isVisible.value = false
        state.scrollToItem(0, 0)
    }
}
