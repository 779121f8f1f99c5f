/*
 * MarkDisplay that holds one int, compared and hashed by that value alone. ProgressValue2(7)
 * equals any other ProgressValue2(7), hashes to 7 and prints as Progress(progress=7).
 */
package app.ui;

public final class ProgressValue2 extends MarkDisplay {
        public final int progress;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof ProgressValue2) ? false : this.progress == ((ProgressValue2)other).progress;
            }
        }

        public int hashCode() {
            return this.progress;
        }

        public String toString() {
            return StringBuilderUtils.release(StringBuilderUtils.acquire().append("Progress(progress=").append(this.progress).append(')'));
        }

        public ProgressValue2(int progress) {
            super();
            this.progress = progress;
        }
    }
