/*
 * Sets up the anchor's portrait toolbar, which splits its buttons between a left and a right
 * linear layout. onInit finds both layouts and pads them, bindToolbarButtons then attaches the
 * LEFT and RIGHT button sets to them, and onUnload releases the toolbar items tied to this data
 * channel. A layout stays null if the view or its id is missing, and every later step skips a null
 * layout.
 */
package com.bytedance.android.livesdk.toolbarv2.view

import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.FragmentSpec
import app.ui.Orientation
import app.ui.ResourceUtils
import app.ui.RtlUtils
import app.ui.ServiceLocator7
import app.ui.ToolbarButtonLayout
import com.bytedance.android.live.gift.DutyGiftChangedEvent
import com.bytedance.android.live.toolbar.IToolbarService
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class AnchorToolbarWidget : AbsToolbarWidget() {
    @JvmField
    var leftLayout: LinearLayout? = null

    @JvmField
    var rightLayout: LinearLayout? = null

    override fun getLayoutId(): Int = R.layout.i74

    /**
     * Each layout gets two paddings from getButtonOffset for portrait and its own side, one with
     * true and one with false as the third argument, each converted from dp to pixels and
     * truncated to Int; the middle padding argument is 0 in both calls.
     */
    override fun onInit(vararg objects: Any) {
        leftLayout = view?.findViewById(R.id.n8y)
        rightLayout = view?.findViewById(R.id.unw)

        leftLayout?.let {
            RtlUtils.updatePadding(
                it,
                ResourceUtils.dp2Px(
                    ToolbarButtonLayout.getButtonOffset(Orientation.PORTRAIT, FragmentSpec.LEFT, true, true)
                ).toInt(),
                0,
                ResourceUtils.dp2Px(
                    ToolbarButtonLayout.getButtonOffset(Orientation.PORTRAIT, FragmentSpec.LEFT, false, true)
                ).toInt()
            )
        }

        rightLayout?.let {
            RtlUtils.updatePadding(
                it,
                ResourceUtils.dp2Px(
                    ToolbarButtonLayout.getButtonOffset(Orientation.PORTRAIT, FragmentSpec.RIGHT, true, true)
                ).toInt(),
                0,
                ResourceUtils.dp2Px(
                    ToolbarButtonLayout.getButtonOffset(Orientation.PORTRAIT, FragmentSpec.RIGHT, false, true)
                ).toInt()
            )
        }
    }

    override fun onLoad(vararg objects: Any) {
        super.onLoad(*objects)

        // The DutyGiftChangedEvent observer is tied to this widget as lifecycle owner and is added
        // only after the parent's onLoad has run.
        dataChannel.observe(
            this, DutyGiftChangedEvent::class.java, AwS551S0100000_17_I1(this, 640)
        )
    }

    override fun bindToolbarButtons() {
        leftLayout?.let { attachButtons(it, FragmentSpec.LEFT) }
        rightLayout?.let { attachButtons(it, FragmentSpec.RIGHT) }
    }

    override fun onUnload() {
        // Asks the toolbar service for the item holder of this data channel and releases all of
        // its items; a null holder is skipped.
        ServiceLocator7.getService(IToolbarService::class.java).createToolbarItem(dataChannel)?.releaseAll()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
