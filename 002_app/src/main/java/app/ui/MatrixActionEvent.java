/*
 * Action event that reports a 3x3 matrix. toJson adds mode 3 and the matrix's nine values, as one
 * comma-separated string, to the base action JSON. The performAction hook does nothing here.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MatrixActionEvent extends ActionStatEvent {
    public final Matrix3 matrix;

    /**
     * Writes values[0] through values[8] in order, joined by commas with no spaces, so nine values
     * a to i become "a,b,c,d,e,f,g,h,i". A null matrix gives an empty string. values must hold at
     * least nine entries, or indexing throws.
     */
    public static String matrixToString(Matrix3 matrix3) {
        StringBuilder sb = new StringBuilder();
        if (matrix3 != null) {
            sb.append(matrix3.values[0]);
            sb.append(",");
            sb.append(matrix3.values[1]);
            sb.append(",");
            sb.append(matrix3.values[2]);
            sb.append(",");
            sb.append(matrix3.values[3]);
            sb.append(",");
            sb.append(matrix3.values[4]);
            sb.append(",");
            sb.append(matrix3.values[5]);
            sb.append(",");
            sb.append(matrix3.values[6]);
            sb.append(",");
            sb.append(matrix3.values[7]);
            sb.append(",");
            sb.append(matrix3.values[8]);
        }
        return sb.toString();
    }

    @Override
    public final void performAction() {
    }

    /**
     * Category 2 and type 1 come from ActionStatEvent.
     */
    public MatrixActionEvent(Matrix3 matrix3, long j, Map map) {
        super(j, map);
        this.matrix = matrix3;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            // These keys are written after the base keys, so they replace any base entry with the
            // same name.
            json.put("mode", 3);
            json.put("value", matrixToString(this.matrix));
        } catch (JSONException unused) {
        }
        return json;
    }
}
