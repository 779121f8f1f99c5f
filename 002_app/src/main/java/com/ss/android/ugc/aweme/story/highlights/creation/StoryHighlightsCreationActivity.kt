/*
 * Hosts the screen for creating a new story highlight or editing an existing one, and feeds the
 * Compose UI through StoryHighlightsCreationVM. onCreate reads optional route arguments, a
 * per-user count stored by an earlier onDestroy, and a JSON list of preselected stories. It copies
 * all of these into the view model, may show a one-time intro panel, and reports a panel-show
 * event. onActivityResult passes a picked cover image to the view model. onDestroy writes the
 * count back and caches previews for the next launch. setTheme layers extra status-bar and
 * theme-version styles on top of the requested theme.
 */
package com.ss.android.ugc.aweme.story.highlights.creation

import app.ui.AttrResolver
import app.ui.AwemeSlotTracker
import app.ui.ContentStrategy
import app.ui.EditorState
import app.ui.EventParamsBuilder
import app.ui.EventReporter
import app.ui.HighlightSlotTrackingSetting
import app.ui.LoadState
import app.ui.PanelBuilder
import app.ui.PanelMode
import app.ui.PickerHelper
import app.ui.StoryHighlightsCreationComposables
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.setThemedContent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope

import com.bytedance.als.extensions.LIZ
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.keva.Keva
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.HighlightPreselectedStory
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class StoryHighlightsCreationActivity : BaseActivity() {
    /**
     * The view model comes from viewModels(), so it outlives configuration changes. The "only if
     * not already set" guards in onCreate depend on that.
     */
    val viewModel: StoryHighlightsCreationVM by viewModels()

    /**
     * Each route argument falls back to null when absent. A non-null collection means an existing
     * highlight is being opened rather than a new one created.
     */
    val collectionArg: StoryHighlightCollection? by RouteArgExtension.optionalArg(
        this, { null }, "collection", StoryHighlightCollection::class.java
    )
    val enterFromArg: String? by RouteArgExtension.optionalArg(
        this, { null }, "enter_from", String::class.java
    )
    val enterMethodArg: String? by RouteArgExtension.optionalArg(
        this, { null }, "enter_method", String::class.java
    )

    val resumeAwemeIdArg: String? by RouteArgExtension.optionalArg(
        this, { null }, "resume_aweme_id", String::class.java
    )

    /**
     * This is a raw JSON array of HighlightPreselectedStory objects, parsed in onCreate into
     * preview models.
     */
    val preselectedStoriesArg: String? by RouteArgExtension.optionalArg(
        this, { null }, "preselected_stories", String::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each true/false pair of onTrace calls brackets one lifecycle method, with true at entry
        // and false at exit.
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)

        TuxImmersionBar(this, ImmersionBar.LJIIZILJ(this))
            .apply {
                LJIIIIZZ(R.attr.a04)
                LJ(R.attr.a04)
                LIZ(true)
                LIZLLL()
            }

        // The Compose screen is hosted inside a ComposeView from a classic layout, so
        // setContentView must run before findViewById.
        setContentView(R.layout.fia)
        val root = findViewById<ComposeView>(R.id.eyi)
        root.setThemedContent(ContentStrategy.Auto, StoryHighlightsCreationComposables.screen)
        val argCollection = collectionArg
        val argEnterFrom = enterFromArg
        val argEnterMethod = enterMethodArg
        // The key is per user, so uid 42 reads "preview_count_42". The value is 0 when the user
        // service, the current user or the stored entry is missing.
        val argCreatedCount = IUserService::class.java.pluggableSpi()
            ?.currentUser
            ?.uid
            ?.let { uid ->
                Keva.getRepo("story_highlights")
                    .getInt("preview_count_$uid", 0)
            }
            ?: 0
        val argResumeAwemeId = resumeAwemeIdArg
        val argPreselectedStories = preselectedStoriesArg
        // A null or blank argument yields an empty list, and so does malformed JSON, through
        // runCatching. A null result from Gson becomes empty through orEmpty. Entries with an
        // empty awemeId are dropped, and an empty cover string gives a null cover instead of a
        // UrlModel.
        val preselectedCreationStories = if (!argPreselectedStories.isNullOrBlank()) {
            runCatching {
                val listType = object : TypeToken<List<HighlightPreselectedStory>>() {}.type
                Gson().fromJson<List<HighlightPreselectedStory>>(argPreselectedStories, listType)
                    .orEmpty()
                    .filter { it.awemeId.isNotEmpty() }
                    .map {
                        StoryHighlightAwemePreview(
                            it.awemeId,
                            it.cover.takeIf { c -> c.isNotEmpty() }?.let { c ->
                                UrlModel().apply { urlList = listOf(c) }
                            },
                            0L,
                            false,
                            false
                        )
                    }
            }.getOrDefault(emptyList())
        } else emptyList()
        viewModel.currentCollection = argCollection
        // Only an existing collection opened with enter method "edit_button" gets CREATION. Every
        // other combination, including a new collection, gets PREVIEW.
        viewModel.emptyStateHelper.setMode(when {
            argCollection != null && argEnterMethod == "edit_button" -> PanelMode.CREATION
            argCollection != null -> PanelMode.PREVIEW
            else -> PanelMode.PREVIEW
        })
        // Editor fields are prefilled only for an existing collection. A cover preview is built
        // only for the two story-based cover types, and a null coverType is mapped through
        // CoverType.of(0).
        argCollection?.let { collection ->
            viewModel.editorState.value = EditorState(
                title = collection.title,
                coverPreview = when (collection.coverType) {
                    StoryHighlightCollection.CoverType.STORY_COVER.value, StoryHighlightCollection.CoverType.EDITED_STORY_COVER.value -> {
                        StoryHighlightAwemePreview(
                            collection.coverAwemeId.orEmpty(),
                            collection.collectionCoverUrl,
                            0L,
                            false,
                            false
                        )
                    }
                    else -> null
                },
                coverType = StoryHighlightCollection.CoverType.of(collection.coverType ?: 0),
                coverUri = collection.collectionCoverUrl
            )
        }
        viewModel.entrySource = argEnterMethod
        // Without an enter_from argument the source defaults to "personal_homepage". The tracker
        // below still receives the raw, possibly null, argEnterFrom.
        val resolvedEnterFrom = argEnterFrom ?: "personal_homepage"
        viewModel.enterFrom = resolvedEnterFrom
        viewModel.failReasonSecondary = argEnterMethod
        viewModel.failReasonPrimary = resolvedEnterFrom
        // The stored count seeds lastRequestOffset, and onDestroy reads that field back when
        // saving.
        viewModel.lastRequestOffset = argCreatedCount
        viewModel.lastClickedTag = argResumeAwemeId
        viewModel.initialAwemePreviews = preselectedCreationStories
        // The tracker is created once per view model. A recreated activity keeps the existing
        // tracker instead of building a new one.
        if (HighlightSlotTrackingSetting.enabled.value && viewModel.awemeSlotTracker == null) {
            viewModel.awemeSlotTracker = AwemeSlotTracker(
                argEnterFrom,
                argCollection != null,
                preselectedCreationStories.map { it.awemeId },
            )
        }
        // isLoadingMore serves as a one-time guard, so preselection is applied only on the first
        // onCreate for this view model. distinctBy removes repeated ids, so [a, b, a] becomes [a,
        // b].
        if (!viewModel.isLoadingMore && preselectedCreationStories.isNotEmpty()) {
            viewModel.isLoadingMore = true
            viewModel.availableAwemesHolder.value =
                viewModel.availableAwemesHolder.value.copy(selectedAwemes = preselectedCreationStories.distinctBy { dto -> dto.awemeId })
        }
        LIZ(this, Runnable { viewModel.onPageResumed() })
        // The intro panel appears only when creating a new highlight. It is marked shown right
        // after it is displayed, so it is shown at most once per manager state.
        if (collectionArg == null) {
            val manager = IStoryHighlightsMyDataManager::class.java.pluggableSpi()
            if (manager != null && !manager.hasShownFirstTimePanel()) {
                val builder = PanelBuilder()
                builder.onDismiss = { }
                builder.iconRes = -1
                builder.title = getString(2131850616)
                builder.description = getString(2131850614)
                builder.cancelable = true
                builder.addButton(getString(2131850615), null)
                builder.build().sheet.show(supportFragmentManager, "FirstTimePanel")
                manager.markFirstTimePanelShown()
            }
        }

        // Report that the creation/edit panel was shown
        val trackEnterFrom = viewModel.enterFrom
        // Both edit mode and add-stories mode are reported as "edit_panel"; anything else is
        // "create_panel".
        val isEditPanel = viewModel.isEditMode() || viewModel.isAddStoriesMode()
        val highlightId = viewModel.currentCollection?.collectionId
        // Add-stories mode overrides the route's enter method. Otherwise a null entry source is
        // sent as an empty string.
        val trackEnterMethod = if (viewModel.isAddStoriesMode()) {
            "add_stories_button"
        } else {
            viewModel.entrySource ?: ""
        }
        val params = EventParamsBuilder()
        params.appendParam("enter_from", trackEnterFrom)
        params.appendParam("panel_type", if (isEditPanel) "edit_panel" else "create_panel")
        // For a new highlight there is no collection, so the id sent is null.
        params.appendParam("story_highlight_id", highlightId)
        params.appendParam("enter_method", trackEnterMethod)
        EventReporter.onEvent("ttsocial_story_highlight_panel_show", params.params)
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationActivity",
            "onCreate",
            false
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val scope = lifecycleScope
        val vm = viewModel
        // Only a successful result for request code 70001 is handled. The URI comes from
        // PickerHelper rather than from the Intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 70001) {
            val uri = PickerHelper.pendingImageUri
            if (uri != null) {
                scope.launch {
                    // The coroutine captures the local uri, so clearing
                    // PickerHelper.pendingImageUri just after launch does not affect the picked
                    // image.
                    vm.onCoverImagePicked(this@StoryHighlightsCreationActivity, uri)
                }
                PickerHelper.pendingImageUri = null
            }
        }
    }

    override fun onDestroy() {
        // Keep the preview count per user for the next launch
        IUserService::class.java.pluggableSpi()?.currentUser?.uid?.run {
            // While loading is not complete, the larger of the loaded count and lastRequestOffset
            // is stored. For example, 5 loaded with an offset of 20 stores 20 while still loading,
            // but stores 5 once the state is LOADED_COMPLETE.
            val previewCount = viewModel.availableAwemesState.value.awemes.size
            val inFlightCount = viewModel.availableAwemesState.value.loadState.let { loadState ->
                if (loadState != LoadState.LOADED_COMPLETE) previewCount.coerceAtLeast(viewModel.lastRequestOffset) else previewCount
            }
            Keva.getRepo("story_highlights")
                .storeInt("preview_count_$this", inFlightCount)
        }
        // At most the first 12 loaded previews are handed to the data manager's cache.
        IStoryHighlightsMyDataManager::class.java.pluggableSpi()?.updateCachedPreviews(
            viewModel.availableAwemesState.value.awemes.take(12)
        )
        super.onDestroy()
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationActivity",
            "onResume",
            false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationActivity",
            "onStart",
            false
        )
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        // The status-bar overlays are applied only when ThemeConfig.mode() is non-zero. They are
        // skipped when resid is itself one of the four overlay styles this block applies.
        if (ThemeConfig.mode() != 0 && resid !in arrayOf(
                R.style.a_0,
                R.style.a_1,
                R.style.a_2,
                R.style.a9z
            )) {
            // If the g5f attribute resolves to -1, style a_1 is used; any other value, or an
            // unresolved attribute, gives a_0.
            val isWhiteStatusBarLegacy =
                AttrResolver.resolve(R.attr.g5f, this)?.toInt() == -1
            // An unresolved g5g attribute gives null, and null != 0 is true, so a missing
            // attribute also selects a_2.
            val isWhiteStatusBar =
                AttrResolver.resolve(R.attr.g5g, this)?.toInt() != 0
            if (isWhiteStatusBarLegacy) {
                theme.applyStyle(R.style.a_1, true)
            } else {
                theme.applyStyle(R.style.a_0, true)
            }
            if (isWhiteStatusBar) {
                theme.applyStyle(R.style.a_2, true)
            } else {
                theme.applyStyle(R.style.a9z, true)
            }
        }
        // This runs regardless of the mode check above. V1 and V2 each add one more style, and
        // other versions add none.
        when (ThemeManager.version()) {
            ThemeVersion.V1 -> {
                theme.applyStyle(R.style.a_4, true)
            }
            ThemeVersion.V2 -> {
                theme.applyStyle(R.style.a_5, true)
            }
            else -> {}
        }
    }

    /**
     * Only the entry trace is recorded here; there is no closing false call after super.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZi0lLic/ISIkPTx9HELIOSKzcpKDs6JytiGjs8OjwEICg7JCwrITsgCzcpKDs6JysNKjs6Piw4MA=="
    }

    override fun onStop() {
        super.onStop()
        // A pre-draw pass is dispatched here only when EnterTransitionCrashOptimizer has a
        // context. The dispatch below runs unconditionally, and any Throwable from either one is
        // swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (ignore: Throwable) {
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            // Resources are refreshed right after the base context is attached. Any Throwable is
            // ignored, so attachment never fails because of this step.
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (ignore: Throwable) {
        }
    }
}
