/*
 * Holds one workflow link as a pair of from and to strings, with value equality.
 */
package app.ui

data class AIGCWorkflowLink(val from: String, val to: String)
