/*
 * Builds a FestiveAvatarView for a context, allowing festive display only when scene equals
 * "chat".
 */
package app.ui

import android.content.Context
import android.view.View

class CREATEFESTIVEVIEWFACTORY(val scene: String) : (Context) -> View {

    public override fun invoke(context: Context): View {
        return FestiveAvatarView(context).apply {
            setCanShowFestive(scene == "chat")
        }
    }
}
