/*
 * Holds a scene and its context; the secondary constructor takes them context-first.
 */
package app.ui

data class CanvasShellLaunch private constructor(
    @JvmField val page: CanvasScene,
    @JvmField val context: AiCanvasContext
) {
    constructor(context: AiCanvasContext, page: CanvasScene) : this(page, context)
}
