/*
 * Removes a stored position from the shared IconDirSelection positions inside a trace section. It
 * rethrows only the errors that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

public final class DeleteItemRunnable implements Runnable {
    public final int position;

    public DeleteItemRunnable(int position) {
        this.position = position;
    }

    @Override
    public final void run() {
        String traceTag = "LocalIconDirListAdapter@f848.onBindViewHolder$$inlined$onClick$default$1$1";
        TraceLogger.begin(traceTag);

        try {
            // Boxing the position selects remove(Object), so the matching value is removed rather
            // than an element at that index.
            IconDirSelection.positions.remove(Integer.valueOf(position));
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end(traceTag);
    }
}
