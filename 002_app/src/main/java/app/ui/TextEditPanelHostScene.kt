/*
 * Inflates a fixed layout as this fragment's root view and, once that view exists, subscribes a
 * handler to one store property, passing STARTED as the lifecycle state.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import kotlin.jvm.internal.AwS570S0100000_36_I1

import online.lihon.tiktok.R

class TextEditPanelHostScene :
    BaseFragment2<AnimationInfoHolder, TextEditHostCallbacks>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The cast to ViewGroup relies on the layout's root being a ViewGroup.
        return ViewUtils.inflate(inflater, R.layout.fha, group, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass setup runs before the subscription is added.
        super.onViewCreated(view, savedInstanceState)
        subscribe(
            getStore(),
            StateM.instance,
            Lifecycle.State.STARTED,
            AwS570S0100000_36_I1(this, 856)
        )
    }
}
