package unnamed

/**
 * Coroutine body shared by two suspend lambdas; [variant] selects which one runs.
 */
class DelayedResultLambda(
    arity: Int,
    completion: qt?,
    @JvmField val variant: Int,
) : kj1(arity, completion), fe0 {
    /** Resume label for variant 0; the captured int argument for variant 1. */
    @JvmField
    var label: Int = 0

    override fun e(o: Any?, o1: Any?): Any? {
        val variant = this.variant
        val unit = in1.a
        return when (variant) {
            0 -> {
                val scope = o as qu?
                (h(o1 as qt?, scope) as DelayedResultLambda).k(unit)
            }
            else -> {
                // Fails when o is null or not a Number; the int becomes the new instance's label.
                val intValue = (o as Number).toInt()
                (h(o1 as qt?, intValue) as DelayedResultLambda).k(unit)
            }
        }
    }

    override fun h(qt1: qt?, o: Any?): qt {
        return when (variant) {
            0 -> DelayedResultLambda(2, qt1, 0)
            else -> {
                val lambda = DelayedResultLambda(2, qt1, 1)
                // Variant 1 never suspends, so label holds the argument rather than a resume
                // state.
                lambda.label = (o as Number).toInt()
                lambda
            }
        }
    }

    override fun k(o: Any?): Any? {
        val variant = this.variant
        return when (variant) {
            // Waits 3 seconds, then finishes.
            0 -> {
                val suspended = ru.COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    // Label 0 is the first run and 1 a resume after the 3000 ms delay; other
                    // values mean resume before invoke.
                    if (currentLabel != 1) {
                        m5.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ql2.b(o)
                } else {
                    ql2.b(o)
                    this.label = 1
                    if (df2.a(3000L, this) === suspended) {
                        return suspended
                    }
                }
                in1.a
            }
            // Tells whether the captured value is positive.
            else -> {
                val value = this.label
                ql2.b(o)
                // Zero and negatives give false; 3 gives true.
                value > 0
            }
        }
    }
}
