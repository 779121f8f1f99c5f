/*
 * Describes a selfie without a task id: expression URL and generation URI.
 */
package app.ui

data class MissingSelfie(
    val expressionUrl: String,
    val generationUri: String
) : ItemProvider2
