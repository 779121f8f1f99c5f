package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.fragment.ChatDetailFragment
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

class ChatDetailAssemblerConfigurer(
    private val fragment: ChatDetailFragment,
    private val botData: BotChatDetailData,
    private val actionHolder: ChatPeerInfo,
    private val rootView: View
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        assembler.invoke(fragment, AwS555S0100000_21_I1(botData, 779))
        assembler.inject2(fragment, AFwS187S0000000_21_I1.`get$arr$`(613))
        assembler.register(fragment, AwS555S0100000_21_I1(actionHolder, 780))
        assembler.register(fragment, AwS555S0100000_21_I1(actionHolder, 781))
        assembler.register(fragment, AFwS187S0000000_21_I1.`get$arr$`(614))
        assembler.register(fragment, AFwS187S0000000_21_I1.`get$arr$`(615))
        assembler.register(fragment, AFwS187S0000000_21_I1.`get$arr$`(616))
        assembler.inject2(fragment, AwS555S0100000_21_I1(rootView, 782))
    }
}
