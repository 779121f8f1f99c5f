/*
 * Declares the image-to-video workflow for AI live photo editing. It combines a source, two
 * identifier strings, a single polling node with its config class and factory, two plugins, a task
 * listener and a result mapper, and builds them all once when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.plugin.AILiveWorkflowPlugin;
import com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobPlugin;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingConfig;
import com.ss.android.ugc.aweme.aigc.graph.plugin.IAIGCWorkflowPlugin;

import java.util.Collections;

/**
 * AI Live 图生视频工作流配置
 */
public final class AILiveWorkflowConfig {

    /**
     * The node list comes from Collections.singletonList, so it cannot be modified. The plugins
     * are passed in array order, with AILiveWorkflowMobPlugin before AILiveWorkflowPlugin.
     */
    public static final AIGCWorkflowSpec CONFIG = new AIGCWorkflowSpec(

            Source.EDIT_AI_LIVE_PHOTO,

            "camera_aigc",

            "image2video",

            "image2video",

            null,

            false,

            Collections.singletonList(
                    new WorkflowNodeSpec(
                            "AILiveWorkflowPollingNode",
                            AIGCWorkflowPollingConfig.class,
                            new PollingNodeFactory()
                    )
            ),

            ListUtils.listOf(
                    new IAIGCWorkflowPlugin[] {
                            new AILiveWorkflowMobPlugin(),
                            new AILiveWorkflowPlugin()
                    }
            ),

            new AILiveTaskListener(),

            new AILiveTaskMapper(),

            1104
    );
}
