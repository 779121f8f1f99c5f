/*
 * A lifecycle observer that acts once, at the owner fragment's first ON_START, to connect the
 * fragment to ChooseMediaViewModel. It passes b63 the list property picked by the choose type,
 * with a callback that logs that list. It then passes the currentTab property with a callback that
 * forwards the tab to onTabItemChanged. Both calls fetch the view model through the fragment's
 * mView.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ui.ChooseFragmentBase
import app.ui.ChooseType
import app.ui.ViewModelProviderHelper
import com.bytedance.jedi.arch.BaseJediViewModel

internal class SelectMediaListObserver(private val owner: ChooseFragmentBase<*>,
        private val chooseType: ChooseType) : GenericLifecycleObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            onStart()
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
        // Because it removes itself first, a later stop and restart does not register the
        // callbacks a second time.
        owner.getLifecycle().removeObserver(this)

        val viewModel1 = ViewModelProviderHelper.of(this@SelectMediaListObserver.owner.mView).get(ChooseMediaViewModel::class.java)
        val owner1 = this@SelectMediaListObserver.owner
        val paramKProperty1 = chooseType.mapChooseType()
        val function1 = { state: MediaListState ->
            owner.logMediaListSelectedFor(chooseType, state.mediaList)
            Unit
        }

        BaseJediViewModel.b63(viewModel1, owner1, paramKProperty1, function1)

        val viewModel2 = ViewModelProviderHelper.of(this@SelectMediaListObserver.owner.mView).get(ChooseMediaViewModel::class.java)
        val owner2 = this@SelectMediaListObserver.owner
        val paramKProperty2 = ChooseMediaState::currentTab
        val function2 = { tab: String ->
            owner2.onTabItemChanged(tab)
        }

        BaseJediViewModel.b63(viewModel2, owner2, paramKProperty2, function2)
    }
}
