package app.ui

import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

import online.lihon.tiktok.R

class FlagAction(callback: Function1<*, *>) : ChatActionItem(
    Ark(
        FlagActionKey,
        R.string.t_f,
        R.raw.icon_flag,
        null,
        null,
        true,
        null,
        1720
    ),
    AFwS142S0000000_21_I1.`get$arr$`(41),
    AwS586S0100000_21_I1(callback, 33),
    null,
    null,
    56
)
