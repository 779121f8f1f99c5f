/*
 * Holds one Processor reference, assigned once in the constructor.
 */
package app.ui;

public final class ProcessorHolder {
    public final Processor processor;

    public ProcessorHolder(Processor processor) {
        this.processor = processor;
    }
}
