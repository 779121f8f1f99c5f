package com.ss.android.ugc.aweme.story.ai.remix.consumption

import common.ImmersiveComponentRegistry
import common.ImmersiveComponentSpec
import common.ImmersiveSlot
import com.ss.android.ugc.aweme.story.feed.immersive.component.competition.spi.IExternalStoryImmersiveComponentService
import kotlin.jvm.internal.AFwS230S0000000_15_I1
import kotlin.jvm.internal.AFwS245S0000000_29_I1

/**
 * 注册 AI Remix 相关的沉浸式组件
 */
class StoryAiImmersiveComponentServiceImpl : IExternalStoryImmersiveComponentService {
    
    override fun registerComponents(registry: ImmersiveComponentRegistry) {
        registry.register(
            ImmersiveSlot.TOP_ROW2_P1,
            ImmersiveComponentSpec(
                "top_story_center_row_two_priority_one_container_remix_anchor",
                StoryRemixTagComponent::class,
                AFwS245S0000000_29_I1.`get$arr$`(30),
                createsRuntimeScope = true
            )
        )
        registry.register(
            ImmersiveSlot.TOP_EXTENSION,
            ImmersiveComponentSpec(
                "top_story_extension_container_story_remix_quit_button",
                StoryRemixExitButtonComponent::class,
                AFwS230S0000000_15_I1.`get$arr$`(47),
                "story_remix_exit_button",
                true
            )
        )
    }
}
