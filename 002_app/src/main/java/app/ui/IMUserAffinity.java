/*
 * Immutable pairing of a user's uuid with an affinity score. The constructor takes the score
 * before the uuid. toString builds text such as IMUserAffinity(uuid=7, affinityScore=0.5) through
 * StringBuilderPool.
 */
package app.ui;

public final class IMUserAffinity {
    public final long uuid;
    public final double affinityScore;

    public IMUserAffinity(double affinityScore, long uuid) {
        this.uuid = uuid;
        this.affinityScore = affinityScore;
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("IMUserAffinity(uuid=").append(uuid).append(", affinityScore=")
                .append(affinityScore).append(')'));
    }
}
