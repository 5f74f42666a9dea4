/*
 * Draws a dark translucent overlay over an item when its selected, pressed or focused flag is set,
 * and on attach launches an interaction coroutine in its own scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HighlightDecor(@JvmField val listener: HighlightListener) : ItemDecor(), DrawDecor {
    @JvmField
    var isSelected: Boolean = false

    @JvmField
    var isPressed: Boolean = false

    @JvmField
    var isFocused: Boolean = false

    override fun onDestroy() {
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        val theme: Theme = canvas.theme
        // Selected takes precedence with a 30% black overlay; pressed or focused alone gets 10%,
        // and when no flag is set nothing is drawn.
        if (isSelected) {
            DrawUtils.drawHighlight(canvas, Colors.withAlpha(Colors.BLACK, 0.3f), theme.drawContext.size(), 122)
            return
        }
        if (!isPressed && !isFocused) {
            return
        }
        DrawUtils.drawHighlight(canvas, Colors.withAlpha(Colors.BLACK, 0.1f), theme.drawContext.size(), 122)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAttached() {
        scope().launch(block = InteractionLambda(this, null, 2) as suspend CoroutineScope.() -> Unit)
    }
}
