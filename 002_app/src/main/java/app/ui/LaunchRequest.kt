/*
 * Immutable bundle of the canvas service, launch host and source message reference, with
 * data-class equality and copy.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef

data class LaunchRequest(val service: IIMAiCanvasService, val host: LaunchHost, val sourceMessage: AiCanvasMessageRef)
