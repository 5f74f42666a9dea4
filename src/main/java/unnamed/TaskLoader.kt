/*
 * Runs one of seven small suspend blocks chosen by kind. Each works on captured and, depending on
 * kind, on an argument fixed at construction or on the scope passed to create. Among them are
 * blocks that show a loading toast, swap a holder's job, bind a lifecycle observer, query active
 * media sessions, read cached weather data and load a notepad file. invoke casts its arguments,
 * gets a fresh instance from create and runs its invokeSuspend once; kinds 0 and 2 have their
 * result replaced by unit.
 */
package unnamed

import android.content.ComponentName
import android.media.session.MediaSessionManager
import android.service.notification.NotificationListenerService
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.weather.widget.WeatherData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// kind selects which suspend block this instance runs
class TaskLoader : SuspendBlock, TwoArgFunction {
    @JvmField
    val kind: Int

    @JvmField
    var argument: Any? = null

    /**
     * Value the block acts on, fixed at construction; kinds 0, 4 and 6 also carry a second object
     * in argument.
     */
    @JvmField
    val captured: Any?

    constructor(argument: Any?, captured: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.argument = argument
        this.captured = captured
    }

    /**
     * Leaves argument null; create fills it with the scope for kinds 1, 2, 3 and 5.
     */
    constructor(captured: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val captured = this.captured
        when (kind) {
            0 -> return TaskLoader(argument as RecyclerView, captured as View, completion, 0)
            1 -> {
                val loader = TaskLoader(captured as JobHolder, completion, 1)
                loader.argument = value
                return loader
            }
            2 -> {
                val loader = TaskLoader(captured as LifecycleBoundScope, completion, 2)
                loader.argument = value
                return loader
            }
            3 -> {
                val loader = TaskLoader(captured as PendingTask, completion, 3)
                loader.argument = value
                return loader
            }
            4 -> return TaskLoader(argument as MediaSessionManager, captured as MediaWidget, completion, 4)
            5 -> {
                val loader = TaskLoader(captured as WeatherWidget, completion, 5)
                loader.argument = value
                return loader
            }
            else -> return TaskLoader(argument as NotepadHolder, captured as File, completion, 6)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as CoroutineScope
        val completion = p2 as CoroutineContinuation
        when (kind) {
            0 -> {
                (create(scope, completion) as TaskLoader).invokeSuspend(unit)
                return unit
            }
            1 -> return (create(scope, completion) as TaskLoader).invokeSuspend(unit)
            2 -> {
                (create(scope, completion) as TaskLoader).invokeSuspend(unit)
                return unit
            }
            3 -> {
                (create(scope, completion) as TaskLoader).invokeSuspend(unit)
                throw NullPointerException()
            }
            4 -> return (create(scope, completion) as TaskLoader).invokeSuspend(unit)
            5 -> return (create(scope, completion) as TaskLoader).invokeSuspend(unit)
            else -> return (create(scope, completion) as TaskLoader).invokeSuspend(unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        var started = true
        var weather: Any? = null
        val captured = this.captured
        when (kind) {
            0 -> {
                CommonUtils.throwOnFailure(result)
                // The recycler only supplies the context for the toast; the captured view is then
                // made visible.
                Toast.makeText((argument as RecyclerView).context, "Loading", 0).show()
                (captured as View).visibility = 0
                return unit
            }
            1 -> {
                CommonUtils.throwOnFailure(result)
                val scope = argument as CoroutineScope
                val holder = captured as JobHolder
                // Taking the old job out first hands it to JobLambda exactly once and leaves the
                // slot empty while the new job starts.
                val previous = holder.jobRef.getAndSet(null) as Job?
                val reference = holder.jobRef
                val job = scope.launch(block = JobLambda(previous, holder, null, 10) as suspend CoroutineScope.() -> Unit)
                // only install the new job if no other job was stored meanwhile
                while (!reference.compareAndSet(null, job)) {
                    // The loop retries only while the slot is still empty; if another job is
                    // found, the block returns false and the new job keeps running without being
                    // stored. Example: with A in the slot, A is taken, B is launched with A,
                    // storing B succeeds, and the result is true.
                    if (reference.get() != null) {
                        started = false
                        break
                    }
                }
                return started
            }
            2 -> {
                CommonUtils.throwOnFailure(result)
                val scope = argument as CoroutineScope
                val observer = captured as LifecycleBoundScope
                val lifecycle = observer.lifecycle
                // A stage ordered at or after INITIALIZED gets the observer registered; an earlier
                // stage cancels the scope's whole context instead.
                if ((lifecycle as AppLifecycleRegistry).currentStage.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                    lifecycle.addObserver(observer)
                } else {
                    scope.coroutineContext.cancel()
                }
                return unit
            }
            3 -> {
                CommonUtils.throwOnFailure(result)
                val scope = argument as CoroutineScope
                throw NullPointerException()
            }
            4 -> {
                CommonUtils.throwOnFailure(result)
                // Returns the active session controllers for a component name built from the host
                // context and NotificationListenerService; any exception from the manager reaches
                // the caller.
                return (argument as MediaSessionManager)
                    .getActiveSessions(ComponentName((captured as MediaWidget).host.getHostContext(),
                        NotificationListenerService::class.java))
            }
            5 -> {
                val scope = argument as CoroutineScope
                CommonUtils.throwOnFailure(result)
                // A missing preference and a JSON parse failure both give null, so the caller
                // receives either WeatherData or null.
                val string = (captured as WeatherWidget).host.getHostContext().getSharedPreferences("weather_prefs", 0)
                    .getString("last_weather_data_2", null)
                if (string != null) {
                    var parsed: Any?
                    try {
                        parsed = JsonCodec().fromJson(string, TypeRef<WeatherData>(WeatherData::class.java)) as WeatherData?
                    } catch (e: Throwable) {
                        parsed = FailureResult(e)
                    }
                    if (parsed !is FailureResult) {
                        weather = parsed
                    }
                    weather = weather as WeatherData?
                }
                return weather
            }
            else -> {
                CommonUtils.throwOnFailure(result)
                val notepad = argument as NotepadHolder
                val file = captured as File
                val mode = NotepadHolder.DEFAULT_MODE
                // The file is loaded through the notepad holder, and its result is returned
                // unchanged.
                return notepad.loadFile(file)
            }
        }
    }
}
