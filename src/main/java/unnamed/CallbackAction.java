/*
 * Draw modifier node that runs its handler with the draw context first and then draws the wrapped
 * content over it; layout changes are ignored.
 */
package unnamed;

public final class CallbackAction extends ModifierNode implements DrawNode {
    public UnaryCallback handler;

    @Override
    public final void onLayoutChanged() {
    }

    @Override
    public final void draw(ContentDrawContext context) {
        this.handler.invoke(context);
        context.drawContent();
    }
}
