/*
 * A dialog for choosing a board type, GENERAL or MULTI_GUEST, shown as two check buttons that are
 * kept mutually exclusive; the choice goes out through onSelected when the action button held in
 * generalCard is tapped. onCreate looks up the views, sets the starting selection from
 * isSimpleMode or selectedType, loads both icons and wires the click handlers. In simple mode,
 * multi-guest is preselected and the general option gets no click handlers, so the selection
 * cannot move to general. The clicked flag lets the callback fire at most once per dialog.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.q;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BoardTypeDialog extends BaseDialog4 {
    public View closeButton;
    public ActionButton3 generalCard;
    public AnimatedImageView generalIcon;
    public AnimatedImageView multiGuestIcon;
    /**
     * Receives the chosen filter when the action button is tapped. The constructor stores a
     * SelectionCallback here, so that type must implement this Function1.
     */
    public final Function1<BoardFilter, Unit> onSelected;
    /**
     * The starting choice outside simple mode. The option handlers update it, but the confirm path
     * reads the general check box instead of this field.
     */
    public BoardFilter selectedType;
    public TextView generalTitle;
    public TextView multiGuestTitle;
    public CheckButton generalCheckBox;
    public CheckButton multiGuestCheckBox;
    public View generalArea;
    public View multiGuestArea;
    /**
     * When true, multi-guest is forced and the general title, area and icon get no click handlers.
     */
    public final boolean isSimpleMode;
    /**
     * Set on the first confirm tap, so any later taps before the dialog closes do not call
     * onSelected again.
     */
    public boolean clicked;

    public BoardTypeDialog(Context context, boolean isSimpleMode, BoardFilter selectedType, SelectionCallback onSelected) {
        super(context);
        this.isSimpleMode = isSimpleMode;
        this.selectedType = selectedType;
        this.onSelected = onSelected;
    }

    @Override  // app.ui.BaseDialog4
    public int getLayoutId() {
        return R.layout.gc2;
    }

    /**
     * Checks general and unchecks multi-guest, skipping any check button that was not found in the
     * layout.
     */
    public final void selectGeneral() {
        CompoundButton generalButton = this.generalCheckBox;
        if(generalButton != null) {
            generalButton.setChecked(true);
        }
        CompoundButton multiGuestButton = this.multiGuestCheckBox;
        if(multiGuestButton != null) {
            multiGuestButton.setChecked(false);
        }
    }

    /**
     * Does the reverse of selectGeneral, so after either call at most one box is checked.
     */
    public final void selectMultiGuest() {
        CompoundButton multiGuestButton = this.multiGuestCheckBox;
        if(multiGuestButton != null) {
            multiGuestButton.setChecked(true);
        }
        CompoundButton generalButton = this.generalCheckBox;
        if(generalButton != null) {
            generalButton.setChecked(false);
        }
    }

    @Override  // app.ui.BaseDialog4
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.closeButton = this.findViewById(R.id.cc5);
        this.generalCard = (ActionButton3)this.findViewById(R.id.cbv);
        this.generalIcon = (AnimatedImageView)this.findViewById(R.id.cbw);
        this.multiGuestIcon = (AnimatedImageView)this.findViewById(R.id.cc0);
        this.generalTitle = (TextView)this.findViewById(R.id.cbz);
        TextView multiGuestTitleView = (TextView)this.findViewById(R.id.cc3);
        this.multiGuestTitle = multiGuestTitleView;
        if(multiGuestTitleView != null) {
            TextUtils4.bindText(2131857097, multiGuestTitleView, "ttlive_noticeboard_hostScreen_boardsSheet_multiGuestTabName");
        }

        this.generalCheckBox = (CheckButton)this.findViewById(R.id.cbx);
        this.multiGuestCheckBox = (CheckButton)this.findViewById(R.id.cc1);
        this.generalArea = this.findViewById(R.id.cby);
        this.multiGuestArea = this.findViewById(R.id.cc2);
        // Simple mode ignores selectedType, preselects multi-guest and gives the general check box
        // a different background drawable.
        if(this.isSimpleMode) {
            this.selectMultiGuest();
            q checkBox = this.generalCheckBox;
            if(checkBox != null) {
                checkBox.setBackgroundResource(R.drawable.dtk);
            }
        }
        else {
            // Only GENERAL and MULTI_GUEST are accepted. Any other value throws
            // UnknownStateException, and a null selectedType makes the enum switch throw
            // NullPointerException.
            switch(this.selectedType) {
                case GENERAL: {
                    this.selectGeneral();
                    break;
                }
                case MULTI_GUEST: {
                    this.selectMultiGuest();
                    break;
                }
                default: {
                    throw new UnknownStateException();
                }
            }
        }

        ImageLoader2.loadImage(this.generalIcon, "tiktok_live_interaction_normal_3", "ttlive_boards_create_selector_general.png");
        ImageLoader2.loadImage(this.multiGuestIcon, "tiktok_live_interaction_normal_3", "ttlive_boards_create_selector_multi_guest.png");
        // Only on tablets are both icons passed to setAspectRatio with -1.0f.
        if(ResourceUtils.isTablet()) {
            AnimatedImageView generalIconView = this.generalIcon;
            if(generalIconView != null) {
                ViewUtils.setAspectRatio(generalIconView, -1.0f);
            }

            AnimatedImageView multiGuestIconView = this.multiGuestIcon;
            if(multiGuestIconView != null) {
                ViewUtils.setAspectRatio(multiGuestIconView, -1.0f);
            }
        }

        View closeView = this.closeButton;
        if(closeView != null) {
            // The close handler is debounced with a 500 interval and dismisses the dialog without
            // calling onSelected.
            ViewUtils4.setDebouncedClick(500L, closeView, unused -> {
                this.dismiss();
                DialogUtils.dismissDialog(this);
                return Unit.INSTANCE;
            });
        }

        ActionButton3 confirmButton = this.generalCard;
        if(confirmButton != null) {
            // Reports GENERAL only when the general check box exists and is checked, otherwise
            // MULTI_GUEST. This click is not debounced, so the clicked flag is what stops repeated
            // calls.
            ViewUtils.setOnClick(confirmButton, view -> {
                if(!this.clicked) {
                    this.clicked = true;
                    Function1<BoardFilter, Unit> callback = this.onSelected;
                    CompoundButton generalButton = this.generalCheckBox;
                    callback.invoke((generalButton != null && generalButton.isChecked() ? BoardFilter.GENERAL : BoardFilter.MULTI_GUEST));
                    this.dismiss();
                    DialogUtils.dismissDialog(this);
                }
            });
        }

        // The general title, area and icon all set GENERAL and recheck the boxes, but they are
        // registered only outside simple mode.
        if(!this.isSimpleMode) {
            TextView generalTitleView = this.generalTitle;
            if(generalTitleView != null) {
                ViewUtils4.setDebouncedClick(500L, generalTitleView, unused -> {
                    this.selectedType = BoardFilter.GENERAL;
                    this.selectGeneral();
                    return Unit.INSTANCE;
                });
            }

            View generalAreaView = this.generalArea;
            if(generalAreaView != null) {
                ViewUtils4.setDebouncedClick(500L, generalAreaView, unused -> {
                    this.selectedType = BoardFilter.GENERAL;
                    this.selectGeneral();
                    return Unit.INSTANCE;
                });
            }

            AnimatedImageView generalIconView = this.generalIcon;
            if(generalIconView != null) {
                ViewUtils4.setDebouncedClick(500L, generalIconView, unused -> {
                    this.selectedType = BoardFilter.GENERAL;
                    this.selectGeneral();
                    return Unit.INSTANCE;
                });
            }
        }

        // The multi-guest title, area and icon are registered in both modes; each sets
        // selectedType to MULTI_GUEST and rechecks the boxes.
        TextView multiGuestTitleText = this.multiGuestTitle;
        if(multiGuestTitleText != null) {
            ViewUtils4.setDebouncedClick(500L, multiGuestTitleText, unused -> {
                this.selectedType = BoardFilter.MULTI_GUEST;
                this.selectMultiGuest();
                return Unit.INSTANCE;
            });
        }

        View multiGuestAreaView = this.multiGuestArea;
        if(multiGuestAreaView != null) {
            ViewUtils4.setDebouncedClick(500L, multiGuestAreaView, unused -> {
                this.selectedType = BoardFilter.MULTI_GUEST;
                this.selectMultiGuest();
                return Unit.INSTANCE;
            });
        }

        AnimatedImageView multiGuestIconView = this.multiGuestIcon;
        if(multiGuestIconView != null) {
            ViewUtils4.setDebouncedClick(500L, multiGuestIconView, unused -> {
                this.selectedType = BoardFilter.MULTI_GUEST;
                this.selectMultiGuest();
                return Unit.INSTANCE;
            });
        }
    }
}
