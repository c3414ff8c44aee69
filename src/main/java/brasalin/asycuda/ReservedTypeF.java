/*
 * Empty final class with no fields or methods, holding no state.
 */
package brasalin.asycuda;

public final class ReservedTypeF {
}
