/*
 * Forwards a result to the host BaseMediaScene only when its embedded scene id equals sceneId;
 * null becomes code 0 without data, and values that are not ResultPayload are dropped.
 */
package app.ui

import com.bytedance.scene.Scene

class SceneResultCallback(
    val host: SceneState,
    val sceneId: String?,
    val requestCode: Int
) : ResultCallback(host as Scene?) {

    override fun onResult(result: Any?) {
        val base = host as? BaseMediaScene
        val incoming = base?.embeddedSceneId
        if (incoming != sceneId) return

        if (result == null) {
            base?.onResult(requestCode, 0, null)
        } else if (result is ResultPayload) {
            base?.onResult(requestCode, result.code, result.data)
        }
    }
}
