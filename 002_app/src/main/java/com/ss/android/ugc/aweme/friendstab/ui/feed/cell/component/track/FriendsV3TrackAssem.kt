/*
 * Exposes this friends-feed cell component as a track ability: once attached to its parent it
 * registers itself with AbilityLocator, and provideAbility hands back the component itself for one
 * matching key. On creation it reads the lazily built cell-area view model and subscribes a
 * handler to the state picked by TrackSelector. hasTrackContent depends only on the bound item's
 * type, and hasItems only on whether the list is empty.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.track

import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.DispatcherProvider
import app.ui.FeedExperiment
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.ReflectionBridge
import app.ui.RepostFeedItem
import app.ui.TrackCellAreaFactory
import app.ui.TrackSelector
import app.ui.ViewModelLazyFactory

import com.ss.android.ugc.aweme.friendstab.cell.FriendsV3CellTrackAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellLogicAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel

import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

public class FriendsV3TrackAssem : BaseFriendsV3CellLogicAssem(), FriendsV3CellTrackAbility, AbilityProvider {
    @JvmField
    var trackItems: List<*>? = null
    @JvmField
    var trackTimestamp: Long = 0
    @JvmField
    val experimentGroup: Int = FeedExperiment.group
    /**
     * Built only when experimentGroup is negative and null for every other group, so any reader
     * must handle null.
     */
    @JvmField
    val deferredValue: LazyValue<*>? = if (experimentGroup < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 604)) else null
    @JvmField
    val cellAreaVM: LazyValue<FriendsV3CellAreaViewModel> = ViewModelLazyFactory.cellViewModel(this, ReflectionBridge.classRef(FriendsV3CellAreaViewModel::class.java), TrackCellAreaFactory.INSTANCE)

    override fun onCreate() {
        super.onCreate()
        // Reading value here is what creates the cell-area view model, so the subscription below
        // always has a live view model.
        val value: FriendsV3CellAreaViewModel = this.cellAreaVM.value
        val trackHandler = AwS560S0100000_26_I1(this, 165)
        // The handler made on the line above is passed in again, wrapped, as the subscriber, so it
        // runs whenever the selected state changes.
        value.selectSubscribe(TrackSelector.INSTANCE, DispatcherProvider.defaultConfig(), subscriber = AwS560S0100000_26_I1(trackHandler, 480))
    }

    override fun onBind(bindObject: Any) {
    }

    override fun bindContent() {
    }

    override fun hasTrackContent(): Boolean {
        // A null contentHolder gives false, as does any item that is not a RepostFeedItem.
        return this.contentHolder?.item is RepostFeedItem
    }

    override fun hasItems(`object`: List<*>?): Boolean {
        return !ListUtils.isEmpty(`object`)
    }

    /**
     * Always reports false, whatever the parent holds.
     */
    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onParentSet() {
        super.onParentSet()
        // Makes this assem's abilities reachable from its parent.
        AbilityLocator.register(this)
    }

    override fun provideAbility(s: String): Ability? {
        // Only the hash of the requested ability key is compared.
        if (s.hashCode() != 1300944977) {
            return null
        }
        // The component itself is the ability, so callers get this instance and not a separate
        // object.
        return this
    }

}
