/*
 * Decay policy carrying one half-life in milliseconds, with value semantics: two instances are
 * equal, hash alike and print alike exactly when their durationMillis values match.
 */
package app.ui;

/**
 * Decay policy with the given [durationMillis] half-life.
 *
 * @property durationMillis the half-life in milliseconds.
 */
public final class HalfLife extends DecayPolicy {
    public static final int STABILITY = 0;
    public final long durationMillis;

    public HalfLife(long p0){
        durationMillis = p0;
    }

    @Override
public boolean equals(final Object p0){
        if(this==p0) return true;
        if (!(p0 instanceof HalfLife)) return false;
        final HalfLife rq = (HalfLife) p0;
        return durationMillis == rq.durationMillis;
    }

    @Override
public int hashCode(){
        // Hashes only durationMillis, the same field that equals compares, so equal instances
        // always hash alike.
        return ViewUtils.hashLong(durationMillis);
    }
    @Override
public String toString(){
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("HalfLife").append('(').append("durationMillis=").append(durationMillis).append(')'));
    }
}
