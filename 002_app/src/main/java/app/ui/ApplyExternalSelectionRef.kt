/*
 * A callable reference bound to a picker view model. It matches an external media list to
 * resources the model has already loaded, caps the result at the selectable maximum and makes it
 * the new selection.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ApplyExternalSelectionRef(receiver: Any?) : FunctionReferenceImpl(
  1,
  receiver,
  SocialMediaPickerViewModel::class.java,
  "applyExternalSelection",
  "applyExternalSelection(Ljava/util/List;)V",
  0,
), Function1<List<MediaModel>, Unit> {
  override operator fun invoke(p1: List<MediaModel>) {
    val viewModel = this.receiver as SocialMediaPickerViewModel
    // Lookup by id, so external items with no loaded match are dropped. When two loaded resources
    // share an id, the later one wins.
    val prevInAllItems = viewModel.mediaListState().data.allResources.associateBy {
      (it.tiktokMediaModel as MediaModel).id
    }
    val selected = p1.mapNotNull {
      prevInAllItems[it.id]
    }.let {
      ListUtils3.takeAtMost(
        it,
        viewModel.pickerConfig.selectorStrategy.maxSelectable
      )
    }
    // Ordered id lists are compared, so a reordering alone counts as a change. Equal lists leave
    // the state and the handler untouched.
    if (selected.map { (it.tiktokMediaModel as MediaModel).id } != viewModel.selectionState().selectedResources.map {
        (it.tiktokMediaModel as MediaModel).id
      }) {
      viewModel.updateSelectionState(
        viewModel.selectionState().copy(
          selectedResources = ArrayList(selected),
        ),
      )
      viewModel.externalSelectionHandler?.onSelectionChanged(
        selected.map { it.tiktokMediaModel },
      )
    }
  }
}
