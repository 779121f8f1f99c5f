/*
 * Fetches bots for several scenes in one call, sending scene names comma-joined; guests pass 0 and
 * their offset, other users pass null for both.
 */
package app.ui

import com.ss.android.ugc.aweme.im.bot.impl.api.BotScenePagination

class BotSceneFetcher(val scenes: List<BotScenePagination>, val isGuest: Boolean, val offset: Int) : Function0<GetBotByScenesResponse> {
    override fun invoke(): GetBotByScenesResponse {
        return BotApiProvider.get().getBotByScenes(scenes.joinToString(",") { it.scene }, if (isGuest) 0 else null, if (isGuest) offset else null, MAIN_THREAD_HANDLER(scenes, false)).fetchResult()
    }
}
