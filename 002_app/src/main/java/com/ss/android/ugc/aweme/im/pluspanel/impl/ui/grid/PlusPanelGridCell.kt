/*
 * Binds one plus panel entry to a grid cell: a title, an icon from a local tux icon, an animation
 * view or a remote image, a click handler, and at most one kind of guidance. That guidance is
 * either a forced badge or frequency-gated red dot, icon flip and tooltip. The container
 * background follows the chat wallpaper state through a coroutine collected in the fragment's view
 * lifecycle scope. Asynchronous work is tied to the generation counter, which
 * dismissTransientViews bumps on every bind and on detach. Queued guidance actions and red-dot
 * predicates compare against it, and tooltips also check that their popup is still the current
 * one.
 */
package com.ss.android.ugc.aweme.im.pluspanel.impl.ui.grid

import app.ui.AttrResolver
import app.ui.DarkModeChecker
import app.ui.DimensionUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.FragmentAbilityUtils
import app.ui.FrequencyGate2
import app.ui.FrequencyParam
import app.ui.GradientDrawableBuilder
import app.ui.IconResolver
import app.ui.ImageLoader
import app.ui.LottieAnimationView
import app.ui.PlusPanelBadgeType
import app.ui.PlusPanelGridCellClick
import app.ui.PlusPanelItem
import app.ui.PlusPanelReporter
import app.ui.PopupDialog
import app.ui.ScaleType2
import app.ui.ScopeFinder
import app.ui.SheetAnimator
import app.ui.TooltipHelper
import app.ui.TuxIconParams
import app.ui.ViewAttachHelper
import app.ui.ViewUtils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.strategy.businessconfig.Icon
import com.ss.android.ugc.aweme.im.strategy.businessconfig.IconFlipParam
import com.ss.android.ugc.aweme.im.strategy.businessconfig.RedDotParam
import com.ss.android.ugc.aweme.im.strategy.businessconfig.ResType
import com.ss.android.ugc.aweme.im.strategy.businessconfig.TooltipParam

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class PlusPanelGridCell : PowerCell<PlusPanelItem>() {
  var iconView: TuxIconView? = null
  /**
   * Created lazily by bindIcon on the first remote image or animation, added to the container
   * once, and reused on later binds; null until then.
   */
  var imageView: SmartImageView? = null
  var lottieView: LottieAnimationView? = null
  var titleView: TuxTextView? = null

  /**
   * Generation counter to invalidate stale async callbacks when cell is rebound.
   */
  var generation = 0

  /**
   * Set on each bind; reportItemEvent and the awaitLayout lookup in showTooltipWhenLaidOut read
   * it.
   */
  var itemData: PlusPanelItem? = null

  /**
   * Kept so dismissTransientViews can remove the red dot from the container overlay.
   */
  var redDotDrawable: Drawable? = null

  /**
   * Wallpaper collector; cancelled and replaced if onItemViewCreated runs again, so only one
   * collector updates the background.
   */
  var wallpaperJob: Job? = null

  /**
   * Does nothing before the first bind, since itemData is still null.
   */
  fun reportItemEvent(eventName: String) {
    val item = itemData ?: return
    PlusPanelReporter.reportEvent(
      item.sessionInfo,
      eventName,
      PlusPanelReporter.stateKey(item.itemState)
    )
  }

  override fun getLayoutId(): Int = R.layout.cva

  var
      container: FrameLayout? = null


  override fun onItemViewCreated() {
    // Must be found first, because applyBackground and addToContainer do nothing while the
    // container is null.
    container = itemView.findViewById(R.id.kx8)
    val wallpaperAbility =
      currentFragment?.let { fragment ->
        ScopeFinder.findScope(
          FragmentAbilityUtils.getAbilityOwner(fragment, null),
          ChatRoomScope::class.java
        )?.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility
      }
    // Paints the current wallpaper state at once, so the cell has a background before the first
    // emission; with no fragment or ability the non-highlighted color is used.
    applyBackground(wallpaperAbility?.wallpaperState()?.value == true)
    val lifecycleOwner = currentFragment?.viewLifecycleOwnerLiveData?.value
    // Without a view lifecycle owner or the wallpaper ability, the background is set only once and
    // does not follow later wallpaper changes.
    if (lifecycleOwner != null && wallpaperAbility != null) {
      wallpaperJob?.cancel(null)
      wallpaperJob =
        lifecycleOwner.lifecycleScope
          .launch {
            wallpaperAbility.wallpaperState().collect { useLightMode ->
              applyBackground(useLightMode)
            }
          }
    }

    iconView = itemView.findViewById(R.id.kx_)
    titleView = itemView.findViewById(R.id.kx9)

    // Icon and title are dimmed to 0.72 alpha; addToContainer gives added image and animation
    // views the same value.
    iconView?.let { ViewUtils.setIconViewAlpha(it, 0.72f) }
    titleView?.let { ViewUtils.setTextViewAlpha(it, 0.72f) }
  }

  /**
   * Whether the icon view currently shows a flipped-in drawable.
   */
  var iconLoaded = false

  /**
   * Shows the icon in at most one of three views, in priority order: a tux icon resolved from
   * localResKey, else an animation view when resType is LOTTIE, else a remote image, both of the
   * latter from resUrl. A null icon, or a key that does not resolve with no URL, leaves all three
   * hidden.
   */
  fun bindIcon(icon: Icon?, isBusinessEntry: Boolean) {
    // Reset icon loaded state.
    iconLoaded = false
    // Hide all icon views.
    iconView?.let { ViewUtils.setVisibility(View.GONE, it) }
    imageView?.let { ViewUtils.setVisibility(View.GONE, it) }
    lottieView?.let {
      it.cancelAnimation()
      ViewUtils.setVisibility(View.GONE, it)
    }

    if (icon == null) return
    // Resolve the local tux icon from its resource key.
    val iconSpec = icon.localResKey?.ifEmpty { null }
      ?.let {
        // A resolution failure becomes null and falls through to the resUrl path instead of
        // throwing.
        runCatching {
          IconResolver.resolveIcon(itemView.context, "tux://icon?token=$it&from=im-plus_panel_mock")
        }.getOrNull()
      }
    if (iconSpec != null) {
      iconView?.let {
        it.setIconRes(iconSpec.iconRes)
        it.setTintColorRes(R.attr.a2a)
        ViewUtils.setVisibility(View.VISIBLE, it)
      }
      return
    }

    // Use resUrl for icon display.
    val url = icon.resUrl
    if (url.isNullOrEmpty()) {
      return
    }

    if (icon.resType == ResType.LOTTIE) {
      // Created once, added to the container and reused on later binds.
      val lottie = lottieView
        ?: LottieAnimationView(itemView.context).also {
          lottieView = it
          addToContainer(it)
        }
      lottie.repeatCount = -1
      lottie.setAnimationFromUrl(url)
      ViewUtils.setVisibility(View.VISIBLE, lottie)
      lottie.playAnimation()
    } else {
      val image = imageView ?: SmartImageView(itemView.context).also {
        imageView = it
        addToContainer(it)
      }
      val request = ImageLoader.load(url)
      request.callerId("PlusPanelGridCell")
      request.into(image)
      ViewUtils.display(request)
      image.setActualImageScaleType(ScaleType2.FIT_CENTER)
      // Business entries get the theme color from R.attr.a2a as an SRC_IN filter; other entries
      // pass a null filter. Because the image view is reused, the filter is set on every bind.
      val themeTintColor = if (isBusinessEntry) AttrResolver.resolveColor(
        R.attr.a2a,
        image.context
      ) else null
      image.hierarchy?.setActualImageColorFilter(themeTintColor?.let {
        PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)
      })
      ViewUtils.setVisibility(View.VISIBLE, image)
    }
  }

  /**
   * Shows the given drawable in the icon view in place of the image and lottie views.
   */
  fun showFlippedIcon(drawable: Drawable) {
    imageView?.let { ViewUtils.setVisibility(View.GONE, it) }
    lottieView?.let {
      it.cancelAnimation()
      ViewUtils.setVisibility(View.GONE, it)
    }
    iconView?.let {
      it.setImageDrawable(drawable)
      ViewUtils.setVisibility(View.VISIBLE, it)
    }
    iconLoaded = true
  }

  /**
   * Applies the rounded container background; the highlighted color is used only with a wallpaper outside dark mode.
   */
  fun applyBackground(hasWallpaper: Boolean) {
    // Example: wallpaper on in light mode gives R.attr.a27; wallpaper on in dark mode, or no
    // wallpaper, gives R.attr.a25.
    val highlighted = hasWallpaper && !DarkModeChecker.isDarkMode(itemView.context)
    container?.let {
      val builder = GradientDrawableBuilder()
      builder.cornerRadius = DpConverter.dpToPx(32)
      builder.colorAttr = if (highlighted) R.attr.a27 else R.attr.a25
      it.background = builder.build(itemView.context)
    }
  }

  /**
   * Add a child view to the container FrameLayout with centering layout params.
   */
  fun addToContainer(child: android.view.View) {
    ViewUtils.setViewAlpha(child, 0.72f)
    // Square size from R.dimen.a4j, centered in the container; nothing is added if the container
    // was not found.
    val sizePx = DimensionUtils.getPixelSize(
      itemView.resources,
      R.dimen.a4j
    )
    container?.addView(
      child,
      FrameLayout.LayoutParams(sizePx, sizePx, Gravity.CENTER)
    )
  }

  /**
   * Sets title, icon and click listener, then clears what the previous item left before choosing
   * guidance. A non-null badgeType forces one decoration without frequency checks and excludes
   * guidanceState. Otherwise guidance is shown only when it names an anchor button.
   */
  override fun onBindItemView(item: PlusPanelItem) {
    this.itemData = item
    val state = item.itemState

    // Text
    titleView?.text = state.title
    // Icon
    bindIcon(state.icon, state.isBusinessEntry())
    ViewUtils.setOnClickListener(PlusPanelGridCellClick(this, item), itemView)

    // Guidance: dismiss previous transient views (tooltip popup, red dot drawable)
    // before showing anything new.
    dismissTransientViews()
    val badgeType = item.badgeType
    if (badgeType != null) {
      when (badgeType) {
        PlusPanelBadgeType.RED_DOT -> {
          // Without a container the bind ends here, since there is nothing to draw the red dot on.
          val c = container ?: return
          val gen = generation
          // The predicate stays true only until the next dismissTransientViews bumps generation.
          redDotDrawable = ViewAttachHelper.attachRedDot(c) {
            gen == generation
          }
        }

        // Kinds 1, 2 and 3 stand for the text, image-on-top and image-on-left badges; showTooltip
        // adds an image icon only for kinds 2 and 3.
        PlusPanelBadgeType.TOOLTIP_TEXT -> showTooltip(1)
        PlusPanelBadgeType.TOOLTIP_IMAGE_TOP -> showTooltip(2)
        PlusPanelBadgeType.TOOLTIP_IMAGE_LEFT -> showTooltip(3)
        PlusPanelBadgeType.ICON_FLIP -> {
          // Shows the gift tux icon in the icon view, with no frequency check and no recordShow.
          val iconFlipTarget = Icon(null, null, GIFT_ICON_NAME, null)
          loadIconDrawable(iconFlipTarget) { drawable ->
            drawable?.let { showFlippedIcon(it) }
          }
        }
      }
    }else
    // Guidance
    item.guidanceState
      ?.takeIf { it.anchorButtonId != null }
      ?.let {
        // The frequency key is guidanceId unless it is null or blank, else anchorButtonId; the !!
        // cannot fail because the takeIf above required a non-null anchorButtonId.
        val frequencyControlKeyToTrack = (it.guidanceId?.takeIf { it.isNotBlank() } ?: it.anchorButtonId)!!
        // Apply frequency control: drop guidance types whose show limit is exceeded.
        val fq = frequencyControlKeyToTrack
        // Each guidance type is checked against its own limit now but recorded only inside its
        // action, so a type dropped by a rebind does not count as shown.
        val isRedDotAllowed: RedDotParam? =
          it.redDot?.takeIf {
            getFrequencyController().shouldShow(fq, FrequencyParam.RED_DOT, it.frequencyControl)
          }
        val isLaunchIconFlipAllowed: IconFlipParam? =
          it.iconFlip?.takeIf {
            getFrequencyController().shouldShow(fq, FrequencyParam.ICON_FLIP, it.frequencyControl)
          }
        val isTooltipAllowed: TooltipParam? =
          it.tooltip?.takeIf {
            getFrequencyController().shouldShow(fq, FrequencyParam.TOOLTIP, it.frequencyControl)
          }

        // Guidance actions are queued and run together once every async load has finished,
        // unless the cell has been rebound or detached in the meantime.
        val targetGeneration = generation
        // pendingAsyncCount counts loads still running, and presentationStarted stays false until
        // every load has been started, so a synchronous callback cannot run the queue early.
        // Example: a local-key icon flip calls back at once, taking the count from 1 to 0, but
        // dispatch waits. The tooltip then raises the count to 1, and step 4 still waits. When the
        // tooltip callback brings it back to 0, the red dot, flip and tooltip actions run
        // together.
        val pendingActions = mutableListOf<() -> Unit>()
        var pendingAsyncCount = 0
        var presentationStarted = false

        // 1. Red-dot
        if (isRedDotAllowed != null) {
          pendingActions += {
            redDotDrawable = container?.let { layout ->
              ViewAttachHelper.attachRedDot(layout) { targetGeneration == generation }
            }
            getFrequencyController().recordShow(fq, FrequencyParam.RED_DOT)
          }
        }
        // 2. Icon-flip — apply with loaded drawable
        isLaunchIconFlipAllowed?.let { item ->
          pendingAsyncCount++
          loadIconDrawable(item.icon) { drawable ->
            pendingActions += {
              drawable?.let { showFlippedIcon(it) }
              getFrequencyController().recordShow(fq, FrequencyParam.ICON_FLIP)
            }
            pendingAsyncCount--
            dispatchPendingGuidanceActions(
              pendingActions = pendingActions,
              isPresentationStarted = presentationStarted,
              pendingAsyncCount = pendingAsyncCount,
              targetGeneration = targetGeneration,
              cell = this@PlusPanelGridCell,
            )
          }
        }

        // 3. Tooltip — prepared asynchronously, shown once the item view has been laid out.
        isTooltipAllowed?.let { tooltipParam ->
          pendingAsyncCount++
          TooltipHelper.preloadTooltip(itemView.context, tooltipParam) {
            // The tooltip action waits for layout again, and recordShow runs only if that popup is
            // actually shown.
            pendingActions += {
              showTooltipWhenLaidOut(tooltipParam, null) {
                getFrequencyController().recordShow(fq, FrequencyParam.TOOLTIP)
              }
            }
            pendingAsyncCount--
            dispatchPendingGuidanceActions(
              pendingActions = pendingActions,
              isPresentationStarted = presentationStarted,
              pendingAsyncCount = pendingAsyncCount,
              targetGeneration = targetGeneration,
              cell = this@PlusPanelGridCell,
            )
          }
        }

        // 4. Run the queued actions now if no async load is pending.
        presentationStarted = true
        // Runs the queue here when no async load was requested, or when every load already called
        // back synchronously.
        dispatchPendingGuidanceActions(
          pendingActions = pendingActions,
          isPresentationStarted = presentationStarted,
          pendingAsyncCount = pendingAsyncCount,
          targetGeneration = targetGeneration,
          cell = this@PlusPanelGridCell,
        )
      }
  }

  /**
   * Bumping generation invalidates queued guidance and red-dot predicates; nulling tooltipPopup
   * makes a tooltip still waiting for layout skip its show.
   */
  fun dismissTransientViews() {
    generation++
    val drawable = redDotDrawable
    if (drawable != null) {
      container?.overlay?.remove(drawable)
    }
    redDotDrawable = null
    tooltipPopup?.dismiss()
    tooltipPopup = null
  }

  /**
   * A detached cell drops its decorations and pending guidance; only the next bind builds them
   * again.
   */
  override fun onViewDetachedFromWindow() {
    super.onViewDetachedFromWindow()
    dismissTransientViews()
  }

  /**
   * Resolve a [Icon] into a [android.graphics.drawable.Drawable]
   * (a tux icon or a remotely loaded one) and deliver it via [callback].
   */
  fun loadIconDrawable(
    icon: Icon?,
    callback: (Drawable?) -> Unit,
  ) {
    // Null icon, unresolvable local key and missing URL deliver null synchronously, and a resolved
    // local key delivers its drawable synchronously. Only the remote path returns through
    // SheetAnimator.loadDrawable.
    if (icon == null) {
      callback(null)
      return
    }
    val resKey = icon.localResKey
    // A non-empty local key is final here: if it cannot be resolved the callback gets null and no
    // URL is tried, unlike in bindIcon.
    if (!resKey.isNullOrEmpty()) {
      val iconSpec = runCatching {
        IconResolver.resolveIcon(itemView.context, "tux://icon?token=$resKey&from=im-plus_panel_mock")
      }.getOrNull()
      val drawable = if (iconSpec != null) {
        val tooltipIconColorRes = R.attr.a2a
        TuxIconParams().apply {
          iconRes = iconSpec.iconRes
          colorResAttr = tooltipIconColorRes
        }.resolve(itemView.context)
      } else {
        null
      }
      callback(drawable)
      return
    }
    // Otherwise load the icon from its remote source.
    val iconUrl = SheetAnimator.resolveIconUrl(
      itemView.context,
      icon
    )
    if (iconUrl == null) {
      callback(null)
      return
    }
    SheetAnimator.loadDrawable(iconUrl) { drawable ->
      callback(drawable)
    }
  }

  // ── Frequency-controlled guidance ──

  /**
   * Frequency controller that decides whether a guidance type may be shown for a guidance key.
   */
  var frequencyController: FrequencyGate2? = null

  /**
   * Read once per cell at construction; a negative value selects the lazy holder, and any other
   * value selects the nullable field.
   */
  val frequencyControllerMode: Int = FeatureFlags52.value

  val lazyFrequencyController: Lazy<FrequencyGate2>? =
    if (frequencyControllerMode < 0) lazy {
      FrequencyGate2(0)
    } else null
  /**
   * Either branch creates one FrequencyGate2(0) per cell on the first call and returns it
   * afterwards; the !! is reached only for a negative mode, where the lazy holder exists.
   */
  fun getFrequencyController(): FrequencyGate2 = if (frequencyControllerMode < 0) {
    this@PlusPanelGridCell.lazyFrequencyController!!.value
  } else {
    frequencyController ?: FrequencyGate2(0)
      .also { frequencyController = it }
  }

  /**
   * Most recently created popup; showTooltipWhenLaidOut compares against it so an outdated popup
   * is not shown.
   */
  var tooltipPopup: PopupDialog? = null

  fun showTooltip(kind: Int) = showTooltipWhenLaidOut(
    param = TooltipParam(
      kind,
      "Tap the + to share photos, go live, send gifts and explore more new tools.",
      null,
      4000L,
      null
    ),
    imageIconName = if (kind == 1) null else "IconImageStack",
    onPresented = {},
  )

  /**
   * Creates the popup at once but shows it only after layout. It uses the item's awaitLayout hook
   * when given, shows immediately when the view is laid out with no pending layout request, and
   * otherwise waits for the next layout pass through a listener that removes itself.
   */
  fun showTooltipWhenLaidOut(
    param: TooltipParam,
    imageIconName: String?,
    onPresented: () -> Unit
  ) {
    val popup = TooltipHelper.createTooltip(
      itemView,
      param,
      imageIconName,
    )
    tooltipPopup = popup
    val onTooltipReady: () -> Unit = {
      if (tooltipPopup === popup) {
        popup.show()
        onPresented()
      }
    }
    val awaitLayout = itemData?.awaitLayout
    if (awaitLayout != null) {
      awaitLayout { onTooltipReady() }
    } else if (itemView.isLaidOut && !itemView.isLayoutRequested) {
      onTooltipReady()
    } else {
      itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          view: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          view.removeOnLayoutChangeListener(this)
          onTooltipReady()
        }
      })
    }
  }

  companion object {
    private const val GIFT_ICON_NAME = "IconGift"

    /**
     * Runs and clears the queue only when every load has been started and finished and the cell's
     * generation still matches. Clearing keeps a later call from running the same actions twice.
     * Generation only grows, so after a mismatch the actions never run.
     */
    fun dispatchPendingGuidanceActions(
      pendingActions: MutableList<() -> Unit>,
      isPresentationStarted: Boolean,
      pendingAsyncCount: Int,
      targetGeneration: Int,
      cell: PlusPanelGridCell,
    ) {
      if (!isPresentationStarted
        || pendingAsyncCount > 0
        || targetGeneration != cell.generation
        ) return
      pendingActions.forEach { action -> action() }
      pendingActions.clear()
    }
  }

}
