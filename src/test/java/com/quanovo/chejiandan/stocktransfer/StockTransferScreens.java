/*
 * Static helpers that the stock-take and transfer Robolectric tests call to drive real activities
 * and read what they show. savedLogin prepares the session first, and launch builds a screen
 * through its lifecycle. click, pickWheel, confirm and clickRow act on views and then drain the
 * main looper, so posted work runs before the test reads text, toasts or adapter counts. Dialog
 * helpers find views through ShadowDialog, and stockRow with stock reads a goods row from the
 * stock query screen. params and extras turn flat key/value varargs into request maps and intent
 * bundles.
 */
package com.quanovo.chejiandan.stocktransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.ApiService;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.ui.storageroom.StorageRoomQueryActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.InventoryBillSelectGoodsActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** What the stock-take and transfer tests share: a saved login, launching, clicking and reading screens. */
final class StockTransferScreens {

    /**
     * Only static members are declared, and the private constructor keeps the class from being
     * instantiated.
     */
    private StockTransferScreens() {
    }

    /** The session LoginActivity saves (shop 1 of the stand-in). */
    static void savedLogin() {
        // Backend.start runs before Backend.login, and both test classes call savedLogin from
        // their @Before methods.
        Backend.start();
        Backend.login();
    }

    static ApiService api() {
        // Requests made through this service bypass the screens, so tests can create data or read
        // back what a screen saved.
        return RetrofitUtil.getInstance().getApiService();
    }

    static <T extends Activity> T launch(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        // setup() runs create, start, postCreate, resume and visible in order, so when it returns
        // the views exist and the screen's start-up work has been kicked off. A null extras
        // launches with a bare intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Bundle extras(String... keyValues) {
        Bundle bundle = new Bundle();
        // keyValues is read in pairs as key, then value. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key. For example, extras("id", "2", "type",
        // "2") gives id=2 and type=2, both as strings.
        for (int i = 0; i < keyValues.length; i += 2) bundle.putString(keyValues[i], keyValues[i + 1]);
        return bundle;
    }

    static void click(View view) {
        // Each click first moves the system clock on by one second, so the clicked code sees
        // back-to-back test clicks at least a second apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Draining the main looper afterwards runs whatever the click posted, such as a dialog
        // being shown, before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static String text(Activity screen, int id) {
        // This throws ClassCastException if the view is not a TextView, and NullPointerException
        // if no view has that id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The latest dialog's view with this id. */
    static View inDialog(int id) {
        // It returns null when no dialog has been shown or when the latest one lacks the id.
        // isShowing is not checked, so a dismissed latest dialog is still searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.findViewById(id);
    }

    /** The newest dialog still showing that holds a view with this id. */
    static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The loop walks from the newest shown dialog backwards and skips dismissed ones. When
        // several are open, such as a wheel over a stock-in dialog, the topmost one holding the id
        // wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** Turns the bottom wheel that is showing to the row and confirms it. */
    static void pickWheel(int row) {
        // dialogWith returns null when no wheel is showing, and the next line would then throw
        // NullPointerException. Every caller waits for the wheel first.
        Dialog wheel = dialogWith(R.id.wheel_view);
        ((NumberPicker) wheel.findViewById(R.id.wheel_view)).setValue(row);
        click(wheel.findViewById(R.id.txt_affirm));
    }

    /** Confirms the ConfirmDialog that is showing. */
    static void confirm() {
        // The confirm dialog is told apart by its txt_content view, and its txt_affirm button is
        // the one clicked.
        click(dialogWith(R.id.txt_content).findViewById(R.id.txt_affirm));
    }

    static String toast() {
        // This returns the text of the most recent toast shown during the test, or null if none
        // was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static int rows(RecyclerView list) {
        // The count is 0 while the list has no adapter yet, so waits can poll it before the screen
        // attaches one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and taps its row. */
    static void clickRow(RecyclerView list, int position) {
        // A RecyclerView only creates view holders once it has been laid out. The list is measured
        // at exactly 1080 px wide and up to 4000 px tall, then laid out at the measured height.
        // Without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** In the goods picker the screen started, adds one of each of the first two goods and confirms. */
    static void pickTwoGoods() {
        // Robolectric records the intent the screen passed to startActivity instead of launching
        // it. The intent is taken here and the picker is built from it.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InventoryBillSelectGoodsActivity goods = Robolectric.buildActivity(InventoryBillSelectGoodsActivity.class, pick).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        Backend.await(() -> rows(list) >= 2);
        // Plain ints are passed as measure specs here. With no mode bits they read as UNSPECIFIED,
        // and the fixed 4000 px layout leaves room for the first rows to get holders.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        // Rows 0 and 1 are the first two goods in the picker's order. Callers then expect two
        // lines on their own screen.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_add));
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_add));
        click(goods, R.id.tv_count_save);
    }

    /** The row of 库存查询 showing goods, in its warehouse at position (0: 总仓, 1: 二号仓). */
    static View stockRow(int warehouse, String goods) {
        // A fresh stock query screen opens on each call, so the stock it shows reflects any
        // changes made earlier in the test.
        StorageRoomQueryActivity query = launch(StorageRoomQueryActivity.class, null);
        // Position 0 is used without opening the popup. Any other position opens the warehouse
        // popup and picks that row.
        if (warehouse > 0) {
            click(query, R.id.layout_storage_room_query_name);
            RecyclerView storages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
            // The wait lasts until the popup list has more rows than the index, so the position
            // clickRow taps exists.
            Backend.await(() -> rows(storages) > warehouse);
            clickRow(storages, warehouse);
        }
        RecyclerView list = query.findViewById(R.id.storage_room_query_recyclerView);
        // A one-element array lets the lambda store the matching row, because locals captured by a
        // lambda must be effectively final.
        View[] found = new View[1];
        // Each poll lays the list out again, because rows arrive after loading. It keeps the last
        // attached row whose brand text contains goods and whose storage text equals "仓库：" plus
        // the warehouse name the screen shows. If nothing matches, found[0] stays null.
        Backend.await(() -> {
            list.measure(1080, 4000);
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (((TextView) row.findViewById(R.id.txt_storage_room_query_brand_name)).getText().toString().contains(goods)
                        && ((TextView) row.findViewById(R.id.txt_storage_room_query_storage_name)).getText().toString().equals("仓库：" + text(query, R.id.tv_storage_room_query_name))) found[0] = row;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The 库存 a 库存查询 row shows. */
    static double stock(View row) {
        // The "库存：" label is stripped and the rest is parsed, so "库存：12" gives 12.0. Any other
        // text left around the number makes parseDouble throw NumberFormatException.
        return Double.parseDouble(((TextView) row.findViewById(R.id.txt_storage_room_query_qty)).getText().toString().replace("库存：", ""));
    }

    /** A request's fields, as the Map<String, Object> or Map<String, String> the call takes. */
    @SuppressWarnings("unchecked")
    static <V> Map<String, V> params(Object... keyValues) {
        Map<String, V> map = new HashMap<>();
        // The casts are unchecked, so values are stored as given. params("page", 1) puts an
        // Integer even into a Map<String, String>, and a non-String key throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], (V) keyValues[i + 1]);
        return map;
    }
}
