package com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight

import Y.ArgsLambda
import Y.ClassFactoryLambda
import androidx.lifecycle.ViewModelProvider
import app.ui.ActionBinder
import app.ui.AssemArgsProvider
import app.ui.AssemBindable
import app.ui.AssemItem
import app.ui.AssemVMFactory
import app.ui.AvatarUrlBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventKey
import app.ui.LazyValue3
import app.ui.MusicTitleData
import app.ui.NoopComponentMarker
import app.ui.OriginListKey
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.VMScopes
import app.ui.ViewModelFactoryCache
import app.ui.ViewVisibilityHelper
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

class MusicTitleAssem : ReusedUISlotAssem<MusicTitleAssem>(), AssemBindable {

    @JvmField
    var titleView: TuxTextView? = null

    // Created once and cached; double-checked under the assem's lock
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultInstance = super.defaultViewModelProviderFactory
            val cacheBy: ViewModelFactoryCache? = viewModelFactory
            if (cacheBy != null) {
                return cacheBy
            }
            synchronized(this) {
                return viewModelFactory ?: ViewModelFactoryCache(
                    arrayOf<Any>(OriginMusicListViewModel::class.java, ArgsLambda(this, 17)),
                    defaultInstance
                ).apply {
                    viewModelFactory = this
                }
            }
        }

    @JvmField
    var viewModelFactory: ViewModelFactoryCache? = null

    @JvmField
    val originArg: LazyValue3<OriginMusicArg?, MusicTitleAssem> =
        LazyValue3(checkSupervisorPrepared(), AssemArgsProvider(this, OriginMusicArg::class.java, null))

    private val listViewModel: OriginMusicListViewModel by OriginMusicListViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            NoopComponentMarker,
            VMScopes.DEFAULT,
            ClassFactoryLambda(vmClass, 298),
            OriginListKey.KEY,
            null,
            true
        )
    }

    override fun onDataDetached(o: Any?) {
    }

    override fun canBind(o: Any): Boolean = true

    override fun onBind(data: Any) {
        data as MusicTitleData
        titleView?.run {
            setText(
                this@MusicTitleAssem.getContext()?.let { context ->
                    context.getString(data.titleRes)
                }
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.ent

    override fun onViewCreated(view: View) {
        titleView = view.findViewById(R.id.pnr)
        view.findViewById<TuxIconView?>(R.id.pnq)?.run {
            val iconParams = TuxIconParams().apply {
                icon = R.raw.icon_ellipsis_horizontal_fill
                tintAttr = R.attr.a2a
                width = DimenUtils.roundToPx(DpConverter.dpToPx(20))
                height = DimenUtils.roundToPx(DpConverter.dpToPx(20))
            }
            setTuxIcon(iconParams)
            if (originArg.value?.isMe() == true) {
                if (!AvatarUrlBuilder.isPrivateMode()) {
                    ViewVisibilityHelper.hide(this)
                }else {
                    ViewVisibilityHelper.show(this)
                }
            }else {
                ViewVisibilityHelper.show(this)
            }
        }
        ActionBinder.bindAction(this, null, AwS558S0100000_24_I1(this, 191))
        SubscribeHelper.subscribe(this, listViewModel, EventKey.KEY, null, AFwS239S0000000_24_I1.`get$arr$`(12), 6)
    }

    override fun onBindWithPayloads(data: AssemItem, payloads: List<*>) {
        onBind(data)
    }

    override fun onRecycle() {
    }

    override fun unBind() {
    }
}
