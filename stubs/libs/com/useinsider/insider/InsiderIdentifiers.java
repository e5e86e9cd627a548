// Stand-in for the Insider SDK's user identifiers (com.useinsider.insider): nothing is sent.
package com.useinsider.insider;

public class InsiderIdentifiers {
    public InsiderIdentifiers addCustomIdentifier(String key, String value) {
        return this;
    }
}
