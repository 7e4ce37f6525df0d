package android.support.v4.content;

/**
 * Stand-in for the support library's ContextCompat under the short name the viewer calls
 * (a_2.checkSelfPermission): the same class as ContextCompat.
 */
public final class a_2 extends ContextCompat {
    private a_2() {
    }
}
