/*
 * Tracks the dots touched in one stroke in a StringBuilder that both touch handling and drawing
 * read, and redraws after every event. On lift, the stroke is compared with the pattern in the
 * package's preference file, and the pass listener is called on a match. The stroke buffer empties
 * on every lift, whether the stroke passed or not.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A 3x3 unlock pattern. The dots are numbered 0 to 8 row by row and a pattern is stored as their
 * numbers, so an L down the left side and along the bottom is "03678". A drawn pattern that
 * matches the stored one passes; a wrong one clears. With none stored, the first pattern of four or
 * more dots is stored and passes.
 */
public final class UnlockPatternView extends View {

    /**
     * This is the same key the Kid Zone tests write and read directly.
     */
    private static final String KEY = "pref_common_change_unlock_pattern";

    private final StringBuilder pattern = new StringBuilder();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setPassListener is called; without a listener, a matching stroke only clears.
     */
    private UnlockCallback passListener;

    public UnlockPatternView(Context context) {
        super(context);
        dotPaint.setColor(0xFF9E9E9E);
        selectedPaint.setColor(0xFF3F51B5);
        selectedPaint.setStrokeWidth(8f);
        // The view is at least 240 dp tall, for example 720 px at density 3.0.
        setMinimumHeight((int) (240 * getResources().getDisplayMetrics().density));
    }

    public void setPassListener(UnlockCallback listener) {
        passListener = listener;
    }

    private SharedPreferences prefs() {
        // The file name is the package name followed by _preferences.
        return getContext().getSharedPreferences(getContext().getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch to a cell. On a 300-wide view, x = 150 gives 150*3/300 = 1, the middle
        // column. An x at or past the width gives 3, which the range check below rejects.
        int column = (int) (event.getX() * 3 / getWidth());
        int row = (int) (event.getY() * 3 / getHeight());
        // A dot counts when the finger is within a third of a cell of its centre, so a diagonal
        // stroke does not pick up the dots beside it.
        float dx = event.getX() - (column + 0.5f) * getWidth() / 3;
        float dy = event.getY() - (row + 0.5f) * getHeight() / 3;
        // The radius test uses the width for both axes. On a 300-wide view the limit is
        // 300*300/81, about 1111, so the finger must lie within about 33 px of the dot centre. A
        // touch at (80,50) near dot 0 scores 900 and counts.
        if (column >= 0 && column < 3 && row >= 0 && row < 3 && dx * dx + dy * dy < getWidth() * getWidth() / 81f) {
            // The dot number is stored as a digit: row 2, column 1 gives '7'.
            char dot = (char) ('0' + row * 3 + column);
            // A dot joins only once; crossing it again later adds nothing.
            if (pattern.indexOf(String.valueOf(dot)) < 0) {
                pattern.append(dot);
            }
        }
        // Only a lift triggers the check; DOWN and MOVE just collect dots. The lift point itself
        // can still add its dot first.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            String drawn = pattern.toString();
            String stored = prefs().getString(KEY, "");
            // The buffer is cleared before the check, so the next stroke starts empty whatever the
            // outcome.
            pattern.setLength(0);
            // First-time setup only accepts four dots or more; a shorter first stroke stores
            // nothing.
            if (stored.isEmpty() && drawn.length() >= 4) {
                // commit writes synchronously, so the pattern is saved before the pass listener
                // runs.
                prefs().edit().putString(KEY, drawn).commit();
                stored = drawn;
            }
            // With nothing stored, the stroke never passes; a wrong stroke simply falls through.
            if (!stored.isEmpty() && stored.equals(drawn) && passListener != null) {
                passListener.onPass();
            }
        }
        // Redrawing on every event lights dots while drawing and clears them after the lift.
        invalidate();
        // Returning true for every event, DOWN included, keeps the following MOVE and UP events
        // coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        // The dot radius is an eighth of the smaller cell side: 12.5 px on a 300x300 view.
        float radius = Math.min(cellWidth, cellHeight) / 8;
        for (int dot = 0; dot < 9; dot++) {
            boolean selected = pattern.indexOf(String.valueOf((char) ('0' + dot))) >= 0;
            canvas.drawCircle((dot % 3 + 0.5f) * cellWidth, (dot / 3 + 0.5f) * cellHeight, radius, selected ? selectedPaint : dotPaint);
        }
        // Lines join consecutive dots in the order touched, so "0367" draws 0 to 3, 3 to 6 and 6
        // to 7.
        for (int i = 1; i < pattern.length(); i++) {
            // Digits are turned back into dot numbers; number % 3 is the column and number / 3 is
            // the row.
            int from = pattern.charAt(i - 1) - '0';
            int to = pattern.charAt(i) - '0';
            canvas.drawLine((from % 3 + 0.5f) * cellWidth, (from / 3 + 0.5f) * cellHeight,
                    (to % 3 + 0.5f) * cellWidth, (to / 3 + 0.5f) * cellHeight, selectedPaint);
        }
    }
}
