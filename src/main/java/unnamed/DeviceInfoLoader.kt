/*
 * Runs one of six small suspend blocks chosen by kind: attaching a hover handler, reloading an app
 * list, reading a file as text, formatting the next alarm time, formatting storage space, and
 * loading a wallpaper list. invoke casts its arguments to a scope and continuation, gets a fresh
 * instance with the same kind and target from create, and runs that instance's invokeSuspend once
 * with unit. None of the blocks suspends, so each result comes straight back from invokeSuspend,
 * though invoke drops the results of kinds 0 and 1 and returns unit instead.
 */
package unnamed

import android.app.AlarmManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.text.format.DateFormat
import com.launcher.theme.store.WallpaperLatestView
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind selects which suspend block this instance runs
class DeviceInfoLoader : SuspendBlock, TwoArgFunction {
    @JvmField
    val kind: Int

    /**
     * Object the block works on; its type depends on kind, and for kind 4 it is the coroutine
     * scope that create receives.
     */
    @JvmField
    var target: Any? = null

    /**
     * Always builds kind 4 and leaves target null until create stores the scope in it.
     */
    constructor(arity: Int, completion: CoroutineContinuation?) : super(arity, completion) {
        kind = 4
    }

    constructor(target: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kinds 0 to 3 copy their target into the new instance, only kind 4 takes the incoming value,
     * and any other kind becomes kind 5 with a wallpaper view target.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (kind) {
            0 -> return DeviceInfoLoader(target as HoverNode, completion, 0)
            1 -> return DeviceInfoLoader(target as AppListHolder, completion, 1)
            2 -> return DeviceInfoLoader(target as File, completion, 2)
            3 -> return DeviceInfoLoader(target as AlarmWidget, completion, 3)
            4 -> {
                val loader = DeviceInfoLoader(2, completion)
                loader.target = value
                return loader
            }
            else -> return DeviceInfoLoader(target as WallpaperLatestView, completion, 5)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as CoroutineScope
        val completion = p2 as CoroutineContinuation
        when (kind) {
            0 -> {
                (create(scope, completion) as DeviceInfoLoader).invokeSuspend(unit)
                return unit
            }
            1 -> {
                (create(scope, completion) as DeviceInfoLoader).invokeSuspend(unit)
                return unit
            }
            2 -> return (create(scope, completion) as DeviceInfoLoader).invokeSuspend(unit)
            3 -> return (create(scope, completion) as DeviceInfoLoader).invokeSuspend(unit)
            4 -> return (create(scope, completion) as DeviceInfoLoader).invokeSuspend(unit)
            else -> return (create(scope, completion) as DeviceInfoLoader).invokeSuspend(unit)
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val none: Any? = null
        when (kind) {
            0 -> {
                CommonUtils.throwOnFailure(result)
                val node = target as HoverNode
                // bind works as a once-only guard: it is set even when source is null, so a later
                // run never starts a second emitter for the same node.
                if (node.bind == null) {
                    val enter = HoverEnter()
                    val source = node.source
                    if (source != null) {
                        node.scope().launch(block = EmitLambda(source, enter, null, 0) as suspend CoroutineScope.() -> Unit)
                    }
                    node.bind = enter
                }
                return unit
            }
            1 -> {
                val holder = target as AppListHolder
                CommonUtils.throwOnFailure(result)
                // Any Exception from loading or updating is printed and swallowed, and the block
                // still returns unit.
                try {
                    val context: Context = holder.context
                    val applicationContext: Context = context.applicationContext
                    val list = CommonUtils.loadEntries(applicationContext)
                    holder.items.update(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return unit
            }
            2 -> {
                CommonUtils.throwOnFailure(result)
                return FileUtils.readText(target as File, TextCharsets.UTF_8)
            }
            3 -> {
                CommonUtils.throwOnFailure(result)
                // Returns the next alarm as 24-hour text, so a trigger at 7:05 gives "07:05"; when
                // the support flag is off or no alarm is set, the fixed text "Alarm" is returned.
                val systemService = (target as AlarmWidget).host.getHostContext().getSystemService("alarm")
                val manager = systemService as AlarmManager
                if (DeviceSupport.hasAlarmClock) {
                    val nextAlarmClock = manager.nextAlarmClock
                    if (nextAlarmClock != null) {
                        val instance = Calendar.getInstance()
                        instance.timeInMillis = nextAlarmClock.triggerTime
                        return DateFormat.format("HH:mm", instance).toString()
                    }
                }
                return "Alarm"
            }
            4 -> {
                val scope = target as CoroutineScope
                CommonUtils.throwOnFailure(result)
                var outcome: Any?
                try {
                    val path = Environment.getExternalStorageDirectory().path
                    val fs = StatFs(path)
                    val available: Long = fs.availableBlocks.toLong()
                    val blockCountLong = fs.blockCountLong
                    val blockSizeLong = fs.blockSizeLong
                    // Each triple division by 1024 truncates to whole gigabytes before formatting:
                    // 1,000,000 blocks of 4096 bytes are 4,096,000,000 bytes and show as 3G, and
                    // 500,000 available blocks give 2,048,000,000 bytes, which show as 1G, so the
                    // text is "1G/3G".
                    val totalBytes = blockCountLong * blockSizeLong
                    val format: NumberFormat = DecimalFormat("###G")
                    val total = format.format(totalBytes / 1024L / 1024L / 1024L)
                    // free space over total space, both in gigabytes
                    outcome = format.format((totalBytes - (blockCountLong - available) * blockSizeLong) / 1024L / 1024L / 1024L) + "/" + total
                } catch (e: Throwable) {
                    // Any Throwable from StatFs or formatting is kept as a FailureResult, which
                    // the next step turns into null and then into an empty string.
                    outcome = FailureResult(e)
                }
                val text = (if (outcome !is FailureResult) outcome else none) as String?
                return text ?: ""
            }
            else -> {
                CommonUtils.throwOnFailure(result)
                (target as WallpaperLatestView).context
                val json = AppUtils.loadWallpaperJson()
                // The context read above is discarded; a null or empty JSON string gives an empty
                // list, and anything else goes to the parser.
                return if (TextUtils.isEmpty(json)) ArrayList<Any?>() else AppUtils.parseWallpapers(json)
            }
        }
    }
}
