/*
 * Renders one SchoolRecord as a rounded list row with an icon, the school name and a check
 * accessory. onCreateItemView builds the row once and keeps the holder and accessory in fields.
 * onBindItemView reuses them to set the title and listener, then restarts a coroutine on the
 * lifecycle scope for that item. onDestroy cancels the last such job. Margin and corner radius
 * come either from lazy holders or from nullable cache fields, depending on LazyInitConfig.mode.
 */
package com.ss.android.ugc.profile.business.ur.school.verifyschool

import app.ui.AccessoryHolder
import app.ui.AttrResolver
import app.ui.BindBlock
import app.ui.CheckAccessory
import app.ui.ControlDelegate
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.DpConverter
import app.ui.IconSpec
import app.ui.LayoutParamsUtils
import app.ui.LazyInitConfig
import app.ui.MathUtils
import app.ui.RoundedBorderDrawable
import app.ui.SchoolAccessoryListener
import app.ui.SchoolRecord
import app.ui.ViewUtils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.bytedance.ies.powerlist.PowerCell

import online.lihon.tiktok.R

class CorrectSchoolCell : PowerCell<SchoolRecord>() {

    var cachedMargin: Int? = null

    var cachedCornerRadius: Float? = null

    var listItemView: AccessoryHolder? = null

    var accessoryView: CheckAccessory? = null

    var bindJob: CoroutineJob? = null

    // Below zero the dimensions come from the lazy holders, otherwise they are cached in the fields above
    val replaceStyleMode = LazyInitConfig.mode

    val control: CorrectSchoolControl by ControlDelegate(this)

    /**
     * Created only when the mode is below zero, which is the same check that guards the !! uses of
     * both lazy holders.
     */
    val lazyCornerRadius: Lazy<Float>? = if (replaceStyleMode < 0) lazy { DpConverter.dp(8) } else null

    val lazyMargin: Lazy<Int>? = if (replaceStyleMode < 0) lazy { MathUtils.round(DpConverter.dp(4)) } else null

    /**
     * Either branch gives 4dp rounded to an int, computed once and then reused.
     */
    fun getItemMargin(): Int {
        if (replaceStyleMode < 0) {
            return lazyMargin!!.value
        }
        var margin = cachedMargin
        if (margin == null) {
            margin = MathUtils.round(DpConverter.dp(4))
            cachedMargin = margin
        }
        return margin
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Created before the holder so that setAccessory gets it and onBindItemView can later
        // attach a listener to it.
        accessoryView = CheckAccessory(parent.context)
        val holder = AccessoryHolder(parent.context).apply {
            setIcon(IconSpec().apply {
                iconRes = R.raw.icon_person_phd_fill
                tintColorAttr = R.attr.a2i
            })
            setAccessory(accessoryView)
            // Top and bottom margins both come from getItemMargin, so they are always equal.
            val margin = getItemMargin()
            ViewUtils.applyLayoutParams(
                this,
                LayoutParamsUtils.create(
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                    topMargin = getItemMargin(),
                    bottomMargin = margin,
                )
            )
            // If the attribute does not resolve to a colour, no rounded background is set.
            AttrResolver.resolveColor(R.attr.a06, parent.context)?.let { bgColor ->
                val cornerRadius = if (replaceStyleMode < 0) {
                    lazyCornerRadius!!.value
                } else {
                    cachedCornerRadius ?: DpConverter.dp(8).also { cachedCornerRadius = it }
                }
                setBackground(RoundedBorderDrawable(cornerRadius, bgColor))
            }
            applyStyle(true, true)
            setGravity(Gravity.CENTER_VERTICAL)
        }
        listItemView = holder
        return holder
    }

    override fun onBindItemView(item: SchoolRecord) {
        listItemView?.setTitle(item.schoolName)
        accessoryView?.setListener(SchoolAccessoryListener(this, item))
        // Cancelling first means a recycled cell never keeps a job running for the item it showed
        // before.
        bindJob?.cancel(null)
        bindJob = CoroutineLauncher.launch(lifecycleScope, null, null, BindBlock(this, item, null), 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the last bind job so it does not outlive the destroyed cell.
        bindJob?.cancel(null)
    }

}
