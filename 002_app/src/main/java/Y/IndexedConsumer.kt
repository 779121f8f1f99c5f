package Y

import app.ui.AppContextHolder3
import common.AttrResolver
import app.ui.BackgroundEvent
import app.ui.BlockType
import app.ui.BlockedUserCache
import app.ui.CollectionUtils2
import common.Consumer2
import app.ui.FeedLogger
import app.ui.JsonParser
import app.ui.ListEqualityChecker
import app.ui.ListUtils3
import app.ui.MentionType
import app.ui.NinePatchHolder
import app.ui.NinePatchUtils
import app.ui.RecommendReason
import app.ui.TopicItemWrapper
import common.TraceLogger
import common.ViewUtils

import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable
import android.text.TextUtils

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionActivity
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionFragment
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.ml.request.CAIRequestManager
import com.ss.android.ugc.aweme.tag.api.MentionCheckResponse
import com.ss.android.ugc.aweme.tag.api.TagUpdateResponse
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagFriendsListViewModel
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicListViewModel
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicSearchViewModel
import com.ss.android.ugc.aweme.topic.trendingtopic.api.TrendingTopicListResponse
import com.ss.android.ugc.aweme.topic.trendingtopic.api.TrendingTopicSearchResponse

import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS56S1000000_32_I1

import online.lihon.tiktok.R

/**
 * Consumer that runs one of several callbacks, chosen by [kind], against the captured [target].
 */
class IndexedConsumer(
  @JvmField var target: Any?,
  @JvmField val kind: Int
) : Consumer2 {

  @Suppress("UNCHECKED_CAST")
  override fun accept(data: Any?) {
    when (kind) {
      // VideoTagFriendsListViewModel.onTaggedDoneClick, error path
      0 -> {
        TraceLogger.beginSection("VideoTagFriendsListViewModel@4d0b.onTaggedDoneClick\$7")
        (target as VideoTagFriendsListViewModel).setState(AFwS205S0000000_32_I1.`get$arr$`(1))
        TraceLogger.endSection("VideoTagFriendsListViewModel@4d0b.onTaggedDoneClick\$7")
      }

      // VideoTagFriendsListViewModel.refresh: remember users who removed themselves from video tags
      1 -> {
        TraceLogger.beginSection("VideoTagFriendsListViewModel@4d0b.refresh\$2\$1")
        val resp = data as MentionCheckResponse
        resp.blockResults?.let { results ->
          val vm = target as VideoTagFriendsListViewModel
          for (result in results) {
            result.tagUpdateStatus?.let { statuses ->
              for (status in statuses) {
                if (status.mentionType == MentionType.VIDEO_TAG.type &&
                    status.blockType == BlockType.BLOCK_SELF_REMOVAL.type) {
                  vm.selfRemovedUids.add(result.uid.toString())
                }
              }
            }
          }
        }
        TraceLogger.endSection("VideoTagFriendsListViewModel@4d0b.refresh\$2\$1")
      }

      // VideoTagFriendsListViewModel.onTaggedDoneClick, mention check result
      2 -> {
        TraceLogger.beginSection("VideoTagFriendsListViewModel@4d0b.onTaggedDoneClick\$6")
        val resp = data as MentionCheckResponse
        (target as VideoTagFriendsListViewModel).isLoading = false
        val baUidList = resp.baUidList
        if (baUidList != null && !CollectionUtils2.isEmpty(baUidList)) {
          (target as VideoTagFriendsListViewModel).baUidList = baUidList
        }
        val results = resp.blockResults
        if (results != null && !CollectionUtils2.isEmpty(results)) {
          val vm = target as VideoTagFriendsListViewModel
          // Uids grouped by the block type reported for their first tag status
          val map = HashMap<Int, LinkedHashSet<String>>()
          map[BlockType.BLOCK_SELF_REMOVAL.type] = LinkedHashSet()
          map[BlockType.BLOCK_RELATION.type] = LinkedHashSet()
          map[BlockType.PRIVACY_SETTING.type] = LinkedHashSet()
          map[BlockType.PASS.type] = LinkedHashSet()
          for (result in results) {
            result.tagUpdateStatus?.let { statuses ->
              ListProtector.get(statuses, 0)?.let { s ->
                val tp = s.blockType
                map[tp]?.add(result.uid.toString())
                vm.blockUidsByType[tp]?.add(result.uid.toString())
              }
            }
          }
          val toastSet = LinkedHashSet<String>()
          val filteredList: HashSet<IMUser> = LinkedHashSet()
          map[BlockType.BLOCK_SELF_REMOVAL.type]?.forEach { uid ->
            val matches = vm.selectedUsers().filter { it.uid == uid }
            for (u in matches) {
              toastSet.add(VideoTagFriendsListViewModel.displayName(u))
              filteredList.add(u)
            }
          }
          // Blocked users are dropped from the selection and from the cached list
          map[BlockType.BLOCK_RELATION.type]?.forEach { uid ->
            val matches = vm.selectedUsers().filter { it.uid == uid }
            for (u in matches) {
              toastSet.add(VideoTagFriendsListViewModel.displayName(u))
              vm.selectedUsers().remove(u)
              val users = ArrayList(BlockedUserCache.users)
              users.remove(u)
              BlockedUserCache.users = users
              vm.setState(AwS566S0100000_32_I1(u, 12))
            }
          }
          map[BlockType.PRIVACY_SETTING.type]?.forEach { uid ->
            val matches = vm.selectedUsers().filter { it.uid == uid }
            for (u in matches) {
              toastSet.add(VideoTagFriendsListViewModel.displayName(u))
              filteredList.add(u)
            }
          }
          for (u in filteredList) {
            vm.setUserTagged(u, false, RecommendReason.RECOMMEND)
          }
          // Names are taken from the set's "[a, b]" form without the brackets
          val noticeMsg: String = when {
            toastSet.size <= 0 || toastSet.toString().length < 2 -> ""
            else -> {
              val s = toastSet.toString()
              val sb = s.substring(1)
              val inner = sb.substring(0, sb.length - 1)
              ViewUtils.format(AppContextHolder3.getContext().getString(2131851289), inner)
            }
          }
          if (TextUtils.isEmpty(noticeMsg)) {
            VideoTagFriendsListViewModel.reportNoticeStatus(0)
            vm.setState(AFwS205S0000000_32_I1.`get$arr$`(5))
          } else {
            VideoTagFriendsListViewModel.reportNoticeStatus(1)
            vm.setState(AwS56S1000000_32_I1(noticeMsg, 2))
          }
        } else {
          (target as VideoTagFriendsListViewModel).setState(AFwS205S0000000_32_I1.`get$arr$`(6))
        }
        TraceLogger.endSection("VideoTagFriendsListViewModel@4d0b.onTaggedDoneClick\$6")
      }

      // CAIRequestManager.clientAIRequestAllData: request once while not in background
      3 -> {
        TraceLogger.beginSection("CAIRequestManager@a1fd.clientAIRequestAllData\$1\$1")
        val event = data as BackgroundEvent
        if (!event.isBackground) {
          val requested = CAIRequestManager.requested
          if (!requested.get()) {
            requested.set(true)
            CAIRequestManager.requestAll(target as (Unit) -> Unit)
            CAIRequestManager.subscription?.dispose()
          }
        }
        TraceLogger.endSection("CAIRequestManager@a1fd.clientAIRequestAllData\$1\$1")
      }

      // VideoTagFriendsListViewModel.updateTaggedList result
      4 -> {
        TraceLogger.beginSection("VideoTagFriendsListViewModel@4d0b.updateTaggedList\$6")
        val resp = data as TagUpdateResponse
        val vm = target as VideoTagFriendsListViewModel
        if (resp.tagUpdateStatus == 4) {
          vm.setState(AFwS205S0000000_32_I1.`get$arr$`(321))
        } else {
          vm.setState(AFwS205S0000000_32_I1.`get$arr$`(322))
        }
        TraceLogger.endSection("VideoTagFriendsListViewModel@4d0b.updateTaggedList\$6")
      }

      // VideoTagFriendsListViewModel.updateTaggedList error
      5 -> {
        TraceLogger.beginSection("VideoTagFriendsListViewModel@4d0b.updateTaggedList\$7")
        (target as VideoTagFriendsListViewModel).setState(AFwS205S0000000_32_I1.`get$arr$`(323))
        TraceLogger.endSection("VideoTagFriendsListViewModel@4d0b.updateTaggedList\$7")
      }

      // VideoTrendingTopicListViewModel.refresh result
      6 -> {
        TraceLogger.beginSection("VideoTrendingTopicListViewModel@43da.refresh\$3")
        val resp = data as TrendingTopicListResponse
        if (resp.status_code == 0) {
          val vm = target as VideoTrendingTopicListViewModel
          vm.billboards.clear()
          // Set when the selected topic is already part of a returned board
          var alreadyAdded = false
          resp.topicList?.let { list ->
            for (board in list) {
              if (board != null) {
                val topics = board.topics
                if (!topics.isNullOrEmpty()) {
                  if (ListUtils3.contains(vm.selectedTopic, topics)) {
                    alreadyAdded = true
                  }
                  vm.billboards.add(board)
                }
              }
            }
          }
          if (!alreadyAdded) {
            val old = vm.selectedTopic
            if (old != null) {
              ListProtector.get(vm.billboards, 0).topics?.add(old)
            }
          }
          vm.setState(AwS566S0100000_32_I1(vm, 284))
        } else {
          val vm = target as VideoTrendingTopicListViewModel
          vm.setState(AwS566S0100000_32_I1(vm, 285))
        }
        TraceLogger.endSection("VideoTrendingTopicListViewModel@43da.refresh\$3")
      }

      // VideoTrendingTopicListViewModel.refresh error
      7 -> {
        TraceLogger.beginSection("VideoTrendingTopicListViewModel@43da.refresh\$4")
        FeedLogger.instance.logError("topic", data as Throwable)
        val vm = target as VideoTrendingTopicListViewModel
        vm.setState(AwS566S0100000_32_I1(vm, 286))
        TraceLogger.endSection("VideoTrendingTopicListViewModel@43da.refresh\$4")
      }

      // GeoFencingRegionDataSource.performWhenFetched: notify, then persist the regions as JSON
      8 -> {
        TraceLogger.beginSection("GeoFencingRegionDataSource@d393.performWhenFetched\$2")
        val regions = data as Iterable<TranslatedRegion>
        (target as () -> Unit).invoke()
        val list = ListUtils3.toList(regions)
        Keva.getRepo("geofencing_region_list").storeString("regions", JsonParser.toJson(list))
        TraceLogger.endSection("GeoFencingRegionDataSource@d393.performWhenFetched\$2")
      }

      // GeoFencingSelectionActivity: confirm is enabled only when the selection changed
      9 -> {
        TraceLogger.beginSection("GeoFencingSelectionActivity@1cb2.initialize$3")
        data as List<TranslatedRegion>
        val act = target as GeoFencingSelectionActivity
        act.confirmButton.isEnabled = !ListEqualityChecker.sameContent(
          data,
          act.selectedRegions
        )
        val color = act.getColor(if (act.confirmButton.isEnabled)
          R.color.ct
        else
          R.color.dc
        )
        act.confirmButton.setTextColor(color)
        TraceLogger.endSection("GeoFencingSelectionActivity@1cb2.initialize\$3")
      }

      // GeoFencingSelectionFragment: confirm is enabled only when the selection changed
      10 -> {
        TraceLogger.beginSection("GeoFencingSelectionFragment@c4a.initialize$3")
        data as List<TranslatedRegion>
        val frag = target as GeoFencingSelectionFragment
        frag.confirmButton.isEnabled = !ListEqualityChecker.sameContent(
          data,
          frag.selectedRegions
        )
        val color = if (frag.confirmButton.isEnabled)
          AttrResolver.resolveColor(R.attr.a0r, frag.requireContext()) ?: 0
        else
          AttrResolver.resolveColor(R.attr.a2i, frag.requireContext()) ?: 0
        frag.confirmButton.setTextColor(color)
        TraceLogger.endSection("GeoFencingSelectionFragment@c4a.initialize\$3")
      }

      // VideoTrendingTopicSearchViewModel.getTopicList result
      11 -> {
        TraceLogger.beginSection("VideoTrendingTopicSearchViewModel@15e.getTopicList$1")
        val response = data as TrendingTopicSearchResponse
        if (response.status_code == 0) {
          response.topics?.let { topics ->
            for (i in topics.indices) {
              topics[i]?.let { t ->
                (target as VideoTrendingTopicSearchViewModel).topics.add(t)
              }
            }
          }
          // The wrapped items are built but not used further
          val list = ArrayList<TopicItemWrapper>()
          for (topic in (target as VideoTrendingTopicSearchViewModel).topics) {
            list.add(TopicItemWrapper(topic))
          }
          val vm = target as VideoTrendingTopicSearchViewModel
          vm.setState(AwS566S0100000_32_I1(vm, 412))
        } else {
          (target as VideoTrendingTopicSearchViewModel).setState(AFwS205S0000000_32_I1.`get$arr$`(426))
        }
        TraceLogger.endSection("VideoTrendingTopicSearchViewModel@15e.getTopicList\$1")
      }

      // VideoTrendingTopicSearchViewModel.getTopicList error
      12 -> {
        TraceLogger.beginSection("VideoTrendingTopicSearchViewModel@15e.getTopicList\$2")
        (target as VideoTrendingTopicSearchViewModel).setState(AFwS205S0000000_32_I1.`get$arr$`(427))
        TraceLogger.endSection("VideoTrendingTopicSearchViewModel@15e.getTopicList\$2")
      }

      // LiveImageUtils.loadNinePatch: apply the loaded nine-patch bitmap as the view background
      13 -> {
        TraceLogger.beginSection("LiveImageUtils@6e28.loadNinePatch\$1\$onNewResultImpl\$1")
        val bitmap = data as Bitmap?
        if (bitmap != null) {
          if (bitmap.ninePatchChunk != null) {
            val padding = NinePatchUtils.getPadding(bitmap.ninePatchChunk)
            if ((target as NinePatchHolder).view != null) {
              val drawable = NinePatchDrawable(
                (target as NinePatchHolder).view.resources,
                bitmap,
                bitmap.ninePatchChunk,
                padding,
                null
              )
              drawable.isAutoMirrored = (target as NinePatchHolder).autoMirrored
              (target as NinePatchHolder).view.background = drawable
              // Mirrored backgrounds swap the left and right padding
              if ((target as NinePatchHolder).autoMirrored) {
                if (padding != null)
                  (target as NinePatchHolder).view.setPadding(padding.right, padding.top, padding.left, padding.bottom)
              } else {
                if (padding != null)
                  (target as NinePatchHolder).view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
              }
            }
          }
          (target as NinePatchHolder).callback?.onBitmapLoaded(bitmap)
        }
        TraceLogger.endSection("LiveImageUtils@6e28.loadNinePatch\$1\$onNewResultImpl\$1")
      }
    }
  }
}
