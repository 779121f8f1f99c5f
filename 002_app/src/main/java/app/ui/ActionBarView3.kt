/*
 * Builds a bar of four action buttons (digg, comment, favorite, share), each a container with its
 * own count text view. Construction inflates a layout into this view, then binds a separate
 * ActionClickListener to each container, which it reaches through lazily created values cast to
 * their view types. Callers then set each count's text and can show or hide all four counts at
 * once.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.ActionClickListener
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS543S0100000_40_I1
import online.lihon.tiktok.R

class ActionBarView3(context: HostActivity, actionsListener: ActionsListener?) :
    ConstraintLayout(context, null, 0) {

    /**
     * Each of the eight lazies is built from this view and its own integer, and this class reads
     * each only through its matching private getter below.
     */
    val diggContainerLazy = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 2419))
    val diggCountLazy = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 2420))
    val commentContainerLazy = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 2417))
    val commentCountLazy = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 2418))
    val favoriteContainerLazy = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 2421))
    val favoriteCountLazy = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 2422))
    val shareContainerLazy = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 2423))
    val shareCountLazy = LazyFactory.createLazy(AwS543S0100000_40_I1(this, 2424))

    /**
     * Each getter casts with as, so a value of another type throws ClassCastException on access
     * instead of yielding null.
     */
    private val diggContainer get() = diggContainerLazy.value as LinearLayout
    private val diggCountTextView get() = diggCountLazy.value as TuxTextView
    private val commentContainer get() = commentContainerLazy.value as LinearLayout
    private val commentCountTextView get() = commentCountLazy.value as TuxTextView
    private val favoriteContainer get() = favoriteContainerLazy.value as LinearLayout
    private val favoriteCountTextView get() = favoriteCountLazy.value as TuxTextView
    private val shareContainer get() = shareContainerLazy.value as LinearLayout
    private val shareCountTextView get() = shareCountLazy.value as TuxTextView

    var actionsListener: ActionsListener? = actionsListener

    init {
        LayoutInflaterUtils.inflate(context, R.layout.df6, this, true)

        // Inflation above runs before any getter is read; each container then gets its own
        // ActionClickListener built from this view and a distinct integer, 3 to 6 in digg,
        // comment, favorite, share order.
        ViewUtils.bindClickListener(ActionClickListener(this, 3), diggContainer)
        ViewUtils.bindClickListener(ActionClickListener(this, 4), commentContainer)
        ViewUtils.bindClickListener(ActionClickListener(this, 5), favoriteContainer)
        ViewUtils.bindClickListener(ActionClickListener(this, 6), shareContainer)
    }

    /**
     * GONE rather than INVISIBLE, so hidden counts take no layout space; false hides all four
     * counts and true shows all four, with no per-button choice.
     */
    internal fun setCountsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        ViewUtils.setVisibility(diggCountTextView, visibility)
        ViewUtils.setVisibility(commentCountTextView, visibility)
        ViewUtils.setVisibility(favoriteCountTextView, visibility)
        ViewUtils.setVisibility(shareCountTextView, visibility)
    }

    fun setDiggText(text: String?) {
        diggCountTextView.setText(text)
    }

    fun setCommentText(text: String?) {
        commentCountTextView.setText(text)
    }

    fun setFavoriteText(text: String?) {
        favoriteCountTextView.setText(text)
    }

    fun setShareText(text: String?) {
        shareCountTextView.setText(text)
    }
}
