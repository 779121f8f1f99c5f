/*
 * Builds the per-conversation feature maps used as model input for message requests, plus a
 * one-hot encoder and zero-filled default inputs. buildRequestFeatures derives one uid key per
 * conversation, fetches all those contacts in a single batch, and looks up the current user once.
 * It then combines profile, follow, business-chat entrance and last-message fields into one map
 * per conversation. encodeFeatures maps feature/value pairs onto FeatureIndex slots, and
 * defaultInputs gives the fixed input shapes with every value zero.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Description: 构建 message request 模型输入特征.
 */
object MessageRequestFeatures {

    /**
     * Returns one map per conversation in input order. Cancellation is checked before any work,
     * and an empty input returns an empty list without any contact lookup.
     */
    suspend fun buildRequestFeatures(conversations: List<Conversation>): List<Map<String, Any?>> {
        coroutineContext.ensureActive()
        if (conversations.isEmpty()) return emptyList()

        // Index i here matches conversation i. The same list drives both the batch fetch and the
        // per-row lookup below.
        val senderUids = conversations.map {
            ImRuntimeBridge.parseTimestamp(it.conversationId).toString()
        }

        // If the contact API or service is missing, this is an empty map, so every sender falls
        // back to defaults. When uids repeat, associateBy keeps the last contact.
        val contactsByUid = IMContactApi.get()
            ?.contactService()
            ?.fetchContacts("im_message_request_list", senderUids, false, false, false)
            .orEmpty()
            .associateBy { it.uid }

        // The current user is fetched once and used as the receiver side of every row. When it is
        // null, receiver fields become 0, empty text or the null-user account type.
        val based = IMContactApi.get()?.contactService()?.findUser(CurrentUserProvider.currentType(), null, "im_message_request_list")

        return conversations.mapIndexed { index, conversation ->
            val sender = contactsByUid[ListProtector.get(senderUids, index)] as? IMUser
            val senderFollowers = sender?.followerCount ?: 0
            val receiverFollowers = based?.followerCount ?: 0

            val senderBio = sender?.signature.orEmpty()
            val receiverBio = based?.signature.orEmpty()

            val senderBlueV = VerifyBadgeBinder.isVerified(sender?.customVerify, sender?.enterpriseVerifyReason)
            val receiverBlueV = VerifyBadgeBinder.isVerified(based?.customVerify, based?.enterpriseVerifyReason)

            // Falls back to 0 when the sender contact was not found.
            val relationTag = sender?.followStatus ?: 0
            // The status string is parsed as an int, and a non-numeric status becomes 0.
            val entranceType = BusinessChatServiceHolder
                .resolve(IIMBusinessChatService)
                .statusProvider()
                .statusOf(conversation)
                .toIntOrNull()
                ?: 0

            val lastMessage = conversation.lastShowMessage
            // Elapsed whole seconds, truncated: a message created 90,500 ms ago gives 90. With no
            // last message, createdAt counts as 0, so the value equals the current epoch seconds.
            val sendTimeDuration = ((System.currentTimeMillis() - (lastMessage?.createdAt ?: 0L)) / 1_000L)
            val lastContent = lastMessage?.getOrParseJsonContent(BaseContent::class.java)
            // Only text messages contribute content; every other content type yields an empty
            // string.
            val messageContent = (lastContent as? TextContent)?.text.orEmpty()
            // Falls back to 7 when there is no last message.
            val messageType = (lastMessage?.getMsgType() ?: 7)

            // Read once per row; when no service is cached, FallbackBusinessChatService.instance
            // supplies both account types.
            val service = BusinessChatServiceHolder.cachedService
            mapOf(
                "sender_followers" to senderFollowers,
                "receiver_followers" to receiverFollowers,
                "sender_bio_description" to senderBio,
                "receiver_bio_description" to receiverBio,
                "sender_account_type" to (service ?: FallbackBusinessChatService.instance).getAccountType(sender),
                "receiver_account_type" to (service ?: FallbackBusinessChatService.instance).getAccountType(based),
                "sender_blue_v" to senderBlueV,
                "receiver_blue_v" to receiverBlueV,
                "relation_tag" to relationTag,
                "entrance_type" to entranceType,
                "send_time_duration" to sendTimeDuration,
                "msg_content" to messageContent,
                "message_type" to messageType,
            )
        }
    }

    /**
     * Produces a multi-hot vector whose length is the size of FeatureIndex.index. Each pair
     * becomes a key such as "message_type_2", and if that key maps to slot 5, slot 5 becomes 1.
     * Repeated hits stay 1 rather than counting up.
     */
    fun encodeFeatures(featureMap: Map<String, List<Int>>): List<Int> {
        val total = FeatureIndex.index.size
        val encoded = MutableList(total) { 0 }

        featureMap.forEach { (feature, values) ->
            values.forEach { value ->
                val key = buildString {
                    append(feature)
                    append('_')
                    append(value)
                }
                val idx = FeatureIndex.index[key]
                if (idx != null) {
                    ListProtector.set(encoded, idx, 1)
                } else {
                    // Unknown feature values fall into slot 0
                    ListProtector.set(encoded, 0, 1)
                }
            }
        }
        return encoded
    }

    /**
     * Token inputs have length 128, scalar features are single-element lists, and one-hot groups
     * have length 18 or 4, all zero-filled.
     */
    fun defaultInputs(): Map<String, Any> {
        return mapOf(
            "input_ids" to List(128) { 0 },
            "attention_mask" to List(128) { 0 },
            "sender_followers" to listOf(0),
            "receiver_followers" to listOf(0),
            "send_time_duration" to listOf(0),
            "sender_blue_v" to listOf(0),
            "receiver_blue_v" to listOf(0),
            "relation_tag" to listOf(0),
            "sender_account_type_one_hot" to List(18) { 0 },
            "receiver_account_type_one_hot" to List(18) { 0 },
            "entrance_type_one_hot" to List(4) { 0 },
            "message_type_one_hot" to List(4) { 0 },
        )
    }
}
