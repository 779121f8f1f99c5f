/*
 * Card model of type 1 holding three texts, a flag and an extra text; the no-argument constructor
 * sets every text null and the flag false.
 */
package app.ui;

public final class TwitterBindCard extends NativeCard {

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final boolean flag;

    public final String extraText;

    public TwitterBindCard() {
        this(null, null, null, false, null);
    }

    public TwitterBindCard(String str, String str2, String str3, boolean z, String str4) {
        super(1);
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.flag = z;
        this.extraText = str4;
    }
}
