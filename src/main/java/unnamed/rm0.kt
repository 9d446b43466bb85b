package unnamed

/** A value that is completed once and can be awaited. */
interface rm0 {
    /** Answers the value, or [ru.COROUTINE_SUSPENDED] and resumes [qt1] with it once it is there. */
    fun o(qt1: qt): Any?

    /** Completes with [value]; false when already completed. */
    fun R(value: Any?): Boolean
}
