/*
 * Action carrying whether the keyboard came up on a cold launch into the search middle page. Its
 * companion init registers, once at class initialization, a reducer that copies the flag into that
 * page's state.
 */
package app.ui

/**
 * 冷启动打开搜索中间页标记搜索词会自动输入焦点
 */
data class ColdLaunchKeyboardShowAction(
    val isColdLaunchedKeyboardShow: Boolean = false,
) : LoggableAction {

    override fun toString(): String {
        return "UpdateSearchMiddlePageColdLaunchKeyBoardShowAction(isColdLaunchedKeyBoardShow=$isColdLaunchedKeyboardShow)"
    }

    companion object {
        init {
            // Registers how this action is applied to the search middle page state
            ReducerCenter.getInstance().searchMiddlePageReducers()
                .register(ColdLaunchKeyboardShowAction::class) { state, action ->
                    state.copy(isColdLaunchedKeyboardShow = action.isColdLaunchedKeyboardShow)
                }
        }
    }
}
