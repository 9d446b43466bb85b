package unnamed

/** Holds the Unit value. */
object in1 {
    @JvmField
    val a: Unit = Unit
}
