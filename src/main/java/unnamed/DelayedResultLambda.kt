package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by two suspend lambdas; [variant] selects which one runs.
 */
class DelayedResultLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int,
) : SuspendLambda(arity, completion), (Any?, Any?) -> Any? {
    /** Resume label for variant 0; the captured int argument for variant 1. */
    @JvmField
    var label: Int = 0

    override fun invoke(argument: Any?, continuation: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = argument as CoroutineScope?
                (create(continuation as Continuation<Any?>?, scope) as DelayedResultLambda).invokeSuspend(Unit)
            }
            else -> {
                // Fails when argument is null or not a Number; the int becomes the new instance's label.
                val intValue = (argument as Number).toInt()
                (create(continuation as Continuation<Any?>?, intValue) as DelayedResultLambda).invokeSuspend(Unit)
            }
        }
    }

    override fun create(completion: Continuation<Any?>?, argument: Any?): Continuation<Any?> {
        return when (variant) {
            0 -> DelayedResultLambda(2, completion, 0)
            else -> {
                val lambda = DelayedResultLambda(2, completion, 1)
                // Variant 1 never suspends, so label holds the argument rather than a resume
                // state.
                lambda.label = (argument as Number).toInt()
                lambda
            }
        }
    }

    override fun invokeSuspend(input: Any?): Any? {
        return when (variant) {
            // Waits 3 seconds, then finishes.
            0 -> {
                if (label != 0) {
                    // Label 0 is the first run and 1 a resume after the 3000 ms delay; other
                    // values mean resume before invoke.
                    if (label != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    throwOnFailure(input)
                } else {
                    throwOnFailure(input)
                    this.label = 1
                    if (delay(3000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Tells whether the captured value is positive.
            else -> {
                val value = this.label
                throwOnFailure(input)
                // Zero and negatives give false; 3 gives true.
                value > 0
            }
        }
    }
}
