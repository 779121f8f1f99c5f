/*
 * Pairs one delivery instruction option with its selected flag, an auto-fill input state and a
 * note, and offers a mask-driven copy helper.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionOption;

public final class DeliveryInstructionSelection {
   public final DeliveryInstructionOption instructionOption;
   public final boolean selected;
   /**
    * Holds the DeliveryInstructionInputState passed in as inputState.
    */
   public final DeliveryInstructionInputState autoFillResult;
   public final String note;

   public DeliveryInstructionSelection(DeliveryInstructionOption instructionOption, boolean z, DeliveryInstructionInputState inputState, String note) {
      this.instructionOption = instructionOption;
      this.selected = z;
      this.autoFillResult = inputState;
      this.note = note;
   }

    // Option and note are taken from the source only when their mask bit is set, otherwise they are null
    public static DeliveryInstructionSelection copy$default(
            DeliveryInstructionSelection deliveryInstructionSelection,
            boolean z,
            DeliveryInstructionInputState inputState,
            int i) {
        DeliveryInstructionOption deliveryInstructionOption = null;
        if ((i & 1) != 0) {
            deliveryInstructionOption = deliveryInstructionSelection.instructionOption;
        }
        // Bits 2 and 4 work the other way from the option and note bits: when set they overwrite
        // the passed selected flag and input state with the source's, and when clear the passed
        // values are kept; e.g. mask 15 yields a full copy of the source, while mask 2 keeps the
        // passed input state, takes selected from the source and leaves option and note null.
        if ((i & 2) != 0) {
            z = deliveryInstructionSelection.selected;
        }
        if ((i & 4) != 0) {
            inputState = deliveryInstructionSelection.autoFillResult;
        }
        String str = null;
        if ((i & 8) != 0) {
            str = deliveryInstructionSelection.note;
        }
        return new DeliveryInstructionSelection(deliveryInstructionOption, z, inputState, str);
    }
}
