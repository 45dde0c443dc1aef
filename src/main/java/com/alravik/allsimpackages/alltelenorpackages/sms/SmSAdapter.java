/*
 * Adapts a list of SmSDataProvider entries to grid tiles. getView inflates the tile layout only
 * when no recycled view is offered, keeps the tile's text views in a ViewHolder tagged onto the
 * view, and then fills title, volume and formatted price from the entry at that position.
 */
package com.alravik.allsimpackages.alltelenorpackages.sms;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alravik.allsimpackages.alltelenorpackages.R;

import java.util.ArrayList;

public class SmSAdapter extends ArrayAdapter<SmSDataProvider> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<SmSDataProvider> data = new ArrayList<SmSDataProvider>();

    /**
     * getView casts the context to an Activity for its inflater, so an Activity must be passed;
     * the list also goes to the superclass, which bases getCount and getItem on it.
     */
    public SmSAdapter(Context context, int layoutResourceId, ArrayList<SmSDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);

            // Stored so a recycled row can reuse its looked-up views instead of calling
            // findViewById again.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        SmSDataProvider item = data.get(position);
        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());
        // This formatted text is what Price shows, e.g. "40" becomes "Rs. 40/-".
        holder.Price.setText("Rs. " + item.getPrice() + "/-");
        return row;
    }

    static class ViewHolder {

        TextView Title;
        TextView Price;
        TextView Volume;
        TextView Activate;

    }
}
