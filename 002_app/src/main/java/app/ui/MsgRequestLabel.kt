/*
 * Relation label variant that carries a nullable user id.
 */
package app.ui

data class MsgRequestLabel(val uid: String?) : ProfileRelationLabel()
