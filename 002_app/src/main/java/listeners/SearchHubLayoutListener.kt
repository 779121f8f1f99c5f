/*
 * Runs one of three one-shot actions after a view's next layout. The type code given at
 * construction picks the action, and the three untyped slots are cast to whatever that action
 * needs. Each action first unregisters the listener from the view, so it fires once per
 * registration. Type 0 hides a header container: it scrolls the list past the container, pulls it
 * up with a negative top margin and reports the height to the view model. Type 1 looks up and
 * activates the auto-play ability of a list row. Type 2 sets the view's background and either
 * builds or clears the bottom bar's animator, depending on whether a holder is active.
 */
package listeners

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLocator
import app.ui.ActiveStateHolder
import app.ui.AnswerListAnimator
import app.ui.AttrResolver
import app.ui.AutoPlayAbilityFactory
import app.ui.ChatCallback2
import app.ui.FeedIndexPath
import app.ui.PowerListView
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.viewmodel.EcomSearchListPlayer
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.viewmodel.SearchHubVM
import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBottomBarAssem
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

class SearchHubLayoutListener(@JvmField var first: Any?,  @JvmField var second: Any?,  @JvmField var third: Any?, @JvmField val type: Int) : View.OnLayoutChangeListener{

    /**
     * Expects first to be the container ViewGroup, second the RecyclerView and third the
     * SearchHubVM; a slot holding another type throws ClassCastException here.
     */
    private fun scrollToPanel(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view?.removeOnLayoutChangeListener(this)
                (this.first as ViewGroup).let { containerInner ->
                    val margin = (containerInner.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    (this.second as RecyclerView).scrollBy(0, containerInner.height + margin)
                    (containerInner.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                        lp.topMargin = -containerInner.height
                        // The list scrolls by height plus the old margin, then the margin becomes
                        // minus the height so the container sits above the visible area; a 120 px
                        // container with an 8 px margin scrolls the list 128 px and gets a margin
                        // of -120.
                        ViewUtils.applyLayoutParams(containerInner, lp)
                    }
                    (this.third as SearchHubVM).updateHeaderHeight(
                        containerInner.height + (containerInner.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.let {
                            // The value sent to the view model is read after the margin was
                            // rewritten on the same params object, so with the numbers above it is
                            // 120 + (-120) = 0.
                            it ?: 0
                        }
                    )
                }
    }

    /**
     * Expects first to be an EcomSearchListPlayer, second a FeedIndexPath and third a () -> Unit
     * callback. The holder at the path's position is looked up through editExitApi; if no holder
     * is laid out there, aiLivePhotoApi becomes null and the callback is never invoked.
     */
    private fun resolveAutoPlay(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view?.removeOnLayoutChangeListener(this)
                (first as EcomSearchListPlayer).aiLivePhotoApi = (first as EcomSearchListPlayer).editExitApi.findViewHolderForAdapterPosition((second as FeedIndexPath).position)?.let {
                    AutoPlayAbilityFactory.fromHolder(it)
                }
                (first as EcomSearchListPlayer).aiLivePhotoApi?.let { ability ->
                    val path = (second as FeedIndexPath).child

                    // With a child path, the ability activates it and is handed the callback;
                    // without one, the callback runs at once.
                    if (path != null && path !=null) {
                        ability.activate(path, (third as () -> Unit))

                    } else (third as () -> Unit).invoke()

                }
    }

    /**
     * Expects first to be an optional ActiveStateHolder, second the TakoBottomBarAssem and third a
     * ChatCallback2.
     */
    private fun updateBackground(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view?.removeOnLayoutChangeListener(this)
                (first as ActiveStateHolder?)?.let { holder ->
                    if (holder.isActive()) {
                        // In the active branch the view turns transparent, and a new animator over
                        // the chat list and the assem's pending views is bound to the holder; the
                        // return skips the reset further down.
                        view?.background = ColorDrawable(Color.TRANSPARENT)
                        val powerListView: PowerListView? = null
                        (second as TakoBottomBarAssem).let { assem ->
                            val chatAbility =
                                AbilityLocator.findAbility(
                                    AbilityLocator.scopeOf(assem),
                                    TakoChatUIAbility::class.java,
                                    null
                                )
                            // The list view comes from the TakoChatUIAbility found in the assem's
                            // scope; when none is found, the local null value is passed instead.
                            assem.barAnimator = AnswerListAnimator(chatAbility?.getListView()
                                ?: powerListView,  third as ChatCallback2, assem.pendingViews )
                            assem.barAnimator?.bind(first as ActiveStateHolder)
                        }
                        return
                    }
                }
                // Reached when the holder is null or inactive. The background takes the theme
                // color resolved from R.attr.a0_, or 0 when that resolves to null, and the bar
                // animator is cleared.
                view?.let {
                    it.background = ColorDrawable(
                        AttrResolver.resolveColor(
                            R.attr.a0_,
                            it.context
                        ) ?: 0
                    )
                }
                (second as TakoBottomBarAssem).barAnimator = null
    }

    /**
     * Type values other than 0, 1 and 2 do nothing and leave the listener registered.
     */
    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when(type){
            0->{
                scrollToPanel(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            1->{
                resolveAutoPlay(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            2->{
                updateBackground(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
        }
    }

}
