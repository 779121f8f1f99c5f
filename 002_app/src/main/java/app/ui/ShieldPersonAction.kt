/*
 * Defines a chat action item keyed by ShieldPersonActionKey, whose only session-specific part is a
 * callback built from the session id.
 */
package app.ui

import kotlin.jvm.internal.AwS95S1000000_21_I1

import online.lihon.tiktok.R

class ShieldPersonAction(sessionId: String) : ChatActionItem(
    Ark(
        ShieldPersonActionKey,
        2131832381,
        R.raw.icon_shield_person,
        null,
        null,
        true,
        null,
        1976
    ),
    null,
    AwS95S1000000_21_I1(sessionId, 0),
    null,
    null,
    58
)
