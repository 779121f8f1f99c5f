/*
 * Supplies card protocols for chat items from a shared ViewModel obtained by lifecycle and page
 * type. ensureSharedVm picks a lifecycle for that ViewModel and launches its load job once. The
 * lifecycle is the nearest SafFragment ancestor when SAF applies, otherwise the activity.
 * getCardProtocol and prefetch each run a sync block on the ViewModel. Then, if cards exist, they
 * create protocols per item and cache them in the ViewModel keyed by the item's identity hash
 * code. getCardProtocol keeps whichever entry was stored first under a key, while prefetch
 * overwrites entries.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.getSafActivity
import com.ss.android.ugc.aweme.getSafWrapper
import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoCardProtocol
import com.ss.android.ugc.aweme.tako.arch.protocol.NonMatching

/**
 * Tako Card Loader
 * 卡片加载管理器
 */
object TakoCardLoader {
    @JvmField
    val helper = CardLoaderHelper()

    /**
     * Ensure the shared card ViewModel has a running load job.
     */
    @JvmStatic
    fun ensureSharedVm(fragment: Fragment, pageType: PageType9) {
        var safLifecycle: Lifecycle? = null
        if (SAFProtocol.isEnabled()) {
            val saf = fragment.context?.getSafActivity()
            // The older check also requires enableSAF on the activity. The newer one only checks
            // the type.
            val ok = if (Flags.useNewSafCheck()) saf is SafActivity else (saf is SafActivity && saf.enableSAF)
            if (ok) {
                var current: Fragment? = fragment
                // Walks up the parentFragment chain and takes the first SafFragment. If there is
                // none, the activity lifecycle is used below.
                while (current != null) {
                    if (current is SafFragment) {
                        safLifecycle = current.lifecycle
                        break
                    }
                    current = current.parentFragment
                }
            }
        }
        // requireActivity throws when the fragment is not attached to an activity.
        val vmScope: Lifecycle = safLifecycle ?: fragment.requireActivity().lifecycle
        val sharedVm = SharedVmProvider.obtainVm(vmScope, pageType)
        val abilityHost = AbilityHosts.fromFragment(fragment, null)

        // Locking on the ViewModel lets only one concurrent caller launch the job. Once loadJob is
        // set, later calls do nothing.
        synchronized(sharedVm) {
            if (sharedVm.loadJob == null) {
                sharedVm.loadJob = CoroutineLauncher.launchDefault(
                    sharedVm.viewModelScope,
                    Dispatchers2.main,
                    null,
                    CardLoadBlock(abilityHost, sharedVm, null),
                    2
                )
            }
        }
    }

    /**
     * Get card protocol item for a chat message.
     * Returns null if no matching card template found.
     */
    @JvmStatic
    fun getCardProtocol(cvk: ChatItem2, pageType: PageType9, lifecycle: Lifecycle?): ITakoCardProtocol<ChatItem2>? {
        // With no lifecycle there is no ViewModel to look up, so no protocol is returned.
        if (lifecycle == null) {
            return null
        }
        val vm = SharedVmProvider.obtainVm(lifecycle, pageType)
        // VmSyncBlock runs through runBlocking before cards is checked.
        CoroutineLauncher.runBlocking(VmSyncBlock(vm, null))
        if (vm.cards.isNotEmpty()) {
            // Cache protocol items by identity hash code
            val cache = vm.protocolCache
            // The key is object identity, not equality. Two equal but distinct items get separate
            // entries, and two items whose identity hashes collide would share one.
            val hash = System.identityHashCode(cvk)
            var cached = cache.get(hash)
            if (cached == null) {
                cached = vm.createProtocol(cvk)
                // If another caller stored a protocol first, that one is used, so every caller
                // sees the same instance for a key.
                val existing = cache.putIfAbsent(hash, cached)
                if (existing != null) {
                    cached = existing
                }
            }
            @Suppress("UNCHECKED_CAST")
            val protocol = cached as ITakoCardProtocol<ChatItem2>
            // A NonMatching result is cached like any other. Later lookups for the same item
            // return null without creating a new protocol.
            if (protocol != NonMatching.instance) {
                return protocol
            }
        }
        return null
    }

    /**
     * Create and cache card protocols for a batch of items.
     */
    @JvmStatic
    fun prefetch(items: List<ChatItem2>?, pageType: PageType9, lifecycle: Lifecycle?, view: View) {
        if (SAFProtocol.isEnabled()) {
            var safFragment: SafFragment? = view.context.getSafWrapper()?.findSafFragment()
            if (safFragment == null) {
                var searchable = true
                if (view.context.getSafActivity() != null) {
                    val saf = view.context.getSafActivity()
                    val notSaf = if (Flags.useNewSafCheck()) saf !is SafActivity else (saf !is SafActivity || !saf.enableSAF)
                    if (notSaf) {
                        searchable = false
                    }
                }
                if (searchable) {
                    var candidate: Fragment? = FragmentLookup.findFragment(view)
                    if (candidate != null) {
                        val saf = candidate.context?.getSafActivity()
                        val ok = if (Flags.useNewSafCheck()) saf is SafActivity else (saf is SafActivity && saf.enableSAF)
                        if (ok) {
                            while (candidate != null) {
                                if (candidate is SafFragment) {
                                    safFragment = candidate
                                    break
                                }
                                candidate = candidate.parentFragment
                            }
                        }
                    }
                }
            }
            (safFragment as Fragment?)?.lifecycle
        }

        // A null lifecycle or a null or empty item list leaves the cache untouched.
        if (lifecycle != null && items != null && items.isNotEmpty()) {
            val vm = SharedVmProvider.obtainVm(lifecycle, pageType)
            CoroutineLauncher.runBlocking(VmBatchSyncBlock(vm, null))
            if (vm.cards.isNotEmpty()) {
                for (cvk in items) {
                    // put replaces any protocol already cached for the same item, unlike the
                    // putIfAbsent path in getCardProtocol.
                    vm.protocolCache.put(System.identityHashCode(cvk), vm.createProtocol(cvk))
                }
            }
        }
    }
}
