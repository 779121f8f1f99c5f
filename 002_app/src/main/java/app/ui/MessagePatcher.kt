/*
 * Applies the add, replace and remove operations of a MessagePatch to a Message, updating both the
 * message's TakoMixFeed model and its raw field map. applyPatch first checks the message id.
 * Unless UnitConfigFlag is enabled, it then records the multi-answer and degraded flags and picks
 * the feed and content for the requested answer; otherwise it uses the single feed and content,
 * creating either one when absent. Each operation's JSON value is decoded as a whole TakoMixFeed,
 * and only the field named by the operation is copied or appended. Placeholder-source patches also
 * collect image URLs for prefetching, limited by PreloadConfigProvider's config. Finally, degraded
 * or multi-answer messages get status, text and card type synchronized across both answer feeds.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessagePatch
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoImageRatio
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLynx
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMultiModalInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPassExt
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoProductInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.text.b0
import lambdas.PrefetchRunnable

object MessagePatcher {
  /**
   * Gson instance built by JsonParser3.create(), shared by every decode in applyPatch.
   */
  @JvmField
  val gson: Gson = JsonParser3.create()
  /**
   * Type handed to every fromJson call, so each operation value is read as a complete TakoMixFeed.
   */
  @JvmField
  val feedType: Type = FeedTypeToken().type

  @JvmStatic
  fun applyPatch(
    message: Message,
    patch: MessagePatch,
    answerIndex: Int,
    isMultiAnswer: Boolean,
    isDegraded: Boolean
  ) {
    // A patch addressed to a different msgId is not applied at all; the method returns before
    // touching any flag, feed or content.
    if (patch.msgId != message.msgId) {
      AwS429S0200000_33_I1(patch, message, 4)
      return
    }
    if (!UnitConfigFlag.isEnabled()) {
      // Only on the switch into multi-answer mode is the current single feed stored as the second
      // answer's feed, so text already received stays visible as answer 2.
      if (isMultiAnswer && !message.isMultiAnswer) {
        message.answer2FeedStore = message.feed()
      }
      message.isMultiAnswer = isMultiAnswer
      message.isDegraded = isDegraded
      // A message counts as having multiple feeds only when it is multi-answer and not degraded.
      message.hasMultiFeed = isMultiAnswer && !isDegraded
    }

    // The feed is chosen after the flags above are written. In multi-answer mode, answerIndex 1
    // selects answer1's feed and any other index selects answer2's; a missing feed is created and
    // stored, so later patches reuse the same object.
    val targetFeed = if (UnitConfigFlag.isEnabled() || !isMultiAnswer) {
      message.feed() ?: TakoMixFeed().also { message.setFeed(it) }
    } else {
      if (answerIndex == 1) message.answer1Feed() ?: TakoMixFeed().also { message.answer1FeedStore = it } else {
        message.answer2Feed() ?: TakoMixFeed().also { message.answer2FeedStore = it }
      }
    }
    val targetContent = if (UnitConfigFlag.isEnabled() || !isMultiAnswer) {
      // When no content map exists, the new empty map is stored where content() is expected to
      // find it next time. For multi-answer messages, that place is chosen by selectedAnswerIndex,
      // not by answerIndex.
      message.content() ?: mutableMapOf<String, Any?>().also { created ->
        if (message.isMultiAnswer) {
          if (message.selectedAnswerIndex == 1) message.answer1ContentStore = created else {
            message.answer2ContentStore = created
          }
        } else {
          message.contentStore = created
        }
      }
    } else {
      // A missing per-answer map is seeded from the message's stored JSON: multiMsgContent for
      // answer 1 and msgContent for answer 2. If parsing yields null, it starts empty.
      if (answerIndex == 1) message.answer1ContentStore
        ?: (MessageContentParser.parse(message.multiMsgContent) ?: mutableMapOf()).also { message.answer1ContentStore = it }
      else message.answer2ContentStore
          ?: (MessageContentParser.parse(message.msgContent) ?: mutableMapOf()).also { message.answer2ContentStore = it }
    }
    // Operations are applied in list order. Any op other than add, replace or remove is skipped,
    // and a field not named in the when still updates the content map.
    for (op in patch.patchList) {
      if (op.op == "add" || op.op == "replace") {
        when (op.field) {
          "text" -> {
            // For example, an add op with value {"text":"lo"} applied to a feed whose text is
            // "Hel" gives "Hello", while replace gives "lo".
            val patchFeed = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType)
            if (op.op == "add") {
              targetFeed.text += patchFeed.text
            } else targetFeed.text = patchFeed.text
          }
          "status" -> targetFeed.status = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).status
          "pics" -> {
            try {
              // Fields decoded with gson.fromJson inside try (pics, sources, goods_info, bot_info,
              // enhanced_item_info) skip the feed update on any exception; the other fields use
              // GsonProtectorUtils.fromJson with no handling here.
              val patchFeed = gson.fromJson<TakoMixFeed>(op.value, feedType)
              if (op.op == "add") {
                targetFeed.images = targetFeed.images + patchFeed.images
              } else targetFeed.images = patchFeed.images
            } catch (e: Exception) {
              // 解析失败时忽略该字段
            }
          }
          "sources" -> {
            try {
              // The safe cast leaves sources untouched when the decoded value is not a TakoMixFeed
              // or carries no sources.
              val patchFeed = gson.fromJson<Any>(op.value, feedType) as? TakoMixFeed
              val sources = patchFeed?.sources
              if (sources != null) {
                if (op.op == "add") {
                  targetFeed.sources = targetFeed.sources + sources
                } else targetFeed.sources = sources
              }
            } catch (e: Exception) {
              // 解析失败时忽略该字段
            }
          }
          "items" -> {
            val patchFeed = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType)
            if (op.op == "add") {
              targetFeed.videoList = targetFeed.videoList + patchFeed.videoList
            } else targetFeed.videoList = patchFeed.videoList
          }
          "links" -> {
            val patchFeed = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType)
            if (op.op == "add") {
              targetFeed.linkList = targetFeed.linkList + patchFeed.linkList
            } else targetFeed.linkList = patchFeed.linkList
          }
          "users" -> {
            val patchFeed = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType)
            if (op.op == "add") {
              targetFeed.userList = targetFeed.userList + patchFeed.userList
            } else targetFeed.userList = patchFeed.userList
          }
          "goods_info" -> {
            try {
              targetFeed.products = gson.fromJson<TakoMixFeed>(op.value, feedType).products
            } catch (e: Exception) {
              // 解析失败时忽略该字段
            }
          }
          "video_gen_card" -> targetFeed.videoGenCard = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).videoGenCard
          "nimble_data" -> {
            val patchFeed = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType)
            if (op.op == "add") {
              targetFeed.extraParams = targetFeed.extraParams?.plus(patchFeed.extraParams ?: emptyMap())
            } else {
              targetFeed.extraParams = patchFeed.extraParams
            }
          }
          "placeholder_sources" -> {
            val patchFeed = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType)
            if (op.op == "add") {
              // Add merges the patch's map into the existing one, so a key present in both takes
              // the patch's entry; replace swaps in the patch's map whole.
              targetFeed.placeholderSources.putAll(patchFeed.placeholderSources)
            } else {
              targetFeed.placeholderSources = patchFeed.placeholderSources
            }
            val cfg = PreloadConfigProvider.getConfig()
            // A negative maxPrefetchPerPatch is clamped to 0, which turns prefetching off for this
            // patch just as a disabled config does.
            val limit = cfg.maxPrefetchPerPatch.let { if (it < 0) 0 else it }
            if (cfg.enable && limit > 0) {
              val urls = ArrayList<String>(limit)
              // Only the sources carried by this patch are scanned, not the merged map, so earlier
              // sources are not prefetched again.
              val patchSources = patchFeed.placeholderSources ?: emptyMap()
              for (source in patchSources.values) {
                val items = source.itemList ?: continue
                for (item in items) {
                  val coverUrl = item.cover.urlList.firstOrNull()
                  val keyframeList = item.keyframeList
                  val firstKeyframe = keyframeList?.let { it.firstOrNull() }
                  val keyframeUrl = if (keyframeList != null && firstKeyframe != null) firstKeyframe.url else null
                  // A keyframe URL matters only when PrefetchSettings is enabled. Strategy 1 adds
                  // nothing for an item that has one, strategy 2 adds only the keyframe, and any
                  // other value falls back to the cover.
                  if (PrefetchSettings.isEnabled() && !keyframeUrl.isNullOrEmpty()) {
                    when (cfg.keyframePrefetchStrategy) {
                      1 -> {
                        // 有关键帧时不预取该条目
                      }
                      2 -> {
                        // 只预取关键帧
                        urls.add(keyframeUrl)
                      }
                      else -> {
                        // 预取封面
                        if (!coverUrl.isNullOrEmpty()) urls.add(coverUrl)
                      }
                    }
                  } else {
                    // 开关未启用或无关键帧：一律走封面
                    if (!coverUrl.isNullOrEmpty()) urls.add(coverUrl)
                  }
                  // Both loops stop once the list reaches the limit. For example, with a limit of
                  // 3, the third URL added ends the scan, even if later sources still have items.
                  if (urls.size >= limit) break
                }
                if (urls.size >= limit) break
              }
              if (urls.isNotEmpty()) {
                // Duplicates are dropped only after the limit check, so fewer distinct URLs than
                // the limit can be sent.
                val prefetchUrls = urls.distinct()
                if (cfg.enableScheduler) {
                  val priority = PrefetchPriority.AHEAD
                  if (prefetchUrls.isNotEmpty()) {
                    // All queue, set, sequence and gate updates happen while holding the
                    // ImagePrefetchScheduler lock, and dispatch runs under the same lock.
                    synchronized(ImagePrefetchScheduler) {
                      for (url in prefetchUrls) {
                        // enqueuedUrls.add returns false for a URL already in the set, so a
                        // repeated URL is not queued again. The sequence number increments only
                        // for URLs that are actually queued.
                        if (!b0.LJJJJIZL(url) && ImagePrefetchScheduler.enqueuedUrls.add(url)) {
                          val task = PrefetchTask(url, priority, ImagePrefetchScheduler.sequence++)
                          if (priority == PrefetchPriority.AHEAD) {
                            ImagePrefetchScheduler.aheadQueue.addLast(task)
                          } else {
                            ImagePrefetchScheduler.normalQueue.add(task)
                          }
                        }
                      }
                      // 首屏闸门开启且尚未放开时，安排一次超时任务
                      if (PreloadConfigProvider.getConfig().enableFirstScreenGate && !ImagePrefetchScheduler.firstScreenDone &&
                        ImagePrefetchScheduler.gateTimeoutFuture == null
                      ) {
                        // The timeout is scheduled only while the first screen is not done and no
                        // timeout is pending. A negative gateTimeoutMs is raised to 0, which makes
                        // the task run at once.
                        var gateTimeoutMs = PreloadConfigProvider.getConfig().gateTimeoutMs
                        if (gateTimeoutMs < 0L) {
                          gateTimeoutMs = 0L
                        }
                        ImagePrefetchScheduler.gateTimeoutFuture = AppExecutors.scheduled()
                          .schedule(PrefetchGateTasks.GATE_TIMEOUT, gateTimeoutMs, TimeUnit.MILLISECONDS)
                      }
                      ImagePrefetchScheduler.dispatch()
                    }
                  }
                } else {
                  // Without the scheduler, the de-duplicated URLs and the config go to a
                  // PrefetchRunnable on the background executor.
                  AppExecutors.background().execute(PrefetchRunnable(prefetchUrls, cfg, 2))
                }
              }
            }
          }
          "bot_info" -> {
            try {
              targetFeed.bot = gson.fromJson<TakoMixFeed>(op.value, feedType).bot
            } catch (e: Exception) {
              // 解析失败时忽略该字段
            }
          }
          "dynamic_patch" -> targetFeed.lynxData = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).lynxData
          "ext" -> targetFeed.ext = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).ext
          "process_info" -> {
            val patchFeed = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType)
            if (op.op == "add") {
              targetFeed.processInfo = targetFeed.processInfo + patchFeed.processInfo
            } else targetFeed.processInfo = patchFeed.processInfo
          }
          "hint" -> targetFeed.hint = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).hint
          "memory" -> targetFeed.memory = (GsonProtectorUtils.fromJson<Any>(gson, op.value, feedType) as? TakoMixFeed)?.memory
          "disclaimer" -> {
            val patchFeed = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType)
            targetFeed.disclaimer = patchFeed.disclaimer
          }
          "bot_market_info" -> targetFeed.botMarketInfo =
            (GsonProtectorUtils.fromJson<Any>(gson, op.value, feedType) as? TakoMixFeed)?.botMarketInfo
          "multi_modal_info" -> targetFeed.multiModalInfo = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).multiModalInfo
          "think_content" -> {
            val patchFeed = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType)
            if (op.op == "add") {
              targetFeed.thinkContent += patchFeed.thinkContent
            } else targetFeed.thinkContent = patchFeed.thinkContent
          }
          "sug" -> targetFeed.sug = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).sug
          "think_cost_s" -> targetFeed.thinkCostS = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).thinkCostS
          "card_type" -> targetFeed.cardType = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).cardType
          "search_info" -> targetFeed.searchInfo = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).searchInfo
          "nimble_config" -> targetFeed.nimbleConfig = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).nimbleConfig
          "hint_in_text" -> targetFeed.hintInText = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).hintInText
          "chat_intent" -> targetFeed.chatIntent = GsonProtectorUtils.fromJson<TakoMixFeed>(gson, op.value, feedType).chatIntent
          "enhanced_item_info" -> {
            try {
              targetFeed.enhancedVideoItemInfo =
                gson.fromJson<TakoMixFeed>(op.value, feedType).enhancedVideoItemInfo
            } catch (e: Exception) {
              // 解析失败时忽略该字段
            }
          }
        }
        // The content map mirrors the feed. The operation value is parsed as a map, and the entry
        // under the same field name is used; replace stores that entry, or null when parsing fails
        // or the key is absent.
        val newContent = MessageContentParser.parse(op.value)
        targetContent[op.field] = if (op.op == "add") {
          val patchValue = newContent?.get(op.field)
          val existingValue = targetContent[op.field]
          // Strings, lists and maps are combined only when the patch value and the existing value
          // are of the same kind; any other pairing keeps the existing value.
          when {
            patchValue is String && existingValue is String -> patchValue + existingValue
            patchValue is List<*> && existingValue is List<*> ->
              (patchValue as Collection<Any?>) + (existingValue as Iterable<Any?>)
            patchValue is Map<*, *> && existingValue is Map<*, *> ->
              (patchValue as Map<Any?, Any?>) + (existingValue as Map<Any?, Any?>)
            else -> existingValue
          }
        } else newContent?.get(op.field)
      } else if (op.op == "remove") {
        // Remove resets the named feed field to an empty or default value. Fields not listed here,
        // such as sources, memory or disclaimer, keep their feed value and are only dropped from
        // the content map.
        when (op.field) {
          "multi_modal_info" -> targetFeed.multiModalInfo = TakoMultiModalInfo(TakoImageRatio(900, 1600), 1, 0)
          "think_cost_s" -> targetFeed.thinkCostS = null
          "status" -> targetFeed.status = 0
          "think_content" -> targetFeed.thinkContent = ""
          "ext" -> targetFeed.ext = TakoPassExt(0, null, 0, "", "", PassExtDefaults.create(), 0, "", 0, "", 0, "", null, null, 0, null, "", null, null, null, null, "")
          "sug" -> targetFeed.sug = TakoSug()
          "hint" -> targetFeed.hint = ""
          "pics" -> targetFeed.images = emptyList()
          "text" -> targetFeed.text = ""
          "items" -> targetFeed.videoList = emptyList()
          "links" -> targetFeed.linkList = emptyList()
          "users" -> targetFeed.userList = emptyList()
          "video_gen_card" -> targetFeed.videoGenCard = null
          "goods_info" -> targetFeed.products = TakoProductInfo()
          "nimble_data" -> targetFeed.extraParams = null
          "dynamic_patch" -> targetFeed.lynxData = TakoLynx("", "")
          "bot_market_info" -> targetFeed.botMarketInfo = null
          "hint_in_text" -> targetFeed.hintInText = ""
          "nimble_config" -> targetFeed.nimbleConfig = null
          "chat_intent" -> targetFeed.chatIntent = ""
          "process_info" -> targetFeed.processInfo = emptyList()
          "bot_info" -> targetFeed.bot = TakoBotItem(null, "")
        }
        // The key is dropped from the content map for every remove op, whether or not the feed had
        // a matching case.
        targetContent.remove(op.field)
      }
    }
    // In degraded mode, the feed just patched supplies status, text and card type to both answer
    // feeds, so the two answers show the same content.
    if (!UnitConfigFlag.isEnabled() && isDegraded) {
      val status = targetFeed.status
      val text = targetFeed.text
      val cardType = targetFeed.cardType
      message.answer2Feed()?.status = status
      message.answer1Feed()?.status = status
      message.answer2Feed()?.text = text
      message.answer1Feed()?.text = text
      message.answer2Feed()?.cardType = cardType
      message.answer1Feed()?.cardType = cardType
    }
    // Once either answer reaches status 4, both answers are set to 4. This runs after the degraded
    // copy, so it takes the final say on status.
    if (!UnitConfigFlag.isEnabled() && isMultiAnswer && (message.answer2Feed()?.status == 4 || message.answer1Feed()?.status == 4)) {
      message.answer2Feed()?.status = 4
      message.answer1Feed()?.status = 4
    }
  }
}
