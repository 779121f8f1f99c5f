/*
 * Builds the long-press action entries for a sticker message, choosing them by the sticker type
 * string read from the template's request extras. The typed branches start from the controller's
 * base actions, with forwarding switched by availability and block checks. They may then add a
 * Save entry and, for static and animated stickers behind the dynamic gate, a Store entry and
 * extra entries. Messages without a sticker template yield an empty list.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlin.jvm.internal.AwS212S0300000_21_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import online.lihon.tiktok.R

object StickerMenuFactory {

    fun buildMenuItems(message: ChatMessage2, actionController: ChatActionController): List<@JvmSuppressWildcards ActionEntry<DismissReason4>> {
        // Messages that carry no sticker template get no menu at all.
        val stickerTemplate = MessageCast.templateOf(message, StickerTemplate::class.java) ?: return emptyList()
        // The value is matched as text against each StickerType2 type converted to a string, so an
        // absent or unknown value falls through to the base menu.
        val stickerType = stickerTemplate.baseRequestComponent.queryData.extras.get("a:sticker_type")

        return when (stickerType) {
            StickerType2.STATIC.type.toString(),
            StickerType2.ANIMATED.type.toString() -> {
                // Forward and Save each need an available sticker that is not blocked for that
                // action. The checks are independent, so a message may allow forwarding but not
                // saving.
                val enableForward = stickerTemplate.isStickerAvailable() && !StickerIdUtils2.isForwardBlocked(stickerTemplate)
                val enableSave = stickerTemplate.isStickerAvailable() && !StickerIdUtils2.isSaveBlocked(stickerTemplate)
                // With this gate off, neither the Store entry nor the extra entries are added.
                val useNewImSys = DynamicFeatureGate.isEnabled(false)
                MenuHelper.build {
                    addAll(actionController.buildActions(message, enableForward))
                    if (enableSave) {
                        add(createSaveAction(AwS386S0200000_21_I1(message, actionController, 159)))
                    }
                    // Store also requires an available sticker, while the extras below depend only
                    // on the gate.
                    if (stickerTemplate.isStickerAvailable() && useNewImSys) {
                        add(
                            MenuItemFactory.createItem(
                                title = "Store",
                                id = DismissReason4.STICKER_STORE,
                                icon = R.raw.icon_sticker_circle,
                                text = 2131836862,
                                onClick = AwS386S0200000_21_I1(message, actionController, 158)
                            )
                        )
                    }
                    if (useNewImSys) {
                        MenuHelper.appendExtras(this, message, actionController)
                    }
                }
            }

            // Same menu as the static and animated branch, minus the Store entry.
            StickerType2.AIMOJI_STICKER_STATIC.type.toString() -> {
                val enableForward = stickerTemplate.isStickerAvailable() && !StickerIdUtils2.isForwardBlocked(stickerTemplate)
                val enableSave = stickerTemplate.isStickerAvailable() && !StickerIdUtils2.isSaveBlocked(stickerTemplate)
                val useNewImSys = DynamicFeatureGate.isEnabled(false)
                MenuHelper.build {
                    addAll(actionController.buildActions(message, enableForward))
                    if (enableSave) {
                        add(createSaveAction(AwS386S0200000_21_I1(message, actionController, 159)))
                    }
                    if (useNewImSys) {
                        MenuHelper.appendExtras(this, message, actionController)
                    }
                }
            }

            StickerType2.STREAK_STICKER.type.toString() -> {
                // Only when both the streak and the dynamic gate are on can a sticker lose Forward
                // and Save. This happens when its id is present and the streak service says it
                // cannot be sent multiple times. A missing id becomes blank and keeps both
                // actions.
                val supportMultiTimesSend = if (StreakFeature.isEnabled() && DynamicFeatureGate.isEnabled(false)) {
                    val stickerId = StickerIdUtils2.getStickerId(stickerTemplate)?.toString() ?: ""
                    stickerId.isBlank() || IMStickerApi.get().imStreakStickerService.canSendMultipleTimes(stickerId)
                } else true
                val enableForward = stickerTemplate.isStickerAvailable() && !StickerIdUtils2.isForwardBlocked(stickerTemplate) && supportMultiTimesSend
                val enableSave = stickerTemplate.isStickerAvailable() && !StickerIdUtils2.isSaveBlocked(stickerTemplate) && supportMultiTimesSend
                // Streak menus are a plain list, with no extra entries appended.
                ArrayList<ActionEntry<DismissReason4>>().apply {
                    addAll(actionController.buildActions(message, enableForward))
                    if (enableSave) {
                        add(createSaveAction(AwS386S0200000_21_I1(message, actionController, 159)))
                    }
                }
            }

            StickerType2.INHOUSE_TENOR.type.toString(),
            StickerType2.VIDEO_STICKER_ANIMATED.type.toString(),
            StickerType2.PHOTO_STICKER.type.toString(),
            StickerType2.AISELF_STICKER.type.toString() -> {
                // Menu contents for these types come from the builder object given to
                // MenuHelper.build, which holds the message, template and controller.
                MenuHelper.build(AwS212S0300000_21_I1(message, stickerTemplate, actionController, 34))
            }

            else -> buildBaseMenuItems(message, stickerTemplate, actionController)
        }
    }

    /**
     * Fallback menu of base actions plus Save, gated by the same availability and block checks as
     * the typed branches.
     */
    fun buildBaseMenuItems(message: ChatMessage2, template: StickerTemplate, actionController: ChatActionController): List<@JvmSuppressWildcards ActionEntry<DismissReason4>> {
        val enableForward = template.isStickerAvailable() && !StickerIdUtils2.isForwardBlocked(template)
        val enableSave = template.isStickerAvailable() && !StickerIdUtils2.isSaveBlocked(template)
        return ArrayList<ActionEntry<DismissReason4>>().apply {
            addAll(actionController.buildActions(message, enableForward))
            if (enableSave) {
                add(createSaveAction(AwS386S0200000_21_I1(message, actionController, 159)))
            }
        }
    }

    /**
     * Save entry shared by every branch that offers saving; the caller supplies the click handler.
     */
    fun createSaveAction(onClick: (View) -> Unit): ActionEntry<DismissReason4> = MenuItemFactory.createItem(
        title = "Save",
        id = DismissReason4.FAV_STICKER,
        icon = R.raw.icon_star,
        text = 2131850479,
        onClick = onClick
    )
}
