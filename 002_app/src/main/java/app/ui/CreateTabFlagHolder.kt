package app.ui

/**
 * 创作 tab AI 入口的展示次数上限，不大于 0 时不展示。
 */
object CreateTabFlagHolder {
    @JvmField
    val createTabFlag: Lazy<Number> = lazy {
        AbV1Setting.getCreateTabAiMaxCount()
    }
}
