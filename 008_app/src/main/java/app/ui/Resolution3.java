/*
 * A serializable width and height pair with value equality. The no-argument constructor and any
 * field missing during deserialization both default to zero.
 */
package app.ui;

@Serializable
public final class Resolution3 {
    public static final ResolutionCompanion Companion = new ResolutionCompanion();
    public final int width;
    public final int height;

    public Resolution3() {
        this(0, 0);
    }

    public Resolution3(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Deserialization constructor: seen0 is a bit mask of the fields present, with bit 1 for width
     * and bit 2 for height, and an absent field takes 0. Example: seen0 = 2 gives width 0 and the
     * passed height.
     */
    public Resolution3(int seen0, int width, int height) {
        // The required-field mask is 0, so no field is required and the missing-field error is not
        // raised.
        if ((seen0 & 0) != 0) {
            SerializationErrors.throwMissingFields(seen0, 0, ResolutionSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            if ((seen0 & 1) == 0) {
                this.width = 0;
            } else {
                this.width = width;
            }
            if ((seen0 & 2) == 0) {
                this.height = 0;
            } else {
                this.height = height;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resolution3)) {
            return false;
        }
        Resolution3 resolution3 = (Resolution3) other;
        if (this.width != resolution3.width) {
            return false;
        }
        return this.height == resolution3.height;
    }

    @Override
    public final int hashCode() {
        // Example: width 1920 and height 1080 hash to 1920*31 + 1080 = 60600.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        return "Resolution(" +
                "width=" +
                this.width +
                ", " +
                "height=" +
                this.height +
                ')';
    }
}
