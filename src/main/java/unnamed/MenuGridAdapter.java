/*
 * Feeds a GridView from two parallel lists, one cell per title, each inflated from item_menu_grid
 * with its icon resource and title set. The count comes from titles alone, so if icons has fewer
 * entries, getView throws an IndexOutOfBoundsException. An item's id is simply its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirora.gifmaker.R;

import java.util.ArrayList;

/**
 * The menu grid: a cell per entry, its icon above its title.
 */
public class MenuGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> titles;
    private final ArrayList<Integer> icons;

    public MenuGridAdapter(Context context, ArrayList<String> titles, ArrayList<Integer> icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // A recycled convertView is reused and only a null one is inflated. Both paths then reset
        // the icon and title, because a reused cell still shows its previous entry.
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.item_menu_grid, parent, false);
        }
        ((ImageView) cell.findViewById(R.id.ivMenuIcon)).setImageResource(icons.get(position));
        ((TextView) cell.findViewById(R.id.txtMenuTitle)).setText(titles.get(position));
        return cell;
    }
}
