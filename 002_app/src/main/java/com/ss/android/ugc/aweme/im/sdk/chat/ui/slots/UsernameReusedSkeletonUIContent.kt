/*
 * Shows the sender's name, and optionally a role badge, for a message in a group chat. onBindState
 * reads a ChatItemUiState: when it is not visible, the name and the badge are hidden. Otherwise it
 * sets the badge, subscribes to role badges in GroupChatVM for role holders, and caps the name
 * width so name and badge fit the bubble. The name then comes from a registered formatter, else
 * the plain name, else an asynchronous UsernameLoader call. Each bind disposes the previous
 * subscription first, and unBind cancels the loader job and disposes the subscription.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.slots

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.messagelist.api.model.SkeletonLayoutCellAbility
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUIContentAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import helpers.AbilityLocator
import helpers.AssemSubscriptions
import helpers.AssemVMFactories
import helpers.AssemVMLazies
import helpers.AssemVMScope
import helpers.BubbleWidths
import app.ui.ChatContext
import app.ui.ChatItemUiState
import helpers.ChatMessage2
import app.ui.CoroutineJob
import helpers.DensityUtils
import helpers.DimensionUtils
import helpers.GroupChatVMDefaults
import helpers.HierarchyDataLazy
import helpers.HierarchyDataProvider
import helpers.Lazies
import helpers.LazyFactory
import helpers.LazyValue
import helpers.MessageTypeChecker
import app.ui.RoleBadge
import helpers.RoleBadgeHolder
import helpers.RoleBadgesProperty
import app.ui.RoleHolder
import helpers.RoleNameCallback
import helpers.SelectableText
import helpers.StringResolver
import helpers.SubscriptionConfigs
import helpers.SubscriptionHandle
import helpers.UsernameLoader
import helpers.UsernameSlotSpec
import helpers.UtilExt
import helpers.ViewSpacing
import helpers.ViewUtils
import online.lihon.tiktok.R

/**
 * For group chat, show the username of the individual sender.
 */
open class UsernameReusedSkeletonUIContent : ReusedSkeletonUIContentAssem(UsernameSlotSpec.INSTANCE) {

    /**
     * Pending asynchronous name load; cancelled before a new load starts and in unBind.
     */
    private var job: CoroutineJob? = null

    /**
     * Role-badge subscription; held only while the bound state carries a RoleHolder badge.
     */
    private var subscription: SubscriptionHandle? = null

    private val chatContext = HierarchyDataLazy<ChatContext>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, ChatContext::class.java, null)
    )

    private val cellAbility: LazyValue<SkeletonLayoutCellAbility?> = LazyFactory.create {
        AbilityLocator.find(
            AbilityLocator.ownerOf(this),
            SkeletonLayoutCellAbility::class.java,
            null
        ) as? SkeletonLayoutCellAbility
    }

    private val groupChatVM: GroupChatVM by AssemVMLazies.create(
        this,
        AssemVMLazies.keyOf(this, GroupChatVM::class),
        AssemVMScope.INSTANCE,
        AssemVMFactories.DEFAULT,
        { GroupChatVM::class.java.name },
        GroupChatVMDefaults.INITIAL_STATE,
        null,
        true
    )

    /**
     * Treats the first child of the inflated slot view as the name view; the slot view must be a
     * ViewGroup.
     */
    private val usernameViewLazy: LazyValue<TuxTextView> = Lazies.of {
        (inflatedViewOfId as ViewGroup).getChildAt(0) as TuxTextView
    }
    private val badgeViewLazy: LazyValue<TuxTextView> = Lazies.of {
        inflatedViewOfId.findViewById<TuxTextView>(R.id.yk_)
    }
    private val badgeBackground: LazyValue<Drawable> = Lazies.of {
        GradientDrawable().apply { cornerRadius = DimensionUtils.dpToPx(2) }
    }

    val badgeView: TuxTextView
        get() = badgeViewLazy.value

    val usernameView: TuxTextView
        get() = usernameViewLazy.value

    /**
     * A badge is shown only for a RoleHolder that is not a RoleBadgeHolder; null and every other
     * type hide it.
     */
    fun updateBadge(badge: RoleBadge?) {
        if (badge is RoleHolder && badge !is RoleBadgeHolder) {
            badgeView.text = inflatedViewOfId.context.getString(badge.labelRes)
            badgeView.background = badgeBackground.value
            ViewUtils.setVisibility(badgeView, 0)
            return
        }
        ViewUtils.setVisibility(badgeView, 8)
    }

    /** Maximum username width: the bubble's content width minus the role badge and its 4dp gap. */
    fun measureTextWidth(bag: ChatMessage2, badge: RoleBadge?): Int {
        // The base width depends on whether the message was sent by the current user.
        val maxWidth = BubbleWidths.maxContentWidth(inflatedViewOfId.context, UtilExt.isFromSelf(bag))
        var badgeWidth = 0
        if (badge is RoleHolder && badge !is RoleBadgeHolder) {
            // Measured unconstrained so measuredWidth is the badge's natural width; e.g. a 40px
            // badge plus a 4dp gap (12px at 3x density) leaves maxWidth - 52.
            badgeView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            badgeWidth = DensityUtils.roundPx(DimensionUtils.dpToPx(4)) + badgeView.measuredWidth
        }
        return maxWidth - badgeWidth
    }

    final override fun attachView(view: View) {
        super.attachView(view)
        // Registration happens after super.attachView; a missing cell ability just skips it.
        cellAbility.value?.registerContentView(view)
    }

    final override fun unBind() {
        // job is cancelled but not cleared; a later load cancels it again before replacing it.
        job?.cancel(null)
        subscription?.dispose()
        subscription = null
    }

    final override fun onBindState(bag: ChatMessage2, uiState: Any?) {
        val usernameInfo = uiState as ChatItemUiState
        // Drop any subscription from the previous bind before deciding whether this state needs a
        // new one.
        subscription?.dispose()
        subscription = null
        if (!usernameInfo.visible) {
            ViewUtils.setVisibility(usernameView, 8)
            updateBadge(null)
            return
        }
        updateBadge(usernameInfo.badge)
        // This check tests RoleHolder alone, so a RoleBadgeHolder badge is subscribed to even
        // though updateBadge hides it.
        if (usernameInfo.badge is RoleHolder) {
            subscription = AssemSubscriptions.selectSubscribe(
                this,
                groupChatVM,
                RoleBadgesProperty.INSTANCE,
                SubscriptionConfigs.defaultConfig()
            ) { }
        }

        // The width cap is applied before the text, so a long name is limited to the space left
        // beside the badge.
        usernameView.maxWidth = measureTextWidth(bag, usernameInfo.badge)

        // The 4dp gap goes on the end side for the user's own messages and on the start side for
        // others.
        ViewSpacing.setRelativeMargins(
            usernameView,
            start = DensityUtils.roundPx(DimensionUtils.dpToPx(if (UtilExt.isFromSelf(bag)) 0 else 4)),
            end = DensityUtils.roundPx(DimensionUtils.dpToPx(if (UtilExt.isFromSelf(bag)) 4 else 0))
        )
        // A registered formatter for the name type wins; it gets the context, the session info and
        // the name, or an empty string when the name is null.
        usernameInfo.nameType?.let { nameType ->
            StringResolver.REGISTRY[nameType]?.let {
                usernameView.text = it.format(
                    inflatedViewOfId.context,
                    chatContext.value?.sessionInfo,
                    usernameInfo.name ?: ""
                )
                SelectableText.makeSelectableSmart(usernameView)
                ViewUtils.setVisibility(usernameView, 0)
                return
            }
        }
        // Without a formatter, a name that has text is shown as is.
        if (MessageTypeChecker.hasText(usernameInfo.name)) {
            usernameView.text = usernameInfo.name
            ViewUtils.setVisibility(usernameView, 0)
            return
        }
        val callback = RoleNameCallback(this)
        // Without session info, nothing is loaded and the name view's visibility is left
        // unchanged.
        val sessionInfo = chatContext.value?.sessionInfo ?: return
        job?.cancel(null)
        // Any earlier load is cancelled, and the new one runs in this assem's lifecycleScope; the
        // name view is shown while RoleNameCallback waits for the result.
        job = UsernameLoader.load(sessionInfo, bag, callback, lifecycleScope)
        ViewUtils.setVisibility(usernameView, 0)
    }
}
