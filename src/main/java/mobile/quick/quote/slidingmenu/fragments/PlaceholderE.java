/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package mobile.quick.quote.slidingmenu.fragments;

public final class PlaceholderE {
}
