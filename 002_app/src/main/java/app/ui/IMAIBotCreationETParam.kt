/*
 * Enter method and enter-from values carried into the bot creation page.
 */
package app.ui

data class IMAIBotCreationETParam(
    val enterMethod: String,
    val enterFrom: String
)
