/*
 * Zero-argument function bound to a StoryImmersiveUserFeedComponent receiver. When the component's
 * detail view model is a SidebarListVM, it subscribes the component to that model's events.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.StoryImmersiveUserFeedComponent
import kotlin.jvm.internal.AwS560S0100000_26_I1

class SidebarListSubscriber(component: Any?) :
    BoundMethodReference(
        0,
        component,
        StoryImmersiveUserFeedComponent::class.java,
        "subscribeSidebarListVMEvent",
        "subscribeSidebarListVMEvent()V",
        0
    ),
    Function0<Unit> {

    override fun invoke() {
        val component = receiver as StoryImmersiveUserFeedComponent
        val detailVM: BaseDetailShareVM? = component.getDetailVM()
        if (detailVM is SidebarListVM) {
            // Only two callbacks are supplied. The third argument is passed as null.
            detailVM.subscribeEvents(
                component,
                AwS560S0100000_26_I1(component, 500),
                null,
                AwS560S0100000_26_I1(component, 501)
            )
        }
    }
}
