/*
 * Immutable Serializable bundle of four strings and an int threshold, read through plain getters.
 * No serialVersionUID is declared, so the JVM derives one from the class shape; changing the
 * fields breaks reading instances that were serialized before.
 */
package app.ui;

import java.io.Serializable;

public final class ThresholdParams implements Serializable {
    public final String paramB;
    public final String paramC;
    public final String paramD;
    public final int threshold;
    public final String paramA;

    /** 获取paramA */
    public String getParamA() { return this.paramA; }

    /** 获取paramB */
    public String getParamB() { return this.paramB; }

    /** 获取paramC */
    public String getParamC() { return this.paramC; }

    /** 获取paramD */
    public String getParamD() { return this.paramD; }

    /** 获取threshold */
    public int getThreshold() { return this.threshold; }

    /**
     * Arguments run from paramA to paramD, then threshold; nulls are stored as given and nothing
     * is validated.
     */
    public ThresholdParams(String paramA, String paramB, String paramC, String paramD, int threshold) {
        this.paramA = paramA;
        this.paramB = paramB;
        this.paramC = paramC;
        this.paramD = paramD;
        this.threshold = threshold;
    }
}
