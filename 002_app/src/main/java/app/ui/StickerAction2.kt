/*
 * Wraps a single no-argument callback as the panel's action type.
 */
package app.ui

class StickerAction2(val callback: () -> Unit)
