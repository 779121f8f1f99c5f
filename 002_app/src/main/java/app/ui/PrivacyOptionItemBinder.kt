/*
 * Binds BulletinState items into a row with a switch accessory. It sets the icon, texts, switch
 * state, listeners, loading and enabled state, and tints the background when the item asks for it.
 */
package app.ui

import android.graphics.drawable.LayerDrawable
import online.lihon.tiktok.R

class PrivacyOptionItemBinder: ItemBinder(R.layout.bfm
) {

    companion object {
        /**
         * Shared instance, exposed as a static field for Java callers.
         */
        @JvmField val INSTANCE = PrivacyOptionItemBinder()
    }

    override fun bindItem(
        item: PublishItem,
        holder: ItemViewHolder
    ) {
        // Items that are not BulletinState leave the holder untouched.
        if (item !is BulletinState) {
            return
        }

        val privacyToggleContext = item
        val icon = privacyToggleContext.iconColors

        var accHolder = holder.itemView

        val promptWidget: AccessoryHolder = accHolder.findViewById(R.id.lnz)
        // Without iconRes the params stay null; with icon res but no icon colors, the attr falls
        // back to R.attr.a2i.
        val params = privacyToggleContext.iconRes?.let {
            TuxIconParams().apply {
                resId = it
                attr = icon?.attrId ?: R.attr.a2i
            }
        }
        promptWidget.setIcon(params)
        promptWidget.setTitle(privacyToggleContext.title)
        promptWidget.setSubtitle(privacyToggleContext.subtitle)

        // An existing SwitchAccessory is reused, and any other accessory is replaced.
        if (promptWidget.accessory !is SwitchAccessory) {
            promptWidget.accessory = SwitchAccessory(promptWidget.context)
        }

        promptWidget.setLoading(item.loading)

        var switchAccessory = promptWidget.accessory
        (switchAccessory as? SwitchAccessory)?.apply {
            isChecked = privacyToggleContext.switchChecked
            setOnCheckedChangeListener {
                privacyToggleContext.onCheckedChangeListener?.invoke(
                    promptWidget
                )
            }
            setOnToggleListener {
                privacyToggleContext.onToggleListener?.invoke(
                    promptWidget, this@apply
                )
            }
            // onDispose of the bound item runs when the switch reports disposal.
            setOnDisposeListener { privacyToggleContext.onDispose() }
        }

        promptWidget.setLoading(privacyToggleContext.loading)
        promptWidget.setCellEnabled(privacyToggleContext.cellEnabled)
        promptWidget.setClickListeners(
            privacyToggleContext.accessoryClickListener,
            privacyToggleContext.accessoryLongClickListener
        )

        // Tints layer 0 only when the background is a LayerDrawable and R.attr.a10 resolves to a
        // color; otherwise it is left as is.
        if (item.tintEnabled) {
            val context = promptWidget.context
            AttrResolver.resolveColor(R.attr.a10, context)?.let { color ->
                val layerDrawable = promptWidget.background as? LayerDrawable
                layerDrawable?.getDrawable(0)?.setTint(color)
            }
        }
    }
}
