/*
 * Binds a 28dp square avatar cell for an AvatarPowerItem. It looks the user up in the local
 * database and loads their avatar through a loader created once per cell. A payload update whose
 * first payload is an AvatarPayload only touches the border; every other bind runs the full path,
 * which also reapplies the border. The loader comes either from a lazy holder or from a manually
 * cached field, chosen by LazyInitConfig.mode.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.ui.AvatarLoadOptions
import app.ui.AvatarPayload
import app.ui.AvatarPowerItem
import app.ui.AvatarView
import app.ui.CircleOverlayDrawable
import app.ui.CircleOverlayStyle
import app.ui.DpConverter
import app.ui.LazyInitConfig
import app.ui.ListItem
import app.ui.ListUtils
import app.ui.RtlUtils
import app.ui.SolidColorDrawable
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.avatarloader.api.IMAvatarLoaderApi
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.service.utils.IAccessibilityUtils
import kotlin.math.roundToInt
import online.lihon.tiktok.R

class AvatarPowerCell : PowerCell<ListItem>() {

    private var avatarLoader: IDMAvatarLoader? = null

    private val lazyInitMode = LazyInitConfig.mode

    val avatarView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<AvatarView>(R.id.avatarView) }

    /**
     * Used only when the mode is negative; both paths create one loader per cell for the avatar
     * view and reuse it for later binds.
     */
    private val lazyAvatarLoader: Lazy<IDMAvatarLoader>? =
        if (lazyInitMode < 0) {
            lazy(LazyThreadSafetyMode.NONE) { IMAvatarLoaderApi.get().createLoader(avatarView, "chat_list") }
        } else {
            null
        }

    override fun getLayoutId(): Int = R.layout.co3

    override fun onBindItemView(item: ListItem) {
        // The cast routes the call to the AvatarPowerItem overload below and throws for other item
        // types.
        item as AvatarPowerItem
        onBindItemView(item)
    }

    override fun onBindItemView(item: ListItem, payloads: List<Any?>) {
        item as AvatarPowerItem
        val payload = ListUtils.getOrNull(0, payloads)
        // An AvatarPayload is treated as partial: when borderChanged is false, nothing is rebound
        // at all.
        if (payload is AvatarPayload) {
            if (payload.borderChanged) {
                setBorderVisible(item.borderVisible)
            }
            return
        }
        onBindItemView(item)
    }

    /**
     * Fixes the avatar at 28dp square with zero start and bottom margins, converting dp to pixels
     * and rounding.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = DpConverter.toPx(28).roundToInt()
            height = DpConverter.toPx(28).roundToInt()
            marginStart = 0
            bottomMargin = 0
        }
    }

    fun onBindItemView(item: AvatarPowerItem) {
        val user = IMContactApi.get()?.userRepository()?.queryUser(item.userId, null, "im_local_db")
        if (user != null) {
            val loader: IDMAvatarLoader = if (lazyInitMode < 0) {
                lazyAvatarLoader!!.value
            } else {
                avatarLoader ?: IMAvatarLoaderApi.get().createLoader(avatarView, "chat_list").also {
                    avatarLoader = it
                }
            }
            loader.load(user, AvatarLoadOptions())
            IAccessibilityUtils.get()?.applyAccessibility(avatarView, user)
        } else {
            // An unknown user gets the non-circular placeholder and no accessibility info; the
            // border is still applied afterwards.
            avatarView.showPlaceholder(placeHolder = R.drawable.c85, circle = false)
        }
        setBorderVisible(item.borderVisible)
    }

    /**
     * The overlay goes at index 0, and passing null there removes a previously set border.
     */
    fun setBorderVisible(visible: Boolean) {
        avatarView.hierarchy.setOverlayImage(
            if (visible) {
                CircleOverlayDrawable(
                    SolidColorDrawable(
                        RtlUtils.getBorderColor(
                            itemView.context
                        )
                    ),
                    CircleOverlayStyle.CIRCLE
                )
            } else {
                null
            },
            0
        )
    }
}
