/*
 * Declares the spam chat action, whose visibility is fixed to isSpam and whose click goes to the
 * session handler.
 */
package app.ui

import online.lihon.tiktok.R

class SpamActionItem(
    chatSessionHandler: ChatSessionHandler,
    isSpam: Boolean,
) : ChatActionItem(
    ActionItemParams(
        ActionPresets.CHAT,
        R.string.im_chat_actions_spam,
        R.raw.icon_exclamation_mark_polygon,
    ),
    predicate = { isSpam },
    action = { chatSessionHandler.onClick(it) },
    { },
)
