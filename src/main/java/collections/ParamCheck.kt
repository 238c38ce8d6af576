package collections

/**
 * Checks the parameters that Java callers hand in.
 */
object ParamCheck {
    /** Throws a NullPointerException naming [name] when [value] is null. */
    @JvmStatic
    fun checkParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
