/*
 * Read-only bundle tying an untyped payload and UUID to fingerprint state.
 */
package app.ui

import java.util.UUID

class PovUploadTask(
    val payload: Any?,
    val id: UUID,
    val fingerprint: Fingerprint,
    val registry: PovJobRegistry,
    val provider: () -> Fingerprint
)
