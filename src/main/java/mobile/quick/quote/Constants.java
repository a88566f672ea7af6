/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package mobile.quick.quote;

public final class Constants {
}
