/*
 * Binds a list of GifItem paths to RecyclerView rows inflated from item_gif. Each row's image is
 * loaded from the file with Picasso, and the row shows the file's last path segment as its name.
 * ViewHolder finds the two views once per inflated row, so binding only sets their content. The
 * adapter reads the list it was given directly, so changes to that list appear once the
 * RecyclerView rebinds.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirora.gifmaker.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * A row per GIF, showing the image and its file name.
 */
public class GifListAdapter extends RecyclerView.Adapter<GifListAdapter.ViewHolder> {
    private final ArrayList<GifItem> gifs;
    private final Context context;

    public GifListAdapter(ArrayList<GifItem> gifs, Context context) {
        this.gifs = gifs;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        File gif = new File(gifs.get(position).getPath());
        // Picasso decodes the file off the main thread, so the image can appear after this method
        // returns.
        Picasso.with(context).load(gif).into(holder.image);
        holder.name.setText(gif.getName());
    }

    @Override
    public int getItemCount() {
        return gifs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivGif);
            name = view.findViewById(R.id.txtGifName);
        }
    }
}
