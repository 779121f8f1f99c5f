/*
 * Renders one activity row in a PowerList. onItemViewCreated looks up the avatar and text views
 * once, and onBindItemView fills them from the item's info: it sets a click listener, loads the
 * sender's medium avatar center-cropped, and builds one line of name, activity text and formatted
 * time, styling each part with its own spans.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.activity.cell

import app.ui.ActivityListItem
import app.ui.ImageLoadRequest
import app.ui.ShareImageView
import app.ui.TextWeightSpans
import app.ui.ThemeColors
import app.ui.TimeFormatter
import app.ui.UserNameFormatter
import app.ui.ViewUtils
import Y.ACListenerS103S0200000_22_I1
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class SubSpaceActivityItemCell : PowerCell<ActivityListItem>() {
    var textView: TextView? = null
    var avatarView: ShareImageView? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.fny)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView = itemView.findViewById(R.id.ma4)
        textView = itemView.findViewById(R.id.q7d)
    }

    override fun onBindItemView(item: ActivityListItem) {
        super.onBindItemView(item)
        // Without info, the bind stops here, before the click listener, avatar or text are set.
        val info = item.info ?: return

        ViewUtils.setClickListener(ACListenerS103S0200000_22_I1(item, this, 94), itemView)

        val request = ImageLoadRequest()
        request.url = info.activityFromUserInfo?.avatarMedium
        request.flag = true
        request.scaleType = ImageView.ScaleType.CENTER_CROP
        request.into(avatarView)
        val name = UserNameFormatter.format(info.activityFromUserInfo)
        val text = info.activityText ?: ""
        // activityTime is multiplied by 1000 before formatting, so a stored 90 is passed as 90000.
        val time = TimeFormatter.format(info.activityTime * 1000)
        val content = buildString {
            append(name)
            append(' ')
            append(text)
            append(' ')
            append(time)
        }
        val span = SpannableStringBuilder()
        span.append(content)
        // Span failures are ignored so the text is still shown.
        val nameColorSpan = ForegroundColorSpan(ThemeColors.resolveColor(R.attr.ffd, itemView.context))
        try {
            span.setSpan(nameColorSpan, 0, name.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        } catch (e: Throwable) {
        }
        TextWeightSpans.setFontWeight(span, 0, name.length, 17, 500)
        // Offsets come from searching the joined string: name "Ann", text "joined" and time "2h"
        // give "Ann joined 2h", so textStart is 4 and timeStart is 11. indexOf takes the first
        // match, so an empty text yields 0, and a text that also appears in the name points into
        // the name.
        val textStart = content.indexOf(text)
        val timeStart = content.indexOf(time)
        val textColorSpan = ForegroundColorSpan(ThemeColors.resolveColor(R.attr.ffd, itemView.context))
        try {
            span.setSpan(textColorSpan, textStart, textStart + text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        } catch (e: Throwable) {
        }
        val timeColorSpan = ForegroundColorSpan(ThemeColors.resolveColor(R.attr.fff, itemView.context))
        try {
            span.setSpan(timeColorSpan, timeStart, timeStart + time.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        } catch (e: Throwable) {
        }
        // The time is shrunk to 0.86 of the base size and colored from a separate theme attribute.
        val timeSizeSpan = RelativeSizeSpan(0.86f)
        try {
            span.setSpan(timeSizeSpan, timeStart, timeStart + time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }
        textView?.text = span
    }
}
