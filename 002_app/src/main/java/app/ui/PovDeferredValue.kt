/*
 * Holds a SnapshotSource-producing function alongside an untyped value.
 */
package app.ui

internal class PovDeferredValue(
    val snapshotProvider: () -> SnapshotSource,
    val value: Any?
)
