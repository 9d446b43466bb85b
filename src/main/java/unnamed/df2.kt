package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

object df2 {
    /** Waits [millis] ms, then resumes [qt1]; answers [ru.COROUTINE_SUSPENDED] while it waits. */
    fun a(millis: Long, qt1: qt): Any? = suspend { delay(millis) }.startCoroutineUninterceptedOrReturn(qt1)
}
