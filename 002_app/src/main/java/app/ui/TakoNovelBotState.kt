/*
 * Immutable novel-bot view-model state, whose defaults describe an uninitialized load with
 * continuing disabled.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

data class TakoNovelBotState(
    val enableContinue: Boolean = false,
    val loadingStatus: LoadState36 = LoadState36.UNINITIALIZED,
    val continueText: String = "",
    val latestMessage: Message? = null,
) : ViewModelState
