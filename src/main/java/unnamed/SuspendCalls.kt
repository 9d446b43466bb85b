package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

/** Awaits the value as compiled suspend code does: answers it, or COROUTINE_SUSPENDED and resumes [continuation] later. */
fun <T> Deferred<T>.await(continuation: Continuation<Any?>): Any? =
    suspend { await() }.startCoroutineUninterceptedOrReturn(continuation)
