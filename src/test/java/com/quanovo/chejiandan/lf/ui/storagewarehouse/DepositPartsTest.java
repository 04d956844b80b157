/*
 * Robolectric tests for three screens the deposit jobs open, each launched through
 * StorageScreens.open after StorageScreens.login runs. The tyre brand list is opened with one hot
 * brand, and the test clicks a brand found in the loaded index list, which returns it as the
 * activity result. The note editor sends the trimmed note over RxBus and finishes. A slip's
 * location history shows its first change.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.click;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.open;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.HotBrandBean;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.rx.RxBus;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The pickers the deposit jobs open: tyre brand list and note editor, a slip's location history. */
@RunWith(RobolectricTestRunner.class)
public class DepositPartsTest {

    @Before
    public void login() {
        StorageScreens.login();
    }

    /** The brand row named name in the indexed list, once the stand-in's brands are shown. */
    private static View brandRow(RecyclerView list, String name) {
        // The one-element array lets the lambda record the row, since Java lambdas can only
        // capture effectively final locals.
        View[] found = new View[1];
        Backend.await(() -> {
            // The null check on the adapter keeps the poll from failing before the list is
            // attached. The loop scans every row, so when names repeat the last match wins.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                TextView text = row(list, i).findViewById(R.id.tv_item_query_user_name);
                if (text != null && name.equals(text.getText().toString())) found[0] = row(list, i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void brandPickerReturnsTheChosenBrand() {
        ArrayList<HotBrandBean> hot = new ArrayList<>();
        hot.add(new HotBrandBean("M", "米其林", "M", "1"));
        TireBrandListActivity brands = open(TireBrandListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TireBrandListActivity.class).putExtra("hot", hot));
        ViewGroup index = brands.findViewById(R.id.index_ableLayout);
        // The brand list is located as the RecyclerView whose direct parent is the index layout.
        RecyclerView list = (RecyclerView) StorageScreens.popup(v -> v instanceof RecyclerView && v.getParent() == index);
        click(brandRow(list, "倍耐力"));
        // 倍耐力 is not in the hot list, so its id "2" must come from the loaded brands. The pick
        // ends with result code 999 and the brand under "tireBrand".
        assertEquals(999, shadowOf(brands).getResultCode());
        IndexAbleLayoutUserBean brand = (IndexAbleLayoutUserBean) shadowOf(brands).getResultIntent().getSerializableExtra("tireBrand");
        assertEquals("2", brand.getId());
        assertEquals("倍耐力", brand.getName());
    }

    @Test
    public void noteEditorHandsTheTrimmedNoteBack() {
        List<Notice> sent = new ArrayList<>();
        // Subscribing before the save means the Notice is not missed. Disposing before the asserts
        // keeps later events out of the list.
        Disposable listening = RxBus.toObservable().subscribe(sent::add);
        NotesActivity notes = open(NotesActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class)
                .putExtra("comment", "").putExtra("voice", ""));
        ((EditText) notes.findViewById(R.id.et_input)).setText(" 左前胎有鼓包 ");
        click(notes.findViewById(R.id.right_text));
        listening.dispose();
        // The note is sent as type 48 with its leading and trailing spaces removed, and the editor
        // closes.
        assertEquals(48, sent.get(0).type);
        assertEquals("左前胎有鼓包", sent.get(0).content);
        assertTrue(notes.isFinishing());
    }

    @Test
    public void locationHistoryOfASlip() {
        LocationChangeHistoryActivity history = open(LocationChangeHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LocationChangeHistoryActivity.class).putExtra("id", "JC1"));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        StorageScreens.rows(list, 0);
        // Row 0 of slip JC1's history shows the location A-1-1.
        assertEquals("变更后：A-1-1", ((TextView) row(list, 0).findViewById(R.id.txt_before)).getText().toString());
    }
}
