/*
 * Empty final class declaring nothing, holding no state or behavior.
 */
package brasalin.asycuda;

public final class ReservedTypeR {
}
