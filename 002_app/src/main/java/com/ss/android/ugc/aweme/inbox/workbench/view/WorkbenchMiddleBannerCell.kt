package com.ss.android.ugc.aweme.inbox.workbench.view

import ability.FragmentScopes
import android.view.View
import android.widget.ImageView
import app.ui.AbilityHost
import app.ui.BannerImageCallback
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.MissionTextBinder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.UrlModelConverter
import app.ui.ViewHelper
import app.ui.ViewUtils
import app.ui.WorkbenchBannerItem
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.workbench.scope.WorkbenchCardCellScope
import com.ss.android.ugc.aweme.notice.repo.list.bean.MissionTextStruct
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import lambdas.CellClickListener
import online.lihon.tiktok.R

class WorkbenchMiddleBannerCell : PowerCell<WorkbenchBannerItem>(),
    ScopedCell,
    ScopeProvider {

    val featureFlag: Int = FeatureFlags.VALUE
    val fallbackLazy = if (featureFlag < 0) {
        LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(199))
    } else {
        null
    }

    override val abilityHost: AbilityHost
        get() {
            return FragmentScopes.abilityHostOf(this)
        }

    val ownerLazy = LazyFactory.create(AwS518S0100000_15_I1(this, 775))

    override val viewModelStoreOwner: ViewModelStoreOwner?
        get() = ownerLazy.value as ViewModelStoreOwner?

    var viewModelStore: ViewModelStore? = null


    override fun checkParentScope() {
        ScopeChecker.checkCellScopes(this, arrayOf<Class<*>>(WorkbenchCardCellScope::class.java))
    }

    override fun getLayoutId() = R.layout.aah

    override fun getParentScopes(): MutableList<Class<*>> = mutableListOf(
        WorkbenchCardCellScope::class.java
    )

    override fun onBindItemView(item: WorkbenchBannerItem) {
        super.onBindItemView(item)
        val backgroundUrl = item.banner.imageUrl
        val imageRequest = ImageLoader.load(UrlModelConverter.toUrlModel(backgroundUrl))
        imageRequest.into(itemView.findViewById<ImageView>(R.id.backgroundImage))
        val displayOptions = ImageDisplayOptions()
        displayOptions.animated = false
        displayOptions.cornerRadius = DpConverter.dp(8.0)
        imageRequest.options = displayOptions.build()

        imageRequest.setCallback(BannerImageCallback(this))
        (itemView.findViewById<TuxTextView>(R.id.mainTitle))?.let { widget ->
            MissionTextBinder.bindText(widget, item.banner.maskingText)
        }
        item.banner.textList?.let { ListUtils.getOrNull(0, it) as MissionTextStruct? }?.let { firstTextSet ->
            (itemView.findViewById<TuxTextView>(R.id.firstTitle))?.let { widget ->
                MissionTextBinder.bindText(widget, firstTextSet)
            }
        } ?: itemView.findViewById<View>(R.id.firstTitle)?.let {
            ViewHelper.hide(it)
        }
        item.banner.textList?.let { ListUtils.getOrNull(1, it) as MissionTextStruct? }?.let { secondTextSet ->
            (itemView.findViewById<TuxTextView>(R.id.secondTitle))?.let { widget ->
                MissionTextBinder.bindText(widget, secondTextSet)
            }
        } ?: itemView.findViewById<View>(R.id.secondTitle)?.let {
            ViewHelper.hide(it)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        ViewUtils.bindClickListener(CellClickListener(this, 95), itemView)
    }
}
