package android.support.v4.content;

/**
 * Stand-in for the support library's LocalBroadcastManager. The app only declares a field of this
 * type and never sets it, so it has no members.
 */
public final class LocalBroadcastManager {
    private LocalBroadcastManager() {
    }
}
