/*
 * Builds the message event flow for the view model's conversation and collects it with
 * MessageEventCollector, suspending until the flow ends.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel

/** Collects the message list flow of the view model's current conversation. */
suspend fun observeMessageListJob(viewModel: MessageViewModel) {
	TraceLogger.begin("MessageViewModel@2947.observeMessageList$2")
	// When conversationParams is null, both ids passed to build are null.
	val secondaryId = viewModel.conversationParams?.let { NumberParser.parseLong(it.secondaryId) }
	val flow = ConversationParams.keyBuilder.run {
		build(viewModel.conversationParams?.let { NumberParser.parseNumber(it.primaryId) }, secondaryId)
	}
	ChatLogger.trace(false) { "snapshotFlowOfMessageList = $flow" }
	// A null flow ends the trace and returns without collecting anything.
	if (flow == null) {
		TraceLogger.end("MessageViewModel@2947.observeMessageList$2")
		return
	}
	// Every emitted value must be a MessageEvent, because the collector casts each one.
	flow.collect(MessageEventCollector<Any?>(viewModel))
}
