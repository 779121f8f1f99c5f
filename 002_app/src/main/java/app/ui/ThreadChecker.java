/*
 * Binds to the thread that built it and makes checkThread throw IllegalStateException, naming the
 * bound thread, when it is called from any other thread.
 */
package app.ui;

public final class ThreadChecker {

    public Thread boundThread = ViewUtils.currentThread();

    public final void checkThread() {
        if (this.boundThread == null) {
            // If no thread was recorded, the first caller becomes the bound thread.
            this.boundThread = ViewUtils.currentThread();
        }
        if (ViewUtils.currentThread() != this.boundThread) {
            String string = StringBuilderUtils.build(StringBuilderUtils
                    .newBuilder()
                    .append("Wrong thread ")
                    .append(this.boundThread.getName()));
            throw new IllegalStateException(string);
        }
    }
}
