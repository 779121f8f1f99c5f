/*
 * Retry path for an option click: after 500 ms it aligns the UI with the current message's stored
 * index. It then passes pendingMessage to updateMessageRead with false, shows a toast 100 ms later
 * and records the message's non-empty uuid.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.TakoMultiAnswerQuestionnaireAssem
import kotlinx.coroutines.delay

suspend fun TakoMultiAnswerQuestionnaireAssem.optionClickRetryContinuation(
    n: AnswerState3,
) {
    delay(500L)

    // 取当前消息的选中位置，与 UI 状态对齐
    val index = (curQuestionnaireMessage()?.selectedAnswerIndex ?: 0).coerceIn(0, 1)
    updateSelection(n, index)

    // pendingMessage 回写
    pendingMessage?.let { pending ->
        messageAbility()?.updateMessageRead(pending, false)
    }

    delay(100L)
    chatPageAbility()?.contentContainer?.let { view ->
        ToastUtils.show(view, view.context.getString(2131822542))
    }

    curQuestionnaireMessage()?.uuid?.run {
        if (isNotEmpty()) PendingUuidCache.uuids.add(this)
    }
}
