/*
 * Keeps a running list of the invoice's documents and shows how many are picked. getExtras may
 * seed the list with the one document its caller passes, and initData shows the starting count.
 * Tapping add sends the current list to the chooser, and onActivityResult appends whatever comes
 * back and refreshes the count.
 */
package com.quanovo.chejiandan.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentItemObject;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;

/**
 * 新增发票. Nothing in the tree shows how the invoice is saved; in this plainest form it takes the
 * document its caller passes, has the fields and click method its checked-in binding uses, and
 * opens InvoiceChooseDocumentActivity to add documents, keeping those it returns (result 24, "data").
 */
public class InvoiceAddOrderActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView userTxt;
    TextView dateTxt;
    RadioButton normalView;
    RadioButton specialView;
    TextView rateTxt;
    EditText numberEdt;
    EditText headerEdt;
    EditText remarksEdt;
    RecyclerView list;
    TextView money1Txt;
    TextView money2Txt;
    TextView moneyTxt;

    /**
     * Every document picked so far; it starts empty and only grows, since nothing here removes
     * entries.
     */
    private ArrayList<InvoiceDocumentItemObject> documents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_add_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The instanceof check skips a missing extra or one of another type, so the list stays
        // empty instead of getting a null or failing a cast.
        if (getIntent().getSerializableExtra("data") instanceof InvoiceDocumentItemObject) {
            documents.add((InvoiceDocumentItemObject) getIntent().getSerializableExtra("data"));
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("新增发票");
        showDocuments();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.txt_add) {
            Intent intent = new Intent(this, InvoiceChooseDocumentActivity.class);
            // The whole current selection goes to the chooser under "data", the same key its reply
            // is read from below.
            intent.putExtra("data", documents);
            startActivityForResult(intent, 24);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 24 && data != null) {
            // Returned documents are appended to those already held: holding 1 and getting 2 back
            // gives 3, shown as "已选3张单据".
            documents.addAll((ArrayList<InvoiceDocumentItemObject>) data.getSerializableExtra("data"));
            showDocuments();
        }
    }

    private void showDocuments() {
        // Shows only the count, for example "已选0张单据" when no document was passed in.
        moneyTxt.setText("已选" + documents.size() + "张单据");
    }
}
