/*
 * Sets up a content assem that attaches a lifecycle handler before the base setup runs. Once its
 * view exists, it puts a click listener on the assem's content view.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.profile

import android.view.View
import app.lambda.SwitchClickListener
import app.ui.LifecycleBinder
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import kotlin.jvm.internal.AwS560S0100000_26_I1

class LandscapeFullLayoutComponent : UIContentAssem() {

    override fun onAssemSetup() {
        LifecycleBinder.attach(this, AwS560S0100000_26_I1(this, 147))
        super.onAssemSetup()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val contentView = getAssemContentView()
        ViewUtils.setClickListener(SwitchClickListener(this, 72), contentView)
    }
}
