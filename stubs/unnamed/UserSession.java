// Stand-in for sign-in: the signed-in user's uid is the system property "uid", null when not given.
package unnamed;

public final class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() { return INSTANCE; }

    public User getUser() { return new User(); }

    public static final class User {

        public String getUserUid() { return System.getProperty("uid"); }
    }
}
