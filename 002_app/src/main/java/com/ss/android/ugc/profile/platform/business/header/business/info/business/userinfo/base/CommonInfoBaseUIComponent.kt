/*
 * Builds, binds and refreshes one profile header info item, shown as an icon, a text or an icon
 * plus text, from a component description and its biz data. createView builds the view through a
 * factory, using styling from the protocol. bindComponents parses incoming biz JSON into
 * parsedBizData and calls refreshUi only when that JSON text has changed. refreshUi picks an icon,
 * text or icon-text binding by UI type and then tells the account info ability that the second
 * line changed. Click and show events are reported with a text-suffix flag, and bindAbility hands
 * the view to the header ability that matches the parent node's tag.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base

import X.AbilityRegistry
import X.AppDispatchers
import X.AssemNode
import X.ChildViewCallback
import X.ClickGuard
import X.ComponentBinder
import X.ComponentDataSettings
import X.ComponentState
import X.ComponentStateProvider
import X.CoroutineLauncher
import X.DpConverter
import X.DpValue
import X.EventReporter
import X.EventType
import X.IconTextLoadTask
import X.InfoExperiments
import X.InfoUIConfig
import X.InfoUIConfigProvider
import X.InfoViewFactories
import X.InfoViewParams
import X.JsonValues
import X.LazyFactory
import X.LogBuilder
import X.LogConfig
import X.PaddingValue
import X.PlaceholderSettings
import X.ProfileJson
import X.ProfileUIType
import X.ScopeFactory
import X.SupervisorAware
import X.TextChecks
import X.TextTrimmer
import X.ThemeColors
import X.UIConfigApplier
import X.ViewModelFactory
import X.ViewModelLazy
import X.ViewSpacing
import X.ViewUtils

import android.app.Activity
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.gson.n_2
import com.ss.android.ugc.profile.platform.base.component.BaseUIComponent
import com.ss.android.ugc.profile.platform.base.data.BizBaseData
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.business.bio.base.IHeaderBioAbility
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * T is the parsed biz data type; parseBizData always parses into BizBaseData and casts the result
 * to T without a check, and subclasses tune layout only through getIconSize2 and getTextSuffix.
 */
open class CommonInfoBaseUIComponent<T : BizBaseData> : BaseUIComponent(), SupervisorAware {
   /**
    * Filled on the first access to componentData when componentDataMode is not negative, so the
    * view-model lookup runs once.
    */
   var cachedComponentData: ComponentState? = null
   /**
    * Used by refreshUi only when the protocol supplies no bizData of its own.
    */
   var parsedBizData: T? = null

   // JSON of the last bound biz data, used to skip redundant refreshes
   var lastBizDataJson: String? = null

   // A negative mode resolves the component state through a lazy provider
   val componentDataMode: Int = ComponentDataSettings.MODE
   /**
    * Null unless the mode is negative, so componentData must not read it on the other path.
    */
   val lazyComponent = if (componentDataMode < 0) LazyFactory.create(ComponentStateProvider(this)) else null
   val lazyConfig = LazyFactory.create(InfoUIConfigProvider(this))

   val config: InfoUIConfig
      get() = lazyConfig.value as InfoUIConfig

   /**
    * In negative mode the lazy provider is read on every call; otherwise the state is resolved
    * once through ViewModelLazy, keyed by assemTag, and cached. If that lookup yields null, the
    * cache stays empty and the lookup runs again on the next access.
    */
   val componentData: ComponentState?
      get() {
         if (componentDataMode < 0) {
            return lazyComponent?.value as ComponentState?
         }
         var state = cachedComponentData
         if (state == null) {
            val tag = assemTag
            state = ViewModelLazy(checkSupervisorPrepared(), ViewModelFactory(this, ComponentState::class.java, tag)).value as ComponentState?
            cachedComponentData = state
         }
         return state
      }

   /**
    * Fast repeat clicks are dropped first. Router actions come from componentData, while the click
    * event params come from data, so the two can come from different sources.
    */
   final override fun onActionClick() {
      if (ClickGuard.isFastClick(view)) {
         return
      }
      val actions = componentData?.components?.actions
      if (actions != null) {
         for (action in actions) {
            // Actions of any other type are ignored here.
            if (action.type == "router") {
               SmartRouter.buildRoute(context, action.router?.url).open()
            }
         }
      }
      val eventParams = data?.components?.eventParams
      if (eventParams != null) {
         EventReporter.report(
            EventReporter.INSTANCE,
            EventType.TYPE_CLICK.type,
            eventParams,
            { "text_suffix_exist" to (getTextSuffix() != null) },
            4
         )
      }
   }

   /**
    * Runs only with the second-line experiment on. The text view is the view itself when it is a
    * TuxTextView, or its t1b child in a group. The text view's state is logged before
    * IAccountUserInfoAbility is notified.
    */
   fun notifySecondLine() {
      if (!InfoExperiments.isSecondLineEnabled()) {
         return
      }
      val currentView = view
      val textView: AppCompatTextView? = when (currentView) {
         is TuxTextView -> currentView as AppCompatTextView
         is ViewGroup -> currentView.findViewById(R.id.t1b)
         else -> null
      }
      val builder = LogBuilder.obtain().append("notifySecondLine: assemTag=").append(assemTagInternal)
         .append(", componentName=")
      val componentName = data?.components?.componentName
      val lengthBuilder = builder.append(componentName).append(", textLen=")
      // -1 marks a missing text view, which keeps it apart from an empty text of length 0.
      val length = textView?.text?.length ?: -1
      val textBuilder = lengthBuilder.append(length).append(", text=")
      val text: CharSequence = textView?.text ?: ""
      LogBuilder.release(textBuilder.append(TextTrimmer.take(20, text)))
      AbilityRegistry.find(AbilityRegistry.scopeOf(this), IAccountUserInfoAbility::class.java, null)?.onSecondLineChanged()
   }

   /**
    * Lets protocol-driven refreshes redraw through refreshUi; if no protocol is attached yet,
    * nothing is wired.
    */
   final override fun bindProtocolCallback() {
      super.bindProtocolCallback()
      val currentProtocol = protocol
      if (currentProtocol != null) {
         currentProtocol.onRefresh = { refreshUi() }
      }
   }

   override fun onCreate() {
      super.onCreate()
   }

   /**
    * The view is hidden through ViewUtils only after the base class has finished its own teardown.
    */
   final override fun onDestroy() {
      super.onDestroy()
      val currentView = view
      if (currentView != null) {
         ViewUtils.setVisibility(8, currentView)
      }
   }

   final override fun onShown() {
      val eventParams = data?.components?.eventParams
      if (eventParams != null) {
         EventReporter.report(
            EventReporter.INSTANCE,
            EventType.TYPE_SHOW.type,
            eventParams,
            { "text_suffix_exist" to (getTextSuffix() != null) },
            4
         )
      }
      // Passing true puts the placeholder in place (a 180dp minimum width plus a parent
      // foreground), subject to the gates in togglePlaceholder.
      togglePlaceholder(null, true)
   }

   override fun refreshUi() {
      // Text counts as enabled unless the protocol explicitly returns false, so a missing protocol
      // leaves it enabled.
      updateTextState(protocol?.isTextEnabled() != false)
      if (protocol?.skipBinding() == true) {
         notifySecondLine()
         return
      }
      // The component description's id wins, and defaultComponentId is used only when that id is
      // absent.
      val componentId = data?.components?.componentId ?: defaultComponentId
      val currentBizData: BizBaseData? = protocol?.bizData ?: parsedBizData
      // With false, a known name text clears the placeholder that onShown put in place.
      togglePlaceholder(currentBizData?.describe?.text, false)
      // The UI type from component data wins over the protocol's; if both are null, no branch
      // binds and only notifySecondLine runs.
      val type: Int? = data?.components?.uiData?.type ?: protocol?.uiType()?.type
      if (type != null && type == ProfileUIType.ICON.type) {
         val currentView = view
         // An ICON type on any view other than a TuxIconView binds nothing.
         if (currentView is TuxIconView) {
            ComponentBinder.bindIcon(currentView, currentBizData, componentId, null, null, null)
         }
      } else if (type != null && type == ProfileUIType.TEXT.type) {
         val currentView = view
         val textView: TuxTextView?
         if (currentView is TuxTextView) {
            textView = currentView
         } else {
            // A view that is neither a text view nor a group cannot hold t1b, so the method ends
            // early after notifying.
            if (currentView !is ViewGroup) {
               notifySecondLine()
               return
            }
            textView = currentView.findViewById(R.id.t1b)
         }
         if (textView != null) {
            ComponentBinder.bindText(textView, currentBizData, componentId, null, null, false, 28)
            val text = currentBizData?.describe?.text
            if (text != null) {
               // Set after bindText, so the composed suffix text replaces whatever bindText wrote.
               textView.text = composeWithSuffix(textView, text, getTextSuffix())
            }
         }
      } else if (type != null && type == ProfileUIType.ICON_TEXT.type) {
         // This path applies only when the view itself is a TuxTextView; a group view falls
         // through to the layout below.
         if (InfoExperiments.isSecondLineEnabled()) {
            val currentView = view
            if (currentView is TuxTextView) {
               ComponentBinder.bindText(currentView, currentBizData, componentId, null, null, false, 28)
               val text: String = currentBizData?.describe?.text ?: ""
               val suffix = getTextSuffix()
               val currentContext = context
               val localIcon = currentBizData?.icon?.localIcon
               // A non-empty local icon with a context hands text and suffix to IconTextLoadTask
               // on a worker scope. This branch returns without calling notifySecondLine here.
               if (currentContext != null && localIcon != null && localIcon.length != 0) {
                  val iconColor = currentBizData?.icon?.iconColor
                  @Suppress("UNCHECKED_CAST")
                  CoroutineLauncher.launch(
                     ScopeFactory.create(AppDispatchers.WORKER), null, null,
                     IconTextLoadTask(
                        currentContext, localIcon, iconColor, componentId,
                        this as CommonInfoBaseUIComponent<BizBaseData>,
                        currentView, text, suffix, null
                     ), 3
                  )
                  return
               }
               // With no local icon, the suffix goes after the text when the layout direction is
               // RTL (1) and before it otherwise. Example: text "abc" with suffix "x" in LTR gives
               // "xabc".
               currentView.text = joinText(text, suffix, currentView.layoutDirection == 1)
               notifySecondLine()
               return
            }
         }
         // Fallback layout is a group holding a t1b text child and a t1a icon child; the suffix
         // argument is null here, so only a protocol suffix can apply.
         val currentView = view
         if (currentView is ViewGroup) {
            val textView = currentView.findViewById<TuxTextView>(R.id.t1b)
            if (textView != null) {
               ComponentBinder.bindText(textView, currentBizData, componentId, null, null, false, 28)
               val text = currentBizData?.describe?.text
               if (text != null) {
                  textView.text = composeWithSuffix(textView, text, null)
               }
            }
            val iconView = currentView.findViewById<TuxIconView>(R.id.t1a)
            if (iconView != null) {
               ComponentBinder.bindIcon(iconView, currentBizData, componentId, null, null, null)
            }
         }
      }
      notifySecondLine()
   }

   /**
    * With a null view, nothing is tagged or bound. The scene comes from the first INFO_COLLECT
    * event params. The bio branch passes componentIndex, while the others pass componentData's
    * index, or -1 when it is missing.
    */
   final override fun bindAbility() {
      val currentView = view ?: return
      val bizParams = data?.components?.eventParams
         ?.firstOrNull { params -> params != null && params.type == EventType.TYPE_INFO_COLLECT.type }
         ?.bizParams
      // Stored under t2_ before dispatch, so every branch sees the same tag.
      currentView.setTag(R.id.t2_, JsonValues.getString(bizParams, "scene"))
      val parentTag = (parent as? AssemNode)?.assemTagInternal
      when (parentTag) {
         "user_account_base_info" -> {
            val ability = AbilityRegistry.find(AbilityRegistry.scopeOf(this), IAccountUserInfoAbility::class.java, null)
            if (ability != null) {
               val tag = assemTagInternal ?: ""
               ability.bindInfoView(componentData?.index ?: -1, currentView, tag)
            }
            return
         }
         "bio" -> {
            val ability = AbilityRegistry.find(AbilityRegistry.scopeOf(this), IHeaderBioAbility::class.java, null)
            if (ability != null) {
               val tag = assemTagInternal ?: ""
               ability.bindInfoView(componentIndex, currentView, tag)
            }
            return
         }
         "user_info" -> {
            val ability = AbilityRegistry.find(AbilityRegistry.scopeOf(this), IHeaderAccountInfoAbility::class.java, null)
            if (ability != null) {
               val tag = assemTagInternal ?: ""
               ability.bindInfoView(componentData?.index ?: -1, currentView, tag)
            }
            return
         }
         "user_account_name_info" -> {
            val ability = AbilityRegistry.find(AbilityRegistry.scopeOf(this), IAccountNameUserInfoAbility::class.java, null)
            if (ability != null) {
               val tag = assemTagInternal ?: ""
               ability.bindNameView(componentData?.index ?: -1, currentView, tag, false)
            }
            return
         }
      }
      // Any other parent tag ends up with the same binding as "user_account_base_info".
      val ability = AbilityRegistry.find(AbilityRegistry.scopeOf(this), IAccountUserInfoAbility::class.java, null)
      if (ability != null) {
         val tag = assemTagInternal ?: ""
         ability.bindInfoView(componentData?.index ?: -1, currentView, tag)
      }
   }

   /**
    * Params are built only when there is a context and a component id. Text and icon colours fall
    * back to the a2d theme attribute.
    */
   final override fun createView(uiConfig: ProfileComponentUIConfig): View? {
      val currentContext = context
      var createdView: View? = null
      if (currentContext != null) {
         val components = data?.components
         val componentId = components?.componentId
         val params = if (components != null && componentId != null) {
            val uiData = components.uiData
            val initial = initialBizData
            val textColor = protocol?.textColor() ?: ThemeColors.resolve(R.attr.a2d, currentContext)
            val iconColor = protocol?.iconColor() ?: ThemeColors.resolve(R.attr.a2d, currentContext)
            val textSize = protocol?.textSize()
            // Icon size is chosen by subclass override first, then by the protocol, then 72 or 61
            // depending on the large-icon experiment.
            var iconSize = getIconSize2()
            if (iconSize == null) {
               iconSize = protocol?.iconSize() ?: if (InfoExperiments.isLargeIconEnabled()) 72 else 61
            }
            val textFont = protocol?.textFont()
            // A null or UNKONWN protocol type becomes ICON_TEXT in the params. factory.createView
            // still receives the raw protocol type.
            val uiType: Int? = if (protocol?.uiType() != null) {
               if (protocol?.uiType() != ProfileUIType.UNKONWN) {
                  protocol?.uiType()?.type
               } else {
                  ProfileUIType.ICON_TEXT.type
               }
            } else {
               ProfileUIType.ICON_TEXT.type
            }
            InfoViewParams(currentContext, componentId, uiData, initial, textColor, iconColor, textSize, iconSize, textFont, uiType)
         } else {
            null
         }
         val factory = InfoViewFactories.create(params)
         if (factory != null) {
            createdView = factory.createView(protocol?.uiType(), ChildViewCallback(this, factory, currentContext))
            // Tagging with assemTagInternal lets the view be found by component tag later.
            createdView?.setTag(assemTagInternal)
         }
      }
      // Called even when no view was created.
      UIConfigApplier.apply(createdView, uiConfig)
      return createdView
   }

   /**
    * The t1b id is what refreshUi and notifySecondLine search for. Both sizes are wrap_content,
    * and the gravity is start plus center-vertical. A text view is limited to one line and
    * ellipsizes per the protocol, defaulting to END.
    */
   fun setupTextView(targetView: View?) {
      val params = LinearLayout.LayoutParams(-2, -2)
      params.gravity = 8388627
      if (targetView != null) {
         targetView.id = R.id.t1b
         ViewUtils.setLayoutParams(targetView, params)
      }
      if (targetView is TuxTextView) {
         protocol
         targetView.setSingleLine(true)
         targetView.maxLines = 1
         targetView.ellipsize = protocol?.ellipsize() ?: TextUtils.TruncateAt.END
         targetView.gravity = 8388627
      }
      // The t3c flag is set for any non-null view, not only for text views.
      targetView?.setTag(R.id.t3c, true)
   }

   /**
    * Top padding is added only under "user_info" (2dp) or "bio" (bioTopSpacing); any other parent
    * leaves the padding unchanged.
    */
   fun applyParentSpacing(targetView: View?) {
      if (targetView == null) {
         return
      }
      val parentTag = (parent as? AssemNode)?.assemTagInternal
      if (parentTag == "user_info") {
         ViewSpacing.update(targetView, null, PaddingValue.of(DpConverter.toPx(DpValue.of(2))), null, null, false, 29)
      }
      if (parentTag == "bio") {
         ViewSpacing.update(targetView, null, PaddingValue.of(InfoUIConfig.bioTopSpacing()), null, null, false, 29)
      }
   }

   /**
    * The biz JSON is parsed on every bind that carries it, but refreshUi runs only when its string
    * form differs from the last one. With null bizData, nothing is parsed or refreshed.
    */
   final override fun bindComponents(components: ProfileComponents) {
      super.bindComponents(components)
      val bizJson = components.bizData
      if (bizJson != null) {
         parseBizData(bizJson)
         val json = components.bizData?.toString()
         if (json == lastBizDataJson) {
            return
         }
         // Recorded before refreshUi, so the comparison uses the new value even if the refresh
         // itself binds again.
         lastBizDataJson = json
         refreshUi()
         lastBizDataJson = bizJson.toString()
      }
   }

   @Suppress("UNCHECKED_CAST")
   final override fun parseBizData(json: n_2) {
      parsedBizData = ProfileJson.parse(json.toString(), BizBaseData::class.java) as T?
   }

   /**
    * Acts only when the placeholder is not skipped, the setting is enabled and the tag is
    * "user_account_user_name"; the ICON type is always excluded.
    */
   private fun togglePlaceholder(text: String?, showPlaceholder: Boolean) {
      if (!skipPlaceholder && PlaceholderSettings.isEnabled() && "user_account_user_name" == assemTagInternal) {
         val type: Int? = data?.components?.uiData?.type ?: protocol?.uiType()?.type
         if (type != null && ProfileUIType.ICON.type == type) {
            return
         }
         if (!showPlaceholder) {
            // With text present, nameInfo comes from b0.LJLL using '@'; without text it stays
            // null, so the placeholder stays in place.
            val nameInfo: String? = if (text != null) b0.LJLL(text, '@') else null
            val parentView = view?.parent
            if (parentView is ViewGroup) {
               // The placeholder is cleared only when one is present and nameInfo is non-empty, by
               // resetting the minimum width and removing the parent foreground.
               if (parentView.foreground != null && !TextUtils.isEmpty(nameInfo)) {
                  view?.minimumWidth = 0
                  val outerParent = view?.parent
                  if (outerParent is ViewGroup) {
                     outerParent.foreground = null
                  }
               }
            }
            val logLevel = LogConfig.LEVEL
            LogBuilder.release(
               LogBuilder.obtain().append("triggerUserInfoPlaceHolder, nameInfo = ").append(assemTagInternal)
                  .append(", info = ").append(nameInfo)
            )
            return
         }
         view?.minimumWidth = DpConverter.toPx(DpValue.of(180))
         val parentView = view?.parent
         if (parentView is ViewGroup) {
            parentView.foreground = context?.getDrawable(R.drawable.d3w)
         }
      }
   }

   /**
    * The default size is square, 12dp for a leading icon and 10dp otherwise. The protocol's width
    * and height each override one side. Example: a leading icon with only an iconHeight of 20
    * gives 12dp by 20.
    */
   fun setupIconView(targetView: View?, isLeading: Boolean) {
      var size: Int = if (isLeading) {
         DpConverter.toPx(DpValue.of(12))
      } else {
         DpConverter.toPx(DpValue.of(10))
      }
      val width: Int = protocol?.iconWidth() ?: size
      val iconHeight = protocol?.iconHeight()
      if (iconHeight != null) {
         size = iconHeight
      }
      val params = LinearLayout.LayoutParams(width, size)
      // The t1a id is what the ICON_TEXT fallback in refreshUi looks up.
      targetView?.id = R.id.t1a
      if (isLeading) {
         // A leading icon gets a 4dp end margin before the text; a trailing icon gets a 2dp start
         // margin after it.
         params.marginEnd = DpConverter.toPx(DpValue.of(4))
      } else {
         params.marginStart = DpConverter.toPx(DpValue.of(2))
      }
      params.gravity = 8388627
      if (targetView != null) {
         ViewUtils.setLayoutParams(targetView, params)
      }
   }

   /**
    * A non-empty protocol suffix replaces the passed one. Both text and suffix must pass
    * TextChecks.hasText, otherwise the text is returned unchanged. In RTL (layout direction 1) the
    * suffix is appended; otherwise it is inserted at the front.
    */
   fun composeWithSuffix(textView: TuxTextView, text: CharSequence?, suffix: CharSequence?): CharSequence? {
      var currentSuffix = suffix
      val protocolSuffix = protocol?.textSuffix()
      if (protocolSuffix != null && protocolSuffix.length != 0) {
         currentSuffix = protocolSuffix
      }
      if (TextChecks.hasText(text) && TextChecks.hasText(currentSuffix)) {
         val builder = SpannableStringBuilder(text)
         if (textView.layoutDirection == 1) {
            builder.append(currentSuffix)
            return builder
         }
         builder.insert(0, currentSuffix)
         return builder
      }
      return text
   }

   /**
    * A null return lets createView fall back to the protocol's size or the experiment default.
    */
   open fun getIconSize2(): Int? {
      return null
   }

   /**
    * A non-null result sets "text_suffix_exist" to true in click and show events and is passed to
    * the text-composing paths.
    */
   open fun getTextSuffix(): CharSequence? {
      return null
   }

   /**
    * Left empty and final, so configuration changes never reach subclasses through this component.
    */
   final override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
   }

   companion object {
      @JvmStatic
      fun joinText(text: CharSequence?, suffix: CharSequence?, append: Boolean): CharSequence? {
         if (suffix != null && suffix.length != 0) {
            val builder = SpannableStringBuilder(text)
            if (append) {
               builder.append(suffix)
               return builder
            }
            builder.insert(0, suffix)
            return builder
         }
         return text
      }
   }
}
