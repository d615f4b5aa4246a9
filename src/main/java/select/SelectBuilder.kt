package select

/**
 * Q is only produced by the clause, as the block's argument, hence declared out.
 */
internal interface SelectBuilder<out Q> {

    /**
     * Registers clause in this select statement.
     */
    public fun <R> registerClause(
        instance: SelectInstance<R>,
        block: suspend (Q) -> R
    )
}
