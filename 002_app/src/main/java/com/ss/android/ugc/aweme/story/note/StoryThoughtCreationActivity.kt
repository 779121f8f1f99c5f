/*
 * Hosts thought creation. It reads optional route arguments and picks one of two activity-scoped
 * view models according to the avatar experiment gate. Route arguments are copied into that view
 * model, which gets a fresh creationId on every onCreate. The matching fragment is added only on
 * first creation. It also overrides enter and exit animations, layers theme overlays in setTheme,
 * and brackets lifecycle callbacks with trace calls.
 */
package com.ss.android.ugc.aweme.story.note

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.AppDispatchers
import app.ui.AttrResolver
import app.ui.CreationIdGenerator
import app.ui.DraftData
import app.ui.ExperimentGate
import app.ui.LazyConfig
import app.ui.SaveDraftAction
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.TransitionHelper
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * The thought moment creation page.
 */
class StoryThoughtCreationActivity : BaseActivity() {
    /**
     * Caches used only when lazyMode is zero or positive; they start null after every recreation.
     */
    var avatarViewModel: StoryThoughtAvatarCreationVM? = null
    var creationViewModel: StoryThoughtCreationVM? = null
    val lazyMode = LazyConfig.mode

    /**
     * Each delegated argument is null when the route omits it. Booleans use the boxed Java type so
     * absence stays null, and later `== true` checks turn absence into false.
     */
    val enterFrom: String? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::enterFrom, "enter_from", String::class.java
    )
    private val enterMethod: String? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::enterMethod, "enter_method", String::class.java
    )
    private val publishLandingPage: String? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::publishLandingPage, "publish_landing_page", String::class.java
    )
    private val draft: DraftData? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::draft, "draft", DraftData::class.java
    )
    private val draftFromNotification: DraftData? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::draftFromNotification, "draft_from_notification", DraftData::class.java
    )
    private val avatarThoughtsText: String? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::avatarThoughtsText, "avatar_thoughts_text", String::class.java
    )
    private val tryItOutPosition: String? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::tryItOutPosition, "try_it_out_position", String::class.java
    )
    private val isFromNewUserGuide: Boolean? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::isFromNewUserGuide, "is_from_new_user_guide",
        Boolean::class.javaObjectType
    )
    private val hasAvatarPrompt: Boolean? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::hasAvatarPrompt, "has_avatar_prompt", Boolean::class.javaObjectType
    )
    private val fromSocialMediaPicker: Boolean? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::fromSocialMediaPicker, "from_social_media_picker",
        Boolean::class.javaObjectType
    )
    private val defaultBackgroundId: String? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::defaultBackgroundId, "default_background_id", String::class.java
    )
    private val isFromAvatarThoughtPrompt: Boolean? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::isFromAvatarThoughtPrompt, "is_from_avatar_thought_prompt",
        Boolean::class.javaObjectType
    )
    private val storyArchiveTabName: String? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::storyArchiveTabName, "story_archive_tab_name", String::class.java
    )
    private val disablePostPublishRedirect: Boolean? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::disablePostPublishRedirect, "disable_post_publish_redirect",
        Boolean::class.javaObjectType
    )
    val thoughtsText: String? by RouteArgExtension.optionalArg(
        this, StoryThoughtCreationActivity::thoughtsText, "thoughts_text", String::class.java
    )

    // A negative mode resolves the view models through lazy delegates, otherwise they are cached on first use.
    val creationViewModelLazy: Lazy<StoryThoughtCreationVM>? =
        if (lazyMode < 0) lazy { createCreationViewModel() } else null
    val avatarViewModelLazy: Lazy<StoryThoughtAvatarCreationVM>? =
        if (lazyMode < 0) lazy { createAvatarViewModel() } else null

    /**
     * Called on every activity creation in eager mode. After recreation the provider returns the
     * existing view model, so these fields are rewritten and enterTimeMS is reset to the new
     * creation time.
     */
    private fun createCreationViewModel(): StoryThoughtCreationVM {
        val viewModel = ViewModelProvider(this).get(StoryThoughtCreationVM::class.java)
        viewModel.enterFrom = enterFrom
        viewModel.enterMethod = enterMethod
        viewModel.fromSocialMediaPicker = fromSocialMediaPicker == true
        viewModel.enterTimeMS = System.currentTimeMillis()
        viewModel.tabName = storyArchiveTabName
        viewModel.disablePostPublishRedirect = disablePostPublishRedirect == true
        // An empty or missing argument leaves the LiveData's current value untouched.
        if (!thoughtsText.isNullOrEmpty()) {
            viewModel.thoughtsText.value = thoughtsText
        }
        return viewModel
    }

    private fun createAvatarViewModel(): StoryThoughtAvatarCreationVM {
        val viewModel = ViewModelProvider(this).get(StoryThoughtAvatarCreationVM::class.java)
        viewModel.enterFrom = enterFrom
        viewModel.enterMethod = enterMethod
        viewModel.fromSocialMediaPicker = fromSocialMediaPicker == true
        viewModel.tryItOutPosition = tryItOutPosition
        // Entries from the personal homepage always land back on it after publishing.
        viewModel.publishLandingPage = if (enterFrom != "personal_homepage") {
            publishLandingPage
        } else {
            "personal_homepage"
        }
        viewModel.isFromNewUserGuide = isFromNewUserGuide == true
        viewModel.hasAvatarPrompt = hasAvatarPrompt == true
        viewModel.draftFromNotification = draftFromNotification
        viewModel.isFromAvatarThoughtPrompt = isFromAvatarThoughtPrompt == true
        viewModel.tabName = storyArchiveTabName
        viewModel.disablePostPublishRedirect = disablePostPublishRedirect == true
        viewModel.thoughtsText = thoughtsText
        // Arguments are read into locals on the calling thread so the background coroutine works
        // on fixed values instead of reading the delegates itself.
        val draftData = draft
        val initialAvatarThoughtsText = avatarThoughtsText
        val backgroundId = defaultBackgroundId
        // The draft is applied asynchronously on the background dispatcher, so the view model is
        // returned before SaveDraftAction finishes. viewModelScope cancels the job when the view
        // model is cleared.
        viewModel.viewModelScope.launch(AppDispatchers.background) {
            SaveDraftAction(draftData, viewModel, initialAvatarThoughtsText, backgroundId).run()
        }
        return viewModel
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Any failure is ignored so attaching the context never fails.
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    override fun finish() {
        super.finish()
        // Zero disables the exit animation when animations are off; if the check throws, the
        // normal exit animation is used.
        val exitAnim = try {
            if (TransitionHelper.isAnimationDisabled(this)) 0 else R.anim.fy
        } catch (e: Throwable) {
            R.anim.fy
        }
        overridePendingTransition(0, exitAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true and false trace calls mark the start and end of onCreate.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtCreationActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        val enterAnim = try {
            if (TransitionHelper.isAnimationDisabled(this)) 0 else R.anim.j0
        } catch (e: Throwable) {
            R.anim.j0
        }
        overridePendingTransition(enterAnim, 0)
        // The gate is read again when choosing the fragment, so both reads must agree for the
        // fragment to find the view model it expects.
        if (ExperimentGate.getStoryThoughtAvatar()) {
            val viewModel = if (lazyMode < 0) {
                avatarViewModelLazy!!.value
            } else {
                avatarViewModel ?: createAvatarViewModel().also { avatarViewModel = it }
            }
            // A new id is generated on every onCreate, including recreation after a configuration
            // change.
            viewModel.creationId = CreationIdGenerator.generate(null)
        } else {
            val viewModel = if (lazyMode < 0) {
                creationViewModelLazy!!.value
            } else {
                creationViewModel ?: createCreationViewModel().also { creationViewModel = it }
            }
            viewModel.creationId = CreationIdGenerator.generate(null)
        }
        // On restore the fragment manager re-adds the saved fragment itself, so adding it here too
        // would create a duplicate under the "ThoughtCreation" tag.
        if (savedInstanceState == null) {
            val fragmentClass = if (ExperimentGate.getStoryThoughtAvatar()) {
                StoryThoughtAvatarCreationFragment::class.java
            } else {
                StoryThoughtCreationFragment::class.java
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(fragmentClass, Bundle(0), "ThoughtCreation")
            transaction.commit()
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtCreationActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtCreationActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtCreationActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtCreationActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.story.note.StoryThoughtCreationActivity", "onStart", false)
    }

    override fun onStop() {
        super.onStop()
        // When the optimizer holds a context, pre-draw listeners are dispatched twice, once here
        // and once below; each dispatch swallows its own errors.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.story.note.StoryThoughtCreationActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeConfig.getMode() != 0) {
            // Skipping the four overlay styles themselves stops a call with one of them from
            // stacking another overlay.
            if (resid !in listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)) {
                // Two theme attributes choose the overlays: g5f resolving to -1 selects a_1,
                // otherwise a_0; g5g resolving to anything non-zero selects a_2, otherwise a9z.
                val darkWindowBackground = AttrResolver.resolve(R.attr.g5f, this) == -1
                val darkContentColor = AttrResolver.resolve(R.attr.g5g, this) != 0

                if (darkWindowBackground) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }

                if (darkContentColor) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }

        // The version overlay is applied whatever the theme mode, after the overlays above;
        // versions other than V1 and V2 add nothing.
        val version = ThemeManager.getVersion()
        if (version == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZisjHELIOSPSp9GzEjOzYHICo5LicnCzcpKDs6JysNKjs6Piw4MA=="
    }
}
