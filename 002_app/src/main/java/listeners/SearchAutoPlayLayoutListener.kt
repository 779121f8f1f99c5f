/*
 * Starts auto-play on a list row once layout has placed it. The type chooses among three list
 * owners, and the three untyped slots hold the owner, a FeedIndexPath and a () -> Unit callback.
 * Every action removes the listener first, then finds the view holder at the path's position and
 * derives an auto-play ability from it. When the path has a child, the ability activates it and
 * takes the callback; otherwise the callback runs directly. Type 1 also stops other abilities,
 * tells a Lynx view about the change and updates several fields on the player.
 */
package listeners

import android.view.View
import app.ui.AbilityLocator
import app.ui.AutoPlayAbilityFactory
import app.ui.ContainerUtils
import app.ui.FeedIndexPath
import app.ui.HolderAbilityFactory
import app.ui.LynxEventBridge
import app.ui.RecyclerHost2
import app.ui.ScopedCell
import app.ui.ViewAttachWatcher
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.AutoPlayAbility
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.viewmodel.SearchListPlayer
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.autoplay.SearchAdBrandZoneNestedAutoplayCardHelper
import kotlin.jvm.internal.AwS538S0100000_35_I1
import org.json.JSONObject

class SearchAutoPlayLayoutListener(@JvmField var first: Any?,  @JvmField var second: Any?,  @JvmField var third: Any?, @JvmField val type: Int) : View.OnLayoutChangeListener{

    /**
     * Expects first to be a RecyclerHost2. When no holder exists at the position, or the factory
     * gives null, activeAbility becomes null and the callback never runs.
     */
    private fun activateHolder(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view?.removeOnLayoutChangeListener(this)
        (first as RecyclerHost2).let {
            it.activeAbility = it.recyclerView.findViewHolderForAdapterPosition((second as FeedIndexPath).position)
                ?.let { vh ->
                    HolderAbilityFactory.fromHolder(vh)
                }
            it.activeAbility?.let { ability ->
                val path = (second as FeedIndexPath).child
                if (path == null) {
                    (this.third as () -> Unit).invoke()
                } else {
                    ability.activate(path, this.third as (() -> Unit))
                }
            }
        }
    }

    /**
     * Expects first to be a SearchListPlayer. The target row's ability is resolved before any
     * other ability is stopped.
     */
    private fun trackPlayback(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view?.removeOnLayoutChangeListener(this)
        (first as SearchListPlayer).let { player ->
            val autoPlayAbility = player.editPreviewApi.findViewHolderForAdapterPosition((second as FeedIndexPath).position)
                ?.let { vh ->
                    AutoPlayAbilityFactory.fromHolder(vh)
                }
            // Only playing abilities are stopped, except that when avatarView is true every
            // non-null ability in the collected map is stopped.
            player.collectAbilities(player.getCurrentItems()).forEach {
                if (it.value?.isPlaying() == true || player.avatarView) {
                    it.value?.stop()
                }
            }
            // With avatarView set, the Lynx view first gets autoplayDeactivate with the old
            // position from editExitApi, or the string "-1" when that is null. It then gets
            // autoplayActivate with the new position as an int.
            if (player.avatarView) {
                (player.featureEnabledCache.mContext.getLynxView() as? LynxEventBridge)?.let {
                    it.sendEvent("autoplayDeactivate", JSONObject().apply {
                        this.put(
                            "position",
                            player.editExitApi?.getPosition() ?: "-1"
                        )
                    })
                }
                (player.featureEnabledCache.mContext.getLynxView() as? LynxEventBridge)?.let { lynxBridge ->
                    lynxBridge.sendEvent("autoplayActivate", JSONObject().apply {
                        this.put("position", (second as FeedIndexPath).position)
                    })
                }
                // The outer let is not a safe call, so editExitApi is set to null when the holder
                // or its item view is missing; otherwise it becomes a watcher on the item view.
                player.editPreviewApi.findViewHolderForAdapterPosition((second as FeedIndexPath).position)?.let { vh ->
                    vh.itemView?.let {
                        ViewAttachWatcher(it, AwS538S0100000_35_I1((second as FeedIndexPath), 682))
                    }
                }.let { watcher ->
                    player.editExitApi = watcher
                }
            }
            // aiLivePhotoApi is overwritten even when no ability was found.
            player.aiLivePhotoApi = autoPlayAbility
            if (autoPlayAbility != null) {
                val path = (second as FeedIndexPath).child
                // With a child path, the ability takes the callback; without one, the callback
                // runs first and start is called afterwards.
                if (path != null) {
                    autoPlayAbility.activate(path, third as () -> Unit)
                } else {
                    (third as () -> Unit).invoke()
                    autoPlayAbility.start()
                }

                // changeAvatarApi is reset only when an ability was found for the row.
                player.changeAvatarApi = false
            }
        }
    }

    /**
     * Expects first to be the SearchAdBrandZoneNestedAutoplayCardHelper. The holder must be a
     * ScopedCell, and the AutoPlayAbility found in its scope is dropped when it is the same object
     * as apiComponent, so editStickerScene never holds that component.
     */
    private fun bindAdBrand(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view?.removeOnLayoutChangeListener(this)
        (first as SearchAdBrandZoneNestedAutoplayCardHelper).let {
            it.editStickerScene = it.diContainer.findViewHolderForAdapterPosition((second as FeedIndexPath).position)
                ?.let { vh ->
                    (vh as? ScopedCell)?.let { scopeProvider ->
                        AbilityLocator.findAbility(
                            ContainerUtils.getScope(scopeProvider),
                            AutoPlayAbility::class.java,
                            null
                        )
                    }?.let { holderAbility ->
                        if (holderAbility != it.apiComponent) holderAbility else null
                    }
                }

            val block = (second as FeedIndexPath).child
            // With a child path the activation goes through editStickerScene and returns, so the
            // callback is skipped entirely when editStickerScene is null; without a child the
            // callback runs directly.
            if (block != null) {
                it.editStickerScene?.activate(
                    block, third as (() -> Unit)
                )
                return
            }
            (third as () -> Unit).invoke()
        }

    }


    /**
     * Unknown type values do nothing and leave the listener registered.
     */
    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when(type){
            0->{
                activateHolder(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            1->{
                trackPlayback(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            2->{
                bindAdBrand(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
        }
    }

}
