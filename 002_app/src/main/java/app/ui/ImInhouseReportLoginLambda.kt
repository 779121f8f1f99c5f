/*
 * Reports an in-house login, discarding both its result and any thrown exception.
 */
package app.ui

public suspend fun ImInhouseReportLoginLambda() {
    runCatching { StrangerUnlimitApi.inhouseApi.value.reportInhouseLogin() }
}
