/*
 * Printer that forwards each line to an optional delegate and counts how often each distinct line
 * starting with '>' appears, keeping first-seen order in a LinkedHashMap.
 */
package app.ui;

import android.util.Printer;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MessageCounterPrinter implements Printer, LooperMessagePrinter {
    public final Printer delegate;
    public final Map<String, Integer> counts;

    public MessageCounterPrinter(Printer printer) {
        this.delegate = printer;
        this.counts = new LinkedHashMap<>();
    }

    @Override // android.util.Printer
    public final void println(String x) {
        Printer printer = this.delegate;
        if (printer != null) {
            printer.println(x);
        }
        // Lines must be non-empty, because charAt(0) on an empty string throws.
        if (x.charAt(0) == '>') {
            Map<String, Integer> map = this.counts;
            Integer num = map.get(x);
            map.put(x, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
        }
    }
}
