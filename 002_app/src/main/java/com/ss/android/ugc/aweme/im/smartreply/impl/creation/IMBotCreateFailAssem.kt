/*
 * Shows the failure part of bot creation using the IMAIBotCreationVM instance it gets from the
 * factory. The fail view is visible only at stage 3. One icon finishes the hosting activity, a
 * button retries through createBot, and another icon gets a drawable built from a resource.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.creation

import android.app.Activity
import android.view.View
import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.DrawableBuilder
import app.ui.ProgressState
import app.ui.VMFactoryDefaults
import app.ui.ViewHooks
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class IMBotCreateFailAssem : UISlotAssem() {

    /**
     * The view model is looked up through the view-model store owner for IMAIBotCreationVM, with
     * that class name as its key.
     */
    private val vm: IMAIBotCreationVM by AssemVMFactory.create(
        this,
        AssemVMFactory.vmStoreOwner(this, IMAIBotCreationVM::class),
        DefaultVMScope,
        VMFactoryDefaults.DEFAULT,
        { IMAIBotCreationVM::class.java.name },
        { },
        null,
        true
    )

    override fun getLayoutId() = R.layout.cgz

    override fun onViewCreated() {
        super.onViewCreated()
        rootView.findViewById<View>(R.id.hzv)?.run {
            // Visibility comes from the stage read when the view is created: stage 3 shows it, and
            // stages 1 or 2 hide it.
            if ((vm.getState_2() as ProgressState).stage == 3) {
                ViewUtils.show(this)
            } else {
                ViewUtils.hide(this)
            }
        }

        rootView.findViewById<TuxIconView?>(R.id.hzu)?.let {
            // The screen closes only when the root view's context is an Activity; otherwise the
            // tap does nothing.
            ViewHooks.setOnClickListener(it, View.OnClickListener {
                (rootView.context as? Activity)?.finish()
            })
        }
        rootView.findViewById<ActionButton2?>(R.id.zte)?.let {
            // Retry passes the tapped view's context to createBot, which sets the state back to
            // stage 2.
            ViewHooks.setButtonClickListener(it, View.OnClickListener { view ->
                vm.createBot(view.context)
            })
        }
        rootView.findViewById<TuxIconView?>(R.id.hzx)?.run {
            val drawableBuilder = DrawableBuilder()
            drawableBuilder.iconRes = R.drawable.ns
            setImageDrawable(drawableBuilder.build(context))
        }

        selectSubscribe(vm, ProgressState::stage) { }
    }
}
