/*
 * Binds a comment card into its parent and passes shrink-state changes on to a comment card
 * service. bind stores the item's UI model, adds a ViewStub, and looks up a CommentCardService
 * from the fragment's parent view model. Only when that service is found does bind also look up a
 * TitlePanelService and register this cell with it. onShrinkStateChanged needs both the model and
 * the service from bind, and does nothing until they are set.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootScope
import com.ss.android.ugc.aweme.search.entry.commenticon.communication.CommentRootFragmentScope
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

public class CommentCardCell : BaseCommentCell(), ShrinkListener {

    val cardType: Int = 1

    var commentService: CommentCardService? = null

    var model: CommentCardModel? = null

    override fun bind(item: CommentItem, parent: ViewGroup) {
        val uIData = item.uiData
        this.model = uIData
        val vs = ViewStub(parent.context)
        vs.id = R.id.bqh
        // -2 is WRAP_CONTENT for both sizes, so the stub keeps its own size and sits in the
        // top-end corner of a FrameLayout parent.
        parent.addView(vs, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))

        val fragment: Fragment = item.fragment
        fragment.whenCreated(false, null, AwS558S0100000_24_I1(fragment, 886), 3)
        val el = AbilityLocator.bindInScope(
            FragmentViewModelXKt.getParentViewModel(item.fragment, null),
            CommentRootFragmentScope::class,
            CommentCardService::class
        ) as CommentCardService?
        if (el != null) {
            this.commentService = el
            val n = AbilityLocator.bindInScope(
                FragmentViewModelXKt.getParentViewModel(item.fragment, null),
                TitlePanelRootScope::class,
                TitlePanelService::class
            ) as TitlePanelService?
            n?.registerListener(this)
        }
    }

    override fun isShrinkable(cardModel: CommentCardModel): Boolean {
        return true
    }

    override fun onScroll(view: View, ratio: Float) {
    }

    /**
     * State 5 is sent as isShrink 1 and every other state as 0. The shrunk flag comes separately
     * from the model's VideoShrinkAbility and is false when none is held, so state 5 with no
     * ability sends (1, 1, false).
     */
    override fun onShrinkStateChanged(state: Int, view: View) {
        val m = this.model ?: return
        val commentCardService = this.commentService
        if (commentCardService != null) {
            val isShrink = if (state == 5) 1 else 0
            val i = this.cardType
            val ability: VideoShrinkAbility? = m.ability.get()
            val shrunk = ability?.isShrunk() ?: false
            val params = m.params
            val enterFrom = params.enterFrom
            val aweme: Aweme = params.aweme
            commentCardService.onCardStateChanged(i, isShrink, shrunk, CommentCardEvent(aweme, enterFrom, "comment_card"))
        }
    }
}
