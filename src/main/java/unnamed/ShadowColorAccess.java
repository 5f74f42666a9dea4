/*
 * Singleton whose four methods each read or write the ambient or spot shadow color of a given
 * RenderNode by calling that node's matching getter or setter, adding no logic.
 */
package unnamed;

import android.graphics.RenderNode;

public final class ShadowColorAccess {

    public static final ShadowColorAccess INSTANCE = new ShadowColorAccess();

    public final int getAmbientShadowColor(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public final int getSpotShadowColor(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public final void setAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public final void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}
