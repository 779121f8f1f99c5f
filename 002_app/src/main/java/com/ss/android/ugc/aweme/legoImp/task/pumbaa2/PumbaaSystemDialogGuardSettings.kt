/*
 * Settings model for the system dialog guard plus its default instance, which enables the handler,
 * disables the guard itself and lists no intent actions.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa2

import X.SerializedName

object PumbaaSystemDialogGuardSettings {
    @JvmField
    val defaultConfig = Config()

    class Config(
        @SerializedName("enable_handler")
        @JvmField
        val enableHandler: Boolean = true,
        @SerializedName("enable_system_dialog_guard")
        @JvmField
        val enableSystemDialogGuard: Boolean = false,
        @SerializedName("guarded_intent_actions")
        @JvmField
        val guardedIntentActions: List<String> = emptyList(),
    )
}
