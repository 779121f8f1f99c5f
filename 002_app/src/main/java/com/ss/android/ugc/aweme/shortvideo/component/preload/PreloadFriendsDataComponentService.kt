/*
 * Registers PreloadFriendsDataComponent under PublishComponentApi only when the stage is
 * PUBLISH_UI and the preload config's strategyType is non-zero. For any other stage, or a
 * strategyType of 0, the registry is left untouched.
 */
package com.ss.android.ugc.aweme.shortvideo.component.preload

import X.ComponentInstanceHolder
import X.ComponentLog
import X.ComponentRegistrationScope
import X.FriendsTabPreloadConfigHolder
import X.LoadMode
import X.PreloadFriendsDataComponent
import X.PublishComponentApi
import X.PublishStage
import X.StringBuilders

import com.ss.android.ugc.aweme.shortvideo.componentservices.PublishComponentService

import kotlin.jvm.internal.AwS570S0100000_36_I1

class PreloadFriendsDataComponentService : PublishComponentService {

    override fun registerComponents(scope: ComponentRegistrationScope, stage: PublishStage) {
        if (stage == PublishStage.PUBLISH_UI
            && FriendsTabPreloadConfigHolder.config.value.strategyType != 0) {
            // The component is registered with IMMEDIATE load mode.
            val loadMode = LoadMode.IMMEDIATE
            // Before registering, logs the component and API class names so each registration
            // shows up in the debug log.
            ComponentLog.debug(StringBuilders.release(StringBuilders.obtain().append("register component ")
                .append(PreloadFriendsDataComponent::class.java.name)
                .append(" api ").append(PublishComponentApi::class.java.name)))
            val holder = ComponentInstanceHolder()
            // A new ComponentInstanceHolder is created on every call. It is wrapped, together with
            // the scope, into the last argument passed alongside the owner and both classes.
            scope.registry.register(scope.owner, loadMode, null, PublishComponentApi::class.java,
                PreloadFriendsDataComponent::class.java, AwS570S0100000_36_I1(holder, scope, 219))
        }
    }
}
