package unnamed

object ql2 {
    /** Throws the failure that the resume result [o] carries; does nothing otherwise. */
    fun b(o: Any?) {
        (o as? Result<*>)?.getOrThrow()
    }
}
