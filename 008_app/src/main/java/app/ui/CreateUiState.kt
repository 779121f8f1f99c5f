/*
 * Immutable snapshot of a chat-driven creation screen: its phase, committed messages plus at most
 * one in-flight message, task and download status, latest version, inspiration capsules, remix
 * skills, revert cards and the user's pending prompt and image. A null or empty field means that
 * item is currently absent.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AGameVersion
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatMessageModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEGameDescription
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill

/**
 * Every field has a default, so CreateUiState() is the starting state: WELCOME phase, PENDING
 * task, IDLE download, no failure or version, and every flag false.
 */
internal data class CreateUiState(
    val failureMessage: String? = null,
    val phase: ChatPhase = ChatPhase.WELCOME,
    val committedMessages: List<AIGEChatMessageModel> = emptyList(),
    val inFlight: A2UIMessage? = null,
    val taskStatus: TaskStatus = TaskStatus.PENDING,
    val effectReady: DownloadState = DownloadState.IDLE,
    val latestVersion: AGameVersion? = null,
    val inspirationCapsules: List<String> = emptyList(),
    val inspirationCapsulesDisabled: Boolean = false,
    val inspirationCapsulesAnchorKey: String? = null,
    val gameDescription: AIGEGameDescription? = null,
    val topSkills: List<AIGERemixSkill> = emptyList(),
    val topSkillCategories: Map<String, String> = emptyMap(),
    val generationStartedAtMs: Long? = null,
    val revertCards: List<RevertCardUi> = emptyList(),
    val pendingUserPrompt: String? = null,
    val pendingUserImagePath: String? = null,
    val remixSourceCard: RemixSource? = null,
    val hasRealVersion: Boolean = false,
    val preparingRowSuppressed: Boolean = false,
    val draftRestorePending: Boolean = false,
)
