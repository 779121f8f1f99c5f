/*
 * Builds the layout state for custom card bubbles and decides whether a novel-choice option counts
 * as selected. create bundles the card type into a scroll action and a deferred height.
 * isSelectedAnswer checks the current user's stored answer, keyed by bot id, or the option's own
 * selected flag.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNovelChoiceSelect

object CustomLocateFactory {

    fun create(message: Message?, saveSce: Boolean): ContentLayoutState {
        val feed = message?.getFeed()
        val cardType = feed?.cardType
        val layoutState = ContentLayoutState(
            state = BubbleStyle3.LOCATE_CUSTOM,
            scroll = ScrollToPositionLambda(saveSce = saveSce, cardType = cardType),
            height = { heightFor(cardType) }
        )
        return layoutState
    }

    fun isSelectedAnswer(select: TakoNovelChoiceSelect?, message: Message): Boolean {
        val id = message.botId.toString()
        val curUserId = (UserServiceProvider.userService() as UserService2).getCurUserId()
        val map = SelectedAnswerStore.answers[curUserId]
        // The stored answer must equal the message uuid immediately followed by the option id; an
        // isSelected value of 1 also counts as selected even without a stored match.
        return (map?.get(id) == StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(message.uuid).append(select?.id)
        ) || (select?.isSelected == 1))
    }

    fun heightFor(cardType: Int?): Int = when (cardType) {
        1016 -> 100
        else -> 200
    }
}
