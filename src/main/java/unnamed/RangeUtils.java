/*
 * Converts hours and minutes to milliseconds in int arithmetic; (1, 15) gives 75 × 60 × 1000 =
 * 4,500,000.
 */
package unnamed;

public final class RangeUtils {

    /** A span of hours and minutes in milliseconds; (0, 30) gives 1,800,000. */
    public static int pick(int hours, int minutes) {
        return (hours * 60 + minutes) * 60 * 1000;
    }
}
