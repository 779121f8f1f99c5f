/*
 * Event carrying a possibly null Aweme, printed with an EditModel label.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class AwemeEditModelEvent(
    val aweme: Aweme?
): EditModelEvent() {
    override fun toString(): String {
        return "EditModel(aweme=$aweme)"
    }
}
