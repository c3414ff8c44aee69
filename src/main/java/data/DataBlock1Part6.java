/*
 * Declares an empty final class in package data, with no fields or methods.
 */
package data;

public final class DataBlock1Part6 {
}
