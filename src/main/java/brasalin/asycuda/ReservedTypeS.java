/*
 * Empty final class with no members, fields, or methods at all.
 */
package brasalin.asycuda;

public final class ReservedTypeS {
}
