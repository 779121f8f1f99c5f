/*
 * Renders one row of a relation (followers or following) search result list: the avatar, nickname,
 * unique id, an optional matched-friend label, a follow or message button and a "more" icon that
 * opens an action sheet. Views are looked up once in onCreateItemView and kept in nullable fields,
 * then filled from each RelationSearchItem in onBindItemView. User actions go to the shared
 * RelationSearchVM, which handles follows, profile opens, removals and the more-actions sheet
 * whose entries buildItems supplies. When the debug config and debug flag allow it, a text overlay
 * of match details is added over the avatar area and filled on each bind.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.assem

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.AliasAbTest
import app.ui.AliasShareItemProvider
import app.ui.AliasUtils
import app.ui.AvatarStylePresets
import app.ui.AvatarView
import app.ui.ButtonStyle
import app.ui.CardAction
import app.ui.CardStyleType
import app.ui.DebugConfig
import app.ui.DebugFlagLazy
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EnterFromType
import app.ui.FansData
import app.ui.FeatureFlags
import app.ui.FeatureToggles
import app.ui.ImpressionEventBuilder
import app.ui.ItemProvider
import app.ui.ListUtils
import app.ui.MaskType
import app.ui.RelationButtonParams
import app.ui.RelationSearchItem
import app.ui.RelationSearchItemClickListener
import app.ui.ServiceLocator
import app.ui.StringUtils
import app.ui.UrlModelConverter
import app.ui.UserService
import app.ui.VerifyBadgeBinder
import app.ui.ViewClickBinder
import app.ui.ViewMaskHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.profile.business.ur.following.vm.RelationSearchVM
import online.lihon.tiktok.R

open class RelationSearchCell<ITEM : RelationSearchItem> : PowerCell<RelationSearchItem>() {
    /**
     * Holds the result of isFeatureEnabled and getEnterFrom after their first call on the non-lazy
     * path, so the view model is queried at most once per cell.
     */
    var featureEnabledCache: Boolean? = null
    var cachedEnterFrom: String? = null

    var avatarView: AvatarView? = null

    var nicknameView: TuxTextView? = null

    var uniqueIdView: TuxTextView? = null

    var labelView: RelationLabelTextView? = null

    var relationButton: RelationButton? = null

    var moreIcon: TuxIconView? = null

    /**
     * Set only when the debug overlay is built in onCreateItemView; otherwise they stay null and
     * the safe calls in onBindItemView skip them.
     */
    var debugChunkView: TuxTextView? = null
    var debugMatcherView: TuxTextView? = null
    var debugMatchByView: TuxTextView? = null
    var debugScoreView: TuxTextView? = null

    // A negative value switches the cached getters below to lazy delegates
    val flag = FeatureFlags.FOLLOWING_LIST_FEATURE_DISABLED

    val searchVM: RelationSearchVM by assemViewModel(RelationSearchVM::class)

    /**
     * Both lazies exist only when flag is negative, which is exactly when the getters below
     * dereference them with !!; with flag at zero or above they are null and the cache fields are
     * used instead.
     */
    val enterFromLazy: Lazy<String>? = if (flag < 0) lazy { searchVM.getEnterFrom() } else null
    val debugFlagLazy: Lazy<Boolean>? = if (flag < 0) lazy { false } else null

    final override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewMaskHelper.applyMask(itemView, MaskType.LIGHT_MASK, 0f)
        ViewClickBinder.bind(itemView, RelationSearchItemClickListener(this))
    }

    override fun onBindItemView(item: RelationSearchItem) {
        super.onBindItemView(item)
        val user = item.user
        avatarView?.bindAvatar(UrlModelConverter.convert(user.avatarThumb))

        nicknameView?.apply {
            text = item.nickname
        }

        uniqueIdView?.apply{
            text = user.uniqueId
        }

        // The label is shown only when the user carries a matched-friend struct and is set to GONE
        // otherwise, so a recycled row never keeps a stale label.
        if(user.matchedFriendStruct != null){
            labelView?.let { RelationLabelTextView.bindLabel(it, user.matchedFriendStruct, AvatarStylePresets.OUTLINE_STYLE) }
            labelView?.let { ViewUtils.setVisibilityOrGone(it, View.VISIBLE) }
        }else{
            labelView?.let { ViewUtils.setVisibilityOrGone(it, View.GONE) }
        }


        // The button is hidden on the current user's own row; every other row gets a message-style
        // button whose follow and tracker callbacks send a label event and notify the view model.
        if (user.uid == (ServiceLocator.get() as UserService).getCurUserId()) {
            //自己的主页
            relationButton?.let { ViewUtils.setVisibilityFlag(it, View.GONE) }
        } else {
            relationButton?.let { ViewUtils.setVisibilityFlag(it, View.VISIBLE) }
            relationButton?.bindModel(RelationButtonParams(user).apply {
                style = ButtonStyle.MESSAGE
                // Marks the button as recommended whenever the matched-friend struct has a
                // recType, and false when there is no struct at all.
                hasRecType = user.matchedFriendStruct?.recType != null
                onFollowClick = {
                    sendLabelEvent(user, CardAction.FOLLOW)
                }
            }.build())
            relationButton?.setTracker {
                sendLabelEvent(user, CardAction.BUTTON_CLICK)
            }
            relationButton?.setFollowClickListener {
                searchVM.onFollowClick(user)
            }
        }

        // More icon opens the action sheet built by buildItems
        moreIcon?.let {
            ViewUtils.setClickCallback(it, View.OnClickListener { v ->
                searchVM.showMoreActions(item, buildItems(user, v))
            })
        }

        // A tap anywhere on the row opens that user's profile through the view model.
        ViewUtils.bindClickListener(View.OnClickListener {
            searchVM.openUserProfile(user)
        }, itemView)

        VerifyBadgeBinder.bindVerify(itemView.context, user.customVerify, user.enterpriseVerifyReason, nicknameView)

        // The debug text is written only when the same debug checks that built the overlay pass;
        // if they pass now but the overlay was never created, the null view fields make these
        // writes do nothing.
        if (DebugConfig.isEnabled() && DebugFlagLazy.lazyValue.value) {
            if (isFeatureEnabled()) {
                val matcherType = item.matcherType
                // Any matcher type outside 0 to 2 is shown as "default".
                val matcherTypeText = when (matcherType) {
                    0 -> "prefix"
                    1 -> "post-del"
                    2 -> "substring"
                    else -> "default"
                }
                debugChunkView?.setText("chunk:${item.chunk}")
                debugMatcherView?.setText("matcher:$matcherTypeText")
                debugMatchByView?.setText("matchBy:${item.matchBy}")
                debugScoreView?.setText("score:${item.score}")
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {

        // Each view reference is captured once here and reused by every later bind of this cell.
        val view = ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.eoq, parent, false)

        avatarView = view.findViewById(R.id.bph)
        nicknameView = view.findViewById(R.id.pzn)
        uniqueIdView = view.findViewById(R.id.username)
        labelView = view.findViewById(R.id.u6i)
        relationButton = view.findViewById(R.id.u6e)


        moreIcon = view.findViewById<TuxIconView>(R.id.pb1).apply {
            // Because && binds tighter than ||, the fans page qualifies on its own, while the
            // following page qualifies only when the alias test is on; the feature toggle must
            // then also be on. For example, from the following page with the alias test off, the
            // icon is GONE.
            ViewUtils.setVisibilityState(this, if ((AliasAbTest.isEnabled()
                            && (getEnterFrom() == EnterFromType.FANS.mobString || getEnterFrom() == EnterFromType.FOLLOWING.mobString)
                            || getEnterFrom() == EnterFromType.FANS.mobString) && FeatureToggles.instance.isMoreIconEnabled()) View.VISIBLE else View.GONE)
        }
        
        // Debug overlay on the avatar container
        if (DebugConfig.isEnabled() && DebugFlagLazy.lazyValue.value) {
            val avatarContainer = view.findViewById<ViewGroup>(R.id.lqa)
            if (isFeatureEnabled()) {
                val context = getContext()
                if (context != null) {
                    // A 90dp width converted to pixels is shared by the container and each text
                    // line, so long values are cut at that width.
                    val dp90 = DimenUtils.roundToPx(DpConverter.dpToPx(90))
                    val container = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        ViewUtils.setLayoutParams(this, ViewGroup.LayoutParams(dp90, ViewGroup.LayoutParams.WRAP_CONTENT))
                        setBackgroundColor(ColorProtector.parseColor("#60000000"))
                        gravity = Gravity.CENTER
                        setPadding(0, 2, 0, 2)
                    }
                    // Chunk text
                    val chunkTv = TuxTextView(context).apply {
                        setTextColorRes(R.attr.a2d)
                        setTuxFont(71)
                        setWidth(dp90)
                        setHeight(-2)
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                    }
                    container.addView(chunkTv)
                    debugChunkView = chunkTv

                    // Matcher text
                    val matcherTv = TuxTextView(context).apply {
                        setTextColorRes(R.attr.a2d)
                        setTuxFont(71)
                        setWidth(dp90)
                        setHeight(-2)
                        maxLines = 1
                    }
                    container.addView(matcherTv)
                    debugMatcherView = matcherTv

                    // MatchBy text
                    val matchByTv = TuxTextView(context).apply {
                        setTextColorRes(R.attr.a2d)
                        setTuxFont(71)
                        setWidth(dp90)
                        setHeight(-2)
                        maxLines = 1
                    }
                    container.addView(matchByTv)
                    debugMatchByView = matchByTv

                    // Score text
                    val scoreTv = TuxTextView(context).apply {
                        setTextColorRes(R.attr.a2d)
                        setTuxFont(71)
                        setWidth(dp90)
                        setHeight(-2)
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                    }
                    container.addView(scoreTv)
                    debugScoreView = scoreTv

                    // Insert the overlay as the first child of the avatar container
                    val debugLp = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    debugLp.gravity = Gravity.CENTER
                    // Inserting at index 0 places the overlay first among the container's
                    // children, ahead of the views that were already there.
                    avatarContainer.addView(container, 0, debugLp)
                }
            }
        }

        return view
    }

    /**
     * Provides the entries of the more-actions sheet: an alias share entry first, only when the
     * alias test is on and followStatus is 1, 2 or 4, and then a fans entry in every case, whose
     * callback asks the view model to remove this user.
     */
    open fun buildItems(user: User, view: View): List<ItemProvider> {
        val providers = ArrayList<ItemProvider>()
        val followStatus = user.followStatus
        if(AliasAbTest.isEnabled() && (followStatus == 1 || followStatus == 2 || followStatus == 4)){
            providers.add(AliasShareItemProvider(
                    user,
                    view.context,
                    searchVM.getRelationPageName(),
                    getItem()?.aliasPermission?.value ?: 0,
                    AliasUtils.isAliasMatch(getItem()?.aliasPermission?.value, user.followStatus)
            ))
        }

        val context = view.context
        val enterFrom = searchVM.getEnterFrom()
        val vm = searchVM
        // The previous page name is taken from the view model's page config and replaced by a
        // homepage name when it has no text, chosen by whether the page belongs to the current
        // user.
        var pageName = vm.getRelationPageConfig().previousPage
        val isSelf = vm.getRelationPageConfig().isSelf
        // Fall back to the homepage name when no previous page is known
        if (!StringUtils.hasText(pageName)) {
            pageName = if (isSelf) "personal_homepage" else "others_homepage"
        }
        val alias = getItem()?.aliasPermission?.value ?: 0
        // Passes 1 when the item's alias permission matches the user's follow status and 0
        // otherwise; a missing permission is handed to isAliasMatch as null.
        val aliasTransparent = if(AliasUtils.isAliasMatch(getItem()?.aliasPermission?.value, user.followStatus)) 1 else 0

        providers.add(FansData(
                user,
                context,
                enterFrom,
                pageName,
                alias,
                aliasTransparent
        ) { searchVM.removeUser(user) })

        return ListUtils.immutableCopy(providers)
    }

    /**
     * Returns at once for users without a matched-friend struct, so only labelled rows report
     * follow and button clicks; each event uses the cached enter-from value and the search_result
     * page.
     */
    fun sendLabelEvent(user: User, action: CardAction) {
        if (user.matchedFriendStruct == null) return
        val builder = ImpressionEventBuilder(0)
        builder.setEnterFrom(getEnterFrom())
        builder.setPage("search_result")
        builder.showType = CardStyleType.RELATION_LABEL
        builder.prepare()
        builder.actionType = action
        builder.setUser(user)
        builder.send()
    }

    /**
     * Subclasses override this to name their own action sheet.
     */
    open fun getPageLabel(): String {
        return "more_action_sheet_follower"
    }


    /**
     * On the lazy path the value comes from debugFlagLazy; otherwise the first call stores false
     * in featureEnabledCache and later calls return that stored value.
     */
    fun isFeatureEnabled(): Boolean {
        if (flag < 0) {
            return debugFlagLazy!!.value
        }
        var v = featureEnabledCache
        if (v == null) {
            v = false
            featureEnabledCache = v
        }
        return v
    }

    /**
     * The enter-from value is read from the view model on the first call and then held for the
     * life of the cell, since both paths evaluate it only once.
     */
    fun getEnterFrom(): String {
        if (flag < 0) {
            return enterFromLazy!!.value
        }
        var v = cachedEnterFrom
        if (v == null) {
            v = searchVM.getEnterFrom()
            cachedEnterFrom = v
        }
        return v
    }
}
