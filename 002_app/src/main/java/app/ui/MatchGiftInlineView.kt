/*
 * An inline card that inflates its own layout, fills two fixed labels from string resources, and
 * shows the gift image that bindGift chooses. Taps on the more view are throttled to 500 ms and
 * forwarded to onMoreClickListener, which callers set after construction. setMoreVisible hides
 * that view and turns off its clicks in one step.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig
import online.lihon.tiktok.R

class MatchGiftInlineView(context: Context) : LinearLayout(context) {

    /**
     * These are looked up in init right after the layout is inflated with attachToRoot set to
     * true, so the ids resolve among this view's own children.
     */
    val moreView: View
    val giftImageView: AvatarView
    val giftNameView: StyledTextView
    var onMoreClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        val inflater = AppHelpers.layoutInflaterOf(context)
        AppHelpers.inflate(inflater, R.layout.hf1, this, true)

        val titleView = findViewById<TextView>(R.id.exi)
        moreView = findViewById(R.id.exe)
        giftImageView = findViewById(R.id.exc)
        giftNameView = findViewById(R.id.exd)

        titleView.text = ResourceUtils.getString(2131855634)
        findViewById<TextView>(R.id.exg).text = ResourceUtils.getString(2131855631)

        ClickThrottle.setThrottledClickListener(500L, moreView) {
            onMoreClickListener?.invoke()
        }
        // A clickable root consumes touches, so taps that miss the more view do not fall through
        // to the views behind it.
        isClickable = true
    }

    fun bindGift(config: DesignatedGiftConfig) {
        // A giftId of 0 always uses the default icons. Otherwise blank URLs are dropped, so a list
        // such as "" and " " ends up empty and also falls back to the defaults.
        val imageUrls = if (config.giftId != 0L) {
            config.giftImageUrls.filterNot { it.isBlank() }
                .ifEmpty { GiftImageDefaults.getGiftIconUrls() }
        } else {
            GiftImageDefaults.getGiftIconUrls()
        }

        // Without any usable URL only the placeholder drawable is shown
        if (imageUrls.isNotEmpty()) {
            ImageModel().also { model ->
                model.urls = imageUrls
                ImageLoadHelper.loadImage(giftImageView, model, R.drawable.eho)
            }
        } else {
            giftImageView.setImageResource(R.drawable.eho)
        }
    }

    fun setMoreVisible(visible: Boolean) {
        // The values 0 and 8 are View.VISIBLE and View.GONE, so a hidden more view gives up its
        // space in the layout.
        AppHelpers.setVisibility(if (visible) 0 else 8, moreView)
        moreView.isClickable = visible
    }
}
