package signin;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the sign-in service, which can't be had here: accounts are kept in memory for as
 * long as the process runs. Each call returns null when it succeeds, else the reason it refused.
 */
public class SignInService {

    private static final Map<String, String> ACCOUNTS = new HashMap<>();

    private static String signedInAccount;

    public static synchronized String register(String account, String password) {
        if (account == null || account.isEmpty()) {
            return "The account is empty";
        }
        if (ACCOUNTS.containsKey(account)) {
            return "The account is taken";
        }
        ACCOUNTS.put(account, password);
        return null;
    }

    public static synchronized String login(String account, String password) {
        if (!ACCOUNTS.containsKey(account)) {
            return "Unknown account";
        }
        if (!Objects.equals(ACCOUNTS.get(account), password)) {
            return "Wrong password";
        }
        signedInAccount = account;
        return null;
    }

    /**
     * @return the account signed in, or null
     */
    public static synchronized String getSignedInAccount() {
        return signedInAccount;
    }
}
