/*
 * Event carrying an aweme id, which getAwemeId returns, plus a toast flag.
 */
package app.ui

data class PrivateModeChange(
    val aid: String,
    // 是否展示toast
    val showToast: Boolean,
) : AwemeIdEvent(aid) {
    override fun getAwemeId(): String = aid
}
