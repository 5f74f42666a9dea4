/*
 * Three consent tags, each carrying an int value: -1 for unspecified, 0 for false and 1 for true.
 */
package unnamed;

public enum UnderAgeConsent {
    TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED(-1),
    TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE(0),
    TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE(1);

    public final int value;

    UnderAgeConsent(int value) {
        this.value = value;
    }
}
