/*
 * Holds the gallery module's data: an optional picture album and AI summary, each read under an
 * annotated key, plus a source string. It can be serialized as a whole.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_

import X._02u2
import app.ui.RequestLogFactory
import com.ss.android.ugc.aweme.app.api.RequestLog
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.ai.model.PoiHeadAiSummary
import com.ss.android.ugc.aweme.poi.detail.container.model.PictureAlbum
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import java.io.Serializable

data class PoiHeaderGalleryModule(
    @_02u2("picture_album")
    val pictureAlbum: PictureAlbum?,
    @_02u2("ai_summary")
    val aiSummary: PoiHeadAiSummary?,
    var rdTtlsDataSource: String?
) : BaseComponentData(), Serializable {
    /**
     * No-argument form leaves all three fields null.
     */
    constructor() : this(null, null, null)

    /**
     * Lets the base class handle the value first, then keeps its own copy.
     */
    override fun setRdTTLSDataSource(rdTtlsDataSource: String?) {
        super.setRdTTLSDataSource(rdTtlsDataSource)
        this.rdTtlsDataSource = rdTtlsDataSource
    }

    /**
     * A new RequestLog is built on every read.
     */
    override val requestLog: RequestLog
        get() = RequestLogFactory.create(this)

}
