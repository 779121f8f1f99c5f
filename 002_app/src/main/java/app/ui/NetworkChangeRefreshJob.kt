package app.ui

import kotlin.jvm.internal.AFwS133S0000000_13_I1
import kotlin.jvm.internal.AFwS174S0000000_13_I1

suspend fun networkChangeRefreshJob() {
    TraceLogger.begin("TakoServiceImpl\$Companion@eb68.listenNetworkInternal\$1\$onNetworkChange\$3")
    val handler = CCL.createConversation(
        context = AppContextHolder.getContext(),
        convType = AFwS133S0000000_13_I1.`get$arr$`(198),
        botId = 1L, rooMode = 1,
        joinCallback = AFwS174S0000000_13_I1.`get$arr$`(90),
        isNetworkReconnectRefresh = true,
    )
    handler.loadHistory(
        isReloading = true, isNetworkConnected = true,
        autoRetryCountRemaining = 6,
    )
    TraceLogger.end("TakoServiceImpl\$Companion@eb68.listenNetworkInternal\$1\$onNetworkChange\$3")
}
