package zb.com.randao.www.zhebao.account;

import com.google.gson.JsonObject;

import mallserver.Mall;

import org.robolectric.shadows.ShadowDialog;

import zb.com.randao.www.zhebao.AppTest;

/** What the account tests share: the server's state, typing, the app's toasts, its one-second delays. */
abstract class AccountTest extends AppTest {

    /** The server's row of the user with this mobile, or null. */
    static JsonObject userRow(String mobile) throws Exception {
        for (JsonObject u : server.mall.table("users")) {
            if (mobile.equals(Mall.str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** Waits for the server's answer to put up the app's waiting dialog, then lets its second run out. */
    static void afterDialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        idle(1100);
    }

}
