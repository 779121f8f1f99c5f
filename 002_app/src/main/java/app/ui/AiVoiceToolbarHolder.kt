/*
 * Shows the colour AI voice icon on toolbar items of data type 2000 after the base binding; other
 * types keep what BaseAutoCutView binds.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import app.legacy.StickerConfig2
import kotlin.jvm.internal.AwS526S0100000_23_I1
import online.lihon.tiktok.R

class AiVoiceToolbarHolder(owner: LifecycleOwner, container: DiContainer) : BaseAutoCutView(owner, null, ToolbarState3(AwS526S0100000_23_I1(container, 1603))), DiContainerOwner {

    override val diContainer: DiContainer = container

    override fun bindItem(item: StickerConfig2) {
        super.bindItem(item)
        if (item.data.type == 2000) {
            imageView().setImageDrawable(
                IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_color_ai_voice
                    // Width and height are each lifecycleHelper minus 4 dp converted to pixels,
                    // while padding stays at darkCardColors on all sides.
                    width = lifecycleHelper - dpToPx(4.dp())
                    height = lifecycleHelper - dpToPx(4.dp())
                }.build(imageView().context)
            )
            imageView().applyPadding(darkCardColors, darkCardColors, darkCardColors, darkCardColors, 16)
        }
    }
}
