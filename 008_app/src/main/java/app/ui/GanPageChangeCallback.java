/*
 * Records the selected page on the view model. Unless the entry switch is on, it also keeps the
 * toggle off on every page but the first. Selecting a non-zero page saves the current toggle in
 * the fragment and clears it. Selecting page 0 restores the saved value.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;

public final class GanPageChangeCallback extends PageChangeCallback {
  public final GanPanelFragment fragment;

  public GanPageChangeCallback(GanPanelFragment fragment) {
    super();
    this.fragment = fragment;
  }

  public final void onPageSelected(int position) {
    GanViewModel viewModel = this.fragment.getViewModel();
    AppLog.d("GanViewModel", StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append("onPageSelectedIfFaceFusionEntryOpt, position = ").append(position)));
    viewModel.selectedPage = position;
    if (FaceFusionEntrySwitch.isEnabled()) {
      // With the switch on, only selectedPage is updated and the toggle is left alone.
      return;
    }

    if (position != 0) {
      // Remember the toggle while away from the first page and switch it off.
      GanPanelFragment panel = this.fragment;
      panel.toggleValue = (Boolean) panel.getViewModel().toggleFlow.getValue();
      this.fragment.getViewModel().setToggle(false);
      return;
    }
    // Restores the value the fragment saved on the most recent selection of a non-zero page.
    this.fragment.getViewModel().setToggle(this.fragment.toggleValue);
  }
}
