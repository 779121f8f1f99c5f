/*
 * List entry for a bulletin settings link, matched across list updates by entranceKey and redrawn
 * when any field differs.
 */
package app.ui

data class BulletinSettingNewEntryItem(
    val entranceKey: String,
    val title: String,
    val jumpSchema: String,
    val needShowNewTag: Boolean,
    val onTagConsumed: () -> Unit,
    val clickEnabled: Boolean,
    val onClickTrack: (() -> Unit)?,
    val uiConfig: BulletinEntryUiConfig?,
) : ListItem2 {

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other is BulletinSettingNewEntryItem && other.entranceKey == entranceKey
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        // Uses data class equality, so the two callbacks are compared by reference.
        return this == other
    }

    override fun getChangePayload(other: ListItem2): Any? = null
}
