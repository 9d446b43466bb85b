package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by two suspend lambdas acting on [target]; [variant] selects which one runs.
 */
class FocusTimeoutLambda(
    @JvmField val target: CompletableDeferred<FocusResult>,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    /**
     * A fresh instance from create starts at label 0; it is then run with Unit as its first input.
     */
    override fun invoke(argument: Any?, continuation: Any?): Any? {
        val scope = argument as CoroutineScope?
        val completion = continuation as Continuation<Any?>?
        return when (variant) {
            0 -> (create(completion, scope) as FocusTimeoutLambda).invokeSuspend(Unit)
            else -> (create(completion, scope) as FocusTimeoutLambda).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, argument: Any?): Continuation<Any?> {
        val target = this.target
        return when (variant) {
            0 -> FocusTimeoutLambda(target, completion, 0)
            else -> FocusTimeoutLambda(target, completion, 1)
        }
    }

    override fun invokeSuspend(input: Any?): Any? {
        var result: Any? = Unit
        val target: CompletableDeferred<FocusResult> = this.target
        return when (variant) {
            // Suspends on the target and finishes once it resumes.
            0 -> {
                // Label 0 is the first run and 1 a resume after suspending; any other value means
                // resume came before invoke.
                if (label != 0) {
                    if (label == 1) {
                        throwOnFailure(input)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    throwOnFailure(input)
                    // Set before calling target.await so a later resume takes the label-1 branch
                    // instead of calling it again.
                    this.label = 1
                    // When target.await does not suspend, Unit is returned at once.
                    if (target.await(this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
                result
            }
            // Waits 5 seconds, then completes the target with an unsuccessful focus result.
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    throwOnFailure(input)
                } else {
                    throwOnFailure(input)
                    this.label = 1
                    // 5000L is in milliseconds, matching the log text.
                    if (delay(5000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (Log.isLoggable("CXCP", Log.DEBUG)) {
                    Log.d("CXCP", "triggerFocusTimeout: completing with focus result unsuccessful after 5000 ms")
                }
                // Reached when the delay does not suspend and also on resume after it.
                target.complete(FocusResult(16))
                result
            }
        }
    }
}
