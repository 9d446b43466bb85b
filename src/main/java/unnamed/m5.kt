package unnamed

object m5 {
    /** Throws an IllegalStateException with [message]. */
    fun k(message: String) {
        throw IllegalStateException(message)
    }
}
