/*
 * Builds a lazy lookup of WheeDmBadgeMessageListViewModel for a fragment and registers a lifecycle
 * observer on the assem host that holds this lazy and a second lazy built from the fragment. The
 * scope handling follows the other view model binders. Activity scope builds an AssemVMLazy with
 * getters created with true. A NamedScope goes through ScopedVMLazyFactory. Any other scope uses
 * the fragment's own store owner and host getters.
 */
package app.ui

import app.lambda.ObjectLambda78
import app.lambda.ObjectLambda81
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.api.wheedmbadge.WheeDmBadgeMessageListViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.`CommonMessageListConfigKt$wheeDmBadgeRefreshConfig$1$1`
import kotlin.jvm.internal.AwS518S0100000_15_I1

/**
 * Resolves the whee DM badge view model of [fragment] and adds a lifecycle
 * observer to the host that refreshes the badge.
 */
class WheeDmBadgeBinder(
	@JvmField val fragment: Fragment,
) : ArityLambda<Unit>(2), (AssemHost, Any?) -> Unit {
	override fun invoke(host: AssemHost, extra: Any?) {
		val scope: Any = FragmentScope.INSTANCE
		val vmClass = ReflectionHelper.kotlinClass(WheeDmBadgeMessageListViewModel::class.java)
		val vmClassProvider = ObjectLambda78(vmClass, 37)
		val defaults = WheeDmBadgeConfig.INSTANCE
		val vmLazy: AssemVMLazy<*>
		if (scope == ActivityScope.INSTANCE) {
			vmLazy = AssemVMLazy(
				AssemVMHelper.keyFactory(fragment, vmClass),
				vmClassProvider,
				EmptyArgsFactory(),
				StoreOwnerGetter(fragment, true),
				HostGetter(fragment, true),
				ObjectLambda81(fragment, 39),
				defaults,
				LifecycleOwnerGetter(fragment, true),
				ContextGetter(fragment, true),
				ArgumentsGetter(fragment, true)
			)
		} else if (scope is NamedScope) {
			// Unlike VoiceTranscriptBinder, which shares one provider across branches, each branch
			// here builds its own ObjectLambda81 with a different second argument.
			val fragmentProvider = ObjectLambda81(fragment, 40)
			vmLazy = ScopedVMLazyFactory.create(
				fragment,
				scope,
				AssemVMHelper.keyFactory(fragment, vmClass),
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
				AssemVMHelper.keyFactory(fragment, vmClass),
				vmClassProvider,
				EmptyArgsFactory(),
				AssemVMHelper.storeOwnerGetter(fragment),
				AssemVMHelper.hostGetter(fragment),
				ObjectLambda81(fragment, 41),
				defaults,
				LifecycleOwnerGetter(fragment, false),
				ContextGetter(fragment, false),
				ArgumentsGetter(fragment, false)
			)
		}
		val l = LazyFactory.create(AwS518S0100000_15_I1(fragment, 193))
		// The observer is added to host.lifecycle rather than the fragment's lifecycle, so it
		// follows the assem host; vmLazy.value is never read in this method.
		host.lifecycle.addObserver(`CommonMessageListConfigKt$wheeDmBadgeRefreshConfig$1$1`(vmLazy, l))
	}

	companion object {
		/**
		 * Describes the local delegated property wheeDmBadgeVM, declared against
		 * MessageListConfigFile.
		 */
		@JvmField
		val delegatedProperties: Array<ReflectedProperty<Any?>> = arrayOf(
			LocalPropertyRef(MessageListConfigFile::class.java, "wheeDmBadgeVM", "<v#21>", 1)
		)
	}
}
