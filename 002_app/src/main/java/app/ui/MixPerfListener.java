/*
 * Page component with one callback, reportPerf, which both perf report jobs call when present.
 */
package app.ui;

public interface MixPerfListener extends MixComponent {
    void reportPerf();
}
