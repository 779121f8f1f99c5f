/*
 * Handles likes for a friends-detail video cell. It subscribes to the video view model's
 * double-click events and turns each one into a like, unless the bound item is already liked. View
 * models for video events, likes and comments are obtained lazily through ViewModelLazyFactory.
 * The like view model is given the cell's context while the item is attached and has it cleared on
 * detach. Apart from the double-click handler, the subscriptions made in onCreate have empty
 * bodies.
 */
package com.ss.android.ugc.aweme.feed.collection.friends.component

import app.Ability
import app.AbilityLocator
import app.ui.AbilityProvider
import app.AssemSubscriptions
import app.AssemViewModelFactory
import app.CommentDurationSelector
import app.CommentResetSelector
import app.CommentVMInitializer
import app.ComponentInitializer
import app.DefaultParams
import app.DiggTapSelector
import app.DiggVMInitializer
import app.DismissCommentSelector
import app.ui.DoubleClickEventGetter
import app.EventDispatchVMInitializer
import app.OpenCommentEventSelector
import app.OpenCommentSelector
import app.VideoVMInitializer
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope

import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.assem.videocomment.VideoCommentVM
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailDiggLogicAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent

class FriendsDetailInteractionLogicAssem : BaseCellLogicComponent<VideoItemParams>(),
    FriendsDetailDiggLogicAbility, AbilityProvider {

    val eventDispatchVMDelegate: Lazy<VideoEventDispatchViewModel> =
        ViewModelLazyFactory.createLazy(this, VideoEventDispatchViewModel::class, EventDispatchVMInitializer.INSTANCE)

    /**
     * Created on first read with the assem view model factory and empty default params, and keyed
     * by the view model class name.
     */
    val diggVM: VideoDiggVM
            by VideoDiggVM::class.let { vmClass ->
                ViewModelLazyFactory.create(
                    this,
                    ViewModelScope.ownerOf(this, vmClass),
                    AssemViewModelFactory.INSTANCE,
                    DefaultParams.EMPTY,
                    { vmClass.java.name },
                    null,
                    DiggVMInitializer.INSTANCE
                )
            }

    /**
     * Same setup as diggVM, but with no factory argument.
     */
    val commentVM: VideoCommentVM
            by VideoCommentVM::class.let { vmClass ->
                ViewModelLazyFactory.create(
                    this,
                    ViewModelScope.ownerOf(this, vmClass),
                    null,
                    DefaultParams.EMPTY,
                    { vmClass.java.name },
                    null,
                    CommentVMInitializer.INSTANCE
                )
            }

    val videoVMDelegate: Lazy<VideoViewModel> =
        ViewModelLazyFactory.createLazy(this, VideoViewModel::class, VideoVMInitializer.INSTANCE)

    val lazyVideoVM = ComponentInitializer.lazyOf {
        videoVMDelegate.value
    }

    val lazyCommentVM = ComponentInitializer.lazyOf {
        commentVM
    }

    override fun bindContent() {
    }

    override fun onItemDetached() {
        // Pairs with onItemAttached, so the like view model holds a context only while the item is
        // attached.
        diggVM.bindContext(null)
    }

    override fun onItemAttached(contentModel: VideoItemParams) {
        diggVM.bindContext(context)
    }

    override fun onBind(contentModel: VideoItemParams) {
    }

    override fun onCreate() {
        super.onCreate()

        // Each double-click on the video goes through diggIfNeeded, so a double tap on an already
        // liked item does nothing.
        AssemSubscriptions.selectSubscribe(this, videoVMDelegate.value, DoubleClickEventGetter.INSTANCE, null) {
            diggIfNeeded()
        }

        AssemSubscriptions.subscribe(this, diggVM, DiggTapSelector.INSTANCE, null) { }

        AssemSubscriptions.subscribe(this, commentVM, CommentResetSelector.INSTANCE, null) { }

        AssemSubscriptions.selectSubscribe(this, eventDispatchVMDelegate.value, CommentDurationSelector.INSTANCE, null) { }

        AssemSubscriptions.selectSubscribe(this, eventDispatchVMDelegate.value, OpenCommentSelector.INSTANCE, null) { }

        AssemSubscriptions.subscribe(this, eventDispatchVMDelegate.value, OpenCommentEventSelector.INSTANCE, null) { }

        AssemSubscriptions.subscribe(this, eventDispatchVMDelegate.value, DismissCommentSelector.INSTANCE, null) { }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.provide(this)
    }

    override fun provideAbility(key: String): Ability? {
        // Answers only the one key whose hash matches the constant, and returns null for every
        // other key.
        if (key.hashCode() != 1781982678) {
            return null
        }
        return this
    }

    override fun diggIfNeeded() {
        val vm = diggVM
        val holder = bindingData
        // Uses the aid of the currently bound item. With no bound data, the hard cast to
        // VideoItemParams throws instead of returning.
        if (vm.isDigged((holder?.data as VideoItemParams).aweme.aid)) {
            return
        }
        // The item is read again inside the lambda with a safe cast, so it yields null rather than
        // throwing if the binding is gone by then.
        diggVM.digg { (bindingData?.data as? VideoItemParams)?.aweme }
    }
}
