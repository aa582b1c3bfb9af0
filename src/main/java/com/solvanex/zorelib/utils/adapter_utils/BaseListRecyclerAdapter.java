/*
 * Drives a RecyclerView from a plain list plus one display state in mCurrentSate. In EMPTY,
 * NET_ERROR or LOADING it shows a single placeholder row. In LOADING_MORE it adds one footer row
 * after the data, and in NORMAL it shows only the data. getItemCount, getItemViewType,
 * onBindViewHolder and getItemId all read that state, so the row layout stays consistent, while
 * subclasses supply data rows through getCustomItemViewType and onCreateCustomViewHolder. The add,
 * set and index-based remove methods reset the state to NORMAL before notifying. When attached to
 * a grid, placeholder rows span the full column count, reported through getItemSpan.
 */
package com.solvanex.zorelib.utils.adapter_utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseListRecyclerAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

    /**
     * If getCustomItemViewType returns LOADING_ITEM, ERROR_ITEM, EMPTY_ITEM or
     * LOADING_FOOTER_ITEM, onCreateViewHolder builds the built-in holder for that type instead of
     * calling onCreateCustomViewHolder.
     */
    protected static final int LOADING_FOOTER_ITEM = 0x70;
    protected static final int LOADING_ITEM = 0x6f;
    protected static final int NORMAL_ITEM = 0x71;
    protected static final int EMPTY_ITEM = 0x72;
    protected static final int ERROR_ITEM = 0x73;
    protected static final int USER_CUSTOM_ITEM = 0x74;
    /**
     * The footer adds exactly one row after the data in LOADING_MORE.
     */
    protected static final int EXTRA_LOADING_FOOTER_SIZE = 1;

    /**
     * The caller's list is kept by reference, not copied, and getData hands the same object back;
     * a null list is replaced by a new ArrayList.
     */
    protected List mList;
    protected Context mContext;
    protected State mCurrentSate = State.NORMAL;
    protected OnCustomClickListener mClickListener;
    protected OnCustomLongClickListener mLongClickListener;
    protected AdapterDelegatesManager<List> mManager;
    /**
     * Maps a view type to the number of grid columns it takes; getItemSpan reads it.
     */
    protected Map<Integer, Integer> mSpanMap;
    /**
     * Stays -1 until onAttachedToRecyclerView finds a GridLayoutManager and stores its span count
     * here.
     */
    protected int FULL_SPAN = -1;
    private ViewHolderDetachListener mDetachListener;

    public BaseListRecyclerAdapter(Context context, List list) {
        super();
        // Stable ids come from getItemId, so equal ids must mean the same row.
        setHasStableIds(true);
        this.mSpanMap = new HashMap<>();
        this.mContext = context;
        this.mManager = new AdapterDelegatesManager<>();
        this.mList = list;
        if (mList == null) {
            mList = new ArrayList();
        }
    }

    /**
     * Runs only from onAttachedToRecyclerView with a grid, so it overwrites any earlier
     * addViewItemTypeSpan entries for these four types.
     */
    private void initViewItemTypeSet() {
        mSpanMap.put(LOADING_FOOTER_ITEM, FULL_SPAN);
        mSpanMap.put(EMPTY_ITEM, FULL_SPAN);
        mSpanMap.put(LOADING_ITEM, FULL_SPAN);
        mSpanMap.put(ERROR_ITEM, FULL_SPAN);
    }


    /**
     * 手动设置该viewType所占的列数
     *
     * @param viewType
     * @param num
     */
    public void addViewItemTypeSpan(int viewType, int num) {
        // A later call for the same viewType replaces the earlier value.
        mSpanMap.put(viewType, num);
    }


    public void setListener(OnCustomClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * The state is left unchanged, so a placeholder state keeps its single row.
     */
    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }


    public void addData(Object item) {
        // Leaving a placeholder or footer state changes the row structure, so only a NORMAL to
        // NORMAL add can use a single insert; with 3 items, the new row is inserted at 3.
        State oldState = mCurrentSate;
        mCurrentSate = State.NORMAL;
        int i = mList.size();
        mList.add(item);
        if (oldState != State.NORMAL) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(i);
        }
    }

    public List getData() {
        return mList;
    }

    public Object remove(int index) {
        mCurrentSate = State.NORMAL;
        Object val = mList.remove(index);
        notifyItemRemoved(index);
        return val;
    }


    public void addAllData(List list) {
        State oldState = mCurrentSate;
        mCurrentSate = State.NORMAL;
        // An empty or null list still resets the state to NORMAL, but sends no notification.
        if (list != null && !list.isEmpty()) {
            int i1 = mList.size();
            mList.addAll(list);
            // The footer sat at the old size; with 5 items, row 5 is removed, then rows 5 to 7 are
            // inserted for 3 new items.
            if (oldState == State.LOADING_MORE) {
                notifyItemRemoved(i1);
            } else if (oldState != State.NORMAL) {
                notifyDataSetChanged();
                return;
            }
            notifyItemRangeInserted(i1, list.size());
        }
    }

    public void addData(int index, Object val) {
        mCurrentSate = State.NORMAL;
        mList.add(index, val);
        notifyItemInserted(index);
    }

    public void setData(int index, Object val) {
        mCurrentSate = State.NORMAL;
        mList.set(index, val);
        notifyItemChanged(index);
    }


    @Override
    public final int getItemViewType(int position) {
        // Placeholder states win at every position, before any custom type is asked for.
        if (mCurrentSate == State.NET_ERROR) {
            return ERROR_ITEM;
        } else if (mCurrentSate == State.EMPTY) {
            return EMPTY_ITEM;
        } else if (mCurrentSate == State.LOADING) {
            return LOADING_ITEM;
        } else if (position == getItemCount() - 1 && mCurrentSate == State.LOADING_MORE) {
            return LOADING_FOOTER_ITEM;
        }
        return getCustomItemViewType(position);
    }

    public final void onBindViewHolder(AbstractViewHolder holder, int position) {
        // Placeholder rows and the footer are not bound; only data rows reach
        // onBindCustomViewHolder.
        if (mCurrentSate == State.LOADING || mCurrentSate == State.EMPTY || mCurrentSate == State.NET_ERROR) {
        } else if (!(mCurrentSate == State.LOADING_MORE && position == getItemCount() - 1)) {
            onBindCustomViewHolder(holder, position);
        }
    }

    protected void onBindCustomViewHolder(AbstractViewHolder holder, int position) {
        holder.setData(position);
    }

    public void showNetError(boolean isNetError) {
        this.mCurrentSate = isNetError ? State.NET_ERROR : State.NORMAL;
        notifyDataSetChanged();
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_ITEM) {
            return getDefaultLoadingView(parent);
        } else if (viewType == ERROR_ITEM) {
            return getDefaultErrorView(parent);
        } else if (viewType == EMPTY_ITEM) {
            return getDefaultEmptyView(parent);
        } else if (viewType == LOADING_FOOTER_ITEM) {
            return getDefaultFooterHolder(parent);
        }
        // Used only when the subclass returns null, so the adapter never hands RecyclerView a null
        // holder.
        View view = new View(mContext);
        AbstractViewHolder holder = onCreateCustomViewHolder(parent, viewType);
        if (holder == null) {
            return new AbstractViewHolder(view) {
            };
        }
        return holder;
    }

    protected abstract AbstractViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType);

    protected abstract int getCustomItemViewType(int position);

    public int getItemCount() {
        // A placeholder state shows one row even when mList holds data.
        if (mCurrentSate == State.NET_ERROR || mCurrentSate == State.EMPTY || mCurrentSate == State.LOADING) {
            return 1;
        } else {
            int i = 0;
            if (!mList.isEmpty()) {
                i += mList.size();
            }
            if (mCurrentSate == State.LOADING_MORE) {
                return i + EXTRA_LOADING_FOOTER_SIZE;
            } else {
                return i;
            }
        }
    }

    public void showEmptyView(boolean isEmpty) {
        mCurrentSate = isEmpty ? State.EMPTY : State.NORMAL;
        notifyDataSetChanged();
    }

    public Object getItem(int index) {
        // Returns null for an index at or past the end of the list.
        if (mList != null && index < mList.size()) {
            return mList.get(index);
        }
        return null;
    }

    public void showLoadingFooter(boolean b) {
        // Notifies only when the footer's visibility actually flips, so repeated calls with the
        // same value do nothing.
        boolean notifyChange = b ? (mCurrentSate != State.LOADING_MORE) : (mCurrentSate == State.LOADING_MORE);
        mCurrentSate = b ? State.LOADING_MORE : State.NORMAL;
        if (notifyChange) {
            if (b) {
                // The state is already LOADING_MORE, so getItemCount() - 1 is the new footer's
                // position.
                notifyItemRangeInserted(getItemCount() - 1, EXTRA_LOADING_FOOTER_SIZE);
                notifyDataSetChanged();
            } else {
                // With the state back to NORMAL, getItemCount() equals the list size, which is
                // where the footer was; with 3 items, row 3 is removed.
                notifyItemRemoved(getItemCount());
            }
        }
    }

    public void showLoading(boolean isLoading) {
        this.mCurrentSate = isLoading ? State.LOADING : State.NORMAL;
        notifyDataSetChanged();
    }

    protected AbstractViewHolder getDefaultFooterHolder(ViewGroup parent) {
        // The layout is looked up by name in the app's own package, so the app must provide a
        // layout with this name.
        String packName = mContext.getPackageName();
        int loadingFooter = mContext.getResources().getIdentifier("common_footer_load_more", "layout", packName);
        View view = LayoutInflater.from(mContext).inflate(loadingFooter, parent, false);
        return new AbstractViewHolder(view) {
        };
    }

    protected AbstractViewHolder getDefaultEmptyView(ViewGroup parent) {
        String packName = mContext.getPackageName();
        int emptyView = mContext.getResources().getIdentifier("common_empty_rv_item", "layout", packName);
        View view = LayoutInflater.from(mContext).inflate(emptyView, parent, false);
        return new AbstractViewHolder(view) {
        };
    }

    protected AbstractViewHolder getDefaultLoadingView(ViewGroup parent) {
        String packName = mContext.getPackageName();
        int loadingView = mContext.getResources().getIdentifier("common_loading_rv_item", "layout", packName);
        View view = LayoutInflater.from(mContext).inflate(loadingView, parent, false);
        return new AbstractViewHolder(view) {
        };
    }

    protected AbstractViewHolder getDefaultErrorView(ViewGroup parent) {
        String packName = mContext.getPackageName();
        int errorView = mContext.getResources().getIdentifier("common_net_error_rv_item", "layout", packName);
        View view = LayoutInflater.from(mContext).inflate(errorView, parent, false);
        // A click anywhere on the error row is forwarded to onErrorClick, if a listener is set
        // when the click happens.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onErrorClick();
                }
            }
        });
        return new AbstractViewHolder(view) {
        };
    }

    /**
     * Only one state is active at a time; NORMAL means data rows only.
     */
    enum State {
        EMPTY,
        NET_ERROR,
        LOADING,
        LOADING_MORE,
        NORMAL
    }

    protected View inflateItemView(int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * The position is fixed when this is called, so it must be called again on each bind. Nothing
     * is attached if no listener is set yet, and the listener is checked again at click time.
     */
    protected void setClickListener(View view, final int position) {
        if (view != null && mClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onCustomerListener(v, position);
                    }
                }
            });
        }
    }

    protected void cancelClick(View v) {
        if (v != null) {
            v.setOnClickListener(null);
        }
    }

    /**
     * Returns 0 for any type without an entry, which covers every type before attachment to a
     * grid.
     */
    public int getItemSpan(int position) {
        int viewType = getItemViewType(position);
        Integer span = mSpanMap.get(viewType);
        return span != null ? span : 0;
    }

    @Override
    public long getItemId(int position) {
        int itemType = getItemViewType(position);
        if (itemType == LOADING_ITEM ||
                itemType == EMPTY_ITEM ||
                itemType == ERROR_ITEM ||
                itemType == LOADING_FOOTER_ITEM) {
            // Integer.hashCode is the value itself, so a placeholder's id equals its view type
            // constant.
            return new Integer(itemType).hashCode();
        } else {
            return getCustomItemId(position);
        }
    }

    /**
     * Ids come from the item's hashCode, so equal items report the same id; a position past the
     * end of the list returns the position itself.
     */
    protected int getCustomItemId(int position) {
        if (mList != null && mList.size() > position) {
            return getItem(position).hashCode();
        } else {
            return position;
        }
    }

    /**
     * 判断当前是否有"正在加载更多"的状态
     *
     * @return
     */
    public boolean isLoadingMore() {
        return mCurrentSate == State.LOADING_MORE;
    }

    /**
     * 将若干数据批量删除
     */
    public void removeAll(List list) {
        // the start position must be looked up before the items are gone
        int i = list != null && !list.isEmpty() ? mList.indexOf(list.get(0)) : -1;
        // The range starts at the index of the first given element before removal and spans the
        // given list's size. If that element was not in mList, the whole list is refreshed.
        boolean result = mList.removeAll(list);
        if (result && list != null && !list.isEmpty()) {
            if (i != -1) {
                notifyItemRangeRemoved(i, list.size());
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除一项数据
     */
    public void remove(Object o) {
        // Only the first equal element is removed, and the state is left unchanged.
        int i = mList.indexOf(o);
        if (i != -1) {
            mList.remove(o);
            notifyItemRemoved(i);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers leave FULL_SPAN at -1 and the span map without the placeholder
        // entries.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            FULL_SPAN = gridLayoutManager.getSpanCount();
            initViewItemTypeSet();
        }
    }

    public void setLongClickListener(OnCustomLongClickListener longClickListener) {
        mLongClickListener = longClickListener;
    }

    public void setDetachListener(ViewHolderDetachListener detachListener) {
        mDetachListener = detachListener;
    }

    @Override
    public void onViewAttachedToWindow(AbstractViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The listener receives each holder as it attaches to or detaches from the window.
        if (mDetachListener != null) {
            mDetachListener.onAttach(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(AbstractViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (mDetachListener != null) {
            mDetachListener.onDetach(holder);
        }
    }

    public interface ViewHolderDetachListener<T extends AbstractViewHolder> {
        void onAttach(T holder);

        void onDetach(T holder);
    }

    public boolean isEmpty(){
        // Checks only the data, whatever the display state.
        return mList == null || mList.isEmpty();
    }
}
