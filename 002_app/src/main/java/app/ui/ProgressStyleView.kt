/*
 * Shows the in-progress state: a joined/total counter, an avatar stack for the joined users and a
 * line telling how many are still missing. The invite and help buttons get their handlers only
 * while places remain, and they report INVITE or HELP through the card's onActionCallback. Child
 * views are looked up lazily in this style's own inflated layout.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

import online.lihon.tiktok.R

class ProgressStyleView(private val context: Context, private val parent: AIGroupShotCardView) :
    AIGroupShotStyle<ProgressStyleData> {
    private val countView by lazy {
        view.findViewById<ProgressCountView>(R.id.cy1)
    }
    private val avatarStackLazy by lazy {
        view.findViewById<AvatarStackView2>(R.id.ky_)
    }
    private val moreTextLazy by lazy {
        view.findViewById<TextView>(R.id.csp)
    }

    override val view: View = inflate(getLayoutInflater(context), R.layout.cxb, parent, false)
    override fun bind(data: CardStyleData) {
        data as ProgressStyleData
        countView.apply {
            val current = data.users.size
            val total = data.total
            // Clamps the shown count to the total, so 6 users of 5 display 5/5.
            this.current = if (current > total) total else current
            this.total = total
            countText.text = buildString {
                append(this@apply.current)
                append('/')
                append(this@apply.total)
            }
            invalidate()
        }
        if (data.users.isNotEmpty()) {
            avatarStackLazy.show()
            avatarStackLazy.setProgress(
                data.users.map {
                    it.userId
                }.distinct().mapNotNull {
                    IMContactApi.get()?.contactService()
                        ?.queryContactById(it.toString(), null, "im_local_db")
                        ?.avatarThumb?.urlList?.firstOrNull()
                }
            )
        } else {
            avatarStackLazy.hide()
        }

        // A full group gets a fixed string; otherwise the missing count picks the plural form and
        // fills it, e.g. total 5 with 3 users passes 2.
        if (data.users.size == data.total) {
            moreTextLazy.text = context.getString(2131831394)
        } else {
            val moreNumber = data.total - data.users.size
            val moreText = parent.resources.getQuantityString(
                2131755248,
                moreNumber,
                moreNumber
            )
            moreTextLazy.text = moreText
            // inviter btn
            view.findViewById<View>(R.id.kyr).bindClickListener {
                parent.onActionCallback?.invoke(ActionType.INVITE)
            }

            // help btn
            view.findViewById<ActionButton2>(R.id.cy2).apply {
                // The button shows as pressed only while the event is ACTION_DOWN; returning true
                // consumes every event.
                setPressListener { _, event ->
                    isPressed = event.action == MotionEvent.ACTION_DOWN
                    true
                }
            }.bindTouchListener {
                parent.onActionCallback?.invoke(ActionType.HELP)
            }
        }
    }
}
