/*
 * Draws one row of the movie favorites list as a PowerCell bound to a FeedItemHolder. The row view
 * is inflated once. When it is created, the cell hides its checkbox and widens the end margin of
 * one child. Each bind then fills the title, a subtitle made from year and genre, and either the
 * cover image or a text placeholder. The cell also declares a lazily resolved MovieFavoriteListVM,
 * whose owner wiring depends on the scope value chosen at its top.
 */
package com.ss.android.ugc.aweme.topic.movie.favorite

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ActivityScope
import app.ui.CellVmExtras
import app.ui.CheckBoxView
import app.ui.DefaultScope
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.FeedItemHolder
import app.ui.FragmentScope
import app.ui.HostScope
import app.ui.ImageLoadListener
import app.ui.ImageLoader
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class MovieFavoriteItemCell : PowerCell<FeedItemHolder>() {

    // The view model lazy is built according to the scope it is resolved from.
    private val vm: MovieFavoriteListVM by run {
        // With the scope fixed to DefaultScope, the when below takes the DefaultScope branch. That
        // branch passes the cell itself to every provider except one, which stays null.
        val scope: Any = DefaultScope
        val vmClass = MovieFavoriteListVM::class
        val keyFactory = { vmClass.java.name }
        val stateFactory = { }
        when {
            scope == ActivityScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { },
                { this },
                { this },
                { this },
                stateFactory,
                { this },
                null,
                { this },
            )
            scope is HostScope -> {
                val ownerProvider = { this }
                val extrasProvider = { this }
                // In the HostScope branch, the owner is resolved at most once, on first access.
                // The four providers that read hostLazy then share that one owner.
                val hostLazy = lazy { scope.resolveOwner(ownerProvider()) }
                AssemVMLazy(
                    { vmClass },
                    keyFactory,
                    CellVmExtras(),
                    { hostLazy.value },
                    { hostLazy.value },
                    extrasProvider,
                    stateFactory,
                    { hostLazy.value },
                    { hostLazy.value },
                    { hostLazy.value },
                )
            }
            scope == DefaultScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { },
                { this },
                { this },
                { this },
                stateFactory,
                { this },
                null,
                { this },
            )
            scope == FragmentScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { },
                { this },
                { this },
                { this },
                stateFactory,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * attachToRoot is false, so the list decides when and where the inflated row is attached to
     * parent.
     */
    override fun onCreateItemView(parent: ViewGroup): View = ViewUtils.inflate(
        ViewUtils.getLayoutInflater(parent.context),
        R.layout.g41,
        parent,
        false
    )

    /**
     * This runs once per created view, not per bind, so these layout tweaks persist across every
     * item the view is recycled for.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        with(itemView) {
            ViewUtils.setCheckBoxVisibility(findViewById<CheckBoxView>(R.id.vhx), View.GONE)
            DrawableUtils.applyMargins(
                findViewById<View>(R.id.o9i),
                end = DensityUtils.dp(DimensionUtils.dimen(52))
            )
        }
    }

    override fun onBindItemView(item: FeedItemHolder) {
        super.onBindItemView(item)
        with(itemView) {
            val movieInfo = item.info
            findViewById<TextView>(R.id.pc9).text = movieInfo.title
            // A year of 0 counts as missing, just like null, so no "0" ever shows in the subtitle.
            val year = movieInfo.year?.takeIf { it != 0 }?.toString()
            // Null and blank genre entries are skipped, and only the first usable genre is shown.
            val genre = movieInfo.genres?.firstOrNull { !it.isNullOrBlank() }
            // Examples: year 2010 and genre Drama give "2010 | Drama". Year 2010 alone gives
            // "2010". Genre Drama alone gives "Drama". Neither gives an empty string.
            findViewById<TextView>(R.id.pc8).text =
                if (!year.isNullOrEmpty() && !genre.isNullOrEmpty()) {
                    "$year | $genre"
                } else if (!year.isNullOrEmpty()) {
                    year
                } else {
                    genre ?: ""
                }

            // Only the first cover URL is used. A null cover, a null list, an empty list or an
            // empty first URL all fall through to the placeholder branch.
            val movieCover = movieInfo.cover?.urlList?.firstOrNull()
            val movieImg = findViewById<SmartImageView>(R.id.pc4)
            val movieDefImg = findViewById<TuxTextView>(R.id.pc6)
            if (movieCover.isNullOrEmpty()) {
                // INVISIBLE rather than GONE keeps the image slot's space, so the row layout stays
                // stable when the placeholder text is shown.
                ViewUtils.applyVisibility(View.INVISIBLE, movieImg)
                ViewUtils.setTextVisibility(movieDefImg, View.VISIBLE)
            } else {
                // Both visibilities are set in each branch because a recycled view may still carry
                // the state left by the previous item.
                ViewUtils.setTextVisibility(movieDefImg, View.GONE)
                ViewUtils.applyVisibility(View.VISIBLE, movieImg)
                // The same request both targets movieImg and reports to a listener tied to
                // movieImg.
                val request = ImageLoader.load(movieCover)
                request.into(movieImg)
                request.display(ImageLoadListener(movieImg))
            }
            ViewUtils.bindClickListener(View.OnClickListener { }, itemView)
            findViewById<TuxIconView>(R.id.a3z)
                .apply { setIconRes(R.raw.icon_bookmark_fill) }
                .let {
                    ViewUtils.bindTouchListener(it, View.OnClickListener { })
                }
        }
    }


}
