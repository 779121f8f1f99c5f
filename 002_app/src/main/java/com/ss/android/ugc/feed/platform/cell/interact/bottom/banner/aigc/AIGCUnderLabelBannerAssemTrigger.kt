/*
 * Decides whether the AIGC under-label bottom banner shows for a feed item and binds its data
 * source when it does. shouldShowBanner follows the same steps as the over-label trigger: find the
 * matching banner, check visibility, record the protocol in cardState, reset the source to INITIAL
 * and bind it. The difference is the last bind argument, which is getVAssemScope() rather than a
 * located ability host, so this trigger keeps no flag or cache. Scope overrides attach it to
 * CommonBannerProviderScope, and getType names AIGCUnderLabelBannerAssem.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc

import app.ui.Ability2
import app.ui.AbilityBinder
import app.ui.AssemClass
import app.ui.BannerStatus
import app.ui.ChatContentType
import app.ui.Reflection
import app.ui.ScopeChecker

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.DefaultFeedCommonBannerProtocol
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerTrigger
import com.ss.android.ugc.feed.platform.container.scope.CommonBannerProviderScope

public final class AIGCUnderLabelBannerAssemTrigger : FeedCommonBannerTrigger() {
   /**
    * Its key matches the string searched in shouldShowBanner and returned by bannerComponentKey.
    */
   public val bannerProtocol: DefaultFeedCommonBannerProtocol = DefaultFeedCommonBannerProtocol("bottom_banner_aigc_underlabel")

   /**
    * Returns false when there is no banner list, no banner with this key, or canShow refuses; a
    * refusal also clears cardState.currentProtocol. Otherwise it returns true, even when there is
    * no source to bind.
    */
   public override fun shouldShowBanner(params: VideoItemParams): Boolean {
      val banners = params.aweme.banners ?: return false
      // Only the first banner with this key is used.
      val struct = banners.firstOrNull { it.bannerKey?.componentKey == "bottom_banner_aigc_underlabel" }
         ?: return false

      if (!bannerProtocol.visibilityChecker.canShow(params)) {
         cardState.currentProtocol = null
         return false
      }

      cardState.currentProtocol = bannerProtocol
      // The reset comes before bind, so bind starts from INITIAL status.
      bannerProtocol.source?.setStatus(BannerStatus.INITIAL)

      val source = cardState.currentProtocol?.source
      if (source != null) {
         // The assem scope fills the slot where the over-label trigger passes its ability host.
         source.bind(params.aweme.aid, struct, bannerContext(), params.aweme, params.mEventType, getVAssemScope())
      }

      return true
   }

   public override fun bindAbility(abilityHost: Any?, clazz: Class<out Any?>?) {
      AbilityBinder.bind(this, abilityHost, clazz)
      AbilityBinder.bind(this, abilityHost, clazz)
   }

   public override fun unbindAbility(abilityHost: Any?, clazz: Class<out Any?>?) {
      AbilityBinder.unbind(this, abilityHost, clazz)
      AbilityBinder.unbind(this, abilityHost, clazz)
   }

   public override fun bannerComponentKey(): String {
      return "bottom_banner_aigc_underlabel"
   }

   public override fun checkParentScope() {
      ScopeChecker.check(this, arrayOf<Class<*>>(CommonBannerProviderScope::class.java))
   }

   /**
    * Returns null for every class.
    */
   public override fun getAbility(abilityClazz: Class<out Any?>?): Any? {
      return null
   }

   /**
    * Copies the parent's scopes and appends CommonBannerProviderScope; the parent's list is not
    * modified.
    */
   public override fun getParentScopes(): MutableList<Any?> {
      val list = ArrayList<Any?>(super.getParentScopes())
      list.add(CommonBannerProviderScope::class.java)
      return list
   }

   public override fun getScopes(): MutableList<Any?> {
      val list = ArrayList<Any?>(super.getScopes())
      list.add(CommonBannerProviderScope::class.java)
      return list
   }

   public override fun getType(): AssemClass<out ReusedUISlotAssem<out ChatContentType>> {
      return Reflection.getOrCreateKotlinClass(AIGCUnderLabelBannerAssem::class.java)
   }

   /**
    * Returns this only when the name's hashCode equals the fixed constant. Only the hash is
    * compared, and any other name yields null.
    */
   public override fun provideAbility(ability: String): Ability2? {
      if (ability.hashCode() != 1707724930) {
         return null
      }
      return this
   }
}
