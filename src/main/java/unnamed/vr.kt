package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred

/** The [rm0] that callers build. */
class vr : rm0 {
    private val deferred = CompletableDeferred<Any?>()

    override fun o(qt1: qt): Any? = suspend { deferred.await() }.startCoroutineUninterceptedOrReturn(qt1)

    override fun R(value: Any?): Boolean = deferred.complete(value)
}
