/*
 * Holds precision and main display as static strings shared package-wide.
 */
package dorrerix.stopwatch.freev;

public final class SharedData {

    public static String Precision;
    public static String MainDisplay;

    SharedData() {
    }
}
