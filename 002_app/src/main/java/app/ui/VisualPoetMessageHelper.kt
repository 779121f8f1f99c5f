package app.ui

import android.text.TextUtils
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetBotCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetErrorCardTemplate

object VisualPoetMessageHelper {

    private val readTimeRepo: Keva = Keva.getRepo("vp_message_read_time")

    private val executedFlagRepo: Keva = Keva.getRepo("vp_message_executed_flag")

    @JvmStatic
    fun getLastUpdateTime(bag: ChatMessage): Long {
        return when (bag.msgType) {
            1820 -> {
                (bag asTemplate VisualPoetBotCardTemplate::class.java)?.updateTime
                    ?: bag.createdAt
            }

            1821 -> {
                (bag asTemplate VisualPoetErrorCardTemplate::class.java)?.updateTime
                    ?: bag.createdAt
            }

            else -> bag.createdAt
        }
    }

    private val ChatMessage.isPictureMessage: Boolean
        get() = (msgType == 1820 &&
                scene == "visual_poet_bot_picture")

    @JvmStatic
    fun isPictureReady(bag: ChatMessage): Boolean {
        if (!bag.isPictureMessage) {
            return false
        }
        val content = bag asTemplate VisualPoetBotCardTemplate::class.java
        return if (content?.botPictureComponent?.taskStatusComponent != TaskStatus5.SUCCESS) {
            false
        } else {
            content.botPictureComponent.pictureStructComponent.image.urls
                .isNotEmpty()
        }
    }

    @JvmStatic
    fun isPictureInProgress(bag: ChatMessage): Boolean {
        if (!bag.isPictureMessage) {
            return false
        }
        val content = bag asTemplate VisualPoetBotCardTemplate::class.java
        if (content?.botPictureComponent?.taskStatusComponent == TaskStatus5.RUNNING ||
            content?.botPictureComponent?.taskStatusComponent == TaskStatus5.CREATED
        ) {
            return content.botPictureComponent.taskProgressComponent != null
        }
        return false
    }

    @JvmStatic
    fun hasUnreadPicture(bag: ChatMessage): Boolean {
        val isPictureScene = bag.scene == "visual_poet_bot_picture"
        if (!isPictureScene) return false

        val content = readTimeRepo
        val lastRead = content.getLong("last_read_time", 0)
        val lastReadIndex = content.getLong("last_read_index", 0)
        return lastRead < getLastUpdateTime(bag) || lastReadIndex < bag.index
    }

    @JvmStatic
    fun isQuotaMessage(bag: ChatMessage): Boolean {
        return bag.msgType == 1821 && TextUtils.equals(
            bag.scene,
            "visual_poet_quota",
        )
    }

    // runs the runnable at most once per id and suffix
    @JvmStatic
    fun runOnceFor(
        l: Long?,
        s: String,
        runnable: Runnable,
    ) {
        l ?: return
        val msgId = StringBuilder().append(l).append(s).toString()
        val actField =
            executedFlagRepo.getBoolean(msgId, false)
        if (actField) {
            return
        }
        var isExecuted = false
        synchronized(executedFlagRepo) {
            isExecuted = actField || executedFlagRepo.getBoolean(msgId, false)
            if (!isExecuted) {
                executedFlagRepo.storeBoolean(msgId, true)
            }
        }
        if (!isExecuted) {
            runnable.run()
        }
    }
}
