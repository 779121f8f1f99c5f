/*
 * Answers a bridge task request with UI config for a play rule. It looks the rule up through the
 * PlaybookController2 component of the current Spark container, using the request's state id and
 * task name with source "jsb". If no rule is found it fails with -1. Otherwise it builds a
 * CohostState from the task state data and creates a player from it. The player's description list
 * goes into every success result, and an image path is added from a local file, from an
 * asynchronous fetcher, or not at all.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class PlayRuleTaskHandler : JsTaskHandler.TaskHandlerBase() {
    override fun handle(
        params: TaskParamModel,
        callback: CompletionBlock<TaskResultModel>,
        bridgeContext: XBridgeContext
    ) {
        // A missing container, component or rule each resolve to null through the safe calls and
        // lead to the same failure path.
        val rule = SparkContext.LIZIZ(
            IBridgeSdkContext?.containerID
        )?.getComp(PlaybookController2::class.java)?.findRule(
            params.stateId.toLong(),
            params.taskStateData.name,
            "jsb",
            ""
        )
        if (rule == null) {
            callback.onFailure(-1)
            return
        }
        val player = rule.createPlayer(
            CohostState(
                params.taskStateData.next.toLong(),
                params.taskStateData.end,
                params.taskStateData.name,
                params.taskStateData.comment,
                params.taskStateData.prev.map { it.toLong() },
                params.taskStateData.version.toLong(),
                params.taskStateData.minAppVersion.toLong(),
                params.taskStateData.parameter,
                ""
            ),
            ""
        )
        // A local image file is answered at once; otherwise the image is fetched first
        val imageSpec = player.imageSpec
        if (imageSpec != null) {
            val file = imageSpec.file
            if (file != null) {
                // The file goes out as a URI string; for example, a file at /data/a.png becomes
                // "file:/data/a.png".
                callback.onSuccess(
                    ModelFactory.createModel(TaskResultModel::class.java, IBridgeSdkContext?.containerID).apply {
                        uiConfig =
                            ModelFactory.createModel(TaskUiConfig::class.java, IBridgeSdkContext?.containerID).apply {
                                descList = player.descList
                                contentImagePath = file.toURI().toString()
                            }
                    },
                    ""
                )
                return
            }
            val fetcher = imageSpec.fetcher
            if (fetcher != null) {
                // Success is sent from inside the fetcher's callback, carrying whatever path the
                // fetcher supplies, which may be null. The handler returns without waiting for it.
                fetcher.invoke { imagePath: String? ->
                    callback.onSuccess(
                        ModelFactory.createModel(TaskResultModel::class.java, IBridgeSdkContext?.containerID).apply {
                            uiConfig =
                                ModelFactory.createModel(TaskUiConfig::class.java, IBridgeSdkContext?.containerID).apply {
                                    descList = player.descList
                                    contentImagePath = imagePath
                                }
                        },
                        ""
                    )
                }
                return
            }
        }
        // Reached when there is no image spec, or when the spec has neither a file nor a fetcher;
        // the result then carries no image path.
        callback.onSuccess(
            ModelFactory.createModel(
                TaskResultModel::class.java,
                IBridgeSdkContext?.containerID
            ).apply {
                uiConfig =
                    ModelFactory.createModel(TaskUiConfig::class.java, IBridgeSdkContext?.containerID).apply {
                        descList = player.descList
                    }
            },
            ""
        )
    }
}
