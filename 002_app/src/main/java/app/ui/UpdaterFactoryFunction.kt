package app.ui

import kotlin.reflect.KClass

class UpdaterFactoryFunction(receiver: Any?) : FunctionReferenceBase(
	1,
	receiver,
	ConversationComponentFactory::class.java,
	"updaterFactory",
	"updaterFactory(Lkotlin/reflect/KClass;)Lcom/ss/android/ugc/aweme/im/core/chatlist/api/updater/IChatListUpdater;",
	0
), Function1<KClass<*>, Any?> {
	/**
	 * Each matching call constructs a fresh updater, and nothing is cached between calls. A class
	 * without its own branch returns null, so a new updater type needs an explicit branch here.
	 */
	override fun invoke(p1: KClass<*>): Any? {
		return with(p1) {
			when {
				p1 == ChatListRefreshUpdater::class -> ChatListRefreshUpdater()
				p1 == ChatListPreloadUpdater::class -> ChatListPreloadUpdater()
				p1 == ChatListMessageUpdater::class -> ChatListMessageUpdater()
				p1 == UnreadMufUpdater::class -> UnreadMufUpdater()
				p1 == ChatListSortUpdater::class -> ChatListSortUpdater()
				p1 == ChatListStatusUpdater::class -> ChatListStatusUpdater()
				p1 == ChatListSettingUpdater::class -> ChatListSettingUpdater()
				p1 == ChatListLoadMoreUpdater::class -> ChatListLoadMoreUpdater()
				p1 == ChatListTopUpdater::class -> ChatListTopUpdater()
				p1 == ChatListDeleteUpdater::class -> ChatListDeleteUpdater()
				p1 == ChatListDraftUpdater::class -> ChatListDraftUpdater()
				p1 == BirthdayInfoUpdater::class -> BirthdayInfoUpdater()
				p1 == ChatListBadgeUpdater::class -> ChatListBadgeUpdater()
				p1 == ChatListMiscUpdater::class -> ChatListMiscUpdater()
				else -> {
					null
				}
			}
		}
	}
}
