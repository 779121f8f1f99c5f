/*
 * Sends a dm_mention_list_show event carrying the delegate's extras plus has_streak_bot, which is
 * "1" or "0" depending on hasStreakPetBot().
 */
package app.ui

suspend fun com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel.`MentionPanelShowCoroutine`(delegate: MentionPanelDelegate) {
    val isDMStreakBotOpen = hasStreakPetBot()

    StringBuilderPool.release(
        StringBuilderPool.obtain().append(" get hasStreakPetBot ").append(isDMStreakBotOpen)
    )

    val extras = delegate.extras
    val accountService = AccountService2.eventService()
    val params = ParamMap<String, String>()
    // The extras are copied first, so any has_streak_bot key they carry is overwritten by the next
    // line.
    params.putAll(extras)
    params["has_streak_bot"] = if (isDMStreakBotOpen) "1" else "0"
    accountService.sendEvent("dm_mention_list_show", params)
}
