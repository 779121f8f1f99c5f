/*
 * Shows a small tip popup above an anchor view and keeps the current dialog in popupDialog.
 * showPopup dismisses any earlier dialog, builds a focusable tip view with themed colours, hides
 * the soft keyboard, picks a container view, then builds, shows and stores the new dialog.
 * dismissPopup closes the stored dialog and clears the field. The selection callback given to the
 * constructor is kept in onStickerSelected.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickerPopupController {
    public PopupDialog popupDialog;
    public final Function2<View, StickerItem, Unit> onStickerSelected;

    /**
     * The field is cleared only when the dialog is showing; a stored dialog that is not showing
     * stays referenced.
     */
    public final void dismissPopup() {
        PopupDialog popupdialog = popupDialog;
        if (popupdialog != null) {
            if (popupdialog.isShowing()) {
                popupdialog.dismiss();
                popupDialog = null;
            }
        }
    }

    public StickerPopupController(Function2<? super View, ? super StickerItem, Unit> function2) {
        onStickerSelected = (Function2<View, StickerItem, Unit>) function2;
    }

    public final void showPopup(final View view, final Function1<? super View, Unit> onClick, Function1<? super View, Unit> function1) {
        // The old dialog is dismissed here, but the field is replaced only after the new dialog
        // has been shown.
        PopupDialog popupdialog = popupDialog;
        if (popupdialog != null) {
            popupdialog.dismiss();
        }
        TipPopupView tippopupview = new TipPopupView(view.getContext());
        CharSequence s = "";
        // If the text resource cannot be loaded, the tip falls back to an empty string.
        try {
            s = tippopupview.getResources().getText(2131832847);
        } catch (Exception ex) {
        }
        Integer integer = AttrResolver.resolveColor(2131100374, tippopupview.getContext());
        // Falls back to opaque black, 0xff000000, when the colour attribute does not resolve.
        tippopupview.textColor = integer != null ? integer.intValue() : 0xff000000;
        tippopupview.tipText = s;
        ViewGroup viewgroup = null;
        tippopupview.titleText = null;
        tippopupview.setTipText(s);

        tippopupview.setSizeType(PopupSizeType.SMALL);
        tippopupview.setIconRes(0);
        tippopupview.setCustomImage(null);
        // Focus lets the tip view receive key events, which are routed to PopupKeyListener.
        tippopupview.setFocusableInTouchMode(true);
        tippopupview.requestFocus();
        tippopupview.setOnKeyListener(new PopupKeyListener(this));
        Object inputMethodManager = ViewUtils.getSystemService(view.getContext(), "input_method");
        // Hides the keyboard for the anchor's window; this is skipped when the lookup returns
        // anything other than an InputMethodManager.
        if (inputMethodManager instanceof InputMethodManager) {
            InputMethodManager inputmethodmanager = (InputMethodManager) inputMethodManager;
            if (inputmethodmanager != null) {
                inputmethodmanager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        // Attach to the hosting fragment's view when there is one, otherwise to the window root.
        if ((Object) ViewHostResolver.resolveHost(view) instanceof HostFragment) {
            // If the fragment root is missing or not a ViewGroup, containerView stays null.
            View fragmentRoot = FragmentViewResolver.findFragmentRootView(view);
            if (fragmentRoot instanceof ViewGroup) {
                viewgroup = (ViewGroup) fragmentRoot;
            }
        } else {
            View rootView = view.getRootView();
            if (rootView instanceof ViewGroup) {
                viewgroup = (ViewGroup) rootView;
            }
        }

        PopupBuilder2 builder = new AnchorPopupBuilder(view.getContext());
        PopupConfig config = builder.config;
        config.anchorView = view;
        config.position = PopupPosition.TOP;
        config.showDuration = -1001L;
        Integer integer1 = AttrResolver.resolveColor(2131100575, view.getContext());
        // Falls back to -1, which as an ARGB int is opaque white, when the attribute does not
        // resolve.
        builder.setBackgroundColor(integer1 != null ? integer1.intValue() : -1);
        builder.config.contentView = tippopupview;
        builder.setOnClick(new ViewClickWrapper2(view, onClick));
        builder.setPopupListener(new PopupShowListener(function1, view, this), true);
        PopupConfig config1 = builder.config;
        config1.containerView = viewgroup;
        config1.outsideTouchable = true;
        config1.focusable = true;
        // If show() throws, the field keeps the previous, already dismissed dialog, or null if
        // there was none.
        PopupDialog shownDialog = builder.build();
        shownDialog.show();
        popupDialog = shownDialog;
    }
}
