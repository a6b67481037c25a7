/*
 * Adds item click and long-click callbacks to a RecyclerView, which has none of its own. One
 * instance is kept per RecyclerView as a view tag, so get() returns the same helper on repeat
 * calls. A child-attach listener installs the shared click handlers on each item view as it
 * attaches, and at click time the view's holder supplies the adapter position passed to the
 * callback. A listener set after children are already attached reaches them only when they attach
 * again.
 */
package com.brirora.gifmaker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GIFItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * One handler is shared by all item views; it resolves the position at click time, so a
     * recycled view reports its current item.
     */
    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (itemClickListener != null)
            {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter update
                // is still pending.
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener()
    {
        @Override
        public boolean onLongClick(View v)
        {
            // Returns false when no long-click listener is set, so the view handles the event
            // normally.
            boolean consumed = false;
            if (itemLongClickListener != null)
            {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                consumed = itemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            return consumed;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener attachListener
            = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (itemClickListener != null) {
                view.setOnClickListener(clickListener);
            }
            if (itemLongClickListener != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }
        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private GIFItemClickSupport(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        // The tag lets get() find this helper again instead of creating a second one with another
        // attach listener.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }


    public static GIFItemClickSupport get(RecyclerView recyclerView)
    {
        GIFItemClickSupport support = (GIFItemClickSupport) recyclerView.getTag(R.id.item_click_support);

        if (support == null) {
            support = new GIFItemClickSupport(recyclerView);
        }

        return support;
    }


    public GIFItemClickSupport setOnItemClickListener(OnItemClickListener listener)
    {
        itemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener
    {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener
    {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }

}
