package com.beldetec.goldbird.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView that can show footer views below its items, each across the full width.
 * <p>
 * The adapter set here is wrapped. When there are footers, the last row of items is filled up with
 * blank cells, and each footer takes one row of its own: its first cell holds the footer, widened
 * to the grid's width, and the other cells of that row are blank. Blank cells take the height of
 * the row they are in, because GridView spaces the rows by the last cell of each row.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<FooterInfo> footers = new ArrayList<>();
    /**
     * The column count asked for (AUTO_FIT is -1); GridView itself knows the real count only after
     * its first measure. No initializer: it is set by the GridView constructor.
     */
    private int requestedColumns;
    private FooterAdapter footerAdapter = null;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        requestedColumns = numColumns;
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds a footer below the items and the footers already added.
     *
     * @param data         what getItemAtPosition answers for the footer's position
     * @param isSelectable whether the footer can be clicked as an item
     */
    public void addFooterView(View v, Object data, boolean isSelectable) {
        FooterInfo info = new FooterInfo();
        info.view = v;
        info.data = data;
        info.isSelectable = isSelectable;
        footers.add(info);
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes a footer added before; answers false when v is not a footer here.
     */
    public boolean removeFooterView(View v) {
        for (int i = 0; i < footers.size(); i++) {
            if (footers.get(i).view == v) {
                footers.remove(i);
                detach(v);
                if (footerAdapter != null) {
                    footerAdapter.notifyDataSetChanged();
                }
                return true;
            }
        }
        return false;
    }

    public int getFooterViewCount() {
        return footers.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (footerAdapter != null) {
            footerAdapter.release();
        }
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    private int columns() {
        int columns = getNumColumns();
        if (columns > 0) {
            return columns;
        }
        return requestedColumns > 0 ? requestedColumns : 1;
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    private static class FooterInfo {
        View view;
        Object data;
        boolean isSelectable;
        /**
         * The cell that holds the footer now; the blank cells of its row take its height.
         */
        View cell;
    }

    /**
     * A blank cell, as high as the given cell (0 before that cell is measured).
     */
    private static class BlankCell extends View {
        private final View sizeFrom;

        BlankCell(Context context, View sizeFrom) {
            super(context);
            this.sizeFrom = sizeFrom;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = sizeFrom == null ? 0 : sizeFrom.getMeasuredHeight();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    /**
     * The first cell of a footer's row: as wide as the grid's content, however narrow the column.
     */
    private class FooterCell extends FrameLayout {

        FooterCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * Positions: the items, then (only with footers) blank cells up to the end of the last item
     * row, then one row per footer.
     */
    private class FooterAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        /**
         * The view given for the last item; the blank cells after it in its row take its height.
         */
        private View lastItemView = null;

        FooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        private int footerStart() {
            int count = adapter.getCount();
            if (footers.isEmpty()) {
                return count;
            }
            int columns = columns();
            return (count + columns - 1) / columns * columns;
        }

        /**
         * The footer whose row holds position, or null for an item or a blank cell after the items.
         */
        private FooterInfo footerAt(int position) {
            int start = footerStart();
            return position < start ? null : footers.get((position - start) / columns());
        }

        private boolean isFooterCell(int position) {
            return position >= footerStart() && (position - footerStart()) % columns() == 0;
        }

        @Override
        public int getCount() {
            return footerStart() + footers.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            if (position < adapter.getCount()) {
                return adapter.getItem(position);
            }
            return isFooterCell(position) ? footerAt(position).data : null;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        /**
         * Blank and footer cells are never recycled.
         */
        @Override
        public int getItemViewType(int position) {
            return position < adapter.getCount() ? adapter.getItemViewType(position) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return footers.isEmpty() && adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            if (position < adapter.getCount()) {
                return adapter.isEnabled(position);
            }
            return isFooterCell(position) && footerAt(position).isSelectable;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int count = adapter.getCount();
            if (position < count) {
                View view = adapter.getView(position, convertView, parent);
                if (position == count - 1) {
                    lastItemView = view;
                }
                return view;
            }
            FooterInfo info = footerAt(position);
            if (info == null) {
                return new BlankCell(parent.getContext(), lastItemView);
            }
            if (!isFooterCell(position)) {
                return new BlankCell(parent.getContext(), info.cell);
            }
            // A fresh cell each time; the footer view moves over from the one it was in.
            FooterCell cell = new FooterCell(parent.getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            detach(info.view);
            cell.addView(info.view);
            info.cell = cell;
            return cell;
        }
    }
}
