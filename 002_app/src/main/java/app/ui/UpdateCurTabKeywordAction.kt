package app.ui

data class UpdateCurTabKeywordAction(
    val newKeyword: String
) : LoggableAction {

    companion object {
        /**
         * Registered at class initialization; the reducer replaces keyword with newKeyword.
         */
        init {
            // Registers how this action is applied to the search tab state
            ReducerCenter.getInstance().searchTabReducers()
                .register(UpdateCurTabKeywordAction::class) { state, action ->
                    state.copy(keyword = action.newKeyword)
                }
        }
    }
}
