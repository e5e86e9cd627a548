// Stand-in for the Insider SDK's current user (com.useinsider.insider): login and logout do nothing.
package com.useinsider.insider;

public class InsiderUser {
    public void login(InsiderIdentifiers identifiers) {
    }

    public void logout() {
    }
}
