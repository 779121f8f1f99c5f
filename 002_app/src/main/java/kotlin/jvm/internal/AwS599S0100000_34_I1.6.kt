/*
 * Holds static two-argument handler bodies. Each one casts the shared target field to the object
 * it updates, casts p0 and p1 to the types it expects, and returns Unit. They cover the publish
 * cover, course container visibility, tab clicks, message center first-load setup,
 * picture-in-picture views and logging, explore feed scrolling and banners, and course video edit
 * page states. No handler keeps state of its own; every change lands on the target or on objects
 * reached through it. A target of the wrong type makes the first cast throw ClassCastException.
 */
package kotlin.jvm.internal

import app.runnable.IndexedRunnable
import app.ui.SmoothScroller
import app.ui.ViewUtils
import app.ui.StringBuilderUtils
import app.ui.LambdaBase
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.AssemHost
import app.ui.DpConverter
import app.ui.AttrResolver
import app.ui.SourceRegistry
import app.ui.DimenUtils
import app.ui.AvatarImageView2
import app.ui.ValueHolder5
import app.ui.RefreshLayout
import app.ui.ExploreLogger
import app.ui.ViewUtils4
import app.ui.ComponentLookup
import app.ui.ViewBinder6
import app.ui.ButtonClickEvent
import app.ui.PageStateHolder3
import app.ui.PublishNavigator
import app.ui.CourseEventParams
import app.ui.EditLoadedEvent
import app.ui.ErrorState28
import app.ui.EmptyState16
import app.ui.CourseEventReporter2
import app.ui.CourseSelection
import app.ui.CoverReporter
import app.ui.AlbumState
import app.ui.LoadState37
import app.ui.CollapseState
import app.ui.ExploreFeedConfig2
import app.ui.ProductRef
import app.ui.DanmakuController
import app.ui.TopicSmoothScroller
import app.ui.TabPendantController
import app.ui.ScrollSource2
import app.ui.MediaConflictType
import app.ui.PlayerStatus5
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.creative.model.EditPostModel
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.MessageCenterAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorItemData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.pictureinpicture.EcPiPAssem
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceFYPPlayerService
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicGeneralFeedListComponent
import com.ss.android.ugc.aweme.explore.common.ExploreStaggeredGridLayoutManager
import com.ss.android.ugc.aweme.explore.data.ExploreTopBannerData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditFragment
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCoursePublishContentAssem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.vesdk.VEUtils
import kotlin.Unit
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

// Merged two-argument lambda bodies; target is the object each body works on. These bodies handle
// the publish cover, course selection visibility, tab clicks, the message center, PiP controls,
// explore banners and course video pages.
class AwS599S0100000_34_I1(@JvmField var target: Any? = null) : LambdaBase(), Function2<Any?, Any?, Any?> {
    companion object {
        @JvmStatic
        fun invoke55(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // p0 is the host that supplies the context, and p1 wraps the edit model in a
            // ValueHolder5; both are forced with !! once a cover view exists, so a null there
            // throws.
            val assemHost = p0 as AssemHost?
            val videoPublishEditModel = (p1 as ValueHolder5<*>).value as VideoPublishEditModel?
            val cover: AvatarImageView2? = (i.target as PcsCoursePublishContentAssem).coverView
            // With no cover view nothing happens, and neither the host nor the edit model is
            // touched.
            if (cover != null) {
                val hostActivity = ComponentLookup.findActivity(assemHost!!.context)
                // The callback is built once and shared by both branches, so it receives the cover
                // from either the edit flow or the extracted frame.
                val callback = AwS568S0100000_34_I1(i.target as PcsCoursePublishContentAssem, 274)
                var bitmap: Bitmap? = null
                val editPostModel: EditPostModel? = videoPublishEditModel!!.creativeModel.editPostModel
                // A changed cover in the post model starts the cover editing flow instead of
                // extracting a frame; any exception from that flow is swallowed and the cover view
                // keeps its current image.
                if (editPostModel != null && editPostModel.isChangeCover()) {
                    try {
                        PublishNavigator.editCover(hostActivity, assemHost, cover, videoPublishEditModel, callback)
                    } catch (e: Exception) {
                        // a failed cover edit is ignored
                    }
                } else {
                    val previewInfo: EditPreviewInfo? = videoPublishEditModel.previewInfo
                    if (previewInfo != null) {
                        // Takes a frame at position 0 from the first entry of the preview's video
                        // list; without preview info the bitmap stays null.
                        bitmap = VEUtils.getVideoFrame(ListProtector.get(previewInfo.videoList, 0).videoPath, 0, -1, -1, false)
                    }
                    // The image and the callback are updated even when the bitmap is null, so a
                    // missing preview clears the cover.
                    cover.setImageBitmap(bitmap)
                    callback.invoke(bitmap)
                }
            }
            return Unit
        }
        @JvmStatic
        fun invoke56(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // p0 is not read. The container is shown when either mode equals 2, for example
            // selectionMode 1 with publishMode 2, and a null selection hides it.
            val courseSelection = p1 as CourseSelection?
            val assem = i.target as PcsCoursePublishContentAssem

            var visible = false
            if (courseSelection != null && (courseSelection.selectionMode() == 2 || courseSelection.publishMode() == 2)) {
                visible = true
            }
            // When the container is null, the visibility is left unchanged.
            assem.container?.let {
                val visibility = if (!visible) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                ViewUtils.setVisibility(visibility, it)
            }
            return Unit
        }
        @JvmStatic
        fun invoke57(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // p0 is the tab index as a Number and is truncated by toInt; p1 may be null and is
            // only passed on to the tracking event.
            val type = (p0 as Number).toInt()
            val item = p1 as TabIndicatorItemData?
            val holder = i.target as TabPendantController
            val context = holder.pageStateContext()
            // Counts as a collection only when page_show_type equals 2; with no page state context
            // the comparison becomes null == 2, which is false.
            val isCollection = (if (context != null) PageStateContext.getValue(context, "page_show_type") else null) == 2
            // Any null in the chain from list helper to primary key makes this false, as does any
            // key other than video_style.
            val isPillStyle = holder.listHelper()?.currentCard()?.nodeKey?.primaryKey == "video_style"
            val clickLiveData = holder.trackTarget
            val buttonClickEvent = ButtonClickEvent()
            // The tracking event captures the two flags and the item as they are at click time,
            // and it is bound before the tab changes.
            val trackEvent = AwS6S0220000_34_I1(holder, isCollection, isPillStyle, item, 1)
            ViewBinder6.bind(clickLiveData, buttonClickEvent, trackEvent)

            // With no list helper the click is still tracked, but no tab is selected.
            holder.listHelper()?.selectTab(type, ScrollSource2.TAB)
            return Unit
        }
        @JvmStatic
        fun invoke58(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // p1 must be a non-null Number; the next line only checks that the target is a
            // DanmakuController and throws if it is not.
            val state = (p1 as Number).toInt()
            // only checks that the target is a DanmakuController
            i.target as DanmakuController

            if (p0 != null && state != 1 && state != 2) {
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("unknown(").append(state).append(')'))
            }
            return Unit
        }
        @JvmStatic
        fun invoke59(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // true shows the crossed-out speaker icon and false the plain speaker icon; a null
            // debug view is skipped.
            if (p1 as Boolean) {
                (i.target as EcPiPAssem).debugScoreView?.setIconRes(R.raw.icon_speaker_x_mark_ltr)
            } else {
                (i.target as EcPiPAssem).debugScoreView?.setIconRes(R.raw.icon_speaker_2_ltr)
            }
            return Unit
        }
        @JvmStatic
        fun invoke6(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // p0 may be null here, but it is forced with !! on the true path.
            val assem = p0 as UIAssem?
            if (p1 as Boolean) {
                // Reads the cached load state from the message view model's state holder.
                val loadState = ((i.target as MessageCenterAssem).messageViewModel.state as PageStateHolder3).featureEnabledCache.value
                val liveData = (i.target as MessageCenterAssem).noticeState.expandState()
                val loadState2 = LoadState37.NOTICE_ONLY
                // Starts collapsed and expands only when the state is NOTICE_ONLY; any other
                // state, including null, leaves the notice section collapsed.
                var newValue = CollapseState.COLLAPSE
                if (loadState == loadState2) {
                    newValue = CollapseState.EXPAND
                }
                liveData.value = newValue
                val currentView: View? = assem!!.LJJIZ()
                val refreshView = currentView?.findViewById<View>(R.id.refresh_layout) as RefreshLayout
                // The refresh indicator is stopped on every true call, before the first-load
                // check.
                refreshView.setRefreshing(false)
                if ((i.target as MessageCenterAssem).pendingFirstLoad) {
                    // Only a settled state of EMPTY, NOTICE_ONLY, MESSAGE_ONLY or BOTH ends the
                    // first load; any other state keeps pendingFirstLoad set so a later call runs
                    // this block again.
                    if (loadState == LoadState37.EMPTY || loadState == LoadState37.NOTICE_ONLY || loadState == LoadState37.MESSAGE_ONLY || loadState == LoadState37.BOTH) {
                        (i.target as MessageCenterAssem).pendingFirstLoad = false
                        val currentView4: View? = assem.LJJIZ()
                        val v: View? = currentView4?.findViewById(R.id.message_list)
                        val runnable = IndexedRunnable(i.target as MessageCenterAssem, 34)
                        // Queues the runnable on the message list view instead of running it at
                        // once; the flag was cleared first, so this is posted only once.
                        HandlerHook.viewPost(v, runnable)
                        // The divider header is added only when all three flags are on.
                        if ((i.target as MessageCenterAssem).featureFlags.aiLivePhotoApi && (i.target as MessageCenterAssem).featureFlags.avatarView && (i.target as MessageCenterAssem).sellerViewModel.enabled) {
                            // The divider is created on first use and cached on the target, so
                            // later calls reuse the same view.
                            if ((i.target as MessageCenterAssem).dividerView == null) {
                                val view2 = View(assem.context)
                                // Width -1 is MATCH_PARENT, and the height is 0.5dp converted to
                                // whole pixels.
                                val layoutParams: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(-1, DimenUtils.toPixelInt(DpConverter.dpToPx(0.5)))
                                // When the divider color attribute cannot be resolved, the
                                // background is left unset.
                                AttrResolver.resolveColor(R.attr.divider_color, view2.context)?.let {
                                    view2.setBackgroundColor(it)
                                }
                                // Sets 16dp margins on the left, top and right, and 0 on the
                                // bottom.
                                layoutParams.setMargins(DimenUtils.toPixelInt(DpConverter.dpToPx(16)), DimenUtils.toPixelInt(DpConverter.dpToPx(16)), DimenUtils.toPixelInt(DpConverter.dpToPx(16)), DimenUtils.toPixelInt(DpConverter.dpToPx(0)))
                                ViewUtils.applyLayoutParams(view2, layoutParams)
                                (i.target as MessageCenterAssem).dividerView = view2
                            }
                            (i.target as MessageCenterAssem).listAdapter.addHeaderView((i.target as MessageCenterAssem).dividerView)
                        }
                    }
                }
            }
            return Unit
        }
        @JvmStatic
        fun invoke60(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // The matcher view and the match-by view always get opposite visibility: true shows
            // the matcher, false shows the match-by view.
            if (p1 as Boolean) {
                (i.target as EcPiPAssem).debugMatcherView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                (i.target as EcPiPAssem).debugMatchByView?.let { ViewUtils.changeVisibility(it, View.GONE) }
            } else {
                (i.target as EcPiPAssem).debugMatcherView?.let { ViewUtils.setVisibility(View.GONE, it) }
                (i.target as EcPiPAssem).debugMatchByView?.let { ViewUtils.changeVisibility(it, View.VISIBLE) }
            }
            return Unit
        }
        @JvmStatic
        fun invoke61(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // Only AUTO is handled; other types and null leave conflictHandled unchanged.
            val type: MediaConflictType? = p1 as MediaConflictType?
            if (type == MediaConflictType.AUTO) {
                val assem = i.target as EcPiPAssem
                // conflictHandled makes this run once, so a second AUTO changes neither the stored
                // type nor the player.
                if (!assem.conflictHandled) {
                    assem.conflictType = type
                    assem.conflictHandled = true
                    assem.playerController?.applyConflictType(MediaConflictType.AUTO)
                }
            }
            return Unit
        }
        @JvmStatic
        fun invoke62(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // p0 must be a non-null UIAssem. Visibility 0 is View.VISIBLE and 8 is View.GONE.
            val assem = p0 as UIAssem
            if (p1 as Boolean) {
                ViewUtils.setVisibility(0, assem.LJJIZ())
                // Only the first registered player service is told; with none registered, only the
                // view changes.
                ListUtils3.firstOrNull(ServiceManager.get().getServices(IECommerceFYPPlayerService::class.java))?.onPipShown((i.target as EcPiPAssem).pipViewModel())
            } else {
                ViewUtils.setVisibility(8, assem.LJJIZ())
                ListUtils3.firstOrNull(ServiceManager.get().getServices(IECommerceFYPPlayerService::class.java))?.onPipHidden((i.target as EcPiPAssem).pipViewModel())
            }
            return Unit
        }
        @JvmStatic
        fun invoke63(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            if (p1 as Boolean) {
                (i.target as EcPiPAssem).apiComponent?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                // Logs play when the player is not playing or the avatarView flag is set, and logs
                // pause otherwise.
                if (!((i.target as EcPiPAssem).pipViewModel().state as PlayerStatus5).isPlaying || ((i.target as EcPiPAssem).pipViewModel().state as PlayerStatus5).avatarView) {
                    (i.target as EcPiPAssem).playerController?.logAction("play")
                } else {
                    (i.target as EcPiPAssem).playerController?.logAction("pause")
                }
                // back_to_video is logged only off the video page; dismiss and mute are then
                // logged on every true call.
                if (!(i.target as EcPiPAssem).isOnVideoPage) {
                    (i.target as EcPiPAssem).playerController?.logAction("back_to_video")
                }
                (i.target as EcPiPAssem).playerController?.logAction("dismiss")
                (i.target as EcPiPAssem).playerController?.logAction("mute")
            } else {
                (i.target as EcPiPAssem).apiComponent?.let { ViewUtils.setVisibility(View.GONE, it) }
            }
            return Unit
        }
        @JvmStatic
        fun invoke64(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // A null holder returns at once; otherwise its value must be a Number and is used as
            // the adapter position.
            val assem = p0 as AssemHost?
            val holder = p1 as ValueHolder5<*>?
            val diContainer = holder ?: return Unit
            val position = (diContainer.value as Number).toInt()
            val assem2 = i.target as ExploreTopicGeneralFeedListComponent
            val layoutManager = assem2.recyclerView().layoutManager
            // No scroll is started when the position has no laid-out child view.
            val child = layoutManager?.findViewByPosition(position)
            if (child != null) {
                // The scroll offset is computed from the recycler view and the child at that
                // position.
                val config = ExploreFeedConfig2.computeScrollOffset(assem2.recyclerView(), child, false)
                val smoothScroller: SmoothScroller = TopicSmoothScroller(config, assem!!.context)
                // The target position is set before the scroller is handed to the layout manager.
                smoothScroller.pendingPosition = position
                val layoutManager2 = assem2.recyclerView().layoutManager
                // Only an ExploreStaggeredGridLayoutManager starts the scroll; other layout
                // managers do nothing.
                if (layoutManager2 is ExploreStaggeredGridLayoutManager && layoutManager2 != null) {
                    layoutManager2.startSmoothScroll(smoothScroller)
                }
            }
            return Unit
        }
        @JvmStatic
        fun invoke65(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // Logs at level 3 under the component's tag, including null fields as they are, before
            // the banner is updated with data that may be null.
            val data = p1 as ExploreTopBannerData?
            ExploreLogger.log(3, StringBuilderUtils.release(StringBuilderUtils.acquire().append("[Banner] stateChange tabId=").append(((i.target as ExploreTopicGeneralFeedListComponent).feedInfo())?.tabId).append(" active=").append(data?.isActiveNow()).append(" title=").append(data?.title).append(" isActiveTab=").append((i.target as ExploreTopicGeneralFeedListComponent).promptText).append(" bannerTotalHeight=").append((i.target as ExploreTopicGeneralFeedListComponent).feedView)), "ExploreTopicGeneralFeedListComponent")
            (i.target as ExploreTopicGeneralFeedListComponent).updateBanner(data)
            // The banner view model gets the new state only when promptText is true.
            if ((i.target as ExploreTopicGeneralFeedListComponent).promptText) {
                val model = (i.target as ExploreTopicGeneralFeedListComponent).bannerViewModel()
                model.setState(AwS568S0100000_34_I1(data, 572))
            }
            return Unit
        }
        @JvmStatic
        fun invoke66(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // A null list is ignored; a non-null list is passed into the shared view model's state
            // update.
            val result = p1 as List<*>?
            if (result != null) {
                (i.target as ExploreRecommendTopicListComponent).sharedVmHolder.value.setState(AwS554S0100000_20_I1(result, 835))
            }
            return Unit
        }
        @JvmStatic
        fun invoke67(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // A hint that is null or has shouldRefresh false does nothing; otherwise the list
            // jumps to the top without animation before the refresh starts.
            val hint = p1 as ProductRef?
            if (hint != null && hint.shouldRefresh) {
                (i.target as ExploreTopicGeneralFeedListComponent).recyclerView().scrollToPosition(0)
                (i.target as ExploreTopicGeneralFeedListComponent).refreshLayout?.startRefresh()
            }
            return Unit
        }
        @JvmStatic
        fun invoke68(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // p0 must be a non-null UIAssem; withStateSafe is given the feed view model and a
            // callback bound to the target.
            val assem = p0 as UIAssem
            assem.withStateSafe((i.target as ExploreTopicGeneralFeedListComponent).feedViewModel(), AwS568S0100000_34_I1(i.target as ExploreTopicGeneralFeedListComponent, 351))
            return Unit
        }
        @JvmStatic
        fun invoke69(i: AwS599S0100000_34_I1, p0: Any?, p1: Any?): Any? {
            // p1 is forced non-null. The avatar view is shown only for a loaded event, and every
            // other event hides it.
            val event = p1!!
            val assem = i.target as PcsCourseVideoEditFragment
            if (event is EditLoadedEvent) {
                ViewUtils4.hide(assem.diContainer)
                ViewUtils4.show(assem.avatarView)
            } else {
                ViewUtils4.hide(assem.avatarView)
            }
            // For EmptyState16 the container is shown again after the hide above, and a show
            // report is sent. ErrorState28 hides the container; other events leave it as set
            // above.
            if (event == EmptyState16) {
                ViewUtils4.show(assem.diContainer)
                if (assem.eventParams == null) {
                    // Event params are looked up only while none are cached. If no source is
                    // found, they stay null and the lookup repeats on the next empty state.
                    assem.eventParams = SourceRegistry.findSource(GScope.LL, "source_default_key", CourseEventParams::class.java, null)?.getSource() as CourseEventParams?
                }
                // The report formats editPreviewApi from the album state of the lazily held view
                // model and passes an empty string and show.
                CourseEventReporter2.reportVideoPreviewPage(assem.eventParams, CoverReporter.format((((assem.viewModelLazy as LazyValue<*>).value as AssemViewModel<*>).state as AlbumState).editPreviewApi), "", "show")
            } else if (event == ErrorState28) {
                ViewUtils4.hide(assem.diContainer)
            }
            return Unit
        }
    }
}
