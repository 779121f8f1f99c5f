/*
 * Shows a collaborator tag on a live-preview card, but only when the bound room is a collaborative
 * live with at least one guest besides the owner. onBind reads the collab info and drops the
 * owner's entry. It fills in the tag's count, title and style, then starts an avatar load for up
 * to two guests on the IO scheduler. It also wires a click listener, makes the tag visible and
 * reports a show event. loadDisposable is shared by onBind, onUnbind and onUnload through
 * cancelLoad, so an old load is disposed before a new one starts. labelShown keeps the show report
 * to one per bind or showing.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.collab

import Y.ActionConsumer5
import adapters.CollabClickListener
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.click.TrackedClickListener
import com.bytedance.android.livesdkapi.depend.model.live.CollaborativeLiveInfo
import com.bytedance.android.livesdkapi.depend.model.live.CollaborativeShowInfo
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.friends.model.MutualStruct
import com.ss.android.ugc.aweme.friends.model.MutualUser
import common.AppContextHolder6
import app.ui.AvatarLoadOptions2
import app.ui.AvatarLoaderBuilder
import common.CollabAvatarView
import common.CollabInfoHelper
import common.CollabReporter
import common.CollabStyle
import common.CollabUtils
import app.ui.DimenUtils
import app.ui.Disposable3
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.FeatureFlags8
import app.ui.GestureViewTags
import app.ui.GradientDrawableBuilder
import app.ui.IoScheduler
import app.ui.ModelConverter
import app.ui.ViewAlphaUtils
import common.ViewInjector
import common.ViewTagStyles
import common.ViewUtils
import guard.ClickGuardWrapper
import online.lihon.tiktok.R

class LivePreviewCollabTagWidget : LiveWatchPreviewWidget() {
    /**
     * Avatar options built on first use when initFlag is not below zero, then reused on later
     * binds.
     */
    @JvmField
    var cachedStyle: AvatarLoadOptions2? = null

    /**
     * Subscription of the avatar load in flight; cancelLoad disposes and clears it.
     */
    @JvmField
    var loadDisposable: Disposable3? = null

    /**
     * Set once the show event is reported; onHide and onUnbind clear it so the next showing can
     * report again.
     */
    @JvmField
    var labelShown = false

    /**
     * Read once at construction: below DEFAULT_VALUE (0) the lazy style is used, otherwise the
     * cachedStyle path.
     */
    @JvmField
    val initFlag = FeatureFlags52.degradeLevel

    /**
     * Non-null only when initFlag is below zero; built with the same arguments as the cachedStyle
     * fallback in onBind, so both paths give equal options.
     */
    @JvmField
    val styleLazy = if (initFlag < DEFAULT_VALUE) lazy {
        AvatarLoadOptions2(
            DimenUtils.toPx(DpConverter.toPx(15)),
            DimenUtils.toPx(DpConverter.toPx(1)),
            null, 0, 2, 0.875f, 0.0f, 0, 0, null, null, true, false, false, null
        )
    } else null

    /**
     * Null when the inflated view is not a CollabAvatarView; onBind then returns early.
     */
    val tagView: CollabAvatarView? get() = view as? CollabAvatarView

    override fun getLayoutId(): Int = R.layout.dl9


    /**
     * Cancels the load, resets the report flag, then clears and hides the tag so a recycled card
     * starts empty.
     */
    override fun onUnbind() {
        cancelLoad()
        labelShown = false
        tagView?.also {
            it.setAvatars(null)
            ViewUtils.setVisibility(it, View.GONE)
        }
    }

    override fun onBind() {
        if (CollabUtils.isCollab(liveRoom())) {
            val context = context ?: return
            val tag = tagView ?: return
            val room = liveRoom()
            val info: CollaborativeLiveInfo?
            val shows: List<CollaborativeShowInfo>
            if (room != null) {
                info = CollabInfoHelper.getCollabInfo(room)
                // The owner's own entry is filtered out, so three show infos including the owner
                // give a count of 2.
                shows = CollabInfoHelper.getCollabInfo(room)?.showInfos?.let { infos ->
                    val ownerId = CollabInfoHelper.getOwnerId(room)
                    infos.filter { it.userId != ownerId }
                } ?: emptyList()
            } else {
                info = null
                shows = emptyList()
            }
            // Missing info or no guest hides the tag and skips the listener, visibility and report
            // below.
            if (info == null || shows.isEmpty()) {
                ViewUtils.setVisibility(tag, View.GONE)
                return
            }
            // The rounded background is built once per view and kept across binds.
            if (tag.background == null) {
                tag.background = GradientDrawableBuilder().apply {
                    colorAttr = R.attr.em
                    radius = DpConverter.toPx(4)
                }.build(context)
            }
            tag.count = shows.size
            tag.title = info.title
            tag.offsetX = -1
            tag.offsetY = -1
            tag.reset()
            tag.style = CollabStyle.FULL
            tag.updateLayout()
            this.context?.let { loadContext ->
                cancelLoad()
                // Only the first two guests get avatars; with five guests, count is 5 but two
                // faces load.
                val users = shows.take(2).map {
                    val avatarThumb = it.avatarThumb
                    // A guest without avatarThumb is passed on with a null avatar model.
                    val model = if (avatarThumb != null) {
                        UrlModel().apply {
                            uri = avatarThumb.uri
                            urlList = avatarThumb.urls
                        }
                    } else {
                        null
                    }
                    MutualUser(it.secUid, it.nickname, null, model, it.userId.toString(), null)
                }
                if (users.isEmpty()) {
                    tagView?.setAvatars(null)
                } else {
                    val converted = ModelConverter.convert(
                        MutualStruct(DEFAULT_VALUE, users.size, users, DEFAULT_VALUE)
                    )
                    // Picks the lazy options or the cached ones depending on initFlag.
                    val style = if (initFlag < DEFAULT_VALUE) styleLazy!!.value else {
                        cachedStyle ?: AvatarLoadOptions2(
                            DimenUtils.toPx(DpConverter.toPx(15)),
                            DimenUtils.toPx(DpConverter.toPx(1)),
                            null, 0, 2, 0.875f, 0.0f, 0, 0, null, null, true, false, false, null
                        ).also {
                            cachedStyle = it
                        }
                    }
                    // The load runs on the IO scheduler, and its result goes to ActionConsumer5
                    // together with this widget.
                    loadDisposable = AvatarLoaderBuilder(loadContext, converted, style).load()
                        .subscribeOn(IoScheduler.scheduler())
                        .subscribe(ActionConsumer5(this, 201))
                }
            }

            val l: View.OnClickListener = CollabClickListener(this, 301)
            // The click guard wraps the listener only when the flag is on; TrackedClickListener
            // wraps whichever results.
            val n: View.OnClickListener = if (FeatureFlags8.enableClickGuard) {
                ClickGuardWrapper(l)
            } else {
                l
            }
            val v = TrackedClickListener(n)
            if (AppContextHolder6.current.isOffline) {
                ViewInjector.instance.injectViewListener(tag)
            }
            tag.setOnClickListener(v)
            // Made visible before reportShow, which refuses to report for a tag that is not
            // VISIBLE.
            ViewUtils.setVisibility(tag, View.VISIBLE)
            show()
            reportShow()
        } else {
            tagView?.also {
                ViewUtils.setVisibility(it, View.GONE)
            }
        }
    }

    override fun onHide() {
        super.onHide()
        labelShown = false
    }

    /**
     * Disposes only a live subscription, then nulls the field, so repeated calls are harmless.
     */
    fun cancelLoad() {
        if (loadDisposable != null && !loadDisposable!!.isDisposed) {
            loadDisposable?.dispose()
        }
        loadDisposable = null
    }

    override fun onInit(objects: Array<Any>?) = Unit

    /**
     * Called from onBind and onVisibilityChanged; when a check fails, labelShown stays false so a
     * later call can still report.
     */
    fun reportShow() {
        if (!labelShown) {
            if (editExitApi) {
                val tag = tagView
                if (tag == null || tag.visibility != View.VISIBLE) {
                    return
                }
                labelShown = true
                CollabReporter.report(liveRoom(), "livesdk_collaborator_label_show")
            }
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
        super.onVisibilityChanged(visibility)
        reportShow()
    }

    /**
     * Gives the tag its id and gesture tag and clears its touch listener.
     */
    override fun onLoad(objects: Array<Any>?) {
        super.onLoad(objects)
        val tag = tagView ?: return
        tag.id = R.id.nsv
        GestureViewTags.setGestureTag(tag, ViewTagStyles.collabTag.value)
        ViewAlphaUtils.setTouchListener(tag, null)
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    /**
     * Unlike onUnbind, keeps the avatars and labelShown as they are and only cancels the load and
     * hides the tag.
     */
    override fun onUnload() {
        cancelLoad()
        tagView?.also {
            ViewUtils.setVisibility(it, View.GONE)
        }
    }

    companion object {
        /**
         * Compared with initFlag and passed as the first and last MutualStruct arguments.
         */
        const val DEFAULT_VALUE = 0
    }
}
