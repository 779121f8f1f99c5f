/*
 * Inflates the entrance's view from a stub in the host view holder's root. It then binds the
 * relation button and the entrance to that view, adds a click listener, and subscribes two key
 * sets of the entrance view model to callbacks on the new view. It returns silently when the root,
 * the stub or the inflated view is missing.
 */
package app.ui

import app.lambda.PairRefClickListener

import android.view.View
import android.view.ViewStub

import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui.AbsTakoRightBottomEntrance
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui.TakoRightBottomInCellEntrance

import kotlin.jvm.internal.AwS591S0100000_26_I1

import online.lihon.tiktok.R

class TakoRightBottomInflateCoroutine(val entrance: TakoRightBottomInCellEntrance) {

  suspend operator fun invoke() {
    entrance.hostContainer().viewHolder?.rootView?.let { view: View ->
      val viewsTopStub = view.findViewById<ViewStub>(R.id.viewstub) ?: return
      // The id and layout must be set before inflating to take effect.
      viewsTopStub.setInflatedId(R.id.ycm)
      viewsTopStub.setLayoutResource(R.layout.fvg)

      val root = CommonUtils.inflateOrNull(viewsTopStub) ?: return

      val factory = RelationViewModelHolder.factory.value as ViewModelFactory
      RelationButtonBinder.bind(root, factory)
      entrance.setupEntranceView(root)
      entrance.bindEntranceView(root)

      CommonUtils.setClickListener(PairRefClickListener(entrance, root, 26), root)

      val takoEntrance: AbsTakoRightBottomEntrance = entrance
      AssemEventBinder.subscribe(
        takoEntrance,
        takoEntrance.entranceViewModel(),
        TakoEntranceKeys.instance,
        null,
        AwS591S0100000_26_I1(root, 100),
        6
      )

      val secondaryEntrance: AbsTakoRightBottomEntrance = entrance
      // Second subscription on the same view model, with its own keys and its own callback over
      // the same root.
      AssemEventBinder.subscribe(
        secondaryEntrance,
        secondaryEntrance.entranceViewModel(),
        TakoEntranceSecondaryKeys.instance,
        null,
        AwS591S0100000_26_I1(root, 101),
        6
      )
    }
  }
}
