/*
 * Builds an open chat action entry with an eye icon. A click runs EyeToggleAction for the group
 * and time, and a long click goes through the listener.
 */
package app.ui

import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS75S1000000_21_I1
import online.lihon.tiktok.R

class EyeToggleItem(
    groupId: String,
    time: Long,
    val listener: ActionRepository
) : ChatActionItem(
    params = ActionItemParams(
        icon = EyeIcon,
        textId = 2131832626,
        iconRes = R.raw.icon_eye,
        isOpen = true
    ),
    conversationIdHolder = AwS75S1000000_21_I1(
        groupId,
        11
    ),
    iconClickAction = EyeToggleAction(
        groupId,
        time,
    ),
    longClickAction = AwS586S0100000_21_I1(listener, 260),
)
