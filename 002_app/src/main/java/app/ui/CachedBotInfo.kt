/*
 * Holds a bot's subtype code with an optional idempotent id, compared by value.
 */
package app.ui

data class CachedBotInfo(val subBotType: Int, val idempotentId: String?)
