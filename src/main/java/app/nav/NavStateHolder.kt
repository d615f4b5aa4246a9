package app.nav

/**
 * Reading navState before it is assigned throws UninitializedPropertyAccessException.
 */
object NavStateHolder{
    lateinit var navState: NavHolder
}
