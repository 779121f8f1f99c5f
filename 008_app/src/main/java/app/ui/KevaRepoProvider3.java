/*
 * Opens the Keva repository named image_photo_ai_assistant_keva when invoked, going through
 * Keva.getRepo with that name on each call.
 */
package app.ui;

import com.bytedance.keva.Keva;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class KevaRepoProvider3 extends _02pH implements Function0<Keva> {

    public KevaRepoProvider3() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Keva invoke() {
        return Keva.getRepo("image_photo_ai_assistant_keva");
    }
}
