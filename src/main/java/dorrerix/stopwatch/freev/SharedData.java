package dorrerix.stopwatch.freev;

public final class SharedData {

    /**
     * Both fields stay null until some caller assigns them.
     */
    public static String Precisity;
    public static String MainDisplay;

    SharedData() {
    }
}
