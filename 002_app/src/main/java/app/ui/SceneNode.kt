/*
 * A scene component that builds one `SceneNodeComponent` at construction and hands it out both as
 * its panel controller and as its API component. It also supplies factory lambdas for signal rules
 * and child objects to `BaseComponent`.
 */
package app.ui

import be.BaseComponent

/**
 * 场景组件，通过 [SceneNodeComponent] 对外提供面板控制接口。
 */
class SceneNode(
    val parentScene: SceneHost,
    private val sceneId: Int,
    private val delegateValue: Int
) : BaseComponent(parentScene) {
    // Static 相关
    companion object{
        const val coldStartData = 0x08
    }
    /**
     * Each call of this lambda builds a new `SignalRuleHolder`, with `this` meaning the enclosing
     * `SceneNode`.
     */
    private val signalRule: () -> SignalRuleHolder = { SignalRuleHolder(this) }
    private val childFactory: () -> SceneChildFactory = { SceneChildFactory() }
    private val apiComponent: PanelController6 = SceneNodeComponent(this)

    /**
     * Returns the same instance as `getApiComponent`, so both views share one component.
     */
    fun getPanelController(): PanelController6 = apiComponent

    override fun getApiComponent(): ApiComponent  = apiComponent

    override fun signalRuleProvider(): () -> SignalRuleHolder = signalRule

    override fun childFactoryProvider(): () -> SceneChildFactory = childFactory
}
