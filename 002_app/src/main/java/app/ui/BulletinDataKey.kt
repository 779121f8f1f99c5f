/*
 * Names one typed data-center value, with an optional validity check and two flags.
 */
package app.ui

class BulletinDataKey<T>(
    val name: String,
    val validate: (T?) -> Boolean = { true },
    val persistent: Boolean = false,
    val ephemeral: Boolean = false,
)
