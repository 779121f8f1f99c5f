/*
 * Gift icon load result that carries an Animatable.
 */
package app.ui

import android.graphics.drawable.Animatable

data class ImageLoadHandleAnimatable(val animatable: Animatable) : GiftIconResult()
