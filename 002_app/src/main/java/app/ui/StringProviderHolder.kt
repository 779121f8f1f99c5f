/*
 * Card config whose text provider starts as the host's current search keyword and can be swapped
 * through setTextProvider.
 */
package app.ui

class StringProviderHolder(host: ShareHost) : BaseCardConfig() {
    private val helper = BubbleClickHandler(host)
    private var stringProvider: () -> String = host::currentSearchKeyword

    override fun clickHandler() = helper

    override fun textProvider(): () -> String = stringProvider

    override fun setTextProvider(function: () -> String) {
        stringProvider = function
    }
}
