package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.datasource.observer.ChatListUnreadMsgPortraitObserver

import kotlin.reflect.KClass

class CustomDataSourceObserverFactoryFunction(receiver: Any?) : FunctionReferenceBase(
	1,
	receiver,
	ConversationComponentFactory::class.java,
	"customDataSourceObserverFactory",
	"customDataSourceObserverFactory(Lkotlin/reflect/KClass;)Lcom/ss/android/ugc/aweme/im/core/chatlist/api/datasource/IDataSourceObserver;",
	0
), Function1<KClass<*>, Any?> {
	/**
	 * Builds a new observer on every call. Unlisted classes return null, so callers must cope with
	 * having no observer.
	 */
	override fun invoke(p1: KClass<*>): Any? {
		return with(p1) {
			when {
				p1 == ChatListUnreadMsgPortraitObserver::class -> ChatListUnreadMsgPortraitObserver()
				else -> {
					null
				}
			}
		}
	}
}
