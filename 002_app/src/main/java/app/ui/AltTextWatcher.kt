/*
 * Caps alt-text input at 300 characters and mirrors accepted text into the view model.
 * beforeTextChanged snapshots the pre-edit text into previousText. onTextChanged either restores
 * that snapshot and shows a toast, or updates the counter view and writes the text into a copy of
 * the altTexts list at the holder's layout position. afterTextChanged does nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.component.alttext.AltTextViewModel

class AltTextWatcher(final val holder : AltTextViewHolder, final val itemView : View) : TextWatcher {
    /**
     * Holds the text from just before the current edit; onTextChanged compares against it and
     * restores it when the limit is exceeded.
     */
    final val previousText : StringBuilder = StringBuilder()

    open override fun afterTextChanged(sequence : Editable) : Unit {
    }

    open override fun onTextChanged(sequence : CharSequence?, start : Int, before : Int, count : Int) : Unit {
        // An edit that leaves the text equal to the snapshot causes no counter or list update.
        if (sequence.toString() != previousText.toString()) {
            // compareTo(300) > 0 means longer than 300. Exactly 300 characters is accepted, and so
            // is a null sequence, which takes the else branch.
            if (sequence != null && sequence.length.compareTo(300) > 0) {
                // Over the limit: restore the previous text without re-triggering this watcher
                holder.input.removeTextChangedListener(this)
                holder.input.setText(previousText)
                holder.input.setSelection(holder.input.getSelectionEnd())
                val toastPlus : ToastBuilder = ToastBuilder(itemView)
                toastPlus.setMessage(holder.context.getString(2131826696))
                toastPlus.show()
                holder.input.addTextChangedListener(this)
            } else {
                val counter : AltTextCounterView = holder.counterView
                // A null sequence shows a count of 0.
                counter.count = (sequence?.length ?: 0)
                counter.maxLength = 300
                counter.refresh()
                val model : AltTextViewModel = holder.viewModel
                val layoutPosition = holder.layoutPosition
                val text = sequence.toString()
                @Suppress("UNCHECKED_CAST")
                val data = model.altTexts as MutableLiveData<Any?>
                val value = data.value as Collection<*>?
                val list : ArrayList<Any?>?
                if (value != null) {
                    // Edits a copy, not the list currently held by the LiveData.
                    list = ArrayList<Any?>(value)
                    // An out-of-range position, such as -1 or list.size, leaves the copy
                    // unchanged, but the copy is still posted.
                    if (layoutPosition >= 0 && layoutPosition < list.size) {
                        ListProtector.set(list, layoutPosition, text)
                    }
                } else {
                    // With no current list, null is posted.
                    list = null
                }
                // postValue delivers on the main thread later, so rapid edits may collapse into
                // the latest posted list.
                data.postValue(list)
            }
        }
    }

    open override fun beforeTextChanged(sequence : CharSequence?, start : Int, count : Int, after : Int) : Unit {
        // Cleared and refilled before every change, so the snapshot always holds the text as it
        // was before that edit.
        previousText.setLength(0)
        previousText.append(sequence)
    }
}
