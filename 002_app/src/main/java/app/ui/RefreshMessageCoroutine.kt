/*
 * Runs a suspend lambda for FeedBackReusedSkeletonUIContent as a small state machine: the first
 * call of invokeSuspend starts a one-second delay, and the call that resumes it looks up the
 * chatroom event ability for the content and dispatches ChatroomOptions(false). invoke always runs
 * a fresh instance made by create.
 */
package app.ui

import app.continuation.ContinuationBase
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.slot.FeedBackReusedSkeletonUIContent

/**
 * Coroutine that waits one second and then asks the message list of the
 * current conversation to refresh.
 */
@CoroutineDebugInfo(
	c = "com.ss.android.ugc.aweme.im.smartreply.impl.feedback.slot.FeedBackReusedSkeletonUIContent\$refreshMessage\$1",
	f = "FeedBackReusedSkeletonUIContent.kt",
	l = [172],
	m = "invokeSuspend"
)
class RefreshMessageCoroutine(
	@JvmField val content: FeedBackReusedSkeletonUIContent,
	completion: ContinuationHandle<in RefreshMessageCoroutine>
) : SuspendFunctionBase(2, completion), (Any?, Any?) -> Any? {

	/**
	 * 0 means the delay has not started yet; 1 means the delay was requested and the next resume
	 * goes straight to the refresh.
	 */
	@JvmField
	var label = 0

	@Suppress("UNCHECKED_CAST")
	override fun create(value: Any?, completion: ContinuationHandle<*>): ContinuationHandle<Unit> {
		return RefreshMessageCoroutine(content, completion as ContinuationHandle<in RefreshMessageCoroutine>) as ContinuationHandle<Unit>
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p1, p2 as ContinuationHandle<*>) as ContinuationBase).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		TraceLogger.begin("FeedBackReusedSkeletonUIContent@9cb3.refreshMessage\$1")
		val suspended = CoroutineMarkers.suspendedMarker()
		val state = label
		// Any label other than 0 or 1 is rejected with an exception.
		if (state != 0) {
			if (state != 1) {
				throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			}
			ResultChecks.throwOnFailure(result)
		} else {
			ResultChecks.throwOnFailure(result)
			// Set before calling delay so that the resumed call takes the state 1 branch instead
			// of delaying again.
			label = 1
			// When delay completes without suspending, the refresh runs in this same call.
			if (Delays.delay(1000L, this) === suspended) {
				TraceLogger.end("FeedBackReusedSkeletonUIContent@9cb3.refreshMessage\$1")
				return suspended
			}
		}
		val messageListAbility: ChatroomEventAbility? =
			AbilityLocator.find(AbilityLocator.contextOf(content), MessageListAbilityHolder::class.java, null)
		// Nothing is dispatched when no ability is found for the content's context.
		if (messageListAbility != null) {
			messageListAbility.dispatchEvent(ChatroomOptions(false))
		}
		TraceLogger.end("FeedBackReusedSkeletonUIContent@9cb3.refreshMessage\$1")
		return Unit
	}
}
