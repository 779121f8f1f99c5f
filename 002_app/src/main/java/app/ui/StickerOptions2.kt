/*
 * A plain set of display options where every field has a default. StickerDialogLauncher builds one
 * by naming a subset of fields and copying the rest from another instance.
 */
package app.ui

import android.graphics.drawable.Drawable
import kotlin.Pair
import kotlin.Unit
import online.lihon.tiktok.R

/**
 * The two drawable fields hold functions, not drawables, so a Drawable exists only once a consumer
 * calls them.
 */
class StickerOptions2(
    val width: Int = 100,
    val height: Int = 100,
    val iconDrawable: (() -> Drawable)? = null,
    val size: Pair<Int, Int>? = Pair(16, 16),
    val secondaryDrawable: (() -> Drawable)? = null,
    val iconRes: Int = R.raw.icon_camera_plus_fill,
    val titleRes: Int? = null,
    val colorAttr: Int = R.attr.zz,
    val textColorAttr: Int = R.attr.nt,
    val textRes: Int = 2131825265,
    val descRes: Int = 2131825277,
    val label: String? = "",
    val onClick: (() -> Unit)? = null,
    val onLongClick: (() -> Unit)? = null,
    val optionalRes: Int? = null,
    val marginAttr: Int = R.attr.a0r,
    val sizeDp: Int = 52,
    val paddingAttr: Int = R.attr.a2i,
    val tintAttr: Int = R.attr.a2a,
    val scale: Float = 1.0f,
    val scaleFactor: Float = 1.0f,
    val visibleFlag: Boolean = false,
    val clickable: Boolean = true,
    val lockedFlag: Boolean = false
)
