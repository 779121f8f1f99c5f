/*
 * Updates the story draft screen and the avatar sheet from observed values, with the selector
 * choosing which views or emitter react. Boolean values toggle the edit and avatar modes. A list
 * of selected drafts drives the bottom bar and the count text. A follow status can emit a removal.
 */
package observers

import android.animation.ObjectAnimator
import androidx.lifecycle.Observer
import app.ui.DraftBar
import app.ui.DraftViews
import app.ui.Emitter
import app.ui.FollowUpdate
import app.ui.NavTitle
import app.ui.RemoveAction
import app.ui.ViewUtils
import app.listeners.AvatarClickListener
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarSheetFragment
import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftFragment
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

/** Observer whose reaction to a change is picked by [selector]. */
class DraftObserver(val first: Any?, val second: Any?, val selector: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when(this.selector) {
            // Each nav action gets the edit flag plus its own code, 33 to 36. In edit mode the
            // title text is empty.
            0 -> {
                this.first as DraftBar
                (o as Boolean).let { it ->
                    this.first.navBar.updateNavAction(AwS555S0100000_21_I1(it, 33), "back")
                    this.first.navBar.updateNavAction(AwS555S0100000_21_I1(it, 34), "select_all")
                    val title = NavTitle()
                    title.tag = "title"
                    title.text = if (it) "" else (this.second as StoryThoughtDraftFragment).getString(2131833228)
                    this.first.navBar.setNavTitle(title)
                    this.first.navBar.updateNavAction(AwS555S0100000_21_I1(it, 35), "select")
                    this.first.navBar.updateNavAction(AwS555S0100000_21_I1(it, 36), "cancel")
                }
            }
            1 -> {
                this.first as DraftBar
                (o as List<*>).let { list ->
                    val fragment = this.second as StoryThoughtDraftFragment
                    this.first.navBar.updateNavAction(AwS386S0200000_21_I1(list, fragment, 12), "select_all")
                    // An empty selection slides the bottom bar down by its measured height, and a
                    // non-empty one slides it back to 0, each over 200 ms. With measuredHeight
                    // 120, hiding animates translationY from its current value to 120, and showing
                    // animates from 120 to 0.
                    if (list.isEmpty()) {
                        fragment.draftBar?.let { bar ->
                            if (bar.bottomBar.visibility != 8) {
                                val view = bar.bottomBar
                                val animator = ObjectAnimator.ofFloat(view, "translationY", *floatArrayOf(view.measuredHeight.toFloat())).setDuration(200L)
                                animator.addListener(SlideAnimatorListener(bar, 0))
                                ViewUtils.startAnimator(animator)
                                // The animator is kept on the fragment, in editExitApi when hiding
                                // and in aiLivePhotoApi when showing.
                                fragment.editExitApi = animator
                            }
                        }
                    } else {
                        fragment.draftBar?.let { bar ->
                            if (bar.bottomBar.visibility != 0) {
                                val view = bar.bottomBar
                                val animator = ObjectAnimator.ofFloat(view, "translationY", *floatArrayOf(view.measuredHeight.toFloat(), 0.0f)).setDuration(200L)
                                animator.addListener(SlideAnimatorListener(bar, 1))
                                ViewUtils.startAnimator(animator)
                                fragment.aiLivePhotoApi = animator
                            }
                        }
                    }
                    // The count is refreshed for every list, including an empty one, with the list
                    // size as the format argument.
                    this.first.countText.text = fragment.getString(2131827304, *arrayOf<Any>((list).size))
                }
            }
            2 -> {
                this.first as DraftViews
                o as Boolean
                // True hides two views, shows editStickerScene, and sets the diContainer label and
                // click mode 7. False hides editStickerScene and rebinds with mode 6, leaving the
                // label unchanged.
                if (o) {
                    ViewUtils.setVisibility(8, this.first.editExitApi)
                    ViewUtils.setVisibility(8, this.first.aiLivePhotoApi)
                    ViewUtils.setVisibility(0, this.first.editStickerScene)

                    this.first.diContainer.let {
                        val fragment = this.second as StoryThoughtAvatarSheetFragment
                        it.text = fragment.getString(2131851868)
                        ViewUtils.bindClickListener(AvatarClickListener(it, fragment, 7), it)
                    }
                } else {
                    ViewUtils.setVisibility(8, this.first.editStickerScene)
                    this.first.diContainer.let {
                        ViewUtils.bindClickListener(AvatarClickListener(it, this.second as StoryThoughtAvatarSheetFragment, 6), it)
                    }
                }
            }
            3 -> {
                this.first as (Int) -> Boolean
                (o as FollowStatus).let {
                    // A status the predicate rejects emits a REMOVE update. A null userId becomes
                    // an empty string.
                    if (!this.first.invoke(it.followStatus)) {
                        (this.second as Emitter).emit(FollowUpdate(RemoveAction.REMOVE, it.userId ?: ""))
                    }
                }
            }
        }
    }

}
