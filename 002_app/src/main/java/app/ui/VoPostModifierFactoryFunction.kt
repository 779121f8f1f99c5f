package app.ui

import kotlin.reflect.KClass

class VoPostModifierFactoryFunction(receiver: Any?) : FunctionReferenceBase(
	1,
	receiver,
	ConversationComponentFactory::class.java,
	"voPostModifierFactory",
	"voPostModifierFactory(Lkotlin/reflect/KClass;)Lcom/ss/android/ugc/aweme/im/core/chatlist/api/postprocess/IChatListVOPostModifier;",
	0
), Function1<KClass<*>, Any?> {
	override fun invoke(p1: KClass<*>): Any? {
		return with(p1) {
			when {
				p1 == ChatListCache2::class -> ChatListCache2()
				p1 == ChatListSortModifier::class -> ChatListSortModifier()
				p1 == ChatListFilterModifier::class -> ChatListFilterModifier()
				// This branch has no constructor call, so every caller receives the same
				// RightOperationTypeResolver object.
				p1 == RightOperationTypeResolver::class -> RightOperationTypeResolver
				else -> {
					null
				}
			}
		}
	}
}
