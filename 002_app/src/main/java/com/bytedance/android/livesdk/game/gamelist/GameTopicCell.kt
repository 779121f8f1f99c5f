/*
 * Binds one game-tag row in a list. It renders the tag name with font-weight emphasis around the
 * search keyword, styles selected tags, toggles a hint or partnership container, and logs show
 * events. Shared state lives in GameTopicListViewModel: the reported-ID set, the search keyword,
 * partnership events and list mode. A click on a row hands the tag back through selectTag.
 * reportGameTagShow and setHintText both toggle containerLayout, so the order of calls in
 * onBindItemView decides its final visibility.
 */
package com.bytedance.android.livesdk.game.gamelist

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.CommonUtils
import app.ui.EventFactory
import app.ui.FeatureFlags
import app.ui.GameLogger
import app.ui.GameTagItem
import app.ui.ListItem
import app.ui.ListUtils
import app.ui.LiveRoomInfo
import app.ui.ResourceUtils
import app.ui.RtlUtils
import app.ui.SpanFontHelper
import app.ui.StyledTextView
import app.ui.ViewGoneUtils
import app.ui.ViewUtils
import app.ui.VisibilityUtils
import app.ui.cellViewModel
import com.bytedance.android.livesdk.game.model.PartnershipGameEvent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class GameTopicCell : PowerCell() {

    /**
     * Cached anchor ID, used only when featureFlag is not negative. It is filled on the first
     * label-show event and reused after that.
     */
    var anchorId: String? = null

    /**
     * Set once this cell has sent the partnership page-show event, so later binds that reopen the
     * container don't send it again. Nothing in this class sets it back to false.
     */
    var gameTagReported = false

    val featureFlag = FeatureFlags.GTLIVE_98692_AVOID_USER_SERVICE_ASS
    val vm: GameTopicListViewModel by cellViewModel()
    val infoLazy by lazy {
        itemView.findViewById<View>(R.id.i9k)
    }
    val tagView by lazy {
        infoLazy.findViewById<StyledTextView>(R.id.i9k)
    }
    val containerLayout by lazy {
        itemView.findViewById<LinearLayout>(R.id.a9g)
    }
    val hintTextView by lazy {
        infoLazy.findViewById<TextView>(R.id.hal)
    }
    val topHintView by lazy {
        itemView.findViewById<TextView>(R.id.hv6)
    }
    /**
     * Created only when featureFlag is negative. The event code reads it with !! under the same
     * condition, so the two checks must stay in sync.
     */
    val anchorIdLazy: Lazy<String>? = if (featureFlag < 0) {
        lazy {
            UserService.getInstance().user().getCurrentUserId()
                .toString()
        }
    } else {
        null
    }

    override fun onBindItemView(item: ListItem) {
        val gameTag = (item as GameTagItem).tag
        val reportedGameTagIds = vm.reportedGameTagIds
        val gameTag2 = vm.searchKeyword
        val isManualNotify = vm.isManualNotify
        val isListEmpty = vm.gameTagList
        val liveMode = vm.liveMode

        // 游戏tag展示事件
        val isCurrentGameShow = vm.partnershipGameEvents?.find {
            it.gameTagId == gameTag.id
        }

        // 高亮显示gameTag2的内容
        val content = gameTag.showName ?: ""
        // Weight 500 marks the text outside the keyword. For "Minecraft" with keyword "craft", the
        // match is at index 4, so "Mine" is marked. With keyword "mine", the match is at index 0,
        // so "craft" is marked. With no match (-1), the text stays plain.
        val highlightName = SpannableStringBuilder(content).apply {
            if (CommonUtils.isNotNullOrEmpty(gameTag2) && this.isNotEmpty()) {
                val index = content.indexOf(gameTag2!!, ignoreCase = true)
                when {
                    index > 0 -> SpanFontHelper.setFontWeight(
                        this,
                        0,
                        index,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                        500
                    )

                    index == 0 -> SpanFontHelper.setFontWeight(
                        this,
                        gameTag2.length,
                        this.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                        500
                    )

                    else -> return@apply
                }
            }
        }
        // The name is always set as a SpannableStringBuilder, even when there is no keyword or the
        // name is empty.
        tagView.text = highlightName
        // 给选中的gameTag设置样式
        val isSelected = gameTag.selected
        tagView.isSelected = isSelected
        if (isSelected) {
            tagView.applyStyle(R.style.a98)
        } else {
            tagView.applyStyle(R.style.a96)
        }
        // 避免滑动复用上报，维护一个已上报集合。
        if (gameTag.id !in reportedGameTagIds) {
            // The ID is added to the view model's set before sending, so rebinding the same tag
            // while scrolling skips the event. A tag with a null ID is never added, so it is
            // logged on every bind.
            gameTag.id?.let { reportedGameTagIds.add(it.toLong()) }
            EventFactory.create("livesdk_live_game_label_show")
                .apply {
                    // A negative featureFlag reads the shared lazy value. Otherwise the user ID is
                    // looked up once and cached in anchorId.
                    val anchorIdValue: Any? = if (featureFlag < 0) {
                        anchorIdLazy!!.value
                    } else {
                        anchorId ?: UserService.getInstance().user().getCurrentUserId()
                            .toString()
                            .also { anchorId = it }
                    }
                    put(anchorIdValue, "anchor_id")
                    put(
                        LiveRoomInfo.roomId,
                        "room_id"
                    )
                    put(liveMode.logStreamingType, "live_type")
                    put(gameTag.showName, "game_label")
                    put(
                        gameTag.id,
                        "game_label_id"
                    )
                    // The boolean is sent as 1 or 0.
                    put(if (gameTag.isNewGame) 1 else 0, "is_new_game")
                }
                .send()
        }

        // A matching partnership event shows the container and may report it. Without one, the
        // container is hidden first, and setHintText then reopens it only for new games.
        if (isCurrentGameShow != null) {
            reportGameTagShow(true, isCurrentGameShow)
        } else {
            reportGameTagShow(false, null)
            if (CommonUtils.isTrue(gameTag.isNewGame)) {
                setHintText(true)
            } else {
                setHintText(false)
            }
        }

        // The layout request goes through the view model's scope on the main dispatcher, so it
        // runs after this bind returns rather than during it.
        vm.assemVMScope.launch(Dispatchers.Main) {
            itemView.requestLayout()
        }

        // 仅第一项展示顶部提示
        if (bindingAdapterPosition == 0) {
            // The top hint appears only on the first row, and only while a keyword is set and
            // isManualNotify is false. The text depends on whether gameTagList is empty.
            if (!TextUtils.isEmpty(gameTag2) && !isManualNotify) {
                if (ListUtils.isEmpty(isListEmpty)) {
                    topHintView.text = ResourceUtils.getString(2131844105)
                } else {
                    topHintView.text = ResourceUtils.getString(2131844106)
                }
                VisibilityUtils.setVisibility(
                    View.VISIBLE,
                    topHintView
                )
            } else {
                ViewGoneUtils.gone(topHintView)
            }
        } else {
            ViewGoneUtils.gone(topHintView)
        }

        ViewUtils.setOnClickListener(View.OnClickListener {
            vm.selectTag(gameTag)
        }, this.itemView)
    }

    /**
     * The row is inflated without attaching to the parent, and it takes RTL direction when
     * RtlUtils reports an RTL locale.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        // 支持Rtl
        val line = ViewUtils.inflate(
            ViewUtils.layoutInflater(parent.context),
            R.layout.gqa, parent, false
        )
        if (RtlUtils.isRtl()) {
            line.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        return line
    }

    // 展示hint
    fun setHintText(isNewGame: Boolean) {
        // Only new games show the container. The hint text is still set in both branches, even
        // when it ends up hidden.
        if (isNewGame) {
            ViewUtils.setVisibility(View.VISIBLE, containerLayout)
            hintTextView.text = ResourceUtils.getString(2131842009)
        } else {
            ViewUtils.setVisibility(View.GONE, containerLayout)
            hintTextView.text = ResourceUtils.getString(2131843121)
        }
    }

    // 上报游戏tag展示事件
    fun reportGameTagShow(
        isShow: Boolean,
        event: PartnershipGameEvent?
    ) {
        // If the container is already visible, the method returns at once. So the event can fire
        // only on a hidden-to-visible change, and only the first time for this cell.
        if (isShow) {
            if (containerLayout.visibility == View.VISIBLE) {
                return
            } else {
                ViewUtils.setVisibility(View.VISIBLE, containerLayout)
                if (gameTagReported) {
                    return
                }
                gameTagReported = true
            }
            var gameIdLong: Long
            try {
                // A null event or gameIdStr gives 0. Text that fails to parse gives -1 and a log
                // line, and the event is still sent.
                gameIdLong = event?.gameIdStr?.let { CastLongProtector.parseLong(it) } ?: 0L
            } catch (e: Exception) {
                gameIdLong = -1
                GameLogger.log(
                    "gameId is not number in " +
                        "reportGameTagShowEvent, e:$e"
                )
            }
            EventFactory.create("livesdk_gamepad_page_show")
                .apply {
                    withCommonParams()
                    put("live_start", "page_from")
                    put("topic_show", "page_name")
                    put(event?.gameName, "game_name")
                    put(gameIdLong, "game_id")
                    put(event?.taskIdStr, "game_task_id")
                }
                .send()
        } else {
            ViewUtils.setVisibility(View.GONE, containerLayout)
        }
    }
}
