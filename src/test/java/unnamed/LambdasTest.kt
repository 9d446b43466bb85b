/*
 * Tests two suspend lambdas under Robolectric by running them as compiled suspend code is run:
 * each one gets its argument plus a continuation and answers a value or COROUTINE_SUSPENDED.
 * DelayedResultLambda's cases cover a timed wait ending in Unit, a positivity check and
 * cancellation. FocusTimeoutLambda's cases cover awaiting a deferred FocusResult and completing it
 * unsuccessfully after a timeout, with and without debug logging. Each lambda is also resumed
 * before being invoked, to check the error message it reports through its completion.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Runs [lambda] the way a caller runs a suspend lambda. */
private suspend fun call(lambda: (Any?, Any?) -> Any?, argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { lambda(argument, it) }

@RunWith(RobolectricTestRunner::class)
class LambdasTest {
    /**
     * JUnit makes a new instance for each test, so each elapsed-time check measures from its own
     * instance's creation.
     */
    private val start = System.currentTimeMillis()

    @Test
    fun waitsThreeSecondsThenFinishesWithUnit() = runBlocking<Unit> {
        assertSame(Unit, call(DelayedResultLambda(2, null, 0), this))
        assertTrue(System.currentTimeMillis() - start >= 3000)
    }

    @Test
    fun tellsWhetherNumberIsPositive() = runBlocking<Unit> {
        val lambda = DelayedResultLambda(2, null, 1)
        assertEquals(true, call(lambda, 7))
        assertEquals(false, call(lambda, 0))
        // assertThrows takes a plain lambda, so a nested runBlocking is needed to make the suspend
        // call.
        assertThrows(NullPointerException::class.java) { runBlocking { call(lambda, null) } }
    }

    @Test
    fun cancelledDelayIsRethrownToCaller() = runBlocking<Unit> {
        var failure: Throwable? = null
        val caller = launch {
            try {
                call(DelayedResultLambda(2, null, 0), this)
            } catch (e: CancellationException) {
                failure = e
            }
        }
        // The 100 ms pause lets the launched caller suspend inside the lambda's wait before it is
        // cancelled.
        delay(100)
        caller.cancelAndJoin()
        assertNotNull(failure)
    }

    @Test
    fun resumeBeforeInvokeFails() {
        var outcome: Result<Any?>? = null
        val completion = Continuation<Any?>(EmptyCoroutineContext) { outcome = it }
        // Setting label to 2 puts each lambda in a state its resume does not accept, and the
        // failure is expected to arrive through completion.
        val lambdas = listOf(
            DelayedResultLambda(2, completion, 0).apply { label = 2 },
            FocusTimeoutLambda(CompletableDeferred<FocusResult>(), completion, 0).apply { label = 2 },
            FocusTimeoutLambda(CompletableDeferred<FocusResult>(), completion, 1).apply { label = 2 },
        )
        for (lambda in lambdas) {
            outcome = null
            lambda.resumeWith(Result.success(Unit))
            assertEquals("call to 'resume' before 'invoke' with coroutine", outcome!!.exceptionOrNull()!!.message)
        }
    }

    @Test
    fun awaitsFocusResult() = runBlocking<Unit> {
        val target = CompletableDeferred<FocusResult>()
        val waiting = async { call(FocusTimeoutLambda(target, null, 0), this) }
        // yield lets the async block start and suspend on the still incomplete target.
        yield()
        assertFalse(waiting.isCompleted)
        target.complete(FocusResult(0))
        assertSame(Unit, waiting.await())
        // A target that has its value answers at once.
        assertSame(Unit, FocusTimeoutLambda(target, null, 0)(this, Continuation<Any?>(EmptyCoroutineContext) {}))
    }

    @Test
    fun focusTimeoutLogsAndCompletesTargetUnsuccessfully() = runBlocking<Unit> {
        // Without this, CXCP is not loggable at DEBUG, and the next test expects no log in that
        // case.
        ShadowLog.setLoggable("CXCP", Log.DEBUG)
        val target = CompletableDeferred<FocusResult>()
        assertSame(Unit, call(FocusTimeoutLambda(target, null, 1), this))
        assertTrue(System.currentTimeMillis() - start >= 5000)
        assertEquals(16, target.await().code)
        val log = ShadowLog.getLogsForTag("CXCP").single()
        assertEquals(Log.DEBUG, log.type)
        assertTrue(log.msg.startsWith("triggerFocusTimeout: "))
    }

    @Test
    fun focusTimeoutLogsNothingWhenCxcpIsNotLoggable() = runBlocking<Unit> {
        val target = CompletableDeferred<FocusResult>()
        call(FocusTimeoutLambda(target, null, 1), this)
        assertTrue(ShadowLog.getLogsForTag("CXCP").isEmpty())
        assertEquals(16, target.await().code)
    }
}
