/*
 * Hosts the story archive page. In onCreate it reads two optional route arguments, passes them
 * into the shared archive view model, themes the window and logs a page-entry event. It then
 * inflates the layout, registers itself as the view tree's lifecycle, view-model-store and
 * saved-state owner, and assembles StoryArchiveV2Content2 into that view. Missing arguments fall
 * back to false and an empty string, so the view model always gets non-null values. Because
 * onCreate runs before onViewCreated, those view model fields are already set when the content is
 * assembled.
 */
package com.ss.android.ugc.aweme.story.archive2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import common.ActivityHost
import common.ActivityHostBinder
import common.AlbumPageMarker
import common.AssemContextProvider
import common.AssemViewModelFactory
import common.AttrResolver
import common.BoolFragmentAction
import common.EmptyCallback
import common.EventLogger2
import common.EventParams6
import common.FragmentAction
import app.ui.SocialPickerFlags
import common.TrueFragmentAction
import common.ViewModelDelegate
import common.ViewUtils
import common.assemble
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import online.lihon.tiktok.R

@AlbumPageMarker
class StoryArchiveV2Fragment : BaseFragment() {
    /**
     * Reads "is_enter_from_gallery" from the route arguments and yields false when the argument is
     * absent.
     */
    val isEnterFromGallery: Boolean by RouteArgExtension.optionalArgNotNull(
        this,
        { false },
        "is_enter_from_gallery",
        Boolean::class.javaObjectType
    )
    val enterFrom: String by RouteArgExtension.optionalArgNotNull(
        this,
        { "" },
        "enter_from",
        String::class.java
    )
    /**
     * Archive view model shared with the assembled content; this fragment writes only its cursor
     * and isRefreshing fields.
     */
    val archiveViewModel: StoryArchiveV2ArchiveViewModel by ViewModelDelegate(
        StoryArchiveV2ArchiveViewModel::class,
        null,
        EmptyCallback(),
        AssemContextProvider.from(this),
        AssemViewModelFactory.from(this),
        { it },
        BoolFragmentAction(this, false),
        TrueFragmentAction(this, true),
        FragmentAction(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the bar color attribute is resolved below, so that lookup runs
        // after the theme change.
        activity?.setTheme(R.style.y1)
        val context = context
        if (context != null) {
            // When the attribute does not resolve, both bar colors stay unchanged; when it does,
            // the status and navigation bars get the same color.
            AttrResolver.resolve(R.attr.ed, context)?.also {
                activity?.window?.statusBarColor = it
                activity?.window?.navigationBarColor = it
            }
        }
        // The view model receives enterFrom as cursor and the gallery flag as isRefreshing.
        archiveViewModel.cursor = enterFrom
        archiveViewModel.isRefreshing = isEnterFromGallery

        val enteredFromGallery = isEnterFromGallery
        // The tab name depends on a global flag, not on the route arguments.
        val tabName = if (SocialPickerFlags.isEnabled()) "calendar_tab" else "story_tab"
        val params = EventParams6()
        // Example: opened from the gallery with the flag off, this logs position=upload_page and
        // tab_name=story_tab.
        params.put("position", if (enteredFromGallery) "upload_page" else "personal_homepage")
        params.put("tab_name", tabName)
        EventLogger2.logEvent("enter_story_archive_page", params.map)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // The inflate result is cast with as?, so a null or non-View result returns null and skips
        // the owner setup.
        return (ViewUtils.inflate(inflater, R.layout.fhp, group, false) as? View).also { view ->
            runCatching {
                if (view != null) {
                    // Registering the owners on the root view lets code inside the tree find the
                    // lifecycle, the view-model store and the saved-state registry by walking up
                    // from a child view.
                    ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                    ViewTreeViewModelStoreOwner.set(view, this)
                    view.setTag(R.id.view_tree_saved_state_registry_owner, this)

                    ActivityHostBinder.apply(activity as? ActivityHost)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        assemble {
            content(StoryArchiveV2Content2::class)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZiHELIOSQ+Kic6PiB+ZxwnJzc1CD0wICw6LBlhDjctLiI2JjE="
    }
}
