// Stand-in for sign-in: the user's uid is the system property uid, or null.
package unnamed;

import lombok.Getter;

public final class UserSession {

    @Getter
    private static final UserSession instance = new UserSession();

    public User getUser() { return new User(); }

    public static final class User {

        public String getUserUid() { return System.getProperty("uid"); }
    }
}
