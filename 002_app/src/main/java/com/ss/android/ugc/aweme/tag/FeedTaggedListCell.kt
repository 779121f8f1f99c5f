/*
 * Binds one row of the tagged-users list for an InteractionHolder. onItemViewCreated caches the
 * child views into lateinit fields, so it must run before onBindItemView reads them.
 * onBindItemView loads a circular avatar and sets the unique id and nickname. It then chooses a
 * status label, badge visibility, and whether the follow button or the action view is shown. Taps
 * on the avatar, the row and the action view all end in openUserProfile. openUserProfile sends an
 * analytics event when the item carries an awemeHolder, then routes to the profile page.
 */
package com.ss.android.ugc.aweme.tag

import app.ui.ActionButton
import app.ui.ActivityVMScope
import app.ui.AuthorUtils
import app.ui.BaseEventBuilder
import app.ui.CircleOptions
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventBuilderFactory
import app.ui.EventParams
import app.ui.ExtraParamsHelper
import app.ui.FeatureFlagSafeMode
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.InteractionHolder
import app.ui.KeyedVMScope
import app.ui.ParentVMScope
import app.ui.RelationButtonParams
import app.ui.RtlUtils
import app.ui.StringResolver
import app.ui.TextBuilder
import app.ui.UrlModelConverter
import app.ui.VerifyBadgeBinder
import app.ui.ViewUtils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.tag.viewmodel.FeedTaggedListViewModel

import online.lihon.tiktok.R

class FeedTaggedListCell : PowerCell<InteractionHolder>() {
    var tagLabel: String? = null
    /**
     * These views are assigned in onItemViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatarView: SmartImageView
    lateinit var nicknameView: TuxTextView
    lateinit var statusView: TuxTextView
    lateinit var uniqueIdView: TuxTextView
    lateinit var followButton: RelationButton
    lateinit var actionView: ActionButton
    lateinit var badgeTag: TuxTag
    /**
     * The flag is read once, when the cell is constructed.
     */
    val featureFlag = FeatureFlagSafeMode.value

    /**
     * As in the edit cell, the scope is fixed to DefaultVMScope, so only the third branch is
     * taken.
     */
    val vm: FeedTaggedListViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = FeedTaggedListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsFactory = { null }
        if (scope == ParentVMScope) {
            AssemVMLazy<FeedTaggedListViewModel>(
                { viewModelClass.java }, keyFactory, { DefaultViewModelFactory() },
                { this }, { this }, { this }, argumentsFactory, { this }, null, { this }
            )
        } else if (scope is KeyedVMScope) {
            val ownerProvider = { this }
            val hostProvider = { this }
            // The owner is resolved from the scope only on first use
            val scopedOwner = lazy { scope.findOwner(ownerProvider) }
            AssemVMLazy<FeedTaggedListViewModel>(
                { viewModelClass.java }, keyFactory, DefaultViewModelFactory(),
                { scopedOwner.value }, { scopedOwner.value }, hostProvider, argumentsFactory,
                { scopedOwner.value }, { scopedOwner.value }, { scopedOwner.value }
            )
        } else if (scope == DefaultVMScope) {
            AssemVMLazy<FeedTaggedListViewModel>(
                { viewModelClass.java }, keyFactory, { DefaultViewModelFactory() },
                { this }, { this }, { this }, argumentsFactory, { this }, null, { this }
            )
        } else {
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<FeedTaggedListViewModel>(
                { viewModelClass.java }, keyFactory, { DefaultViewModelFactory() },
                { this }, { this }, { this }, argumentsFactory, null, null, { this }
            )
        }
    }

    /**
     * The lazy factory exists only when the flag is negative; otherwise the field holds null.
     */
    val safeModeLazy = if (featureFlag < 0) lazy { DefaultViewModelFactory() } else null

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.dqz, parent, false)
    }

    override fun onItemViewCreated() {
        avatarView = itemView.findViewById(R.id.blo)
        nicknameView = itemView.findViewById(R.id.userTv)
        statusView = itemView.findViewById(R.id.u6_)
        uniqueIdView = itemView.findViewById(R.id.fya)
        followButton = itemView.findViewById(R.id.u68)
        badgeTag = itemView.findViewById(R.id.brl)
        actionView = itemView.findViewById(R.id.u8a)
        // The action view forwards its click to the row, so it reaches the row listener set in
        // onBindItemView and opens the profile.
        ViewUtils.setActionClickListener(actionView, View.OnClickListener {
            itemView.performClick()
        })
        // Alignment follows layout direction: LEFT for left-to-right, RIGHT for right-to-left. It
        // is set once per inflated view.
        uniqueIdView.gravity = if (!RtlUtils.isRtl()) Gravity.LEFT else Gravity.RIGHT
    }

    override fun onBindItemView(item: InteractionHolder) {
        val user = item.user
        // The request is tagged with a caller id, given circular display options and animation
        // autoplay, and only then handed to ViewUtils.display.
        val avatarRequest = ImageLoader.load(UrlModelConverter.convert(user.avatarThumb))
        avatarRequest.callerId("FeedTaggedListCell")
        avatarRequest.into(avatarView)
        val circleOptions = CircleOptions()
        circleOptions.roundAsCircle = true
        avatarRequest.displayOptions = ImageDisplayOptions(circleOptions)
        avatarRequest.autoPlayAnimations = true
        ViewUtils.display(avatarRequest)
        // The avatar and the whole row open the same profile for the user bound here.
        ViewUtils.setImageClickListener(avatarView, View.OnClickListener {
            openUserProfile(user)
        })
        ViewUtils.setClickListener(View.OnClickListener {
            openUserProfile(user)
        }, itemView)

        ViewUtils.setTextVisibility(uniqueIdView, View.VISIBLE)
        val uniqueIdText = TextBuilder()
        // Makes sure the view model is created
        vm
        // A null uniqueId or nickname becomes empty text, so the view is always overwritten on
        // bind.
        uniqueIdText.content.append(user.uniqueId ?: "")
        uniqueIdView.text = uniqueIdText.content
        val nicknameText = TextBuilder()
        vm
        nicknameText.content.append(user.nickname ?: "")
        nicknameView.text = nicknameText.content
        VerifyBadgeBinder.bind(itemView.context, user.customVerify, user.enterpriseVerifyReason, nicknameView)
        // The value is false when any link from the holder to commerceVideoAuthInfo is null.
        val isBrandedContentTag = item.awemeHolder?.aweme?.commerceVideoAuthInfo?.isBrandedContent ?: false
        // Business-account wording wins over follow status. For example, taggedIsBA true on a
        // non-branded video with followStatus 2 shows the adz string. Any other combination hides
        // the label.
        if (user.taggedIsBA && isBrandedContentTag) {
            statusView.text = StringResolver.getString(R.string.sharelink_parent_business_account_tab_BA)
            ViewUtils.setTextVisibility(statusView, View.VISIBLE)
        } else if (user.followStatus == 2) {
            statusView.text = StringResolver.getString(R.string.adz)
            ViewUtils.setTextVisibility(statusView, View.VISIBLE)
        } else {
            ViewUtils.setTextVisibility(statusView, View.GONE)
        }
        // Badge visibility is changed only when the aweme has an author uid. Otherwise the badge
        // keeps whatever visibility it already had.
        if (AuthorUtils.hasAuthorUid(item.awemeHolder?.aweme?.authorUid)) {
            ViewUtils.setTagVisibility(badgeTag, if (user.showBAPendingTag() && isBrandedContentTag) {
                // The current right and left paddings are passed in exchanged positions. The
                // bottom padding becomes 1 dp, rounded to whole pixels.
                badgeTag.setPadding(
                    badgeTag.paddingRight,
                    badgeTag.paddingTop,
                    badgeTag.paddingLeft,
                    DimenUtils.roundToInt(DpConverter.dpToPx(1))
                )
                View.VISIBLE
            } else {
                View.GONE
            })
        }
        // For special users, the follow button goes INVISIBLE, keeping its space, and the action
        // view is shown.
        if (AuthorUtils.isSpecialUser(user)) {
            ViewUtils.setActionVisibility(actionView, View.VISIBLE)
            ViewUtils.setButtonVisibility(followButton, View.INVISIBLE)
        } else {
            // A status of -1 in either field hides both controls. For example, followStatus 0 with
            // followerStatus -1 ends in the else branch.
            if (user.followStatus != -1 && user.followerStatus != -1) {
                ViewUtils.setButtonVisibility(followButton, View.VISIBLE)
                ViewUtils.setActionVisibility(actionView, View.GONE)
                followButton.run {
                    bindModel(
                        RelationButtonParams(user).apply {
                            bottomAvatarEnabled = true
                        }.build()
                    )
                    // Click and data-change callbacks do nothing. The tracker supplies the item's
                    // event params each time it is called.
                    setFollowClickListener { _, _, _, _, _ -> }
                    setDataChangeListener { _, _ -> null }
                    setTracker {
                        item.getEventParams()
                    }
                }
            } else {
                ViewUtils.setButtonVisibility(followButton, View.GONE)
                ViewUtils.setActionVisibility(actionView, View.GONE)
            }
        }
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }

    /**
     * The event, with enterMethod "tag", is sent only when the current item has an awemeHolder.
     * The cast throws ClassCastException if the factory returns another builder type. Navigation
     * happens whether or not the event was sent.
     */
    fun openUserProfile(user: User) {
        item?.awemeHolder?.let { holder ->
            val params = EventParams()
            params.setAweme(holder.aweme)
            params.enterFrom = holder.enterFrom ?: ""
            params.enterMethod = "tag"
            val event = EventBuilderFactory.createBuilder(holder.aweme, params)
            val aweme = holder.aweme
            ExtraParamsHelper.attach(aweme, event)
            (event as BaseEventBuilder).send()
        }
        // The route carries the uid in its path and secUid as a parameter. enter_from falls back
        // to empty text when no holder or enterFrom is present.
        val route = SmartRouter.buildRoute(itemView.context, "aweme://user/profile/${user.uid}")
        route.withParam("sec_user_id", user.secUid)
        route.withParam("enter_from", item?.awemeHolder?.enterFrom ?: "")
        route.open()
    }
}
