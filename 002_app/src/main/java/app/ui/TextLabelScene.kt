/*
 * Scene fragment that inflates layout c40 and, after its view exists, observes LabelProp of its
 * scene state. Updates reach a callback bound to this scene only while the lifecycle is at least
 * STARTED.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import kotlin.jvm.internal.AwS572S0100000_38_I1

import online.lihon.tiktok.R

class TextLabelScene(intentProvider: DiContainer) :
    BaseSceneFragment<BooleanWrapper, Any>(intentProvider) {

    @JvmField var titleView: TextView? = null

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.c40, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(sceneState(), LabelProp, Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(this, 233))
    }

}
