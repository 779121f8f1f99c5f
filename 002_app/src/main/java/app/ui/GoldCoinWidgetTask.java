/*
 * Chunk task registered under the key show_gold_coin_widget with priority 10.
 */
package app.ui;

public final class GoldCoinWidgetTask extends ChunkTask {
    @Override
    public final String getTaskKey() {
        return "show_gold_coin_widget";
    }

    @Override
    public final int getPriority() {
        return 10;
    }

    @Override
    public final void run() {
    }
}
