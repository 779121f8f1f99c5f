/*
 * Binds a topic item into an editable row. Its title and stripped content fill two text fields,
 * each watched by its own MultiTextWatcher, tagged 2 and 3. Tapping the image reports the topic to
 * the listener.
 */
package app.ui

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import online.lihon.tiktok.R

class EditorViewHolder(
    itemView: View,
    private val listener: TopicSelectionListener
) : BaseViewHolder8<TopicItem>(itemView) {

    private val titleEdit = itemView.findViewById<EditText>(R.id.h14)
    private val contentEdit = itemView.findViewById<EditText>(R.id.h0y)
    private val imageView = itemView.findViewById<ImageView>(R.id.csc)
    private var textWatcher: TextWatcher? = null
    private var contentTextWatcher: TextWatcher? = null

    /**
     * Removes the watchers added in bind, so edits in a recycled row no longer reach the topic it
     * showed before.
     */
    override fun unbind() {
        titleEdit.removeTextChangedListener(textWatcher)
        contentEdit.removeTextChangedListener(contentTextWatcher)
    }

    override fun bind(position: Int, data: Any?) {
        val topic = data as TopicItem
        titleEdit.setText(topic.content.title)
        contentEdit.setText(stripText(topic.content.content) ?: "")

        // The watchers are added after setText, so filling the fields does not count as an edit.
        textWatcher = MultiTextWatcher(topic, 2).apply { titleEdit.addTextChangedListener(this) }

        contentTextWatcher = MultiTextWatcher(topic, 3).apply { contentEdit.addTextChangedListener(this) }
        ViewUtils.setOnClickListener(imageView, View.OnClickListener {
            listener.onTopicSelected(topic)
        })

        // The topic is also reported 500 ms after each bind, posted on the item view.
        ViewUtils4.postDelayed(500L, itemView) {
            listener.onTopicSelected(topic)
        }
    }
}
