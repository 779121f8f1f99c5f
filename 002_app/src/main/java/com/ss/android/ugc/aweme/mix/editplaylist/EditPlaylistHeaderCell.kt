/*
 * Renders the header row of the playlist edit list and keeps it in step with the
 * EditPlaylistViewModel that it requests with ActivityScope. onCreateItemView inflates the row.
 * onItemViewCreated caches the cover, title, subtitle and tag views and gives the cover a drawn
 * background. onBindItemView fills those views from the bound PlaylistItem and from state
 * subscriptions for title, subtitle, displayMode and enterAnim. Attaching and detaching the row
 * write StartExitAnim and EndExitAnim into the event field, which
 * EditPlaylistRemoveFeedsFragmentAssem also subscribes to.
 */
package com.ss.android.ugc.aweme.mix.editplaylist

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import helpers.ActivityScope
import helpers.ColorResolver
import helpers.DensityUtils
import helpers.DimensionUtils
import helpers.DrawableUtils
import helpers.IconDrawableBuilder
import helpers.ImageLoader
import helpers.ItemDisplayAware
import helpers.ListItem
import app.ui.PlaylistItem
import helpers.ShapeDrawableBuilder
import helpers.VMComponentAssemDecorator
import helpers.ViewUtils
import helpers.assemViewModel
import online.lihon.tiktok.R

class EditPlaylistHeaderCell : PowerCell(), ItemDisplayAware {
    /**
     * Requested with ActivityScope, as the remove-feeds assem also does for its model; every state
     * write in this cell goes through it.
     */
    val vm: EditPlaylistViewModel by assemViewModel(
        scope = ActivityScope,
        decoratorFactory = ::VMComponentAssemDecorator,
    )
    /**
     * These stay null until onItemViewCreated runs, and stay null if the layout lacks the id, so
     * every use goes through a safe call.
     */
    var coverView: SmartImageView? = null
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var tagView: TuxTag? = null
    override fun onItemViewCreated() {
        coverView = itemView.findViewById(R.id.rnz)
        titleView = itemView.findViewById(R.id.roj)
        subtitleView = itemView.findViewById(R.id.rol)
        tagView = itemView.findViewById(R.id.rom)
        // Playlist icon layered over a rounded background
        coverView?.background = DrawableUtils.combine(
            IconDrawableBuilder().apply {
                // The icon is 28dp square, converted to pixels and rounded, while the shape below
                // is 96dp square with 8dp corners.
                this.width = DensityUtils.round(DimensionUtils.dpToPx(28))
                this.height = DensityUtils.round(DimensionUtils.dpToPx(28))
                this.iconRes =
                    R.raw.icon_playlist_fill
                this.iconColorRes =
                    R.attr.a0o
            }.build(itemView.context),
            ShapeDrawableBuilder().apply {
                this.width = DensityUtils.round(DimensionUtils.dpToPx(96))
                this.height = DensityUtils.round(DimensionUtils.dpToPx(96))

                this.solidColorRes =
                    R.attr.a0q
                this.radius =
                    DensityUtils.round(DimensionUtils.dpToPx(8)).toFloat()
            }.build(itemView.context),
        )
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Each attach overwrites the shared event field with a fresh StartExitAnim instance.
        vm.setState {
            copy(event = RemoveFeedsEvent.StartExitAnim())
        }
    }

    override fun onViewDetachedFromWindow() {
        // EndExitAnim is written before super, while the cell still counts as attached.
        vm.setState {
            copy(event = RemoveFeedsEvent.EndExitAnim())
        }
        super.onViewDetachedFromWindow()
    }

    /**
     * Clears the row background and styles the tag with 5dp horizontal and 1dp vertical padding
     * and a theme-resolved text color. The tag is shown only when tagStatus is exactly 1; any
     * other value sets it to GONE, so it takes no layout space.
     */
    fun bindTag(item: PlaylistItem) {
        itemView.background = null
        tagView?.apply {
            setPadding(
                DensityUtils.round(DimensionUtils.dpToPx(5)),
                DensityUtils.round(DimensionUtils.dpToPx(1)),
                DensityUtils.round(DimensionUtils.dpToPx(5)),
                DensityUtils.round(DimensionUtils.dpToPx(1)),
            )
            ViewUtils.setVisibility(
                this,
                if (item.tagStatus == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            )
            // mutate() gives this view its own drawable state before its alpha is lowered, so
            // other views sharing the same background keep theirs; a null background is skipped.
            background?.mutate()?.alpha = 30

            setTextColor(
                ColorResolver.resolve(
                    R.attr.a1o,
                    context,
                ),
            )
        }
    }

    override fun onBindItemView(item: ListItem) {
        // The unchecked cast throws ClassCastException if any other ListItem type is bound to this
        // cell.
        item as PlaylistItem
        val removeFeedView = itemView.findViewById<View?>(R.id.rob)
        bindTag(item)
        // Besides the immediate call above, the tag styling is re-applied each time displayMode
        // changes.
        selectSubscribe(vm, MixDetailState::displayMode) {
            bindTag(item)
        }
        // The remove view is optional in the layout; without it no click listener is bound.
        if (removeFeedView != null) {
            ViewUtils.bindClickListener({
                vm.isDirty = true
                // Clearing is signalled by a RemoveAll event carrying an empty list, and paging is
                // reset to page 0 in the same state copy.
                vm.setState {
                    copy(
                        event = RemoveFeedsEvent.RemoveAll(list = listOf()),
                        currentPage = 0,
                    )
                }
            }, removeFeedView)
        }

        // Takes the first cover URL; a null cover, a null list or an empty list all take the elvis
        // fallback.
        val coverUrl = item.cover?.urlList
            ?.getOrNull(0) ?: ""
        val request = ImageLoader.load(coverUrl)
        request.into(coverView)
        ViewUtils.display(request)

        selectSubscribe(vm, MixDetailState::title) {
            titleView?.text = it
        }
        selectSubscribe(vm, MixDetailState::subTitle) {
            subtitleView?.text = it
        }
        // Only a true value runs the fade: the row drops to fully transparent, then after 300 ms
        // fades to opaque over 600 ms. A false value leaves the current alpha unchanged.
        selectSubscribe(vm, MixDetailState::enterAnim) { enterAnim ->
            if (enterAnim) {
                itemView.alpha = 0.0f
                itemView.animate().alpha(1.0f)
                    .setStartDelay(300L)
                    .setDuration(600L)
                    .start()
            }
        }
    }

    /**
     * The parent is passed so the row gets layout params, but attachToRoot is false because the
     * list attaches the row itself.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.e2v, parent, false)
    }
}
