/*
 * Builds a lazy lookup of IMVoiceTranscriptViewModel for a fragment and attaches a scroll listener
 * that holds that lookup to a RecyclerView. invoke chooses how the view model is found from the
 * scope value. Activity scope builds an AssemVMLazy whose getters are created with true. A
 * NamedScope goes through ScopedVMLazyFactory. Any other scope uses the fragment's own store owner
 * and host getters. The branch taken depends on which case FragmentScope.INSTANCE matches.
 */
package app.ui

import app.lambda.ObjectLambda78
import app.lambda.ScrollListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sdk.chat.feature.voice.IMVoiceTranscriptViewModel
import kotlin.jvm.internal.AwS518S0100000_15_I1

/**
 * Resolves the [IMVoiceTranscriptViewModel] of [fragment] and adds a scroll
 * listener backed by it to the recycler view.
 */
class VoiceTranscriptBinder(
	@JvmField val fragment: Fragment,
) : ArityLambda<Unit>(2), (Any?, RecyclerView) -> Unit {
	override fun invoke(host: Any?, v: RecyclerView) {
		val scope: Any = FragmentScope.INSTANCE
		// A single fragment provider is shared by all three branches.
		val fragmentProvider = AwS518S0100000_15_I1(fragment, 191)
		val vmClass = ReflectionHelper.kotlinClass(IMVoiceTranscriptViewModel::class.java)
		val vmClassProvider = ObjectLambda78(vmClass, 34)
		val defaults = VoiceTranscriptConfig.INSTANCE
		val vmLazy: AssemVMLazy<*>
		if (scope == ActivityScope.INSTANCE) {
			vmLazy = AssemVMLazy(
				AssemVMHelper.keyFactory(fragment, vmClass),
				vmClassProvider,
				EmptyArgsFactory(),
				StoreOwnerGetter(fragment, true),
				HostGetter(fragment, true),
				fragmentProvider,
				defaults,
				LifecycleOwnerGetter(fragment, true),
				ContextGetter(fragment, true),
				ArgumentsGetter(fragment, true)
			)
		} else if (scope is NamedScope) {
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
				fragmentProvider,
				defaults,
				LifecycleOwnerGetter(fragment, false),
				ContextGetter(fragment, false),
				ArgumentsGetter(fragment, false)
			)
		}
		// The listener gets the lazy itself; this method never reads vmLazy.value.
		v.addOnScrollListener(ScrollListener(vmLazy, 3))
	}

	companion object {
		/**
		 * Describes the local delegated property voiceTranscriptVM, declared against
		 * MessageListConfigFile.
		 */
		@JvmField
		val delegatedProperties: Array<ReflectedProperty<Any?>> = arrayOf(
			LocalPropertyRef(MessageListConfigFile::class.java, "voiceTranscriptVM", "<v#27>", 1)
		)
	}
}
