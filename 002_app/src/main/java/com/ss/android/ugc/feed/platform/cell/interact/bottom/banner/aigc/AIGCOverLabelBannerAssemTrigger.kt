/*
 * Decides whether the AIGC over-label bottom banner appears for a feed item and, when it does,
 * binds the banner's data source. shouldShowBanner finds the banner struct whose component key
 * matches, asks the protocol's visibility checker, records the protocol in cardState, resets the
 * source to INITIAL and binds it with the item, the banner context and an ability host. The
 * ability host comes from either the lazy lookup or the cached field, depending on the sign of
 * featureFlag. The scope and type overrides attach the trigger to CommonBannerProviderScope and
 * point it at AIGCOverLabelBannerAssem.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc

import app.ui.Ability2
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AigcOverLabelBannerLookup
import app.ui.AssemClass
import app.ui.BannerStatus
import app.ui.ChatContentType
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.Reflection
import app.ui.ScopeChecker

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.DefaultFeedCommonBannerProtocol
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerTrigger
import com.ss.android.ugc.feed.platform.container.scope.CommonBannerProviderScope

public final class AIGCOverLabelBannerAssemTrigger : FeedCommonBannerTrigger() {
   /**
    * Filled on first use in shouldShowBanner when featureFlag is not negative; it stays null on
    * the lazy path.
    */
   public var cachedAbility: AbilityHost? = null
   /**
    * Read once when the trigger is constructed, so each instance keeps one path for its whole
    * life.
    */
   public val featureFlag: Int = FeatureFlags52.value
   /**
    * Its key is the same string that shouldShowBanner searches for and bannerComponentKey returns.
    */
   public val bannerProtocol: DefaultFeedCommonBannerProtocol = DefaultFeedCommonBannerProtocol("bottom_banner_aigc_overlabel")

   // A negative flag resolves the ability lazily; otherwise it is looked up once and cached.
   public val abilityLazy: LazyValue<AbilityHost>? =
      if (featureFlag < 0) LazyFactory.create(AigcOverLabelBannerLookup(this)) else null

   /**
    * Returns false when the item has no banner list, has no banner with this key, or the
    * visibility checker refuses. On a refusal it also clears cardState.currentProtocol. Otherwise
    * it returns true, even when the protocol has no source to bind.
    */
   public override fun shouldShowBanner(params: VideoItemParams): Boolean {
      val banners = params.aweme.banners ?: return false
      // firstOrNull takes only the first match, so if two banners carry this key, only the first
      // one is bound.
      val struct = banners.firstOrNull { it.bannerKey?.componentKey == "bottom_banner_aigc_overlabel" }
         ?: return false

      if (!bannerProtocol.visibilityChecker.canShow(params)) {
         cardState.currentProtocol = null
         return false
      }

      cardState.currentProtocol = bannerProtocol
      // The status is reset before bind, so bind always sees the source in INITIAL status.
      bannerProtocol.source?.setStatus(BannerStatus.INITIAL)

      // This reads back the protocol just stored in cardState, so it is bannerProtocol's source. A
      // null source skips binding but still yields true.
      val source = cardState.currentProtocol?.source
      if (source != null) {
         val aid = params.aweme.aid
         val context = bannerContext()
         val aweme = params.aweme
         val eventType = params.mEventType
         val ability: AbilityHost?
         if (featureFlag < 0) {
            // abilityLazy is non-null exactly when featureFlag < 0, because both come from the
            // same test at construction, so the !! holds here.
            ability = abilityLazy!!.value
         } else {
            var cached = cachedAbility
            // The locator runs only while the cache is empty. A null result is stored as null, so
            // the lookup repeats on the next call.
            if (cached == null) {
               cached = AbilityLocator.locate(this)
               cachedAbility = cached
            }
            ability = cached
         }

         source.bind(aid, struct, context, aweme, eventType, ability)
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
      return "bottom_banner_aigc_overlabel"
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
    * Returns a new list: the parent's scopes with CommonBannerProviderScope appended. The parent's
    * list is left unchanged.
    */
   public override fun getParentScopes(): MutableList<Any?> {
      val list = ArrayList<Any?>(super.getParentScopes())
      list.add(CommonBannerProviderScope::class.java)
      return list
   }

   /**
    * Same construction as getParentScopes: a copy of the parent's scopes plus
    * CommonBannerProviderScope.
    */
   public override fun getScopes(): MutableList<Any?> {
      val list = ArrayList<Any?>(super.getScopes())
      list.add(CommonBannerProviderScope::class.java)
      return list
   }

   public override fun getType(): AssemClass<out ReusedUISlotAssem<out ChatContentType>> {
      return Reflection.getOrCreateKotlinClass(AIGCOverLabelBannerAssem::class.java)
   }

   /**
    * Returns this only when the name's hashCode equals the fixed constant, and null for any other
    * name. Only the hash is compared, not the string itself.
    */
   public override fun provideAbility(ability: String): Ability2? {
      if (ability.hashCode() != 1707724930) {
         return null
      }
      return this
   }
}
