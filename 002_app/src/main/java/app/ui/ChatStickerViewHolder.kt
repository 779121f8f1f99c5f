/*
 * Builds a chat panel's sticker entry row when the holder is created. The row gets a rounded
 * background, a title taken from the current avatar style, and click handlers on the row and on an
 * icon. Its thumbnail comes either from a local file path supplied by a pluggable service or from
 * a coroutine on the main dispatcher. When the feature flag is on, the row and its thumbnail are
 * also resized.
 */
package app.ui

import app.callbacks.ViewClickListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager
import online.lihon.tiktok.R

class ChatStickerViewHolder(view: View, val listener: PanelCallback4) : RecyclerView.ViewHolder(view) {
    init {
        this.itemView.background =
            GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0_
                radius = DpConverter.dpToPx(8)
            }.build(view.context)
        val titleView = this.itemView.findViewById<TuxTextView>(R.id.aw8)
        titleView.setText(AiMojiFeature.getInstance().getAvatarStyle().getStrId())
        titleView.setTuxFont(51)
        ViewUtils.bindClickListener(ViewClickListener(this, 106), this.itemView)
        ViewUtils.bindIconClickListener(this.itemView.findViewById<TuxIconView>(R.id.bwr), ViewClickListener(this, 107))
        val z = AiMojiFeature.getInstance().getAvatarStyle() == AvatarStyle2.SOCIAL_AVATAR
        // The file-path route is taken unless the style is the social avatar and the flag is on; z
        // is also passed to the service to pick the thumbnail file.
        if (!z || !FeatureFlagChecker.isEnabled()) {
            val dMGeckoCommonChannelManager =
                pluggableSpiForReal(IDMGeckoCommonChannelManager::class.java)
            val stickerThumbFilePath = dMGeckoCommonChannelManager?.getStickerThumbFilePath(z)
            // When the service is absent or returns no path, the thumbnail view is left unset.
            if (stickerThumbFilePath != null) {
                val req = ImageLoader.load(LocalFile(stickerThumbFilePath))
                ImageSpaceConfigurator.setSpace(req, ImageLoader5.STABLE_STICKER)
                req.into(this.itemView.findViewById(R.id.oac))
                ViewUtils.bindImage(req)
            }
        } else {
            // The social avatar style with the flag on loads its thumbnail asynchronously on the
            // main dispatcher instead.
            CoroutineLauncher2.launch(CoroutineScopeFactory.create(Dispatchers2.mainDispatcher), null, null, AvatarStickerLoader(this, null), 3)
        }
        // The row height becomes 64dp and the thumbnail 104 by 48dp, each converted to pixels and
        // then scaled.
        if (FeatureFlagChecker.isEnabled()) {
            var layoutParams = this.itemView.layoutParams
            layoutParams.height = DimenUtils.scale(DpConverter.dpToPx(64))
            ViewUtils.updateLayoutParams(this.itemView, layoutParams)

            // Safe-call lookup: the thumbnail resize is skipped when the layout has no such view.
            this.itemView.findViewById<View?>(R.id.oac)?.also {
                ViewUtils.updateLayoutParams(
                    it,
                    it.layoutParams.apply {
                        width = DimenUtils.scale(DpConverter.dpToPx(104))
                        height = DimenUtils.scale(DpConverter.dpToPx(48))
                    },
                )
            }
        }
    }
}
