package app.ui

import kotlin.reflect.KClass

/**
 * Exposes decoratorFactory as a one-argument function from a KClass to a decorator instance or
 * null.
 */
class DecoratorFactoryFunction(receiver: Any?) : FunctionReferenceBase(
	1,
	receiver,
	ConversationComponentFactory::class.java,
	"decoratorFactory",
	"decoratorFactory(Lkotlin/reflect/KClass;)Lcom/ss/android/ugc/aweme/im/core/chatlist/api/decorator/IChatListDecorator;",
	0
), Function1<KClass<*>, Any?> {
	/**
	 * Every listed class maps to a newly constructed decorator on each call. The classes are
	 * distinct, so the branch order does not change the result. An unlisted class returns null, so
	 * a new decorator needs its own branch.
	 */
	override fun invoke(p1: KClass<*>): Any? {
		return with(p1) {
			when {
				p1 == IntermediateInfoDecorator::class -> IntermediateInfoDecorator()
				p1 == SortOrderDecorator::class -> SortOrderDecorator()
				p1 == ChatListAvatarDecorator::class -> ChatListAvatarDecorator()
				p1 == ChatListTagDecorator::class -> ChatListTagDecorator()
				p1 == ChatListNameDecorator::class -> ChatListNameDecorator()
				p1 == ChatListContentDecorator::class -> ChatListContentDecorator()
				p1 == ChatListUpdateTimeDecorator::class -> ChatListUpdateTimeDecorator()
				p1 == ChatListStatusDecorator::class -> ChatListStatusDecorator()
				p1 == ChatListPinDecorator::class -> ChatListPinDecorator()
				p1 == ChatListMuteDecorator::class -> ChatListMuteDecorator()
				p1 == ChatListUnreadDecorator::class -> ChatListUnreadDecorator()
				p1 == ChatListMessageDecorator::class -> ChatListMessageDecorator()
				p1 == ChatListDraftDecorator::class -> ChatListDraftDecorator()
				p1 == ChatListBadgeDecorator::class -> ChatListBadgeDecorator()
				p1 == ChatListFooterDecorator::class -> ChatListFooterDecorator()
				p1 == ChatListSecretDecorator::class -> ChatListSecretDecorator()
				p1 == ChatListEmptyDecorator::class -> ChatListEmptyDecorator()
				p1 == ChatListLabelDecorator::class -> ChatListLabelDecorator()
				p1 == ChatListIconDecorator::class -> ChatListIconDecorator()
				p1 == ChatListMarkDecorator::class -> ChatListMarkDecorator()
				p1 == ChatListHeaderDecorator::class -> ChatListHeaderDecorator()
				p1 == ChatListCountDecorator::class -> ChatListCountDecorator()
				else -> {
					null
				}
			}
		}
	}
}
