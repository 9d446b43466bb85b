package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of a suspend lambda taking [arity] arguments: [create] creates an instance running for
 * [completion], [invokeSuspend] is its body, and a resume runs [invokeSuspend] and hands its result to [completion].
 */
abstract class SuspendLambda(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(completion: Continuation<Any?>?, argument: Any?): Continuation<Any?>

    abstract fun invokeSuspend(input: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}

/** Throws the failure that the resume result [input] carries; does nothing otherwise. */
fun throwOnFailure(input: Any?) {
    (input as? Result<*>)?.getOrThrow()
}
