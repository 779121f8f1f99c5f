/*
 * Zero-argument supplier that returns BoardInfoRepository.getBoardInfo() on each invoke, with no
 * caching here.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class BoardInfoSupplier extends _02pH implements Function0 {
    public BoardInfoSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BoardInfoRepository.getBoardInfo();
    }
}
