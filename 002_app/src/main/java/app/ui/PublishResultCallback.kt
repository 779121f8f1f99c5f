package app.ui

import kotlin.jvm.internal.AFwS245S0000000_29_I1
import kotlin.jvm.internal.AFwS283S0000000_29_I1

/**
 * 发布结果回调。
 */
class PublishResultCallback(
    val block: ((PublishResult, PublishStatus) -> Unit)?,
    val bundle: PreuploadResult
) : LambdaBase(0), () -> Unit {
    override operator fun invoke() {
        block?.invoke(
            PublishResultMapper.map(bundle as PublishRequest2),
            PublishStatus(
                AFwS283S0000000_29_I1.`get$arr$`(2),
                AFwS245S0000000_29_I1.`get$arr$`(36),
                AFwS245S0000000_29_I1.`get$arr$`(37)
            )
        )
    }
}
