/*
 * Assembles the image loader's component registry from a configuration. It creates a supervisor
 * scope with an exception handler, then appends mappers, keyers, fetchers, decoders and one
 * interceptor to a RegistryBuilder in a fixed order, and adds some of them only when configuration
 * extras allow. Absent extras fall back to defaults: extra components on, parallelism 4, platform
 * decoder on, and the default EXIF strategy. The builder's five lists are finally passed into
 * componentSet, which the constructor fills completely before returning.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Semaphore

class ImageLoaderRegistrar(config: LoaderConfig) {
    // Looked up by name through AtomicIntegerFieldUpdater
    @Volatile
    @JvmField
    var b: Int = 0

    @JvmField
    val initializationScope: CoroutineScope

    // The mappers, keyers, fetchers, decoders and interceptors that the loader uses.
    @JvmField
    val componentSet: ComponentSet

    init {
        // The SupervisorJob keeps one failed child from cancelling the other coroutines in
        // initializationScope, and uncaught failures of launched children go to
        // LoaderExceptionHandler.
        val job: CompletableJob = SupervisorJob()
        val key = CoroutineExceptionHandler.Key
        initializationScope = CoroutineScope(job.plus(LoaderExceptionHandler(key)))
        WeakReference(this)
        val flag = ImageLoaderConstants.FLAG
        val components = config.components
        val builder = RegistryBuilder(components)
        // These casts expose the builder's own lists, so the add calls below change the builder
        // directly and interleave with its addMapper and addFetcher calls.
        val keyers = builder.keyers as ArrayList<Any?>
        val interceptors = builder.interceptors as ArrayList<Any?>
        val decoders = builder.decoders as ArrayList<Any?>
        val fetchers = builder.fetchers as ArrayList<Any?>
        val defaults = config.defaults
        val extras = defaults.extras
        val extraKey = CommonKeys.EXTRA_COMPONENTS_ENABLED
        val extraEnabled = extras.data.get(extraKey)
        // A missing extra counts as true, so the service fetcher and decoder are registered unless
        // the extra is explicitly false.
        if ((extraEnabled ?: true) as Boolean) {
            fetchers.add(ServiceFetcher(9))
            decoders.add(ServiceDecoder(8))
        }
        builder.addMapper(PlatformComponent(4), ClassRefs.of(Uri::class.java))
        builder.addMapper(SourceComponent(3), ClassRefs.of(Int::class.javaObjectType))
        val uriKeyer = PlatformComponent(3)
        val uriType = ClassRefs.of(ImageUri::class.java)
        keyers.add(ValuePair(uriKeyer, uriType))
        builder.addFetcher(DataComponent(5), ClassRefs.of(ImageUri::class.java))
        builder.addFetcher(PlatformComponent(24), ClassRefs.of(ImageUri::class.java))
        builder.addFetcher(ResourceComponent(9), ClassRefs.of(ImageUri::class.java))
        builder.addFetcher(PlatformComponent(28), ClassRefs.of(Drawable::class.java))
        builder.addFetcher(PlatformComponent(12), ClassRefs.of(Bitmap::class.java))
        val parallelismKey = DecoderKeys.MAX_PARALLELISM
        val parallelismExtras = defaults.extras
        val maxParallelismKey = DecoderKeys.MAX_PARALLELISM
        val maxParallelism = parallelismExtras.data.get(maxParallelismKey)
        // Both ParallelismLimiter instances below wrap this one semaphore, sized by the extra or 4
        // by default, so they share its permits rather than each getting their own.
        val semaphore = Semaphore(((maxParallelism ?: 4) as Number).toInt())
        val sdkInt = Build.VERSION.SDK_INT
        val defaultMode: Any? = OrientationMode.DEFAULT
        // On API 29 and higher, with the platform decoder extra absent or true and the EXIF
        // strategy being the default or PRESERVE, DecoderFactory is appended ahead of the bitmap
        // fallback; any other strategy skips it.
        if (sdkInt >= 29) {
            val decoderExtras = defaults.extras
            val decoderEnabledKey = DecoderKeys.IMAGE_DECODER_ENABLED
            val decoderEnabled = decoderExtras.data.get(decoderEnabledKey)
            if ((decoderEnabled ?: true) as Boolean) {
                val modeExtras = defaults.extras
                val modeKey = DecoderKeys.EXIF_STRATEGY
                val modeValue = modeExtras.data.get(modeKey)
                val mode = (modeValue ?: defaultMode) as OrientationMode
                if (mode.equals(defaultMode) || mode.equals(OrientationMode.PRESERVE)) {
                    val limiter = ParallelismLimiter(semaphore)
                    decoders.add(DecoderFactory(limiter, 1))
                }
            }
        }
        val strategyExtras = defaults.extras
        val strategyKey = DecoderKeys.EXIF_STRATEGY
        val strategyValue = strategyExtras.data.get(strategyKey)
        val strategy = (if (strategyValue != null) strategyValue else defaultMode) as OrientationMode
        val limiter = ParallelismLimiter(semaphore)
        // The fallback decoder for every API level applies the configured EXIF strategy.
        decoders.add(BitmapDecoderFactory(limiter, strategy))
        builder.addMapper(CoreComponent(5), ClassRefs.of(File::class.java))
        builder.addFetcher(CoreComponent(11), ClassRefs.of(ImageUri::class.java))
        builder.addFetcher(PlatformComponent(14), ClassRefs.of(ByteBuffer::class.java))
        builder.addMapper(SourceComponent(9), ClassRefs.of(String::class.java))
        builder.addMapper(CoreComponent(26), ClassRefs.of(FilePath::class.java))
        val keyComponent = KeyComponent(5)
        val keyType = ClassRefs.of(ImageUri::class.java)
        keyers.add(ValuePair(keyComponent, keyType))
        val sourceComponent = SourceComponent(14)
        val sourceType = ClassRefs.of(ImageUri::class.java)
        keyers.add(ValuePair(sourceComponent, sourceType))
        builder.addFetcher(CoreComponent(6), ClassRefs.of(ImageUri::class.java))
        builder.addFetcher(DataComponent(13), ClassRefs.of(ByteArray::class.java))
        builder.addFetcher(DataComponent(24), ClassRefs.of(ImageUri::class.java))
        // A single interceptor is appended to whatever list the builder started with.
        interceptors.add(CoreComponent(0))
        // The five lists go through CollectionUtils.toList and into ComponentSet in the order
        // interceptors, mappers, keyers, fetchers, decoders.
        val interceptorList = CollectionUtils.toList(interceptors)
        val mapperList = CollectionUtils.toList(builder.mappers as ArrayList<Any?>)
        val keyerList = CollectionUtils.toList(keyers)
        val fetcherList = CollectionUtils.toList(fetchers)
        val decoderList = CollectionUtils.toList(decoders)
        componentSet = ComponentSet(interceptorList, mapperList, keyerList, fetcherList, decoderList)
    }

    companion object {
        init {
            // newUpdater checks the field's name, type and volatility when the class is first
            // initialized, so b must stay a volatile Int named b; the updater itself is not kept.
            AtomicIntegerFieldUpdater.newUpdater(ImageLoaderRegistrar::class.java, "b")
        }
    }
}
