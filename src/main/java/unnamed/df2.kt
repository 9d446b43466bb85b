package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

object df2 {
    /** Waits [millis] ms, then resumes [qt1]; answers COROUTINE_SUSPENDED while it waits. */
    fun a(millis: Long, qt1: Continuation<Any?>): Any? = suspend { delay(millis) }.startCoroutineUninterceptedOrReturn(qt1)
}
