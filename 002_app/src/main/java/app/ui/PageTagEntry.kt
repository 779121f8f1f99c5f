/*
 * Pairs a canvas scene with a string tag, compared by value.
 */
package app.ui

data class Entry(val page: CanvasScene, val tag: String)
