// Stand-in for the unserved IndexableRecyclerView library (me.yokeyword.indexablerv): a layout holding a
// RecyclerView and a letter bar. The adapter's rows are grouped by the first letter of the pinyin of
// getFieldIndexBy() (TinyPinyin; "#" for the rest, last), each group under a title row; header adapters' rows come
// first. A click on a content row reaches the adapter's OnItemContentClickListener; a click on a letter scrolls
// to its group.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the real IndexableLayout, this stub has no sticky group title pinned to the top of the
 * list and no overlay that shows the touched letter, so those parts of the library's look cannot
 * be checked against it.
 */
public class IndexableLayout extends FrameLayout {

    /** Sorts by the first letter only; rows keep their order inside a group. */
    public static final int MODE_FAST = 0;
    /** Sorts by the whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Groups by first letter without sorting inside a group. */
    public static final int MODE_NONE = 2;

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static final String INDEX_SIGN = "#";

    private final RecyclerView mRecy;
    private final LinearLayout mIndexBar;
    private final List<IndexableHeaderAdapter> mHeaderAdapters = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();
    private final RowAdapter mRowAdapter = new RowAdapter();
    private IndexableAdapter mAdapter;
    private boolean mShowAllLetter = true;
    private int mCompareMode = MODE_FAST;

    /** One row: a group title, an adapter's entity, or a header adapter's item. */
    private static class Row {
        int type;
        String title;
        Object data;
        int originalPosition;
        IndexableHeaderAdapter header;
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecy = new RecyclerView(context);
        mRecy.setVerticalScrollBarEnabled(false);
        mRecy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.setAdapter(mRowAdapter);
        addView(mRecy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecy.setLayoutManager(layoutManager);
    }

    public void showAllLetter(boolean show) {
        mShowAllLetter = show;
        rebuild();
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setLayout(this);
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaderAdapters.add(adapter);
        rebuild();
    }

    private static String pinyinOf(String name) {
        return name == null ? "" : Pinyin.toPinyin(name, "").toUpperCase();
    }

    private static String letterOf(String pinyin) {
        char c = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : INDEX_SIGN;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        mRows.clear();
        Map<String, Integer> letterPositions = new LinkedHashMap<>();
        for (IndexableHeaderAdapter header : mHeaderAdapters) {
            letterPositions.put(header.mIndex, mRows.size());
            if (header.mIndexTitle != null) {
                mRows.add(titleRow(header.mIndexTitle));
            }
            for (Object item : header.mDatas) {
                Row row = new Row();
                row.type = header.getItemViewType();
                row.data = item;
                row.header = header;
                mRows.add(row);
            }
        }
        if (mAdapter != null) {
            List<IndexableEntity> datas = mAdapter.getDatas();
            final Map<IndexableEntity, String> pinyins = new java.util.IdentityHashMap<>();
            TreeMap<String, List<Integer>> groups = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return a.equals(b) ? 0 : a.equals(INDEX_SIGN) ? 1 : b.equals(INDEX_SIGN) ? -1 : a.compareTo(b);
                }
            });
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = datas.get(i);
                String pinyin = pinyinOf(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(pinyin);
                pinyins.put(entity, pinyin);
                String letter = letterOf(pinyin);
                if (!groups.containsKey(letter)) {
                    groups.put(letter, new ArrayList<Integer>());
                }
                groups.get(letter).add(i);
            }
            for (Map.Entry<String, List<Integer>> group : groups.entrySet()) {
                List<Integer> positions = group.getValue();
                if (mCompareMode == MODE_ALL_LETTERS) {
                    final List<IndexableEntity> all = datas;
                    Collections.sort(positions, new Comparator<Integer>() {
                        @Override
                        public int compare(Integer a, Integer b) {
                            return pinyins.get(all.get(a)).compareTo(pinyins.get(all.get(b)));
                        }
                    });
                }
                letterPositions.put(group.getKey(), mRows.size());
                mRows.add(titleRow(group.getKey()));
                for (int position : positions) {
                    Row row = new Row();
                    row.type = TYPE_CONTENT;
                    row.data = datas.get(position);
                    row.originalPosition = position;
                    mRows.add(row);
                }
            }
        }
        mRowAdapter.notifyDataSetChanged();
        buildIndexBar(letterPositions);
    }

    private static Row titleRow(String title) {
        Row row = new Row();
        row.type = TYPE_TITLE;
        row.title = title;
        return row;
    }

    /**
     * Each letter is a separate TextView that jumps to its group only when tapped. The real
     * library's index bar is a single custom view that also follows a finger dragged along it.
     */
    private void buildIndexBar(Map<String, Integer> letterPositions) {
        mIndexBar.removeAllViews();
        List<String> letters = new ArrayList<>(letterPositions.keySet());
        if (mShowAllLetter) {
            for (char c = 'A'; c <= 'Z'; c++) {
                if (!letters.contains(String.valueOf(c))) {
                    letters.add(String.valueOf(c));
                }
            }
            if (!letters.contains(INDEX_SIGN)) {
                letters.add(INDEX_SIGN);
            }
        }
        for (final String letter : letters) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(Color.GRAY);
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, 0, pad, 0);
            final Integer position = letterPositions.get(letter);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == null) {
                        return;
                    }
                    RecyclerView.LayoutManager manager = mRecy.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
                    } else if (manager != null) {
                        manager.scrollToPosition(position);
                    }
                }
            });
            mIndexBar.addView(tv);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        IndexableAdapter.OnItemContentClickListener listener = mAdapter.getOnItemContentClickListener();
                        if (listener != null && position != RecyclerView.NO_POSITION) {
                            Row row = mRows.get(position);
                            listener.onItemClick(v, row.originalPosition, position, row.data);
                        }
                    }
                });
                return holder;
            }
            for (IndexableHeaderAdapter header : mHeaderAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("unknown view type " + viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.data);
            } else {
                row.header.onBindContentViewHolder(holder, row.data);
            }
        }
    }
}
