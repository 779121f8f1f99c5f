/*
 * Registers SocialPublishComponent under PublishComponentApi for the external publish flow. This
 * happens only at the PUBLISH_OPTIONS stage and only while SocialPublishSettings is enabled. Any
 * other stage, or a disabled setting, leaves the registry untouched.
 */
package com.ss.android.ugc.aweme.shortvideo.component.privacy

import X.ComponentInstanceHolder
import X.ComponentLog
import X.ComponentRegistrationScope
import X.LoadMode
import X.PublishComponentApi
import X.SocialPublishComponent
import X.StringBuilders

import com.ss.android.ugc.aweme.shortvideo.services.ExternalPublishComponentService

import kotlin.jvm.internal.AwS554S0100000_20_I1

import publishstage.ExternalPublishStage

import social.SocialPublishSettings

class SocialPublishComponentService : ExternalPublishComponentService {

    override fun registerExternalComponents(scope: ComponentRegistrationScope, stage: ExternalPublishStage) {
        if (stage == ExternalPublishStage.PUBLISH_OPTIONS && SocialPublishSettings.isEnabled()) {
            val loadMode = LoadMode.IMMEDIATE
            // The debug line names both the component class and the API it is registered for.
            ComponentLog.debug(StringBuilders.release(StringBuilders.obtain().append("register component ")
                .append(SocialPublishComponent::class.java.name)
                .append(" api ").append(PublishComponentApi::class.java.name)))
            val holder = ComponentInstanceHolder()
            // A new holder is created on each call and wrapped with the scope into the final
            // argument. That argument is passed with the IMMEDIATE load mode and the scope's
            // owner.
            scope.registry.register(scope.owner, loadMode, null, PublishComponentApi::class.java,
                SocialPublishComponent::class.java, AwS554S0100000_20_I1(holder, scope, 146))
        }
    }
}
