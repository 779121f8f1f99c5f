/*
 * Concrete CurvePointSet over a list of control points, adding nothing.
 */
package app.ui;

import java.util.List;

public final class ListCurvePointSet extends CurvePointSet {
    public ListCurvePointSet(List<CurvePoint> list) {
        super(list);
    }
}
