/*
 * Variant of WallRollerAction with the same key, title and icon but no enableFromOpponent value;
 * only callbacks built from the session id are supplied.
 */
package app.ui

import kotlin.jvm.internal.AwS45S1000000_21_I1
import kotlin.jvm.internal.AwS95S1000000_21_I1

import online.lihon.tiktok.R

class WallRollerSimpleAction(sessionId: String) : ChatActionItem(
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
    AwS95S1000000_21_I1(sessionId, 6),
    null,
    AwS45S1000000_21_I1(sessionId, 41),
    42
)
