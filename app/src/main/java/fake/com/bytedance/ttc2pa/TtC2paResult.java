/*
 * Mutable holder for a numeric error code, an error description and a JSON result string. The
 * constructor, copy() and the setters reject null strings. equals, hashCode and toString cover all
 * three fields, and into() maps them one-to-one into the ResultData model.
 */
package fake.com.bytedance.ttc2pa;

import app.ui.ViewUtils;

import fake.runtime.Intrinsics2;
import fake.model.ResultData;

public final class TtC2paResult {

    public long errorCode;
    public String errorDesc;
    /**
     * Result payload kept as raw JSON text; it is never parsed here.
     */
    public String resultJson;

    public TtC2paResult(
            long errorCode,
            String errorDesc,
            String resultJson) {
        Intrinsics2.checkNotNullParameter(errorDesc, "errorDesc");
        Intrinsics2.checkNotNullParameter(resultJson, "resultJson");
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.resultJson = resultJson;
    }


    
    public final long getErrorCode() {
        return errorCode;
    }

    
    public final void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    
    public final String getErrorDesc() {
        return errorDesc;
    }

    
    public final void setErrorDesc(String errorDesc) {
        Intrinsics2.checkNotNullParameter(errorDesc, "<set-?>");
        this.errorDesc = errorDesc;
    }

    
    public final String getResultJson() {
        return resultJson;
    }

    
    public final void setResultJson(String resultJson) {
        Intrinsics2.checkNotNullParameter(resultJson, "<set-?>");
        this.resultJson = resultJson;
    }

    /**
     * Creates a separate instance from the given values and leaves the receiver untouched.
     */
    public final TtC2paResult copy(
            long errorCode,
            String errorDesc,
            String resultJson) {
        Intrinsics2.checkNotNullParameter(errorDesc, "errorDesc");
        Intrinsics2.checkNotNullParameter(resultJson, "resultJson");
        return new TtC2paResult(errorCode, errorDesc, resultJson);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TtC2paResult)) {
            return false;
        }

        TtC2paResult otherObj = (TtC2paResult) other;

        // Compares the code first because that check is the cheapest; the strings are compared
        // only when the codes match.
        if (errorCode != otherObj.errorCode) {
            return false;
        }
        if (!Intrinsics2.areEqual(errorDesc, otherObj.errorDesc)) {
            return false;
        }
        if (!Intrinsics2.areEqual(resultJson, otherObj.resultJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the long hash of the error code, then folds in both strings with the factor
        // 31, so equal objects give equal hashes.
        int result = ViewUtils.hashLong(errorCode);
        result = 31 * result + errorDesc.hashCode();
        result = 31 * result + resultJson.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TtC2paResult(errorCode=" + errorCode + ", errorDesc=" + errorDesc + ", resultJson=" + resultJson + ")";
    }

    /**
     * Hands the three fields to ResultData in the same order: code, description, then JSON.
     */
    public final ResultData into() {
        return new ResultData(this.errorCode, this.errorDesc, this.resultJson);
    }
}
