/*
 * Shows a music bulletin card (avatar, title, content and divider) on the music detail page and
 * opens a full bulletin page when the divider is tapped. onViewCreated binds the views, then
 * subscribes to bulletin state, which shows or hides all four views together and caches the latest
 * non-null resource for the click handler. A null emission hides the views but keeps the
 * previously cached resource.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import app.ui.AssemVMFactory
import app.ui.AvatarView2
import app.ui.BulletinHelper
import app.ui.BulletinStateMapper
import app.ui.BulletinVMInitializer
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.ViewUtils

import android.view.View

import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.music.model.MusicResourceBitStruct
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel

import online.lihon.tiktok.R

class BulletinMusicDetailAssem : DynamicAssem() {

    val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), NoopComponentMarker, DslBuilderHolder,
            { vmClass.java.name }, BulletinVMInitializer, null, true
        )
    }
    var dividerView: View? = null
    var cardView: AvatarView2? = null
    var titleView: TuxTextView? = null
    var contentView: TuxTextView? = null
    var musicResource: MusicResourceBitStruct? = null

    override fun getLayoutId(): Int = R.layout.dvh

    override fun onViewCreated(contentView: View) {
        prepareView()
        dividerView = contentView.findViewById(R.id.ufh)
        cardView = contentView.findViewById(R.id.bmm)
        titleView = contentView.findViewById(R.id.tux_title)
        // The parameter shadows the field here, so the explicit receiver is needed to store the
        // content view.
        this.contentView = contentView.findViewById(R.id.tux_content)
        dividerView?.let { view ->
            ViewUtils.setClickListener({
                // Taps before any bulletin arrives are ignored.
                val musicResourceBitStruct = musicResource ?: return@setClickListener
                // createTime is passed multiplied by 1000, so a value of 5 is sent as 5000.
                SmartRouter.buildRoute(view.context, "//music/bulletin")
                    .withParam("bulletin_create_time", musicResourceBitStruct.createTime * 1000)
                    .withParam("bulletin_content", musicResourceBitStruct.description)
                    .open()
            }, view)
        }
        // Visibility is applied before the null check, so a null resource still hides every view.
        musicDetailVM.asyncSubscribe(BulletinStateMapper, this) { resource ->
            val visibility = if (resource != null) View.VISIBLE else View.GONE
            cardView?.visibility = visibility
            titleView?.visibility = visibility
            this@BulletinMusicDetailAssem.contentView?.visibility = visibility
            dividerView?.visibility = visibility
            if (resource == null) return@asyncSubscribe
            musicResource = resource
            titleView?.text = resource.resourceName
            this@BulletinMusicDetailAssem.contentView?.text = resource.description
        }
    }

    companion object {
        val sBulletinHelper: BulletinHelper = BulletinHelper()
        /**
         * The "bulletin" repo is fetched only when the lazy value is first read.
         */
        val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo("bulletin") }
    }
}
