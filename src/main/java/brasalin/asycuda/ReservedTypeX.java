/*
 * Empty final class that declares no fields, methods, or state.
 */
package brasalin.asycuda;

public final class ReservedTypeX {
}
