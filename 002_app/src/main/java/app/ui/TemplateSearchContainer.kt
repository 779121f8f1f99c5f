/*
 * Hosts a full-size FrameLayout scene whose content is filled in by a caller-supplied builder.
 * onCreateView builds the frame on a cached scene context with a cached generated id and applies a
 * themed background when one resolves; onViewCreated then passes the registry from
 * ActivityHelper.install and a new SearchSceneState to the builder. When lazyInitMode is negative,
 * the context and id come from Kotlin lazy delegates; otherwise they come from nullable fields
 * filled on first use.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import online.lihon.tiktok.R

class TemplateSearchContainer(
    private val host: DiContainer?,
    private val contentBuilder: ((ComponentRegistry, SearchSceneState) -> Unit)?
) : SceneHost() {

    val lazyInitMode = FeatureFlags.lazyInitMode
    /**
     * Despite its name, this holds the scene context used for the frame; it exists only when
     * lazyInitMode is negative, which is why the later !! reads sit behind the same check.
     */
    private val contentBuilderLazy = if (lazyInitMode < 0) lazy { requireSceneContext() } else null
    private val viewIdLazy = if (lazyInitMode < 0) lazy { View.generateViewId() } else null
    private var sceneContext: Context? = null
    private var viewId: Int? = null

    fun getContainerId(): Int {
        // The id is generated once and then reused, so every call returns the same value.
        return if (lazyInitMode < 0) viewIdLazy!!.value else viewId ?: View.generateViewId().also { viewId = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val frame = FrameLayout(
            if (lazyInitMode < 0) contentBuilderLazy!!.value else sceneContext ?: requireSceneContext().also { sceneContext = it }
        )
        frame.id = getContainerId()
        // -1 is MATCH_PARENT for width and height, so the frame fills its parent.
        frame.applyLayoutParams(FrameLayout.LayoutParams(-1, -1))
        // The background is set only when the attribute resolves to a resource id under the
        // resolved theme.
        AttrResolver.resolveResourceId(R.attr.a04, ThemeUtils.resolveTheme(frame.context, true))?.let(frame::setBackgroundResource)
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a builder the view stays an empty frame, and no binding or install runs.
        val builder = contentBuilder ?: return
        AlsTracker.bind(this) { }
        ActivityResolver.resolve(this) { }
        ActivityHelper.install(this, null) { registry ->
            val state = SearchSceneState()
            builder(registry, state)
        }
    }
}
