/*
 * Suspends while collecting stateHolder's flow, passing each state to updateDescription in order.
 */
package app.ui

/**
 * 描述文字 UI 状态收集
 */
suspend fun PostModeDescriptionComponent.collectDescription() {
    stateHolder.flow().collect { state -> updateDescription(state) }
}
