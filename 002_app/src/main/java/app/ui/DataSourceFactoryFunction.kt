package app.ui

import kotlin.reflect.KClass

class DataSourceFactoryFunction(receiver: Any?) : FunctionReferenceBase(
	1,
	receiver,
	ConversationComponentFactory::class.java,
	"dataSourceFactory",
	"dataSourceFactory(Lkotlin/reflect/KClass;)Lcom/ss/android/ugc/aweme/im/core/chatlist/api/datasource/IChatListDataSource;",
	0
), Function1<KClass<*>, Any?> {
	/**
	 * Only ChatListOwner and ChatListDataSource are built here. Any other class yields null rather
	 * than an exception.
	 */
	override fun invoke(p1: KClass<*>): Any? {
		return with(p1) {
			when {
				p1 == ChatListOwner::class -> ChatListOwner()
				p1 == ChatListDataSource::class -> ChatListDataSource()
				else -> {
					null
				}
			}
		}
	}
}
