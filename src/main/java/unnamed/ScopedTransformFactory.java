/*
 * Factory that wraps its Transformer's result for each input in a TransformWrapper. Two factories
 * are equal when their transformers are equal, and hashCode varies only with the transformer's
 * hash, which keeps it consistent with equals.
 */
package unnamed;

public final class ScopedTransformFactory implements TransformFactory {

    public final Transformer source;

    public ScopedTransformFactory(Transformer transformer) {
        this.source = transformer;
    }

    @Override
    public final Transform create(TransformInput input) {
        return new TransformWrapper(this.source.transform(input));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ScopedTransformFactory && ((ScopedTransformFactory) obj).source.equals(this.source);
    }

    @Override
    public final int hashCode() {
        return (this.source.hashCode() * 31 + Utils.hashValue(1)) * 31;
    }
}
