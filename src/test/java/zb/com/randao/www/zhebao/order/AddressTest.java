/*
 * Drives the address book through its screens and checks each result against the server's address
 * rows for the logged-in user. The list is opened the way the order screen opens it, and each add
 * goes through AddAddressActivity. An add is finished by hand and the list resumed with backTo, so
 * the list reloads from the server. The first test saves two addresses, one with the picker's
 * starting choice and one picked column by column, then deletes one. The second test shows that a
 * missing receiver name blocks both saving and using an address.
 */
package zb.com.randao.www.zhebao.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.activity.AddAddressActivity;
import zb.com.randao.www.zhebao.ui.activity.AddressListActivity;

/** The address book of the order screen — add with the city picker, delete. */
public class AddressTest extends OrderTestBase {

    /** As ShoppingOrderActivity opens the list when no address is chosen yet. */
    AddressListActivity openList() throws Exception {
        // The id extra of -1 means no address is chosen yet; the list is kept by show so that
        // backTo can resume it later.
        return show(AddressListActivity.class, new Intent(app, AddressListActivity.class).putExtra("id", -1));
    }

    List<JsonObject> addresses(User user) {
        // Server rows carry the numeric user id, not the token, so the id is looked up from the
        // server's copy of the user first.
        int id = serverUser(user).get("id").getAsInt();
        return server.mall.where("addresses", a -> a.get("userId").getAsInt() == id);
    }

    @Test
    public void addTwoWithThePickerThenDeleteOne() throws Exception {
        User user = loggedInUser();
        AddressListActivity list = openList();

        tap(list, "新增收货地址");
        AddAddressActivity add = forward(list);
        type(add, R.id.add_address_name, "王小明");
        type(add, R.id.add_address_phone, "13912345678");
        type(add, R.id.add_address_text, "文三路90号");
        click(add, R.id.add_address_city);
        // Confirming the picker without choosing anything keeps its starting province, city and
        // county, which the next line checks.
        clickInDialog("确定");
        assertEquals("浙江省杭州市江干区", text(add, R.id.add_address_city));
        tap(add, "收藏地址");
        // Saving goes to the server asynchronously; the button's text turning into 已收藏 is the sign
        // that the save has come back.
        waitFor(() -> "已收藏".equals(text(add, R.id.activity_address_list_add)));
        add.finish();
        // Resuming the kept list is what makes it reload, so the new address can appear in it.
        backTo(list);

        tap(list, "新增收货地址");
        AddAddressActivity second = forward(list);
        type(second, R.id.add_address_name, "李红");
        type(second, R.id.add_address_phone, "13800001111");
        type(second, R.id.add_address_text, "体育西路1号");
        click(second, R.id.add_address_city);
        // Each name is looked up across all of the dialog's lists in turn, so province, city and
        // county must be given in this order.
        pickInDialog("广东省", "广州市", "天河区");
        clickInDialog("确定");
        tap(second, "收藏地址");
        waitFor(() -> "已收藏".equals(text(second, R.id.activity_address_list_add)));
        second.finish();
        backTo(list);

        // A row shows province, city, county and detail joined with nothing between them, so the
        // whole string is matched.
        waitFor(() -> texts(list).contains("广东省广州市天河区体育西路1号"));
        assertTrue(texts(list).contains("浙江省杭州市江干区文三路90号"));
        // get() throws if no row carries this name, which would fail the test before the field
        // checks run.
        JsonObject guangzhou = addresses(user).stream().filter(a -> a.get("name").getAsString().equals("李红")).findFirst().get();
        assertEquals("广东省", guangzhou.get("province").getAsString());
        assertEquals("广州市", guangzhou.get("city").getAsString());
        assertEquals("天河区", guangzhou.get("county").getAsString());

        // the newest is listed first: delete the first row's address
        tap(list, "删除");
        clickInDialog("确定");
        // Both the toast and the row's disappearance are awaited, because the list reloads after
        // the delete answer arrives.
        waitFor(() -> "删除成功".equals(toast()) && !texts(list).contains("李红"));
        assertTrue(texts(list).contains("王小明"));
        // Only the first address is left on the server, not just on the screen.
        assertEquals(1, addresses(user).size());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        User user = loggedInUser();
        AddressListActivity list = openList();
        tap(list, "新增收货地址");
        AddAddressActivity add = forward(list);
        type(add, R.id.add_address_phone, "13912345678");
        type(add, R.id.add_address_text, "文三路90号");
        click(add, R.id.add_address_city);
        clickInDialog("确定");
        tap(add, "收藏地址");
        // Saving and using are both refused with the same toast before anything is sent.
        assertEquals("收货人不能为空", toast());
        tap(add, "使用地址");
        assertEquals("收货人不能为空", toast());
        // The screen stays open, so the user can still correct the form.
        assertFalse(add.isFinishing());
        settle();
        // settle lets any pending request run first, so an empty table proves that nothing was
        // saved.
        assertTrue(addresses(user).isEmpty());
    }
}
