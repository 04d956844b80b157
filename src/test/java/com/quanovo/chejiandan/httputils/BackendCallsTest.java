/*
 * Exercises backend calls without any screen: through the income and expense presenter, and
 * through the Retrofit service with a BaseObserver. Every answer lands in the results map. The
 * view stores loadData and loadFail under their tag, and the observers store under fixed keys.
 * Because responses are fetched on Schedulers.io and delivered on the main thread, each test polls
 * Backend.await until its key appears before asserting.
 */
package com.quanovo.chejiandan.httputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quanovo.chejiandan.bean.AvailableBean;
import com.quanovo.chejiandan.bean.LoginBean;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesItemObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesObject;
import com.quanovo.chejiandan.lf.persenter.IncomeExpensePresenter;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is an instance field, and JUnit makes a new test instance for each test, so keys never
     * carry over between tests.
     */
    private final Map<String, Object> results = new HashMap<>();

    private final ILoadView view = new ILoadView() {
        @Override
        public void loadData(Object data, String tag) {
            results.put(tag, data);
        }

        @Override
        public void loadFail(String msg, String tag) {
            results.put(tag, "fail: " + msg);
        }
    };

    @Test
    public void savedFeeSheetComesBackInThePagedList() {
        IncomeExpensePresenter presenter = new IncomeExpensePresenter(view, context);
        Map<String, Object> sheet = new HashMap<>();
        sheet.put("sheetType", 2);
        sheet.put("money", "88.50");
        sheet.put("comment", "洗车用品");
        presenter.saveIncomeExpenses(sheet, false);
        // The test waits for the "save" tag before querying. Otherwise the list request could run
        // before the sheet is stored.
        Backend.await(() -> results.containsKey("save"));

        Map<String, Object> query = new HashMap<>();
        query.put("sheetType", 2);
        query.put("page", 1);
        // One page of up to 100 rows, so the new sheet can be found on page 1 even when the
        // backend holds other type-2 sheets.
        query.put("limit", 100);
        presenter.getListFeeSheetPage(1, query, false);
        Backend.await(() -> results.containsKey("list"));

        IncomeExpensesObject page = (IncomeExpensesObject) results.get("list");
        boolean found = false;
        for (IncomeExpensesItemObject row : page.getItems()) {
            // The flag becomes true if any row matches both fields. The money is compared as the
            // string "88.50", so a row returning "88.5" would not count.
            found |= "88.50".equals(row.getMoney()) && "洗车用品".equals(row.getComment());
        }
        assertTrue(found);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountName", "admin");
        map.put("passwordCipher", "wrong");
        RetrofitUtil.getInstance().getApiService().login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>(context, true) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        results.put("login", loginBean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // The base handling still runs first; the message is then recorded under
                        // "fail" so the test can compare it with the server's text.
                        super.onFail(msg);
                        results.put("fail", msg);
                    }
                });
        Backend.await(() -> results.containsKey("fail"));
        assertEquals("账号或密码错误", results.get("fail"));
        // The success path must not have run as well.
        assertFalse(results.containsKey("login"));
    }

    @Test
    public void licenceCheckAnswersUnlicensed() {
        RetrofitUtil.getInstance().getApiService().queryAvailable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AvailableBean>(context, true) {
                    @Override
                    public void onSuccess(AvailableBean availableBean) {
                        results.put("available", availableBean);
                    }
                });
        Backend.await(() -> results.containsKey("available"));
        AvailableBean available = (AvailableBean) results.get("available");
        assertFalse(available.isIsDms() || available.isDmsTime() || available.isIsMarketing()
                || available.isMarketingTime() || available.isIsBigDate() || available.isBigDateTime());
        assertTrue(available.isMallDisabled());
    }
}
