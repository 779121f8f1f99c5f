/*
 * A gradient-backed block that inflates its layout, shows a title and a horizontal two-row grid of
 * items, and forwards slides and clicks to listeners set from outside. setUserRight swaps the
 * grid's adapter. Every item click goes to the same module click listener as a click on the block
 * itself.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class UserRightView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var userRightTitleView: TuxTextView? = null
    private var recyclerView: RecyclerView? = null
    private var slideListener: ((SlideInfo) -> Unit)? = null
    private var moduleClickListener: (() -> Unit)? = null
    
    init {
        ViewHooks.inflate(ViewHooks.getLayoutInflater(context), R.layout.aq2, this, true)
        // Two spans with a horizontal orientation lay the items out in two rows that scroll
        // sideways.
        userRightRecyclerView?.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        userRightRecyclerView?.addItemDecoration(UserRightItemDecoration())
        // The listeners are read when events arrive, so they can be set or replaced after
        // construction.
        userRightRecyclerView?.addOnItemTouchListener(UserRightTouchListener(context) {
            slideListener?.invoke(it)
        })
        ViewHooks.setOnClickListener(View.OnClickListener {
            moduleClickListener?.invoke()
        }, this)
        userRightRecyclerView?.addOnScrollListener(UserRightScrollListener(this))
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // The gradient colours are set only when the attribute resolves, running from a dark or
        // light start colour to the attribute's colour, bottom left to top right.
        AttrResolver.resolveColor(R.attr.g7, context)?.let {
            val startColor = if (ColorResolver.isDarkMode(context)) {
                ColorProtector.parseColor("#231405")
            } else {
                ColorProtector.parseColor("#FFFCF7")
            }
            gradientDrawable.colors = intArrayOf(startColor, it)
        }
        gradientDrawable.orientation = GradientDrawable.Orientation.BL_TR
        background = gradientDrawable
    }

    private val userRightRecyclerView: RecyclerView?
        get() = recyclerView ?: findViewById<RecyclerView>(R.id.user_right_rv).also {
            recyclerView = it
        }

    private val userRightTitle: TuxTextView?
        get() = userRightTitleView ?: findViewById<TuxTextView>(R.id.user_right_title).also {
            userRightTitleView = it
        }

    fun setUserRight(userRight: UserRightModel?) {
        val titleView = userRightTitle
        var adapter: UserRightAdapter? = null
        titleView?.text = userRight?.title
        // With no model or no items the adapter is set to null, which empties the grid; the item
        // lambda ignores position and item.
        userRightRecyclerView?.adapter = userRight?.items?.let {
            adapter = UserRightAdapter(it) { _, _ -> moduleClickListener?.invoke() }
            adapter
        }
    }

    internal fun setUserRightSlideListener(listener: ((slideInfo: SlideInfo) -> Unit)?) {
        slideListener = listener
    }

    internal fun setUserRightModuleClickListener(listener: (() -> Unit)?) {
        moduleClickListener = listener
    }
}
