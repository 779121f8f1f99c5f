/*
 * Holds a MaskedMediaCard with two PhotoSwapAssem instances and exposes two values made through
 * LazyHelper.create, each from this pair and a different integer argument.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.PhotoSwapAssem

import kotlin.jvm.internal.AwS532S0100000_29_I1

class PhotoSwapAssemPair(
    val context: MaskedMediaCard,
    val first: PhotoSwapAssem,
    val second: PhotoSwapAssem
) {
    val lazyFirst = LazyHelper.create(AwS532S0100000_29_I1(this, 1020))
    val lazySecond = LazyHelper.create(AwS532S0100000_29_I1(this, 1019))
}
