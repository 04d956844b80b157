// Stand-in for the unserved IndexableRecyclerView library (me.yokeyword.indexablerv): rows shown above the letter groups of an
// IndexableLayout, under their own index letter (index) and title (indexTitle; none when null).
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {

    final String mIndex;
    final String mIndexTitle;
    final List<T> mDatas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /** The view type of this header's rows. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
