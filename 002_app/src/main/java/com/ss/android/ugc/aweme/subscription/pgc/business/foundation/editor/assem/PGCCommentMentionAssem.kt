/*
 * Runs the mention-suggestion slot of the editor. It lists users in a RecyclerView whose adapter
 * is also handed to SubSpaceEditorVM, so the view model and the list share one adapter instance.
 * It reacts to insert, load, dismiss and show events from that view model. All four subscriptions
 * are registered in onViewCreated, so no event handling exists before the view is created.
 * slideOutView animates a child view downward by its own height.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.assem

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lambdas.SlideOutListener
import app.lambdas.ViewModelClassLambda
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.DispatcherProvider
import app.ui.MentionDismissEvent
import app.ui.MentionInsertEvent
import app.ui.MentionLoadEvent
import app.ui.MentionShowEvent
import app.ui.MentionVmConfig
import app.ui.StateHolder12
import app.ui.SubscribeHelper
import app.ui.VMStoreOwners
import app.ui.ViewUtils
import com.bytedance.android.live.base.model.user.User
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.viewmodel.SubSpaceEditorVM
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R

class PGCCommentMentionAssem : UISlotAssem() {
    /**
     * Set in onViewCreated; it stays null before then, or if the layout has no view with that id.
     */
    var frameLayout: FrameLayout? = null
    var slideDistance = 0f
    val vm: SubSpaceEditorVM by AssemVMFactory.createLazy(
        this,
        AssemVMFactory.keyOf(this, SubSpaceEditorVM::class),
        AssemVMScope.INSTANCE,
        VMStoreOwners.DEFAULT,
        ViewModelClassLambda(SubSpaceEditorVM::class, 86),
        MentionVmConfig.INSTANCE,
        null,
        true
    )

    override fun layoutId(): Int = R.layout.fo5

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Adapter setup runs only if the RecyclerView is found. The adapter starts with an empty
        // list and is stored in vm.stateHolder, so the view model holds the same adapter the list
        // displays.
        view.findViewById<RecyclerView>(R.id.oxh)?.let { rv ->
            val vm = vm
            val data = ArrayList<User>()
            val adapter = StateHolder12(data, vm)
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = adapter
            vm.stateHolder = adapter
        }
        frameLayout = view.findViewById<FrameLayout>(R.id.ob0)

        // The insert, dismiss and show handlers pass no dispatcher, while the load handler is
        // given the UI scope.
        SubscribeHelper.subscribe(this, vm, MentionInsertEvent.INSTANCE, null, AwS587S0100000_22_I1(this, 31), 6)
        SubscribeHelper.subscribe(
            this,
            vm,
            MentionLoadEvent.INSTANCE,
            DispatcherProvider.uiScope(),
            AwS587S0100000_22_I1(this, 32),
            4
        )
        SubscribeHelper.subscribe(this, vm, MentionDismissEvent.INSTANCE, null, AwS587S0100000_22_I1(this, 33), 6)
        SubscribeHelper.subscribe(this, vm, MentionShowEvent.INSTANCE, null, AwS587S0100000_22_I1(this, 34), 6)
    }

    /**
     * Moves the child down by its height at call time over 200 ms at constant speed. For example,
     * a 300 px tall view ends at translationY 300, while a view not yet laid out (height 0) does
     * not move. The layer type is reset to none first, and a SlideOutListener bound to the child
     * is attached.
     */
    fun slideOutView(child: View) {
        ViewUtils.setLayerType(View.LAYER_TYPE_NONE, child)
        ViewUtils.start(
            ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, child.height.toFloat()).apply {
                duration = 200L
                interpolator = LinearInterpolator()
                addListener(SlideOutListener(child, 8))
            }
        )
    }
}
