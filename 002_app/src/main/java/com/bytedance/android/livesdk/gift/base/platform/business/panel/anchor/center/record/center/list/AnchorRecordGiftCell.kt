/*
 * Binds one gift record entry into a list row: avatar, title, subtitle, gift image, description,
 * count, an optional time row and a set of tag chips. onItemViewCreated looks up every child view
 * once, makes taps on them act as taps on the whole row, and loads a fixed end icon.
 * onBindItemView casts the generic item, stores it in boundData and fills each view. boundData
 * gates the shared click forwarder. imageRequestHolder keeps the gift image subscription for the
 * current bind only. Tag chips are created on demand and kept for reuse across binds.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import app.click.TrackedClickListener
import app.guard.ClickGuardWrapper
import app.ui.AnchorRecordGiftItem
import app.ui.AnimatedImageView
import app.ui.AppContextHolder6
import app.ui.CountdownTask
import app.ui.DebugFlags
import app.ui.DisposableBag
import app.ui.FontUtils
import app.ui.ImageLoader2
import app.ui.ImageLoader3
import app.ui.ImageRequestParams
import app.ui.ListItem2
import app.ui.Observable2
import app.ui.ResourceUtils
import app.ui.RxSubscribers
import app.ui.StyledTextView
import app.ui.TagLayout2
import app.ui.ViewHider2
import app.ui.ViewInjector
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class AnchorRecordGiftCell : PowerCell<ListItem2>() {

    var avatarView: AnimatedImageView? = null
    var subtitleView: StyledTextView? = null
    var titleView: StyledTextView? = null
    var giftImageView: CountdownTask? = null
    var descriptionView: StyledTextView? = null
    var actionView: StyledTextView? = null
    var countView: StyledTextView? = null
    var tagContainer: TagLayout2? = null
    var timeView: StyledTextView? = null
    var timeFrame: FrameLayout? = null
    var timeRow: LinearLayout? = null
    var endIconView: LiveIconView? = null

    /**
     * Stays null until the first bind; clickListener forwards taps only after that.
     */
    var boundData: AnchorRecordGiftItem? = null
    val imageRequestHolder = DisposableBag()

    /**
     * Text views and the tag container share this forwarder, so their taps do nothing before any
     * item is bound.
     */
    val clickListener = View.OnClickListener {
        if (boundData != null) itemView.performClick()
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.context), R.layout.gxo, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // Every lookup is a nullable cast, so a missing id leaves the field null; all later uses
        // go through ?. or let.
        avatarView = itemView.findViewById(R.id.vtv) as AnimatedImageView?
        subtitleView = itemView.findViewById(R.id.g_s) as StyledTextView?
        titleView = itemView.findViewById(R.id.vtx) as StyledTextView?
        giftImageView = itemView.findViewById(R.id.je6) as CountdownTask?
        descriptionView = itemView.findViewById(R.id.jf3) as StyledTextView?
        actionView = itemView.findViewById(R.id.jhk) as StyledTextView?
        countView = itemView.findViewById(R.id.jcp) as StyledTextView?
        tagContainer = itemView.findViewById(R.id.jdc) as TagLayout2?
        timeView = itemView.findViewById(R.id.jcz) as StyledTextView?
        timeFrame = itemView.findViewById(R.id.n8y) as FrameLayout?
        timeRow = itemView.findViewById(R.id.g5z) as LinearLayout?
        endIconView = itemView.findViewById(R.id.g60) as LiveIconView?

        // 点击监听
        avatarView?.let { ViewUtils.setImageClickListener(it, View.OnClickListener { itemView.performClick() }) }
        // Unlike the text views, the avatar and gift image forward taps without checking
        // boundData.
        giftImageView?.let { ViewUtils.setGiftImageClickListener(it, View.OnClickListener { itemView.performClick() }) }
        descriptionView?.let { ViewUtils.setTextClickListener(it, clickListener) }
        countView?.let { ViewUtils.setTextClickListener(it, clickListener) }
        actionView?.let { ViewUtils.setTextClickListener(it, clickListener) }

        // 标签容器的点击监听：按调试开关包装后再设置
        tagContainer?.let { view ->
            var listener: View.OnClickListener = clickListener
            // The debug guard, when enabled, becomes the inner wrapper, and TrackedClickListener
            // always wraps outermost, so tracking sees the tap before the guard.
            if (DebugFlags.ENABLED) {
                listener = ClickGuardWrapper(listener)
            }
            listener = TrackedClickListener(listener)
            // In an offline environment the view is handed to the injector before its click
            // listener is set.
            if (AppContextHolder6.ENV.isOffline()) {
                ViewInjector.INSTANCE.injectViewListener(view)
            }
            view.setOnClickListener(listener)
        }

        // END 图标
        ImageLoader2.loadIcon(
            endIconView,
            KEY_END_ICON,
            URL_END_ICON,
            ImageView.ScaleType.FIT_CENTER
        )
    }

    override fun onBindItemView(item: ListItem2) {
        // A plain cast: any ListItem2 that is not an AnchorRecordGiftItem throws
        // ClassCastException here.
        val data = item as AnchorRecordGiftItem
        super.onBindItemView(data)
        // Clearing first means the holder never keeps a subscription made for an earlier item
        // bound to this recycled row.
        imageRequestHolder.clear()

        boundData = data

        // 头像
        val loader = ImageLoader3.getInstance().load(data.avatar).apply {
            // The avatar is cropped to a circle, and eq_ shows until the image arrives.
            asCircle = true
            scaleType = ImageView.ScaleType.CENTER_CROP
            placeholderRes = R.drawable.eq_
        }
        loader.into(avatarView)

        // 标题
        titleView?.text = data.title

        // 副标题
        subtitleView?.text = data.subtitle

        // 礼物图标
        val giftImageModel = data.giftImage
        // The params pair the eya placeholder with the item's gift image model and the target
        // view.
        val giftImageParams = ImageRequestParams(R.drawable.eya, giftImageModel, giftImageView)
        // just emits the params once and the subscriber calls load(); errors and completion go to
        // the shared stubs.
        val disposable = RxSubscribers.subscribeBy(
            Observable2.just(giftImageParams),
            RxSubscribers.ON_ERROR_STUB,
            RxSubscribers.ON_COMPLETE_STUB
        ) { params -> params.load() }
        // Adding the disposable lets the next bind's clear() drop it.
        imageRequestHolder.add(disposable)

        // 描述
        descriptionView?.text = data.description

        // 次数
        countView?.text = data.count.toString()

        val timestamp = data.timestamp
        // A present timestamp is shown as its raw toString() and pulls the time frame's margin to
        // 8 dp.
        if (timestamp != null) {
            timeView?.text = timestamp.toString()
            timeRow?.let { ViewUtils4.show(it) }
            timeFrame?.let {
                ViewUtils4.updateMargin(
                    ViewHider2.dp(8),
                    it
                )
            }
        } else {
            // With no timestamp the row is hidden and the margin widens to 16 dp, so the layout
            // differs between the two cases.
            timeRow?.let { ViewUtils4.hide(it) }
            timeFrame?.let {
                ViewUtils4.updateMargin(
                    ViewHider2.dp(16),
                    it
                )
            }
        }

        // 标签
        tagContainer?.let { container ->
            if (data.tags.isNotEmpty()) {
                // Chips are only ever added, never removed: with 3 existing chips, 2 tags add none
                // and the third stays hidden below, while 5 tags add two.
                while (container.childCount < data.tags.size) {
                    // Each new chip gets the dxr background, 4 dp by 2 dp padding, and a text
                    // colour resolved from the theme attribute.
                    val textView = StyledTextView(itemView.context, null).apply {
                        setBackgroundResource(R.drawable.dxr)
                        setPadding(
                            ViewHider2.dp(4),
                            ViewHider2.dp(2),
                            ViewHider2.dp(4),
                            ViewHider2.dp(2)
                        )
                        setTextColor(
                            ResourceUtils.resolveColor(
                                R.attr.f4u,
                                itemView.context
                            )
                        )
                        // 12 sp text at weight 500, converted for the current context.
                        typeface = FontUtils.createTypeface(
                            ResourceUtils.spToPx(12),
                            500,
                            itemView.context
                        )
                        // Long tags stay on one line and end in an ellipsis.
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        ).apply {
                            // Margins of 4 dp on top and right space the chips apart inside the
                            // container.
                            setMargins(
                                0,
                                ViewHider2.dp(4),
                                ViewHider2.dp(4),
                                0
                            )
                        }
                    }
                    container.addView(textView)
                }
                // Hiding every chip first, then showing only the first tags.size chips, clears
                // leftovers from a previous item that had more tags.
                container.children.forEach { ViewUtils4.hide(it) }
                data.tags.forEachIndexed { index, tag ->
                    (container.getChildAt(index) as? StyledTextView)?.run {
                        text = tag
                        ViewUtils4.show(this)
                    }
                }
                ViewUtils4.show(container)
            } else {
                // An item with no tags hides the whole container, but its chips are kept for later
                // binds.
                ViewUtils4.hide(container)
            }
        }
    }

    private companion object {
        /**
         * These two values are passed unchanged to ImageLoader2.loadIcon for the end icon in
         * onItemViewCreated.
         */
        const val KEY_END_ICON = "tiktok_live_broadcast_demand_13"
        const val URL_END_ICON = "ttlive_end_slr_diamonds.png"
    }
}
