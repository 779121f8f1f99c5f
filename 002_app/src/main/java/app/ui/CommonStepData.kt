/*
 * Step parameters with a step name and scene, an empty otvCode and no placement lookup by default.
 */
package app.ui

data class CommonStepData(
    val stepName: String,
    val scene: String,
    val otvCode: String = "",
    val needGetUserPlacement: Boolean = false,
) : AddYoursDetailParams
