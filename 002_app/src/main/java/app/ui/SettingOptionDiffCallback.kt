/*
 * Treats two options as the same item only when all fields are equal, and as having the same
 * contents when enabled and value match.
 */
package app.ui

class SettingOptionDiffCallback : DiffCallbackBase<SettingOption>() {
    override fun areItemsTheSame(oldItem: SettingOption, newItem: SettingOption): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SettingOption, newItem: SettingOption): Boolean {
        return oldItem.enabled == newItem.enabled && oldItem.value == newItem.value
    }
}
