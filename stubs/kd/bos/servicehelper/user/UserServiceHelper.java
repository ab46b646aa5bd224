// Stand-in for the host platform's UserServiceHelper: only what this SDK calls.
package kd.bos.servicehelper.user;

public class UserServiceHelper {

    private static volatile long currentUserId;

    public static long getCurrentUserId() {
        return currentUserId;
    }

    /** Test and example hook: sets the user the calls run as. */
    public static void setCurrentUserId(long userId) {
        currentUserId = userId;
    }
}
