/*
 * Shows or hides the top and bottom spacer views of a story detail screen, depending on whether
 * the story service reports a story layout for the hosting fragment. The story-layout answer is
 * worked out once, either through a lazy value or through a field cache, and that one answer
 * drives both isScreenAdaptionEnabled and the flags in createAdaptionParams. Adaption results and
 * the toolbar height reach the spacers through applyHeight, which hides a spacer when its height
 * is zero.
 */
package com.ss.android.ugc.feed.platform.panel.adaption.impl

import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.screenadaption.adaptionparams.ScreenAdaptionResult
import com.ss.android.ugc.feed.platform.panel.adaption.ScreenAdaptionComponent
import shared.Ability
import shared.AnimationHelper
import shared.AppServices
import shared.ComponentHosts
import shared.LazyFactory
import shared.LazyRequestImpl
import shared.LazyValue
import app.ui.ScreenAdaptionConfig
import shared.ToolbarUtils
import shared.ViewUtils

class StoryDetailScreenAdaptionComponent : ScreenAdaptionComponent() {
    private var mCacheResult: Boolean? = null
    private val mLazy = LazyRequestImpl.mLazy
    /**
     * A negative mLazy selects the lazy value; otherwise the field is left null and
     * shouldUseStoryLayout falls back to mCacheResult, so each mode reads only its own storage.
     */
    private val mLazyResult: LazyValue<Boolean>? = if (mLazy < 0) {
        LazyFactory.create {
            AppServices.INSTANCE.storyService().isStoryLayout(
                ComponentHosts.fragmentOf(this),
            )
        }
    } else {
        null
    }

    override fun getComponentName(): String {
        return "story_component"
    }

    override fun provideAbility(name: String): Ability? {
        // the ability name is matched by its hash only
        if (name.hashCode() != 1570964940) {
            return null
        }
        // Only the single name whose hash code matches gets this component back; every other name
        // gets null.
        return this
    }

    /**
     * Both branches ask the story service at most once per instance. The lazy branch depends on
     * mLazyResult being non-null whenever mLazy is negative, and the other branch stores the first
     * answer in mCacheResult.
     */
    fun shouldUseStoryLayout(): Boolean {
        if (mLazy < 0) {
            return mLazyResult!!.value
        } else {
            var result = mCacheResult
            if (result == null) {
                result = AppServices.INSTANCE.storyService().isStoryLayout(
                    ComponentHosts.fragmentOf(this),
                )
                mCacheResult = result
            }
            return result
        }
    }

    override fun isScreenAdaptionEnabled(): Boolean {
        return shouldUseStoryLayout()
    }

    /**
     * The two flags are always opposite. For example, a story layout gives (null, false, true) and
     * a non-story layout gives (null, true, false).
     */
    override fun createAdaptionParams() = ScreenAdaptionConfig(
        null,
        !shouldUseStoryLayout(),
        shouldUseStoryLayout(),
    )

    /**
     * Detaching does the same cleanup as destroying: both spacers lose any running animation.
     */
    override fun destroySpaceViews() {
        AnimationHelper.clearAnimation(topSpaceView)
        AnimationHelper.clearAnimation(bottomSpaceView)
    }

    override fun detachSpaceViews() {
        AnimationHelper.clearAnimation(topSpaceView)
        AnimationHelper.clearAnimation(bottomSpaceView)
    }

    override fun applyAdaptionResult(result: ScreenAdaptionResult) {
        // Each spacer is resized only if it exists, so a missing spacer is skipped without error.
        topSpaceView?.run { applyHeight(result.topSpaceHeight, this) }
        bottomSpaceView?.run { applyHeight(result.bottomSpaceHeight, this) }
    }

    companion object {
        @JvmStatic
        fun applyHeight(height: Int, view: View) {
            ViewUtils.setVisibility(if (height == 0) View.GONE else View.VISIBLE, view)
            val layoutParams = view.layoutParams
            layoutParams.height = height
            ViewUtils.setLayoutParams(view, layoutParams)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.run {
            // A positive toolbar height sizes the top spacer at creation, before any adaption
            // result; applyAdaptionResult replaces that height when it runs. A height of 0 or less
            // leaves the spacer untouched.
            val toolbarHeight = ToolbarUtils.getToolbarHeight(this)
            if (toolbarHeight > 0) topSpaceView?.run {
                applyHeight(toolbarHeight, this)
            }
        }
    }
}
