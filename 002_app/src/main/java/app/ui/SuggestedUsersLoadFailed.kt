/*
 * State recorded when loading suggested guests fails, carrying the thrown error.
 */
package app.ui

data class SuggestedUsersLoadFailed(val error: Throwable) : AbstractState()
