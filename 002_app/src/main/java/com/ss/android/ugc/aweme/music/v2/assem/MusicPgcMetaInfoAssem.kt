/*
 * Shows one fixed layout bound to the shared MusicDetailViewModel. Once its view exists, it
 * attaches an async subscription and a state subscription to that view model, and both listener
 * objects hold the view. The process id comes from the host fragment's arguments, through either a
 * lazy or a cached field; LazyPropertyConfig.MODE, read once at construction, picks which.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import X.AssemFragments
import X.AssemSubscriptions
import X.AssemVMLazies
import X.LazyPropertyConfig
import X.VMFactoryDefaults
import X.VMOwnerDefaults
import X._0tQb
import X._0tQc
import X._0tQd
import Y.AObjectS89S0100000_24_I1
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS450S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R

class MusicPgcMetaInfoAssem : DynamicAssem() {

    /**
     * Null means not looked up yet. A missing fragment or argument caches an empty string, so the
     * fragment search runs at most once.
     */
    var cachedProcessId: String? = null
    var followTracked: Boolean = false
    /**
     * Read once per instance; a negative value sends getProcessId down the lazy path for the whole
     * lifetime of the assem.
     */
    val lazyMode: Int = LazyPropertyConfig.MODE
    /**
     * Created only when lazyMode is negative; getProcessId unwraps it with !! only under that same
     * condition.
     */
    val processIdLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS527S0100000_24_I1(this, 429)) else null
    /**
     * The view model is not resolved here; the lazy's owner provider and factory settle which
     * instance is shared once the value is first read.
     */
    val musicDetailVMLazy = run {
        val viewModelClass = MusicDetailViewModel::class
        AssemVMLazies.create(this, AssemVMLazies.ownerProvider(this, viewModelClass), VMOwnerDefaults.DEFAULT,
                VMFactoryDefaults.DEFAULT, AObjectS89S0100000_24_I1(viewModelClass, 386), _0tQd.LL, null, true)
    }

    /**
     * Each read casts the lazy's value; the first read creates or finds the view model.
     */
    val musicDetailVM: MusicDetailViewModel
        get() = musicDetailVMLazy.value as MusicDetailViewModel

    // Reads the process id from the host fragment's arguments and caches it after the first lookup.
    fun getProcessId(): String {
        if (lazyMode < 0) {
            return processIdLazy!!.value as String
        }
        var id = cachedProcessId
        if (id == null) {
            val fragment: Fragment? = AssemFragments.findFragment(this)
            // Example: if the fragment has no arguments, id becomes "" and is stored, so later
            // calls return "" at once.
            id = fragment?.arguments?.getString("process_id") ?: ""
            cachedProcessId = id
        }
        return id
    }

    override fun onViewCreated(view: View) {
        Eq()
        val subscriber = AwS389S0200000_24_I1(this, view, 64)
        // Both subscriptions are built with the view passed in, so they must be set up here rather
        // than before a view exists.
        musicDetailVM.asyncSubscribe(_0tQb.LL) { subscriber.invoke(it) }
        AssemSubscriptions.subscribeState(this, musicDetailVM, _0tQc.LL, null, AwS450S0200000_24_I1(this, view, 4), 6)
    }

    /**
     * Returns the same layout resource that MusicReuseInfoAssem uses.
     */
    override fun ur(): Int {
        return R.layout.dva
    }

    companion object
}
