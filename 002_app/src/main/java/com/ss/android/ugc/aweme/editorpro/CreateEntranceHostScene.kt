/*
 * Hosts a CreateEntranceScene as a child inside a full-size FrameLayout with id R.id.h5d, which
 * onCreateView builds. The child is created on first use, either through a LazyValue when
 * sceneFlag is negative or through a cached field otherwise. show() attaches the child on its
 * first call and then forwards, and hide() forwards only once it is attached. onCreate sets
 * EntranceStyle.flag from a setting, and onViewCreated resolves the ShortVideoContext and picks
 * which observer to register. show() needs the container view to exist, because the child is added
 * into it.
 */
package com.ss.android.ugc.aweme.editorpro

import X.CameraOccupiedKey
import X.CelebrationTypes
import X.CreateEntranceScene
import X.DarkModeChecker
import X.DiContainer
import X.Dispatchers2
import X.EditorScene
import X.EntranceStyle
import X.EntranceStyleSetting
import X.FeatureFlags52
import X.LazyFactory
import X.LazyValue
import X.ShortVideoUtils
import X.ViewUtils
import X.launch
import X.observeScene
import X.registerAls
import X.setupScene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

import online.lihon.tiktok.R

class CreateEntranceHostScene(val diContainer: DiContainer) : EditorScene() {

    override fun getTag(): String = "CreateEntranceScene"

    override fun occupiedKey(): CameraOccupiedKey = CameraOccupiedKey.CREATE_SCENE
    override fun keepAlive(): Boolean = true

    /**
     * Filled on the first onViewCreated from diContainer when sceneFlag is non-negative, and never
     * touched on the lazy path.
     */
    var shortVideoContext: ShortVideoContext? = null


    // A negative flag switches to lazily created values instead of the cached fields.
    private val sceneFlag = FeatureFlags52.sceneFlag
    /**
     * These are non-null only when sceneFlag is negative; sceneFlag is read once into a val, so
     * the !! accesses guarded by the same check stay consistent.
     */
    private val lazyScene: LazyValue<CreateEntranceScene>? = if (sceneFlag < 0) LazyFactory.create { CreateEntranceScene(diContainer) } else null
    private val lazyShortVideoContext: LazyValue<ShortVideoContext?>? = if (sceneFlag < 0) LazyFactory.create { diContainer.get(null, ShortVideoContext::class.java) } else null

    private var entranceScene: CreateEntranceScene? = null
    /**
     * Both paths hand out one instance per host; the non-lazy path caches it in entranceScene and
     * calls requireSceneContext before the first creation.
     */
    fun getEntranceScene(): CreateEntranceScene {
        if (sceneFlag < 0) {
            return lazyScene!!.value
        }
        entranceScene?.let {
            return it
        }
        requireSceneContext()
        if (CelebrationTypes.isEnabled()) {
            lifecycleScope.launch(Dispatchers2.main) {
            }
        }

        val editorScene = CreateEntranceScene(diContainer)
        entranceScene = editorScene
        return editorScene
    }

    override fun show() {
        val scene = getEntranceScene()
        // The start time is restamped on every show, even when the child is already attached.
        scene.startTime = System.currentTimeMillis()
        // Adding only when not yet added keeps repeated show calls from attaching the child twice
        // into the h5d container.
        if (!isAdded(scene)) {
            add(R.id.h5d, scene, getTag())
            show(scene)
        }
        scene.show()
    }

    override fun hide() {
        // Calling hide before any show may still create the child through getEntranceScene, but
        // since it is not added, nothing is hidden.
        if (isAdded(getEntranceScene()))
            getEntranceScene().hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = sceneContext ?: return
        // 0 enables the style, 1 disables it, 2 follows the context's dark mode.
        val mode = (EntranceStyleSetting.mode.value as Number).toInt()
        // Any value other than 1 or 2 falls to the else branch and enables the style, so mode 5
        // yields true, while mode 2 in dark mode also yields true.
        EntranceStyle.flag = when (mode) {
            1 -> false
            2 -> DarkModeChecker.isDarkMode(context)
            else -> true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val parent = FrameLayout(requireSceneContext()).apply {
            id = R.id.h5d
        }
        ViewUtils.setLayoutParams(parent, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerAls {}
        // Without the lazy flag, the elvis operator fetches the context from diContainer only
        // while the field is null and then caches it.
        val context = if (sceneFlag < 0) lazyShortVideoContext!!.value else shortVideoContext ?: diContainer.get(null, ShortVideoContext::class.java).also {
            shortVideoContext = it
        }
        if (ShortVideoUtils.isEligible(context)) {
            setupScene {}
            observeScene(null) {
                this@CreateEntranceHostScene
            }
        } else {
            // For contexts that are not eligible, each observed value is written into
            // EntranceStyle.flag, overriding the value set in onCreate.
            setupScene {}
            observeScene(null) {
                EntranceStyle.flag = it
            }
        }
    }
}
