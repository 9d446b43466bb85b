package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

/** Waits [timeMillis] ms as compiled suspend code does: answers COROUTINE_SUSPENDED and resumes [continuation] later. */
fun delay(timeMillis: Long, continuation: Continuation<Any?>): Any? =
    suspend { kotlinx.coroutines.delay(timeMillis) }.startCoroutineUninterceptedOrReturn(continuation)

/** Awaits the value as compiled suspend code does: answers it, or COROUTINE_SUSPENDED and resumes [continuation] later. */
fun <T> Deferred<T>.await(continuation: Continuation<Any?>): Any? =
    suspend { await() }.startCoroutineUninterceptedOrReturn(continuation)
