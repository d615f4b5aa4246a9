package select

/**
 * Q is only consumed, as the block's argument, hence declared in.
 */
public interface SelectBuilder<in Q> {

    /**
     * Registers clause in this select statement.
     */
    public fun <R> registerClause(
        instance: SelectInstance<R>,
        block: suspend (Q) -> R
    )
}
