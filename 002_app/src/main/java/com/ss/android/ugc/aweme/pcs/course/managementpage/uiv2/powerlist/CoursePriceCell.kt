package com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist

import app.listeners.ViewClickListener
import app.ui.AssemContextProvider
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.CourseEventParams
import app.ui.ItemDisplayAware
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.PriceStateKey
import app.ui.PriceStateKeyB
import app.ui.SourceFinder
import app.ui.StyledTextView
import app.ui.SubscriberHelper
import app.ui.ViewModelDelegate
import app.ui.ViewUtils
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.provider.impl.GScope
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import online.lihon.tiktok.R

class CoursePriceCell : PowerCell(), ItemDisplayAware {

    @JvmField
    val vmDelegate = ViewModelDelegate(
        PcsCourseManageVM::class,
        null,
        AssemViewModelFactory(),
        AssemContextProvider.providerOf(this),
        AssemScopes.of(this),
        AFwS192S0000000_24_I1.`get$arr$`(207),
        null,
        null,
        null
    )

    val viewModel: PcsCourseManageVM
        get() = (vmDelegate as LazyValue<*>).value as PcsCourseManageVM

    // Looked up once from the global scope and cached afterwards.
    val source: CourseEventParams?
        get() {
            if (cachedSource == null) {
                val entry = SourceFinder.find(GScope.GLOBAL, "source_default_key", CourseEventParams::class.java, null)
                cachedSource = if (entry != null) entry.source as CourseEventParams? else null
            }
            return cachedSource
        }

    @JvmField
    var cachedSource: CourseEventParams? = null

    @JvmField
    var selected: Boolean = false

    @JvmField
    var priceView: StyledTextView? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var originalPriceView: TuxTextView? = null
    @JvmField
    var discountView: TuxTextView? = null
    @JvmField
    var iconView: TuxIconView? = null

    override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(parent, R.layout.dh5)

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        priceView = itemView.findViewById(R.id.sts)
        titleView = itemView.findViewById(R.id.suj)
        originalPriceView = itemView.findViewById(R.id.za1)
        discountView = itemView.findViewById(R.id.stq)
        iconView = itemView.findViewById(R.id.m98)
    }

    override fun onBindItemView(item: ListItem) {
        super.onBindItemView(item)
        ViewUtils.setClickListener(ViewClickListener(this, 179), itemView)
        SubscriberHelper.selectSubscribeDefault(this, viewModel, PriceStateKey.INSTANCE, null, AwS599S0100000_34_I1(this, 136), 6)
        SubscriberHelper.selectSubscribeDefault(this, viewModel, PriceStateKeyB.INSTANCE, null, AwS589S0100000_24_I1(this, 271), 6)
    }

    override val uniqueOnlyDefault: Boolean
        get() = true
}
