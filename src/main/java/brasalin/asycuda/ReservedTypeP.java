/*
 * Empty final class declaring no members, so it carries no behavior.
 */
package brasalin.asycuda;

public final class ReservedTypeP {
}
