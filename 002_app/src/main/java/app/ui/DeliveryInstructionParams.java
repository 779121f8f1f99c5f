/*
 * Immutable argument bundle for a delivery instruction screen, whose constructor uses the bitmask
 * i2 to decide which arguments are replaced by defaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstruction;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionInfo;

import java.util.HashMap;

public final class DeliveryInstructionParams {
   public final DeliveryInstruction instruction;
   public final Address address;
   public final int mode;
   public final String scene;
   public final String action;
   public final DeliveryInstructionInfo instructionInfo;
   public final HashMap<String, Object> extras;

    public DeliveryInstructionParams(
            DeliveryInstruction instruction,
            Address address,
            int i,
            String str,
            String str2,
            DeliveryInstructionInfo deliveryInstructionInfo,
            HashMap<String, Object> hashMap,
            int i2) {
        // Each set bit of i2 discards one argument: 1 instruction, 2 address, 4 mode, 8 scene, 16
        // action, 32 info, 64 extras; e.g. i2 = 24 keeps the passed instruction, address, mode,
        // info and extras but sets scene to "shipping_address" and action to "add".
        this.instruction = (i2 & 1) != 0 ? null : instruction;
        this.address = (i2 & 2) != 0 ? null : address;
        this.mode = (i2 & 4) != 0 ? 0 : i;
        this.scene = (i2 & 8) != 0 ? "shipping_address" : str;
        this.action = (i2 & 16) != 0 ? "add" : str2;
        this.instructionInfo = (i2 & 32) != 0 ? null : deliveryInstructionInfo;
        this.extras = (i2 & 64) != 0 ? null : hashMap;
    }
}
