/*
 * SelectionMark that holds one int, compares by value and uses the progress as its hash. Its
 * toString uses the same Generating(progress=N) form as GeneratingProgress. Still,
 * ProcessingProgress(5) never equals GeneratingProgress(5), because equals checks for
 * ProcessingProgress.
 */
package app.ui;

public final class ProcessingProgress extends SelectionMark {
        public final int progress;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof ProcessingProgress) ? false : this.progress == ((ProcessingProgress)other).progress;
            }
        }

        public int hashCode() {
            return this.progress;
        }

        public String toString() {
            return StringBuilderUtils.release(StringBuilderUtils.acquire().append("Generating(progress=").append(this.progress).append(')'));
        }

        public ProcessingProgress(int progress) {
            super();
            this.progress = progress;
        }
    }
