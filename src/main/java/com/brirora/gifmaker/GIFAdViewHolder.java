/*
 * View holder for one ad grid cell; it looks up the icon image, name text and card container once
 * at inflation so each bind can reuse them.
 */
package com.brirora.gifmaker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GIFAdViewHolder extends RecyclerView.ViewHolder
{
    public  RelativeLayout container;
    public ImageView icon;
    public TextView name;


    public GIFAdViewHolder(View view)
    {
        super(view);
        icon = view.findViewById(R.id.appicon);
        name = view.findViewById(R.id.appname);
        container= view.findViewById( R.id.rel_cardList );

    }
}
