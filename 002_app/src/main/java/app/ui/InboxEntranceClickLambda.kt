/*
 * Sends the inbox entrance type and state update, discarding its result and any failure.
 */
package app.ui

public suspend fun InboxEntranceClickLambda(entranceType: Int, entranceState: Int) {
    runCatching { StrangerUnlimitApi.inboxEntranceApi.value.inboxEntranceUpdate(entranceType, entranceState) }
}
