/*
 * Base for vertical user rows in the mention panel, built on MentionBaseCell. onItemViewCreated
 * configures the avatar once and wires the click binder. onBindItemView sets the checkbox and
 * guideline by whether the row is a search result, then binds avatar, click action, nickname,
 * badge, label and display name. For search results it also logs "trending_words_show". The
 * active-status request and search service each come from a lazy holder when the FeatureFlags52
 * value read at construction is negative, and otherwise from a field filled on first call.
 * Subclasses supply scene, source names and selectability, but cannot override either lifecycle
 * method.
 */
package com.ss.android.ugc.aweme.base.ui.cell

import app.ui.ActiveStatusRequest
import helpers.ActiveStatusScene
import helpers.AttrResolver
import helpers.AvatarConfigParams
import app.ui.AvatarDisplayConfig
import app.ui.CheckableView2
import app.ui.ConstraintGuideline
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventLogger16
import app.ui.FeatureFlags52
import app.ui.FeedScene
import helpers.KeywordHighlighter
import helpers.LazyFactory
import helpers.LazyValue
import helpers.MentionItem
import app.ui.MentionVerticalCellModel
import app.ui.SearchUserConverter
import app.ui.VerifyBadgeBinder
import app.ui.ViewAlphaUtils
import app.ui.ViewClickBinder
import helpers.ViewUtils

import android.text.SpannableString
import android.view.View
import android.widget.TextView

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.service.ISearchUserService

import online.lihon.tiktok.R

abstract class MentionBaseVerticalCell<T : MentionItem> : MentionBaseCell<T>() {

    /**
     * Used only on the non-negative flag path; filled by activeStatusRequest on first call.
     */
    var cachedRequest: ActiveStatusRequest? = null
    /**
     * Used only on the non-negative flag path of searchUserService.
     */
    var searchService: ISearchUserService? = null
    val __fetchedFlag52Value: Int = FeatureFlags52.value
    val avatarView: LazyValue<AvatarComponentView> = LazyFactory.create {
        itemView.findViewById<AvatarComponentView>(R.id.cfq)
    }
    val editExitApi: LazyValue<TextView> = LazyFactory.create {
        itemView.findViewById<TextView>(R.id.ht7)
    }
    val aiLivePhotoApi: LazyValue<TextView> = LazyFactory.create {
        itemView.findViewById<TextView>(R.id.one)
    }
    val editStickerScene: LazyValue<TuxTextView> = LazyFactory.create {
        itemView.findViewById<TuxTextView>(R.id.tz8)
    }
    val changeAvatarApi: LazyValue<CheckableView2> = LazyFactory.create {
        itemView.findViewById<CheckableView2>(R.id.bcz)
    }
    val apiComponent: LazyValue<ConstraintGuideline> = LazyFactory.create {
        itemView.findViewById<ConstraintGuideline>(R.id.tz6)
    }
    /**
     * Non-null only when the flag is negative; searchUserService dereferences it only then.
     */
    val buildFlag: LazyValue<ISearchUserService?>? = if (__fetchedFlag52Value < 0) {
        LazyFactory.create { pluggableSpi(ISearchUserService::class.java) }
    } else {
        null
    }
    /**
     * Non-null only when the flag is negative, matching the !! in activeStatusRequest.
     */
    val creationVmLazy: LazyValue<ActiveStatusRequest>? = if (__fetchedFlag52Value < 0) {
        LazyFactory.create {
            val packed = ActiveStatusRequest(mentionViewModel().activityStatusOwner)
            packed.setScene(ActiveStatusScene.MENTION_PANEL)
            packed.enterFrom = "mention_panel"
            packed
        }
    } else {
        null
    }
    /**
     * Built with this cell and passed with itemView to ViewClickBinder.bind in onItemViewCreated.
     */
    val debugMatcherView = MentionVerticalCellModel(this)

    /**
     * Both paths return one request per cell, with scene MENTION_PANEL and enterFrom
     * "mention_panel"; it needs the host view model to resolve.
     */
    fun activeStatusRequest(): ActiveStatusRequest {
        if (__fetchedFlag52Value < 0) {
            return creationVmLazy!!.value
        }
        var request = cachedRequest
        if (request == null) {
            request = ActiveStatusRequest(mentionViewModel().activityStatusOwner)
            request.setScene(ActiveStatusScene.MENTION_PANEL)
            request.enterFrom = "mention_panel"
            cachedRequest = request
        }
        return request
    }

    /**
     * Final, so subclasses change the avatar only through avatarScene().
     */
    final override fun onItemViewCreated() {
        ViewAlphaUtils.applyTo(itemView, 0)
        ViewClickBinder.bind(itemView, debugMatcherView)
        val avatar = avatarView.value
        val config = avatar.config
        config.style.applyRingStyle()
        config.setDisplayConfig(
            AvatarDisplayConfig(
                AvatarConfigParams(
                    scene = avatarScene(),
                    request = activeStatusRequest(),
                    activityStatusPanel = mentionViewModel().activeStatusPanel
                )
            )
        )
        config.setListener { }
        avatar.applyConfig(avatar.config)
    }

    final override fun onBindItemView(item: T) {
        // Runs the base alpha and debug tag handling before the row-specific binding.
        super.onBindItemView(item)
        // Search results hide the checkbox and use a 16dp guideline end; other rows show it,
        // checked from item.cachedChecked, with a 60dp end.
        if (item.user.searchInfo.isSearchResult) {
            ViewUtils.setCheckableVisibility(changeAvatarApi.value, 8)
            apiComponent.value.setGuidelineEnd(DimenUtils.roundToInt(DpConverter.dpToPx(16)))
        } else {
            ViewUtils.setCheckableVisibility(changeAvatarApi.value, 0)
            changeAvatarApi.value.setChecked(item.cachedChecked)
            apiComponent.value.setGuidelineEnd(DimenUtils.roundToInt(DpConverter.dpToPx(60)))
        }
        (changeAvatarApi.value as View).isClickable = false
        // The request is shared across binds of this cell, so its position is refreshed on each
        // bind.
        activeStatusRequest().position = bindingAdapterPosition
        val avatar = avatarView.value
        val user = item.user
        val uid = user.uid
        avatar.bindUser(this, SearchUserConverter.toUser(user), uid, null, false, true)
        // A missing "enter_from" becomes an empty string, used by both the click action and the
        // log.
        var enterFrom = mentionViewModel().logExtras()["enter_from"] as String?
        if (enterFrom == null) {
            enterFrom = ""
        }
        ViewUtils.setDebouncedClick({
            publish(item, MentionFriendsClickAction(enterFrom))
        }, itemView)
        var sequence: CharSequence = SpannableString(item.user.nickname)
        val searchInfo = item.user.searchInfo
        // Only search results get highlighting, coloured from attribute a2k, and each highlight
        // position's begin is passed to KeywordHighlighter.
        if (searchInfo.isSearchResult) {
            for (position in searchInfo.highlightPositions) {
                val color = AttrResolver.resolveColor(R.attr.a2k, itemView.context)
                val highlightUser = item.user
                sequence = KeywordHighlighter.highlight(
                    position.begin,
                    highlightUser.nickname,
                    color,
                    highlightUser.searchInfo.keyword
                )
            }
        }
        VerifyBadgeBinder.bind(
            itemView.context,
            item.user.badgeType,
            item.user.badgeInfo,
            editExitApi.value
        )

        // sugType "1" gets a fixed string; otherwise the search label is used, falling back to the
        // relation label when it is null or empty.
        val label: String? = if (item.user.sugType == "1") {
            itemView.context.getString(2131822531)
        } else {
            searchUserService()?.getSearchLabel(itemView.context, item.user.searchInfo.searchTag)
                ?.takeIf { it.isNotEmpty() }
                ?: searchUserService()?.getRelationLabel(itemView.context, item.user.relationInfo)
        }
        // The label is shown with a " · " prefix only when non-empty and the service reports
        // isLabelEnabled; a null service hides it.
        if (label != null && label.isNotEmpty() && searchUserService()?.isLabelEnabled() == true) {
            (editStickerScene.value as TextView).text = " · $label"
            ViewUtils.setTextViewVisibility(editStickerScene.value, 0)
        } else {
            ViewUtils.setTextViewVisibility(editStickerScene.value, 8)
        }

        // For sugType "1" a fixed string replaces the nickname, so any highlighting is not shown.
        aiLivePhotoApi.value.text = if (item.user.sugType == "1") {
            itemView.context.getString(2131822530)
        } else {
            sequence
        }

        // Fallback order is searchInfo.displayName, then uniqueId, then nickname if uniqueId is
        // empty; a non-null but empty displayName is kept.
        var displayName = item.user.searchInfo.displayName
        if (displayName == null) {
            displayName = item.user.uniqueId
            if (displayName.isEmpty()) {
                displayName = item.user.nickname
            }
        }
        editExitApi.value.text = displayName
        // 搜索结果时上报 'trending_words_show' 埋点
        if (item.user.searchInfo.isSearchResult) {
            val source = trendingSource()
            val rank = bindingAdapterPosition
            val trendingUser = item.user
            // runCatching swallows any exception from logging, so binding still completes.
            runCatching {
                EventLogger16.log("trending_words_show") {
                    it.put("rank", rank.toString())
                    it.put("trending_content", trendingUser.searchInfo.displayName)
                    it.put("log_pb", source)
                    it.put("group_id", trendingUser.relationInfo)
                    it.put("enter_from", enterFrom)
                    it.put("request_id", trendingUser.searchInfo.searchTag)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.dqx
    }

    abstract fun isSelectable(): Boolean

    abstract fun avatarScene(): FeedScene

    abstract fun sourceName(): String

    /**
     * Same two-path pattern as activeStatusRequest; on the cached path a null lookup is stored as
     * null, so the next call tries pluggableSpi again.
     */
    fun searchUserService(): ISearchUserService? {
        if (__fetchedFlag52Value < 0) {
            return buildFlag!!.value
        }
        var service = searchService
        if (service == null) {
            service = pluggableSpi(ISearchUserService::class.java)
            searchService = service
        }
        return service
    }

    abstract fun trendingSource(): String
}
