package unnamed

/** A two-argument function; calling it is [e]. */
interface fe0 {
    fun e(o: Any?, o1: Any?): Any?
}
