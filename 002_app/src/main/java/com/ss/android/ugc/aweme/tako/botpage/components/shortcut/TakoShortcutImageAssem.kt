/*
 * Loads a theme-matched shortcut icon into a round-cornered image view. `onViewCreated` finds the
 * view and rounds its corners, and it must run before `onBind`, because until then binding returns
 * without loading. `onBind` checks whether the hosting fragment is in dark mode. It then picks the
 * icon whose `imageId` is "dark" or "light", wraps its URLs in an `ImageUrlList` and loads them
 * into the view. If the item has no icons, or none for the current theme, nothing is loaded.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.shortcut

import android.view.View
import app.ui.AssemBindable
import app.ui.ChildCountUtils
import app.ui.DarkModeChecker
import app.ui.DpConverter
import app.ui.FragmentUtils
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.ShortcutItem
import app.ui.ViewHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import online.lihon.tiktok.R

class TakoShortcutImageAssem : ReusedUISlotAssem<TakoShortcutImageAssem>(), AssemBindable {
    override fun dr(): Int = R.layout.fsp

    override fun Yc(ability: Any?) {
    }

    override fun bb(ability: Any?): Boolean = true
    /**
     * The holder itself is passed to `onBind`, so the cast there succeeds only if the holder is a
     * `ShortcutItem`.
     */
    override fun dh(holder: ViewHolder, item: List<Any>) {
        onBind(holder)
    }

    override fun Qh() {
    }

    override fun onBind(item: Any?) {
        // A non-`ShortcutItem` argument throws `ClassCastException`, and null does too.
        val shortcutItem =
            item as ShortcutItem
        // Stays null until `onViewCreated` has run.
        val smartImageView =
            imageView ?: return
        val shortIcons =
            shortcutItem.shortcutIcons() ?: return
        // If no fragment is found, the check yields false and the light icon is used.
        val isDarkMode =
            FragmentUtils.findFragment(this)?.let { DarkModeChecker.isDarkMode(it) } == true
        val imageUrlListMode: ImageUrlList
        // There is no fallback to the other theme's icon: a missing match returns and leaves the
        // view's current image unchanged.
        if (isDarkMode) {
            val image: BaseImage =
                shortIcons.find { it.imageId == "dark" }
                ?: return
            imageUrlListMode = ImageUrlList(image.urlList)
        } else {
            val image: BaseImage =
                shortIcons.find { it.imageId == "light" }
                ?: return
            imageUrlListMode = ImageUrlList(image.urlList)
        }
        val load =
            ImageLoader.load(
                imageUrlListMode
            )
        // The request is bound to the view first and then submitted.
        load.into(smartImageView)
        ViewUtils.submit(load)
    }

    override fun unBind() {
    }

    /**
     * Set only in `onViewCreated`, and null if the layout has no view with this id.
     */
    private var imageView: SmartImageView? = null
    override fun onViewCreated(view: View) {
        // Rounds the corners by 8dp converted to pixels.
        imageView = view.findViewById(R.id.yje)
        imageView?.let {
            ChildCountUtils.setRoundCorner(
                it,
                DpConverter.dpToPx(8),
                null,
                null,
                null,
                null
            )
        }
    }
}
