package app.ui

/**
 * Name, description and avatar URL of the bulletin board edit form.
 */
internal data class BulletinBoardFormValues(var name: String?, var description: String?, var avatarUrl: String?)
