/*
 * Campus anchor card that hands its title, label, icon view, click and refresh to a
 * CampusAnchorPresenter. The presenter comes from AwemeConfigHolder2's createPresenter, through a
 * lazy value when FeatureFlags52.mode is negative and through a cached field otherwise. Both paths
 * are read through getPresenter. setHost must run before bindClick, because it stores the
 * anchorContext that bindClick reads and binds the presenter to the aweme and its page key.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import kotlin.jvm.internal.AwS215S0300000_24_I1
import kotlin.jvm.internal.AwS421S0200000_25_I1
import kotlin.jvm.internal.AwS547S0100000_13_I1

class CampusAnchorComponent : AnchorBase2() {
  /**
   * The mode is read once at construction, so one instance always keeps the same presenter path.
   */
  private val anchorMode = FeatureFlags52.mode
  private var presenter: CampusAnchorPresenter? = null
  /**
   * The value is non-null exactly when the mode is negative, which is the case where getPresenter
   * dereferences it.
   */
  private val lazyPresenter: LazyValue<CampusAnchorPresenter>? = if (this.anchorMode < 0)
    LazyValues.create {
      AwemeConfigHolder2.Companion.get().createPresenter()
    }
  else null
  /**
   * The same config object is returned on every getMobConfig call.
   */
  private val anchorParams = AnchorMobConfig(null, null, null, null, null, 31)

  override fun type(): Int {
    return AnchorType.POI_PRODUCT_ANCHOR.getTYPE()
  }

  override fun cloneCard(): AnchorCard {
    // The clone is a fresh card with no host or presenter; its presenter is created on first use.
    return CampusAnchorComponent()
  }

  override fun getTitle(): CharSequence? {
    return this.getPresenter().getDescription()
  }

  override fun getLabel(): String? {
    val label = this.getPresenter().getLabel()
    // A null or empty presenter label falls back to the base card's label.
    if (label != null && label.length > 0) {
      return label
    }
    return super.getLabel()
  }

  override fun refreshItem(params: ParamBuilder?) {
    getPresenter().performAction(
      null,
      params,
      AwS547S0100000_13_I1(this, 160)
    )
  }

  override fun bindViewHolder(params: ParamBuilder?) {
    getPresenter().openAnchor(
      null,
      false,
      params,
      AwS547S0100000_13_I1(this, 161)
    )
  }

  override fun inflateView(group: ViewGroup?, view: Dialog?, params: ParamBuilder?, id: Int): View? {
    val presenter = this.getPresenter()
    // A null group throws here.
    val androidContext = group!!.getContext()
    // The thumbnail is preferred over the icon; with no struct, the presenter gets a null icon.
    val struct = aiLivePhotoApi
    return presenter.createIconView(
      androidContext,
      if (struct != null)
        struct.getThumbnail() ?: struct.getIcon()
      else null,
      AwS215S0300000_24_I1(this, params, view, 28)
    ).run {
      // A null view is returned without touching the group; a created view is first added to the
      // group.
      if (this == null) return null
      else {
        group.addView(this)
        return this
      }
    }
  }

  override fun loadIcon(view: SmartImageView?) {
    this.loadImage(
      view,
      AwS421S0200000_25_I1(this, view, 75)
    )
  }

  override fun getMobConfig(): AnchorMobConfig {
    return this.anchorParams
  }

  override fun setHost(anchorContext: AnchorContext?) {
    this.anchorContext = anchorContext
    // A null anchorContext throws before the presenter is bound.
    getPresenter()
      .bind(anchorContext!!.getAweme(), AnchorType2.VIDEO_ANCHOR, anchorContext.getPageKey())
  }

  override fun bindClick(view: View?, params: ParamBuilder?) {
    this.getPresenter()
      .openAnchorWithContext(
        this.anchorContext.getContext(),
        view,
        false,
        params,
        AwS547S0100000_13_I1(this, 159)
      )
  }

  fun getPresenter(): CampusAnchorPresenter {
    if (this.anchorMode < 0)
      return this.lazyPresenter!!.getValue()
    else {
      var presenter = this.presenter
      // The presenter is created on the first call and reused on later ones.
      if (presenter == null) {
        presenter = AwemeConfigHolder2.Companion.get().createPresenter()
        this.presenter = presenter
      }
      return presenter
    }
  }
}
