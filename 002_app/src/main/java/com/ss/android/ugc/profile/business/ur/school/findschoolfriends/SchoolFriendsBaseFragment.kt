/*
 * Abstract base for the school-friends fragments: subclasses supply content setup, view binding
 * and state observation, while onViewCreated launches a ViewCreatedTask for this fragment on its
 * lifecycle scope.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.CoroutineLauncher
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ViewCreatedTask
import app.ui.ViewModelHost
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility
import kotlin.jvm.internal.AwS518S0100000_15_I1

abstract class SchoolFriendsBaseFragment : AmeBaseFragment(), ViewModelHost {

    lateinit var containerAbility : ContainerAbility
    /**
     * Starts false and is not changed in this class.
     */
    var isLoaded = false
    // A negative mode makes the value below come from a shared lazy.
    val lazyMode: Int = FeatureFlags52.lazyMode
    /**
     * Stays null when lazyMode is zero or positive, so callers must check before use.
     */
    val viewHolderLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 1059)) else null

    abstract fun initContent()

    open fun getCustomView(): View? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in lifecycleScope, so the task is cancelled once the fragment's lifecycle is
        // destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, null, ViewCreatedTask(this, null), 3)
    }

    abstract fun bindViews()

    abstract fun observeState()
}
