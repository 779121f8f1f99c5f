/*
 * Zero-argument function bound to a StoryImmersiveUserFeedComponent receiver, registered under the
 * name subscribeGroupChatEvent. When invoked, it subscribes that component to group-chat state and
 * share properties on its detail view model.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.StoryImmersiveUserFeedComponent
import com.ss.android.ugc.aweme.story.group.GroupChatWithStoryShareViewModel
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

class GroupChatSubscriber(component: Any?) :
    BoundMethodReference(
        0,
        component,
        StoryImmersiveUserFeedComponent::class.java,
        "subscribeGroupChatEvent",
        "subscribeGroupChatEvent()V",
        0
    ),
    Function0<Unit> {

    override fun invoke() {
        val component = receiver as StoryImmersiveUserFeedComponent
        val vm: BaseDetailShareVM? = component.getDetailVM()
        // Only a GroupChatWithStoryShareViewModel gets subscriptions. For any other view model, or
        // null, invoke does nothing.
        if (vm is GroupChatWithStoryShareViewModel) {
            vm.asyncSubscribe(
                GroupChatStateProperty.INSTANCE,
                component,
                success = AwS391S0200000_26_I1(component, vm, 135)
            )
            // The share subscription gets the UI scope and an extra callback, while the state
            // subscription passes only a success callback.
            val scope = AssemScopes.uiScope()
            vm.asyncSubscribe(
                GroupChatShareProperty.INSTANCE,
                component,
                scope,
                AwS560S0100000_26_I1(component, 496),
                success = AwS560S0100000_26_I1(component, 497)
            )
        }
    }
}
