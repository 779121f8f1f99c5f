/*
 * Three-argument callback that reads candidate zip codes from the CandInputDataOptions in its
 * first argument (the other two are ignored) and either opens a picker or fills the form field
 * directly. It gathers one text per candidate of type 3; with more than one, it opens a
 * ZipCodePickerDialogFragment in a non-draggable TuxSheet carrying the list, a title and any lane
 * context. Otherwise it hands the value from _038C.LJJJLZIJ(0, list), when non-null, to
 * AddressEditViewModel.updateField under "zipcode". A null first argument does nothing, and the
 * result is Unit in every case.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputDataOptions;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandiHeader;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ViewItem;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.address.widget.ZipCodePickerDialogFragment;

import java.util.ArrayList;
import java.util.List;

import X._02pH;
import X._02qe;
import X._038C;

import kotlin.Unit;

public final class ZipCodePickerCallback extends _02pH implements _02qe {
   public final FragmentManager fragmentManager;
   public final View formFieldView;
   public final AddressEditViewModel viewModel;

    public ZipCodePickerCallback(FragmentManager fragmentManager, FormFieldView formFieldView, AddressEditViewModel viewModel) {
        super(3);
        this.fragmentManager = fragmentManager;
        this.formFieldView = formFieldView;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        CandInputDataOptions res = (CandInputDataOptions) o;
        if (res != null) {
            CandiHeader candHeader = res.candHeader;
            String title = (candHeader != null) ? candHeader.text : null;
            // A missing header or header text gives an empty title instead of null in the dialog
            // arguments.
            if (title == null) {
                title = "";
            }

            List<String> zipCodeStrList = new ArrayList<>();
            List<CandInputData> candInputOptions = res.candInputOptions;
            if (candInputOptions != null) {
                for (CandInputData candInputData : candInputOptions) {
                    Integer viewType = candInputData.type;
                    // Candidates of other types or with a null type are skipped; each type-3
                    // candidate adds the text of the item returned by _038C.LJJJLZIJ(0,
                    // viewItems), only when that item and its text are non-null.
                    if (viewType != null && viewType == 3) {
                        List<ViewItem> viewItems = candInputData.viewItems;
                        if (viewItems != null) {
                            ViewItem viewItem = (ViewItem) _038C.LJJJLZIJ(0, viewItems);
                            if (viewItem != null) {
                                String text = viewItem.text;
                                if (text != null) {
                                    zipCodeStrList.add(text);
                                }
                            }
                        }
                    }
                }
            }

            // e.g. texts "A1" and "B2" give size 2 and open the picker, while a lone "A1" skips
            // the dialog and goes straight into the field.
            if (zipCodeStrList.size() > 1) {
                FragmentManager fm = fragmentManager;
                LaneContext slarkContext = LaneParamsReader.getLaneContext(formFieldView);

                // Without a FragmentManager nothing is shown and no value is written, even though
                // several codes were found.
                if (fm != null) {
                    // Create a new ZipCodePickerDialogFragment
                    ZipCodePickerDialogFragment dialog = new ZipCodePickerDialogFragment();
                    Bundle arguments = new Bundle();
                    ViewUtils.putList(arguments, "zipcode", zipCodeStrList);
                    ViewUtils.putString("title", title, arguments);

                    // Add LaneContext if available
                    if (slarkContext != null) {
                        ViewRef3.putLaneContext(arguments, slarkContext, null);
                    }

                    // Set arguments to the dialog fragment
                    dialog.setArguments(arguments);

                    // Build a TuxSheet and show the dialog fragment
                    SheetBuilder sheetBuilder = new SheetBuilder(false);
                    sheetBuilder.setStyle(1);
                    // The sheet's fixed height is the value from ScreenUtils8.getScreenHeight(),
                    // truncated to int.
                    int sheetHeight = (int) ScreenUtils8.getScreenHeight();
                    TuxSheet sheet = sheetBuilder.sheet;
                    sheet.fixedHeight = sheetHeight;
                    sheet.contentFragment = dialog;
                    sheet.draggable = false;
                    sheet.show(fm, "ZipCodePickerDialogFragment");
                    // The dialog receives its sheet reference only after show has been called.
                    dialog.sheet = sheet;
                }
            } else {
                Object zipCode = _038C.LJJJLZIJ(0, zipCodeStrList);
                if (zipCode != null) {
                    viewModel.updateField(zipCode, "zipcode");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
