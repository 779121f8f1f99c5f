/*
 * Binds a DescriptionItem into a description card: bottom padding and title margin follow the
 * compact flag, and it fills the title, count, author name and avatar. It also shows a copy button
 * for non-blank descriptions and toggles the avatar container and detail row. Views are looked up
 * by id on first use and cached in the nullable fields, and a failed lookup stays null, so the
 * lookup is retried on the next bind. The description text and its hint go through
 * bindDescription, which runs its body once per cell instance. Everything else is refreshed on
 * every bind.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.ies.powerlist.PowerCell
import listeners.AvatarClickHandler
import online.lihon.tiktok.R
import app.ui.AvatarHolder
import ui.CopyClickListener
import ui.DescriptionItem
import ui.DescriptionLayoutListener
import app.ui.DimenUtils
import app.ui.DpConverter
import ui.ImageLoader
import ui.ListItem
import ui.ResourceUtils
import app.ui.RtlUtils
import ui.StyledTextView
import ui.ViewUtils
import ui.updateMargin
import ui.updatePadding

class DescriptionCell : PowerCell<ListItem>() {

    @JvmField var container: LinearLayout? = null
    @JvmField var titleView: StyledTextView? = null
    @JvmField var copyView: View? = null
    @JvmField var descriptionView: StyledTextView? = null
    @JvmField var hintView: StyledTextView? = null
    @JvmField var detailLayout: LinearLayout? = null
    @JvmField var nameView: StyledTextView? = null
    @JvmField var countView: StyledTextView? = null
    @JvmField var avatarView: AvatarHolder? = null

    @JvmField var divider: View? = null

    /**
     * Shared by onBindItemView and bindDescription, so both write to the same cached description
     * view.
     */
    fun getDescriptionView(): StyledTextView? =
        descriptionView ?: itemView.findViewById<StyledTextView>(R.id.f5f).also { descriptionView = it }

    override fun onBindItemView(listItem: ListItem) {
        // The list must hand this cell a DescriptionItem; any other ListItem fails here with
        // ClassCastException.
        val item = listItem as DescriptionItem
        super.onBindItemView(item)

        val description = item.description

        //set padding
        itemView.updatePadding(
            bottom = DimenUtils.round(if (item.compact) DpConverter.toPx(6) else DpConverter.toPx(16)))
        (divider ?: itemView.findViewById<View>(R.id.k1n).also { divider = it })
            ?.updatePadding(top = DimenUtils.round(DpConverter.toPx(16)))
        (titleView ?: itemView.findViewById<StyledTextView>(R.id.title).also { titleView = it })
            ?.updateMargin(end = DimenUtils.round(DpConverter.toPx(if (item.compact) 0 else 46)))

        (titleView ?: itemView.findViewById<StyledTextView>(R.id.title).also { titleView = it })?.text = item.title
        (countView ?: itemView.findViewById<StyledTextView>(R.id.video_count).also { countView = it })?.text =
            if (item.showDetail) {
                // With showDetail the count goes into a plain formatted string. Otherwise it is
                // passed both as the quantity choosing the plural form and as the format argument,
                // so a count of 1 and a count of 5 can read differently.
                ResourceUtils.formatString(2131857985, item.count)
            } else {
                ResourceUtils.getQuantityString(2131756018, item.count, item.count)
            }

        (nameView ?: itemView.findViewById<StyledTextView>(R.id.fio).also { nameView = it })?.text = item.name
        ImageLoader.get().load(item.avatarUrl)
            .into(avatarView ?: itemView.findViewById<AvatarHolder>(R.id.fi2).also { avatarView = it })

        // Description text follows the locale's direction, while the copy button below is forced
        // to LTR layout so its arrangement does not mirror.
        getDescriptionView()?.textDirection =
            if (RtlUtils.isRtl(itemView.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

        (copyView ?: itemView.findViewById<View>(R.id.g0r).also { copyView = it })?.layoutDirection =
            View.LAYOUT_DIRECTION_LTR
        (copyView ?: itemView.findViewById<View>(R.id.g0r).also { copyView = it })?.let {
            // isBlank also treats whitespace-only text as empty, so a description of "   " hides
            // the copy button.
            ViewUtils.setViewVisibility(
                if (!description.isBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }, it)
        }
        (copyView ?: itemView.findViewById<View>(R.id.g0r).also { copyView = it })?.let {
            // The listener receives the description of this bind, so copying uses the current
            // item's text.
            ViewUtils.bindClickListener(CopyClickListener(this, description), it)
        }
        bindDescription(description)

        (container ?: itemView.findViewById<LinearLayout>(R.id.z8z).also { container = it })?.let {
            ViewUtils.bindClickListener(AvatarClickHandler(item, 13), it)
        }
        (container ?: itemView.findViewById<LinearLayout>(R.id.z8z).also { container = it })?.let {
            // Compact items hide the avatar container, matching the zero title end margin and the
            // 6dp bottom padding set above.
            ViewUtils.setVisibility(
                if (item.compact) {
                    View.GONE
                } else {
                    View.VISIBLE
                }, it)
        }

        (detailLayout ?: itemView.findViewById<LinearLayout>(R.id.l_c).also { detailLayout = it })?.let {
            ViewUtils.setVisibility(
                if (!item.showDetail) {
                    View.GONE
                } else {
                    View.VISIBLE
                }, it)
        }
    }

    /**
     * Once true, later binds still refresh title, count, avatar, copy button and visibility, but
     * leave the description text and hint as they were.
     */
    @JvmField var descriptionBound = false

    // Only the first bind fills the description and its hint.
    fun bindDescription(description: String) {
        if (descriptionBound) return
        descriptionBound = true

        // The hint view always shows this fixed string, whatever the description is.
        val expandText = ResourceUtils.getString(2131835363)

        val textView = getDescriptionView()
        val hint: StyledTextView? =
            hintView ?: itemView.findViewById<StyledTextView>(R.id.f5i).also { hintView = it }

        textView?.text = description
        hint?.text = expandText

        if (textView != null) {
            // The listener is added only after the text and hint are set, so the first layout pass
            // it observes already carries the description. It gets no listener when the
            // description view is missing.
            ViewUtils.addGlobalLayoutListener(
                textView.viewTreeObserver,
                DescriptionLayoutListener(textView, hint, description))
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(parent, R.layout.dgu)
}
