/*
 * Bottom scene for one-clip adjustment using layout ti. Once the activity is created, it shows the
 * shared content scene and a clip panel built lazily through diContainer.
 */
package app.ui

import android.os.Bundle
import online.lihon.tiktok.R

class SingleClipAdjustBottomScene(
    diContainer: DiContainer,
    parentScene: EditAdjustClipsScene
) : EditCutBaseScene(diContainer, parentScene) {

    /**
     * Created on first access in onActivityCreated, with this scene as its parent.
     */
    private val clipPanel: PanelScene by lazy { diContainer.clipPanel(this) }

    override fun bindViews() {
        super.bindViews()
        videoEditView = requireViewById(R.id.videoEditView)
    }

    override fun getTag(): String {
        return "SingleClipAdjustBottomScene"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lazyContent.value.show()
        clipPanel.show()
    }

    override fun getContentLayout(): Int {
        return R.layout.ti
    }
}
