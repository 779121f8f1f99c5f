/*
 * Routes edit-text callbacks to one of many small handlers, chosen by an integer id given at
 * construction, so a single TextWatcher class can serve many screens. The id picks a branch in
 * afterTextChanged or onTextChanged, and that branch casts target to the type the handler expects,
 * builds a lambda and invokes it at once with the callback's arguments. Ids 5 and 8 have handlers
 * in both callbacks, so they react during and after the same edit. Handlers push the text into
 * view models or views, toggle buttons and visibility, and restart coroutine jobs that search or
 * validate.
 */
package app.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardEditAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinEditAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.publishpanel.BulletinPublishPanelInputAssem
import com.ss.android.ugc.aweme.inbox.bulletin.comment.assem.BulletinCommentKeyboardInputAssem
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.LiveQuickPostFragment
import com.ss.android.ugc.aweme.mention.ui.assem.VideoCaptionMentionHeaderAssem
import com.ss.android.ugc.aweme.notification.view.template.bb.BbNoticeQuickReplyFragment
import com.ss.android.ugc.aweme.ogc.podcast.publish.PodcastAnchorPublishPage
import com.ss.android.ugc.aweme.poll.create.GroupPollCreateQuestionAssem
import com.ss.android.ugc.aweme.rss.link.ui.RssLinkAssem
import com.ss.android.ugc.aweme.story.userpanel.ui.StoryUserListPanelHeaderAssem
import com.ss.android.ugc.profile.business.ur.popup.SetUpNicknameAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.SearchSchoolMembersAssem

import inputtrack.DeleteTextHolder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * The target type must match what the id's branch casts to; a mismatch throws ClassCastException
 * on the first edit, not at construction.
 */
open class SwitchingTextWatcher(@JvmField var target: Any?, @JvmField val id: Int) : TextWatcher {

  final override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    // No case reacts before a change
  }

  /**
   * An id with no branch here makes afterTextChanged a no-op; a fresh handler lambda is created on
   * every call.
   */
  final override fun afterTextChanged(p0: Editable?) {
    when (id) {
      1 -> afterTextChanged1(target as (String) -> Unit)(p0)
      10 -> afterTextChanged10(target)(p0)
      2 -> afterTextChanged2(target as QuickReplyPresenter)(p0)
      3 -> afterTextChanged3(target as CheckoutStepperView)(p0)
      13 -> afterTextChanged13(target)(p0)
      17 -> afterTextChanged17(target)(p0)
      18 -> afterTextChanged18(target)(p0)
      20 -> afterTextChanged20(target as NicknameSearchBlock)(p0)
      22 -> afterTextChanged22(target)(p0)
      23 -> afterTextChanged23(target)(p0)
      8 -> afterTextChanged8(target)(p0)
      0 -> afterTextChanged0(target)(p0)
      5 -> afterTextChanged5(target)(p0)
      7 -> afterTextChanged7(target)(p0)
      6 -> afterTextChanged6(target)(p0)
      15 -> afterTextChanged15(target as DeleteTextHolder)(p0)
      14 -> afterTextChanged14(target)(p0)
      19 -> afterTextChanged19(target)(p0)
    }
  }

  /**
   * Android calls onTextChanged before afterTextChanged for each edit, so for ids 5 and 8 the
   * branch here runs first.
   */
  final override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    when (id) {
      9 -> onTextChanged9(target as SearchSchoolMembersAssem)(p0, p1, p2, p3)
      21 -> onTextChanged21(target as BulletinBoardEditAssem)(p0, p1, p2, p3)
      8 -> onTextChanged8(target)(p0, p1, p2, p3)
      5 -> onTextChanged5(target)(p0, p1, p2, p3)
      4 -> onTextChanged4(target as ButtonView?)(p0, p1, p2, p3)
      16 -> onTextChanged16(target)(p0, p1, p2, p3)
      11 -> onTextChanged11(target)(p0, p1, p2, p3)
      12 -> onTextChanged12(target)(p0, p1, p2, p3)
    }
  }

  /**
   * A null Editable is passed on as an empty string.
   */
  private fun afterTextChanged1(target: (String) -> Unit): (p0: Editable?) -> Unit =
      { target.invoke(it?.toString() ?: "")}

  /**
   * Cancelling the previous job before launching keeps only the newest query's search running
   * while the user types quickly.
   */
  private fun onTextChanged9(target: SearchSchoolMembersAssem): (p0: CharSequence?, p1: Int, p2: Int, p3: Int) -> Unit =
      { text, _, _, _ ->
        val searchName = text?.toString() ?: ""
        target.searchJob?.cancel()
        target.searchJob = target.lifecycleScope.launch {
          target.searchName(searchName)
        }
      }

  /**
   * Records text typed after the field is emptied: the whole first text, then each appended
   * suffix. For example, clearing, then typing "a" then "ab" stores "a" and then "b". Typing "ac"
   * after "ab" is the same length, so nothing changes; going back to "a" is shorter, so the
   * collection is reset.
   */
  private fun afterTextChanged15(holder: DeleteTextHolder): (p0: Editable?) -> Unit =
      collect@{
        // A null Editable throws here.
        val text = it!!.toString()
        if (TextUtils.isEmpty(text)) {
          // An emptied field starts a new collection
          holder.isDelete = true
        } else if (holder.isDelete) {
          val lastText = holder.lastText
          if (TextUtils.isEmpty(lastText)) {
            // First text since the field was emptied
            holder.map.add(text)
            holder.lastText = text
            return@collect
          } else {
            // Equal lengths fall through without touching the holder, so a same-length replacement
            // is neither recorded nor reset.
            if (lastText!!.length != text.length) {
              if (lastText.length > text.length) {
                // Text got shorter: reset the collection
                holder.isDelete = false
                holder.lastText = null
                holder.map.clear()
              } else if (text.startsWith(lastText)) {
                // Text grew with the same prefix: keep the appended part
                val delta = text.substring(lastText.length)
                holder.map.add(delta)
                holder.lastText = text
              } else {
                // Prefix changed: reset the collection
                holder.isDelete = false
                holder.lastText = null
                holder.map.clear()
              }
              return@collect
            }
          }
        }
      }

  private fun afterTextChanged3(target: CheckoutStepperView):
      (p0: Editable?) -> Unit = { text ->
    if (!target.isRecreating && target.stepperState == StepperState.EDITING) {
      target.inputText = true
      // Text that does not parse, including empty text, gives an editing quantity of 0.
      target.editingQuantity = text?.toString()?.let { NumberParser.toIntOrNull(it) } ?: 0
      StringBuilderCache.release(
        StringBuilderCache.obtain()
          .append("[CheckoutUnifiedStepperView] [stepper.input.change] value=")
          .append(text?.toString() ?: "")
          .append(" editingQuantity=")
          .append(target.editingQuantity)
      )
      target.syncEditingQuantityProps()
    }
  }

  /**
   * A send failure is reported before restyling when a countdown was updated, so the button style
   * reflects that state.
   */
  private fun afterTextChanged2(target: QuickReplyPresenter): (p0: Editable?) -> Unit =
      {
        if (target.isCountdownUpdated) {
          target.onSendFailed()
        }
        target.updateInputBtnStyle()
      }

  /**
   * A null Editable throws when building the new state.
   */
  private fun afterTextChanged13(target: Any?): (p0: Editable?) -> Unit = {
    val viewModel = (target as RssLinkAssem).viewModel
    val rssLink = it!!.toString()
    viewModel.setState {
      copy(rssLink = rssLink)
    }
  }

  /**
   * The shadow, callback reset and centre alignment are reapplied after every edit.
   */
  private fun afterTextChanged17(target: Any?): (p0: Editable?) -> Unit = {
    (target as RichTextView).showShadowLayer()
    target.clearCustomSelectionActionModeCallback()
    target.textAlignment = View.TEXT_ALIGNMENT_CENTER
  }

  /**
   * 8 and 0 match View.GONE and View.VISIBLE: the view is hidden while the text is null or empty.
   */
  private fun afterTextChanged18(target: Any?): (p0: Editable?) -> Unit = {
    if (it.isNullOrEmpty()) {
      CommonUtils.applyVisibility(8, target as TextView)
    } else {
      CommonUtils.applyVisibility(0, target as TextView)
    }
  }

  /**
   * Validates a podcast title as it is typed. The publish button is refreshed with the status from
   * the previous edit, before this edit's status is computed. An invalid character or a length
   * over 35 sets an error and returns before any remote title check starts.
   */
  private fun afterTextChanged22(target: Any?): (p0: Editable?) -> Unit = update@{
    val text = it?.toString() ?: ""
    (target as PodcastAnchorPublishPage).refreshPublishButton(text, target.publishViewModel.uiStatus.value)
    val model = target.publishViewModel
    model.title = text
    model.titleLength.value = text.length
    // Any check still running for older text is cancelled, even when no new check will be
    // launched.
    model.titleCheckJob?.cancel()
    if (text.isNotEmpty()) {
      var error: TitleError? = null
      // Only the first invalid character counts, then the loop stops.
      for (c in text) {
        // Characters outside the accepted ranges make the title invalid
        val accepted = c == '\u0000' || c == '\t' || c == '\n' || c == '\r' ||
            (' ' <= c && (c < '\ud800' ||
                ('\ue000' <= c && (c < '\ufffe' || (65536 <= c.code && c.code < 1114112)))))
        if (!accepted) {
          model.errorCountMap["002"] = (model.errorCountMap["002"] ?: 0) + 1
          error = TitleError(model.getResString(2131846009))
          break
        }
      }
      // The length error is checked only when the characters passed, so error count "001" never
      // grows for a title already counted under "002".
      if (error == null && text.length > 35) {
        model.errorCountMap["001"] = (model.errorCountMap["001"] ?: 0) + 1
        error = TitleError(model.getResString(2131821913))
      }
      if (error != null) {
        model.uiStatus.value = error
        model.updatePublishState()
        return@update
      }
    }
    // Worked values: 35 characters gives a warning, 34 gives normal, and 36 was already rejected
    // above. Empty text also ends here with a normal status.
    if (text.length == 35) {
      model.uiStatus.value = TitleWarning(model.getResString(2131846010))
    } else {
      model.uiStatus.value = TitleNormal
    }
    // A whitespace-only title gets a status but no remote check.
    if (!text.isBlank()) {
      model.titleCheckJob = model.viewModelScope.launch {
        model.checkTitle(text)
      }
    }
    model.updatePublishState()
  }

  /**
   * The clear icon is visible only while the field has any character.
   */
  private fun afterTextChanged23(target: Any?): (p0: Editable?) -> Unit = {
    val text = it?.toString() ?: ""
    (target as PodcastAnchorPublishPage).inputClearIcon?.let { icon ->
      CommonUtils.setVisibility(icon, if (text.length <= 0) 8 else 0)
    }
    target.publishViewModel.onInputChanged(text)
  }

  private fun onTextChanged11(target: Any?): (p0: CharSequence?, p1: Int, p2: Int, p3: Int) -> Unit =
      { text, _, _, _ ->
        (target as BulletinPublishPanelInputAssem).viewModel.content = text.toString()
      }

  /**
   * The dialog is read through the ref on each change, so a presenter assigned after this watcher
   * was created is still found. A null element does nothing. Input that trims to empty, such as "
   * ", disables the first button.
   */
  private fun onTextChanged12(target: Any?): (p0: CharSequence?, p1: Int, p2: Int, p3: Int) -> Unit =
      { text, _, _, _ ->
        val input = text?.toString() ?: ""
        val enabled = input.trim().length > 0
        val config = ((target as Ref.ObjectRef<*>).element as DialogPresenter?)?.getDialogConfig()
        if (config is ButtonsDialogConfig) {
          config.buttons?.getOrNull(0)?.sureButtonEnable(enabled)
        }
      }

  /**
   * Unlike most handlers here, whitespace-only input still enables the button.
   */
  private fun afterTextChanged14(target: Any?): (p0: Editable?) -> Unit =
      { editable ->
        val inputWords = editable?.toString() ?: ""
        (target as BulletinCommentKeyboardInputAssem).commentActionViewModel.setState {
          copy(content = inputWords)
        }
        target.getContentView().findViewById<ButtonView>(R.id.d6x)?.isEnabled = inputWords.isNotEmpty()
      }

  /**
   * The toast repeats on every change while the text stays at 400 characters or more, not only
   * when the limit is first crossed.
   */
  private fun onTextChanged16(target: Any?): (p0: CharSequence?, p1: Int, p2: Int, p3: Int) -> Unit =
      { text, _, _, _ ->
        if (text.toString().length >= 400) {
          val builder = ToastBuilder(target as LiveQuickPostFragment)
          builder.setMessage(ResourceUtils.getString(2131756005, 400, 400))
          builder.show()
        }
      }

  /**
   * The search uses the trimmed input. The new job runs in a standalone main-thread scope, and the
   * only handle for cancelling it is searchUserJob.
   */
  private fun afterTextChanged19(target: Any?): (p0: Editable?) -> Unit = {
    val text = it?.toString()
    val input = text?.trim()?.toString() ?: ""
    val headerAssem = target as StoryUserListPanelHeaderAssem
    headerAssem.searchUserJob?.cancel()
    headerAssem.searchUserJob = CoroutineScope(Dispatchers.Main).launch {
      headerAssem.searchUser(input)
    }
  }

  /**
   * Send is enabled only when the input has a non-whitespace character.
   */
  private fun afterTextChanged0(target: Any?): (p0: Editable?) -> Unit =
      {
        val inputWords = it?.toString() ?: ""
        (target as BbNoticeQuickReplyFragment).sendButton?.isEnabled = !inputWords.isNullOrBlank()
      }

  private fun afterTextChanged7(target: Any?): (p0: Editable?) -> Unit =
      {
        val viewModel = (target as GroupPollCreateQuestionAssem).viewModel
        val question = it?.toString() ?: ""
        viewModel.setState { copy(text = question) }
      }

  /**
   * A null Editable throws; the keyword is stored trimmed.
   */
  private fun afterTextChanged6(target: Any?): (p0: Editable?) -> Unit =
      {
        val s = it!!.toString().trim()
        (target as VideoCaptionMentionHeaderAssem).viewModel.setState {
          copy(keyword = s)
        }
      }

  private fun onTextChanged8(target: Any?): (p0: CharSequence?, p1: Int, p2: Int, p3: Int) -> Unit =
      {_, _, _, _ ->
        (target as SetUpNicknameAssem).enableSaveBtn()
      }
  /**
   * Runs after enableSaveBtn from onTextChanged8, so the save action state set here is the last
   * one applied. Whitespace-only text disables save but still shows the clean button.
   */
  private fun afterTextChanged8(target: Any?): (p0: Editable?) -> Unit =
      {
        val editable = it!!
        val assem = target as SetUpNicknameAssem
        if (editable.length > 0 && !editable.toString().isBlank()) {
          assem.mNavBar?.updateAction({ enabled = true }, "save")
        } else {
          assem.mNavBar?.updateAction({ enabled = false }, "save")
        }
        if (editable.length > 0) {
          assem.nicknameCleanBtn?.let { CommonUtils.setVisibility(it, 0) }
        } else {
          assem.nicknameCleanBtn?.let { CommonUtils.setVisibility(it, 8) }
        }
      }

  /**
   * Empty text hides the word count and disables Next. Whitespace-only text disables Next but
   * still updates the count. Any other text enables Next.
   */
  private fun onTextChanged5(target: Any?): (p0: CharSequence?, p1: Int, p2: Int, p3: Int) -> Unit = { sequence, _, _, _ ->
    val model = (target as BulletinEditAssem).bulletinEditViewModel
    val text = sequence.toString()
    BulletinLogger.log(
      StringBuilderCache.release(
        StringBuilderCache.obtain()
          .append("setText() - bulletinId = ")
          .append(model.bulletinId)
          .append(", text = ")
          .append(text)
      )
    )
    model.textChanged = true
    model.currentText = text
    if (sequence.isNullOrEmpty()) {
      target.wordCountView?.let { ViewHiding.hide(it) }
      target.bulletinEditViewModel.enableNextBtn(false)
    } else {
      if (sequence.trim().isEmpty()) {
        target.bulletinEditViewModel.enableNextBtn(false)
      } else {
        target.bulletinEditViewModel.enableNextBtn(true)
      }
      target.updateWordCount(sequence.length)
    }
  }
  /**
   * The hashtag list is the default one while curMentionInfo is negative. Otherwise the parsed
   * creative list is cached on the target after its first parse. A mention keyword is suggested
   * only when the list and the text are non-empty and the first keyword extracted from the text
   * passes MentionChecker; every other path clears both the suggestion marker and the keyword.
   */
  private fun afterTextChanged5(target: Any?): (p0: Editable?) -> Unit = { editable ->
    (target as BulletinEditAssem).hideHashTagSuggestionBar()
    val text = editable?.toString()
    val list = if (target.curMentionInfo < 0) {
      target.defaultHashtagList
    } else {
      target.creativeHashtagList ?: ObjectListParser.getObjectList(target.editViewModel.getHashtag()).also {
        target.creativeHashtagList = it
      }
    }
    if (!list.isEmpty() && !text.isNullOrEmpty()) {
      val mentionNameKeyword = BulletinParser.getMentionNameKeyword(text)?.getOrNull(0)
      if (!mentionNameKeyword.isNullOrEmpty()) {
        if (MentionChecker.isPreMentionNameInList(mentionNameKeyword, target.editViewModel.getHashtag())) {
          target.bulletinEditViewModel.mentionSuggestKeyword = "1"
          target.bulletinEditViewModel.setState {
            copy(keyword = mentionNameKeyword)
          }
        } else {
          target.bulletinEditViewModel.mentionSuggestKeyword = null
          target.bulletinEditViewModel.setState {
            copy(keyword = null)
          }
        }
      } else {
        target.bulletinEditViewModel.mentionSuggestKeyword = null
        target.bulletinEditViewModel.setState {
          copy(keyword = null)
        }
      }
    } else {
      target.bulletinEditViewModel.mentionSuggestKeyword = null
      target.bulletinEditViewModel.setState {
        copy(keyword = null)
      }
    }
    if (target.mHashTagList.isNotEmpty()
        && SettingsManager.instance().getBooleanValue(31744, "bulletin_gameplay_second_function_setting", true, true)
    ) {
      target.hashTagUpdateJob?.cancel()
      target.hashTagUpdateJob = target.lifecycleScope.launch {
        target.getHashTagInInput(editable)
      }
    }
  }

  /**
   * A null button makes this a no-op; whitespace-only text disables the button.
   */
  private fun onTextChanged4(target: ButtonView?): (p0: CharSequence?, p1: Int, p2: Int, p3: Int) -> Unit =
      { text, _, _, _ ->
        if (target != null) {
          target.isEnabled = text != null && text.trim().length > 0
        }
      }

  /**
   * The limit is 160 characters. The counter appears when 10 or fewer remain: length 152 shows
   * "152/160", while 149 hides it.
   */
  private fun onTextChanged21(target: BulletinBoardEditAssem): (p0: CharSequence?, p1: Int, p2: Int, p3: Int) -> Unit =
      { sequence, _, _, count ->
        if (sequence != null) {
          val remaining = 160 - sequence.length
          if (remaining <= 10) {
            target.countView?.text = String.format("%d/%d", sequence.length, 160)
            target.countView?.let { VisibilityHelper.setVisibility(0, it) }
          } else {
            target.countView?.let { ViewHiding.hide(it) }
          }
          // A positive count means characters were inserted. Typing back to the original
          // description records 2, any other insertion records 1; pure deletions record nothing.
          if (count > 0) {
            BulletinBoardEventHelper.instance.setParam(
              if (sequence.toString() == target.originalDescription) 2 else 1,
              "has_input_description"
            )
          }
          // The draft and the view model receive every change before onDescriptionChanged is
          // called.
          val s = sequence.toString()
          target.boardDraft?.description = s
          target.boardEditViewModel.inputDescription = s
          target.onDescriptionChanged()
        }
      }

  /**
   * Forwards the Editable unchanged, null included.
   */
  private fun afterTextChanged10(target: Any?): (p0: Editable?) -> Unit =
      {text ->
        (target as Function1<Editable?, Unit>).invoke(text)
      }

  /**
   * The clean icon follows the untrimmed length, but the search uses the trimmed input. So "  "
   * shows the icon while restoring the refreshed user list. The icon's visibility is changed and
   * animated only when it differs from the new value.
   */
  private fun afterTextChanged20(target: NicknameSearchBlock): (p0: Editable?) -> Unit =
      { keyWord ->
        val visibility = if (keyWord!!.length == 0) View.GONE else View.VISIBLE
        if (target.findViewById<View>(R.id.e8i).visibility != visibility) {
          val cleanView = target.findViewById<ImageView>(R.id.e8i)
          val oldVisibility = cleanView.visibility
          cleanView.visibility = visibility
          VisibilityAnimator.animate(oldVisibility, visibility, cleanView)
        }
        val input = keyWord.toString().trim()
        if (input.length == 0) {
          target.getVM().searchResult.value = listOf()
          target.adapter.setData(target.getVM().refreshedUser.value ?: listOf())
        } else {
          // The loading state is shown only when no results are listed, so existing results stay
          // visible during a follow-up search.
          if (target.adapter.itemCount == 0) {
            target.findViewById<StatusView>(R.id.x73).showLoading()
            CommonUtils.changeVisibility(target.findViewById<StatusView>(R.id.x73), 0)
          }
          target.getVM().searchNickname(input, false)
        }
      }
}
