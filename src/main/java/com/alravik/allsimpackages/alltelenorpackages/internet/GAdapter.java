/*
 * Fills each grid cell with one package's title, volume and price, reusing the cell views the grid
 * recycles. A cell is inflated only when the grid hands in no view to reuse. Its text views are
 * then looked up once and stored in a ViewHolder set as the view's tag, so later binds read them
 * from the tag instead of searching the layout again.
 */
package com.alravik.allsimpackages.alltelenorpackages.internet;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alravik.allsimpackages.alltelenorpackages.R;

import java.util.ArrayList;

public class GAdapter extends ArrayAdapter<GDataProvider> {
    private ArrayList<GDataProvider> data = new ArrayList<GDataProvider>();
    private Context context;
    private int layoutResourceId;

    /**
     * The same list goes to ArrayAdapter, which uses it for the count and getItem, and is also
     * kept here for getView to index, so both read the same items.
     */
    public GAdapter(Context context, int layoutResourceId,ArrayList<GDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }
    @SuppressWarnings("static-access")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder = null;

        if(rowView==null){
            // The cast needs an Activity context; GFragment passes its hosting MainActivity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(layoutResourceId, parent, false);
            // configure view holder
            holder = new ViewHolder();
            holder.Title = (TextView) rowView.findViewById(R.id.pkg_title);
            holder.Price = (TextView) rowView.findViewById(R.id.price);
            holder.Volume = (TextView) rowView.findViewById(R.id.volume);
            holder.Activate = (TextView) rowView.findViewById(R.id.activate);
            rowView.setTag(holder);
        }
        else {
            holder = (ViewHolder) rowView.getTag();
        }

        GDataProvider item = data.get(position);
        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());
        // This overwrites the raw price set above, so a price of "15" shows as "Rs. 15/-".
        holder.Price.setText("Rs. " + item.getPrice() + "/-");
        return rowView;
    }
    static class ViewHolder {
        TextView Title;
        TextView Price;
        TextView Volume;
        TextView Activate;
    }
}
