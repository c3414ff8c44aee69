/*
 * Empty final class with no fields, constructors declared, or methods.
 */
package brasalin.asycuda;

public final class ReservedTypeQ {
}
