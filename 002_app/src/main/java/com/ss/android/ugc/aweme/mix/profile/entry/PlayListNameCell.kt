/*
 * Shows one playlist-name entry in a PowerList and keeps the entries' button widths in step
 * through the shared PlayListWidthConfig. Creation picks a layout from the compact-mode and
 * experiment flags. Binding either shows a title row or styles an ActionButton, reports analytics
 * once per item and routes clicks to MixManager.goPlayList. For manage entries, and for all
 * entries when compact mode and the experiment are both off, a pre-draw listener runs adjustWidth,
 * which reads and writes the shared widthLimited and widthFixed flags so entries settle on a
 * common width. onConfigurationChanged re-arms that listener, and onDestroy removes it when post
 * mode is on.
 */
package com.ss.android.ugc.aweme.mix.profile.entry

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnPreDrawListener
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ActionButton
import app.ui.ActivityTracker
import app.ui.AttrResolver
import app.ui.CellLifecycleCallback
import app.ui.ContextUtils
import app.ui.EntryExperiment
import app.ui.FeatureFlags
import app.ui.ListItem
import app.ui.ListenerRegistry
import app.ui.MaskType
import app.ui.MixAnalytics
import app.ui.PlayListNameItem
import app.ui.PlayListWidthConfig
import app.ui.SearchParam
import app.ui.ServiceLocator
import app.ui.StyleFlags
import app.ui.ViewMaskHelper
import app.ui.ViewUtils
import app.ui.dp
import app.ui.px
import app.ui.setPaddingInsets
import app.ui.setPaddingRtl
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IPostModeService
import java.lang.ref.WeakReference

/** 播放列表名称 Cell */
class PlayListNameCell : PowerCell(), CellLifecycleCallback {

	/**
	 * Last item and button that went through the button-styling branch of onBindItemView;
	 * onConfigurationChanged does nothing while either is null.
	 */
	var boundItem: PlayListNameItem? = null
	var button: ActionButton? = null
	/**
	 * Set only when the experiment layout is inflated outside compact mode; otherwise they stay
	 * null and bind's safe calls skip them.
	 */
	var container: LinearLayout? = null
	var dividerView: View? = null
	var titleView: TuxTextView? = null
	/**
	 * Weakly holds the most recently added pre-draw listener, so a later bind or configuration
	 * change can remove it before adding a new one.
	 */
	var preDrawListener: WeakReference<OnPreDrawListener?> = WeakReference(null)

	override fun onCreateItemView(parent: ViewGroup): View {
		val activity = ContextUtils.findActivity(parent.context)
		// Registers this cell under the hosting activity's hash code, or under -1 when no activity
		// is found from the context.
		ActivityTracker.track(activity?.hashCode() ?: -1, this)
		// em5 is used only when the experiment is on and compact mode is off; every other
		// combination inflates em3.
		val layoutId = if (FeatureFlags.isCompactMode() || !EntryExperiment.isEnabled()) {
			online.lihon.tiktok.R.layout.em3
		} else {
			online.lihon.tiktok.R.layout.em5
		}
		val root = ViewUtils.inflate(ViewUtils.getInflater(parent.context), layoutId, parent, false)
		// Compact mode returns early with a 32dp-minimum playlist-icon button, so the title-row
		// fields stay null.
		if (FeatureFlags.isCompactMode()) {
			val button = root.findViewById<ActionButton>(online.lihon.tiktok.R.id.lot)
			button.setMinWidth(px(dp(32)))
			button.setButtonStartIcon(online.lihon.tiktok.R.raw.icon_exp_profile_exp_icon_playlist_fill)
			button.setIconTintColorRes(online.lihon.tiktok.R.attr.a0o)
			return root
		}
		if (EntryExperiment.isEnabled()) {
			container = root.findViewById(online.lihon.tiktok.R.id.rgo)
			dividerView = root.findViewById(online.lihon.tiktok.R.id.gaf)
			titleView = root.findViewById(online.lihon.tiktok.R.id.rgp)
		}
		root.findViewById<TextView>(online.lihon.tiktok.R.id.lot)
			.minWidth = PlayListWidthConfig.minWidth
		return root
	}

	override fun onBindItemView(item: ListItem) {
		// The cast throws if any other item type is bound to this cell.
		val data = item as PlayListNameItem
		val button = itemView.findViewById<ActionButton>(online.lihon.tiktok.R.id.lot)
		// Experiment layout only: items without showManage show the title row and hide the button,
		// and items with showManage do the reverse and also hide the divider.
		if (!FeatureFlags.isCompactMode() && EntryExperiment.isEnabled()) {
			if (!data.showManage) {
				titleView?.setText(data.title)
				ViewMaskHelper.setMask(itemView, MaskType.ALPHA, 0.0f)
				ViewUtils.setButtonVisibility(button, View.GONE)
				container?.let { ViewUtils.setContainerVisibility(View.VISIBLE, it) }
				if (data.hideDivider) {
					dividerView?.let { ViewUtils.setDividerVisibility(View.GONE, it) }
				} else {
					dividerView?.let { ViewUtils.setDividerVisibility(View.VISIBLE, it) }
				}
				if (data.showPadding && !data.isFirst) {
					container?.setPaddingRtl(px(dp(4)), 0, px(dp(12)), 0)
				}
			} else {
				ViewUtils.setButtonVisibility(button, View.VISIBLE)
				container?.let { ViewUtils.setContainerVisibility(View.GONE, it) }
				dividerView?.let { ViewUtils.setDividerVisibility(View.GONE, it) }
			}
		}
		// Chooses the button to style: the root view in the em3 layout, the lot button in the
		// experiment layout only when showManage is set, otherwise none.
		val targetButton = if (FeatureFlags.isCompactMode() || !EntryExperiment.isEnabled()) {
			itemView as? ActionButton
		} else {
			if (data.showManage) button else null
		}
		targetButton?.let { buttonView ->
			boundItem = data
			this.button = buttonView
			if (!FeatureFlags.isCompactMode()) {
				buttonView.setIconTintColorRes(online.lihon.tiktok.R.attr.a2a)
			}
			buttonView.setText(data.title)
			ServiceLocator.ensureInitialized()
			(ServiceLocator.instance.getUserService().getCurUserId() == data.userId)

			// Manage entries get a 28dp-high button with 4dp vertical padding, text size 13 and a
			// 16dp icon.
			if (data.showManage) {
				buttonView.setPaddingRtl(null, px(dp(4)), null, px(dp(4)))
				buttonView.setHeight(px(dp(28)))
				buttonView.setTextSize(13f)
				buttonView.setIconHeight(px(dp(16)))
				buttonView.setIconWidth(px(dp(16)))
			}
			// Non-manage entries are restyled: compact mode uses 9dp side insets, and the new
			// style uses 12dp by 7.5dp insets and forwards icon taps to the button click.
			if (FeatureFlags.isCompactMode() && !data.showManage) {
				buttonView.setButtonSize(1)
				buttonView.setTuxFont(62)
				buttonView.setIconWidth(px(dp(14)))
				buttonView.setIconHeight(px(dp(14)))
				buttonView.setPaddingInsets(px(dp(9)), 0, px(dp(9)), 0)
			} else if (StyleFlags.isNewStyle() && !data.showManage) {
				buttonView.setButtonSize(1)
				buttonView.setTuxFont(62)
				buttonView.setIconWidth(px(dp(14)))
				buttonView.setIconHeight(px(dp(14)))
				buttonView.setOnIconClickListener {
					buttonView.performClick()
				}
				buttonView.setPaddingInsets(px(dp(12)), px(dp(7.5)), px(dp(12)), px(dp(7.5)))
			}
			buttonView.setButtonVariant(1)
			// Compact non-manage buttons take the v1 attribute colour when it resolves, a 32dp
			// minimum and a 1000dp maximum; all other buttons use the shared minimum width.
			if (FeatureFlags.isCompactMode() && !data.showManage) {
				buttonView.context?.let {
					val bg = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.v1, it)
					if (bg != null) {
						buttonView.setBackgroundColor(bg)
					}
				}
				buttonView.setMinWidth(px(dp(32)))
				buttonView.setMaxWidth(px(dp(1000)))
				buttonView.setPaddingRtl(0, px(dp(4)), 0, px(dp(4)))
			} else {
				buttonView.setMinWidth(PlayListWidthConfig.minWidth)
			}
		}
		// showManage maps to 0, and every other item maps to -1, in the search parameter that
		// analytics receives.
		val searchParamValue = SearchParam(
			data.playlistId,
			if (data.showManage) 0 else -1,
			data.isPinned,
			0,
			"",
			null
		)
		// Clearing reportPending on the item means it is reported once, however often it is
		// rebound.
		if (data.reportPending) {
			MixAnalytics.report(
				pageType = data.pageType,
				sourceId = data.sourceId.orEmpty(),
				userId = data.userId,
				playListId = data.playlistId.orEmpty(),
				coverUrl = data.coverUrl.orEmpty(),
				extra = data.extra.orEmpty(),
				searchParam = searchParamValue,
				isNewPlaylist = data.analyticsMode == 1
			)
			data.reportPending = false
		}
		// Each click opens the playlist with enter method change_playlist and passes the power
		// list of the bound view holder.
		ViewUtils.setClickListener(View.OnClickListener {
			val payload = MixNavPayload(
				playListID = data.playlistId,
				pageType = data.pageType,
				enterMethod = "change_playlist",
				params = data.params,
				pageSource = data.pageSource,
				isPinned = data.isPinned,
				doSearch = false,
				manager = boundViewHolder?.powerList,
				extra = data.extra,
				videoInfo = data.videoInfo
			)
			MixManager.goPlayList(payload)
		}, itemView)
		// Non-manage items in compact mode or under the experiment stop here and get no width
		// adjustment; this.item is the cell's current item.
		if (FeatureFlags.isCompactMode()) {
			val current = this.item as PlayListNameItem?
			if (current != null && !current.showManage) {
				return
			}
		}
		if (EntryExperiment.isEnabled()) {
			val current = this.item as PlayListNameItem?
			if (current != null && !current.showManage) {
				return
			}
		}
		// This is the local lot view from findViewById, not the button field.
		val view = button
		val observer = view.viewTreeObserver
		val listener = object : OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				return adjustWidth(data, view, this)
			}
		}
		// A new listener object is created on each bind, so the stored one is removed and the
		// reference replaced before the new listener is added.
		if (preDrawListener.get() != listener) {
			ViewUtils.removePreDrawListener(view.viewTreeObserver, preDrawListener.get())
			preDrawListener = WeakReference(listener)
		}
		ViewUtils.addPreDrawListener(observer, listener)
	}

	override fun onConfigurationChanged(activity: Activity, newConfiguration: Configuration) {
		val view = button ?: return
		val data = boundItem ?: return
		// Same gating as the end of onBindItemView: non-manage entries in compact mode or under
		// the experiment never get width adjustment.
		if (FeatureFlags.isCompactMode() && !data.showManage) {
			return
		}
		if (EntryExperiment.isEnabled() && !data.showManage) {
			return
		}
		val observer = view.viewTreeObserver ?: return
		val listener = object : OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				// Removes itself on its first pre-draw, so each configuration change triggers a
				// single width pass.
				observer.removeOnPreDrawListener(this)
				ListenerRegistry.unregister(observer, this, OnPreDrawListener::class.java)
				return adjustWidth(data, view, this)
			}
		}
		if (preDrawListener.get() != listener) {
			ViewUtils.removePreDrawListener(view.viewTreeObserver, preDrawListener.get())
			preDrawListener = WeakReference(listener)
		}
		observer.addOnPreDrawListener(listener)
		// Records the registration in ListenerRegistry; the unregister calls in onPreDraw and
		// onDestroy match it.
		ListenerRegistry.register(observer, listener, OnPreDrawListener::class.java)
	}

	override fun onDestroy() {
		// Without an IPostModeService, only the superclass cleanup runs.
		val service = pluggableSpi(IPostModeService::class.java) ?: run {
			super.onDestroy()
			return
		}
		// Untracking and listener removal happen only when post mode is enabled.
		if (service.isPostModeEnabled()) {
			ActivityTracker.untrack(this)
			val listener = preDrawListener.get()
			val view = button
			if (listener != null && view != null) {
				view.viewTreeObserver?.apply {
					removeOnPreDrawListener(listener)
					ListenerRegistry.unregister(this, listener, OnPreDrawListener::class.java)
				}
			}
		}
		super.onDestroy()
	}

	/**
	 * Fits the button width to its title across the list; returns false to skip
	 * drawing the current frame while the shared width is being settled.
	 */
	fun adjustWidth(
		item: PlayListNameItem,
		button: ActionButton,
		listener: OnPreDrawListener?
	): Boolean {
		// Target width is the measured title plus a style-dependent extra, raised to the shared
		// minimum when smaller; for example, 80px of text plus a 24px extra gives 104, or minWidth
		// if that is larger.
		val measuredText = button.paint.measureText(item.title.toString()).toInt()
		val targetWidth = measuredText + if (StyleFlags.isNewStyle()) {
			PlayListWidthConfig.extraWidthNew
		} else {
			PlayListWidthConfig.extraWidthOld
		}
		val safeWidth = if (targetWidth > PlayListWidthConfig.minWidth) {
			targetWidth
		} else {
			PlayListWidthConfig.minWidth
		}
		val currentWidth = button.layoutParams.width
		// The button is resized when it is narrower than needed, or wider than both maxWidth and
		// its need; widthFixed is reset, and the list is marked limited only if the new width fits
		// within maxWidth.
		if ((currentWidth > PlayListWidthConfig.maxWidth && currentWidth > safeWidth) || currentWidth < safeWidth) {
			val lp = button.layoutParams
			lp.width = safeWidth
			ViewUtils.setLayoutParams(button, lp)
			PlayListWidthConfig.widthLimited = safeWidth <= PlayListWidthConfig.maxWidth
			PlayListWidthConfig.widthFixed = false
			return true
		}
		// Once the shared limit is off, each button takes its own safe width and stops listening.
		if (!PlayListWidthConfig.widthLimited) {
			val lp = button.layoutParams
			if (lp.width != safeWidth) {
				lp.width = safeWidth
				ViewUtils.setLayoutParams(button, lp)
			}
			if (listener != null) {
				ViewUtils.removePreDrawListener(button.viewTreeObserver, listener)
			}
			return true
		}
		// The button is already at maxWidth and the width is fixed, so nothing changes and the
		// listener is dropped.
		if (currentWidth == PlayListWidthConfig.maxWidth && PlayListWidthConfig.widthFixed) {
			if (listener != null) {
				ViewUtils.removePreDrawListener(button.viewTreeObserver, listener)
			}
			return true
		}
		// The width is fixed but this button differs, so it is set to the shared maxWidth.
		if (PlayListWidthConfig.widthFixed) {
			val lp = button.layoutParams
			lp.width = PlayListWidthConfig.maxWidth
			ViewUtils.setLayoutParams(button, lp)
			if (listener != null) {
				ViewUtils.removePreDrawListener(button.viewTreeObserver, listener)
			}
			return true
		}
		// A button that reaches the right bound turns off the shared limit, so later passes size
		// each entry on its own.
		if (button.right >= PlayListWidthConfig.rightBound) {
			PlayListWidthConfig.widthLimited = false
			if (listener != null) {
				ViewUtils.removePreDrawListener(button.viewTreeObserver, listener)
			}
			return true
		}
		// Positions before lastPositionIndex - 1 can only clear widthLimited. The entry at
		// lastPositionIndex - 1 decides the outcome: if every width stayed within maxWidth,
		// widthFixed is set and false skips this frame with the listener kept, so the next pass
		// applies maxWidth through the branches above. Later positions just continue.
		return when {
			layoutPosition < PlayListWidthConfig.lastPositionIndex - 1 -> {
				PlayListWidthConfig.widthLimited =
					PlayListWidthConfig.widthLimited && button.width <= PlayListWidthConfig.maxWidth
				true
			}

			layoutPosition == PlayListWidthConfig.lastPositionIndex - 1 -> {
				val limited = PlayListWidthConfig.widthLimited &&
					button.width <= PlayListWidthConfig.maxWidth
				PlayListWidthConfig.widthLimited = limited
				PlayListWidthConfig.widthFixed = limited
				if (!limited && listener != null) {
					ViewUtils.removePreDrawListener(button.viewTreeObserver, listener)
				}
				if (limited) false else true
			}

			else -> true
		}
	}
}
