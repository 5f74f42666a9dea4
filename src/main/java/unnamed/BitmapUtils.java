/*
 * Blurs a bitmap with two box passes over a pixel array. blur copies the pixels out, runs boxPass
 * along the rows into a second array, then along the columns back into the first. It then builds a
 * new ARGB_8888 bitmap from the result. boxPass works in either direction through its step and
 * lineStep arguments, so one method serves both passes.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapUtils {

    /**
     * A blurred copy: each pixel becomes the mean of a square around it, a horizontal then a
     * vertical box pass. The square's half side is a fiftieth of the shorter side, a twenty-fifth
     * when strong; on a 1000x800 picture, 16 and 32 pixels.
     */
    public static Bitmap blur(Bitmap source, boolean strong) {
        int width = source.getWidth();
        int height = source.getHeight();
        // At least 1, so a picture whose shorter side is under 50 pixels still blurs.
        int radius = Math.max(1, Math.min(width, height) / (strong ? 25 : 50));
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        boxPass(pixels, pass, width, height, radius, 1, width);
        // Rows and columns swap roles here: length is the height, pixels within a column are width
        // apart, and columns sit one pixel apart.
        boxPass(pass, pixels, height, width, radius, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each line of length pixels along step, lines being lineStep apart; the window is
     * cut at the picture's edge.
     */
    private static void boxPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                long a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int c = in[base + j * step];
                    // >>> gives alpha as 0 to 255; >> would give a negative value for any alpha
                    // above 127.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
                // n counts only the pixels inside the picture: with radius 16, pixel 0 averages 17
                // pixels and pixel 100 averages 33.
                int n = to - from + 1;
                out[base + i * step] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
    }
}
