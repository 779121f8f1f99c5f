/*
 * Holds one captured object and a set of two-argument callbacks that each cast that object to a
 * specific owner (course price cell, bid sheet, auction panel, playback assem, search scene,
 * effect panel, draft scene, or error callback) and apply their two arguments to it. Every static
 * method takes the instance as `self` plus the raw `p1` and `p2`, casts them to the types it
 * expects, and returns `Unit`. `captured` must be set to the matching owner before the callback
 * runs, because each method casts it unchecked and a wrong type throws `ClassCastException`. The
 * methods share no state beyond `captured` and whatever they write back into the owner.
 */
package kotlin.jvm.internal

import app.ui.AspectRatioUtils2
import app.ui.AttrResolver
import app.ui.AuctionPriceFormatter
import app.ui.AuctionWinnerBidPanel
import app.ui.BidSheetContent
import app.ui.ClickTarget2
import app.ui.ConstraintLayoutParams
import app.ui.CourseManageState
import app.ui.DraftSceneContext
import app.ui.EffectEntry
import app.ui.EffectListHolder3
import app.ui.EffectPanel3
import app.ui.EffectSearchEmptyScene
import app.ui.EffectSearchErrorScene
import app.ui.ErrorEvent9
import app.ui.EventTracker30
import app.ui.FitMode2
import app.ui.ImageLoader18
import app.ui.ItemWrapper6
import app.ui.LambdaBase
import app.ui.PlaybackConfig
import app.ui.PlaybackResultCode
import app.ui.PriceTierMapper
import app.ui.ScaleType2
import app.ui.SearchHistoryItem2
import app.ui.SearchPanelConfig
import app.ui.StringBuilderUtils
import app.ui.StringUtils6
import app.ui.TemplateData2
import app.ui.TrendingClickHolder
import app.ui.VideoStateListener2
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import com.bytedance.keva.Keva
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PlaybackVideoPreviewStreamData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VideoPlayConfig
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.livereplay.ECVideoPlaybackController
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackVideoControlAssem
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.surpriseset.UsMaxBidNonPicFragment
import com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingItem
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CoursePriceCell
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.text.Charsets
import online.lihon.tiktok.R
import org.json.JSONArray
import org.json.JSONObject
import webcast.api.smb.GetSMBCourseDetailResponse

/**
 * Callable wrapper whose behaviour is chosen by which companion method is bound to it. All methods
 * read the owner only through `captured`.
 */
open class AwS599S0100000_34_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Owner object the callbacks act on. It is read and cast on every call, so it can be swapped
     * between invocations.
     */
    @JvmField
    var captured: Any? = null

    companion object {
        @JvmStatic
        fun updatePriceTier(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            // `p2` is the course detail response and may be null. `p1` is ignored here.
            val respData = p2 as GetSMBCourseDetailResponse.Data?
            val courseManageState = (self.captured as CoursePriceCell).courseViewModel().state as CourseManageState

            // While the state holds an edit entrance API, the response is not applied at all, so
            // neither the price tier nor the styling changes.
            if (courseManageState.editEntranceApi != null) {
                return Unit
            }

            val course = respData?.course
            val priceInfo2 = course?.priceInfo
            val viewModel = (self.captured as CoursePriceCell).courseViewModel()
            // Without price info the state is set with a null tier, which clears any earlier tier
            // rather than keeping it.
            val courseRealPriceState = if (priceInfo2 != null) {
                PriceTierMapper.toPriceTier(priceInfo2)
            } else {
                null
            }

            viewModel.setState(AwS568S0100000_34_I1(courseRealPriceState, 588))

            // A non-empty block reason drives everything below. For example, a reason of "Under
            // review" marks the cell selected and shows that text. A null or empty reason restores
            // normal colours and hides the discount view.
            val reason = respData?.blockPriceChangeReason

            (self.captured as CoursePriceCell).selected = StringUtils6.isNotEmpty(reason)
            val coursePriceCell = self.captured as CoursePriceCell

            // Each view is null-checked on its own, so a missing view skips only its own update.
            if (coursePriceCell.selected) {
                // Price changes are blocked: grey out the price views and show the reason
                val color = AttrResolver.resolveColor(R.attr.f52, coursePriceCell.itemView.context)
                if (color != null) {
                    val priceView = coursePriceCell.priceView
                    if (priceView != null) {
                        priceView.setTextColor(color)
                    }
                }

                val originalPriceView = coursePriceCell.originalPriceView
                if (originalPriceView != null) {
                    originalPriceView.setTextColorRes(R.attr.f52)
                }

                val iconView = coursePriceCell.iconView
                if (iconView != null) {
                    iconView.setTintColorRes(R.attr.f52)
                }

                val discountView = coursePriceCell.discountView
                if (discountView != null) {
                    discountView.setText(reason)
                    ViewUtils4.show(discountView)
                }
            } else {
                // The normal-colour restore runs only when the cell has a context. Hiding the
                // discount view below happens either way.
                if (coursePriceCell.context != null) {
                    val color2 = AttrResolver.resolveColor(R.attr.f4u, coursePriceCell.itemView.context)
                    if (color2 != null) {
                        val priceView2 = coursePriceCell.priceView
                        if (priceView2 != null) {
                            priceView2.setTextColor(color2)
                        }
                    }

                    val originalPriceView2 = coursePriceCell.originalPriceView
                    if (originalPriceView2 != null) {
                        originalPriceView2.setTextColorRes(R.attr.f4u)
                    }

                    val iconView2 = coursePriceCell.iconView
                    if (iconView2 != null) {
                        // The icon uses a different tint attribute from the price texts in the
                        // normal state, whereas the blocked state tints all three with the same
                        // attribute.
                        iconView2.setTintColorRes(R.attr.f4x)
                    }
                }

                // The discount view doubles as the block-reason label, so it is hidden whenever
                // price changes are allowed.
                ViewUtils4.hide(coursePriceCell.discountView)
            }

            return Unit
        }

        @JvmStatic
        fun clickTarget(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            (self.captured as ClickTarget2).callOnClick()
            return Unit
        }

        @JvmStatic
        fun updateCountdownLabel(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            // `p1` is the remaining countdown value and `p2` says whether the countdown is active.
            // A non-Number or non-Boolean argument throws on the cast.
            val longValue = (p1 as Number).toLong()
            // When active, the label shows the prefix followed by the formatted value. When
            // inactive, it shows the idle text and the value is not used.
            if (p2 as Boolean) {
                val bidSheetContent = self.captured as BidSheetContent
                val countdownView = bidSheetContent.countdownView
                if (countdownView != null) {
                    countdownView.setText(bidSheetContent.countdownPrefix + AuctionPriceFormatter.format(longValue))
                }
            } else {
                val bidSheetContent2 = self.captured as BidSheetContent
                val countdownView2 = bidSheetContent2.countdownView
                if (countdownView2 != null) {
                    countdownView2.setText(bidSheetContent2.idleText)
                }
            }

            return Unit
        }

        @JvmStatic
        fun applyCountdown(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val longValue = (p1 as Number).toLong()
            val booleanValue = p2 as Boolean
            // Delegates to the panel's countdown helper, and does nothing when the helper is null.
            val countdownHelper = (self.captured as AuctionWinnerBidPanel).countdownHelper
            countdownHelper?.updateCountdownDisplay(longValue, booleanValue)
            return Unit
        }

        @JvmStatic
        fun bindVideoPlayback(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            // A non-null preview shows the debug score view and lays out, decorates and starts the
            // player. A null preview only hides that view.
            val previewData = p1 as PlaybackVideoPreviewStreamData?
            val playConfig = p2 as VideoPlayConfig?
            var fitMode: FitMode2? = null

            if (previewData != null) {
                val debugScoreView = (self.captured as ECLivePlaybackVideoControlAssem).debugScoreView
                if (debugScoreView != null) {
                    ViewVisibility.setVisibility(0, debugScoreView)
                }

                val playbackVideoControlAssem = self.captured as ECLivePlaybackVideoControlAssem
                val width = previewData.width
                val height = previewData.height

                val layoutFrameLayout = playbackVideoControlAssem.playerContainer
                val playerCoverView = playbackVideoControlAssem.playerCover

                // Resizing needs both video dimensions and both views. If any is missing,
                // `fitMode` stays null and the poster later falls back to center-crop.
                if (width != null && height != null && layoutFrameLayout != null && playerCoverView != null) {
                    val videoRatio = width.toFloat() / height

                    val screenWidth = ViewVisibility.getScreenWidth(playbackVideoControlAssem.context)
                    val screenHeight = ViewVisibility.getScreenHeight(playbackVideoControlAssem.context)

                    // The screen ratio falls back to 0.5 if the division throws.
                    val screenRatio = runCatching { screenWidth.toFloat() / screenHeight }.getOrDefault(0.5f)

                    // Three layouts are possible. A 1920x1080 video is landscape, so it is fitted
                    // and centered (FIT_CENTER). On a 1080x2340 screen (ratio about 0.46), a
                    // 720x1280 video (0.5625) is wider than the screen and gets FIT_WIDTH. A
                    // 720x1600 video (0.45) is narrower and is filled (FILL).
                    when {
                        // The landscape check comes first, so any video at least as wide as it is
                        // tall never reaches the ratio comparison.
                        width >= height -> {
                            val fitPair = AspectRatioUtils2.fitSize(width, height, screenWidth, screenHeight)
                            ECLivePlaybackVideoControlAssem.resizeView((fitPair.first as Number).toInt(), (fitPair.second as Number).toInt(), layoutFrameLayout)
                            ECLivePlaybackVideoControlAssem.resizeView((fitPair.first as Number).toInt(), (fitPair.second as Number).toInt(), playerCoverView)

                            // Center both views vertically in the parent
                            (playbackVideoControlAssem.playerContainer?.layoutParams as? ConstraintLayoutParams)?.apply {
                                this.topToTop = 0
                                this.bottomToBottom = 0
                            }

                            (playerCoverView.layoutParams as? ConstraintLayoutParams)?.apply {
                                this.topToTop = 0
                                this.bottomToBottom = 0
                            }
                            fitMode = FitMode2.FIT_CENTER
                        }
                        videoRatio > screenRatio -> {
                            val fitPair2 = AspectRatioUtils2.fitSize(width, height, screenWidth, screenHeight)
                            ECLivePlaybackVideoControlAssem.resizeView((fitPair2.first as Number).toInt(), (fitPair2.second as Number).toInt(), layoutFrameLayout)
                            ECLivePlaybackVideoControlAssem.resizeView((fitPair2.first as Number).toInt(), (fitPair2.second as Number).toInt(), playerCoverView)
                            fitMode = FitMode2.FIT_WIDTH
                        }
                        else -> {
                            // Fill sizing is used when the video is relatively taller than the
                            // screen.
                            val fillPair = AspectRatioUtils2.fillSize(width, height, screenWidth, screenHeight)
                            ECLivePlaybackVideoControlAssem.resizeView((fillPair.first as Number).toInt(), (fillPair.second as Number).toInt(), layoutFrameLayout)
                            ECLivePlaybackVideoControlAssem.resizeView((fillPair.first as Number).toInt(), (fillPair.second as Number).toInt(), playerCoverView)
                            fitMode = FitMode2.FILL
                        }
                    }
                }

                val playbackVideoControlAssem2 = self.captured as ECLivePlaybackVideoControlAssem
                val posterUrl = previewData.posterUrl
                if (posterUrl != null) {
                    // Poster scaling follows the layout. Both fit modes keep the whole image with
                    // FIT_CENTER, while FILL or an unsized layout crops with CENTER_CROP.
                    val contentScaleType = if (fitMode != null) {
                        when (fitMode) {
                            FitMode2.FIT_WIDTH, FitMode2.FIT_CENTER -> ScaleType2.FIT_CENTER
                            else -> ScaleType2.CENTER_CROP
                        }
                    } else {
                        ScaleType2.CENTER_CROP
                    }

                    EventTracker30.track(posterUrl, "gec_live_playback__video__cover_image", "live_playback_page", null, null, 504)

                    val imageBuilder = ImageLoader18.load(posterUrl)
                    val playerCoverView2 = playbackVideoControlAssem2.playerCover
                    if (playerCoverView2 != null) {
                        val layoutParams = playerCoverView2.layoutParams
                        // The decode size is constrained only when the cover already has positive
                        // laid-out width and height. Otherwise the loader gets no resize hint.
                        if (layoutParams != null) {
                            val coverWidth = layoutParams.width
                            if (coverWidth > 0) {
                                val coverHeight = layoutParams.height
                                if (coverHeight > 0) {
                                    imageBuilder.resizeWidth = coverWidth
                                    imageBuilder.resizeHeight = coverHeight
                                }
                            }
                        }
                    }

                    imageBuilder.scaleType = contentScaleType
                    imageBuilder.fadeIn = true
                    imageBuilder.autoPlayAnimation = true
                    imageBuilder.into(playbackVideoControlAssem2.playerCover)
                    ViewUtils.submit(imageBuilder)
                }

                val playbackVideoControlAssem3 = self.captured as ECLivePlaybackVideoControlAssem
                val duration = previewData.duration
                // Duration is in seconds and its fraction is truncated before scaling. For
                // example, 12.7 becomes 12000 ms, and a null duration becomes 0.
                playbackVideoControlAssem3.durationMs = (duration ?: 0.0).toLong() * 1000L
                val playbackVideoControlAssem4 = self.captured as ECLivePlaybackVideoControlAssem
                // The formatted text must be computed after `durationMs` is set, because it reads
                // that field. Progress is then reset to zero for the new preview.
                playbackVideoControlAssem4.formattedDuration = playbackVideoControlAssem4.formatDuration(playbackVideoControlAssem4.durationMs)
                (self.captured as ECLivePlaybackVideoControlAssem).updateProgress(0L)

                val playbackVideoControlAssem5 = self.captured as ECLivePlaybackVideoControlAssem
                // The controller is created once and reused on later previews. It is created only
                // if the player container exists, so without a container no playback starts.
                if (playbackVideoControlAssem5.playbackController == null) {
                    val layoutFrameLayout2 = playbackVideoControlAssem5.playerContainer
                    if (layoutFrameLayout2 != null) {
                        val playbackConfig = PlaybackConfig("gec_live_playback_detail", "gec_live_playback_main", true)
                        playbackVideoControlAssem5.actualLifecycleOwner
                        val eCVideoPlaybackController = ECVideoPlaybackController(layoutFrameLayout2, playbackConfig, playbackVideoControlAssem5)
                        val videoStateListener = VideoStateListener2(playbackVideoControlAssem5)
                        (eCVideoPlaybackController.listeners as ArrayList<Any?>).add(videoStateListener)
                        playbackVideoControlAssem5.playbackController = eCVideoPlaybackController
                    }
                }

                val eCVideoPlaybackController2 = playbackVideoControlAssem5.playbackController
                // Playback restarts on every non-null preview, using the controller created now or
                // earlier.
                if (eCVideoPlaybackController2 != null) {
                    eCVideoPlaybackController2.startPlayback(previewData, playConfig, true, PlaybackResultCode.API_SUCCESS)
                }

                // The start time is recorded only on the first preview and is never overwritten by
                // later calls.
                if ((self.captured as ECLivePlaybackVideoControlAssem).pageViewModel().editExitApi.startTime == null) {
                    (self.captured as ECLivePlaybackVideoControlAssem).pageViewModel().editExitApi.startTime = System.currentTimeMillis()
                }
            } else {
                val debugScoreView2 = (self.captured as ECLivePlaybackVideoControlAssem).debugScoreView
                if (debugScoreView2 != null) {
                    // With no preview, only the debug view changes. The player and poster are left
                    // as they were.
                    ViewHider.hide(debugScoreView2)
                }
            }

            return Unit
        }

        @JvmStatic
        fun updateBidCountdown(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val longValue = (p1 as Number).toLong()
            // Same countdown label logic as `updateCountdownLabel`, but applied to the max-bid
            // fragment's views.
            if (p2 as Boolean) {
                val fragment = self.captured as UsMaxBidNonPicFragment
                val countdownView = fragment.countdownView
                if (countdownView != null) {
                    countdownView.setText(fragment.countdownPrefix + AuctionPriceFormatter.format(longValue))
                }
            } else {
                val fragment2 = self.captured as UsMaxBidNonPicFragment
                val countdownView2 = fragment2.countdownView
                if (countdownView2 != null) {
                    countdownView2.setText(fragment2.idleText)
                }
            }

            return Unit
        }

        @JvmStatic
        fun onTrendingClick(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            // `p1` is the tapped list item and `p2` its position. Both casts throw if the types
            // differ.
            val itemWrapper6 = p1 as ItemWrapper6
            val intValue = (p2 as Number).toInt()

            val item = itemWrapper6.item
            // The branch evaluates to `Unit` only for history items, so a null result means the
            // fallback below must run.
            val item2 = if (item is SearchHistoryItem2) {
                val searchPanelConfig = (self.captured as EffectSearchEmptyScene).requireSearchConfig() as SearchPanelConfig
                searchPanelConfig.onSuggestionSelected.invoke(item, intValue)
                Unit
            } else null

            if (item2 == null) {
                val searchPanelConfig2 = (self.captured as EffectSearchEmptyScene).requireSearchConfig() as SearchPanelConfig
                val onItemSelected = searchPanelConfig2.onSuggestionSelected
                // Items that are not history entries are wrapped as a history item built from the
                // wrapper id, empty text and the current time. The suggestion callback therefore
                // always receives a history item.
                onItemSelected.invoke(SearchHistoryItem2(itemWrapper6.id, "", System.currentTimeMillis()), intValue)
            }

            return Unit
        }

        @JvmStatic
        fun selectSuggestion(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val effectModel = p1 as EffectModel
            val intValue = (p2 as Number).toInt()

            // Scans the current entries for the first one whose effect key equals the selected
            // model's key. If entries is null or nothing matches, `matchedEntry` stays null.
            val entries = ((self.captured as EffectPanel3).getStateHolder().state as EffectListHolder3).entries
            var matchedEntry: EffectEntry? = null

            if (entries != null) {
                val iterator2 = entries.iterator()
                while (true) {
                    if (!iterator2.hasNext()) {
                        break
                    }
                    val next = iterator2.next()
                    if (next.effect.key == effectModel.key) {
                        matchedEntry = next
                        break
                    }
                }
            }

            val effectPanel = self.captured as EffectPanel3
            // The state update gets the panel, model, position and match, so a null match reaches
            // it unchanged.
            effectPanel.updateState(AwS45S0301000_34_I1(effectPanel, effectModel, intValue, matchedEntry, 0))
            return Unit
        }

        @JvmStatic
        fun onTrendingItemClick(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val itemWrapper6 = p1 as ItemWrapper6
            (p2 as Number).toInt()

            val item = itemWrapper6.item
            // Mirrors `onTrendingClick`. A trending item is passed through, and anything else is
            // rebuilt as a trending item from the wrapper id.
            val item2 = if (item is EditEffectSearchTrendingItem) {
                val trendingClickHolder = (self.captured as EffectSearchErrorScene).requireTrendingConfig() as TrendingClickHolder
                trendingClickHolder.onClick.invoke(item)
                Unit
            } else null

            if (item2 == null) {
                val trendingClickHolder2 = (self.captured as EffectSearchErrorScene).requireTrendingConfig() as TrendingClickHolder
                val onClick = trendingClickHolder2.onClick
                onClick.invoke(EditEffectSearchTrendingItem(itemWrapper6.id))
            }

            return Unit
        }

        @JvmStatic
        fun saveAndOpenTemplate(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val templateData = p1 as TemplateData2
            // `p1` is the template and `p2` the render index to remember for the current draft.
            val intValue = (p2 as Number).toInt()
            val draftScene = self.captured as DraftSceneContext
            val draftId = draftScene.draftId
            // The index is stored only when a draft id exists. It is saved under a key made from a
            // fixed prefix plus the draft id, so each draft keeps its own index.
            if (draftId != null) {
                val repo: Keva
                // A negative tab index uses the scene's default repo. Otherwise the editor tab
                // cache repo is opened once and cached on the scene for later calls.
                if (draftScene.tabIndex < 0) {
                    repo = draftScene.defaultRepo.value as Keva
                } else {
                    var cachedRepo = draftScene.editorTabRepo
                    if (cachedRepo == null) {
                        cachedRepo = Keva.getRepo("editor_tab_cache")
                        draftScene.editorTabRepo = cachedRepo
                    }
                    repo = cachedRepo
                }
                repo.storeInt(StringBuilderUtils.release(StringBuilderUtils.acquire().append("mae_draft_render_index_").append(draftId)), intValue)
            }

            // The route is opened whether or not the index was stored.
            val route = SmartRouter.buildRoute((self.captured as DraftSceneContext).requireSceneContext(),
                "aweme://template/automation")
            val builder = StringBuilderUtils.acquire()
                .append("tiktok://template/automation?SHORTCUT_NEED_LOGIN=SHORTCUT_NEED_LOGIN_NO&TEMPLATE_TYPE=MAE&param=")
            val templateUrl = templateData.templateUrl
            // The payload carries the automation type, the template URL and an empty material path
            // array. It is serialized, Base64-encoded and appended to the deep link's `param`
            // query value.
            val json = JSONObject()
            json.put("automation_type", "mae")
            json.put("template_url", templateUrl)
            json.put("material_paths", JSONArray())

            // Base64-encode the JSON payload with padding
            val table = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
            // Every 3 input bytes become 4 output characters. The capacity estimate of size*4/3+4
            // covers the padded output.
            val bytes = ViewUtils.toJsonString(json).toByteArray(Charsets.UTF_8)
            val encoded = StringBuilder(bytes.size * 4 / 3 + 4)
            val remainder = bytes.size % 3
            var index = 0
            // The loop consumes whole 3-byte groups only. For 10 bytes it runs at index 0, 3 and
            // 6, giving 12 characters, and leaves index at 9 with one byte over.
            while (index < bytes.size - 2) {
                val chunk = ((bytes[index].toInt() and 0xff) shl 16) or
                    ((bytes[index + 1].toInt() and 0xff) shl 8) or
                    (bytes[index + 2].toInt() and 0xff)
                index += 3
                // Each group is split into four 6-bit values, from the top bits of the 24-bit
                // chunk down to the lowest.
                encoded.append(table[(chunk ushr 18) and 0x3f])
                encoded.append(table[(chunk ushr 12) and 0x3f])
                encoded.append(table[(chunk ushr 6) and 0x3f])
                encoded.append(table[chunk and 0x3f])
            }
            // A remainder of 0 adds nothing. A remainder of 2 yields three characters plus one
            // '=', and a remainder of 1 yields two characters plus "==", so the length is always a
            // multiple of 4.
            if (remainder != 1) {
                if (remainder == 2) {
                    // The two leftover bytes form 16 bits. The shifts take 6, 6 and the last 4
                    // bits padded with two zero bits.
                    val tail = ((bytes[index].toInt() and 0xff) shl 8) or (bytes[index + 1].toInt() and 0xff)
                    encoded.append(table[tail ushr 10])
                    encoded.append(table[(tail ushr 4) and 0x3f])
                    encoded.append(table[(tail shl 2) and 0x3f])
                    encoded.append('=')
                }
            } else {
                // The single leftover byte gives its top 6 bits, then its low 2 bits padded with
                // four zero bits. The earlier 10-byte example therefore ends with 16 characters.
                val tail = bytes[index].toInt() and 0xff
                encoded.append(table[tail ushr 2])
                encoded.append(table[(tail shl 4) and 0x3f])
                encoded.append("==")
            }

            // The full link, including the encoded payload, is passed as a route parameter before
            // the route is opened.
            route.withParam("template_automation_deep_link", StringBuilderUtils.release(builder.append(encoded.toString())))
            route.open()
            return Unit
        }

        @JvmStatic
        fun onError(self: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            // `p1` is an integer id and `p2` an optional error. Both are wrapped in an event and
            // handed to the captured callback, whose return value is discarded.
            val id = (p1 as Number).toInt()
            val error = p2 as PTYError?
            (self.captured as Function1<ErrorEvent9, Any?>).invoke(
                ErrorEvent9(
                    id,
                    null,
                    error,
                    null,
                    10
                )
            )
            return Unit
        }
    }
}
