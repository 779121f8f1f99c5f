/*
 * Holds a ParamsBuilder3 created from the given URL string.
 */
package app.ui;

public final class KycUrlHolder {
    public final ParamsBuilder3 url;

    public KycUrlHolder(String str) {
        this.url = new ParamsBuilder3(str);
    }
}
