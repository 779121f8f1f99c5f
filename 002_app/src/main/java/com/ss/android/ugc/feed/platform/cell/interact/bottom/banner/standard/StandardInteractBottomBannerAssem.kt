/*
 * Base assem for standard bottom banners in a feed cell: it locates the banner view, takes a
 * template from the subclass and feeds template output through renderSink into the slot.
 * onViewCreated builds the slot holder and template, registers the assem and its three listeners
 * in shared registries, and then either subscribes to the right-bottom entrance view model or
 * patches the template when the tako bubble count changes. onCellRecycled removes those same
 * registrations. onBind and bindTemplate apply the template in REFRESH mode, which first hides the
 * slot presenter and clears its content, while unBind only hides.
 * getDefaultViewModelProviderFactory builds, once, a factory that creates the entrance view model
 * through the tako service; subclasses supply createTemplate and refreshBannerText.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.standard

import app.ui.AssemVMFactory
import app.ui.BannerAssemRegistry
import app.ui.BannerComponentOwner
import app.ui.BannerComponents
import app.ui.BannerRegistry2
import app.ui.BannerRenderSink
import app.ui.BannerUpdateMode
import app.ui.BubbleOffsetSetting
import app.ui.BubbleOffsetSwitch
import app.ui.ChatContentType
import app.ui.ClickStatus
import app.ui.DefaultViewModelInitializer
import app.ui.Event
import app.ui.EventParamFactory
import app.ui.GestureViewTags
import app.ui.KProperty
import app.ui.LaunchOptions2
import app.ui.ListUtils2
import app.ui.PropertyDelegate
import app.ui.PropertyReference
import app.ui.Reflection
import app.ui.SlotHolder2
import app.ui.SlotPresenter3
import app.ui.SubscribeHelper
import app.ui.TakoEntranceChecker
import app.ui.TemplateFactoryRegistry
import app.ui.ThemeHolder2
import app.ui.ViewErrorReporter
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwners
import app.ui.ViewModelScope
import app.ui.ViewUtils

import android.content.Context
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerTemplate
import com.ss.android.ugc.aweme.feed.model.fcp.FcpComponentMockSwitch
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ITakoService
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.viewmodel.ITakoFeedRightBottomEntranceViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import java.lang.ref.WeakReference

import online.lihon.tiktok.R

public abstract class StandardInteractBottomBannerAssem<T : ChatContentType> : BaseCellSlotComponent<T>() {
   /**
    * Set in onViewCreated and replaced by every applyTemplate call that finds a slot holder.
    * onBind reapplies it in REFRESH mode.
    */
   public var bannerTemplate: StandardFeedBottomBannerTemplate? = null
   /**
    * The child with id uud, found in onViewCreated. It is null before then, or if findViewById
    * finds no such view.
    */
   public var bannerView: View? = null
   /**
    * Null until onViewCreated. While it is null, applyTemplate returns before storing the
    * template.
    */
   public var slotHolder: SlotHolder2? = null
   /**
    * The last bubble count handled in onViewCreated. It starts at 0, so a first count of 0 causes
    * no patch.
    */
   public var lastTakoBubbleCount: Int = 0
   /**
    * Created once in getDefaultViewModelProviderFactory and returned on every later call.
    */
   public var viewModelFactoryCache: ViewModelFactoryCache? = null
   public val renderSink: BannerRenderSink = BannerRenderSink(this)
   /**
    * Delegate for the entrance view model, read in onViewCreated with delegateProperties[0] as its
    * property.
    */
   public val rightBottomViewModelLazy: PropertyDelegate
   /**
    * Holds the registry key, the assem handle and the action, event and state listeners, which
    * onViewCreated registers and onCellRecycled removes.
    */
   public val components: BannerComponents

   init {
      val viewModelClass = Reflection.getOrCreateKotlinClass(ITakoFeedRightBottomEntranceViewModel::class.java)
      rightBottomViewModelLazy = ViewModelLazyFactory.create(
         this,
         ViewModelOwners.ownerOf(this, viewModelClass),
         ViewModelScope,
         AssemVMFactory.DEFAULT,
         { ITakoFeedRightBottomEntranceViewModel::class.java.name },
         null,
         DefaultViewModelInitializer
      )
      // The cast gives BannerComponentOwner the ChatContentType form it takes; T is erased at
      // runtime, so the cast is unchecked.
      @Suppress("UNCHECKED_CAST")
      components = BannerComponents(BannerComponentOwner(this as StandardInteractBottomBannerAssem<ChatContentType>))
   }

   /**
    * Passes the panel's feed param to TakoEntranceChecker; the value is null when bannerContext or
    * its panelContext is null.
    */
   private fun isEntranceShown(): Boolean {
      return TakoEntranceChecker.check(bannerContext()?.panelContext()?.feedParam)
   }

   /**
    * When the mock switch is on, the cell shows without consulting the parent's checks.
    */
   public final override fun shouldShowCell(params: VideoItemParams): Boolean {
      if (FcpComponentMockSwitch.enable()) {
         return true
      }
      return super.shouldShowCell(params)
   }

   // Drops the registrations made in onViewCreated.
   public override fun onCellRecycled() {
      val key = components.owner.registryKey()
      // Removal locks BannerAssemRegistry, the same lock that guards the put in onViewCreated.
      synchronized(BannerAssemRegistry) {
         BannerAssemRegistry.assems.remove(key)
      }
      TemplateFactoryRegistry.factories.remove(components.owner.registryKey())
      val actionListener = components.actionListener
      // Each listener list is filtered by comparing each weak reference's referent with this
      // assem's own listener; the event and state lists below work the same way.
      ListUtils2.filterInPlace(BannerRegistry2.actionListeners, true) { it.get() == actionListener }
      val eventListener = components.eventListener
      ListUtils2.filterInPlace(BannerRegistry2.eventListeners, true) { it.get() == eventListener }
      val stateListener = components.stateListener
      ListUtils2.filterInPlace(BannerRegistry2.stateListeners, true) { it.get() == stateListener }
   }

   public override fun isBannerSlotEnabled(): Boolean {
      return true
   }

   public abstract fun createTemplate(ctx: Context): StandardFeedBottomBannerTemplate

   public abstract fun refreshBannerText(): String

   /**
    * Sends the same event with code 8 to the cell view, the content view and, if present, the
    * banner view.
    */
   public fun reportEvent(pk: Event) {
      ViewErrorReporter.report(cellView(), 8, pk)
      ViewErrorReporter.report(getContentView(), 8, pk)
      val view = bannerView
      if (view != null) {
         ViewErrorReporter.report(view, 8, pk)
      }
   }

   public final override fun layoutId(): Int {
      return R.layout.b6j
   }

   /**
    * Reapplies the stored template in REFRESH mode, which hides whatever the slot showed, and then
    * makes the views visible.
    */
   public override fun onBind(params: VideoItemParams) {
      val template = bannerTemplate
      if (template != null) {
         applyTemplate(template, BannerUpdateMode.REFRESH)
      }
      updateVisibility(params)
   }

   /**
    * Runs the factory with the assem context and does nothing when there is no context. A null
    * template hides the slot and clears its content instead of applying anything.
    */
   public fun bindTemplate(factory: (Context) -> StandardFeedBottomBannerTemplate?) {
      val context = getAssemContext() ?: return
      val template = factory.invoke(context)
      if (template == null) {
         val reason = EventParamFactory.create(2, "Feed", null, "standard_interact_bottom_banner_assem")
         val holder = slotHolder
         if (holder != null) {
            holder.presenter?.hide(reason)
            holder.current = null
         }
         return
      }
      applyTemplate(template, BannerUpdateMode.REFRESH)
   }

   /**
    * Checks the cache first without a lock, then checks again under the lock, so at most one cache
    * is created. The default factory from super is fetched on every call, even when the cached one
    * is returned.
    */
   public final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
      val defaultFactory = super.getDefaultViewModelProviderFactory()
      val cache = viewModelFactoryCache
      if (cache != null) {
         return cache
      }
      synchronized(this) {
         val current = viewModelFactoryCache
         if (current != null) {
            return current
         }
         // Pairs the entrance view model class with a creator that asks the tako service, and
         // passes the default factory from super along with it.
         val created = ViewModelFactoryCache(
            arrayOf<Any>(
               ITakoFeedRightBottomEntranceViewModel::class.java,
               { takoService()?.createFeedRightBottomEntranceViewModel() }
            ),
            defaultFactory
         )
         viewModelFactoryCache = created
         return created
      }
   }

   /**
    * Without a slot holder nothing happens, and the template is not even stored. REFRESH hides the
    * presenter and clears current before calling refresh; PATCH keeps the shown content and calls
    * patch.
    */
   public fun applyTemplate(template: StandardFeedBottomBannerTemplate, mode: BannerUpdateMode) {
      val holder = slotHolder ?: return
      if (mode == BannerUpdateMode.REFRESH) {
         val reason = EventParamFactory.create(3, "Feed", null, "standard_interact_bottom_banner_assem")
         holder.presenter?.hide(reason)
         holder.current = null
      }
      bannerTemplate = template
      when (mode) {
         BannerUpdateMode.REFRESH -> template.refresh(renderSink)
         BannerUpdateMode.PATCH -> template.patch(renderSink)
      }
   }

   /**
    * Returns true at once when the checker reports the entrance as shown. Otherwise it asks the
    * tako panel, and returns false when the service or the panel is missing.
    */
   public fun shouldShowEntrance(): Boolean {
      if (isEntranceShown()) {
         return true
      }
      val panel = takoService()?.getTakoPanel() ?: return false
      return panel.isTakoVisible(bannerContext()?.panelContext()?.feedParam)
   }

   /**
    * Visibility 0 is View.VISIBLE, so all three views are shown and none are hidden here.
    */
   public open fun updateVisibility(params: VideoItemParams) {
      ViewUtils.setVisibility(0, cellView())
      ViewUtils.setVisibility(0, getContentView())
      val view = bannerView
      if (view != null) {
         ViewUtils.setVisibility(0, view)
      }
   }

   /**
    * Returns the offset setting only when the entrance is shown and the switch is on, and null
    * otherwise. The setting is read and cast even when the result is null.
    */
   public fun feedBubbleCount(): Int? {
      val offset = (BubbleOffsetSetting.lazyValue.value as Number).toInt()
      return if (isEntranceShown() && BubbleOffsetSwitch.lazyValue.value as Boolean) offset else null
   }

   public fun takoService(): ITakoService? {
      return pluggableSpi(ITakoService::class.java)
   }

   public fun applyStyles(config: StandardFeedBottomBannerConfig): StandardFeedBottomBannerConfig {
      val builder = config.toBuilder(null)
      builder.style { it }
      builder.style { it }
      return builder.build()
   }

   public override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      bannerView = view.findViewById<View>(R.id.uud)
      GestureViewTags.setGestureTag(bannerView, ThemeHolder2.gestureStyle.value)
      val presenter = bannerView as? SlotPresenter3
      slotHolder = SlotHolder2(presenter, cellView())
      val clickableView = bannerView
      if (clickableView != null) {
         setComponentClickStatusExperimental(clickableView, ClickStatus.POSITIVE)
      }

      // The template is stored but not applied here. It is applied later by onBind, bindTemplate
      // or the bubble-count patch below.
      bannerTemplate = createTemplate(view.context)

      // Registers this assem and its listeners under the component key.
      val factoryKey = components.owner.registryKey()
      TemplateFactoryRegistry.factories.put(factoryKey, { components.owner.assem() })
      val assemKey = components.owner.registryKey()
      val assem = components.owner.assem()
      synchronized(BannerAssemRegistry) {
         // A blank key throws IllegalArgumentException here, so the listener registrations below
         // do not run.
         require(assemKey.isNotBlank()) { "componentKey is required" }
         BannerAssemRegistry.assems.put(assemKey, WeakReference(assem))
      }
      val actionListener = components.actionListener
      BannerRegistry2.actionListeners.add(WeakReference(actionListener))
      // Only the action listener gets the onRegistered call; the event and state listeners are
      // just added.
      actionListener.onRegistered()
      BannerRegistry2.eventListeners.add(WeakReference(components.eventListener))
      BannerRegistry2.stateListeners.add(WeakReference(components.stateListener))

      if (shouldShowEntrance()) {
         // In this branch the entrance should show but the checker does not yet report it. The
         // assem subscribes to the view model and returns early, which skips the bubble-count
         // check.
         if (!isEntranceShown()) {
            SubscribeHelper.subscribe(
               this,
               rightBottomViewModelLazy.getValue(this, delegateProperties[0]) as AssemViewModel<*>,
               LaunchOptions2.defaultOptions,
               null,
               { _, state ->
                  if (state.showTakoEntranceRightBottom) {
                     // createTemplate is called anew on each matching state, and bindTemplate
                     // replaces the stored template through a REFRESH.
                     bindTemplate { context -> createTemplate(context) }
                  }
               },
               6
            )
            return
         }

         // Re-patch the template when the tako bubble count changes.
         val count = takoService()?.getBubbleCount()?.coerceAtLeast(0) ?: 0
         if (lastTakoBubbleCount != count) {
            lastTakoBubbleCount = count
            val template = bannerTemplate
            if (template != null) {
               applyTemplate(template, BannerUpdateMode.PATCH)
            }
         }
      }
   }

   /**
    * Hides the slot and clears its content but keeps bannerTemplate, so the next onBind can
    * refresh it.
    */
   public override fun unBind() {
      val reason = EventParamFactory.create(1, "Feed", null, "standard_interact_bottom_banner_assem")
      val holder = slotHolder
      if (holder != null) {
         holder.presenter?.hide(reason)
         holder.current = null
      }
   }

   public companion object {
      /**
       * Single property reference passed as the KProperty argument when reading
       * rightBottomViewModelLazy.
       */
      @JvmField
      public val delegateProperties: Array<KProperty<*>> = arrayOf(
         PropertyReference(
            StandardInteractBottomBannerAssem::class.java,
            "rightBottomViewModel",
            "getRightBottomViewModel()Lcom/ss/android/ugc/aweme/tako/otherpage/feed/mainentrance/viewmodel/ITakoFeedRightBottomEntranceViewModel;",
            0
         )
      )
   }
}
