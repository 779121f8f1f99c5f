/*
 * Sets up a reusable list slot that inflates a fixed layout and accepts every item. When its view
 * is created, it queues a background task and puts a click listener on the content view, but only
 * if the host activity exists and is neither finishing nor destroyed. It reads MusicPlayViewModel
 * lazily. It builds one ViewModel factory per instance on first request and reuses it after that.
 * The bind, detach, recycle and unbind hooks are empty.
 */
package com.ss.android.ugc.aweme.music.search.cell

import android.view.View
import androidx.lifecycle.ViewModelProvider
import ui.AssemBindable
import ui.AssemExecutors
import ui.AssemHostHelper
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.ViewHolder2
import ui.ViewModelArgs
import app.ui.ViewModelFactoryCache
import ui.ViewModelKeyProvider
import app.ui.ViewModelLazyFactory
import ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import online.lihon.tiktok.R
import lambdas.ClickBinder
import lambdas.ExecutorTask
import lambdas.ViewModelKeyLambda
import kotlin.jvm.internal.AwS528S0100000_25_I1

class SearchMusicCellBaseAssem : ReusedUISlotAssem<SearchMusicCellBaseAssem>(), AssemBindable {
  /**
   * Created on first read, keyed by this assem and the MusicPlayViewModel class.
   */
  private val playViewModel: MusicPlayViewModel by ViewModelLazyFactory.create(
    this,
    AssemVMFactory.viewModelKey(this, MusicPlayViewModel::class),
    NoopComponentMarker,
    DslBuilderHolder.defaultBuilder,
    ViewModelKeyLambda(MusicPlayViewModel::class, 28),
    null,
    ViewModelKeyProvider.featureEnabledCache,
  )

  /**
   * Stays null until defaultViewModelProviderFactory is first read, then holds the one factory
   * built under the lock.
   */
  private var viewModelFactoryCache: ViewModelFactoryCache? = null

  override val layoutId: Int
    get() = R.layout.env

  override fun shouldBind(item: Any): Boolean = true

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
      // The super factory is fetched on every call, even when the cached one is returned; it is
      // used only as the fallback inside a newly built cache.
      val the_default = super.defaultViewModelProviderFactory
      val cache = viewModelFactoryCache
      if (cache != null) return cache

      // The second null check inside the lock stops two threads that both saw null outside it from
      // building and storing two different factories.
      synchronized(this) {
        viewModelFactoryCache?.let { return it }

        val factory = ViewModelFactoryCache(arrayOf(MusicPlayViewModel::class.java, ViewModelArgs(this)), the_default)
        viewModelFactoryCache = factory
        return factory
      }
    }

  override fun onBind(item: Any) {
  }

  override fun onBindWithPayloads(holder: ViewHolder2, payloads: List<Any>) {
  }

  override fun onDetach() {
  }

  override fun onRecycle(item: Any) {
  }

  override fun onViewCreated(view: View) {
    val task = AwS528S0100000_25_I1(this, 105)
    // Skip setup when the host activity is missing or going away
    if (AssemHostHelper.getActivity(this) == null) return
    if (AssemHostHelper.getActivity(this)?.isFinishing == true) return

    if (AssemHostHelper.getActivity(this)?.isDestroyed == true) return

    // Reached only after all three activity checks pass, so a finishing or destroyed host never
    // gets the task queued.
    AssemExecutors.executor().execute(ExecutorTask(task, 15))

    // Registered after the task is handed to the executor and under the same activity checks, so a
    // dead host gets no listener either.
    ViewUtils.setClickListener(ClickBinder(this, 30), contentView)
  }

  override fun unBind() {
  }
}
