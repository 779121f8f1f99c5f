package app.ui

import kotlin.reflect.KClass

class VoConverterFactoryFunction(receiver: Any?) : FunctionReferenceBase(
	1,
	receiver,
	ConversationComponentFactory::class.java,
	"voConverterFactory",
	"voConverterFactory(Lkotlin/reflect/KClass;)Lcom/ss/android/ugc/aweme/im/core/chatlist/api/voconverter/IChatListVOConverter;",
	0
), Function1<KClass<*>, Any?> {
	/**
	 * Each call returns a new converter for one of the four listed classes. Any other class
	 * returns null.
	 */
	override fun invoke(p1: KClass<*>): Any? {
		return with(p1) {
			when {
				p1 == ChatListItemVoConverter::class -> ChatListItemVoConverter()
				p1 == ChatListSessionVoConverter::class -> ChatListSessionVoConverter()
				p1 == ChatListGroupVoConverter::class -> ChatListGroupVoConverter()
				p1 == ChatListStrangerVoConverter::class -> ChatListStrangerVoConverter()
				else -> {
					null
				}
			}
		}
	}
}
