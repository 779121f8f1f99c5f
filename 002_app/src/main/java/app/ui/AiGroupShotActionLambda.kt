package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotRecallVM
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS14S0410000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

class AiGroupShotActionLambda(val activity: HostActivity?, @JvmField val fragment: Fragment?, val isGroup: Boolean, val eventTracker: ChatActionController, val actionHandler: ChatMessage2, val cardTemplate: AIGroupShotCardTemplate, val sessionInfo: SessionInfo) : LambdaBase(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    if (activity != null) {
      if (fragment != null) {
        val kClass = Reflection.kClassOf(AIGroupShotRecallVM::class.java)
        val actions = AFwS177S0000000_15_I1.`get$arr$`(581)
        val boolFactory = FeedVmFactoryC(fragment, false)
        val trueFactory = FeedVmFactoryD(fragment, true)
        val lifecycle = LifecycleCallback(fragment)
        val viewModelDelegate = ViewModelLazy2(kClass, null, NewListFactory(), AssemVMFactory.of(fragment), ViewModelOwnerProvider.of(fragment), actions, boolFactory, trueFactory, lifecycle)
        val title = if (isGroup) fragment.getString(2131831726) else fragment.getString(2131831422)
        val cardLambda = AwS14S0410000_15_I1(isGroup, actionHandler, cardTemplate, sessionInfo, viewModelDelegate, 2)
        val menuItem = MenuItem()
        menuItem.type = 1
        menuItem.setAction(AwS549S0100000_15_I1(cardLambda, 686))
        menuItem.title = title
        val panelBuilder = MenuPanelBuilder()
        panelBuilder.setItem(menuItem)
        panelBuilder.build().show(activity.supportFragmentManager, "")
        eventTracker.sendAction(DismissReason4.REMOVE_AI_GROUP_SHOT, null)
      }
    }
    return Unit
  }
}
