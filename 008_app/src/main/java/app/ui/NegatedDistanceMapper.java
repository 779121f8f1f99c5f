/*
 * Measures the gap between two distance functions in the given scope, clamps a negative gap to
 * zero, and returns it packed with x zero and y the negated gap.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NegatedDistanceMapper extends LambdaBase implements Function1<DensityScope2, DistanceResult> {
   public final DistanceFunction first;
   public final DistanceFunction second;

    public NegatedDistanceMapper(DistanceSource first, DistanceSource second) {
        super(1);
        this.first = first;
        this.second = second;
    }

    @Override
   public final DistanceResult invoke(DensityScope2 scope) {
      // For example, 30 minus 10 gives 20, so y is -20, stored as 0xFFFFFFEC in the low bits. 10
      // minus 30 clamps to 0.
      int distance = this.first.measure(scope) - this.second.measure(scope);
      if (distance < 0) {
         distance = 0;
      }

      // x = 0 in the high 32 bits, y = -distance in the low 32 bits
      return new DistanceResult((long) 0 << 32 | -distance & 0xffffffffL);
   }
}
