/*
 * Binds one row of the caption @-mention recommendation list and works out from the row's position
 * which section header and tag label to show. Section sizes come from the view model's `data`
 * labels and counts, and the previous row comes from the view model's full list, so each bind
 * reads shared list state rather than just its own item. A bind also logs a show event, fills in
 * the name, the verify badge and the story ring, and sets a click that passes the user and tag to
 * `vm.selectUser`. `lazyMode` picks whether the search user service is cached in a field or in a
 * Lazy holder.
 */
package com.ss.android.ugc.aweme.mention.ui.cell

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ActivityScope
import app.ui.ApplicationScope
import app.ui.DefaultScope
import app.ui.EventLogger
import app.ui.FragmentScope
import app.ui.LazyMode
import app.ui.ListItem
import app.ui.MentionRecommendListItem
import app.ui.NoArguments
import app.ui.RecommendTag
import app.ui.UserConverter
import app.ui.VerifyBadgeBinder
import app.ui.VerifyBadgeView
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionRecommendViewModel
import com.ss.android.ugc.aweme.search.service.ISearchUserService
import com.ss.android.ugc.aweme.utils.UserVerify
import online.lihon.tiktok.R

class VideoCaptionMentionRecommendCell : PowerCell<MentionRecommendListItem>() {
    var searchUserService: ISearchUserService? = null

    // Below zero, the search user service is resolved through its lazy holder instead of the field
    val lazyMode = LazyMode.mode

    /**
     * The scope is fixed to DefaultScope, so the `when` takes the first branch whose test matches
     * it, and any scope that matches no branch throws IllegalArgumentException.
     */
    private val vm: VideoCaptionMentionRecommendViewModel by run {
        val scope: Any = DefaultScope
        val vmClass = VideoCaptionMentionRecommendViewModel::class
        val vmClassProvider = { vmClass.java }
        val argumentsAcceptor = { _: Any? -> }
        when {
            scope == ActivityScope -> AssemVMLazy<VideoCaptionMentionRecommendViewModel>(
                { vmClass.java.name }, vmClassProvider, { null },
                { this }, { this }, { this }, argumentsAcceptor, { this }, null, { this }
            )
            scope is FragmentScope -> {
                val ownerProvider = { this }
                val hostProvider = { this }
                val keyFactory = { vmClass.java.name }
                val scopeOwner = lazy { scope.findOwner(ownerProvider) }
                AssemVMLazy<VideoCaptionMentionRecommendViewModel>(
                    keyFactory, vmClassProvider, NoArguments(),
                    { scopeOwner.value }, { scopeOwner.value }, hostProvider, argumentsAcceptor,
                    { scopeOwner.value }, { scopeOwner.value }, { scopeOwner.value }
                )
            }
            scope == DefaultScope -> AssemVMLazy<VideoCaptionMentionRecommendViewModel>(
                { vmClass.java.name }, vmClassProvider, { null },
                { this }, { this }, { this }, argumentsAcceptor, { this }, null, { this }
            )
            scope == ApplicationScope -> AssemVMLazy<VideoCaptionMentionRecommendViewModel>(
                { vmClass.java.name }, vmClassProvider, { null },
                { this }, { this }, { this }, argumentsAcceptor, null, null, { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Non-null only when `lazyMode < 0`, which matches the test in onBindItemView before it calls
     * `!!` on it.
     */
    val searchUserServiceLazy: Lazy<ISearchUserService>? =
        if (lazyMode < 0) lazy { ServiceManager.get().getService(ISearchUserService::class.java) } else null

    /**
     * attachToRoot is false because the list adds the row view to its parent itself.
     */
    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.drn, parent, false)

    override fun onBindItemView(data: MentionRecommendListItem) {
        val tvHeader = itemView.findViewById<TextView>(R.id.oxg)
        val tvRecommendTag = itemView.findViewById<TextView>(R.id.oxd)
        val vmvbVerify = itemView.findViewById<VerifyBadgeView>(R.id.oxb)
        val tvNickName = itemView.findViewById<TextView>(R.id.oxe)
        val tvUniqueId = itemView.findViewById<TextView>(R.id.oxc)
        val ticvStoryRing = itemView.findViewById<TuxIconView>(R.id.oxf)
        val views = arrayOf<View>(tvNickName, tvUniqueId, ticvStoryRing, vmvbVerify)
        val isMutual = data.data.recommendInfo.isMutual
        // Rows of users who are not mutual fade their name, unique id, story ring and badge to 0.3
        // alpha, and mutual rows stay fully opaque.
        views.forEach { ViewUtils.setViewAlpha(it, if (isMutual) 1f else 0.3f) }

        val recommendTag = data.data.recommendInfo.recommendTag
        // Tags other than RECENT, FRIEND and FOLLOW log an empty "tag" value, and the same key is
        // later passed to selectUser on click.
        val tagKey = when (recommendTag) {
            RecommendTag.RECENT -> { "recent" }
            RecommendTag.FRIEND -> { "friend" }
            RecommendTag.FOLLOW -> { "follow" }
            else -> ""
        }
        val mentionUser = data.data
        EventLogger.create("tag_mention_head_show") {
            mentionUser.eventParamsBuilder(it)
            it["tag"] = tagKey
        }

        // If reading the list throws or the result is not a List, `list` is null, so `prevInfo` is
        // null and the header for the later section is never chosen.
        val list = try {
            vm.listGetAll() as? List<ListItem>
        } catch (e: Exception) {
            null
        }
        val prevInfo = if (bindingAdapterPosition > 0 && list != null) {
            ListProtector.get(list, bindingAdapterPosition - 1) as MentionRecommendListItem
        } else {
            null
        }
        ViewUtils.changeVisibility(0, tvHeader)

        // With no header data the bind stops here, leaving the header visible with its previous
        // text and skipping the tag, names, badge, story ring and click listener.
        val headerInfo = vm.data ?: return
        // Sections are ordered: "Recent" entries, then "Friend" entries, then the rest.
        val headerLabels = headerInfo.labels
        val headerValues = headerInfo.counts
        var recentCount = 0
        var followingCount = 0
        if (!headerLabels.isEmpty() && !headerValues.isEmpty()) {
            val recentIndex = headerLabels.indexOf("Recent")
            recentCount = if (recentIndex >= 0) ListProtector.get(headerValues, recentIndex).toInt() else 0
            val firstFollowingIndex = headerLabels.indexOf("Friend")
            followingCount =
                if (firstFollowingIndex >= 0) ListProtector.get(headerValues, firstFollowingIndex).toInt() else 0
        }
        // Example: labels ["Recent", "Friend"] with counts [3, 2] give recentCount 3,
        // followingCount 2 and followingStart 5; a missing label counts as 0.
        val followingStart = recentCount + followingCount

        // With the numbers above, row 0 clears the header, row 3 starts the Friend section, row 5
        // gets the later header only if the list has more than 5 items, and every other row hides
        // it.
        when {
            // first item
            bindingAdapterPosition == 0 -> {
                tvHeader.text = ""
                tvHeader.setCompoundDrawables(null, null, null, null)
            }
            // start of the "Friend" section
            bindingAdapterPosition == recentCount && followingCount != 0 -> {
                tvHeader.setText(R.string.m3s)
            }
            // start of the section after "Recent" and "Friend"
            bindingAdapterPosition == followingStart && (list?.size ?: 0) > followingStart -> {
                tvHeader.setText(R.string.mb8)
                tvHeader.setCompoundDrawables(null, null, null, null)
            }
            else -> {
                ViewUtils.changeVisibility(8, tvHeader)
            }
        }

        // the tag text is shown only after the "Recent" and "Friend" sections, once per run of equal tags
        ViewUtils.changeVisibility(0, tvRecommendTag)
        // Continuing the example, row 5 always shows its tag text, and rows 6 and later show
        // theirs only when it differs from the previous row's tag text.
        if (bindingAdapterPosition >= followingStart) {
            if ((bindingAdapterPosition == followingStart)
                || !TextUtils.equals(
                    data.data.tagText,
                    prevInfo?.data?.tagText
                )
            ) {
                tvRecommendTag.text = data.data.tagText
            } else {
                ViewUtils.changeVisibility(8, tvRecommendTag)
            }
        } else {
            ViewUtils.changeVisibility(8, tvRecommendTag)
        }

        vmvbVerify.setUserData(
            UserVerify(
                data.data.avatarThumb, data.data.customVerify, data.data.enterpriseVerifyReason,
                data.data.verificationType
            )
        )

        ViewUtils.changeVisibility(0, tvUniqueId)
        // The alias from the recommendation info wins over the converted user's nickname, and an
        // empty string is used when both are null.
        tvNickName.text = data.data.recommendInfo.aliasName ?: UserConverter.toUser(data.data).nickname ?: ""
        tvUniqueId.text = UserConverter.toUser(data.data).uniqueId ?: ""
        // The unique id view is hidden when the text is empty, so rows without an id have no blank
        // line.
        if (TextUtils.isEmpty(tvUniqueId.text)) {
            ViewUtils.changeVisibility(8, tvUniqueId)
        }

        val context = itemView.context
        val customVerify = data.data.customVerify
        val enterpriseVerifyReason = data.data.enterpriseVerifyReason
        // The badge data is set first and refresh runs afterwards; separately, the verify icon for
        // the nickname is bound from the custom and enterprise verify fields.
        vmvbVerify.refresh()
        VerifyBadgeBinder.bindVerifyIcon(context, customVerify, enterpriseVerifyReason, tvNickName)

        // Below zero the service comes from the lazy holder; otherwise it is fetched from
        // ServiceManager on the first bind and cached in the field for later binds.
        val service: ISearchUserService
        if (lazyMode < 0) {
            service = searchUserServiceLazy!!.value
        } else {
            val cached = searchUserService
            if (cached == null) {
                service = ServiceManager.get().getService(ISearchUserService::class.java)
                searchUserService = service
            } else {
                service = cached
            }
        }
        // The story ring is shown only when the service reports story support and the user's
        // storyStatus equals 2; otherwise it is hidden.
        if (service.hasStory() && data.data.storyStatus == 2) {
            ViewUtils.updateVisibility(ticvStoryRing, 0)
        } else {
            ViewUtils.updateVisibility(ticvStoryRing, 8)
        }

        // The listener captures this bind's item and tag key, so a recycled row reports the user
        // it was last bound to.
        ViewUtils.bindClickListener(View.OnClickListener {
            vm.selectUser(data, tagKey)
        }, itemView)
    }
}
