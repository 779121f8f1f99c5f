/*
 * Stores the two constructor arguments unchanged and exposes them as plain Kotlin function types,
 * one taking two FrameLayouts and one returning a ShortVideoContext.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS539S0100000_36_I1

class StickerPanelCallbacks2(
    contextProvider: AwS539S0100000_36_I1,
    initFunction: StickerServiceInitFunction,
) {
    val onLayoutChanged: Function2<FrameLayout, FrameLayout, Unit> =
        initFunction

    val contextGetter: Function0<ShortVideoContext> =
        contextProvider
}
