/*
 * Edit panel view with save and cancel buttons. After the base view setup, it finds both buttons,
 * binds a separate click handler to each, and then subscribes to the view model's save and cancel
 * actions. The layout is inflated in onCreateView_2.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R
import app.listeners.AxS669S0100000_36_I1

class VoiceSaveDialogFragment : BaseEditFragment<DisplayState2, ButtonActions>() {

    private var cancelButton: View? = null

    private var saveButton: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons are looked up only after super.onViewCreated has run.
        saveButton = requireViewById(R.id.tv_save)
        cancelButton = requireViewById(R.id.tv_cancel)
        val dispatcher = AxS669S0100000_36_I1(this, 22)
        ViewUtils.bindClickListener(dispatcher, saveButton)
        val cancelDispatcher = AxS669S0100000_36_I1(this, 23)
        ViewUtils.bindClickListener(cancelDispatcher, cancelButton)
        selectSubscribe(this, getViewModel(), SaveAction.INSTANCE, AwS570S0100000_36_I1(this, 325))
        selectSubscribe(this, getViewModel(), CancelAction5.INSTANCE, AwS570S0100000_36_I1(this, 326))
    }

    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // The result is cast to ViewGroup, so a layout root of any other view type throws here.
        return ViewUtils.inflate(inflater, R.layout.ez3, container, false) as ViewGroup
    }
}
