package com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist

import app.listeners.TitleClickListener
import app.ui.AbilityLocator
import app.ui.AssemContextProvider
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.CourseEventParams
import app.ui.ItemDisplayAware
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.NameStateKey
import app.ui.NameStateKeyB
import app.ui.SourceFinder
import app.ui.SubscriptionConfigs
import app.ui.ViewModelDelegate
import app.ui.ViewUtils
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS629S0100000_34_I1
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.provider.impl.GScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.IPcsCourseNameVAbility
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import online.lihon.tiktok.R

class CourseTitleCell : PowerCell(), ItemDisplayAware, IPcsCourseNameVAbility {

    @JvmField
    val vmDelegate = ViewModelDelegate(
        PcsCourseManageVM::class,
        null,
        AssemViewModelFactory(),
        AssemContextProvider.providerOf(this),
        AssemScopes.of(this),
        AFwS192S0000000_24_I1.`get$arr$`(208),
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
    var titleView: TuxTextView? = null
    @JvmField
    var subtitleView: TuxTextView? = null
    @JvmField
    var container: ViewGroup? = null

    override val titleText: String
        get() = titleView?.text?.toString() ?: ""

    override fun onCreateItemView(parent: ViewGroup): View =
        inflateItemView(parent, R.layout.dh6)

    override fun onDestroy() {
        super.onDestroy()
        viewModel.aiLivePhotoApi?.let { AbilityLocator.unregister(it, IPcsCourseNameVAbility::class.java, null) }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        viewModel.aiLivePhotoApi?.let { AbilityLocator.register(it, this, IPcsCourseNameVAbility::class.java, null, null) }
        titleView = itemView.findViewById(R.id.z8f)
        subtitleView = itemView.findViewById(R.id.z_b)
        container = itemView.findViewById(R.id.z_q)
    }

    override fun onBindItemView(item: ListItem) {
        super.onBindItemView(item)
        ViewUtils.setClickListener(TitleClickListener(this, 16), itemView)
        val model = viewModel
        selectSubscribe(
            model,
            NameStateKey.INSTANCE,
            NameStateKeyB.INSTANCE,
            SubscriptionConfigs.create(model.usedInReusedScene),
            null,
            AwS629S0100000_34_I1(this, 29)
        )
    }

    override val uniqueOnlyDefault: Boolean
        get() = true
}
