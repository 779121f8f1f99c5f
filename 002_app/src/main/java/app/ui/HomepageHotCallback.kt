/*
 * Selects the hot homepage tab only when invoked with "homepage_hot".
 */
package app.ui

class HomepageHotCallback : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        if (it == "homepage_hot") TabManager.get().select(HomepageHotTarget.TARGET)
    }
}
