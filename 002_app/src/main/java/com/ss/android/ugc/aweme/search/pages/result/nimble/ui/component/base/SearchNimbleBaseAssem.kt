/*
 * Base for search nimble card components that read their Template from assem arguments. Visibility
 * depends on card data that subclasses supply. Both the list-holder bind (dh) and the untyped
 * onBind end in the LayoutAssemContract onBind. That method shows the view when hasContent is true
 * and sets it GONE otherwise. Abilities, the template and the values taken from it are resolved
 * lazily on first use. bindExposure attaches exposure reporting to a view through the ability
 * host.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.base

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemArguments
import app.ui.AssemBindable
import app.ui.DefaultVmArguments
import app.ui.ExposureType
import app.ui.ItemIdSource
import app.ui.LayoutAssemContract
import app.ui.ParamsEnricher
import app.ui.PowerItemHolder
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwners
import app.ui.ViewUtils
import app.ui.VmStrategy
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.nimblecard.model.Template
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.IPovLandingPageFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.SearchPovCardVM

abstract class SearchNimbleBaseAssem<T> : ReusedUISlotAssem<SearchNimbleBaseAssem<T>>(), AssemBindable {

  val abilityHost by lazy {
    AbilityLocator.findHost(this)
  }

  val povCardAbility by lazy {
    AbilityLocator.get(
      AbilityLocator.findHost(this),
      ISearchPovCardAbility::class.java,
      null
    )
  }

  val povLandingPageAbility by lazy {
    AbilityLocator.get(
      AbilityLocator.findHost(this),
      IPovLandingPageFragmentAbility::class.java,
      null
    )
  }

  val template by lazy {
    // Read from the assem's arguments under the "template" key; if absent, config is null and
    // index falls back to 0.
    AssemArguments.get(this, "template") as Template?
  }

  val config by lazy {
    template?.config
  }

  val index by lazy {
    template?.index ?: 0
  }

  // 在 SAF 作用域下创建 PovCard 的 ViewModel
  private val povCardVM: SearchPovCardVM by run {
    val scope = SAFHelper.viewModelScope()
    val vmClass = SearchPovCardVM::class
    // Keyed by the Java class name of SearchPovCardVM and tied to the owner found for this assem
    // and that class.
    ViewModelLazyFactory.create(
      this,
      ViewModelOwners.ownerOf(this, vmClass),
      scope,
      DefaultVmArguments,
      { vmClass.java.name },
      null,
      VmStrategy.STANDARD
    )
  }

  /**
   * The default hasContent only checks for null, so a subclass must override it if an empty value
   * should also hide the card.
   */
  abstract fun getCardData(): T?

  open fun hasContent(cardData: T?) = cardData != null

  /**
   * The cast to ItemIdSource throws rather than returning false when no item is bound or the item
   * has another type.
   */
  val isItemValid: Boolean get() = (LLJJJIL?.item as ItemIdSource).isValid()

  /**
   * A null itemId becomes an empty string.
   */
  val itemId: String get() = (LLJJJIL?.item as ItemIdSource).itemId ?: ""

  open fun onBind(p0: LayoutAssemContract?) {
    val view = LJJIZ()
    ViewUtils.setVisibility(if(hasContent(getCardData())) View.VISIBLE else View.GONE, view)
  }

  final override fun Qh() {}

  final override fun Yc(p: Any?) {}

  final override fun bb(p: Any?) = true

  /**
   * Dispatches through AssemBindable to onBind(Any?) below, which casts to LayoutAssemContract?
   * and calls the typed overload.
   */
  final override fun dh(t: PowerItemHolder, list: List<Any?>) {
    (this as AssemBindable).onBind(t)
  }

  override fun onBind(p0: Any?) {
    onBind(p0 as LayoutAssemContract?)
  }

  override fun onViewCreated(view: View) {}

  override fun unBind() {}

  fun bindExposure(
    view: View,
    type: ExposureType,
    provideParams: (() -> Unit)? = null,
    srcBlock: (() -> Unit)? = null,
  ) {
    // When the block runs, srcBlock runs first, then provideParams, and only then is the exposure
    // type returned.
    ParamsEnricher.bindExposureWithTi(view, abilityHost) {
      srcBlock?.invoke()
      provideParams?.invoke()
      type
    }
  }
}
