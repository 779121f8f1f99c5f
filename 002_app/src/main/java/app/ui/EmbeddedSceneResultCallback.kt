/*
 * Passes a scene result to the host BaseMediaScene only when its embedded scene id equals the id
 * captured at creation.
 */
package app.ui

import com.bytedance.scene.Scene

class EmbeddedSceneResultCallback(
    val host: SceneState,
    val parentSceneId: String?,
    val requestCode: Int
) : ResultCallback(host as Scene?) {

    override fun onResult(result: Any?) {
        val base = host as? BaseMediaScene
        if (base?.embeddedSceneId != parentSceneId) {
            return
        }
        // Null becomes code 0 with no data; results that are not ResultPayload are ignored.
        if (result == null) {
            base?.onResult(requestCode, 0, null)
            return
        }
        if (result is ResultPayload) {
            base?.onResult(requestCode, result.code, result.data)
            return
        }
    }
}
