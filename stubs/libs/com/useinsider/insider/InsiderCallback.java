// Stand-in for the Insider SDK's in-app message callback (com.useinsider.insider).
package com.useinsider.insider;

import org.json.JSONObject;

public interface InsiderCallback {
    enum Type { INAPP_BUTTON_CLICK }

    void doAction(JSONObject data, Type callbackType);
}
