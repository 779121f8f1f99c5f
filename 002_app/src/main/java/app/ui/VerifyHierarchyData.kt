/*
 * Carries an optional VerifyContext as detail parameters for AddYoursDetailParams.
 */
package app.ui

data class VerifyHierarchyData(
    val ctx: VerifyContext?,
) : AddYoursDetailParams.DetailParams
