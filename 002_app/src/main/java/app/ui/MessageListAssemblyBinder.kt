package app.ui

import androidx.fragment.app.Fragment
import app.lambda.ObjectLambda78
import app.lambda.ObjectLambda81
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService
import kotlin.jvm.internal.AFwS236S0000000_21_I1
import kotlin.jvm.internal.AwS447S0200000_21_I1

/**
 * Once ready, resolves the message list view model of the fragment hosting
 * [messageListUIContent] and subscribes the social game service to its state
 * for [session].
 */
class MessageListAssemblyBinder(
	@JvmField val messageListUIContent: UIContentAssem,
	@JvmField val socialGameService: ISocialGameService,
	@JvmField val session: SessionInfo
) : ArityLambda<Unit>(1), (Boolean) -> Unit {

	override fun invoke(isReady: Boolean) {
		if (!isReady) return
		val listFragment: Fragment = requireNotNull(FragmentFinder.findFragment(messageListUIContent))

		val scope: Any = FragmentScope.INSTANCE
		val vmClass = ReflectionHelper.kotlinClass(IIMessageListViewModel::class.java)
		val vmClassProvider = ObjectLambda78(vmClass, 36)
		val defaults = MessageListConfig.INSTANCE
		val vmLazy: AssemVMLazy<*>
		if (scope == ActivityScope.INSTANCE) {
			vmLazy = AssemVMLazy(
				AssemVMHelper.keyFactory(listFragment, vmClass),
				vmClassProvider,
				EmptyArgsFactory(),
				StoreOwnerGetter(listFragment, true),
				HostGetter(listFragment, true),
				ObjectLambda81(listFragment, 36),
				defaults,
				LifecycleOwnerGetter(listFragment, true),
				ContextGetter(listFragment, true),
				ArgumentsGetter(listFragment, true)
			)
		} else if (scope is NamedScope) {
			val fragmentProvider = ObjectLambda81(listFragment, 37)
			vmLazy = ScopedVMLazyFactory.create(
				listFragment,
				scope,
				AssemVMHelper.keyFactory(listFragment, vmClass),
				vmClassProvider,
				fragmentProvider,
				defaults,
				null,
				null,
				null
			)
		} else {
			if (scope != scope) {
				throw IllegalArgumentException("Do not support this scope here.")
			}
			vmLazy = AssemVMLazy(
				AssemVMHelper.keyFactory(listFragment, vmClass),
				vmClassProvider,
				EmptyArgsFactory(),
				AssemVMHelper.storeOwnerGetter(listFragment),
				AssemVMHelper.hostGetter(listFragment),
				ObjectLambda81(listFragment, 38),
				defaults,
				LifecycleOwnerGetter(listFragment, false),
				ContextGetter(listFragment, false),
				ArgumentsGetter(listFragment, false)
			)
		}

		val viewModel = vmLazy.value
		val subscribeConfig = SubscribeConfig<Any?>()
		subscribeConfig.mapper = AFwS236S0000000_21_I1.`get$arr$`(13)
		SubscribeHelper.selectSubscribe(
			messageListUIContent,
			viewModel,
			MessageListStateProp.INSTANCE,
			subscribeConfig,
			AwS447S0200000_21_I1(socialGameService, session, 8),
			4
		)
	}

	companion object {
		@JvmField
		val delegatedProperties: Array<ReflectedProperty<Any?>> = arrayOf(
			LocalPropertyRef(MessageListConfigFile::class.java, "messageListVM", "<v#33>", 1)
		)
	}
}
