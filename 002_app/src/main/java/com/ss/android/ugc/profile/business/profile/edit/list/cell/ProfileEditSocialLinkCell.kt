/*
 * Renders one social-link row on the profile edit list and keeps its look and actions in step with
 * the bound presenter. onCreateItemView inflates the layout and caches cellView and touchView,
 * which every later step reaches through safe calls. onBindItemView then sets the title and fonts,
 * the accessory text, the icon and the margins, and wires the touch, link-change and delete
 * callbacks. A delete goes through onDelete to the link control. The BackgroundAware methods
 * switch the whole item between a resolved theme color and transparent.
 */
package com.ss.android.ugc.profile.business.profile.edit.list.cell

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.AccessoryHelper
import app.ui.AccessoryHolder
import app.ui.AttrResolver
import app.ui.BackgroundAware
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventTracker
import app.ui.LinkControlDelegate
import app.ui.ListItem
import app.ui.ParamBuilder
import app.ui.ProfileLinkPresenter
import app.ui.RtlUtils
import app.ui.SocialLinkType
import app.ui.TuxIconParams
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.profile.business.profile.edit.list.control.IProfileLinkControl

class ProfileEditSocialLinkCell : PowerCell<ListItem>(), BackgroundAware {
    /**
     * Supplied by LinkControlDelegate bound to this cell, and read only when a delete is
     * triggered.
     */
    private val control: IProfileLinkControl by LinkControlDelegate(this)
    /**
     * Stays null until onCreateItemView runs, so every bind step uses safe calls on it.
     */
    private var cellView: AccessoryHolder? = null
    private var touchView: View? = null
    private var backgroundSet: Boolean = false
    /**
     * Resolved on the first applyBackground and then cached by lazy, so if context was null at
     * that moment the color stays null for this cell.
     */
    private val backgroundColor = lazy<Int?> { context?.let { AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2i, it) } }
    /**
     * Built once so each bind wraps the same handler rather than a fresh lambda.
     */
    private val touchHandler: (View, MotionEvent) -> Boolean = { _, event -> onTouchEvent(event) }

    override fun resetBackground() {
        backgroundSet = false
        // A value of 0 is fully transparent ARGB, which removes the row color.
        itemView.setBackgroundColor(0)
    }

    override fun applyBackground() {
        backgroundColor.getValue()?.let { itemView.setBackgroundColor(it) }
    }

    override fun isBackgroundSet(): Boolean {
        return backgroundSet
    }

    override fun onCreateItemView(parent: ViewGroup, type: Int): View {
        val theme = ViewUtils.themed(parent.context)
        val itemView = ViewUtils.inflate(theme, online.lihon.tiktok.R.layout.eju, parent, false)
        cellView = itemView.findViewById(online.lihon.tiktok.R.id.nfd)
        touchView = itemView.findViewById(online.lihon.tiktok.R.id.gjt)
        return itemView
    }

    override fun onBindItemView(item: ListItem?) {
        // The bound item must be a ProfileLinkPresenter, and a null or other item throws at this
        // cast.
        val presenter = item as ProfileLinkPresenter
        super.onBindItemView(presenter)
        cellView?.apply {
            setTitle(presenter.title)
            findViewById<TuxTextView>(online.lihon.tiktok.R.id.msw).setTuxFont(41)
            findViewById<TuxTextView>(online.lihon.tiktok.R.id.za1)?.setTuxFont(41)
            findViewById<TuxTextView>(online.lihon.tiktok.R.id.za1)?.setTextColorRes(online.lihon.tiktok.R.attr.a2a)
        }
        // Website rows whose ability allows editing get accessory text from a string resource, and
        // when isLinkEditable also holds, the cannot_add_link_show event is logged with the user's
        // uid.
        if (presenter.linkType == SocialLinkType.WEBSITE.type) {
            val ability = presenter.ability
            if (ability != null && ability.canEditLinks()) {
                cellView?.let {
                    val link = context?.getString(online.lihon.tiktok.R.string.b45) ?: ""
                    AccessoryHelper.bindText(it, link, false)
                }
                val ability = presenter.ability
                if (ability != null && ability.isLinkEditable()) {
                    val builder = ParamBuilder()
                    builder.putEncoded("uid", ability.getUser()?.getUid())
                    EventTracker.logEvent("cannot_add_link_show", builder.values)
                }
            }
        }
        // A null or empty link shows the placeholder string in the non-highlight color, and an
        // existing link is shown highlighted.
        if (presenter.linkText.isNullOrEmpty()) {
            cellView?.let {
                val s = context?.getString(online.lihon.tiktok.R.string.loj) ?: ""
                setAccessoryText(it, s, false)
            }
        } else {
            cellView?.let { setAccessoryText(it, presenter.linkText, true) }
        }
        // The icon is 16dp square, converted to pixels, and tinted with the same attribute the
        // background uses.
        cellView?.setIcon(TuxIconParams().apply {
            resId = online.lihon.tiktok.R.raw.icon_3_lines_horizontal_2
            width = DimenUtils.pixels(DpConverter.dp(16))
            height = DimenUtils.pixels(DpConverter.dp(16))
            colorAttr = online.lihon.tiktok.R.attr.a2i
        })
        cellView?.findViewById<View>(online.lihon.tiktok.R.id.za1)?.let {
            RtlUtils.applyMarginDirection(
                it,
                DimenUtils.pixels(DpConverter.dp(12)),
                DimenUtils.pixels(DpConverter.dp(17)),
                0,
                DimenUtils.pixels(DpConverter.dp(17)),
                false,
                16
            )
        }
        cellView?.findViewById<View>(online.lihon.tiktok.R.id.kjp)?.let {
            RtlUtils.applyMarginDirection(
                it,
                0,
                DimenUtils.pixels(DpConverter.dp(17)),
                0,
                0,
                false,
                16
            )
        }
        // Setting the listener again on rebind replaces the earlier one, so a reused view never
        // holds two.
        touchView?.setOnTouchListener(View.OnTouchListener(touchHandler))
        if (presenter.linkType == SocialLinkType.LEMON8.type) {
            // The callback captures this bind's presenter and redraws its current linkText each
            // time the links change.
            presenter.ability?.setOnLinksChangedListener {
                cellView?.let { view -> setAccessoryText(view, presenter.linkText, true) }
            }
        }
        cellView?.findViewById<View>(online.lihon.tiktok.R.id.msw)?.let { RtlUtils.applyStartInset(it, DimenUtils.pixels(DpConverter.dp(6)), 0, 0, 0, 16) }
        // The delete action is wired on every bind, so it always acts on the presenter bound most
        // recently.
        cellView?.let { AccessoryHelper.promptAccessory(it)?.setActionListener { onDelete(presenter) } }
    }

    private fun onDelete(p: ProfileLinkPresenter) {
        // A null linkText is passed on as an empty string.
        control.doRemoveWebsite(p.linkText.orEmpty())
    }

    /**
     * Marks touchView selected while pressed and clears it on release or cancel. Returning false
     * leaves the event unconsumed, so the view's own click handling still runs.
     */
    private fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchView?.isSelected = true
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            touchView?.isSelected = false
        }

        return false
    }

    /**
     * Does nothing if no prompt accessory exists, and a null text falls back to the accessory's
     * default text. If the context or the color is missing, the text is set without color.
     */
    fun setAccessoryText(cellView: AccessoryHolder, text: CharSequence?, isHighlight: Boolean) {
        var text = text
        val au = AccessoryHelper.promptAccessory(cellView) ?: return
        if (text == null) {
            text = au.defaultText()
        }

        val spanText = SpannableStringBuilder(text)
        val context = context
        if (context != null) {
            val attr = if (isHighlight) online.lihon.tiktok.R.attr.a2a else online.lihon.tiktok.R.attr.uy
            val color = AttrResolver.resolveColor(attr, context)
            if (color != null) {
                try {
                    // The span covers the whole text after the fallback, and any exception is
                    // swallowed so the text is still set unstyled.
                    spanText.setSpan(ForegroundColorSpan(color), 0, text?.length ?: 0, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // Ignore
                }
            }
        }
        au.setText(spanText)
        cellView.setAccessory(au)
    }
}
