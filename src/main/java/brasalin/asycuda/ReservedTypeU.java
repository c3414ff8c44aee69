/*
 * Empty final class with no declared members and no behavior.
 */
package brasalin.asycuda;

public final class ReservedTypeU {
}
