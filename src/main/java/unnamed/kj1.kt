package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of a suspend lambda taking [arity] arguments: [h] creates an instance running for
 * [completion], [k] is its body, and a resume runs [k] and hands its result to [completion].
 */
abstract class kj1(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun h(qt1: Continuation<Any?>?, o: Any?): Continuation<Any?>

    abstract fun k(o: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = k(result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
