package com.ss.android.ugc.gamora.editorpro.capabilities.video.adjust

import app.ui.ActivityRequester
import app.ui.ActivityRouteKey
import app.ui.ComponentRegistry3

import com.ss.android.ugc.gamora.editorpro.framework.panel.ui.scene.BaseCanvasPanelRootScene

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

class VideoAdjustRootScene : BaseCanvasPanelRootScene<ActivityRouteKey, Unit>() {
    @Suppress("UNCHECKED_CAST")
    override fun provideRegistryInitializer(): Function1<ComponentRegistry3, Unit> {
        return AwS557S0100000_23_I1(this, 797) as Function1<ComponentRegistry3, Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun provideRequesterInitializer(): Function1<ActivityRequester, Unit> {
        return AFwS191S0000000_23_I1.`get$arr$`(345) as Function1<ActivityRequester, Unit>
    }

}
