/*
 * Binds a list of VideoItem entries to RecyclerView rows inflated from item_video and shows each
 * title. ViewHolder finds the title view once per inflated row. Every bind replaces the row's
 * click listener with one that captures the item at that position, so a recycled row opens the
 * video it currently shows, not the one it showed before.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirora.gifmaker.GifActivity;
import com.brirora.gifmaker.R;

import java.util.ArrayList;

/**
 * A row per video, showing its title; a tap opens GifActivity with the video's path under "key".
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private final ArrayList<VideoItem> videos;
    private final Context context;

    public VideoListAdapter(ArrayList<VideoItem> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener captures this item. When a recycled row is bound again it gets a new
        // listener, which drops the old capture.
        final VideoItem video = videos.get(position);
        holder.title.setText(video.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GifActivity.class);
                // GifActivity reads the path from the "key" extra; MakeGifTest's player helper
                // uses the same extra to open the player directly.
                intent.putExtra("key", video.getPath());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtVideoTitle);
        }
    }
}
