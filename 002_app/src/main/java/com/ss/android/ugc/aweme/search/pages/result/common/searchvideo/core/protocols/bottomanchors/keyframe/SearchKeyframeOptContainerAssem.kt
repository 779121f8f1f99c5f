/*
 * Container assem built for the key-frame anchor. Every bind and recycle callback is empty, so its
 * only work happens at view creation: it reads the shared KeyframeCaptureArg and attaches a
 * SearchKeyframeOptDir1Assem sub-component when needKeyBottomFrame() is true.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe

import app.ui.AssemBindable
import app.ui.AssemItem
import app.ui.AssemUtils
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.ISearchVideoKeyFrameOptProtocol

internal class SearchKeyframeOptContainerAssem : ReusedUIContentAssem<SearchKeyframeOptContainerAssem>(), AssemBindable {
    override fun onRecycle() {

    }

    override fun onPreBind(data: Any?) {

    }

    override fun isBindable(data: Any?): Boolean {
        return true
    }

    override fun onPayloadBind(item: AssemItem, payloads: List<Any?>) {

    }

    override fun onBind(data: Any?) {

    }

    override fun onViewCreated(view: View) {
        // With no capture service the method returns early and the container stays without
        // children.
        val keyFrameArg = ISearchVideoKeyFrameOptProtocol.keyFrameLazy.value ?: return
        AssemUtils.assemble(this, null) {
            when {
                // The when has a single branch, so a false needKeyBottomFrame() creates nothing.
                keyFrameArg.needKeyBottomFrame() -> {
                    createSubComponent(
                        this@SearchKeyframeOptContainerAssem,
                        SearchKeyframeOptDir1Assem::class
                    )
                }
            }
        }
    }

    override fun unBind() {

    }
}
