/*
 * Finishes an option click on a multi-answer questionnaire and must run in a coroutine because it
 * suspends. A second-level questionnaire is scheduled when the mode value is not 1, the
 * questionnaire type is 2 and the chosen text has triggerFollowUp set. After 500 ms, type 3
 * updates two sibling messages, and every other type goes through the common multi-select
 * submission. A toast appears 100 ms later only when no second level was scheduled. The current
 * message's non-empty uuid is then added to PendingUuidCache.uuids.
 */
package app.ui

import android.os.Bundle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.TakoMultiAnswerQuestionnaireAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.second.TakoSecondLevelQuestionnaireFragment
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoQuestionnaireText
import kotlinx.coroutines.delay
import merged.PairCaptureRunnable
import merged.StatelessComparator
import unnamed.Type2

suspend fun TakoMultiAnswerQuestionnaireAssem.optionClickContinuation(
    text: TakoQuestionnaireText?,
    n: AnswerState3,
) {
    // 1) 处理双层问卷
    var isTripleFlow = false
    // The check is triggerFollowUp == true, so a null flag counts as false.
    if (FollowUpFlagHolder.mode.value != 1 && questionnaire?.type == 2 &&
        text != null && text.triggerFollowUp == true
    ) {
        // The flag is set even if pushSubQuestionnaire later returns early, so the toast is still
        // skipped in that case.
        isTripleFlow = true
        // The fragment is posted with its own 100 ms delay, so it can appear while this coroutine
        // is still inside the 500 ms wait.
        pushSubQuestionnaire()
    }

    // 2) 延迟执行
    delay(500L)

    // 3) 分支：type==3（特殊问卷）
    if (questionnaire?.type == 3) {
        sendSelectResponsesForThreePart(n)
    } else {
        handleStandardMultiSelect(n)
    }

    // 4) 提示（当未弹出二层问卷时）
    if (!isTripleFlow) {
        delay(100L)
        chatPageAbility()?.contentContainer?.let { view ->
            ToastUtils.show(view, view.context.getString(2131822542))
        }
    }

    // 5) 把 uuid 记入集合
    curQuestionnaireMessage()?.uuid?.run {
        // Empty uuids are not recorded.
        if (isNotEmpty()) PendingUuidCache.uuids.add(this)
    }
}

// --- 分支 1 的实现：弹出二层问卷 ---
private fun TakoMultiAnswerQuestionnaireAssem.pushSubQuestionnaire() {
    // If the fragment manager, common params or questionnaire is missing, nothing is scheduled.
    val fragmentManager = FragmentManagerLocator.find(contentView, AssemHost.of(this)) ?: return
    val extraParams = contextAbility()?.getCommonParams() ?: return
    val currentQuestionnaire = questionnaire ?: return

    val card = TakoSecondLevelQuestionnaireFragment().also { frag ->
        val bundle = Bundle()
        // The questionnaire travels in the fragment's arguments under this key, so the reading
        // side must use the same key.
        BundleUtils.put(bundle, "tako_questionnaire", currentQuestionnaire)
        frag.arguments = bundle
        frag.extraParams = extraParams
        frag.showListener = SecondLevelCallback(this)
    }
    HandlerHook.viewPostDelay(
        hostView(),
        PairCaptureRunnable(fragmentManager, card, 47),
        100L
    )
}

// --- type==3 的实现：按选中索引分别更新两条消息 ---
private fun TakoMultiAnswerQuestionnaireAssem.sendSelectResponsesForThreePart(
    n: AnswerState3,
) {
    val src = curQuestionnaireMessage() ?: return
    // A missing index becomes 0 and any other value is clamped, e.g. 5 gives 1 and -2 gives 0.
    val picked = (n.selectedIndex ?: 0).coerceIn(0, 1) // 0 或 1
    val peers = SiblingMessageFinder.find(src, AbilityLookup.ownerOf(this), false)
        ?.sortedWith(StatelessComparator(53)) ?: return
    // Only the first two sorted siblings are used; with fewer than two, no update is sent.
    if (peers.size < 2) return
    val msgA = peers.getOrNull(0) ?: return
    val msgB = peers.getOrNull(1) ?: return

    // The picked message is shown and unfolded, and the other is hidden and folded; picked 1 shows
    // msgB and hides msgA.
    val updatedPicked = (if (picked == 0) msgA else msgB).copy(hidden = false, folded = false)
    val updatedOther = (if (picked != 0) msgA else msgB).copy(hidden = true, folded = true)

    // 选中项的更新与另一项的更新一并发送
    MessageUtils.toBatchUpdate(updatedPicked, listOf(5)).let { chosenUpdate ->
        val ability = messageAbility() ?: return
        val batch = buildList {
            add(chosenUpdate)
            add(MessageUtils.toBatchUpdate(updatedOther, listOf(5)))
        }
        // The chosen update is passed alone and also as the first element of the batch.
        ability.sendMessageUpdates(
            chosenUpdate,
            batch,
            type = Type2.Kind.SELECT_RESPONSE,
        )
    }
}

// --- 其他多选题的公共分支 ---
private fun TakoMultiAnswerQuestionnaireAssem.handleStandardMultiSelect(
    n: AnswerState3,
) {
    val message = curQuestionnaireMessage() ?: return
    // Single-answer messages skip the update and submission entirely.
    if (!message.isMultiAnswer) return
    // The message's stored index is used when n has none, clamped to 0 or 1.
    val index = (n.selectedIndex ?: message.selectedAnswerIndex).coerceIn(0, 1)
    updateSelection(n, index)
    val messageAbility = messageAbility()
    val contextAbility = contextAbility()
    val screenTypeAbility = AbilityLookup.find(
        AbilityLookup.ownerOf(this),
        ITakoScreenTypeAbility::class.java,
        null
    )
    // needUpdateRead is cleared on the message before it is submitted.
    message.needUpdateRead = false
    QuestionnaireAnswerSubmitter.submit(
        messageAbility,
        contextAbility,
        screenTypeAbility,
        message,
        index,
        Type2.Kind.SELECT_RESPONSE
    )
}
