package app.main;

/**
 * Abstract type joining two entry point interfaces. It adds no members.
 */
public abstract class BaseBroadcastEntryPoint implements n7.b_2.b_3, p7.a_2 {
}
