/*
 * Picks, renders and manages the single top-bar component shown above a comment page. onParentSet
 * registers the assem for page visibility and reuse callbacks and binds it as the top-bar ability
 * on its parent host. onViewCreated captures the two containers, and onPageReused then asks
 * TopBarComponentManager for a component for the current aweme. It renders that component either
 * as a service-supplied custom view or as a lazily inflated CommonTopBarView. Later start, pause,
 * show, hide and destroy callbacks are forwarded to the per-bizType service for currentComponent,
 * so they do nothing until a render has set it.
 */
package com.ss.android.ugc.aweme.commentv2.headeranchor.common

import app.ui.AbilityLocator
import app.ui.AwemeTrackHelper
import app.ui.BizTypeMatcher
import app.ui.CommentLog
import app.ui.CommentTracker
import app.ui.CommentUtils
import app.ui.ComponentListUtils
import app.ui.ComponentRegistry
import app.ui.ContextSourceDelegate
import app.ui.DimensionUtils
import app.ui.ExposureHelper
import app.ui.FallbackComponentSwitch
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.LayoutConfig
import app.ui.LayoutPreloader
import app.ui.LayoutUtils
import app.ui.ListCheck
import app.ui.PreloadSettings
import app.ui.ProtocolRegistry
import app.ui.SearchPositionUtils
import app.ui.SettingsService
import app.ui.TextChecker
import app.ui.TopBarCallback
import app.ui.TopBarComponentManager
import app.ui.TopBarEventCode
import app.ui.TopBarExperiment
import app.ui.TopBarHideCallback
import app.ui.TopBarServiceHelper
import app.ui.TopBarSwitch
import app.ui.TopBarTextProcessor
import app.ui.ViewUtils

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.services.ICommentTopBarAbilityService
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageVisibilityProtocol
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.ICommentPageAbility
import com.ss.android.ugc.aweme.commentv2.headeranchor.common.component.CommonTopBarView
import com.ss.android.ugc.aweme.commentv2.headeranchor.common.service.ICommentLifeCycleTrigger
import com.ss.android.ugc.aweme.commentv2.headeranchor.common.service.ICommentTopBarAbility
import com.ss.android.ugc.aweme.experiment.CommentTopBarPriorityConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent
import com.ss.android.ugc.aweme.feed.model.CommentTopBarText
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import java.util.concurrent.CancellationException

import online.lihon.tiktok.R

import org.json.JSONObject

class CommentCommonTopBarAssem : UISlotAssem(),
    ICommentPageVisibilityProtocol,
    ICommentPageReusedProtocol,
    ICommentTopBarAbility {
  private val contextSourceDelegate = ContextSourceDelegate()
  /**
   * Every aweme, event type and model read in this class comes through this delegate, so the same
   * source is passed to all service callbacks.
   */
  val contextSource: CommentContextSource? by contextSourceDelegate
  /**
   * The component currently on screen, or null when hidden; all lifecycle forwarding is keyed off
   * it.
   */
  private var currentComponent: CommentTopBarComponent? = null
  /**
   * Stays false until onParentSet finds a parent host equal to the host of this assem's own
   * fragment.
   */
  private var isParentMatched = false
  /**
   * Inflated at most once and kept across page reuses; it stays null while only custom views have
   * been rendered.
   */
  private var topBarView: CommonTopBarView? = null
  private var topBarContainer: ViewGroup? = null
  private var customContainer: ViewGroup? = null
  /**
   * Set by onPagePause so the next onPageStart can tell a real resume from a first start.
   */
  private var wasPaused: Boolean = false
  /**
   * Together with lastCommentFlag this is the key that onPageReused compares to skip re-rendering
   * the same state.
   */
  private var currentAweme: Aweme? = null
  private var lastCommentFlag: Boolean = false

  companion object {
    /**
     * Flattens the component's JSON tracer info into a string map and then overlays
     * searchPositionParams, so the caller's map wins on key clashes. For example, tracer info
     * {"a":1,"b":"x"} with params {b=y} gives {a=1, b=y}.
     */
    @JvmStatic
    fun buildTracerParams(
        component: CommentTopBarComponent,
        searchPositionParams: Map<String, String>?,
    ): HashMap<String, String> {
      val allParams = hashMapOf<String, String>()
      // Empty tracer info is treated as absent, so only the overlay map is returned.
      val tracerInfo = component.tracerInfo.takeIf { TextChecker.isNotEmpty(it) }
      if (tracerInfo != null) {
        try {
          val tracers = JSONObject(tracerInfo)
          tracers.keys().forEach { key ->
            val value = tracers.opt(key)?.toString() ?: ""
            allParams[key] = value
          }
        } catch (e: CancellationException) {
          // Cancellation is rethrown so the broad Throwable catch below cannot swallow coroutine
          // cancellation; any other parse failure leaves only the keys already copied.
          throw e
        } catch (e: Throwable) {
          // malformed tracer info is ignored
        }
      }
      // Applied after the JSON keys so these values overwrite tracer values with the same key.
      searchPositionParams?.let { allParams.putAll(it) }
      return allParams
    }
  }


  // use the host view's context when preloading applies to this layout
  override fun vr(context: Context): Context {
    // When this holds, super.vr is never called; otherwise super.vr runs and the passed context is
    // returned unchanged.
    if ((PreloadSettings.enabled && LayoutConfig.enabled) || LayoutUtils.isPreloadLayout(ur())) {
      return LJJIZ().context
    }
    super.vr(context)
    return context
  }

  override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
    return false
  }


  /**
   * onViewCreated looks up both top-bar containers inside this layout.
   */
  override fun ur(): Int = R.layout.ahd


  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    // Both containers must be captured before onPageReused, because rendering only writes into
    // these fields.
    topBarContainer = view.findViewById(R.id.eob)
    customContainer = view.findViewById(R.id.eiz)

    // A pre-created page skips the first render here and waits for a later onPageReused call.
    if (contextSource?.commonModel?.isPreCreate == true) return
    onPageReused(null)
  }

  override fun onPageStart() {
    // Only a start that follows a pause re-fires the resume callback, so the first start after
    // creation sends none.
    if (wasPaused) {
      onAnchorLifecycleChanged(true)
    }
    wasPaused = false
  }

  override fun onPageShow() {
    onVisibilityChanged(true)
  }

  override fun onPageHide() {
    onVisibilityChanged(false)
  }

  /**
   * Sends onResumeShow when entry is true and onPause otherwise, both to the service registered
   * for the component's bizType; it does nothing without a component, a bizType or a service.
   */
  fun onAnchorLifecycleChanged(entry: Boolean) {
    currentComponent?.let { component ->
      if (entry) {
        val owner = FragmentFinder.getFragment(this)
        val fragment = FragmentFinder.getRealFragment(this)
        val aweme = contextSource.aweme()
        val source = contextSource
        component.bizType?.let { bizType ->
          TopBarServiceHelper.getServiceImpl(bizType)
            ?.onResumeShow(owner, fragment, component, aweme, source)
        }
      } else {
        val owner = FragmentFinder.getFragment(this)
        val fragment = FragmentFinder.getRealFragment(this)
        val aweme = contextSource.aweme()
        val source = contextSource
        component.bizType?.let { bizType ->
          TopBarServiceHelper.getServiceImpl(bizType)
            ?.onPause(owner, fragment, component, aweme, source)
        }
      }
    }
  }

  override fun onPagePause() {
    // The flag is set before forwarding so that the next onPageStart sends the matching resume.
    wasPaused = true
    onAnchorLifecycleChanged(false)
  }

  override fun isParentHostMatched(): Boolean {
    return isParentMatched
  }

  /**
   * The destroy callback must run while currentComponent is still set, and only then is the field
   * cleared.
   */
  override fun onDestroy() {
    super.onDestroy()
    currentComponent?.let { currentComponent ->
      TopBarServiceHelper.onComponentDestroy(
        FragmentFinder.getFragment(this),
        FragmentFinder.getRealFragment(this),
        currentComponent,
        contextSource.aweme(),
        contextSource,
      )
    }
    currentComponent = null
  }

  override fun onParentSet() {
    // Registers this assem under its owner for both page protocols, which is how onPageShow,
    // onPageHide and onPageReused reach it.
    super.onParentSet()
    ProtocolRegistry.register(
      AbilityLocator.getOwner(this),
      ICommentPageVisibilityProtocol::class.java,
      mutableListOf<ICommentPageVisibilityProtocol>(this)
    )
    ProtocolRegistry.register(
      AbilityLocator.getOwner(this),
      ICommentPageReusedProtocol::class.java,
      mutableListOf<ICommentPageReusedProtocol>(this)
    )
    //监听HeaderAnchor的Ability
    val parentFragment = CommentUtils.findParentHost(this) ?: return
    AbilityLocator.bindAbility(
      parentFragment,
      this,
      ICommentTopBarAbility::class.java,
      null,
      null,
    )
    isParentMatched = parentFragment == FragmentFinder.getFragment(this)?.let { FragmentUtils.findHost(it, null) }
  }

  override fun onPageReused(aweme: Aweme?) {
    val isUseAdAidIn2ndComment = ExposureHelper.isUseAdAidIn2ndComment(contextSource)
    // Re-renders only when the aweme or the ad-aid flag changed. Both start as null and false, so
    // a first call with no aweme and the flag off returns here and renders nothing.
    if (contextSource?.aweme() == currentAweme && lastCommentFlag == isUseAdAidIn2ndComment) return
    currentAweme = contextSource?.aweme()
    lastCommentFlag = isUseAdAidIn2ndComment
    //reset component first
    ViewUtils.setVisibility(View.GONE, LJJIZ())
    currentComponent?.let { currentComponent ->
      TopBarServiceHelper.onComponentDestroy(
        FragmentFinder.getFragment(this),
        FragmentFinder.getRealFragment(this),
        currentComponent,
        contextSource.aweme(),
        contextSource,
      )
    }
    currentComponent = null

    // Only the null check on currentComponent after the block turns this to false.
    var show = true
    run topBar@{
      // If LJJIZ() is not a ViewGroup, nothing renders and currentComponent stays null.
      val rootView = LJJIZ() as? ViewGroup ?: return@topBar
      // With the ad-aid flag on in the secondary comment page, the slot stays hidden.
      if (ExposureHelper.isUseAdAidIn2ndComment(contextSource)) {
        ViewUtils.setVisibility(View.GONE, LJJIZ())
        return@topBar
      }

      // The first candidate, which excludes the aweme's blacklisted bizType.
      val blacklistBizType = TopBarComponentManager.getBlacklistBizType(contextSource?.aweme())
      var newComponent = TopBarComponentManager.getComponent(
        contextSource?.aweme(),
        blacklistBizType,
        false
      )
      // With the priority config off, the initial candidate is kept only when the experiment is on
      // and the aid is unrecorded; every other case only tracks why nothing renders and then
      // leaves the block.
      if (!CommentTopBarPriorityConfig.isEnabled()) {
        val scid = contextSource?.aweme()?.aid
        val bizTypes = TopBarComponentManager.bizTypesMap[scid]
        val openConditionTopBarFlag = TopBarExperiment.isEnabled()
        val aid = contextSource?.aweme()?.aid
        // only an unrecorded aweme with the experiment on goes on to render
        if (!TopBarExperiment.isEnabled() || aid.isNullOrEmpty() ||
          TopBarComponentManager.bizTypesMap.containsKey(aid)
        ) {
          // Tracking here needs both the experiment and a recorded bizTypes entry for this aid;
          // otherwise the block exits silently.
          if (openConditionTopBarFlag && !bizTypes.isNullOrEmpty()) {
            val bizTypeList = TopBarComponentManager.parseBizTypes(bizTypes)
            if (ListCheck.isValid(bizTypeList)) {
              val allComponents = TopBarComponentManager.getComponentList(contextSource?.aweme(), false)
              val componentsByBiz = allComponents?.filter {
                bizTypeList != null && BizTypeMatcher.contains(it.bizType, bizTypeList)
              }
              if (allComponents == null || componentsByBiz.isNullOrEmpty()) {
                CommentLog.log("TopBarRefactor", "no new component for bizType = $bizTypeList")
                CommentTracker.commentTopBarFetch(
                  false,
                  TopBarEventCode.NO_NEW_COMPONENT_V2.value,
                  bizTypes,
                  null,
                  contextSource?.commonModel?.eventType,
                  contextSource?.aweme()
                )
              } else {
                // maxPriority is the largest index in allComponents among the components matching
                // the recorded bizTypes. With allComponents [A, B, C] and matches [A, C] it is 2.
                var maxPriority = -1
                for (component in componentsByBiz) {
                  val index = allComponents.indexOf(component)
                  if (index > maxPriority) {
                    maxPriority = index
                  }
                }
                val oldComponentPriority = allComponents.indexOf(newComponent)
                // A candidate at or below maxPriority, including one missing from the list (index
                // -1), is tracked as a priority mismatch. A null candidate, or one with a higher
                // index, is tracked as not meeting the condition.
                if (newComponent != null && oldComponentPriority <= maxPriority) {
                  if (ComponentListUtils.hasItems(componentsByBiz)) {
                    CommentTracker.commentTopBarFetch(
                      false,
                      TopBarEventCode.NEW_COMPONENT_PRIORITY_NOT_MATCH.value,
                      bizTypes,
                      newComponent,
                      contextSource?.commonModel?.eventType,
                      contextSource?.aweme()
                    )
                  }
                } else {
                  CommentLog.log("TopBarRefactor", "have new component but not meet condition")
                  CommentTracker.commentTopBarFetch(
                    false,
                    TopBarEventCode.NOT_MEET_NEW_COMPONENT_CONDITION.value,
                    bizTypes,
                    null,
                    contextSource?.commonModel?.eventType,
                    contextSource?.aweme()
                  )
                }
              }
            }
          }
          return@topBar
        }
      } else {
        // Priority mode replaces the first candidate entirely.
        newComponent = TopBarComponentManager.getPriorityComponent(contextSource?.aweme())
        // The fallback is built only when the priority pick is null, the fallback switch equals 1
        // and the experiment is on.
        if (newComponent == null &&
          FallbackComponentSwitch.setting.value == 1 &&
          TopBarExperiment.isEnabled()
        ) {
          newComponent = TopBarComponentManager.createFallbackComponent(
            FragmentFinder.getFragment(this),
            contextSource?.aweme(),
            contextSource?.eventType(),
            contextSource?.commonModel?.feedParam,
          )
        }
        // Marked even when no component was found, in which case a null bizType is passed.
        TopBarComponentManager.markComponent(
          contextSource?.aweme(),
          newComponent?.bizType,
          false,
        )
      }

      if (newComponent != null) {
        val aid = contextSource?.aweme()?.aid
        // A successful fetch is tagged NO_OLD_COMPONENT when oldComponentMap has no entry for this
        // aid; otherwise the code is null.
        val code = if (TopBarComponentManager.oldComponentMap[aid] == null) {
          TopBarEventCode.NO_OLD_COMPONENT.value
        } else {
          null
        }
        CommentTracker.commentTopBarFetch(
          true,
          code,
          null,
          newComponent,
          contextSource?.commonModel?.eventType,
          contextSource?.aweme()
        )
      }

      newComponent?.let { newTopBarComponent ->
        val bizType = newTopBarComponent.bizType
        val isCustomBiz: Boolean
        // Custom-view biz types skip text processing here and the icon and bind step below.
        if (bizType != null && TopBarComponentManager.customViewBizTypes.containsKey(bizType)) {
          isCustomBiz = true
        } else {
          isCustomBiz = false
          TopBarTextProcessor.process(newTopBarComponent)
        }

        ViewUtils.setVisibility(View.VISIBLE, LJJIZ())

        val customView = newTopBarComponent.bizType?.let { TopBarServiceHelper.getServiceImpl(it) }
          ?.createCustomizeTopBarView(
            customContainer?.context,
            contextSource?.aweme(),
            contextSource,
          )

        // Both containers are hidden and the custom one is emptied first, so exactly one container
        // ends up visible for the new component.
        customContainer?.let { ViewUtils.updateVisibility(View.GONE, it) }
        topBarContainer?.let { ViewUtils.updateVisibility(View.GONE, it) }
        customContainer?.let { ViewUtils.removeAllChildren(it) }
        val custom = customContainer
        if (customView != null && custom != null) {
          ViewUtils.updateVisibility(View.VISIBLE, custom)
          customContainer?.addView(customView)
        } else {
          topBarContainer?.let { ViewUtils.updateVisibility(View.VISIBLE, it) }
          val topContainer = topBarContainer
          if (topBarView == null && topContainer != null) {
            // The preloader is tried first; a null result falls back to plain inflation into the
            // same container, and topBarView is then found from the root.
            if (LayoutPreloader.inflate(
                rootView.context,
                rootView.context,
                R.layout.ahc,
                topContainer,
                true
              ) == null
            ) {
              ViewUtils.inflate(
                R.layout.ahc,
                ViewUtils.getLayoutInflater(rootView.context),
                topContainer,
              )
            }
            topBarView = rootView.findViewById(R.id.eoa)
          }
        }

        // Set before the register callback and before binding, and set for custom views too, so
        // later lifecycle and refresh calls see this component.
        this.currentComponent = newTopBarComponent
        // Handler binding is skipped for the "comment_activity" component name.
        if (newTopBarComponent.name != "comment_activity") {
          ComponentRegistry.handlers[ComponentRegistry.buildKey(
            newTopBarComponent.bizType, newTopBarComponent.name
          )]?.bind(newTopBarComponent.bizId)
        }
        // 注册component动作
        TopBarServiceHelper.onComponentRegister(
          FragmentFinder.getFragment(this),
          FragmentFinder.getRealFragment(this),
          newTopBarComponent,
          contextSource?.aweme(),
          contextSource,
        )
        if (!isCustomBiz) {
          // A null answer from the service is treated as the light style.
          val isDark = TopBarServiceHelper.isDarkStyle(
            FragmentFinder.getFragment(this),
            FragmentFinder.getRealFragment(this),
            newTopBarComponent,
            contextSource.aweme(),
            contextSource,
          ) ?: false
          val source = contextSource
          // The head icon and the tail icon are handled alike: local icons with a localType get
          // their drawable from the biz service before bind.
          for (icon in listOf(newTopBarComponent.icon, newTopBarComponent.tailIcon)) {
            if (icon != null && icon.isLocal() == true && icon.localType != null) {
              icon.setLocalResDrawable(
                TopBarServiceHelper.getBizLocalIcon(
                  LJJIZ().context,
                  icon.localType,
                  newTopBarComponent,
                  source?.aweme(),
                  source,
                )
              )
            }
          }

          topBarView?.bind(
            newTopBarComponent,
            isDark,
            TopBarCallback(newTopBarComponent, this),
          )
        }
      }
    }
    if (currentComponent == null) {
      show = false
      // With the priority config off, a missing component returns without touching hasHeaderAnchor
      // or the page ability, so their previous values stay.
      if (!CommentTopBarPriorityConfig.isEnabled()) return
    }

    contextSource?.staticModel?.let {
      it.hasHeaderAnchor = show
    }
    AbilityLocator.findAbility(
      AbilityLocator.getOwner(this),
      ICommentPageAbility::class.java,
      null
    )?.let {
      // The page is told about a 48dp header when the bar is shown and 0 when it is not, and
      // scrolling is enabled only when shown.
      val headerHeight = if (show) DimensionUtils.dp2px(LJJIZ(), 48) else 0
      it.selectComment(headerHeight, show)
    }
    AbilityLocator.findAbility(
      AbilityLocator.getOwner(this),
      ICommentPageAbility::class.java,
      null
    )?.setScrollEnabled(show)
  }


  /**
   * Acts only on the current component with the same bizType and bizId. Any nonzero visibility
   * check result removes it from the manager, hides the slot and clears currentComponent.
   */
  override fun refreshComponent(bizType: Int, bizId: String?) {
    currentComponent?.let { component ->
      if (component.bizType != bizType || component.bizId != bizId) return@let
      if (TopBarComponentManager.checkComponentVisibility(
          FragmentFinder.getFragment(this),
          contextSource?.aweme(),
          contextSource,
          component,
          false,
        ) != 0
      ) {
        TopBarComponentManager.removeComponent(contextSource?.aweme())
        ViewUtils.setVisibility(View.GONE, LJJIZ())
        currentComponent = null
      }
    }
  }

  override fun updateComponentText(
    bizType: Int,
    bizId: String?,
    model: Aweme?,
    title: CommentTopBarText?,
    titlePrefix: CommentTopBarText?,
    titleSeparator: CommentTopBarText?,
    descPrefix: CommentTopBarText?,
    separator: CommentTopBarText?,
    descSuffix: CommentTopBarText?,
    descTail: CommentTopBarText?,
  ) {
    // Updates apply only if the bizType and bizId match and the model's aid matches the page's
    // aweme, so stale updates for another video are ignored.
    currentComponent?.let { component ->
      if (component.bizType != bizType || component.bizId != bizId) return@let
      if (model?.aid != contextSource?.aweme()?.aid) return@let
      // refresh
      title?.let { component.setTitle(it) }
      titlePrefix?.let { component.setTitlePrefix(it) }
      titleSeparator?.let { component.setTitleSeparator(it) }
      descPrefix?.let { component.setDescPrefix(it) }
      separator?.let { component.setSeparator(it) }
      descSuffix?.let { component.setDescSuffix(it) }
      descTail?.let { component.setDescTail(it) }
      // The text is processed again before the view reads it, mirroring what onPageReused does
      // before bind.
      TopBarTextProcessor.process(component)
      // Only the standard view is updated; a component shown as a custom view has no topBarView to
      // refresh.
      topBarView?.let {
        it.updateTitle(component.title, component.titleSeparator, component.titlePrefix)
        it.updateDesc(
          component.descPrefix,
          component.descSuffix,
          component.separator,
          component.tailIcon,
          component.descTail
        )
      }
    }
  }

  fun onVisibilityChanged(entry: Boolean) {
    // These two show dispatches run on entry only when the switch equals 1 and the priority config
    // is on, and they run even when no component is shown.
    if (entry && TopBarSwitch.setting.value == 1) {
      val enable = CommentTopBarPriorityConfig.isEnabled()
      if (enable) {
        val aweme = contextSource?.aweme()
        val eventType = contextSource?.commonModel?.eventType
        val tabName = contextSource?.commonModel?.tabName
        val pageType = contextSource?.commonModel?.pageType
        val searchPosition = SearchPositionUtils.getSearchPosition(eventType)
        val isPhoto = aweme != null && aweme.isPhotoMode()
        // Falls back to the component name when the bizType has no tag.
        val tikBotRoomId = TopBarComponentManager.getTikbotTag(currentComponent?.bizType)
          ?: currentComponent?.name

        SettingsService.instance.dispatchTopBarShow(
          aweme,
          tikBotRoomId,
          eventType,
        )

        AwemeTrackHelper.instance.dispatchTopBarShow(
          aweme,
          pageType,
          searchPosition,
          tabName,
          isPhoto,
        )
      }
    }

    // Everything below needs a rendered component.
    val component = currentComponent ?: return
    if (entry) {
      val aweme = contextSource?.aweme()
      val source = contextSource
      currentComponent?.let { shownComponent ->
        // anchor show event
        val owner = FragmentFinder.getFragment(this)
        TopBarServiceHelper.onComponentShow(
          owner,
          FragmentFinder.getRealFragment(this),
          shownComponent,
          contextSource.aweme(),
          contextSource,
        )
        val showOwner = FragmentFinder.getFragment(this)
        val showFragment = FragmentFinder.getRealFragment(this)
        val showAweme = contextSource.aweme()
        val showSource = contextSource
        // tako/component show event
        val mergedParams = shownComponent.bizType?.let { bizType ->
          val params = HashMap<String, String>()
          TopBarServiceHelper.getServiceImpl(bizType)
            ?.appendShowEventParams(showOwner, showFragment, shownComponent, showAweme, showSource)
            ?.forEach { (key, value) -> params[key] = value }
          params
        }

        CommentTracker.sendComponentShow(
          shownComponent, source?.commonModel?.eventType,
          aweme, mergedParams
        )

        // The named show event merges the tracer info with the service params, the latter
        // overriding on the same key.
        shownComponent.name?.let {
          CommentTracker.sendEvent(
            aweme,
            "comment_top_component_show",
            it,
            source?.commonModel?.eventType,
            buildTracerParams(shownComponent, mergedParams)
          )
        }
      }

      // The trigger fires only when a real fragment exists and the registered service also
      // implements ICommentLifeCycleTrigger.
      FragmentFinder.getRealFragment(this)?.let { fragment ->
        (ServiceManager.get().getService(ICommentTopBarAbilityService::class.java) as? ICommentLifeCycleTrigger)
          ?.onTriggerCommentTopBarShow(
            fragment,
            contextSource?.aweme(),
            contextSource,
            component
          )
      }
    } else {
      // anchor hide event
      val owner = FragmentFinder.getFragment(this)
      val fragment = FragmentFinder.getRealFragment(this)
      val aweme = contextSource.aweme()
      val source = contextSource
      // The hide and dark-ended callbacks need a bizType; the lifecycle hide trigger below runs
      // regardless of it.
      component.bizType?.let { bizType ->
        TopBarServiceHelper.getServiceImpl(bizType)
          ?.onComponentHide(owner, fragment, component, aweme, source)
        TopBarServiceHelper.onComponentDarkEndedAction(
          owner,
          fragment,
          component,
          aweme,
          source,
          TopBarHideCallback(
            owner,
            fragment,
            component,
            aweme,
            source
          )
        )
      }
      FragmentFinder.getRealFragment(this)?.let { realFragment ->
        (ServiceManager.get().getService(ICommentTopBarAbilityService::class.java) as? ICommentLifeCycleTrigger)
          ?.onTriggerCommentTopBarHide(
            realFragment,
            contextSource?.aweme(),
            contextSource,
            component
          )
      }
    }
  }

  override fun onTopBarReset() {
  }
}
