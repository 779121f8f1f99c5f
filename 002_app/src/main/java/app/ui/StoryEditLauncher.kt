/*
 * Pushes the story edit container scene onto the current activity's navigation scene. It reads the
 * top scene, optionally builds a result callback and calls LLLLIIL on the navigation scene. It
 * then ensures the creative tools plugin is loaded and sets arguments, the transition animation
 * and transparency before pushing the target with LLLLLZIL.
 */
package app.ui

import Y.SceneFinishRunnable
import android.content.Context
import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import online.lihon.tiktok.R

object StoryEditLauncher {
    /**
     * 跳转到故事编辑页面
     *
     * [requestCode] 设置响应码
     */
    @JvmStatic
    fun launchStoryEdit(context: Context, args: Bundle?, requestCode: Int?) {
        val activity = context.findActivity()
        // Returns silently unless the context resolves to an AssemActivityBase whose top scene is
        // a SceneState.
        val navScene = (activity as? AssemActivityBase)?.navigationScene?.LLLLIL() as? SceneState
            ?: return
        // A callback is attached only when there is a request code; it captures this scene's
        // embedded id, so results return only while that id matches.
        val config = requestCode?.let { code ->
            SafSceneConfigBuilder().apply {
                callback = EmbeddedSceneResultCallback(navScene, (navScene as? BaseMediaScene)?.embeddedSceneId, code)
            }
        }

        val scene = (activity as AssemActivityBase).navigationScene ?: return
        scene.LLLLIIL()
        val currentScene = activity.navigationScene?.LLLLIL() as? SceneState ?: return

        pluggableSpi<CreativeToolsPluginService>()?.ensurePluginLoaded()

        // The cast throws if the router returns a scene that is not a BaseMediaScene.
        val targetScene = ServiceLocator5.getInstance().router.findScene("StoryEditContainerScene") as BaseMediaScene
        targetScene.arguments = SceneArgs.from(args)
        val builder = config ?: SafSceneConfigBuilder()

        val animPair = SceneTransitionAnims.animationPair(targetScene.startAnimationType)
        val enterAnim = animPair.first
        val exitAnim = animPair.second
        // With both animations 0, no resource animation runs; otherwise a 0 side is replaced by
        // R.anim.bj, so (0, x) becomes (bj, x).
        val animation = if (enterAnim == 0 && exitAnim == 0) {
            NavigationResult()
        } else {
            val en = if (enterAnim == 0) R.anim.bj else animPair.first
            val ex = if (exitAnim == 0) R.anim.bj else animPair.second
            ResourceAnimationExecutor(en, activity, ex)
        }
        animation.setCallback(
            SceneFinishRunnable(
                targetScene,
                scene,
                animation,
                8
            )
        )
        builder.animation = animation

        // The push is opaque only when the target is shown and the current scene is either root or
        // a TransparentOverlayScene; otherwise it is transparent.
        if (ServiceLocator5.getInstance().router.isShown(targetScene.scene)
            && ServiceLocator5.getInstance().router.isRoot(currentScene.scene)
        ) {
            builder.transparent = false
        } else {
            if (ServiceLocator5.getInstance().router.isShown(targetScene.scene)
                && currentScene.scene is TransparentOverlayScene
            ) {
                builder.transparent = false
            } else {
                builder.transparent = true
            }
        }

        scene.LLLLLZIL(targetScene, builder.build())
    }
}
