/*
 * Wraps one page of income and expense rows, holding a total count, a page size and an ArrayList
 * of IncomeExpensesItemObject, and is Serializable along with its rows.
 */
package com.quanovo.chejiandan.lf.bean.incomeExpenses;

import java.io.Serializable;
import java.util.ArrayList;

public class IncomeExpensesObject implements Serializable {

     private int TotalSize;
     private int pageSize;
     private ArrayList<IncomeExpensesItemObject> Items;

     public void setPageSize(int pageSize) {
          this.pageSize = pageSize;
     }
     public int getPageSize() {
          return pageSize;
     }

     /**
      * Keeps the caller's list by reference, and getItems hands back the same list, which is null
      * until set.
      */
     public void setItems(ArrayList<IncomeExpensesItemObject> Items) {
          this.Items = Items;
     }
     public ArrayList<IncomeExpensesItemObject> getItems() {
          return Items;
     }

     public void setTotalSize(int TotalSize) {
          this.TotalSize = TotalSize;
     }
     public int getTotalSize() {
          return TotalSize;
     }

}
