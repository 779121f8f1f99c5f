/*
 * Instantiable SampleTable, which CubicBezierInterpolator creates and fills.
 */
package app.ui;

public final class ConcreteSampleTable extends SampleTable {
}
