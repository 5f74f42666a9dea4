/*
 * Bundles fourteen settings into one immutable value: a file store; interceptor, fetcher and
 * decoder execution contexts; memory, disk and network cache policies; placeholder, error and
 * fallback image factories; a size source; a scale; a precision; and extras. The static
 * initializer builds the shared DEFAULTS instance once, at class load, and the public constructor
 * allows other combinations. equals, hashCode and toString each cover all fourteen fields, so
 * instances behave as value objects.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Defaults {

    /**
     * Created in the static block below, with every cache policy enabled and every image factory
     * set to the empty one.
     */
    public static final Defaults DEFAULTS;
    public final FileStore fileSystem;
    /**
     * Defaults to EmptyExecutionContext.INSTANCE, unlike the fetcher and decoder contexts, which
     * get the IO dispatcher.
     */
    public final ExecutionContext interceptorCoroutineContext;
    public final ExecutionContext fetcherCoroutineContext;
    public final ExecutionContext decoderCoroutineContext;
    public final CacheMode memoryCachePolicy;
    public final CacheMode diskCachePolicy;
    public final CacheMode networkCachePolicy;
    public final ImageFactory placeholderFactory;
    public final ImageFactory errorFactory;
    public final ImageFactory fallbackFactory;
    public final SizeSource sizeResolver;
    public final ScaleMode scale;
    public final PrecisionMode precision;
    public final ExtrasMap extras;

    static {
        JvmFileStore fileSystem = FileStore.SYSTEM;
        // The fetcher and decoder contexts both take the Kotlin IO dispatcher.
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        CoroutineDispatcher ioDispatcher2 = Dispatchers.getIO();
        PrecisionMode precision = PrecisionMode.EXACT;
        ExtrasMap extras = ExtrasMap.EMPTY;
        CacheMode enabled;
        EmptyImageFactory placeholder;
        // Java evaluates arguments left to right, so enabled and placeholder are assigned at their
        // first argument position before the later positions read them. All three cache policies
        // therefore share ENABLED, and all three factories share EmptyImageFactory.INSTANCE.
        DEFAULTS = new Defaults(fileSystem, EmptyExecutionContext.INSTANCE, ioDispatcher, ioDispatcher2, enabled = CacheMode.ENABLED, enabled, enabled, placeholder = EmptyImageFactory.INSTANCE, placeholder, placeholder, SizeSource.DEFAULT, ScaleMode.FIT, precision, extras);
    }

    /**
     * Stores each argument as given, without checks. hashCode calls hashCode on every field, so a
     * null argument makes hashCode throw NullPointerException.
     */
    public Defaults(FileStore fileSystem, ExecutionContext interceptorCoroutineContext, ExecutionContext fetcherCoroutineContext, ExecutionContext decoderCoroutineContext, CacheMode memoryCachePolicy, CacheMode diskCachePolicy, CacheMode networkCachePolicy, ImageFactory placeholderFactory, ImageFactory errorFactory, ImageFactory fallbackFactory, SizeSource sizeResolver, ScaleMode scale, PrecisionMode precision, ExtrasMap extras) {
        this.fileSystem = fileSystem;
        this.interceptorCoroutineContext = interceptorCoroutineContext;
        this.fetcherCoroutineContext = fetcherCoroutineContext;
        this.decoderCoroutineContext = decoderCoroutineContext;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Defaults)) {
            return false;
        }
        Defaults other = (Defaults) obj;
        // Cache policies, scale and precision are compared by reference with ==; the other fields
        // go through ObjectUtils.areEqual.
        return ObjectUtils.areEqual(this.fileSystem, other.fileSystem) && ObjectUtils.areEqual(this.interceptorCoroutineContext, other.interceptorCoroutineContext) && ObjectUtils.areEqual(this.fetcherCoroutineContext, other.fetcherCoroutineContext) && ObjectUtils.areEqual(this.decoderCoroutineContext, other.decoderCoroutineContext) && this.memoryCachePolicy == other.memoryCachePolicy && this.diskCachePolicy == other.diskCachePolicy && this.networkCachePolicy == other.networkCachePolicy && ObjectUtils.areEqual(this.placeholderFactory, other.placeholderFactory) && ObjectUtils.areEqual(this.errorFactory, other.errorFactory) && ObjectUtils.areEqual(this.fallbackFactory, other.fallbackFactory) && ObjectUtils.areEqual(this.sizeResolver, other.sizeResolver) && this.scale == other.scale && this.precision == other.precision && ObjectUtils.areEqual(this.extras, other.extras);
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in declaration order with multiplier 31, i.e. ((fileSystem*31 +
        // interceptor)*31 + ...)*31 + extras. With only two hashes, 1 and 2, this gives 1*31 + 2 =
        // 33. Extras contributes the hash of its map rather than extras.hashCode().
        return this.extras.map.hashCode() + ((this.precision.hashCode() + ((this.scale.hashCode() + ((this.sizeResolver.hashCode() + ((this.fallbackFactory.hashCode() + ((this.errorFactory.hashCode() + ((this.placeholderFactory.hashCode() + ((this.networkCachePolicy.hashCode() + ((this.diskCachePolicy.hashCode() + ((this.memoryCachePolicy.hashCode() + ((this.decoderCoroutineContext.hashCode() + ((this.fetcherCoroutineContext.hashCode() + ((this.interceptorCoroutineContext.hashCode() + (this.fileSystem.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order.
        return "Defaults(fileSystem=" + this.fileSystem + ", interceptorCoroutineContext=" + this.interceptorCoroutineContext + ", fetcherCoroutineContext=" + this.fetcherCoroutineContext + ", decoderCoroutineContext=" + this.decoderCoroutineContext + ", memoryCachePolicy=" + this.memoryCachePolicy + ", diskCachePolicy=" + this.diskCachePolicy + ", networkCachePolicy=" + this.networkCachePolicy + ", placeholderFactory=" + this.placeholderFactory + ", errorFactory=" + this.errorFactory + ", fallbackFactory=" + this.fallbackFactory + ", sizeResolver=" + this.sizeResolver + ", scale=" + this.scale + ", precision=" + this.precision + ", extras=" + this.extras + ')';
    }
}
