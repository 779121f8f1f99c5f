/*
 * Drives a status view: on view creation it casts the root view to StatusView and keeps it. It
 * paints the view with a theme colour when one resolves. It then subscribes to the panel view
 * model so a handler bound to this assem and the view reacts to a selected property. The view
 * model comes from a lazy built at construction. A separate lazy wraps a status API obtained
 * through a factory tied to this assem.
 */
package com.ss.android.ugc.aweme.mix.choose

import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.AssemLazyValue
import app.ui.ViewModelFactory2
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.StatusView
import app.ui.AssemEventBinder
import app.ui.ActivityScope
import app.ui.PlaylistChoosePanelStatusApi
import app.ui.StatusViewModelDefaults
import app.ui.StatusViewSubscribedProperty
import adapters.AObjectLambda
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.net.NetState
import kotlin.jvm.internal.AwS442S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class PlaylistChoosePanelStatusViewAssem : UIContentAssem() {
  /**
   * The status API instance is obtained lazily through a factory bound to this assem and the API
   * class.
   */
  val editStickerScene: AssemLazyValue<PlaylistChoosePanelStatusApi> =
    AssemLazyValue(checkSupervisorPrepared(), ViewModelFactory2(this, PlaylistChoosePanelStatusApi::class.java, null))
  var buildFlag: NetState? = null
  var statusView: StatusView? = null
  var adjustTopMargin: Boolean = false
  val creationVmLazy: AssemVMLazy<PlaylistChoosePanelViewModel>
  val debugMatcherView: LazyValue

  init {
    val scope = ActivityScope
    val viewModelClass = PlaylistChoosePanelViewModel::class
    val config: AssemLazyConfig = AssemConfig.DEFAULT
    val keyProvider = AObjectLambda(viewModelClass, 292)
    val defaults = StatusViewModelDefaults
    // The panel view model is requested at ActivityScope with the default config and key provider.
    // It is not created here; the first read of its value in onViewCreated triggers creation.
    creationVmLazy = AssemViewModelFactory.create(
      this,
      AssemViewModelFactory.classProviderOf(this, viewModelClass),
      scope,
      config,
      keyProvider,
      defaults,
      null,
      true
    )
    debugMatcherView = LazyFactory.create(
      AwS518S0100000_15_I1(
        this,
        821
      )
    )
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)

    // The cast throws ClassCastException if the layout root is not a StatusView.
    statusView = view as StatusView
    val intValue: Int? = AttrResolver.resolveColorOrNull(R.attr.c3, view.getContext())
    // The background is set only when the theme attribute resolves; otherwise the view keeps its
    // own colour.
    if (intValue != null) {
      val _intValue: Int = intValue
      statusView?.setBackgroundColor(_intValue)
    }
    // Reading the value here forces the view model to be created before subscribing. The handler
    // captures both this assem and the view.
    AssemEventBinder.selectSubscribeDefault(
      this,
      creationVmLazy.value,
      StatusViewSubscribedProperty,
      null, AwS442S0200000_15_I1(this, view, 16),
      6
    )
  }
}
