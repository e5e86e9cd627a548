// Stand-in for the Insider SDK's event builder (com.useinsider.insider): nothing is sent.
package com.useinsider.insider;

public class InsiderEvent {
    public InsiderEvent addParameterWithString(String key, String value) {
        return this;
    }

    public InsiderEvent addParameterWithDouble(String key, Double value) {
        return this;
    }

    public void build() {
    }
}
