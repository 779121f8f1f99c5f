/*
 * Mutable success and failure hooks, defaulting to no-ops, in a Serializable holder.
 */
package app.ui

import java.io.Serializable

class ResultCallbacks(
    var onSuccess: () -> Unit = {},
    var onFail: () -> Unit = {}
) : Serializable
