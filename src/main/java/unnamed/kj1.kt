package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Base of a suspend lambda taking [arity] arguments: [h] creates an instance running for
 * [completion], [k] is its body, and a resume runs [k] and hands its result to [completion].
 */
abstract class kj1(arity: Int, private val completion: qt?) : qt {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun h(qt1: qt?, o: Any?): qt

    abstract fun k(o: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = k(result)
            if (value === ru.COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
