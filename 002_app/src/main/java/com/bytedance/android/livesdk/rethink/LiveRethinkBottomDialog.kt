/*
 * Shows a bottom sheet dialog that the caller must answer with one of its two buttons. The
 * constructor copies the text and callbacks out of RethinkDialogParams. onCreate then picks a
 * layout by orientation, looks up the views, fills in the content text and connects each button to
 * its callback.
 */
package com.bytedance.android.livesdk.rethink

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ActionButton3
import app.ui.RethinkDialogParams
import app.ResourceUtils
import app.StyledTextView
import app.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveBottomSheetDialog
import online.lihon.tiktok.R

class LiveRethinkBottomDialog(context: Context, params: RethinkDialogParams) : LiveBottomSheetDialog(context, 0) {

    var contentContainer: ViewGroup? = null
    var contentText: StyledTextView? = null
    var positiveButton: ActionButton3? = null
    var negativeButton: ActionButton3? = null

    val title: CharSequence? = params.title
    val content: CharSequence? = params.content
    var onPositiveClick: (dialog: DialogInterface) -> Unit = params.onPositiveClick
    var onNegativeClick: (dialog: DialogInterface) -> Unit = params.onNegativeClick

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isPortrait = ResourceUtils.isPortrait()
        // Portrait uses gih and landscape uses gii. Any id missing from the chosen layout leaves
        // its field null, and the ?.let blocks below then skip it.
        val contentViewId = if (isPortrait) R.layout.gih else R.layout.gii

        setContentView(contentViewId)

        contentContainer = findViewById(R.id.ugu)
        if (!isPortrait) {
            // Only in landscape is the container height overridden with
            // ResourceUtils.getContentHeight(). Portrait keeps the height its layout sets.
            contentContainer?.layoutParams?.height = ResourceUtils.getContentHeight()
        }
        
        contentText = findViewById(R.id.tv_content)
        positiveButton = findViewById(R.id.sj1)
        negativeButton = findViewById(R.id.h0v)

        content?.let {
            contentText?.let { textView ->
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = it
            }
        }

        positiveButton?.let { btn ->
            ViewUtils.setClickListener(btn) {
                // onPositiveClick is read when the click happens, so a new value assigned after
                // onCreate still takes effect. The dialog itself is passed as the DialogInterface.
                onPositiveClick.invoke(this)
            }
        }
        
        negativeButton?.let { btn ->
            ViewUtils.setClickListener(btn) {
                onNegativeClick.invoke(this)
            }
        }

        // Back presses and touches outside the sheet do not dismiss it.
        setCancelable(false)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

}
