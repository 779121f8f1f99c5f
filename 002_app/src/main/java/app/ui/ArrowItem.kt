/*
 * Builds a chat action entry with an arrow icon and a fixed text resource. A click passes the
 * group id, conversation context and repository to ArrowItemClickAction.
 */
package app.ui

import kotlin.jvm.internal.AwS75S1000000_21_I1
import online.lihon.tiktok.R

class ArrowItem(
    groupId: String,
    val actionData: ConversationContext,
    val listener: ActionRepository,
) : ChatActionItem(
    params = ActionItemParams(
        icon = ArrowIcon,
        textId = 2131836105,
        iconRes = R.raw.icon_arrow_to_right
    ),
    conversationIdHolder = AwS75S1000000_21_I1(
        groupId,
        12
    ),
    iconClickAction = ArrowItemClickAction(
        groupId,
        actionData,
        listener
    ),
)
