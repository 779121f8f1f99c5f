/*
 * Applies a new display text to the description view when it arrives. It sets the text, updates
 * the layout and pads the view. It cuts anything beyond the assem's max length and shows a
 * character-limit toast, then leaves the cursor at the end. The first time it runs with non-null
 * text, it also prepares the color view model. It sets default colors when the hierarchy data is
 * default, refreshes the color state and marks colorStateInitialized. A null display value does
 * nothing, and the method always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextEditContentChangeHandler extends LambdaBase implements Function2 {

    public final CustomizedBoardTextEditContentDescriptionAssem assem;

    public TextEditContentChangeHandler(CustomizedBoardTextEditContentDescriptionAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object displayContent) {
        ValueHolder5 valueHolder = (ValueHolder5) displayContent;
        // The second argument must be a ValueHolder5 holding a String, or the casts throw.
        String display = (String) valueHolder.getValue();
        if (display != null) {
            ViewHelper.prepareView(assem.getTextView());
            assem.getTextView().setText(display);
            assem.getTextView();
            assem.updateTextLayout();
            // Start, end and bottom padding become 8dp converted to pixels; top padding is kept as
            // it was.
            assem.getTextView().setPaddingRelative(
                    DimenUtils.toPixels(DpConverter.toDimension(8)),
                    assem.getTextView().getPaddingTop(),
                    DimenUtils.toPixels(DpConverter.toDimension(8)),
                    DimenUtils.toPixels(DpConverter.toDimension(8))
            );
            String finalText = display;
            // Example: max length 100 and a 130-character display keep the first 100 characters,
            // and the cursor goes to 100.
            if (display.length() > assem.getMaxLength()) {
                // Lazily create the toast sink once, guarded by the assem's lock.
                EventSink5 sink = assem.toastSink;
                if (sink == null) {
                    synchronized (assem) {
                        sink = assem.toastSink;
                        if (sink == null) {
                            sink = assem.createToastSink();
                            assem.toastSink = sink;
                        }
                    }
                }
                Object[] args = new Object[1];
                args[0] = assem.getMaxLength();
                String msg = ResourceUtils.getString(2131853217, args);
                sink.send(new ToastMessage4(msg, "ttlive_boards_live_createBoard_characterToast"));
                String substring = display.substring(0, assem.getMaxLength());
                finalText = substring;
            }
            assem.getTextView().setText(finalText);
            assem.getTextView().setSelection(finalText.length());
            // The flag is set only after the refresh, so this block runs once per assem unless
            // something resets it.
            if (!assem.colorStateInitialized) {
                AssemVMLazy lazy = assem.colorViewModelLazy;
                FullyCustomizedBoardTextColorViewModel vm = (FullyCustomizedBoardTextColorViewModel) lazy.getValue();
                // Default hierarchy data gets default color state before the refresh; other data
                // is refreshed as it is.
                if (vm.getHierarchyData().isDefault()) {
                    DefaultColorStateSetter setter = new DefaultColorStateSetter(vm);
                    vm.withState(setter);
                }
                ((FullyCustomizedBoardTextColorViewModel) assem.colorViewModelLazy.getValue()).refreshColorState();
                assem.colorStateInitialized = true;
            }
        }
        return Unit.INSTANCE;
    }
}
