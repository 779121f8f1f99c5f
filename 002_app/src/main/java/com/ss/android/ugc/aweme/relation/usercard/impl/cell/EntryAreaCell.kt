/*
 * Binds one entry row of a user card list. It casts the bound item to EntryAreaItem, then styles
 * an icon, a title, a subtitle and a round icon badge from that item's model, and attaches click
 * and touch listeners. Binding and reportEntryClick both resolve the host's IUserCardListAbility
 * through the same guarded lookup, which yields null instead of failing. The ability's API config
 * key is mapped to an ExposeType. On bind that type goes to the listeners together with this cell;
 * in reportEntryClick it decides which tracker fields the event carries.
 */
package com.ss.android.ugc.aweme.relation.usercard.impl.cell

import android.graphics.drawable.InsetDrawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.relation.usercard.ability.IUserCardListAbility
import com.ss.android.ugc.aweme.relation.usercard.cell.BasePowerCell
import common.AbilityHosts
import common.AbilityLocator
import app.ui.AbilityLogger
import common.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import common.EntryAreaItem
import common.EntryClickListener
import common.EntryTouchListener
import app.ui.EventTracker2
import app.ui.ExposeStats
import app.ui.ExposeType
import app.ui.FragmentFinder
import app.ui.GradientDrawableBuilder
import app.ui.ListItem2
import app.ui.ParamBuilder
import app.ui.RtlUtils2
import app.ui.TuxIconParams
import app.ui.ViewAlphaUtils
import app.ui.ViewClickBinder
import common.ViewUtils
import online.lihon.tiktok.R

class EntryAreaCell : BasePowerCell() {
    /**
     * Pixel sizes are converted from dp once, when the class loads, and every cell shares them.
     */
    companion object {
        @JvmField
        val iconWidth = DimenUtils.toPixelSize(DpConverter.toPx(30))
        @JvmField
        val iconHeight = DimenUtils.toPixelSize(DpConverter.toPx(30))
        @JvmField
        val backgroundWidth = DimenUtils.toPixelSize(DpConverter.toPx(56))
        @JvmField
        val backgroundHeight = DimenUtils.toPixelSize(DpConverter.toPx(56))
        /**
         * 28 dp is half of the 56 dp background, so the rounded rectangle becomes a circle.
         */
        @JvmField
        val backgroundRadius = DpConverter.toPx(28).toFloat()
        /**
         * The insets add up to 26 dp each way (14.5 + 11.5 and 12.5 + 13.5), so the 30 dp icon
         * plus its insets fills the 56 dp background. The icon sits 1.5 dp right of centre and 0.5
         * dp above it.
         */
        @JvmField
        val insetLeft = DimenUtils.toPixelSize(DpConverter.toPx(14.5))
        @JvmField
        val insetRight = DimenUtils.toPixelSize(DpConverter.toPx(11.5))
        @JvmField
        val insetTop = DimenUtils.toPixelSize(DpConverter.toPx(12.5))
        @JvmField
        val insetBottom = DimenUtils.toPixelSize(DpConverter.toPx(13.5))
    }

    override fun getLayoutId(): Int {
        return R.layout.esk
    }

    override fun onBindItemView(item: ListItem2) {
        // Throws ClassCastException if the list hands this cell any item type other than
        // EntryAreaItem.
        val params = item as EntryAreaItem
        super.onBindItemView(params)
        val context = itemView.context
        val iconRes = params.model.iconRes()
        val eventName = params.model.eventName()
        val icon = itemView.findViewById<TuxIconView>(R.id.ls9)
        val title = itemView.findViewById<TuxTextView>(R.id.tvTitle)
        val subtitle = itemView.findViewById<TuxTextView>(R.id.tvSubtitle)
        val background = itemView.findViewById<TuxIconView>(R.id.suy)
        // The colour is applied only when the theme attribute resolves to a non-null resource id;
        // otherwise nothing changes here.
        AttrResolver.resolveResId(R.attr.bx, context)?.let { color ->
            ViewAlphaUtils.applyColor(itemView, color)
        }

        // The model's icon resource and tint are rendered at the fixed 30 dp size and become the
        // badge's foreground image.
        val iconParams = TuxIconParams().apply {
            width = iconWidth
            height = iconHeight
            iconResource = params.model.iconResource()
            tint = params.model.iconTint()
        }
        val backgroundDrawable = iconParams.build(context)

        // The padding placed around the icon here is what positions it inside the 56 dp circle.
        val inset = InsetDrawable(backgroundDrawable, insetLeft, insetTop, insetRight, insetBottom)


        // This builds the filled circle that sits behind the inset icon; its colour comes from the
        // model.
        val backgroundParams = GradientDrawableBuilder().apply {
            width = backgroundWidth
            height = backgroundHeight
            fillColor = params.model.backgroundColor()
            radius = backgroundRadius
        }
        // The circle is set as the view background and the inset icon as its image, so the icon is
        // drawn on top of the circle.
        background.background = backgroundParams.build(context)
        background.setImageDrawable(inset)

        // The sign comes only from the global RTL check, not from this view's own layout
        // direction.
        if (RtlUtils2.isRtl()) {
            ViewUtils.setDirection(background, -1f)
        } else {
            ViewUtils.setDirection(background, 1f)
        }

        // This block and the two below are skipped when the layout does not contain that view.
        icon?.apply {
            this.setIconRes(iconRes)
            this.tintColorRes = params.model.iconTintRes()
        }

        title?.apply {
            this.setText(context.getString(params.model.titleRes()))
            this.tuxFont = params.model.titleFont()
            this.setTextColorRes(params.model.titleColorRes())
        }

        subtitle?.apply {
            this.setText(context.getString(params.model.subtitleRes()))
            this.tuxFont = params.model.subtitleFont()
            this.setTextColorRes(params.model.subtitleColorRes())
        }

        // Look up the user card list ability of this cell's host
        val ability = try {
            // If the view carries the unbind tag, no lookup is attempted and the result is null.
            if (itemView.getTag(R.id.usercard_unbind_tag) != true) {
                // The lifecycle owner is used when it is a Fragment; otherwise the fragment is
                // searched for from the view. If neither gives one, the code goes on to the
                // lifecycle check.
                val fragment = lifecycleOwner as? Fragment ?: FragmentFinder.findFragment(itemView)
                // A fragment that is detached or not added gives null, so the lookup never runs
                // against a fragment that has left its host.
                if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                    AbilityLogger.log("Ability", "attach fragment illegal!", null)
                    null
                } else {
                    // A missing lifecycle owner gives null without any log entry, unlike the other
                    // failure paths.
                    val lifecycle = lifecycleOwner?.lifecycle
                    if (lifecycle != null) {
                        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            // The key may be null and is passed to the locator as it is.
                            val key = abilityKeyProvider?.abilityKey
                            val found = AbilityLocator.find(
                                AbilityHosts.fromView(itemView, null),
                                IUserCardListAbility::class.java,
                                key
                            )
                            // The failure is logged with the key and the view's parent, but the
                            // null result still flows on to ExposeStats.
                            if (found == null) {
                                AbilityLogger.log(
                                    "Ability",
                                    "$key's ${IUserCardListAbility::class.simpleName} not found, parent: ${itemView.parent}",
                                    null
                                )
                            }
                            found
                        } else {
                            AbilityLogger.log("Ability", "get ability illegal!", null)
                            null
                        }
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            AbilityLogger.log("Ability", "get ability error!", e)
            null
        } as IUserCardListAbility?
        val type = ExposeStats.typeOf(ability?.config?.apiConfig?.key)
        // Each listener receives the resolved type and this cell, so it can call back into the
        // cell.
        ViewUtils.bindClickListener(EntryClickListener(type, this, eventName), itemView)
        ViewClickBinder.bind(itemView, EntryTouchListener(type, this))
    }

    /**
     * The ability is resolved twice with identical guards: first for the expose type, then for the
     * tracker config. Each lookup can fail on its own, leaving that value null.
     */
    fun reportEntryClick(eventName: String) {
        // Look up the user card list ability of this cell's host
        val ability = try {
            if (itemView.getTag(R.id.usercard_unbind_tag) != true) {
                val fragment = lifecycleOwner as? Fragment ?: FragmentFinder.findFragment(itemView)
                if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                    AbilityLogger.log("Ability", "attach fragment illegal!", null)
                    null
                } else {
                    val lifecycle = lifecycleOwner?.lifecycle
                    if (lifecycle != null) {
                        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            val key = abilityKeyProvider?.abilityKey
                            val found = AbilityLocator.find(
                                AbilityHosts.fromView(itemView, null),
                                IUserCardListAbility::class.java,
                                key
                            )
                            if (found == null) {
                                AbilityLogger.log(
                                    "Ability",
                                    "$key's ${IUserCardListAbility::class.simpleName} not found, parent: ${itemView.parent}",
                                    null
                                )
                            }
                            found
                        } else {
                            AbilityLogger.log("Ability", "get ability illegal!", null)
                            null
                        }
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            AbilityLogger.log("Ability", "get ability error!", e)
            null
        } as IUserCardListAbility?
        val type = ExposeStats.typeOf(ability?.config?.apiConfig?.key)

        // Look up the ability again for the tracker config
        val trackerAbility = try {
            if (itemView.getTag(R.id.usercard_unbind_tag) != true) {
                val fragment = lifecycleOwner as? Fragment ?: FragmentFinder.findFragment(itemView)
                if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                    AbilityLogger.log("Ability", "attach fragment illegal!", null)
                    null
                } else {
                    val lifecycle = lifecycleOwner?.lifecycle
                    if (lifecycle != null) {
                        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            val key = abilityKeyProvider?.abilityKey
                            val found = AbilityLocator.find(
                                AbilityHosts.fromView(itemView, null),
                                IUserCardListAbility::class.java,
                                key
                            )
                            if (found == null) {
                                AbilityLogger.log(
                                    "Ability",
                                    "$key's ${IUserCardListAbility::class.simpleName} not found, parent: ${itemView.parent}",
                                    null
                                )
                            }
                            found
                        } else {
                            AbilityLogger.log("Ability", "get ability illegal!", null)
                            null
                        }
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            AbilityLogger.log("Ability", "get ability error!", e)
            null
        } as IUserCardListAbility?
        val trackConfig = trackerAbility?.config?.trackerConfig
        // INBOX_PAGE sends enter_from and position, and FOLLOWING_LIST sends only enter_from.
        // Every other type, including the one for a missing ability, sends listEnterFrom.
        when (type) {
            ExposeType.INBOX_PAGE -> {
                val params = ParamBuilder()
                params.put("enter_from", trackConfig?.enterFrom)
                params.put("position", trackConfig?.position)
                EventTracker2.track(eventName, params.values)
            }
            ExposeType.FOLLOWING_LIST -> {
                val params = ParamBuilder()
                params.put("enter_from", trackConfig?.enterFrom)
                EventTracker2.track(eventName, params.values)
            }
            else -> {
                val params = ParamBuilder()
                // listEnterFrom is reported under the same enter_from key used by the other
                // branches.
                params.put("enter_from", trackConfig?.listEnterFrom)
                EventTracker2.track(eventName, params.values)
            }
        }
    }
}
