/*
 * Declares the contracts for search page components: nested Ability interfaces that callers use to
 * drive a component, and slot classes that tell a slot host which assem class to build and how to
 * configure it. TopBarComponent, Top1Interaction and SoundIcon each fetch their assem class from
 * SearchComponentHolder.get(). Each builds its config by creating a fresh config object and
 * applying the caller's configBlock to it. A null block gives a null config. The holder in the
 * companion refers to that same SearchComponentHolder.
 */
package com.ss.android.ugc.aweme.search.arch.v2.services

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AddYoursDetailParams
import app.ui.Ability
import app.ui.AnchorLifecycleCallback
import app.ui.AssemClass
import app.ui.PlayerListener
import app.ui.SearchComponentHolder
import app.ui.SearchUiConfig
import app.ui.SlotItem
import app.ui.SlotOwner
import app.ui.SlotProvider
import app.ui.Top1InteractionConfig
import app.ui.TopBarConfig
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchTopBarStruct
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1

interface SearchComponentCenter {

    companion object {
        /**
         * A plain getter with no backing field; it yields the holder object on each access.
         */
        val holder: SearchComponentHolder
            get() = SearchComponentHolder
    }

    interface Player {
        /**
         * Listener and playback callbacks come in add/remove pairs taking the same types, so a
         * caller can detach the instance it attached.
         */
        interface PlayerControlAbility : Ability {
            fun getPlayerView(): View?
            fun addPlayerListener(playerListener: PlayerListener)
            fun removePlayerListener(playerListener: PlayerListener)
            fun addPlaybackListener(anchorLifecycleCallback: AnchorLifecycleCallback)
            fun removePlaybackListener(anchorLifecycleCallback: AnchorLifecycleCallback)
            fun setMute(mute: Boolean)
            fun isMute(): Boolean
            fun isPlaying(): Boolean
        }

        interface IPlayerStateHostAbility : Ability {
            fun onPlayerResume()

            fun onPlayerPause()
        }
    }

    /**
     * This slot is a SlotOwner producing a UISlotAssem class, while the other slot classes are
     * SlotProviders producing ReusedUISlotAssem classes.
     */
    class TopBarComponent(
        val configBlock: ((TopBarConfig) -> Unit)?
    ) : SlotOwner {
        /**
         * The holder's result is cast to the UISlotAssem-bounded type that SlotOwner expects.
         */
        override fun createAssem(): AssemClass<out UISlotAssem> = SearchComponentHolder.get().getTopBarAssem() as AssemClass<out UISlotAssem>
        /**
         * Each call creates a new TopBarConfig and runs the block again, so the config holds no
         * state between calls.
         */
        override fun getConfig(): AddYoursDetailParams? = configBlock?.let { TopBarConfig().also(it) }

        interface ISearchTopBarAbility : Ability {
            fun isBarExpanded(): Boolean
            fun isInputFocused(): Boolean
            fun getExtraParams(): Map<String, Any>?
            fun clearSearchInput()
            fun isLoading(): Boolean
            fun setBarExpanded(expanded: Boolean)
            fun isTransparent(): Boolean
            fun setTransparent(transparent: Boolean)
            /**
             * Takes the host fragment, the top bar data, a pad flag and a position together in one
             * call; getData reads the data back later.
             */
            fun bindTopBar(fragment: Fragment, data: SearchTopBarStruct, isPad: Boolean, position: Int)
            fun updateOffset(offsetX: Int, offsetY: Int)
            fun refreshTopBar()
            fun showTopBar()
            fun getData(): SearchTopBarStruct?
            fun setBarBackground(drawable: Drawable?)
            fun getBarHeight(): Int
            fun setSearchEnabled(enabled: Boolean)
            fun setInputFocus(focus: Boolean)
            /**
             * The set and add variants take the same callback type.
             */
            fun setScrollListener(callback: AwS571S0100000_37_I1)
            fun addScrollListener(callback: AwS571S0100000_37_I1)
            fun getTabIndex(): Int
            fun getScrollOffset(): Int
        }
    }

    class Top1Interaction(
        val configBlock: ((Top1InteractionConfig) -> Unit)?
    ) : SlotProvider {

        interface ISearchInteractAbility : Ability {
            fun setInteractEnabled(enabled: Boolean)

            fun resetInteraction()
        }

        override fun createAssem(): AssemClass<out ReusedUISlotAssem<out SlotItem>> {
            return SearchComponentHolder.get().getTop1InteractionAssem()
        }

        override fun getConfig(): AddYoursDetailParams? {
            // The config starts from Top1InteractionConfig(null), and the block then fills in the
            // caller's settings.
            return configBlock?.let { Top1InteractionConfig(null).also(it) }
        }
    }

    /**
     * configBlock defaults to null, so SoundIcon() produces an assem class but no config.
     */
    class SoundIcon(
        val configBlock: ((SearchUiConfig) -> Unit)? = null
    ) : SlotProvider {

        interface SoundIconAbility : Ability {
            fun setIconCallback(callback: AwS559S0100000_25_I1)
        }

        override fun createAssem(): AssemClass<out ReusedUISlotAssem<out SlotItem>> = SearchComponentHolder.get().getSoundIconAssem()
        /**
         * The block is applied to a config constructed as SearchUiConfig(0).
         */
        override fun getConfig(): AddYoursDetailParams? = configBlock?.let { SearchUiConfig(0).also(it) }
    }

    interface TuxStatus {

        /**
         * Declares no methods; holders of this type get only the Ability contract.
         */
        interface ITuxStatusControlAbility : Ability
    }

    interface Top1CardText {

        interface Top1CardTextAbility : Ability
    }
    interface SearchTakoSugListComponent {

        interface ISearchTakoSugListAbility : Ability {
            /**
             * Hide and show take the same code, word and force arguments.
             */
            fun hideSugList(code: Int, word: String, force: Boolean)
            fun showSugList(code: Int, word: String, force: Boolean)
        }
    }
}
