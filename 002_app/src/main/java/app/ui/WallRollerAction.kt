/*
 * Defines a chat action keyed by WallRollerActionKey; two callbacks are built from the session id,
 * and a third wraps enableFromOpponent, the slot WallRollerSimpleAction leaves null.
 */
package app.ui

import kotlin.jvm.internal.AwS45S1000000_21_I1
import kotlin.jvm.internal.AwS57S0010000_21_I1
import kotlin.jvm.internal.AwS95S1000000_21_I1

import online.lihon.tiktok.R

class WallRollerAction(
    sessionId: String,
    enableFromOpponent: Boolean
) : ChatActionItem(
    Ark(
        WallRollerActionKey,
        2131831570,
        R.raw.icon_wall_roller,
        null,
        null,
        true,
        null,
        1976
    ),
    null,
    AwS95S1000000_21_I1(sessionId, 8),
    AwS57S0010000_21_I1(enableFromOpponent, 3),
    AwS45S1000000_21_I1(sessionId, 45),
    34
)
