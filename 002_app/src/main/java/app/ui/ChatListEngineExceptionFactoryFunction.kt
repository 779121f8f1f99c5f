package app.ui

class ChatListEngineExceptionFactoryFunction(receiver: Any?) : FunctionReferenceBase(
	1,
	receiver,
	ConversationComponentFactory::class.java,
	"chatListEngineExceptionFactory",
	"chatListEngineExceptionFactory(Lcom/ss/android/ugc/aweme/im/core/chatlist/api/page/key/IChatListPageKey;)Lcom/ss/android/ugc/aweme/im/core/chatlist/api/monitor/IChatListEngineMonitor;",
	0
), Function1<ChatListPageKey, Any?> {
	override fun invoke(p1: ChatListPageKey): Any? {
		return when {
			// The same monitor object is returned only when the switch is on and this is the inbox
			// page key. Otherwise the result is null.
			ChatListEngineMonitorSwitch.isEnabled() && p1 == InboxChatListUtils.getPageKey() -> ChatListEngineExceptionMonitor
			else -> {
				null
			}
		}
	}
}
