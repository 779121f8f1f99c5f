/*
 * Handles a long press on a story inbox cell. Revealed stories go to the reveal service. With a
 * valid user and social thoughts enabled, it shows a one-entry hide-thought menu whose form
 * depends on the menu style, and logs the press. Otherwise it opens skylight if it can.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

/**
 * Show the long-press menu for the story bubble.
 */
class ShowStoryMenuAction(
    val cell: StoryInboxCell
) : Function0<Any?> {

    override fun invoke(): Any? {
        if (cell.item?.isReveal() == true) {
            return showRevealMenu()
        }
        // Unit means the press was handled, and null means no branch applied. When the user check
        // passes but the author check fails, the press still counts as handled even though nothing
        // is shown.
        if (SecurityHelper.isValidUser(cell.item?.user)
            && cell.isSocialThoughtEnabled) {
            if (SecurityHelper.isValidUser(cell.item?.storyCollection?.author)) {
                cell.avatarView?.let {
                    cell.bindAvatarView(it)
                }

                val hideThoughtManager = HideThoughtManager(cell)
                // Style 2 gives a popup anchored below the avatar. Any other value gives a bottom
                // sheet shown through the activity's fragment manager.
                when (StoryConfig.menuStyle()) {
                    2 -> {
                        // A missing context or activity ends the press as handled, with no menu
                        // and no logging.
                        val svContext = cell.context ?: return Unit
                        val menuText = svContext.resources.getString(2131838017)
                        val menuItem = MenuItem(
                            menuText,
                            HideThoughtClickAction(hideThoughtManager),
                            R.raw.icon_eye_slash
                        )
                        ActionMenuPopup(svContext).apply {
                            setupMenu(listOf(listOf(menuItem)))
                            maxWidth = DimensionUtils.dp(200).dpToPx()
                            params.anchor = cell.avatarView
                            setup()
                            params.position = PopupGravity.BOTTOM
                            setBackgroundRes(R.attr.a23)
                            params.id = -1001L
                        }.build().show()
                    }
                    else -> {
                        val context = cell.context ?: return Unit
                        val activity = findActivity(context) ?: return Unit
                        val fm = activity.supportFragmentManager ?: return Unit
                        val button = OneThoughtButton()
                        button.setTextRes(2131838017)
                        button.setOnClick(HideThoughtSheetClick(cell))
                        val builder = OneThoughtSheetBuilder()
                        builder.addButton(button)
                        builder.setTitleRes(2131838016)
                        builder.config.style = OneThoughtSheetStyle.DEFAULT
                        builder.build().show(fm, "StatisticLogger-SDK")
                    }
                }
                // This runs after either menu branch, and the early returns above skip it.
                cell.getMafBridge().applySecondTypeFilterAndMaf(
                    "notification_page",
                    "top_cell",
                    CardActionType.LONG_PRESS,
                    cell.item?.storyCollection?.author,
                    null,
                    true
                )
            }
            return Unit
        } else if (cell.canOpenSkylight()) {
            cell.openSkylight()
            return Unit
        }
        return null
    }

    /**
     * For a revealed story, hands the long press to the reveal service.
     */
    private fun showRevealMenu(): Any? {
        // Without a current activity the reveal branch returns null, the same result as an
        // unhandled press.
        val activity = cell.currentActivity ?: return null
        return pluggableSpi(IStoryRevealService::class.java)?.getRevealIcon(activity, "notification_page", RevealIconType.STORY_REVEAL_ICON, null)
    }
}
