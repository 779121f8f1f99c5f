/*
 * Implements each panel control by sending a `SetField` signal through the owning `SceneNode`.
 */
package app.ui

/**
 * PanelController6 的实现类，将调用转发给 [SceneNode]
 */
class SceneNodeComponent(
    private val owner: SceneNode
) : PanelController6 {
    override fun setPageIndex(index: Int): Unit {
        // Only this signal carries data, keyed by the property reference `SetPageIndex::index`.
        this.owner.send { SetField(SceneNodeSig.SetPageIndex).add(SetPageIndex::index to index) }
    }

    override fun hide(): Unit {
        this.owner.send { SetField(SceneNodeSig.Hide) }
    }

    override fun show(): Unit {
        this.owner.send { SetField(SceneNodeSig.Show) }
    }
}
