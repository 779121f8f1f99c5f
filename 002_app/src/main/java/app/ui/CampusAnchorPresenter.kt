/*
 * Contract that CampusAnchorComponent delegates to: bind attaches an aweme, an anchor type and a
 * page key, the getters supply the card's text, and the open and perform methods handle clicks and
 * refreshes, reporting through a callback.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS215S0300000_24_I1

interface CampusAnchorPresenter {
  fun bind(aweme: Aweme?, type: AnchorType2?, pageKey: String?)

  fun getDescription(): String?

  fun getLabel(): String?

  fun openAnchor(view: View?, flag: Boolean, params: ParamBuilder?, callback: Function1<*, *>?)

  fun openAnchorWithContext(
    context: Context?,
    view: View?,
    flag: Boolean,
    params: ParamBuilder?,
    callback: Function1<*, *>?
  )

  fun performAction(view: View?, params: ParamBuilder?, callback: Function1<*, *>?)

  /**
   * A null result leaves the component's group unchanged.
   */
  fun createIconView(context: Context?, icon: UrlModel?, callback: AwS215S0300000_24_I1?): View?
}
