package app.ui

/**
 * Tag 变化监听器实现。
 *
 * @param owner 所属的 [TabController]
 */
class TagChangeListener(
    val owner: TabController
) : StringCallback {

    /**
     * Empty messages are dropped. Nothing is published while subject is null.
     */
    override fun onMessage(message: String) {
        if (message != "") {
            owner.subject?.publish(message)
        }
    }
}
