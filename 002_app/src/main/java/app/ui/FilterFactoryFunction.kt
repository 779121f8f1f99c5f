package app.ui

import kotlin.reflect.KClass

class FilterFactoryFunction(receiver: Any?) : FunctionReferenceBase(
	1,
	receiver,
	ConversationComponentFactory::class.java,
	"filterFactory",
	"filterFactory(Lkotlin/reflect/KClass;)Lcom/ss/android/ugc/aweme/im/core/chatlist/api/filter/IChatListFilter;",
	0
), Function1<KClass<*>, Any?> {
	override fun invoke(p1: KClass<*>): Any? {
		return with(p1) {
			when {
				// ConversationFilter2 is the only supported filter. Every other class returns
				// null.
				p1 == ConversationFilter2::class -> ConversationFilter2()
				else -> {
					null
				}
			}
		}
	}
}
