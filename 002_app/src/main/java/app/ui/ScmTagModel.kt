/*
 * Banner model for an SCM label: an icon style, title text and an optional click action; toString
 * prints it as SCMTagModel.
 */
package app.ui

import android.view.View

data class ScmTagModel(
    val headIcon: ContainerStyle,
    val title: CharSequence,
    val actionBlock: Function1<View, Unit>?
) : TucUiModel {
    override fun toString(): String {
        return "SCMTagModel(headIcon=$headIcon, title=$title, actionBlock=$actionBlock)"
    }
}
