// Stand-in for the analytics facade that the code calls under its obfuscated name f.a.a (resurrect
// by video: x(); tutorial finished: M(true)). No analytics service is reachable here, so the calls
// only record that they happened.
package f.a;

public class a {
    public static int resurrects;
    public static boolean tutorialDone;

    public static void x() {
        resurrects++;
    }

    public static void M(boolean done) {
        tutorialDone = done;
    }
}
