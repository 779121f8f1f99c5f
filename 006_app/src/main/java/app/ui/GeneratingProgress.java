/*
 * ItemProgress that holds one int and compares by value. GeneratingProgress(40) equals any other
 * GeneratingProgress(40), hashes to 40 and prints as Generating(progress=40). No range is enforced
 * on the value.
 */
package app.ui;

public final class GeneratingProgress extends ItemProgress {
        public final int progress;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof GeneratingProgress) ? false : this.progress == ((GeneratingProgress)other).progress;
            }
        }

        public int hashCode() {
            return this.progress;
        }

        public String toString() {
            return StringBuilderUtils.release(StringBuilderUtils.acquire().append("Generating(progress=").append(this.progress).append(')'));
        }

        public GeneratingProgress(int progress) {
            super();
            this.progress = progress;
        }
    }
