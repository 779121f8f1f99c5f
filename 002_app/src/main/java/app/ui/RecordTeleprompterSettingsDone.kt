/*
 * Wraps the chosen teleprompter preferences in a single immutable value.
 */
package app.ui

data class RecordTeleprompterSettingsDone(val preferences: RecordTeleprompterPreferences)
