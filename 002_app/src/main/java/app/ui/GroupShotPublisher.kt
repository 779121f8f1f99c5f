/*
 * Keeps per-launch bookkeeping for AI group-shot publishes in Keva repos. onStartPublish appends a
 * uuid to a comma-joined list stored under this process's launch-time key, in the create or join
 * status repo that repoFor picks. It also saves the template id and group-chat flag under that
 * uuid and marks the file id with 1. onPublishFinish undoes each step. Both methods hold one Mutex
 * around their read-modify-write of the list, and clearStaleFiles retries any file still marked 1.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import kotlinx.coroutines.sync.Mutex
import java.util.UUID

object GroupShotPublisher {
    /**
     * Maps a file id to 1 while a publish using that file is in progress; an entry is erased only
     * once StaleFileChecker reports the file cleared.
     */
    private val clearFileRepo = Keva.getRepo("ai_group_shot_publish_file_clear")
    private val createStatusRepo = Keva.getRepo("create_ai_group_shot_publish_status")
    private val dispatcher = Mutex()
    private val isGroupChatRepo = Keva.getRepo("join_or_create_ai_group_shot_is_group_chat")
    private val joinStatusRepo = Keva.getRepo("join_ai_group_shot_publish_status")
    /**
     * Key for the uuid lists, fixed once per process, so each launch reads and writes its own list
     * and not the lists stored by earlier launches.
     */
    private val launchTime = System.currentTimeMillis().toString()
    private val templateIdRepo = Keva.getRepo("join_or_create_ai_group_shot_template_id")

    fun clearStaleFiles() {
        val all = clearFileRepo.all
        // Only entries set to 1 count; a failed tryClear keeps the key, so the next call tries
        // that file again.
        val staleKeys = all.filter { it.value == 1 }.keys

        staleKeys.forEach { key ->
            if (StaleFileChecker.tryClear(key)) {
                clearFileRepo.erase(key)
            }
        }
    }

    fun repoFor(info: GroupShotInfo): Keva {
        return when (info) {
            GroupShotInfo.CREATE -> createStatusRepo
            GroupShotInfo.JOIN -> joinStatusRepo
        }
    }

    /**
     * When the pluggable service can't be found, no message is inserted.
     */
    fun sendFakeMessage(conversationId: String, content: String, isNeedAt: Boolean, isAtAll: Boolean) {
        val fakeService = pluggableSpi(FakeMsgOperatorService::class.java)
        if (fakeService != null) {
            val builder = FakeMsgBuilder().apply {
                uuid = UUID.randomUUID().toString()
                setMsgType(17)
                setContext(AccountService2.app().getApplicationContext())
                sendOptions = SendOptions(isNeedAt, content)
            }
            fakeService.insertFakeMsg(conversationId, builder, null, null, null)
        }
    }

    /**
     * An empty stored string splits into one empty element, so a first onStartPublish for uuid u1
     * stores ",u1".
     */
    fun splitUuids(input: String): List<String> {
        return input.split(',')
    }

    suspend fun onPublishFinish(uuid: String, fileId: String, info: GroupShotInfo) {
        dispatcher.lock(null)
        try {
            val repo = repoFor(info)
            // Drops every copy of the uuid, e.g. "a,b,a" finishing a becomes "b"; a uuid not in
            // the list leaves it unchanged.
            val remaining = splitUuids(repo.getString(launchTime, "")).filter { it != uuid }
            repoFor(info).storeString(launchTime, remaining.joinToString(","))

            val templateId = templateIdRepo.getString(uuid, "")
            val isGroupChat = isGroupChatRepo.getBoolean(uuid, false)
            // The status line is built but not written out anywhere.
            val statusLine = "onPublishFinish uuid=$uuid, templateId=$templateId, isGroupChat=$isGroupChat"
            val logTag = GroupShotPublisher::class

            templateIdRepo.erase(uuid)
            isGroupChatRepo.erase(uuid)
            if (StaleFileChecker.tryClear(fileId)) {
                clearFileRepo.erase(fileId)
            }
        } finally {
            dispatcher.unlock(null)
        }
    }

    suspend fun onStartPublish(
        uuid: String,
        fileId: String,
        info: GroupShotInfo,
        templateId: String,
        isGroupChat: Boolean
    ) {
        val lock = dispatcher
        lock.lock(null)
        try {
            val repo = repoFor(info)
            val existing = splitUuids(repo.getString(launchTime, ""))
            val merged = existing + uuid
            repoFor(info).storeString(launchTime, merged.joinToString(","))

            // The status line is built but not written out anywhere.
            val statusLine = "onStartPublish uuid=$uuid, templateId=$templateId, isGroupChat=$isGroupChat"
            val logTag = GroupShotPublisher::class

            templateIdRepo.storeString(uuid, templateId)
            isGroupChatRepo.storeBoolean(uuid, isGroupChat)
            clearFileRepo.storeInt(fileId, 1)
        } finally {
            lock.unlock(null)
        }
    }
}
