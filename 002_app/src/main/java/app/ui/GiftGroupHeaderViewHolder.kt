/*
 * Binds a header row in a gift list. It shows a setting item's key in a text switcher, an optional
 * icon that can open a link, and a divider for section dividers, and it collapses the row to zero
 * height when the key is empty. The last bound item is kept in currentSetting, and the attach and
 * detach callbacks use it to start or stop message 1 on the switcher handler. The handler's switch
 * and dismiss callbacks in turn change the shown text and currentSetting.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.list.viewholder.TitleSwitcherHandler
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.lang.ref.WeakReference

import kotlin.Pair

import online.lihon.tiktok.R

class GiftGroupHeaderViewHolder(view: View) : BaseGiftViewHolder(view), View.OnAttachStateChangeListener {
    private val logTag = "GiftGroupHeaderViewHolder"
    override fun getLogTag(): String {
        return this.logTag
    }

    private val titleSwitcher = view.findViewById<TextSwitcher>(R.id.nn3)
    /**
     * Set by bindGift and by switchCallback (only for a non-empty key), and cleared by
     * dismissCallback. While it is null, attaching to the window schedules nothing.
     */
    private var currentSetting: SettingItem? = null
    private val contentView: View
    private val divider = view.findViewById<View>(R.id.nn2)
    val rootView: View = view
    private val iconView = view.findViewById<AnimatedImageView>(R.id.nn1)
    private val switcherHandler = TitleSwitcherHandler()
    private val switchCallback: Function1<SettingItem, Unit>
    private val dismissCallback: Function1<SettingItem, Unit>

    init {
        contentView = view.findViewById<View>(R.id.ysq)
        // The handler gets only weak references to these lambdas, so these fields are what keep
        // them reachable for as long as the holder lives. A switch to an empty key still updates
        // the text but keeps the previous setting.
        switchCallback = {
            titleSwitcher.setText(it.key)
            if (it.key.isNotEmpty()) {
                currentSetting = it
            }
        }
        dismissCallback = {
            titleSwitcher.setText(it.key)
            currentSetting = null
        }
        titleSwitcher.setFactory(TitleSwitcherFactory(this))
        switcherHandler.switchCallback = WeakReference<Function1<SettingItem, Unit>>(switchCallback)
        switcherHandler.dismissCallback = WeakReference<Function1<SettingItem, Unit>>(dismissCallback)
        // Registering here lets window attach and detach drive the handler.
        view.addOnAttachStateChangeListener(this)

        // Outside compact style the row gets a 28dp top margin and 12dp top / 0dp bottom padding,
        // all converted to pixels once in the companion.
        if (!GiftPanelStyle.isCompact()) {
            LiveHelpers.setTopMargin(TOP_MARGIN, view)
            view.setPadding(view.paddingStart, PADDING_TOP, view.paddingEnd, PADDING_BOTTOM)
        }
    }

    companion object {
        val TOP_MARGIN = DimenUtils.toPixelSize(
            DpConverter.dpToPx(
                28
            )
        )
        val PADDING_TOP = DimenUtils.toPixelSize(
            DpConverter.dpToPx(
                12
            )
        )
        val PADDING_BOTTOM = DimenUtils.toPixelSize(
            DpConverter.dpToPx(
                0
            )
        )
    }

    /**
     * The flag picks one of two animation sets. The first element of the pair is the in animation
     * and the second is the out animation.
     */
    fun loadAnimations(z: Boolean): Pair<Animation, Animation> {
        val context = itemView.context
        val animIn: Animation
        val animOut: Animation
        if (z) {
            animIn = AnimationUtils.loadAnimation(context, R.anim.a3)
            animOut = AnimationUtils.loadAnimation(context, R.anim.a5)
        } else {
            animIn = AnimationUtils.loadAnimation(context, R.anim.a4)
            animOut = AnimationUtils.loadAnimation(context, R.anim.a2)
        }
        return Pair<Animation, Animation>(animIn, animOut)
    }

    override fun onViewAttachedToWindow(view: View) {
        val setting = currentSetting ?: return

        // Pending message 1 and all other callbacks are cleared before message 1 is scheduled 500
        // ms later, so a repeated attach does not queue a second message.
        if (setting.autoSwitch && TitleSwitchSettings.isEnabled()) {
            val handler = switcherHandler
            handler.removeMessages(1)
            handler.removeCallbacksAndMessages(null as Any?)
            handler.sendEmptyMessageDelayed(1, 500L)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        val handler = switcherHandler
        handler.removeMessages(1)
        handler.removeCallbacksAndMessages(null as Any?)
        // Stops the handler and shows the current setting's key without animation. When no setting
        // is bound, null is passed.
        titleSwitcher.setCurrentText(currentSetting?.key)
    }

    override fun bindGift(item: GiftListItem<out GiftContent>, dc: DataChannel, position: Int) {
        // Tells RecyclerView not to recycle this holder. Content that is not a SettingItem leaves
        // the row untouched.
        isRecyclable = false
        (item.content as? SettingItem)?.also {
            // Visibility 8 is GONE. The divider starts hidden and is shown only for a
            // SectionDividerItem further down.
            ViewUtils.setVisibility(8, divider)
            val key = it.key
            // An empty key collapses the row to height 0 and GONE. If the row has no layout
            // params, a new MATCH_PARENT x 0 params object is used. The params are written only
            // when the row is not already collapsed.
            if (key.length == 0) {
                LiveHelpers.hide(contentView)
                val layoutParams = itemView.layoutParams ?: ViewGroup.LayoutParams(-1, 0)
                if (layoutParams.height != 0 ||
                    itemView.visibility != 8
                ) {
                    layoutParams.height = 0
                    ViewUtils.applyLayoutParams(itemView, layoutParams)
                    ViewUtils.setVisibility(8, itemView)
                }
            } else {
                val layoutParams2 = itemView.layoutParams
                if (layoutParams2 != null) {
                    // Only a row collapsed by an earlier bind goes back to WRAP_CONTENT (-2); any
                    // other height is left as it is.
                    if (layoutParams2.height == 0) {
                        layoutParams2.height = -2
                        ViewUtils.applyLayoutParams(itemView, layoutParams2)
                    }
                }
                if (itemView.visibility != 0) {
                    ViewUtils.setVisibility(0, itemView)
                }
                LiveHelpers.show(contentView)
                titleSwitcher.setCurrentText(key)
            }
            if (item is SectionDividerItem) LiveHelpers.show(divider)
            // Assigned even when the key is empty, so a later attach can still start the handler
            // for this setting.
            currentSetting = it
            (item as? GiftGroupItem)?.also { groupItem ->
                groupItem.icon?.also { imageModel ->
                    ViewVisibility.setVisibility(0, iconView)
                    if (LayoutDirectionUtils.isRtl(rootView.context) && groupItem.mirrorInRtl) {
                        ViewUtils.setScaleX(iconView, -1.0f)
                    }
                    ImageBinder.bindImage(iconView, imageModel)
                    if (groupItem.clickUrl.isNotEmpty()) {
                        ViewUtils.setClickListener(iconView, View.OnClickListener {
                            SchemaRouter.open(rootView.context, groupItem.clickUrl)
                        })
                    }
                    // This return skips the INVISIBLE step below, so the icon stays visible only
                    // for a GiftGroupItem that has a non-null icon.
                    return
                }
            }
            // Visibility 4 is INVISIBLE, which keeps the icon's space in the layout.
            ViewVisibility.setVisibility(4, iconView)
        }
    }
}
