/*
 * Hosts an AI effect-generation chat session in a Compose view and links it to the parent creator
 * fragment for saving drafts, publishing and back navigation. onCreateView builds the gesture host
 * and message-center holder, picks the navigator's first screen from the entry arguments, and
 * seeds the fragment-scoped session view model from draft extras once before loading the session.
 * saveDraft and publish write the session id and latest version id onto the activity intent, copy
 * the publishable effect into a new UUID-named staging directory, and pass that path to the parent
 * fragment inside its view lifecycle scope. Back presses close an open overlay first, then leave
 * the preview screen, then ask for confirmation. onDestroyView removes the message-center listener
 * and clears the callbacks the holder set up.
 */
package com.bytedance.effectcreatormobile.creatortiktok.aige.compose

import common.ActivityHost
import common.ActivityHostBinder
import common.ActivityHostRef
import app.ui.AIGEComposeHost
import common.AIResourceServiceHolder
import app.ui.AigeEffectInfo
import common.ChatContentType
import app.ui.ChatSessionIdStore
import common.ComposeBindMode
import app.ui.ComposeCallback
import app.ui.ComposeNavigator
import app.ui.ComposeScreenType
import common.DebugToastLog
import common.DialogBuilder2
import common.DialogPresenter
import app.ui.DraftSaveRequest
import app.ui.EntryType2
import app.ui.ExitDialogBuilder
import app.ui.FilePathHelper
import common.GestureHost
import common.JsonUtils
import common.Logger
import common.MessageCenterHolder
import app.ui.MessageRole
import common.PassThroughLookup
import common.RemixSource
import common.TaskStatus
import common.ThemedContext
import common.ToastUtils
import common.applyButtons
import common.setThemedContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import com.bef.effectsdk.message.MessageCenter
import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatMessageModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEGameDescription
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import com.google.gson.reflect.TypeToken

import java.io.File
import java.util.UUID

import kotlinx.coroutines.launch

/**
 * Serves as both the Compose host and the compose callback, so actions in the Compose content call
 * these overrides directly.
 */
class AIGEComposeFragment : Fragment(), AIGEComposeHost, ComposeCallback {
  var gestureHost: GestureHost? = null

  var navigator: ComposeNavigator? = null

  /**
   * Set once saveDraft gets past the parent-fragment check and never reset in this class, so later
   * calls return at once whether or not staging succeeded.
   */
  var draftSaved: Boolean = false

  /**
   * When true, onBackPress returns false before checking overlays or screens, leaving the back
   * event to its caller.
   */
  var backPressLocked: Boolean = false

  /**
   * Installed through setExitGuard. shouldConfirmClose consults it only when no generation is
   * running, and a null guard counts as false.
   */
  var exitGuard: (() -> Boolean)? = null

  /**
   * Single-flight flag for provideEffectPath. The completion handler clears it, including after
   * cancellation.
   */
  var effectPathRequested: Boolean = false

  /**
   * Scoped to the fragment, not its view, so it outlives view recreation. onCreateView relies on
   * sessionInitialized so that state is not seeded twice.
   */
  val sessionViewModel: AIGESessionViewModel by viewModels()

  /**
   * The draft flag is cleared before the reset, so the reloaded session does not count as a draft
   * restore. Navigation to CREATE happens only if a navigator already exists.
   */
  override fun startNewSession() {
    val vm = sessionViewModel
    vm.isFromDraft = false
    vm.resetSession(true)
    vm.loadSession()
    navigator?.let { it.navigateTo(ComposeScreenType.CREATE) }
  }

  /**
   * Shared by close and onBackPress to choose between showing the exit dialog and leaving.
   */
  fun shouldConfirmClose(): Boolean {
    val vm = sessionViewModel
    // Block exit while generating; otherwise defer to the caller's exit guard.
    return vm.isGenerating() || (exitGuard?.invoke() == true)
  }

  /**
   * Does nothing when detached. The dialog's buttons come from ExitDialogBuilder, which is bound
   * to this fragment.
   */
  fun showExitConfirmDialog() {
    val ctx = context ?: return
    val builder = DialogBuilder2(ctx).apply {
      setTitle(ctx.getString(R.string.missev_ai_play_exit_preview_title))
      setMessage(ctx.getString(R.string.missev_ai_play_exit_preview_message))
      applyButtons(ExitDialogBuilder(ctx, this@AIGEComposeFragment))
    }
    val holder = DialogPresenter(builder)
    holder.show()
  }

  /**
   * Needs an activity that implements ActivityHost and an attached context. A call made while a
   * request is pending is dropped, and its callback never runs. A null path also skips the
   * callback.
   */
  override fun provideEffectPath(callback: (String) -> Unit) {
    val host = activity as? ActivityHost ?: return
    val ctx = context ?: return

    if (effectPathRequested) return
    effectPathRequested = true
    // Uses the view lifecycle scope, so destroying the view cancels the request, and
    // invokeOnCompletion still resets the flag.
    viewLifecycleOwner.lifecycleScope.launch {
      host.requestEffectPath(ctx)?.let { callback(it) }
    }.invokeOnCompletion { effectPathRequested = false }
  }

  override fun setExitGuard(guard: () -> Boolean) {
    exitGuard = guard
  }

  /**
   * Stages the effect and then asks the parent TTNewCreatorFragment to save. It gives up silently
   * without that parent, and with a toast when there is nothing to save or staging fails.
   */
  override fun saveDraft() {
    if (draftSaved) return
    val mainFragment = parentFragment as? TTNewCreatorFragment ?: return
    // Publish the session metadata on the activity intent right away.
    val sid = sessionViewModel.sessionInfo.sessionId
    // An empty id is not written, so any earlier extra stays on the intent.
    if (sid.isNotEmpty()) {
      activity?.intent?.putExtra("aige_session_id", sid)
    }
    val vid = sessionViewModel.projectDraft?.id
    if (!vid.isNullOrEmpty()) {
      activity?.intent?.putExtra("aige_latest_version_id", vid)
    }

    // Both flags are set before the checks below, so a later failure still blocks another attempt.
    draftSaved = true
    sessionViewModel.isDraftSaved = true
    // The session fragment registered on the main fragment owns the state to save.
    val vm = (mainFragment.aigeTab?.fragment as? AIGEComposeFragment)?.sessionViewModel
    if (vm == null) {
      Logger.w("TTNewCreatorFragment", "AIGE saveDraft but viewModel is null; ignored")
      return
    }
    val ctx = vm.buildDraftSaveContext()
    if (ctx == null) {
      Logger.w("TTNewCreatorFragment", "AIGE saveDraft but no session to save; ignored")
      ToastUtils.instance.showToast(mainFragment.requireContext(), "Nothing to save yet")
      return
    }

    // A missing task status falls back to the PENDING wire value, and missing session or task ids
    // become empty strings.
    val saveReq =
      DraftSaveRequest(
          ctx.taskStatusRawValue ?: TaskStatus.PENDING.wireValue,
          ctx.sessionId ?: "",
          ctx.resumableTaskId ?: "",
          ctx.projectTitle,
          ctx.projectIconLocalPath,
          ctx.extrasJson,
          ctx.projectIconCreatedAtMs,
      )

    // Stage the current effect output into a fresh draft directory; on failure the
    // partial directory is removed.
    val movedDirPath = FilePathHelper.stagingRoot.takeIf { it.isNotEmpty() }
      ?.let { root ->
        val destDir =
            FilePathHelper.join(root, UUID.randomUUID().toString())
        // The effect folder is copied only when the source exists. Otherwise the empty staged
        // directory is still returned and the draft is saved without an effect. The target sits
        // under a new UUID directory, so copyRecursively with overwrite false does not find an
        // existing file there.
        try {
          File(destDir).mkdirs()

          val srcEffectPath = vm.getPublishableLocalEffectPath()
          if (!srcEffectPath.isNullOrEmpty() && File(srcEffectPath).exists()) {
            val effectDirTarget = File(destDir, "effect")
            File(srcEffectPath).copyRecursively(effectDirTarget, false)
            // Records the chat session id inside the copied effect folder so it travels with the
            // draft.
            ChatSessionIdStore.saveChatSessionId(effectDirTarget, vm.sessionInfo.sessionId)
          }
          if (DebugToastLog.isEnabled()) {
            DebugToastLog.log(
                "materializeDraftStorageLayout",
                "stagedRoot=$destDir effectCopied=${srcEffectPath != null}",
            )
          }
          destDir
        } catch (e: Exception) {
          runCatching { File(destDir).deleteRecursively() }
          null
        }
      }?.takeIf { it.isNotEmpty() }

    // Null here means the staging root was empty or the copy threw.
    if (movedDirPath == null) {
      Logger.w("TTNewCreatorFragment", "AIGE saveDraft but materializeDraftStorageLayout failed")
      ToastUtils.instance.showToast(mainFragment.requireContext(), "Save draft failed")
      return
    }
    // Runs in the parent's view scope, so the save is cancelled if the parent's view is destroyed.
    mainFragment.viewLifecycleOwner.lifecycleScope.launch {
      mainFragment.saveDraft(movedDirPath, saveReq)
    }
  }

  /**
   * Unlike saveDraft, publish writes the intent extras before checking for the parent fragment and
   * has no once-only guard.
   */
  override fun publish() {
    val sid = sessionViewModel.sessionInfo.sessionId
    if (sid.isNotEmpty()) {
      activity?.intent?.putExtra("aige_session_id", sid)
    }
    val vid = sessionViewModel.projectDraft?.id
    if (!vid.isNullOrEmpty()) {
      activity?.intent?.putExtra("aige_latest_version_id", vid)
    }
    val mainFragment =
      parentFragment as? TTNewCreatorFragment ?:
    return
    val vm = (mainFragment.aigeTab?.fragment as? AIGEComposeFragment)?.sessionViewModel
    if (vm == null) {
      Logger.w("TTNewCreatorFragment", "AIGE submit but viewModel is null; ignored")
      return
    }

    val effectPath = vm.getPublishableLocalEffectPath()
    val sessionInfo = vm.sessionInfo
    val projectDraft = vm.projectDraft
    val projectIconThumbnail = vm.projectIconThumbnail
    // Reads the task status at call time. Later status changes do not reach this AigeEffectInfo.
    val effectStatusRaw = vm.taskStatus.value.wireValue
    val extrasJson = vm.buildDraftSaveContext()?.extrasJson
    val data =
      AigeEffectInfo(
          effectStatusRaw = effectStatusRaw,
          effectPath = effectPath,
          sessionId = sessionInfo.sessionId,
          taskId = sessionInfo.taskId ?: "",
          projectTitle = projectDraft?.title,
          projectIconThumbnail = projectIconThumbnail,
          projectIconCreatedAtMs = projectDraft?.createdAt,
          extrasJson = extrasJson,
      )

    // When the effect path is empty, the intent extras above are already written before this
    // return.
    if (effectPath.isNullOrEmpty()) {
      Logger.w("TTNewCreatorFragment", "AIGE submit but publishableLocalEffectPath is empty; ignored")
      ToastUtils.instance.showToast(mainFragment.requireContext(), "Effect not ready, please try again")
      return
    }

    // Copy the preview effect into a fresh staging directory and hand that
    // directory to the main creator fragment.
    val src = vm.getPublishableLocalEffectPath()
    // The copy is unconditional here, so a missing source makes copyRecursively throw
    // NoSuchFileException. The catch then deletes the staged directory and yields null, which
    // leads to the failure toast.
    val movedEffectPath = src?.let { srcPath ->
      FilePathHelper.stagingRoot.takeIf { it.isNotEmpty() }
        ?.let { runtimeRoot ->
          val stagedRoot =
              FilePathHelper.join(runtimeRoot, UUID.randomUUID().toString())
          val effectDir = File(stagedRoot, "effect")
          try {
              File(stagedRoot).mkdirs()
              File(srcPath).copyRecursively(effectDir, false)
              ChatSessionIdStore.saveChatSessionId(effectDir, vm.sessionInfo.sessionId)
              if (DebugToastLog.isEnabled()) {
                DebugToastLog.log(
                    "materializePublishableDraftLayout",
                    "src=$srcPath stagedRoot=$stagedRoot",
                )
              }
              stagedRoot
          } catch (e: Exception) {
              runCatching { File(stagedRoot).deleteRecursively() }
              null
          }
        }
    }?.takeIf { it.isNotEmpty() }

    if (movedEffectPath == null) {
      Logger.w("TTNewCreatorFragment", "AIGE submit but materializePublishableDraftLayout failed")
      ToastUtils.instance.showToast(mainFragment.requireContext(), "Publish failed: cannot stage effect")
      return
    }

          // Passes the staged root, not its effect subfolder, together with the info assembled
          // above.
          mainFragment.viewLifecycleOwner.lifecycleScope.launch {
              mainFragment.AigePublishPage(movedEffectPath, data)
          }
  }

  /**
   * With no confirmation needed, closing goes through the activity's back dispatcher.
   */
  override fun close() {
    if (shouldConfirmClose()) {
      showExitConfirmDialog()
    } else {
      activity?.onBackPressedDispatcher?.onBackPressed()
    }
  }

  /**
   * Returning true means the back event was handled here. For example, on PREVIEW with an overlay
   * open, the first press closes the overlay and the second returns to CREATE. The third either
   * shows the dialog or returns false.
   */
  override fun onBackPress(): Boolean {
    if (backPressLocked) return false
    val nav = navigator
    if (nav != null) {
      if (nav.currentOverlay() != null) {
        nav.setOverlay(null)
        return true
      }
      if (nav.screen.value == ComposeScreenType.PREVIEW) {
        nav.navigateTo(ComposeScreenType.CREATE)
        return true
      }
    }
    if (shouldConfirmClose()) {
      showExitConfirmDialog()
      return true
    }
    return false
  }

  /**
   * Resource fetching starts when the fragment is created, before any view exists.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Prefetch the AIGE resources when the page is created.
    AIResourceServiceHolder.getService()
        ?.fetchResources(listOf("tiktok_creation_aige"))
  }

  /**
   * Each view creation builds a new gesture host and message-center holder. The navigator and
   * session seeding carry over from the first creation.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val hostRef = ActivityHostRef(this)
    val messageCenter = MessageCenterHolder(hostRef)
    val gestures = GestureHost(sessionViewModel, messageCenter)
    this.gestureHost = gestures
    // An existing navigator is reused, so the start screen is chosen only on the first view.
    // TEMPLATE wins over DRAFT because getEntryType checks it first. A draft with route hint
    // "preview" opens PREVIEW, and any other hint opens CREATE.
    val nav =
        navigator
            ?: ComposeNavigator(
                when {
                  getEntryType() == EntryType2.TEMPLATE -> ComposeScreenType.PREVIEW
                  getEntryType() == EntryType2.DRAFT ->
                      if (arguments?.getString("aige_draft_route_hint") == "preview")
                          ComposeScreenType.PREVIEW
                      else ComposeScreenType.CREATE
                  else -> ComposeScreenType.CREATE
                }
            ).also { this.navigator = it }
    val vm = sessionViewModel
    val resumeSessionId = arguments?.getString("aige_resume_session_id")
    val hasDraftSnapshot = arguments?.getBoolean("aige_is_from_draft") == true
    getEntryType()
    val draftExtrasJson = arguments?.getString("aige_draft_extras_json")
    // A parse failure gives null, which is treated the same as absent extras.
    val draftExtras = draftExtrasJson?.takeIf { it.isNotEmpty() }?.let {
      runCatching {
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        JsonUtils.gson().fromJson(it, type) as Map<String, Any?>
      }.getOrNull()
    }
    // Map the pass-through enter-from value to the reported source page.
    val ameEnterFrom = PassThroughLookup.find(this)?.ameEnterFrom
        ?.takeIf { it.isNotEmpty() }
        ?.let { raw ->
          when (raw) {
            "profile_create" -> "personal_homepage"
            "shootpage_create" -> "shootpage"
            "effect_detail_page" -> "prop_detail_page"
            else -> null
          }
        }
    // Draft entries may pass an initial task status; a negative value means none.
    val initialTaskStatus = arguments?.getInt("aige_entry_task_status", -1)
        ?.takeIf { it >= 0 }
    // The session state is initialized once per view model, even when the view is recreated.
    if (!vm.sessionInitialized) {
      // The flag is set first so this block runs once per view model. Enter-from values not in the
      // mapping became null. A missing task status argument reads as -1 and becomes null.
      vm.sessionInitialized = true
      vm.enterFrom = ameEnterFrom
      vm.isFromDraft = hasDraftSnapshot
      vm.initialTaskStatus = initialTaskStatus
      // The null check keeps a restore from being launched twice. It runs in the view model's
      // scope, so it survives view recreation.
      if (hasDraftSnapshot && vm.restoreStatusJob == null) {
        vm.restoreStatusJob = vm.coroutineScope.launch {
          vm.syncRestoredDraftStatus()
        }
      }
      // Each key is applied on its own. A missing key, a wrong type or an empty string skips only
      // that field.
      if (draftExtras != null && draftExtras.isNotEmpty()) {
        (draftExtras["aige_latest_version_id"] as? String)?.takeIf { it.isNotEmpty() }?.let {
          vm.sessionInfo.latestVersionId = it
        }
        (draftExtras["aige_canceled_notice"] as? String)?.takeIf { it.isNotEmpty() }?.let {
          vm.canceledNotice = it
          vm.showCanceledNotice = true
        }
        (draftExtras["aige_resumable_task_id"] as? String)?.takeIf { it.isNotEmpty() }?.let {
          // One resumable id fills the current task id, the resumable id and the restored id
          // together.
          vm.sessionInfo.taskId = it
          vm.resumableTaskId = it
          vm.restoredTaskId = it
        }
        (draftExtras["aige_user_image_uris"] as? Map<String, String>)?.let { uris ->
          vm.userImageUris = uris.filterValues { it.isNotEmpty() }
        }
        // A number such as 5000.0 becomes 5000L, and a string "5000" is parsed. An unparseable
        // value, zero or a negative value is stored as null.
        draftExtras["aige_generation_started_at"]?.let { raw ->
          val startedAt = when (raw) {
            is Number -> raw.toLong()
            is String -> raw.toLongOrNull()
            else -> null
          }
          vm.generationStartedAt = startedAt?.takeIf { it > 0L }
        }
        (draftExtras["aige_remix_parent_effect_id"] as? String)?.takeIf { it.isNotEmpty() }?.let {
          vm.remixParentEffectId = it
        }
        (draftExtras["aige_remix_source_title"] as? String)?.takeIf { it.isNotEmpty() }?.let { title ->
          val iconUrl = (draftExtras["aige_remix_source_icon_url"] as? String)?.takeIf { it.isNotEmpty() }
          val packageUrl = (draftExtras["aige_remix_source_package_url"] as? String)?.takeIf { it.isNotEmpty() }
          // A remix source is created only when a title is present. The icon and package URLs are
          // optional and stay null when empty.
          vm.remixSource = RemixSource(title, iconUrl, packageUrl)
        }
        (draftExtras["aige_remix_source_game_description"] as? String)?.takeIf { it.isNotEmpty() }?.let { json ->
          val description = runCatching {
            JsonUtils.fromJson(json, AIGEGameDescription::class.java)
          }.getOrNull()
          // A description that fails to parse or reports isEmpty is stored as null.
          vm.remixGameDescription = description?.takeIf { !it.isEmpty() }
        }
        val snapshot = draftExtras["aige_messages_snapshot"] as? List<*>
        if (!snapshot.isNullOrEmpty()) {
          // Each item is turned back into a JSON tree and mapped on its own, so a bad entry is
          // dropped without losing the rest.
          val messages = snapshot.mapNotNull { item ->
            runCatching {
              JsonUtils.fromJsonTree(JsonUtils.gson().toJsonTree(item), AIGEChatMessageModel::class.java)
            }.getOrNull()
          }
          if (messages.isNotEmpty()) {
            // The snapshot is applied first, then the store's contents are replaced.
            vm.applyMessageSnapshot(messages)
            vm.messageStore.messages.clear()
            vm.messageStore.messages.addAll(messages)
            // Publishes a copy, so observers never hold the mutable store list.
            vm.messageList.value = vm.messageStore.messages.toList()
            // Restore the last user message and its text prompt.
            val lastUserMessage = messages.lastOrNull { it.messageType == MessageRole.USER.wireValue }
            if (lastUserMessage != null) {
              // A user message with no id stores an empty string. The prompt is taken from its
              // first text content, and only if that text is non-empty.
              vm.lastUserMessageId = lastUserMessage.messageId ?: ""
              lastUserMessage.contents
                  .firstOrNull { it.contentType == ChatContentType.TEXT.wireValue }
                  ?.textData
                  ?.takeIf { it.isNotEmpty() }
                  ?.let { vm.lastUserPrompt = it }
            }
            // Chat items are rebuilt from the restored messages. The last argument is true only
            // when no task is pending.
            vm.rebuildChatItems(messages, true, !vm.hasPendingTask())
          }
        }
      }
      // Runs after seeding so the restored fields are already in place. The resume id may be null.
      vm.loadSession(resumeSessionId, hasDraftSnapshot)
    }

    // The Compose content is themed through a wrapped context overlay and bound in dark mode.
    val composeView = ComposeView(ThemedContext(requireContext(), R.style.ThemeOverlay_TTCreator_Aige1))
    composeView.setThemedContent(ComposeBindMode.Dark) {
      AIGEComposeContent(
          gestureHost = gestures,
          host = this@AIGEComposeFragment,
          navigator = nav,
      )
    }
    // Sets the view-tree owners so the Compose content can find its lifecycle and view models.
    // runCatching swallows any failure and skips the steps after it.
    return composeView.also {
      runCatching {
        it.setViewTreeLifecycleOwner(viewLifecycleOwner)
        it.setViewTreeViewModelStoreOwner(this)
        it.setTag(com.bytedance.effect.R.id.compose_host, this)
        ActivityHostBinder.bind(activity as? ActivityHost)
      }
    }
  }

  /**
   * Removes the listener before releasing the holder and clears both the host reference callback
   * and the parent's aigeCallback. Without a gesture host this step is skipped.
   */
  override fun onDestroyView() {
    gestureHost?.messageCenterHolder?.let {
      MessageCenter.removeListener(it.listener)
      val hostRef = it.hostRef
      hostRef.callback = null
      hostRef.creatorFragment()?.aigeCallback = null
      it.release()
    }
    super.onDestroyView()
  }

  /**
   * Page-hidden events go to the debug log only when it is enabled, launched in its own scope.
   */
  override fun onPause() {
    super.onPause()
    if (DebugToastLog.isEnabled() && DebugToastLog.isEnabled()) {
      DebugToastLog.scope.launch { DebugToastLog.onPageVisibilityChanged(false) }
    }
  }

  /**
   * Mirrors onPause and reports the page as visible again.
   */
  override fun onResume() {
    super.onResume()
    if (DebugToastLog.isEnabled() && DebugToastLog.isEnabled()) {
      DebugToastLog.scope.launch { DebugToastLog.onPageVisibilityChanged(true) }
    }
  }

  /**
   * Precedence: a template flag or a remix parent id gives TEMPLATE even when the draft flag is
   * set. Otherwise the draft flag gives DRAFT, and the fallback is FRESH.
   */
  fun getEntryType(): EntryType2 {
    if (arguments?.getBoolean("aige_is_from_template") == true || getRemixParentEffectId() != null) {
      return EntryType2.TEMPLATE
    }
    if (arguments?.getBoolean("aige_is_from_draft") == true) {
      return EntryType2.DRAFT
    }
    return EntryType2.FRESH
  }

  fun getRemixParentEffectId(): String? {
    return arguments?.getString("aige_remix_parent_effect_id")
  }

  companion object {
    const val _pnsPageId = "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZywhLSQ4JjHELIOS0nIS44JiR9KSwrLGEwJyg8Jjw2ZgQFDgoQJyg8Jjw2DjctLiI2JjE="
  }
}
