/*
 * Bakes a cubic Bezier easing curve, with fixed endpoints (0,0) and (1,1) and two given control
 * points, into 100 y samples at evenly spaced x for LookupInterpolator. All the work happens in
 * the constructor. It samples the curve at 400 parameter values, then finds each target x among
 * those points and interpolates its y linearly.
 */
package app.ui;

import java.util.ArrayList;

public final class CubicBezierInterpolator extends LookupInterpolator {
    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        ArrayList<CurvePoint> list = new ArrayList<>();
        list.add(new CurvePoint(0.0f, 0.0f));
        list.add(new CurvePoint(x1, y1));
        list.add(new CurvePoint(x2, y2));
        list.add(new CurvePoint(1.0f, 1.0f));
        CurvePointSet curvePointSet = new ListCurvePointSet(list);
        // The table is assigned to the inherited field up front; its samples array is filled in
        // only at the end.
        ConcreteSampleTable sampleTable = this.table = new ConcreteSampleTable();
        float[] samples = new float[100];
        CurvePoint[] curvePoints = new CurvePoint[400];
        int i = 0;
        while (i < 400) {
            // t runs from 0 to 1 inclusive in 399 equal steps.
            float t = (float) i / 399;
            int pointCount = curvePointSet.points.length;
            CurvePoint curvePoint;
            if (pointCount < 2) {
                curvePoint = new CurvePoint(0.0f, 0.0f);
            } else {
                // de Casteljau: reduce a scratch copy of the control points to the point at t
                CurvePoint[] scratch = curvePointSet.scratch;
                for (int k = 0; k < pointCount; k++) {
                    if (scratch[k] == null) {
                        scratch[k] = new CurvePoint();
                    }
                    scratch[k].curveX = curvePointSet.points[k].curveX;
                    scratch[k].curveY = curvePointSet.points[k].curveY;
                }
                // Each level blends neighbours and leaves one fewer live point, so after three
                // levels scratch[0] holds the curve point. For (0,0),(0.28,0),(0.43,1),(1,1) at t
                // 0.5: (0.14,0),(0.355,0.5),(0.715,1), then (0.2475,0.25),(0.535,0.75), then
                // (0.39125,0.5).
                for (int level = 1; level <= scratch.length; level++) {
                    for (int k = 0; k < scratch.length - level; k++) {
                        CurvePoint current = scratch[k];
                        CurvePoint next = scratch[k + 1];
                        float inverse = 1.0f - t;
                        current.curveX = current.curveX * inverse + next.curveX * t;
                        current.curveY = inverse * current.curveY + next.curveY * t;
                    }
                }
                curvePoint = scratch[0];
            }
            // The point is copied because scratch[0] is overwritten at the next t.
            curvePoints[i] = new CurvePoint(curvePoint.curveX, curvePoint.curveY);
            i++;
        }
        int low = 0;
        int sampleIndex = 0;
        while (sampleIndex < 100) {
            // Target x values run from 0 to 1 in 99 steps.
            float x = (float) sampleIndex / 99;
            int found = low;
            int high = 399;
            // binary search over the sampled curve, resuming from the previous match
            while (low <= high && curvePoints[low].curveX <= x) {
                found = (low + high) >>> 1;
                float midX = curvePoints[found].curveX;
                if (midX < x) {
                    low = found + 1;
                } else if (midX > x) {
                    high = found - 1;
                } else {
                    break;
                }
            }
            // The last probed index becomes the segment start and the lower bound of the next
            // search, which relies on x only increasing.
            low = found;
            int next = Math.min(found + 1, 399);
            float startX = curvePoints[found].curveX;
            float endX = curvePoints[next].curveX;
            float startY = curvePoints[found].curveY;
            float endY = curvePoints[next].curveY;
            // A zero-width segment, or the final point, yields its y directly and avoids a
            // division by zero.
            if (found == next || startX == endX) {
                samples[sampleIndex] = startY;
            } else {
                samples[sampleIndex] = startY + (((x - startX) / (endX - startX)) * (endY - startY));
            }
            sampleIndex++;
        }
        sampleTable.samples = samples;
    }
}
