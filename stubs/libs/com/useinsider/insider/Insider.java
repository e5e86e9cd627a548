// Stand-in for the Insider SDK (com.useinsider.insider), which no registry serves: only the members
// the app calls. Init only logs the partner name; push, user and event calls do nothing; the in-app
// message callback is kept so a run can hand it a message.
package com.useinsider.insider;

import android.content.Context;
import android.util.Log;

public class Insider {
    public static final Insider Instance = new Insider();

    private final InsiderUser currentUser = new InsiderUser();
    private InsiderCallback insiderCallback;

    public void init(Context context, String partnerName) {
        Log.i("Insider", "init " + partnerName);
    }

    public void setPushToken(String token) {
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderEvent tagEvent(String eventName) {
        return new InsiderEvent();
    }

    public void registerInsiderCallback(InsiderCallback callback) {
        insiderCallback = callback;
    }

    public InsiderCallback getInsiderCallback() {
        return insiderCallback;
    }
}
