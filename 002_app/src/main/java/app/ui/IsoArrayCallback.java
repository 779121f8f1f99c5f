/*
 * Receives an int array result and stores it in slot 0 of a shared holder. It then counts down the
 * OneKeyProcessor latch once, pairing with IsoCallback.
 */
package app.ui;

public final class IsoArrayCallback implements IntArrayCallback {
    public final int[][] out;
    public final OneKeyProcessor processor;

    @Override
    public final void onResult(int[] values) {
        this.out[0] = values;
        this.processor.latch.countDown();
    }

    public IsoArrayCallback(int[][] out, OneKeyProcessor processor) {
        this.out = out;
        this.processor = processor;
    }
}
