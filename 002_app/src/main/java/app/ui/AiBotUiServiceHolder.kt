package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.chat.IMAIBotChatRoomUIServiceAPI
import kotlin.jvm.internal.AFwS142S0000000_21_I1

object AiBotUiServiceHolder {
    @JvmField
    val lazyService: LazyValue<IMAIBotChatRoomUIServiceAPI> = LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(99))
}
