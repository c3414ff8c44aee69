/*
 * Empty final class, declaring no fields or methods whatsoever here.
 */
package brasalin.asycuda;

public final class ReservedTypeT {
}
