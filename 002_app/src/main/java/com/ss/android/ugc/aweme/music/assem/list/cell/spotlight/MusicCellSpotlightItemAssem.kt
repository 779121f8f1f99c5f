package com.ss.android.ugc.aweme.music.assem.list.cell.spotlight

import Y.ClassFactoryLambda
import app.ui.AssemBindable
import app.ui.AssemItem
import app.ui.AssemVMFactory
import app.ui.CellUserInfo
import app.ui.CountFormatter4
import app.ui.ImageLoader
import app.ui.MusicDetailPageSource
import app.ui.NoopComponentMarker
import app.ui.SpotlightCellData
import app.ui.SpotlightEventKey
import app.ui.SpotlightVMKey
import app.ui.SubscribeHelper
import app.ui.TextBuilder
import app.ui.UrlModelConverter
import app.ui.ServiceLocator22
import app.ui.VMScopes
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.ViewVisibilityHelper
import app.ui.VideoCoverLoader
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout
import app.ui.click.VisibilityLambda
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

class MusicCellSpotlightItemAssem : ReusedUISlotAssem<MusicCellSpotlightItemAssem>(), AssemBindable {

    private val spotlightVM: SpotlightListViewModel by SpotlightListViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            NoopComponentMarker,
            VMScopes.DEFAULT,
            ClassFactoryLambda(vmClass, 299),
            SpotlightVMKey.KEY,
            null,
            true
        )
    }
    @JvmField
    var coverFrame: FixedRatioFrameLayout? = null
    @JvmField
    var coverImage: SmartImageView? = null
    @JvmField
    var playCountView: TuxTextView? = null
    @JvmField
    var tagView: TuxTag? = null
    @JvmField
    var cellData: SpotlightCellData? = null

    override fun onDataDetached(o: Any?) {
    }

    override fun canBind(o: Any): Boolean = true

    override fun onBind(data: Any) {
        data as SpotlightCellData
        this.cellData = data
        coverImage?.run {
            val video = data.aweme.video
            if (video != null && !VideoCoverLoader.tryLoadCached(this, video, "MusicCellSpotlight", false, false, 248)) {
                val request = ImageLoader.load(UrlModelConverter.convert(video.cover))
                request.into(this)
                request.crop = true
                ViewUtils.display(request)
            }
        }
        playCountView?.run {
            val textData = TextBuilder()
            val count = data.aweme.statistics?.playCount ?: 0L
            textData.text.append(CountFormatter4.format(count))
            setText(textData.text)
        }
        val aweme = data.aweme
        val myUID = aweme.author?.uid
        if (myUID != null) {
            val pageInfo = ServiceLocator22.resolve(this, MusicDetailPageSource::class) as CellUserInfo?
            if (myUID != pageInfo?.uid) {
                tagView?.run {
                    ViewVisibilityHelper.hide(this)
                }
                return
            }
        }
        tagView?.run {
            ViewVisibilityHelper.show(this)
        }
    }

    override fun getLayoutId(): Int = R.layout.enr

    override fun onViewCreated(view: View) {
        coverFrame = view.findViewById(R.id.x0m)
        coverImage = view.findViewById(R.id.cover)
        playCountView = view.findViewById(R.id.tv_count)
        tagView = view.findViewById(R.id.y6n)

        SubscribeHelper.subscribe(this, spotlightVM, SpotlightEventKey.KEY, null, AFwS239S0000000_24_I1.`get$arr$`(13), 6)
        coverImage?.run {
            ViewUtils.setClickListener(VisibilityLambda(this@MusicCellSpotlightItemAssem, 7, 42, 42), this)
        }
        ViewListenerUtils.observe(view, AwS558S0100000_24_I1(this, 192))
    }

    override fun onBindWithPayloads(data: AssemItem, payloads: List<*>) {
        onBind(data)
    }

    override fun onRecycle() {
    }

    override fun unBind() {
    }
}
