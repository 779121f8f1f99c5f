package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotServiceAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Queries the bot locally first, then from the network

suspend fun queryBot(botId: String, callback: QueryCallback) {
    // Trace1: query the bot from local
    val localBot = IMAIBotServiceAPI.getService().getBot(
        botId, BotInfoSource.LOCAL
    )
    val localBotUser = localBot?.let {
        IMAIBotServiceAPI.getService().toUser(localBot)
    }
    // A local hit returns on Main without touching the network.
    if (localBotUser != null) {
        withContext(Dispatchers.Main) {
            callback.onSuccessQueryBot(localBotUser)
        }
        return
    }


    // The failure callback fires before the network query, so onSuccessQueryBot may still follow
    // it.
    withContext(Dispatchers.Main) {
        callback.onFailQueryUser()
    }
    // Trace2: query the bot from the network
    val netBot = IMAIBotServiceAPI.getService().getBot(
        botId, BotInfoSource.NETWORK
    )
    // A network miss returns without any further callback.
    val botUser = netBot?.let {
        IMAIBotServiceAPI.getService().toUser(netBot)
    } ?: return
    withContext(Dispatchers.Main) {
        callback.onSuccessQueryBot(botUser)
    }
}
