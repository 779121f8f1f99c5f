/*
 * Renders one group entry in the mention list and publishes a cancel action when the row is
 * tapped. onCreateItemView inflates layout dr3, using the comment theme context when ThemeFlags is
 * on and FeatureFlag6 is off. onItemViewCreated configures the avatar with an active-status
 * request built from the host MentionContainerViewModel. onBindItemView fills the name, member and
 * join text, avatar image and click handler. Child views are looked up lazily by id, so itemView
 * must exist before they are read.
 */
package com.ss.android.ugc.aweme.base.ui.cell

import app.ui.ActiveStatusRequest
import helpers.ActiveStatusScene
import helpers.AvatarConfigParams
import app.ui.AvatarDisplayConfig
import app.ui.CommentServiceProvider
import app.ui.ConstraintGuideline
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlag6
import app.ui.FeatureFlags52
import app.ui.FeedScene
import helpers.GroupMentionItem
import app.ui.ImageUrlList
import helpers.LazyFactory
import helpers.LazyValue
import app.ui.ListItem2
import app.ui.ThemeFlags
import app.ui.ViewAlphaUtils
import helpers.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.base.vm.MentionContainerViewModel

import java.util.Collections

import online.lihon.tiktok.R

class GroupMentionCell : PowerCell<ListItem2>() {

    /**
     * Caches the request when __fetchedFlag52Value is zero or more; the negative path uses
     * __fieldLazy instead.
     */
    var featureEnabledCache: ActiveStatusRequest? = null
    /**
     * Read once per cell, so its sign chooses the request path for this cell's whole life.
     */
    val __fetchedFlag52Value: Int = FeatureFlags52.value
    /**
     * Resolves the host MentionContainerViewModel on first use; it supplies activityStatusOwner
     * and activeStatusPanel.
     */
    val diContainer: LazyValue<MentionContainerViewModel> = LazyFactory.create {
        hostViewModel<MentionContainerViewModel>()
    }
    val avatarView: LazyValue<AvatarComponentView> = LazyFactory.create {
        itemView.findViewById<AvatarComponentView>(R.id.cfq)
    }
    val editPreviewApi: LazyValue<TextView> = LazyFactory.create {
        itemView.findViewById<TextView>(R.id.nxg)
    }
    val editExitApi: LazyValue<TextView> = LazyFactory.create {
        itemView.findViewById<TextView>(R.id.ht7)
    }
    val aiLivePhotoApi: LazyValue<TextView> = LazyFactory.create {
        itemView.findViewById<TextView>(R.id.one)
    }
    val editStickerScene: LazyValue<ConstraintGuideline> = LazyFactory.create {
        itemView.findViewById<ConstraintGuideline>(R.id.tz6)
    }
    val __fieldLazy: LazyValue<ActiveStatusRequest>? = if (__fetchedFlag52Value < 0) {
        LazyFactory.create {
            val request = ActiveStatusRequest(diContainer.value.activityStatusOwner)
            request.setScene(ActiveStatusScene.MENTION_PANEL)
            request.enterFrom = "mention_panel"
            request
        }
    } else {
        null
    }

    override fun onItemViewCreated() {
        ViewAlphaUtils.applyTo(itemView, 0)
        val avatar = avatarView.value
        val config = avatar.config
        config.style.applyRingStyle()
        val scene: FeedScene = FeedScene.COMMENT
        var request: ActiveStatusRequest?
        if (__fetchedFlag52Value < 0) {
            request = __fieldLazy!!.value
        } else {
            request = featureEnabledCache
            if (request == null) {
                request = ActiveStatusRequest(diContainer.value.activityStatusOwner)
                request.setScene(ActiveStatusScene.MENTION_PANEL)
                request.enterFrom = "mention_panel"
                featureEnabledCache = request
            }
        }
        val params = AvatarConfigParams(
            scene = scene,
            request = request,
            activityStatusPanel = diContainer.value.activeStatusPanel
        )
        config.setDisplayConfig(AvatarDisplayConfig(params))
        config.setListener { }
        // Hands the mutated config back to the avatar after the style, display config and listener
        // are set on it.
        avatar.applyConfig(avatar.config)
    }

    override fun onBindItemView(item: ListItem2) {
        // Throws ClassCastException if the bound item is any other ListItem2.
        val groupItem = item as GroupMentionItem
        editPreviewApi.value.text = groupItem.name
        editExitApi.value.text = " · " + itemView.context.getString(2131832027)
        val infoView = aiLivePhotoApi.value
        val context = itemView.context
        // Member count first, then the formatted join info only when non-empty: count 12 with join
        // info gives "12 · …", and with empty join info just "12".
        val builder = StringBuilder()
        builder.append(groupItem.memberCount.toString())
        if (groupItem.joinInfo.isNotEmpty()) {
            builder.append(" · ")
            builder.append(context.getString(2131827840, groupItem.joinInfo))
        }
        infoView.text = builder.toString()
        // The guideline end is 16dp converted to pixels and rounded.
        editStickerScene.value.setGuidelineEnd(DimenUtils.roundToInt(DpConverter.dpToPx(16)))
        // An empty avatarUrl skips setImageUrls entirely.
        if (groupItem.avatarUrl.isNotEmpty()) {
            avatarView.value.setImageUrls(ImageUrlList(Collections.singletonList(groupItem.avatarUrl)))
        }
        // Re-registered on every bind so the published action carries the currently bound item.
        ViewUtils.setDebouncedClick({
            publish(groupItem, MentionFriendsCancelAction())
        }, itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        if (ThemeFlags.enabled && !FeatureFlag6.enabled) {
            return ViewUtils.inflate(
                ViewUtils.layoutInflater(CommentServiceProvider.get().getCommentThemeContext(parent.context)),
                R.layout.dr3, parent, false
            )
        }
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.dr3, parent, false)
    }
}
