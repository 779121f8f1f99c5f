/*
 * Holds control points copied from a list, plus a scratch array of the same length that
 * CubicBezierInterpolator fills lazily and reuses.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public abstract class CurvePointSet {
    public final CurvePoint[] points;
    public final CurvePoint[] scratch;

    public CurvePointSet(List<CurvePoint> list) {
        // The list must be an ArrayList; any other List type fails this cast.
        ArrayList<CurvePoint> arrayList = (ArrayList<CurvePoint>) list;
        this.points = new CurvePoint[arrayList.size()];
        this.scratch = new CurvePoint[arrayList.size()];
        arrayList.toArray(this.points);
    }
}
