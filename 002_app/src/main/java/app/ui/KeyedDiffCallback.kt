/*
 * Diff callback that treats items as the same only when they are equal. Two AddressItemVO values
 * have the same contents when their dto keys match.
 */
package app.ui

/**
 * 适用于使用唯一 key 标识每个 dataSource 单元的 diff callback.
 */
class KeyedDiffCallback : DiffCallbackBase<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is AddressItemVO && newItem is AddressItemVO)
            oldItem.dto.key == newItem.dto.key
        else
            oldItem == newItem
    }
}
