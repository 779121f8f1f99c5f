/*
 * Builds and refreshes the navigation bar of a bulletin board page. onViewCreated sets up a back
 * action, end actions and a background. It then subscribes to the profile view model, so every
 * bulletin-info change reaches tryToUpdateTitleBar and every bar-selector change rebinds the
 * actions. It also starts a bulletin sync on the lifecycle scope and loads the board profile,
 * either from account data for a fixed identity or by refreshing. tryToUpdateTitleBar shows the
 * board name as the title, with a subtitle made of an optional owner nickname plus inline icon and
 * a subscriber count.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.BulletinAccountEditHelper
import app.ui.BulletinAccountType
import app.ui.BulletinBarSelector
import app.ui.BulletinIconResolver
import app.ui.BulletinProfileSelector
import app.ui.BulletinProfileState
import app.ui.ColorTokens
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.IdentityType
import app.ui.InboxUtils
import app.ui.LogUtils
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.SettingsManager
import app.ui.TuxIconParams
import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class QuickBulletinPageBarAssem : BaseBulletinBarAssem() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Set to true once a non-null bulletin info and a live context reach tryToUpdateTitleBar, even
     * when there is no nav bar.
     */
    var titleBarUpdated = false

    fun tryToUpdateTitleBar(
        bulletinInfo: BulletinBoardInfo?,
        member: Long?,
    ) {
        if (bulletinInfo == null) return
        val context = context ?: return
        titleBarUpdated = true
        LogUtils.i("BulletinPageBarAssem", "updateTitleBar: bulletinInfo = $bulletinInfo, member = $member")
        val bar = navBar
        if (bar != null) {
            val navTitle = NavTitle()
            navTitle.title = bulletinInfo.name
            // An explicit member count overrides the board's subscriber count; the profile
            // subscription always passes null, so it uses the board's own count.
            val memberCount = member ?: bulletinInfo.subscriberCount
            val subtitle = SpannableStringBuilder()
            // Only live-arena accounts whose icon resolves to a token get the nickname and icon
            // prefix.
            if (bulletinInfo.accountType == BulletinAccountType.BULLETIN_ACCOUNT_TYPE_LIVE_ARENA.type) {
                val accountIcon = bulletinInfo.accountIcon
                if (accountIcon != null) {
                    val iconToken = BulletinIconResolver.getIconToken(context, accountIcon)
                    if (iconToken != null) {
                        val channelOwner = bulletinInfo.channelOwner
                        subtitle.append(channelOwner?.nickname)
                        val iconRes = iconToken.iconRes
                        val tintColor = iconToken.tintColor
                        // The icon span covers the trailing placeholder characters.
                        subtitle.append(" T")
                        val iconParams = TuxIconParams()
                        iconParams.iconRes = iconRes
                        iconParams.tintColor = tintColor
                        // Both icon sides are 12 dp converted to pixels and rounded to whole
                        // pixels.
                        iconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(12))
                        iconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(12))
                        val iconSpan = iconParams.build(2, context)
                        // Example: after a 5-character nickname the builder holds 7 characters, so
                        // the span covers indices 5 up to 7, the two characters appended just
                        // above.
                        val start = subtitle.length - 2
                        val end = subtitle.length
                        // Any failure while setting the span is swallowed, so the subtitle keeps
                        // its plain text.
                        try {
                            subtitle.setSpan(iconSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
            // A missing or negative count is left out, so the subtitle may be empty or end with
            // the icon.
            if (memberCount != null && memberCount >= 0L) {
                subtitle.append(InboxUtils.getString(R.string.im_subscriber_count, memberCount))
            }
            navTitle.subtitle = subtitle
            bar.LJIJJ(navTitle)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val navActions = NavActionsBuilder()
        val startActions = ArrayList<NavAction>()
        val title = NavTitle()
        title.id = "bulletin_info_bar"
        val endActions = ArrayList<NavAction>()

        val backAction = NavIconAction()
        backAction.reset()
        backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
        backAction.enabled = true
        backAction.onClick { activity?.onBackPressed() }
        startActions.add(backAction)

        // Throws if the assem has no context at this point, because the end actions are built with
        // one.
        val context = requireNotNull(context)
        addEndActions(context, endActions)
        navActions.enabled = true
        navActions.setStartActions(startActions)
        navActions.title = title
        navActions.setEndActions(endActions)
        navBar?.setNavActions(navActions)
        navBar?.setNavBackground(ColorTokens.fromAttr(R.attr.a0_))

        setupNavBar()

        profileViewModel.asyncSubscribe(BulletinProfileSelector.INSTANCE, this) { bulletinInfo ->
            tryToUpdateTitleBar(bulletinInfo, null)
        }

        selectSubscribe(profileViewModel, BulletinBarSelector.INSTANCE) {
            bindActions()
        }

        observeState()
        // Actions are bound once now, and again on each bar-selector change through the
        // subscription above.
        bindActions()

        lifecycleScope.launch {
            doBulletinSync()
        }

        val param = boardParam()
        // With a fixed identity, account data is fetched only when the profile state holds no
        // bulletin info yet, and a null response leaves the state unchanged. Otherwise the view
        // model refreshes with a flag read from settings that defaults to true.
        if (param != null && param.useFixedIdentity) {
            if ((profileViewModel.state as BulletinProfileState).bulletinInfo.invoke() == null) {
                val currentParam = boardParam()
                val response = BulletinAccountEditHelper.getAdsUserInfo(currentParam?.bulletinId)
                if (response != null) {
                    profileViewModel.initBoardInfoFromCreate(
                        response,
                        IdentityType.IDENTITY_CREATOR.value
                    )
                }
            }
        } else {
            profileViewModel.onRefresh(
                SettingsManager.getInstance().getBoolean(31744, "bulletin_fix_identity_init_setting", true, true)
            )
        }
        // Runs on both branches, after the profile load path has been chosen.
        profileViewModel.initResource()
    }
}
