/*
 * Drives a state store with two suspend blocks. Kind 0 handles one store message: a read starts
 * readAndInit only when the state is uninitialized or is still the same failed state the message
 * carries, and an update goes to handleUpdate. Kind 1 requests a read when the current state holds
 * no data, then forwards the store's state flow, filtered by dropWhile and wrapped in MappedFlow,
 * into the given collector. label records which suspending call is pending, so a resumed run only
 * checks the result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll

// kind 0 handles a single store message, kind 1 streams the store state to a collector
class StateFlowCollector(
    @JvmField val store: StateStore,
    completion: CoroutineContinuation?,
    @JvmField val kind: Int
) : SuspendBlock(2, completion), TwoArgFunction {
    /**
     * 0 before the first run; 1 or 2 once a read or an update call has started, so a resumed run
     * goes to the completion branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * The message for kind 0 or the flow collector for kind 1, stored by create.
     */
    @JvmField
    var argument: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (kind) {
            0 -> {
                val collector = StateFlowCollector(store, completion, 0)
                collector.argument = value
                return collector
            }
            else -> {
                val collector = StateFlowCollector(store, completion, 1)
                collector.argument = value
                return collector
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (kind) {
            0 -> (create(p1 as StoreMessage, p2 as CoroutineContinuation) as StateFlowCollector).invokeSuspend(unit)
            else -> (create(p1 as FlowCollector<*>, p2 as CoroutineContinuation) as StateFlowCollector).invokeSuspend(unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any? = UnitValue.INSTANCE
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val state = label
                if (state == 0) {
                    CommonUtils.throwOnFailure(result)
                    val message = argument as StoreMessage
                    if (message is ReadMessage) {
                        // label is set before the call that may suspend, so that a resume takes
                        // the completion branch.
                        label = 1
                        val value = store.stateFlow.value as StoreState
                        var outcome: Any?
                        if (value !is DataState) {
                            if (value is ReadFailedState) {
                                // Identity comparison: a different failed state means another read
                                // has run since the message captured lastState, so nothing
                                // happens; the same instance means that failure is still current,
                                // and the read is retried.
                                if (value !== message.lastState) {
                                    outcome = unit
                                } else {
                                    outcome = store.readAndInit(this)
                                    if (outcome !== suspended) {
                                        outcome = unit
                                    }
                                }
                            } else if (AppUtils.areEqual(value, UninitializedState.INSTANCE)) {
                                outcome = store.readAndInit(this)
                                if (outcome !== suspended) {
                                    outcome = unit
                                }
                            } else {
                                // Other non-data states need no read, except FinalState, which is
                                // reported as an illegal state.
                                if (value is FinalState) {
                                    Errors.illegalState("Can't read in final state.")
                                    return null
                                }
                                outcome = unit
                            }
                        } else {
                            outcome = unit
                        }
                        // Returns suspended only when readAndInit suspended; every other path
                        // returns unit.
                        if (outcome !== suspended) {
                            return unit
                        }
                    } else {
                        // Messages that are neither reads nor updates are ignored.
                        if (message !is UpdateMessage) {
                            return unit
                        }
                        label = 2
                        if (StateStore.handleUpdate(store, message, this) !== suspended) {
                            return unit
                        }
                    }
                    return suspended
                }
                if (state == 1 || state == 2) {
                    CommonUtils.throwOnFailure(result)
                    return unit
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            else -> {
                val stateFlow = store.stateFlow
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CommonUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    CommonUtils.throwOnFailure(result)
                    val collector = argument as FlowCollector<Any?>
                    val value = stateFlow.value as StoreState
                    // The current state travels in ReadMessage, so kind 0 can compare it by
                    // identity with the state it finds when handling the message.
                    if (value !is DataState) {
                        store.actor.offer(ReadMessage(value))
                    }
                    val flow = stateFlow.dropWhile(StateLambda(value, null, 12) as suspend (Any?) -> Boolean)
                    val mapped = MappedFlow(flow, 1)
                    label = 1
                    // label 1 is set first, so a resume after emitAll suspends only checks the
                    // result and returns unit.
                    if (emitAll(collector, mapped, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}
