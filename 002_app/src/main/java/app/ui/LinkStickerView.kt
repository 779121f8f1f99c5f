/*
 * Shows a link sticker as an icon and a text line inside a rounded container, driven by a
 * StateHolder of LinkStickerModel. bind sets the width limit and icon size, inflates the layout
 * and observes theme, displayText, fullURL and visible while the lifecycle is at least STARTED,
 * feeding each value to applyStyle, setDisplayText or the view's visibility. onBindData instead
 * reads text and theme straight from a given model. setDisplayText resets the text to size 24 and
 * the icon to full size, then, after a post, shrinks both step by step until the text no longer
 * ellipsizes or the size reaches 12.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel
import online.lihon.tiktok.R

internal class LinkStickerView(context: Context, attrs: AttributeSet?) :
	BaseStickerView2<LinkStickerModel>(context, attrs) {

	private lateinit var container: ViewGroup
	private var iconView: TuxIconView? = null
	private lateinit var textView: HollowTextView
	private var iconSize: Int = 0
	private var maxWidth: Float = 0f
	private var style: LinkStickerStyle? = null
	private lateinit var animTextStickerView: StateHolder<LinkStickerModel>
	private lateinit var lifecycleOwner: LifecycleOwner

	/**
	 * Inflates into this view and caches the container, icon and text children. The text view is
	 * made non-clickable, non-focusable and disabled, so it takes no touch or focus itself.
	 */
	fun inflateViews() {
		LayoutInflater.from(context).inflate(R.layout.dfk, this, true) as? LinearLayout
		container = findViewById(R.id.nft)
		iconView = findViewById(R.id.tv_layout_link_sticker_icon)
		textView = findViewById<HollowTextView>(R.id.hu5).apply {
			isClickable = false
			isFocusable = false
			isFocusableInTouchMode = false
			isLongClickable = false
			isEnabled = false
		}

	}

	/**
	 * Models that are not link models only inflate. Otherwise displayText wins when it is not
	 * empty, and fullURL is shown as a shortened host.
	 */
	fun bindStickerModel(model: StickerModel) {
		inflateViews()
		(model as? LinkStickerModel)?.let {
			iconSize = (it).iconSize
			if (StringUtils4.isNotEmpty(it.displayText)) {
				setDisplayText(it.displayText, isUrl = false)
			} else {
				setDisplayText(it.fullURL, isUrl = true)
			}

			applyStyle(it.theme)
		}
	}

	override fun onBindData(struct: InteractStickerStruct, model: StickerModel) {
		interactStickerStruct = struct
		bindStickerModel(model)
	}

	/**
	 * Checks the last line's ellipsis count; a null layout, before the first layout pass, counts
	 * as not ellipsized.
	 */
	fun TuxTextView.isEllipsized(): Boolean {
		return layout?.getEllipsisCount(lineCount - 1).run { if (this != null) this > 0 else false }
	}

	/**
	 * Locks on this view instance. All three styles use the same large corner radius: DEFAULT
	 * fills solid, STYLE_1 draws that fill at alpha 102 of 255 with er-colored icon and text, and
	 * STYLE_2 sets a drawable directly and turns on hollow text. A null style changes no visuals
	 * but still clears style and invalidates.
	 */
	@Synchronized
	fun applyStyle(newStyle: LinkStickerStyle?) {
		if (newStyle != null) {
			when (newStyle) {
				LinkStickerStyle.DEFAULT -> {
					textView.setEnableHollow(false)
					iconView?.setTuxIcon(TuxIconParams().apply {
						this.width = iconSize
						this.height = iconSize
						this.icon = R.raw.icon_color_sticker_link
						this.color = R.attr.ez
					})
					textView.setTextColorRes(R.attr.dl)
					container.background =
						GradientDrawableBuilder().apply {
							this.radius = DimenUtils.round(200.dp).toFloat()
							this.strokeColorRes = R.attr.er
							this.solidColor = R.attr.er
						}.build(context)
				}

				LinkStickerStyle.STYLE_1 -> {
					textView.setEnableHollow(false)
					val w = iconView?.measuredWidth
					val h = iconView?.measuredHeight
					iconView?.setTuxIcon(TuxIconParams().apply {
						this.width = iconSize
						this.height = iconSize
						this.icon = R.raw.icon_color_sticker_link
						this.color = R.attr.er
					})
					textView.setTextColorRes(R.attr.er)
					container.background =
						GradientDrawableBuilder().apply {
							this.radius = DimenUtils.round(200.dp).toFloat()
							this.strokeColorRes = R.attr.er
							this.solidColor = R.attr.er
						}.build(context).apply {
							this.alpha = 102
						}
				}

				LinkStickerStyle.STYLE_2 -> {
					val drawable = TuxIconParams().apply {
						this.width = iconSize
						this.height = iconSize
						this.icon = R.raw.icon_color_sticker_link
					}.createDrawable(context).apply {
						isAlpha = true
						invalidateSelf()
					}
					iconView?.setImageDrawable(drawable)
					container.background =
						GradientDrawableBuilder().apply {
							this.radius = DimenUtils.round(200.dp).toFloat()
							this.strokeColorRes = R.attr.er
							this.solidColor = R.attr.er
						}.build(context)

					textView.setTextColorRes(R.attr.dz)
					textView.setEnableHollow(true)
				}

				else -> {}
			}
		}
		style = newStyle
		invalidate()
	}

	/**
	 * The base size is 26.43dp per side; a scale of 0.95 gives about 25.1dp.
	 */
	fun scaleIcon(iconView: TuxIconView, scale: Float) {
		val width = 26.43f.dpToPx(context)
		val height = 26.43f.dpToPx(context)
		iconView.setIconWidth((width * scale).toInt())
		iconView.setIconHeight((height * scale).toInt())
	}

	fun setDisplayText(text: String?, isUrl: Boolean) {

		// Null and empty text both show the string resource as a hint.
		if (text.isNullOrEmpty()) {
			textView.hint = context.getString(2131821851)
			textView.text = ""

		} else {
			textView.hint = ""

			if (isUrl) {
				// Shows only the host, cut to its last three labels and without a leading "www."
				val host = ListProtector.get(
					text.removePrefix("http://").removePrefix("https://").split("/"), 0
				) as String
				val parts = host.split(".")
				var showText: String = text
				if (parts.size >= 3) {
					showText = parts.takeLast(3).joinToString(".")
				} else if (parts.size == 2) {
					showText = host
				}

				textView.text = showText.removePrefix("www.")
			} else {
				textView.text = text
			}
		}

		// Starts at the same 24 the text is reset to; the loop lowers it by 1 and stops at 12.
		var size = 24

		textView.setTuxTextSize(24f)
		scaleIcon(requireNotNull(iconView), 1f)

		// Posted so the check runs once the text has a layout. Each step remeasures against
		// maxWidth, so the next ellipsis check sees the smaller size.
		HandlerHook.viewPost(this, Runnable {
			while (textView.isEllipsized() && size > 12) {
				size -= 1
				textView.setTuxTextSize(size.toFloat())
				iconView?.let {
					// The icon scale falls linearly with text size: 24 gives 1, 18 gives 0.95 and
					// 12 gives 0.9, so the icon shrinks by at most a tenth while the text halves.
					scaleIcon(it, 1f - (0.1f * (1f - (size - 12f) / 12f)))
				}
				measure(
					View.MeasureSpec.makeMeasureSpec(maxWidth.toInt(), View.MeasureSpec.AT_MOST),
					View.MeasureSpec.UNSPECIFIED
				)
			}
		})

	}

	/**
	 * Sets maxWidth and iconSize before inflating and observing, since applyStyle reads iconSize
	 * and the shrink loop reads maxWidth; iconSize is also written into the holder's current
	 * model. displayText and fullURL both call setDisplayText, so the latest emission of either
	 * decides the text.
	 */
	fun bind(lifecycleOwner: LifecycleOwner, animTextStickerView: StateHolder<LinkStickerModel>) {
		this@LinkStickerView.animTextStickerView = animTextStickerView
		this.lifecycleOwner = lifecycleOwner
		// 90% of the screen width, e.g. 972 px on a 1080 px screen.
		maxWidth = context.screenWidth() * 0.9f
		iconSize = (26.43f).dpToPx(context).toInt()
		this.animTextStickerView.value.iconSize = iconSize
		inflateViews()
		this.animTextStickerView.select(LinkStickerModel::theme).observe(
			this.lifecycleOwner,
			Lifecycle.State.STARTED
		) {
			applyStyle(it)
		}
		this.animTextStickerView.select(LinkStickerModel::displayText).observe(
			this.lifecycleOwner,
			Lifecycle.State.STARTED
		) {
			setDisplayText(it, false)
		}
		this.animTextStickerView.select(LinkStickerModel::fullURL).observe(
			this.lifecycleOwner,
			Lifecycle.State.STARTED
		) {
			setDisplayText(it, true)
		}
		this.animTextStickerView.select(LinkStickerModel::visible).observe(
			this.lifecycleOwner,
			Lifecycle.State.STARTED
		) {
			visibility = if (it) View.VISIBLE else View.GONE
		}
	}

}
