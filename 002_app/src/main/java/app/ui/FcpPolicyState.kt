/*
 * Immutable snapshot of the policy tree: root key, root node, nodes by identifier.
 */
package app.ui

data class FcpPolicyState(
    val rootKey: String = "",
    val rootNode: PolicyNode? = null,
    val nodeMap: Map<String, PolicyNode> = mapOf(),
)
