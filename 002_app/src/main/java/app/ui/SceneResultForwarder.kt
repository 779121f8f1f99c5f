/*
 * Forwards ResultPayload results to a host BaseMediaScene whose embedded scene id equals sceneId;
 * unlike the similar callbacks, null results are dropped.
 */
package app.ui

class SceneResultForwarder(
    val host: SceneState,
    val sceneId: String?,
    val requestCode: Int
) : SafResultCallback {

    override fun onResult(result: Any?) {
        val base = host as? BaseMediaScene ?: return
        val embeddedId = base.embeddedSceneId
        if (embeddedId != sceneId) return

        if (result !is ResultPayload) return
        base.onResult(requestCode, result.code, result.data)
    }
}
