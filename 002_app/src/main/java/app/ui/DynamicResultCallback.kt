/*
 * Drops results for superseded request ids, and marks any non-true result failed before tryShow
 * runs.
 */
package app.ui

class DynamicResultCallback<T>(val requestId: Int, val holder: DynamicImageHolder) : ResultCallback3<T> {
    override fun onResult(result: T) {
        if (requestId != holder.latestId) {
            return
        }
        if (result != true) {
            holder.markFailed(requestId)
        }
        holder.tryShow(requestId)
    }
}
