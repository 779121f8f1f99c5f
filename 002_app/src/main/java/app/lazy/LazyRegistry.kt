/*
 * Reads the "show_creation_notice_dialog" setting on first access and keeps the result for later
 * reads.
 */
package app.lazy

import app.config3.SettingsReader

object LazyRegistry {
    val value: Lazy<Any?> = lazy { SettingsReader.read<Any?>("show_creation_notice_dialog") }
}
