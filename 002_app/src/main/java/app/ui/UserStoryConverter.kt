/*
 * Converts UserStory to and from JSON while storing the author only once. toJson keeps the author
 * on the first story, and clears it on the other stories and on the current stories of currentInfo
 * and maxViewedInfo. fromJson fills those null authors back from the first story's author. Both
 * methods return null on failure and log any exception.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.UserStory

/**
 * UserStoryConverter — UserStory 与 JSON 字符串之间的转换。
 */
object UserStoryConverter {
    /**
     * @name 把 JSON 字符串解析为 UserStory
     * @logic
     * 将 JSON 字符串反序列化为 UserStory 对象，并用第一条 story 的 author 补全其余 Aweme.author。
     * 解析失败时返回 null。
     */
    fun fromJson(jsonOrigin: String?): UserStory? {
        try {
            // Any parse or cast exception is caught below and logged, and null is returned.
            val result = JsonParser2.fromJsonObject(
                jsonOrigin,
                UserStory::class.java
            ) as UserStory?

            if (result != null) {
                // 序列化时只保留了第一条 story 的 author，这里补回其余 story 的 author
                val uniUser = ListUtils3.first(result.stories)?.author
                if (uniUser != null) {
                    val log = StringBuilderUtils.newBuilder()
                        .append("userStoryFromJson: user=").append(uniUser.nickname)
                        .append(", metadata=").append(uniUser.allStoryMetadata)
                    StringBuilderUtils.logBuilder(log)

                    for (aweme in result.stories) {
                        // Only missing authors are filled, and every filled story shares the same
                        // user instance.
                        if (aweme.author == null) {
                            aweme.author = uniUser
                        }
                    }

                    result.currentInfo?.let { info ->
                        info.currentStory?.let { current ->
                            if (current.author == null) current.author = uniUser
                        }
                    }
                    result.maxViewedInfo?.let { info ->
                        info.currentStory?.let { current ->
                            if (current.author == null) current.author = uniUser
                        }
                    }
                }
                return result
            }
        } catch (e: Exception) {
            Logger.error("UserStoryTypeConverter", "userStoryFromJson error", e)
        }
        return null
    }

    /**
     * @name 把 UserStory 序列化为 JSON 字符串
     * @logic
     * 序列化前把除第一条外的 Aweme 以及 UserStoryCurrentInfo 里的 `author` 置为 null，
     * 反序列化时再由第一条 story 的 author 恢复。
     */
    fun toJson(input: UserStory?): String? {
        // A null input, an empty stories list or a first story without an author all give null.
        if (input == null) {
            return null
        }

        // stories 为空时不序列化
        if (input.stories.size == 0) {
            Logger.debug("UserStoryTypeConverter", "no story")
            return null
        }
        val storyUser = ListUtils3.first(input.stories)?.author
        if (storyUser == null) {
            Logger.debug("UserStoryTypeConverter", "no author")
            return null
        }

        // 写入前用最新的 metadata 替换作者上不同的旧值
        val mo = SocPubStatusRepoProxy.getInstance().getMetadata(ChatSessionType.STORY, storyUser.uid)
        if (mo != null && mo != storyUser.allStoryMetadata) {
            Logger.info("UserStoryTypeConverter", "update user metadata to latest")
            storyUser.allStoryMetadata = mo
        }

        // 只有第一条 story 保留 author，其余复制后去掉 author
        val tempModel = ListUtils3.copy(input.stories).mapIndexedTo(ArrayList<Aweme>()) { index, aweme ->
            if (index == 0) aweme else aweme.clone().also { it.author = null }
        }

        val toSerialize = input.copy(
            stories = tempModel,
            currentInfo = input.currentInfo?.copy(
                currentStory = input.currentInfo?.currentStory?.clone()?.also { it.author = null }
            ),
            maxViewedInfo = input.maxViewedInfo?.copy(
                currentStory = input.maxViewedInfo?.currentStory?.clone()?.also { it.author = null }
            )
        )

        try {
            val json = JsonParser2.toJson(toSerialize)
            // A null result from the parser falls through to the final return null.
            if (json != null) {
                val log = StringBuilderUtils.newBuilder()
                    .append("userStoryToJson: user=").append(ListUtils3.first(tempModel)?.author?.nickname)
                    .append(", metadata=").append(ListUtils3.first(tempModel)?.author?.allStoryMetadata)
                StringBuilderUtils.logBuilder(log)
                return json
            }
        } catch (e: Exception) {
            Logger.error("UserStoryTypeConverter", "userStoryToJson error", e)
        }
        return null
    }
}
